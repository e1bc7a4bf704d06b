/*
 * Provides QrLoginViewModel by forwarding a data manager and a CompositeDisposable to
 * obtainQrLoginViewModel on the stored module. Both are resolved from their providers during get,
 * and nothing is resolved at construction.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.QrLoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class QrLoginViewModelFactory implements Factory<QrLoginViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    public QrLoginViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                   Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    /**
     * Static form of the constructor returning the Factory interface.
     */
    public static Factory<QrLoginViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                               Provider<CompositeDisposable> disposables)
    {
        return new QrLoginViewModelFactory(module, repository, disposables);
    }


    @Override
    public QrLoginViewModel get() {
        // A null view model from the module is turned into NullPointerException with the message.
        return Preconditions.checkNotNull(module.obtainQrLoginViewModel(repository.get(), disposables.get()), "Cannot return" +
                " null from a non-@Nullable @Provides method");
    }
}
