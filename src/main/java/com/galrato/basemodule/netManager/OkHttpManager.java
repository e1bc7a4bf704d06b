/*
 * Lazily builds one shared OkHttpClient whose interceptor sends each request to the scheme, host
 * and port of HostUrls' override URL when one is set. RetrofitManager derives its clients from
 * this one through newBuilder, so they inherit the interceptor.
 */
package com.galrato.basemodule.netManager;

import app.config3.HostUrls;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * okhttp单例管理类
 */
public class OkHttpManager {
    /**
     * Declared volatile so the double-checked lock publishes the fully built client to other
     * threads.
     */
    private static volatile OkHttpClient client = null;

    private OkHttpManager() {
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpManager.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder().addInterceptor(chain -> {
                        // With HostUrls' override set, absolute URLs (the PKI calls, @Url calls) go
                        // to the same server as the base URLs.
                        HttpUrl override = HostUrls.getOverrideUrl() == null ? null : HttpUrl.parse(HostUrls.getOverrideUrl());
                        HttpUrl url = chain.request().url();
                        // The override is read again for each request, so changing it needs no
                        // client rebuild. Requests already on the override host and port pass
                        // unchanged, as do all requests when no override is set or HttpUrl.parse
                        // rejects it.
                        if (override == null || (url.host().equals(override.host()) && url.port() == override.port())) {
                            return chain.proceed(chain.request());
                        }
                        // Only scheme, host and port are replaced; the request's path, query and
                        // headers stay as they were.
                        return chain.proceed(chain.request().newBuilder().url(url.newBuilder()
                                .scheme(override.scheme()).host(override.host()).port(override.port()).build()).build());
                    }).build();

                }
            }
        }
        return client;
    }
}
