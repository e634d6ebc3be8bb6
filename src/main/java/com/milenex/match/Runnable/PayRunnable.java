/*
 * Calls the pay service with the stored order number, and reports the response under the label
 * "pay".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class PayRunnable implements Runnable {
    private HttpListener listener;
    /**
     * The order number is kept as a String and passed unchanged to pay, with no check here for
     * null or empty values.
     */
    private String order_no;
    private Context context;

    public PayRunnable(Context context, String order_no, HttpListener listener) {
        this.listener = listener;
        this.order_no = order_no;
        this.context = context;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .pay(order_no), "pay", listener);
    }
}
