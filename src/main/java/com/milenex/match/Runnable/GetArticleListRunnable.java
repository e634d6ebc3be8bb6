/*
 * Requests one page of articles for a business and category through a generic sendGet, and passes
 * the call to sendHttpRequest under the label "business_list".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetArticleListRunnable implements Runnable {

    private HttpListener listener;
    private String business_id,page,category_id;
    private Context context;

    /**
     * The constructor takes category_id before page, and the query below keeps that order after
     * business_id.
     */
    public GetArticleListRunnable(Context context, String business_id, String category_id, String page, HttpListener listener){
        this.listener = listener;
        this.business_id = business_id;
        this.category_id = category_id;
        this.page = page;
        this.context = context;
    }

    @Override
    public void run() {
        // business_id "1", category_id "4" and page "2" give
        // "article/list?business_id=1&category_id=4&page=2".
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("article/list?business_id="+business_id+"&category_id="+category_id+"&page="+page);
        HttpManager.sendHttpRequest(call,"business_list",listener);
    }
}
