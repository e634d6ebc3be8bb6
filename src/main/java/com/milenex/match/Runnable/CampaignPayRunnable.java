/*
 * Requests payment for an existing order, identified by an integer order_id, through campaignPay
 * under the label "canpaignPay".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class CampaignPayRunnable implements Runnable {

    private HttpListener listener;
    /**
     * The order is an int here, while CanclePayRunnable identifies an order by its order_no
     * string.
     */
    private int order_id;
    private Context context;

    public CampaignPayRunnable(Context context, int order_id, HttpListener listener){
        this.listener = listener;
        this.order_id = order_id;
        this.context = context;
    }

    @Override
    public void run() {
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().campaignPay(order_id);
        HttpManager.sendHttpRequest(call,"canpaignPay",listener);
    }
}
