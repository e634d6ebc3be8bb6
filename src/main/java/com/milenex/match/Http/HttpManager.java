package com.milenex.match.Http;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.LoginResultBean;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpManager {
    private HttpService service;
    /**
     * Static, so sendHttpRequest uses the context from the most recent constructor call; it is
     * null until a HttpManager has been built.
     */
    private static Context context;
    public HttpManager(Context context, String baseUrl) {
        this.context = context;
        if(!baseUrl.endsWith("/")){
            baseUrl = baseUrl + "/";
        }

        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("retrofitBack=", message);
            }
        });

        // Reads the token on every request, so a token stored after this client is built is used
        // by later requests.
        Interceptor tokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder builder = originalRequest.newBuilder();
                Request request = builder
                        .header("Authorization", CoreApplication.getInstance().getToken())
                        .method(originalRequest.method(),originalRequest.body())
                        .build();
                return chain.proceed(request);
            }
        };
        //日志显示级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The token interceptor is a network interceptor, so it runs after the logging interceptor
        // and on each network attempt, including redirects.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L,TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(tokenInterceptor)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(HttpService.class);
    }

    public HttpService getHttpService(){
        return service;
    }

    /**
     * Needs the constructor to have run first, because it reads the static context. With no
     * network, only noNetWork is called; end is not. The request runs on an io thread and the
     * listener hears on the main thread.
     */
    public static void sendHttpRequest(final Observable<ResponseBody> call, final String memo,
                                       final HttpListener httpListener){
        sendHttpRequest(call, memo, httpListener, false);
    }

    /**
     * renewed tells that the request is already the repeat after a 401, so a second 401 is passed
     * on to the listener rather than repeated again.
     */
    private static void sendHttpRequest(final Observable<ResponseBody> call, final String memo,
                                        final HttpListener httpListener, final boolean renewed){
        if(Utils.isNetworkConnected(context)){
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        // Set when this answer was a 401 and the request is repeated: the repeat
                        // calls end, this one does not.
                        private boolean repeated;

                        @Override
                        public void onCompleted() {
                            //请求成功
                            if (!repeated) {
                                httpListener.end(memo);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            httpListener.failure(e.toString(), memo);
                            Log.e("httpError=="+memo, e.toString());
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            //请求处理
                            try {
                                // string() consumes the body, so the body can be read only once
                                // here.
                                String result = responseBody.string();
                                JSONObject jsonobject = JSON.parseObject(result);
                                if(jsonobject != null){
                                    // Every response must carry a "code" field; its string form is
                                    // parsed as an int.
                                    int code = Integer.valueOf(jsonobject.get("code").toString());
                                    // On 401 the new access_token from the response is saved under
                                    // the token preference. The same observable is then subscribed
                                    // again on a new thread, so the request runs again, once: a
                                    // 401 to the repeat reaches the listener through success.
                                    if(code == 401 && !renewed){
                                        LoginResultBean loginResultBean = JSON.parseObject(result, LoginResultBean.class);
                                        SharePreferenceUtil.setPrefString(context, Constants.SharedPherenceName.token, Constants.SharedPherenceName.token, loginResultBean.getData().getAccess_token());
                                        repeated = true;
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sendHttpRequest(call, memo, httpListener, true);
                                            }
                                        }).start();
                                    }else{
                                        // If the body is empty, neither success nor failure is
                                        // called; only end follows, through onCompleted.
                                        httpListener.success(result, memo);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                httpListener.failure(e.toString(), memo);
                            }
                            Log.e("httpSuccess=="+memo,responseBody.toString());
                        }
                    });
        }else{
            //处理无网络的情况
            httpListener.noNetWork();
        }
    }
}
