/*
 * Yields PreviewCarOrderViewModel via obtainPreviewCarOrderViewModel on the held module, supplying
 * a data manager and a CompositeDisposable taken from their providers at the time get is called.
 * The constructor and create only record references, so each get repeats both lookups.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.PreviewCarOrderViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PreviewCarOrderViewModelFactory implements Factory<PreviewCarOrderViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    public PreviewCarOrderViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                           Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    public static Factory<PreviewCarOrderViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                                       Provider<CompositeDisposable> disposables)
    {
        return new PreviewCarOrderViewModelFactory(module, repository, disposables);
    }


    @Override
    public PreviewCarOrderViewModel get() {
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(module.obtainPreviewCarOrderViewModel(repository.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
