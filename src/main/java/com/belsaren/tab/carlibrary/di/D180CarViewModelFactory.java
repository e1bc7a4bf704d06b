/*
 * Creates D180CarViewModel via obtainD180CarViewModel on the held module, passing a data manager
 * and a CompositeDisposable fetched from their providers at each get call. The constructor and
 * create merely record references.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.D180CarViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class D180CarViewModelFactory implements Factory<D180CarViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    public D180CarViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                   Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    /**
     * Same as calling the constructor, returned as the Factory interface.
     */
    public static Factory<D180CarViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                               Provider<CompositeDisposable> disposables)
    {
        return new D180CarViewModelFactory(module, repository, disposables);
    }


    @Override
    public D180CarViewModel get() {
        // If the module gives back null, NullPointerException with this message is thrown instead.
        return Preconditions.checkNotNull(module.obtainD180CarViewModel(repository.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
