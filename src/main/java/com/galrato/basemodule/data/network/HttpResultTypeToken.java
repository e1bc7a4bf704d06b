package com.galrato.basemodule.data.network;

import com.google.gson.reflect.TypeToken;

/**
 * Holds the NetworkDataSourceImpl that parseHttpResult passes in; adds no other state.
 */
class HttpResultTypeToken extends TypeToken {
    public final NetworkDataSourceImpl outerInstance;

    public HttpResultTypeToken(final NetworkDataSourceImpl outerInstance) {
        this.outerInstance = outerInstance;
    }
}
