/*
 * Supplies CompositeDisposable instances by calling newCompositeDisposable on the held module each
 * time get runs; it is the only factory here that takes no providers.
 */
package com.belsaren.tab.carlibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class DisposableFactory implements Factory<CompositeDisposable> {
    private final CarViewModelFactory module;

    public DisposableFactory(CarViewModelFactory module) {
        this.module = module;
    }

    public static Factory<CompositeDisposable> create(CarViewModelFactory module)
    {
        return new DisposableFactory(module);
    }


    @Override
    public CompositeDisposable get() {
        // A null from the module becomes NullPointerException with the message.
        return Preconditions.checkNotNull(module.newCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides " +
                "method");
    }
}
