/*
 * Requests one page of an activity list for a business through a generic sendGet when run. The
 * page number appears in both the query and the label.
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetActivityListRunnable implements Runnable {

    private HttpListener listener;
    private String business_id,page;
    private Context context;

    public GetActivityListRunnable(Context context, String business_id, String page, HttpListener listener){
        this.listener = listener;
        this.business_id = business_id;
        this.page = page;
        this.context = context;
    }

    @Override
    public void run() {
        // business_id "3" and page "2" give "activity/list?business_id=3&page=2". Values are
        // inserted as given.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("activity/list?business_id="+business_id+"&page="+page);
        // The same page gives the label "business_list@2", so the label carries which page was
        // asked for.
        HttpManager.sendHttpRequest(call,"business_list@"+page,listener);
    }
}
