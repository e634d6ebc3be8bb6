/*
 * Sends a single code string to bind_wechat when run, and passes the call to sendHttpRequest under
 * the label "bindWX".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class BindWXRunnable implements Runnable {

    private HttpListener listener;
    private String code;
    private Context context;

    public BindWXRunnable(Context context, String code, HttpListener listener){
        this.listener = listener;
        this.code = code;
        this.context = context;
    }

    @Override
    public void run() {
        // The HttpManager is built inside run(), so the stored context is used when the runnable
        // executes, not when it is constructed.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().bind_wechat(code);
        HttpManager.sendHttpRequest(call,"bindWX",listener);
    }
}
