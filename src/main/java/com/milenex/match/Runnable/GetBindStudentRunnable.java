/*
 * Fetches the fixed path "user/my_students" through sendGet when run. It takes no parameters, and
 * its label is "my_students".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetBindStudentRunnable implements Runnable {

    private HttpListener listener;
    private Context context;

    public GetBindStudentRunnable(Context context, HttpListener listener){
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        // A fresh HttpManager is built per run. The path is the same on every run.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("user/my_students");
        HttpManager.sendHttpRequest(call,"my_students",listener);
    }
}
