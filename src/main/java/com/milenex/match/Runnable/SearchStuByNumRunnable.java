/*
 * Calls search_student_by_number with the stored number, and reports the response under the label
 * "search".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class SearchStuByNumRunnable implements Runnable {
    private HttpListener listener;
    /**
     * The number is held as a String, so leading zeros such as "007" reach the service unchanged
     * instead of being lost to integer parsing.
     */
    private String number;
    private Context context;

    public SearchStuByNumRunnable(Context context, String number, HttpListener listener) {
        this.listener = listener;
        this.number = number;
        this.context = context;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .search_student_by_number(number), "search", listener);
    }
}
