/*
 * Dagger factory that builds PkiCertManager2 from providers of a context and a Gson instance.
 */
package com.galrato.library.pki;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PkiCertManagerFactory implements Factory<PkiCertManager2> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public PkiCertManagerFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static Factory<PkiCertManager2> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new PkiCertManagerFactory(contextProvider, gsonProvider);
    }

    /**
     * Each call reads both providers and constructs a new manager, which runs its configure step;
     * the factory itself keeps no instance.
     */
    @Override
    public PkiCertManager2 get() {
        return new PkiCertManager2(contextProvider.get(), gsonProvider.get());
    }
}
