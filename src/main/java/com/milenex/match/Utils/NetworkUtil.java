package com.milenex.match.Utils;

import android.os.Handler;
import android.os.Looper;

import com.milenex.match.Http.HttpView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls the WeChat web API directly: its answers carry no "code", so they cannot go through
 * HttpManager. The answer reaches the view on the main thread under the memo "wx".
 */
public class NetworkUtil {

    public static void sendWxAPI(final HttpView view, String url) {
        // OkHttp calls back on a worker thread, so results are posted to the main looper before
        // the view is touched.
        final Handler handler = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure carries only the exception's text.
                        view.failure(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the worker thread before posting. Every response, whatever
                // its HTTP status, goes to success under "wx".
                final String body = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.success(body, "wx");
                    }
                });
            }
        });
    }
}
