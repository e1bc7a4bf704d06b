/*
 * Supplies ApiServiceProvider instances for dependency injection, using three providers for the
 * context, preference store and PKI manager.
 */
package com.galrato.basemodule.data.network.api;

import android.content.Context;

import com.galrato.basemodule.data.preference.PreferenceStore;
import com.galrato.library.pki.PkiCertManager2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceProvider_Factory implements Factory<ApiServiceProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<PreferenceStore> preferenceHelperProvider;
    private final Provider<PkiCertManager2> pkiManagerProvider;

    public ApiServiceProvider_Factory(Provider<Context> contextProvider, Provider<PreferenceStore> preferenceHelperProvider, Provider<PkiCertManager2> pkiManagerProvider) {
        this.contextProvider = contextProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.pkiManagerProvider = pkiManagerProvider;
    }

    /**
     * Static helper that returns a factory over the given providers, the same as calling the
     * constructor.
     */
    public static Factory<ApiServiceProvider> create(Provider<Context> contextProvider, Provider<PreferenceStore> preferenceHelperProvider, Provider<PkiCertManager2> pkiManagerProvider) {
        return new ApiServiceProvider_Factory(contextProvider, preferenceHelperProvider, pkiManagerProvider);
    }

    /**
     * Each call pulls fresh values from the three providers and constructs a new
     * ApiServiceProvider, so every get() creates its own OkHttp client, cache and ApiService.
     */
    @Override
    public ApiServiceProvider get() {
        return new ApiServiceProvider(this.contextProvider.get(), this.preferenceHelperProvider.get(), this.pkiManagerProvider.get());
    }
}
