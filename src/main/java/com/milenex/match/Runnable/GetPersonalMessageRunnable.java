/*
 * Sends a GET to personal/message/list for the stored page number when run, labelled "personal"
 * for the listener.
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class GetPersonalMessageRunnable implements Runnable {
    private HttpListener listener;
    private Context context;
    /**
     * The page is an int here, while GetMyCampaignListRunnable and GetSearchRunnable keep it as a
     * String, so 0 or a negative value is sent as that number, for example "page=0".
     */
    private int page;

    public GetPersonalMessageRunnable(Context context, int page, HttpListener listener) {
        this.listener = listener;
        this.context = context;
        this.page = page;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGet("personal/message/list?page="+page), "personal", listener);
    }
}
