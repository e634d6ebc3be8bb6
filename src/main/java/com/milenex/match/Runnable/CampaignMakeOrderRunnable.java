/*
 * Places an order for a campaign. run() sends the int campaign id plus the price_ids and info
 * strings to campaignMakeOrde, then hands the call to sendHttpRequest under the label
 * "canpaignMakeOrder".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class CampaignMakeOrderRunnable implements Runnable {

    private HttpListener listener;
    private int campaign_id;
    /**
     * price_ids and info are passed along exactly as given. This class does not build, split or
     * check either one.
     */
    private String price_ids, info;
    private Context context;

    public CampaignMakeOrderRunnable(Context context, int campaign_id, String price_ids, String info, HttpListener listener){
        this.listener = listener;
        this.campaign_id = campaign_id;
        this.price_ids = price_ids;
        this.info = info;
        this.context = context;
    }

    @Override
    public void run() {
        // The campaign id stays an int here, while GetCampaignConfirmRunnable puts the same kind
        // of id into a query string.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().campaignMakeOrde(campaign_id,price_ids,info);
        HttpManager.sendHttpRequest(call,"canpaignMakeOrder",listener);
    }
}
