/*
 * Sends a GET for campaign/my_campaign with the stored page when run, and passes the result to the
 * listener under the label "CampaignList".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class GetMyCampaignListRunnable implements Runnable {
    private HttpListener listener;
    /**
     * The page is appended to the query as is, so a null page is sent as the text "null", for
     * example "campaign/my_campaign?page=null".
     */
    private String page;
    private Context context;

    public GetMyCampaignListRunnable(Context context, String page, HttpListener listener) {
        this.listener = listener;
        this.page = page;
        this.context = context;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGet("campaign/my_campaign?page=" + page), "CampaignList", listener);
    }
}
