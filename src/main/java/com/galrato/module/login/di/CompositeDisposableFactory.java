/*
 * Supplies a CompositeDisposable by asking LoginModule, which builds a new one on each call, so
 * every get() returns a distinct instance; the proxy makes the same call without the null check.
 */
package com.galrato.module.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
    private final LoginModule module;

    public CompositeDisposableFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        // checkNotNull throws a NullPointerException with this message if the module ever returns
        // null.
        return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CompositeDisposable> create(LoginModule module) {
        return new CompositeDisposableFactory(module);
    }

    public static CompositeDisposable proxyProvideCompositeDisposable(LoginModule instance) {
        return instance.provideCompositeDisposable();
    }
}
