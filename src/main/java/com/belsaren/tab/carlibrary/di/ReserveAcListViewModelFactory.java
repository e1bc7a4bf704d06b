/*
 * Turns the module's obtainReserveAcListViewModel into a Factory for ReserveAcListViewModel. get()
 * is the only place where work happens: it reads both providers, calls the module and refuses a
 * null result.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.ReserveAcListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a ReserveAcListViewModel through the module from a DataManager and a CompositeDisposable, making a fresh
 * one on every get().
 */
public final class ReserveAcListViewModelFactory implements Factory<ReserveAcListViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> dataSourceProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ReserveAcListViewModelFactory(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ReserveAcListViewModel get() {
        // Both providers are read again on every call. A null from the module becomes a
        // NullPointerException carrying the given message.
        return Preconditions.checkNotNull(module.obtainReserveAcListViewModel(dataSourceProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart to the constructor; it only wraps the arguments in a new factory.
     */
    public static Factory<ReserveAcListViewModel> create(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ReserveAcListViewModelFactory(module, dataSourceProvider, compositeDisposableProvider);
    }
}
