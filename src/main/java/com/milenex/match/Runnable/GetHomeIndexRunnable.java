/*
 * Requests the home index for one business through sendGetNoHeader, and passes the call to
 * sendHttpRequest under the label "index".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetHomeIndexRunnable implements Runnable {

    private HttpListener listener;
    private String business_id;
    private Context context;

    public GetHomeIndexRunnable(Context context, String business_id, HttpListener listener){
        this.listener = listener;
        this.business_id = business_id;
        this.context = context;
    }

    @Override
    public void run() {
        // business_id "1" gives "index?business_id=1". A null value would appear in the path as
        // "null".
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGetNoHeader("index?business_id="+ business_id);
        HttpManager.sendHttpRequest(call,"index",listener);
    }
}
