/*
 * Sends a new province, city and area id to update_address when run, and passes the call to
 * sendHttpRequest under the label "update_address".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class ChangeAddressRunnable implements Runnable {

    private HttpListener listener;
    /**
     * The three ids are plain ints and are not range-checked here. A 0 is passed to update_address
     * like any other value.
     */
    private int province_id,city_id,area_id;
    private Context context;

    public ChangeAddressRunnable(Context context, int province_id, int city_id, int area_id, HttpListener listener){
        this.listener = listener;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.context = context;
    }

    @Override
    public void run() {
        // The ids are passed in province, city, area order, the same order as the constructor.
        Observable<ResponseBody> call= new HttpManager(context, Constants.Url.url).getHttpService().update_address(province_id,city_id,area_id);
        HttpManager.sendHttpRequest(call,"update_address",listener);
    }
}
