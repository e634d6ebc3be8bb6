/*
 * Builds either an enroll or a get_sku GET for one activity_student_id, adds date, hour and
 * address_id only when they are set, and reports the result under the label "enroll".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class GetSignUpDetailRunnable implements Runnable {
    private HttpListener listener;
    private int activity_student_id;
    private String date;
    private int hour;
    private int address_id;
    private Context context;
    private int statue;

    public GetSignUpDetailRunnable(Context context, int statue,int activity_student_id, String date, int hour, int address_id, HttpListener listener) {
        this.listener = listener;
        this.activity_student_id = activity_student_id;
        this.date = date;
        this.hour = hour;
        this.address_id = address_id;
        this.statue = statue;
        this.context = context;
    }

    @Override
    public void run() {
        String param = "";
        // A statue of 0 selects personal/enroll, and any other value, negatives included, selects
        // personal/get_sku.
        if (statue==0) {
            param = "personal/enroll?activity_student_id=" + activity_student_id;
        } else {
            param = "personal/get_sku?activity_student_id=" + activity_student_id;
        }
        // A null date is left out, but an empty string is still sent as "&date=".
        if (date != null)
        {
            param = param + "&date=" + date;
        }
        // -100 marks an unset hour or address
        if (hour != -100) {
            param = param + "&hour=" + hour;
        }
        if (address_id != -100) {
            param = param +"&address_id=" + address_id;
        }
        // For example, statue 1, activity_student_id 5, date null, hour -100 and address_id 3 give
        // "personal/get_sku?activity_student_id=5&address_id=3"; an hour of 0 would still be sent,
        // because only -100 counts as unset.
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService().sendGet(param),
                "enroll", listener);
    }
}
