/*
 * Dagger factory that produces an AddFenceViewModel by delegating to
 * ServiceViewModelModule.provideAddFenceViewModel. On each call, get pulls a DataManager and a
 * CompositeDisposable from the stored providers and hands them to the module. The module returns
 * the instance already held in its owner's ViewModelStore, or builds one.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProvideAddFenceViewModelFactory implements Factory<AddFenceViewModel> {
    private final ServiceViewModelModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ProvideAddFenceViewModelFactory(ServiceViewModelModule module, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {

        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;


    }

    @Override
    public AddFenceViewModel get() {
        // checkNotNull throws a NullPointerException carrying this message if the module ever
        // returns null, so callers of get never receive null.
        return Preconditions.checkNotNull(module.provideAddFenceViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddFenceViewModel> create(ServiceViewModelModule module, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {

        return new ProvideAddFenceViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);


    }

    /**
     * Calls the module directly with ready values, skipping both the providers and the null check
     * that get applies.
     */
    public static AddFenceViewModel proxyProvideAddFenceViewModel(ServiceViewModelModule instance, DataManager dataManager, CompositeDisposable compositeDisposable) {
        return instance.provideAddFenceViewModel(dataManager, compositeDisposable);
    }
}
