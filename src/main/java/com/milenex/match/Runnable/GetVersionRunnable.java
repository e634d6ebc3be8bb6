/*
 * Sends a GET to version and reports under the label "version", calling sendGetNoHeader where
 * every other plain GET in this package calls sendGet.
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class GetVersionRunnable implements Runnable {
    private HttpListener listener;
    private Context context;

    public GetVersionRunnable(Context context, HttpListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGetNoHeader("version"), "version", listener);
    }
}
