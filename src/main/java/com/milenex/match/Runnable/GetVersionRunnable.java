package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import java.util.HashMap;
import java.util.Map;

public class GetVersionRunnable implements Runnable {
    private HttpListener listener;
    private Context context;

    public GetVersionRunnable(Context context, HttpListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", CoreApplication.getInstance().getToken());
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .sendGetNoHeader("version"), "version", listener);
    }
}
