/*
 * Yields CarSelectColorViewModel through obtainCarSelectColorViewModel on the held module,
 * supplying a data manager and a CompositeDisposable read from their providers when get runs. The
 * constructor and create only keep references, so the provider lookups repeat on every get.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.CarSelectColorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CarSelectColorViewModelFactory implements Factory<CarSelectColorViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    public CarSelectColorViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                          Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    public static Factory<CarSelectColorViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                                      Provider<CompositeDisposable> disposables)
    {
        return new CarSelectColorViewModelFactory(module, repository, disposables);
    }


    @Override
    public CarSelectColorViewModel get() {
        // Repository comes first, then disposables; a null result is rejected with
        // NullPointerException carrying the message.
        return Preconditions.checkNotNull(module.obtainCarSelectColorViewModel(repository.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
