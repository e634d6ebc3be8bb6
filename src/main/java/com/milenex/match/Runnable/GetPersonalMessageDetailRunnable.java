/*
 * Sends a GET to personal/message/detail with the stored id as message_id when run, and reports to
 * the listener under the label "personal".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class GetPersonalMessageDetailRunnable implements Runnable {
    private HttpListener listener;
    private String id;
    private Context context;

    public GetPersonalMessageDetailRunnable(Context context, String id, HttpListener listener) {
        this.listener = listener;
        this.id = id;
        this.context = context;
    }

    @Override
    public void run() {
        // GetPersonalMessageRunnable uses the same label "personal" for its message-list request.
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGet("personal/message/detail?message_id=" + id), "personal", listener);
    }
}
