/*
 * Calls uploadHead with the stored avatar string, and reports the response under the label
 * "uploadHead".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class UploadHeadRunnable implements Runnable {
    private HttpListener listener;
    /**
     * The avatar is a String rather than a File, so this Runnable reads no file and builds no
     * multipart body as UploadRunnable does; the value is forwarded as given.
     */
    private String avatar;
    private Context context;

    public UploadHeadRunnable(Context context, String avatar, HttpListener listener) {
        this.listener = listener;
        this.avatar = avatar;
        this.context = context;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .uploadHead(avatar), "uploadHead", listener);
    }
}
