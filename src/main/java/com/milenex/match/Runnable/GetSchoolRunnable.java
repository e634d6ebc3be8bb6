/*
 * Sends one GET to user/get_school that filters by province, city and area ids, and reports the
 * response under the label "getSchool".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

public class GetSchoolRunnable implements Runnable {
    private HttpListener listener;
    private String province_id;
    private String city_id;
    private String area_id;
    private Context context;

    public GetSchoolRunnable(Context context, String province_id, String city_id, String area_id, HttpListener listener) {
        this.listener = listener;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.context = context;
    }

    @Override
    public void run() {
        // All three ids are always appended in the order province, city, area, and a null id is
        // not skipped: province 1 with null city and area gives
        // "user/get_school?province_id=1&city_id=null&area_id=null".
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGet("user/get_school?province_id=" + province_id + "&city_id=" + city_id + "&area_id=" + area_id),
                "getSchool", listener);
    }
}
