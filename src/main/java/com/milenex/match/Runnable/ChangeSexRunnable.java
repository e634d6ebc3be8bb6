/*
 * Sends a sex value, held as a String, to update_sex when run, and passes the call to
 * sendHttpRequest labelled "update_sex".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class ChangeSexRunnable implements Runnable {

    private HttpListener listener;
    private String sex;
    private Context context;

    public ChangeSexRunnable(Context context, String sex, HttpListener listener){
        this.listener = listener;
        this.sex = sex;
        this.context = context;
    }

    @Override
    public void run() {
        // The value is passed unchanged. This class places no limit on which strings are accepted.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().update_sex(sex);
        HttpManager.sendHttpRequest(call,"update_sex",listener);
    }
}
