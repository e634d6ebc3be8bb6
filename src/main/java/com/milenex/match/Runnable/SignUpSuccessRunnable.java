/*
 * Sends a GET to personal/enroll_success for the given order number, and reports the response
 * under the label "enroll_success".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class SignUpSuccessRunnable implements Runnable {
    private HttpListener listener;
    private Context context;
    /**
     * The order number is appended without encoding, so order_no "A1" gives
     * "/personal/enroll_success?order_no=A1" and null would be sent as "null".
     */
    private String order_no;

    public SignUpSuccessRunnable(Context context, String order_no, HttpListener listener) {
        this.listener = listener;
        this.context = context;
        this.order_no = order_no;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGet("/personal/enroll_success?order_no=" + order_no), "enroll_success", listener);
    }
}
