/*
 * Calls getOpenId with the app id, app secret, the stored code and the OAuth grant type
 * "authorization_code", labelled "wx".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class GetWXTokenRunnable implements Runnable {
    private HttpListener listener;
    private String code;
    private Context context;

    public GetWXTokenRunnable(Context context, String code, HttpListener listener) {
        this.listener = listener;
        this.code = code;
        this.context = context;
    }

    @Override
    public void run() {
        // The base URL is Constants.WX.API plus "sns/" rather than the Constants.Url.url that
        // every other Runnable here uses.
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.WX.API + "sns/").getHttpService()
                .getOpenId(Constants.WX.APP_ID,
                Constants.WX.AppSecret, code, "authorization_code"), "wx", listener);
    }
}
