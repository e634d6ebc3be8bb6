/*
 * Calls setRead with no arguments, and reports the response under the label "read".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class SetReadRunnable implements Runnable {
    private HttpListener listener;
    private Context context;

    /**
     * Only a context and a listener are needed, since the request carries no parameters from the
     * caller.
     */
    public SetReadRunnable(Context context, HttpListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .setRead(), "read", listener);
    }
}
