/*
 * Provides CarOrderModel objects by delegating to obtainCarOrderModel on the stored module. It
 * passes the data manager and CompositeDisposable resolved from their providers at each get.
 * Construction records references only.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.CarOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CarOrderModelFactory implements Factory<CarOrderModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    public CarOrderModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    /**
     * Static equivalent of the constructor returning the Factory type.
     */
    public static Factory<CarOrderModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                            Provider<CompositeDisposable> disposables)
    {
        return new CarOrderModelFactory(module, repository, disposables);
    }


    @Override
    public CarOrderModel get() {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead of handing null to the caller.
        return Preconditions.checkNotNull(module.obtainCarOrderModel(repository.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
