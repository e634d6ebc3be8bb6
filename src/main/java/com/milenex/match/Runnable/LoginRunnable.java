/*
 * Logs in either with a verification code or with a password, choosing the service call from the
 * type string, and reports the response under the label "login".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class LoginRunnable implements Runnable {
    private HttpListener listener;
    private String phone;
    private String type;
    private String code;
    private String password;
    private Context context;

    public LoginRunnable(Context context, String type, String phone, String password, String code, HttpListener listener) {
        this.listener = listener;
        this.type = type;
        this.phone = phone;
        this.password = password;
        this.code = code;
        this.context = context;
    }

    @Override
    public void run() {
        // Only the exact string "code" picks loginCode, and any other type goes to loginPass,
        // including null, because "code".equals(null) is false. The argument order differs between
        // the two calls: loginCode takes the registration id before the code, while loginPass
        // takes it after the password.
        HttpManager.sendHttpRequest("code".equals(type)
                ? new HttpManager(context, Constants.Url.url).getHttpService()
                .loginCode(type, phone, Constants.WX.registration_id, code)
                : new HttpManager(context, Constants.Url.url).getHttpService()
                .loginPass(type, phone, password, Constants.WX.registration_id), "login", listener);
    }
}
