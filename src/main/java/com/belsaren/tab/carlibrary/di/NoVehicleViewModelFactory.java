/*
 * Produces NoVehicleViewModel through obtainNoVehicleViewModel on the held module. It hands the
 * module a data manager and a CompositeDisposable resolved from their providers when get runs.
 * Construction stores references only.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.NoVehicleViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NoVehicleViewModelFactory implements Factory<NoVehicleViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    public NoVehicleViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                     Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    /**
     * Static equivalent of the constructor, returned as Factory.
     */
    public static Factory<NoVehicleViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                                 Provider<CompositeDisposable> disposables)
    {
        return new NoVehicleViewModelFactory(module, repository, disposables);
    }


    @Override
    public NoVehicleViewModel get() {
        // A null from the module is rejected with NullPointerException carrying the concatenated
        // message.
        return Preconditions.checkNotNull(module.obtainNoVehicleViewModel(repository.get(), disposables.get()), "Cannot return" +
                " null from a non-@Nullable @Provides method");
    }
}
