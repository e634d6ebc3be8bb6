/*
 * Requests "personal/my_advert" through sendGetNoHeader when run. It takes no parameters, and its
 * label is "my_advert".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetMyAdvertRunnable implements Runnable {

    private HttpListener listener;
    private Context context;

    public GetMyAdvertRunnable(Context context, HttpListener listener){
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        // The business_id of 1 is written into the path itself, so every run sends the same query
        // regardless of the caller.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGetNoHeader("personal/my_advert?business_id=1");
        HttpManager.sendHttpRequest(call,"my_advert",listener);
    }
}
