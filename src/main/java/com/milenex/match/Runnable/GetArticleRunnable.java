/*
 * Requests one page of "index/article_list" for a business through sendGet when run, and passes
 * the call to sendHttpRequest labelled "article".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetArticleRunnable implements Runnable {

    private HttpListener listener;
    private String business_id;
    private String page;
    private Context context;

    public GetArticleRunnable(Context context, String business_id, String page, HttpListener listener){
        this.business_id = business_id;
        this.page = page;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        // business_id "1" with page "3" gives "index/article_list?business_id=1&page=3". Unlike
        // GetActivityListRunnable, the page is not added to the label.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("index/article_list?business_id="+business_id+"&page="+page);
        HttpManager.sendHttpRequest(call,"article",listener);
    }
}
