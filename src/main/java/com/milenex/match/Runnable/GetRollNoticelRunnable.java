/*
 * Sends a GET to personal/roll_notice for the business_id given at construction, labelled
 * "rollNotice" for the listener.
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class GetRollNoticelRunnable implements Runnable {
    private HttpListener listener;
    private Context context;
    /**
     * This id is fixed when the Runnable is built, whereas GetVipTextRunnable reads its business
     * id from CoreApplication at run time.
     */
    private int business_id;

    public GetRollNoticelRunnable(Context context, int business_id, HttpListener listener) {
        this.listener = listener;
        this.context = context;
        this.business_id = business_id;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGet("personal/roll_notice?business_id=" + business_id), "rollNotice", listener);
    }
}
