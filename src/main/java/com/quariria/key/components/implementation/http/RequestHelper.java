/*
 * Sends one POST with a JSON body and returns the answer text. It goes through a proxy set with
 * setProxy when there is one, otherwise through a shared OkHttp client. Every failure is thrown.
 */
package com.quariria.key.components.implementation.http;

import com.quariria.key.proxy.QuaririaSDKNetworkProxy;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts a JSON body and returns the response body: through the client's proxy when one is set,
 * else over HTTP.
 */
public final class RequestHelper {
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    /**
     * One client for every call so connections are pooled. Connecting and reading each time out
     * after 15 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    /**
     * volatile so a proxy set on one thread is seen by the worker thread.
     */
    private static volatile QuaririaSDKNetworkProxy proxy;

    private RequestHelper() {
    }

    public static void setProxy(QuaririaSDKNetworkProxy networkProxy) {
        proxy = networkProxy;
    }

    static String post(String url, String body) throws Exception {
        // Read once so a setProxy call made meanwhile cannot change which path this call takes.
        QuaririaSDKNetworkProxy p = proxy;
        if (p != null) {
            // The proxy's answer is returned as it is, with no status check here.
            return p.post(url, body);
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, JSON)).build();
        // try-with-resources closes the response and its body once the text is read.
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            // A non-2xx status or a missing body throws an IOException with the status code.
            // RequestCenter turns that into error 3002.
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("HTTP " + response.code());
            }
            return responseBody.string();
        }
    }
}
