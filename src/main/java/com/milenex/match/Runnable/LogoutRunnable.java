/*
 * Sends a logout call carrying the registration_id given at construction, and reports the response
 * under the label "logout".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class LogoutRunnable implements Runnable {
    private HttpListener listener;
    private Context context;
    private String registration_id;

    public LogoutRunnable(Context context, String registration_id, HttpListener listener) {
        this.listener = listener;
        this.registration_id = registration_id;
        this.context = context;
    }

    @Override
    public void run() {
        // The caller supplies the registration id here, whereas LoginRunnable and RegisterRunnable
        // read Constants.WX.registration_id directly.
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .logout(registration_id), "logout", listener);
    }
}
