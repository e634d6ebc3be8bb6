/*
 * Background thread that submits a sign-up order. When run, it builds an HttpManager for the base
 * URL in Constants and sends a makeorderNew request. The request arguments come from eleven named
 * entries of the supplied map, and the reply reaches the listener tagged "finalOrder".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import java.util.Map;

public class FinalMakeOrderRunnable extends Thread {

    private HttpListener listener;
    private Context context;
    private Map<String, String> map;

    public FinalMakeOrderRunnable(Context context, Map<String, String> map, HttpListener listener) {
        this.listener = listener;
        this.context = context;
        this.map = map;
    }

    @Override
    public void run() {
        HttpManager httpManager = new HttpManager(context, Constants.Url.url);
        // Arguments follow the parameter order of makeorderNew, and any key absent from the map is
        // passed as null.
        HttpManager.sendHttpRequest(httpManager.getHttpService().makeorderNew(map.get("name"), map.get("number"), map.get("area"), map.get("sex"), map.get("school"), map.get("grade_class"), map.get("parent_name"), map.get("parent_rel"), map.get("parent_phone"), map.get("total"), map.get("parent_list")), "finalOrder", listener);
    }
}
