/*
 * Sends an order_no string to canclePay when run, and passes the call to sendHttpRequest with the
 * label "canclePay".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class CanclePayRunnable implements Runnable {

    private HttpListener listener;
    private String order_no;
    private Context context;

    public CanclePayRunnable(Context context, String order_no, HttpListener listener){
        this.listener = listener;
        this.order_no = order_no;
        this.context = context;
    }

    @Override
    public void run() {
        // A fresh HttpManager is built per run, and order_no is passed straight through with no
        // null or empty check.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().canclePay(order_no);
        HttpManager.sendHttpRequest(call,"canclePay",listener);
    }
}
