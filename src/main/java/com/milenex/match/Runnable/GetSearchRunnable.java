/*
 * Sends a GET to index/search with the keyword URL-encoded and the page appended, and reports
 * under the label "business_list".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetSearchRunnable implements Runnable {
    private HttpListener listener;
    private String keyword;
    private Context context;
    private String page;

    public GetSearchRunnable(Context context, String keyword, String page, HttpListener listener) {
        this.listener = listener;
        this.keyword = keyword;
        this.page = page;
        this.context = context;
    }

    @Override
    public void run() {
        // The keyword is user input, so it is encoded before going into the query string
        String encodedKeyword = keyword;
        // A null keyword skips encoding and stays null, so the query carries "keyword=null".
        if (keyword != null) {
            try {
                // URLEncoder turns spaces into "+" and escapes reserved characters, so "a&b c"
                // becomes "a%26b+c" and an ampersand in the keyword cannot start a new parameter;
                // UTF-8 support is required on every Java platform, so the catch is not expected
                // to run.
                encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGet("index/search?keyword=" + encodedKeyword+ "&page=" + page), "business_list", listener);
    }
}
