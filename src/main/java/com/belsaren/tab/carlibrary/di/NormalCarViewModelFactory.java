/*
 * Supplies NormalCarViewModel by calling obtainNormalCarViewModel on the stored module with the
 * data manager and CompositeDisposable currently given by their providers. The providers are
 * consulted on each get, never at construction.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.NormalCarViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NormalCarViewModelFactory implements Factory<NormalCarViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    /**
     * Keeps the arguments unchecked; a null provider fails with NullPointerException only inside
     * get.
     */
    public NormalCarViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                     Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    public static Factory<NormalCarViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                                 Provider<CompositeDisposable> disposables)
    {
        return new NormalCarViewModelFactory(module, repository, disposables);
    }


    @Override
    public NormalCarViewModel get() {
        // A null result becomes NullPointerException with the message.
        return Preconditions.checkNotNull(module.obtainNormalCarViewModel(repository.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
