/*
 * Fetches the fixed path "campaign/history_info" through sendGet when run. It takes no parameters,
 * and its label is "history_info".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetCampaignHistoryRunnable implements Runnable {

    private HttpListener listener;
    private Context context;

    public GetCampaignHistoryRunnable(Context context, HttpListener listener){
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        // The HttpManager is built anew on each run from the stored context and Constants.Url.url.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("campaign/history_info");
        HttpManager.sendHttpRequest(call,"history_info",listener);
    }
}
