/*
 * Forwards each OkHttp logging line to xlog at info level under the tag "ApiClient".
 */
package com.galrato.basemodule.data.network.api;

import com.tencent.mars.xlog.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.i("ApiClient", message);
    }

}
