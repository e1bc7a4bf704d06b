/*
 * Supplies CarSelectSeriesViewModel instances by delegating construction to a CarViewModelFactory
 * module, using a DataManager and a CompositeDisposable. Each get() asks both providers for a
 * value, passes them to the module and rejects a null result. The class keeps no state beyond the
 * module and providers it was given, so every call goes back to the module.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.CarSelectSeriesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CarSelectSeriesViewModelFactory implements Factory<CarSelectSeriesViewModel> {
    /**
     * The module's obtainCarSelectSeriesViewModel builds the view model; this class only gathers
     * its arguments and checks the result.
     */
    private final CarViewModelFactory module;

    private final Provider<DataManager> dataSourceProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public CarSelectSeriesViewModelFactory(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CarSelectSeriesViewModel get() {
        // The DataManager provider is read first, then CompositeDisposable. A null view model fails here with
        // NullPointerException.
        return Preconditions.checkNotNull(module.obtainCarSelectSeriesViewModel(dataSourceProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart to the constructor that wraps the same three arguments in a new factory
     * and adds nothing else.
     */
    public static Factory<CarSelectSeriesViewModel> create(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CarSelectSeriesViewModelFactory(module, dataSourceProvider, compositeDisposableProvider);
    }
}
