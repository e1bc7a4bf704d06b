/*
 * Hands out CarSelectModelViewModel by forwarding the current data manager and CompositeDisposable
 * from its two providers to obtainCarSelectModelViewModel on the stored module. No provider is
 * queried before get, and each get queries both again.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.CarSelectModelViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CarSelectModelViewModelFactory implements Factory<CarSelectModelViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    /**
     * Arguments are kept without validation; a null provider only fails later, inside get.
     */
    public CarSelectModelViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                          Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    public static Factory<CarSelectModelViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                                      Provider<CompositeDisposable> disposables)
    {
        return new CarSelectModelViewModelFactory(module, repository, disposables);
    }


    @Override
    public CarSelectModelViewModel get() {
        // A null view model from the module turns into NullPointerException with this message.
        return Preconditions.checkNotNull(module.obtainCarSelectModelViewModel(repository.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
