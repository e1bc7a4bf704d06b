/*
 * Supplies SmallRadarViewModel instances by calling the CarViewModelFactory module with a
 * DataManager and a CompositeDisposable taken fresh from their providers on each get(). A null
 * result from the module is turned into a NullPointerException.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.SmallRadarViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SmallRadarViewModelFactory implements Factory<SmallRadarViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> dataSourceProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public SmallRadarViewModelFactory(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SmallRadarViewModel get() {
        // The DataManager is read before the CompositeDisposable, matching the module method's
        // parameter order.
        return Preconditions.checkNotNull(module.obtainSmallRadarViewModel(dataSourceProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SmallRadarViewModel> create(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SmallRadarViewModelFactory(module, dataSourceProvider, compositeDisposableProvider);
    }
}
