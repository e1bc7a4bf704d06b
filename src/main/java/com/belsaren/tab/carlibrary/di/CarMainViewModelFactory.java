/*
 * Supplies CarMainViewModel by calling obtainCarMainViewModel on the held module with a data
 * manager and a CompositeDisposable. Both are taken from their providers at the moment get is
 * called, and nothing is resolved at construction time.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.CarMainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CarMainViewModelFactory implements Factory<CarMainViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    /**
     * Stores the module and both providers unchecked; null values surface only as
     * NullPointerException inside get.
     */
    public CarMainViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                   Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    public static Factory<CarMainViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                               Provider<CompositeDisposable> disposables)
    {
        return new CarMainViewModelFactory(module, repository, disposables);
    }


    @Override
    public CarMainViewModel get() {
        // A null module result is converted into NullPointerException with the message that
        // follows.
        return Preconditions.checkNotNull(module.obtainCarMainViewModel(repository.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
