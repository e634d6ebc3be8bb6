/*
 * Sends a GET to campaign/order_detail with the stored numeric order id when run, labelled
 * "orderDetail" for the listener.
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class GetOrderDetailRunnable implements Runnable {
    private HttpListener listener;
    private int order_id;
    private Context context;

    public GetOrderDetailRunnable(Context context, int order_id, HttpListener listener) {
        this.listener = listener;
        this.order_id = order_id;
        this.context = context;
    }

    @Override
    public void run() {
        // String concatenation writes the int id in decimal, so order_id 42 gives
        // "campaign/order_detail?order_id=42".
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGet("campaign/order_detail?order_id=" + order_id), "orderDetail", listener);
    }
}
