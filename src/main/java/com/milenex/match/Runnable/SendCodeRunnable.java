/*
 * Calls sendCode with the stored phone and template, and reports the response under the label
 * "sendCode".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class SendCodeRunnable implements Runnable {
    private HttpListener listener;
    private String phone;
    /**
     * The template is passed through unchanged alongside the phone, and neither is checked here
     * for null or empty values.
     */
    private String template;
    private Context context;

    public SendCodeRunnable(Context context, String phone, String template, HttpListener listener) {
        this.listener = listener;
        this.phone = phone;
        this.template = template;
        this.context = context;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendCode(phone, template), "sendCode", listener);
    }
}
