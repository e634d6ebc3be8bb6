/*
 * Fetches the fixed path "article/detail" through sendGet when run. It takes no parameters and
 * passes an empty label to sendHttpRequest.
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetArticleDetailRunnable implements Runnable {

    private HttpListener listener;
    private Context context;

    public GetArticleDetailRunnable(Context context, HttpListener listener){
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        // No id is added to the path. Every run of this class requests exactly the same URL.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("article/detail");
        HttpManager.sendHttpRequest(call,"",listener);
    }
}
