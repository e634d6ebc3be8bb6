/*
 * Sends the new password to set_password, and reports the response under the label "set_pass".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class SetPassRunnable implements Runnable {
    private HttpListener listener;
    /**
     * The password is held as plain text in this object from construction until run, and passed on
     * without any length or format check here.
     */
    private String password;
    private Context context;

    public SetPassRunnable(Context context, String password, HttpListener listener) {
        this.listener = listener;
        this.password = password;
        this.context = context;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .set_password(password), "set_pass", listener);
    }
}
