/*
 * Requests the fixed path "school_grade" through sendGet when run, and passes the call to
 * sendHttpRequest labelled "getClass".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetClassRunnable implements Runnable {

    private HttpListener listener;
    private int schoolId;
    private Context context;

    public GetClassRunnable(Context context, int schoolId, HttpListener listener){
        this.listener = listener;
        this.schoolId = schoolId;
        this.context = context;
    }

    @Override
    public void run() {
        // The path is a constant string. The HttpManager is rebuilt from the context and
        // Constants.Url.url on each run.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("school_grade");
        HttpManager.sendHttpRequest(call,"getClass",listener);
    }
}
