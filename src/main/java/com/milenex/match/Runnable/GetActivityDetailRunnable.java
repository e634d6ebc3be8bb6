/*
 * Puts activity_id into the query of a generic sendGet. For example, id "7" gives
 * "activity/detail?activity_id=7". The call is passed to sendHttpRequest under the label
 * "business_list", the same label several list runnables here use.
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Runnable that fetches "activity/detail" for one activity, by its activity_id.
 */
public class GetActivityDetailRunnable implements Runnable {

    private HttpListener listener;
    private Context context;
    private String activity_id;

    public GetActivityDetailRunnable(Context context, String activity_id, HttpListener listener){
        this.listener = listener;
        this.context = context;
        this.activity_id = activity_id;
    }

    @Override
    public void run() {
        // A null activity_id would become the text "null" in the path, since Java string
        // concatenation writes null that way.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("activity/detail?activity_id=" + activity_id);
        HttpManager.sendHttpRequest(call,"business_list",listener);
    }
}
