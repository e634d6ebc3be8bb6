/*
 * Calls wx_login with the stored code and the caller's registration_id, and reports the response
 * under the label "wxLogin".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class WXLoginRunnable implements Runnable {
    private HttpListener listener;
    private String code;
    /**
     * The caller supplies this id, as with LogoutRunnable, rather than it being read from
     * Constants.WX.registration_id as LoginRunnable and RegisterRunnable do.
     */
    private String registration_id;
    private Context context;

    public WXLoginRunnable(Context context, String code, String registration_id, HttpListener listener) {
        this.listener = listener;
        this.code = code;
        this.context = context;
        this.registration_id = registration_id;
    }

    @Override
    public void run() {
        // This request goes to Constants.Url.url, unlike GetWXTokenRunnable, which calls the
        // separate Constants.WX.API base.
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .wx_login(code, registration_id), "wxLogin", listener);
    }
}
