/*
 * Requests the bill for one activity_student_id through a generic sendGet, and passes the call to
 * sendHttpRequest under the label "bill".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class GetBillRunnable implements Runnable {

    private HttpListener listener;
    private int activity_student_id;
    private Context context;

    public GetBillRunnable(Context context, int activity_student_id, HttpListener listener){
        this.listener = listener;
        this.context = context;
        this.activity_student_id = activity_student_id;
    }

    @Override
    public void run() {
        // The int id is appended directly, so 12 gives "bill?activity_student_id=12". An int
        // cannot be null, but 0 or negative values are sent as written.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().sendGet("bill?activity_student_id="+activity_student_id);
        HttpManager.sendHttpRequest(call,"bill",listener);
    }
}
