/*
 * Creates Retrofit service proxies for the app server or a given base URL. createServiceForUrl
 * derives a client from the shared OkHttpManager client and adds request signing, 60-second
 * timeouts, connection retry and, only in JMEV_DEV, logging. createPlainService builds a separate
 * client with signing only, so the host-override interceptor does not apply. Each call builds a
 * new client and Retrofit; nothing is cached between calls.
 */
package com.galrato.basemodule.netManager;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import app.config3.HostUrls;
import app.config3.ServerEnvironment;

import net.brimeza.SignInterceptor;

import okhttp3.OkHttpClient;

import logging.LoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit单例管理类
 */
public class RetrofitManager {
    /**
     * Seconds, applied only in createServiceForUrl; createPlainService keeps OkHttp's default
     * timeouts.
     */
    private static final int CONNECT_TIMEOUT = 60;
    private static final int WRITE_TIMEOUT = 60;
    private static final int READ_TIMEOUT = 60;

    private RetrofitManager() {
    }

    private static volatile RetrofitManager instance = null;

    /**
     * Double-checked singleton; the manager holds no state, so the instance only gives access to
     * the factory methods.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public <S> S createService(Class<S> serviceClass) {
        return createServiceForUrl(serviceClass, HostUrls.getAppServerUrl());
    }

    public <S> S createServiceForUrl(Class<S> serviceClass, String baseUrl) {
        // newBuilder shares the base client's connection pool and dispatcher and keeps its
        // interceptor. That interceptor runs before SignInterceptor, since application
        // interceptors run in the order they were added.
        OkHttpClient.Builder configHttpClient = OkHttpManager.getClient().newBuilder()
                .addInterceptor(new SignInterceptor());
        configHttpClient = configHttpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        configHttpClient = configHttpClient.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        configHttpClient = configHttpClient.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        configHttpClient.retryOnConnectionFailure(true);
        if (HostUrls.getCurrentEnvironment() == ServerEnvironment.JMEV_DEV) {
            configHttpClient.addInterceptor(new LoggingInterceptor());
        }
        OkHttpClient okHttpClient = configHttpClient.build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                 .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        // Retrofit tries converters in the order they were added, so String and primitive types go
        // to the scalars converter and all other types fall through to Gson.
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }
    /**
     * Bypasses OkHttpManager, so no host override, custom timeouts or logging apply; only signing
     * is added.
     */
    public <S> S createPlainService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HostUrls.getAppServerUrl())
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new SignInterceptor())
                        .build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        return retrofit.create(serviceClass);
    }
}
