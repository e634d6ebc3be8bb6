/*
 * Asks "campaign/confirm" about a campaign and a price_ids string through a generic sendGet. This
 * happens before any order exists, and the call is labelled "CampaignConfirm".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetCampaignConfirmRunnable implements Runnable {

    private HttpListener listener;
    private int campaign_id;
    private String price_ids;
    private Context context;

    public GetCampaignConfirmRunnable(Context context, int campaign_id, String price_ids, HttpListener listener){
        this.listener = listener;
        this.campaign_id = campaign_id;
        this.price_ids = price_ids;
        this.context = context;
    }

    @Override
    public void run() {
        // campaign_id 3 with price_ids "5" gives "campaign/confirm?campaign_id=3&price_ids=5".
        // price_ids is inserted exactly as given, the same value CampaignMakeOrderRunnable takes
        // as a separate argument.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("campaign/confirm?campaign_id="+campaign_id+"&price_ids="+price_ids);
        HttpManager.sendHttpRequest(call,"CampaignConfirm",listener);
    }
}
