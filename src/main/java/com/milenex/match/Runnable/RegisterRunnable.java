/*
 * Calls the register service with the phone, the verification code and
 * Constants.WX.registration_id, and reports the response under the label "register".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class RegisterRunnable implements Runnable {
    private HttpListener listener;
    private String phone;
    private String code;
    private Context context;

    public RegisterRunnable(Context context, String phone, String code, HttpListener listener) {
        this.listener = listener;
        this.phone = phone;
        this.code = code;
        this.context = context;
    }

    @Override
    public void run() {
        // The registration id is read from the static constant on each run rather than supplied by
        // the caller, as LogoutRunnable's is.
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .register(phone, code, Constants.WX.registration_id), "register", listener);
    }
}
