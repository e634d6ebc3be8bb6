/*
 * Places an order for one activity_student_id and sku_id, choosing between make_ordernoaddress and
 * make_order by is_post, and reports the response under the label "makeOrder".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class MakeOrderRunnable implements Runnable {
    private HttpListener listener;
    private int activity_student_id;
    private int sku_id;
    private String consignee;
    private String phone;
    private String address;
    private String price_ids;
    /**
     * Only 0 takes the no-address path, while 1, 2 or a negative value all go to make_order with
     * the consignee, phone and address.
     */
    private int is_post;
    private Context context;

    public MakeOrderRunnable(Context context, int activity_student_id, int sku_id, String consignee, String phone, String address, String price_ids, int is_post, HttpListener listener) {
        this.listener = listener;
        this.activity_student_id = activity_student_id;
        this.sku_id = sku_id;
        this.consignee = consignee;
        this.phone = phone;
        this.address = address;
        this.price_ids = price_ids;
        this.is_post = is_post;
        this.context = context;
    }

    /**
     * Both branches still send is_post itself plus a fixed 1 as the last argument; when is_post is
     * 0, consignee, phone and address are stored but never sent, so they may be null.
     */
    @Override
    public void run() {
        // Orders that are not posted carry no delivery address
        HttpManager.sendHttpRequest(is_post == 0
                ? new HttpManager(context, Constants.Url.url).getHttpService()
                .make_ordernoaddress(activity_student_id, sku_id,
                        price_ids, is_post, 1)
                : new HttpManager(context, Constants.Url.url).getHttpService()
                .make_order(activity_student_id, sku_id, consignee, phone,
                        address, price_ids, is_post, 1), "makeOrder", listener);
    }
}
