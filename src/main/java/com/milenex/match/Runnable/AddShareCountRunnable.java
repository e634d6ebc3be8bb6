/*
 * Wraps one addShareCount request for a campaign in a Runnable, so the request is made only when
 * run() is called, on whatever thread calls it.
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class AddShareCountRunnable implements Runnable {

    private HttpListener listener;
    private String campaign_id;
    private Context context;

    public AddShareCountRunnable(Context context, String campaign_id, HttpListener listener){
        this.listener = listener;
        this.campaign_id = campaign_id;
        this.context = context;
    }

    @Override
    public void run() {
        // Each run builds a new HttpManager from the stored context and Constants.Url.url, and
        // campaign_id goes to addShareCount unchanged.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().addShareCount(campaign_id);
        // The call goes to the static sendHttpRequest together with the label "addShareCount" and
        // the stored listener.
        HttpManager.sendHttpRequest(call,"addShareCount",listener);
    }
}
