/*
 * Sends select_sku with an activity_student_id and sku_id pair, and reports the response under the
 * label "select_sku".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class SelectSkuRunnable implements Runnable {
    private HttpListener listener;
    /**
     * Both ids are ints fixed at construction, and run never changes them, so running the same
     * instance twice repeats the identical request.
     */
    private int activity_student_id;
    private int sku_id;
    private Context context;

    public SelectSkuRunnable(Context context, int activity_student_id, int sku_id, HttpListener listener) {
        this.listener = listener;
        this.activity_student_id = activity_student_id;
        this.sku_id = sku_id;
        this.context = context;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .select_sku(activity_student_id, sku_id), "select_sku", listener);
    }
}
