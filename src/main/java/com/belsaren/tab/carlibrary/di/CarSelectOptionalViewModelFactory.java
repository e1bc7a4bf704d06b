/*
 * Supplies CarSelectOptionalViewModel by calling obtainCarSelectOptionalViewModel on the held
 * module with a data manager and a CompositeDisposable resolved from their providers during get.
 * Construction stores references only, so the providers are consulted once per get call.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.CarSelectOptionalViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CarSelectOptionalViewModelFactory implements Factory<CarSelectOptionalViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    public CarSelectOptionalViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                             Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    /**
     * Static counterpart of the constructor, exposed as Factory so callers need only get.
     */
    public static Factory<CarSelectOptionalViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                                         Provider<CompositeDisposable> disposables)
    {
        return new CarSelectOptionalViewModelFactory(module, repository, disposables);
    }


    @Override
    public CarSelectOptionalViewModel get() {
        // checkNotNull ensures the caller never sees null: a null module result raises
        // NullPointerException with the message.
        return Preconditions.checkNotNull(module.obtainCarSelectOptionalViewModel(repository.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
