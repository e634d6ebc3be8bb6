/*
 * Requests the detail for one int campaign_id through a generic sendGet, and passes the call to
 * sendHttpRequest labelled "CampaignDetail".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetCampaignDetailRunnable implements Runnable {

    private HttpListener listener;
    private int campaign_id;
    private Context context;

    public GetCampaignDetailRunnable(Context context, int campaign_id, HttpListener listener){
        this.listener = listener;
        this.campaign_id = campaign_id;
        this.context = context;
    }

    @Override
    public void run() {
        // campaign_id 8 gives "campaign/detail?campaign_id=8". Because the id is an int, it needs
        // no null handling.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("campaign/detail?campaign_id="+campaign_id);
        HttpManager.sendHttpRequest(call,"CampaignDetail",listener);
    }
}
