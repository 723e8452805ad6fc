/*
 * Process-wide holder of one OkHttpClient, shared by the Retrofit services and by tag-based
 * cancellation. getInstance creates the singleton lazily with double-checked locking on a volatile
 * field, so only the context from the first call configures the interceptors. getApiService puts
 * Gson conversion and RxJava call adaptation over that client for any base URL.
 */
package com.melsaren.oneoffice.okhttputils;

import android.content.Context;

import com.google.gson.Gson;

import api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRequest {

    //OkHttpClient
    public OkHttpClient client;

    public static volatile BaseRequest instance;

    public static BaseRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseRequest.class) {
                if (instance == null) {
                    instance = new BaseRequest(context);
                }
            }
        }
        return instance;
    }

    private BaseRequest(Context context) {

        // Failed connections are not retried, and connect, read and write each time out after 9
        // seconds; the header interceptor is added as a network interceptor and the logging one as
        // an application interceptor.
        client = new OkHttpClient
                .Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(9, TimeUnit.SECONDS)
                .readTimeout(9, TimeUnit.SECONDS)
                .writeTimeout(9, TimeUnit.SECONDS)
                .addInterceptor(InterceptorUtil.LogInterceptor(context))
                .addNetworkInterceptor(InterceptorUtil.HeaderInterceptor(context))
                .build();
    }
    public static RequestBody toJson(String value) {
        return RequestBody.create(MediaType.parse("application/json"), value);
    }

    /**
     * 构建RetrofitApi接口
     *
     * @param url 服务器地址
     * @return 返回Api对象
     */
    public ApiService getApiService(String url) {
        // A new Retrofit and service proxy are built on every call; only the client is reused.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .client(client)
                .build()
                .create(ApiService.class);
    }
    /**
     * A null tag cancels nothing; otherwise queued calls are cancelled before running ones,
     * matching tags with equals.
     */
    public void cancelCallsWithTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (client.dispatcher().getClass()) {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }


            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * 取消指定tag请求call
     */
    public void cancelTag(Object tag) {
        this.cancelCallsWithTag(tag);
    }

}
