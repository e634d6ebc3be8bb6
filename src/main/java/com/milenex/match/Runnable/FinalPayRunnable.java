/*
 * Background thread that sends a GET to finals/pay with the order id as the order_id query
 * parameter, and hands the reply to the listener under the tag "finalpay".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class FinalPayRunnable extends Thread {

    private HttpListener listener;
    private Context context;
    private String order_id;

    public FinalPayRunnable(Context context, String order_id, HttpListener listener) {
        this.listener = listener;
        this.context = context;
        this.order_id = order_id;
    }

    @Override
    public void run() {
        HttpManager httpManager = new HttpManager(context, Constants.Url.url);
        // The id is appended by plain string concatenation, so a null order_id becomes the text
        // "null" in the query.
        HttpManager.sendHttpRequest(httpManager.getHttpService().sendGet("finals/pay?order_id=" + order_id), "finalpay", listener);
    }
}
