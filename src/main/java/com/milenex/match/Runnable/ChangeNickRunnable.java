/*
 * Sends a new nickname string to update_nickname when run, and passes the call to sendHttpRequest
 * with the label "update_nickname".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class ChangeNickRunnable implements Runnable {

    private HttpListener listener;
    private String nickname;
    private Context context;

    public ChangeNickRunnable(Context context, String nickname, HttpListener listener){
        this.listener = listener;
        this.nickname = nickname;
        this.context = context;
    }

    @Override
    public void run() {
        // The nickname is passed unchanged. Empty or null values are not filtered here.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().update_nickname(nickname);
        HttpManager.sendHttpRequest(call,"update_nickname",listener);
    }
}
