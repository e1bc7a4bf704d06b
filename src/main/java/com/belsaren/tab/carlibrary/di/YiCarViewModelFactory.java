/*
 * Produces YiCarViewModel by delegating to obtainYiCarViewModel on the held module, passing a data
 * manager and a CompositeDisposable fetched from their providers whenever get runs. The
 * constructor and create only keep references.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.YiCarViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class YiCarViewModelFactory implements Factory<YiCarViewModel> {

    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    public YiCarViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                 Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    /**
     * Static equivalent of the constructor, typed as Factory.
     */
    public static Factory<YiCarViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                             Provider<CompositeDisposable> disposables)
    {
        return new YiCarViewModelFactory(module, repository, disposables);
    }


    @Override
    public YiCarViewModel get() {
        // A null module result causes NullPointerException with the message instead of a null
        // return.
        return Preconditions.checkNotNull(module.obtainYiCarViewModel(repository.get(), disposables.get()), "Cannot return " +
                "null from a non-@Nullable @Provides method");
    }
}
