/*
 * Requests one page of campaigns in a category through a generic sendGet. position does not appear
 * in the request and is carried only in the label passed to sendHttpRequest.
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetCampaignListRunnable implements Runnable {

    private HttpListener listener;
    private int category_id,page,position;
    private Context context;

    public GetCampaignListRunnable(Context context, int category_id, int page, int position, HttpListener listener){
        this.listener = listener;
        this.category_id = category_id;
        this.page = page;
        this.position = position;
        this.context = context;
    }

    @Override
    public void run() {
        // category_id 5 with page 1 gives "campaign/list?category_id=5&page=1".
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("campaign/list?category_id="+category_id+"&page="+page);
        // With position 0 and page 1, the label is "CampaignList@0@1": position first, then page.
        HttpManager.sendHttpRequest(call,"CampaignList@"+position+"@" + page,listener);
    }
}
