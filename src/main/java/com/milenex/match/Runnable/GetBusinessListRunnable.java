/*
 * Fetches the fixed path "index/business_list" when run, and passes the call to sendHttpRequest
 * labelled "business_list".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetBusinessListRunnable implements Runnable {

    private HttpListener listener;
    private Context context;

    public GetBusinessListRunnable(Context context, HttpListener listener){
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        // This uses sendGetNoHeader rather than the sendGet most runnables here use, as do
        // GetHomeIndexRunnable and GetMyAdvertRunnable.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGetNoHeader("index/business_list");
        HttpManager.sendHttpRequest(call,"business_list",listener);
    }
}
