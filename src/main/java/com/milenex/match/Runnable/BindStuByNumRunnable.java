/*
 * Binds a student by a number string through bind_student_by_number, one request per call to
 * run().
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class BindStuByNumRunnable implements Runnable {

    private HttpListener listener;
    private String number;
    private Context context;

    public BindStuByNumRunnable(Context context,String number, HttpListener listener){
        this.listener = listener;
        this.number = number;
        this.context = context;
    }

    @Override
    public void run() {
        // A fresh HttpManager is created on every run from the stored context and the base URL in
        // Constants.Url.url.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().bind_student_by_number(number);
        // The label passed is "bind", which is not the endpoint name.
        HttpManager.sendHttpRequest(call,"bind",listener);
    }
}
