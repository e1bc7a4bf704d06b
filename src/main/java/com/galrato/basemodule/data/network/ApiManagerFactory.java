/*
 * A Dagger factory for NetworkDataSourceImpl: each get() takes a fresh ApiServiceProvider from the
 * injected provider and wraps it in a new NetworkDataSourceImpl, with no caching here; create()
 * only calls the constructor.
 */
package com.galrato.basemodule.data.network;

import com.galrato.basemodule.data.network.api.ApiServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiManagerFactory implements Factory<NetworkDataSourceImpl> {
    private final Provider<ApiServiceProvider> apiClient;

    public ApiManagerFactory(Provider<ApiServiceProvider> apiClientProvider) {
        apiClient = apiClientProvider;
    }

    public static Factory<NetworkDataSourceImpl> create(Provider<ApiServiceProvider> apiClientProvider) {
        return new ApiManagerFactory(apiClientProvider);
    }

    @Override
    public NetworkDataSourceImpl get() {
        return new NetworkDataSourceImpl(apiClient.get());
    }
}
