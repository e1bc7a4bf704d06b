/*
 * Gson TypeToken for the raw HttpResult type; parseHttpResult in NetworkDataSourceImpl gets its
 * adapter from it, so payloads are read without a type argument.
 */
package com.galrato.basemodule.data.network;

import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.data.network.model.HttpResult;

class HttpResultTypeToken extends TypeToken<HttpResult> {
    public final NetworkDataSourceImpl outerInstance;

    public HttpResultTypeToken(final NetworkDataSourceImpl outerInstance) {
        this.outerInstance = outerInstance;
    }
}
