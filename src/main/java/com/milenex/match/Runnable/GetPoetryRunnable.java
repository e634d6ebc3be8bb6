/*
 * Sends a GET to poetry with the stored date string as its only query parameter, and reports under
 * the label "poetry".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class GetPoetryRunnable implements Runnable {
    private HttpListener listener;
    /**
     * The date goes into the query without encoding or format checks, so the caller must supply
     * the form the server expects, and null is sent as "null".
     */
    private String date;
    private Context context;

    public GetPoetryRunnable(Context context, String date, HttpListener listener) {
        this.listener = listener;
        this.date = date;
        this.context = context;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGet("poetry?date=" + date), "poetry", listener);
    }
}
