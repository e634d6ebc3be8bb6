/*
 * Fetches the fixed path "/help/question/list" through sendGet when run, and passes the call to
 * sendHttpRequest labelled "read".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetHelpRunnable implements Runnable {
    private Context context;
    private HttpListener listener;

    public GetHelpRunnable(Context context, HttpListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Unlike the other paths here, this one is written with a leading slash.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("/help/question/list");
        HttpManager.sendHttpRequest(call,"read",listener);
    }
}
