/*
 * Fetches the fixed path "personal/account_safe" through the generic sendGet when run. It takes no
 * request parameters, and its label is "account_safe".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetAccountSafeRunnable implements Runnable {

    private HttpListener listener;
    private Context context;

    public GetAccountSafeRunnable(Context context, HttpListener listener){
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        // A new HttpManager is built on each run from the context and Constants.Url.url.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("personal/account_safe");
        HttpManager.sendHttpRequest(call,"account_safe",listener);
    }
}
