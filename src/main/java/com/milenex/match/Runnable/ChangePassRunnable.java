/*
 * Sends the current and new password to update_password when run, and passes the call to
 * sendHttpRequest labelled "update_pass".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class ChangePassRunnable implements Runnable {

    private HttpListener listener;
    private String original_password,password;
    private Context context;

    public ChangePassRunnable(Context context, String original_password, String password, HttpListener listener){
        this.listener = listener;
        this.original_password = original_password;
        this.password = password;
        this.context = context;
    }

    @Override
    public void run() {
        // original_password must come first and password second. Both are Strings, so swapping
        // them at a call site compiles silently and sends them reversed.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().update_password(original_password,password);
        HttpManager.sendHttpRequest(call,"update_pass",listener);
    }
}
