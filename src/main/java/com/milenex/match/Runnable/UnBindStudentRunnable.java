/*
 * Calls umBindStudent with the stored student id, and reports the response under the label
 * "unbindstudents".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class UnBindStudentRunnable implements Runnable {
    private HttpListener listener;
    /**
     * The String id is passed unchanged to a dedicated service method rather than concatenated
     * into a GET path, as the GET requests here are.
     */
    private String studentId;
    private Context context;

    public UnBindStudentRunnable(Context context, String studentId, HttpListener listener) {
        this.listener = listener;
        this.studentId = studentId;
        this.context = context;
    }

    @Override
    public void run() {
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .umBindStudent(studentId), "unbindstudents", listener);
    }
}
