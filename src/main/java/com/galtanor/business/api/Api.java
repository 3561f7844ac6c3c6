/*
 * Builds Retrofit-backed ApiService instances and caches one per resolved base URL. getDefault
 * picks the URL, then calls create() only the first time that URL is seen. The cache and the
 * lookup share the class lock, so concurrent callers for the same URL get the same instance.
 */
package com.galtanor.business.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：每个服务器地址一个 ApiService 实例
 * <p>
 * 系统属性 business.api.url 设置时（如 http://127.0.0.1:8080/appServer/api/），每次 getDefault
 * 都改用它作为服务器地址；未设置时用 {@link ApiConstants#getHost(int)}。
 */
public class Api {
    // 指向其他服务器地址的设置
    public static final String API_URL_PROPERTY = "business.api.url";

    private static final int CONNECT_TIME_OUT = 15;
    private static final int READ_TIME_OUT = 20;
    private static final int WRITE_TIME_OUT = 20;

    /**
     * Keyed by base URL, not by host type, so two host types that resolve to the same URL share
     * one service; entries are never removed.
     */
    private static final Map<String, ApiService> sServices = new HashMap<>();

    private Api() {
    }

    /**
     * @param hostType 服务器类型 conf:{@link HostType}
     */
    public static synchronized ApiService getDefault(int hostType) {
        // Read on every call, so changing the property at runtime sends later calls to a new or
        // cached service for the new URL.
        String baseUrl = System.getProperty(API_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = ApiConstants.getHost(hostType);
        }
        ApiService service = sServices.get(baseUrl);
        if (service == null) {
            service = create(baseUrl);
            sServices.put(baseUrl, service);
        }
        return service;
    }

    private static ApiService create(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .build();
        // Date fields in request and response JSON are read and written with this pattern.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
