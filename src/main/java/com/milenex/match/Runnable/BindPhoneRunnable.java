/*
 * Carries a code and a phone number into one bind_phone request, which is made when run() is
 * called, not when the object is constructed.
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class BindPhoneRunnable implements Runnable {

    private HttpListener listener;
    private String code,phone;
    private Context context;

    public BindPhoneRunnable(Context context,String code,String phone, HttpListener listener){
        this.listener = listener;
        this.code = code;
        this.phone = phone;
        this.context = context;
    }

    @Override
    public void run() {
        // code goes before phone, the same order the constructor takes them. Both are Strings, so
        // swapping them at a call site would still compile. Neither value is checked here.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().bind_phone(code,phone);
        // The label "bindPhone" differs from the endpoint name bind_phone.
        HttpManager.sendHttpRequest(call,"bindPhone",listener);
    }
}
