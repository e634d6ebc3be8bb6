/*
 * Requests the campaign categories for a business through a generic sendGet, and passes the call
 * to sendHttpRequest under the label "category".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetCategoryRunnable implements Runnable {

    private HttpListener listener;
    private int business_id;
    private Context context;

    public GetCategoryRunnable(Context context, int business_id, HttpListener listener){
        this.listener = listener;
        this.business_id = business_id;
        this.context = context;
    }

    @Override
    public void run() {
        // business_id is an int here, unlike the String business_id in several other runnables.
        // The value 2 gives "campaign/category?business_id=2".
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("campaign/category?business_id="+business_id);
        HttpManager.sendHttpRequest(call,"category",listener);
    }
}
