/*
 * Assembles the Retrofit ApiService used for backend calls. The constructor takes an OkHttp
 * builder from the shared OkHttpManager client and adds a disk cache, a header-setting network
 * interceptor and a dev-only logging interceptor. It then sets a PKI SSL socket factory, default
 * hostname checks, timeouts and retries, and calls buildService. The builder is kept as state, so
 * setSslSocketFactory can swap the socket factory and rebuild with every other setting intact;
 * callers must call getApiService again afterwards.
 */
package com.galrato.basemodule.data.network.api;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import net.brimeza.SignInterceptor;
import cn.com.talvevo.mctk.net.ssl.SslTrustManager;
import com.galrato.basemodule.data.preference.PreferenceStore;
import com.galrato.basemodule.netManager.OkHttpManager;
import com.galrato.library.pki.PkiCertManager2;
import com.tencent.mars.xlog.Log;
import app.config3.HostUrls;
import app.config3.ServerEnvironment;
import app.di2.FragmentQualifier;
import logging.LoggingInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceProvider {
    public static final String TAG = "a";

    private static final String CACHE_DIR_NAME = "netcache";
    private static final int CONNECT_TIMEOUT_SECONDS    = 30;
    private static final int WRITE_TIMEOUT_SECONDS      = 30;
    private static final int READ_TIMEOUT_SECONDS       = 30;
    private static final String HOST_NAME = "apps.vendor.example";


    /**
     * newBuilder copies the shared client's settings, so changes made here do not alter
     * OkHttpManager's client.
     */
    private OkHttpClient.Builder clientBuilder = OkHttpManager.getClient().newBuilder();
    private Retrofit retrofit;
    private ApiService apiService;

    @Inject
    public ApiServiceProvider(@FragmentQualifier Context context,
                              PreferenceStore preferenceStore,
                              PkiCertManager2 pkiManager) {

        // The cache limit is 1024*1024*10 = 10,485,760 bytes; if getExternalCacheDir returns null,
        // the File resolves to a relative "netcache" path.
        File cacheFile = new File(context.getExternalCacheDir(), CACHE_DIR_NAME);
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10);
        clientBuilder.cache(cache);

        // 请求头设置
        clientBuilder.addNetworkInterceptor(new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {

                Request.Builder request = chain.request().newBuilder();
                String requestStr = chain.request().toString();
                // Matching is on the request's string form, so any URL containing "pki" skips the
                // login headers.
                boolean pki = requestStr.contains("pki");
                // 当未登录时，不添加头部字段
                boolean isNoLogin = requestStr.contains("RequestLogin:0");

                Log.i(TAG, "" + requestStr);
                // addHeader appends, while header below replaces any existing value, so customerId
                // and token appear once per request.
                request.addHeader("content-type", "application/json;charset=UTF-8");
                request.addHeader("Accept-Language", "cn");

                // As a network interceptor, this runs only for requests that reach the network,
                // not for responses served from the cache.
                if(preferenceStore.isLoggedIn() && !pki && !isNoLogin){
                    request.header("customerId", "" + preferenceStore.getUserId());
                    request.header("token", preferenceStore.getToken());
                }

                // 添加公共请求头
                SignInterceptor.addCommonHeaders(request);


                return chain.proceed(request.build());
            }
        });

        if(HostUrls.getCurrentEnvironment() == ServerEnvironment.JMEV_DEV){
            // 请求信息的打印日志
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor();

            // It is added after the header interceptor, so it runs later in the chain and sees the
            // headers set there.
            clientBuilder.addNetworkInterceptor(loggingInterceptor);
        }

        // SSL验证
        if (Build.VERSION.SDK_INT >= 24) {
            clientBuilder.sslSocketFactory(pkiManager.getSslSocketFactory(), new SslTrustManager());
        }else {
            clientBuilder.sslSocketFactory(pkiManager.getSslSocketFactory());
        }

        clientBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });

        clientBuilder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(true);

        // 最后创建Api service
        buildService(HostUrls.getJmevBaseUrl());
    }


    /**
     * Each call builds a fresh OkHttpClient from the shared builder, so all interceptors, cache
     * and timeouts carry over; Retrofit rejects a base URL whose path does not end in "/".
     */
    private void buildService(String url) {
        // 创建 retrofit //设置域名
        retrofit = new Retrofit.Builder().client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url).build();

        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public void setSslSocketFactory(SSLSocketFactory factory) {

        if (Build.VERSION.SDK_INT >= 24) {
            clientBuilder.sslSocketFactory(factory, new SslTrustManager());
        }else {
            clientBuilder.sslSocketFactory(factory);
        }

        // The rebuild replaces apiService; references obtained earlier keep the previous client
        // and socket factory.
        buildService(HostUrls.getJmevBaseUrl());
    }


}
