/*
 * Dagger factory for AnalysisViewModel: get asks both providers for a value on every call and
 * forwards them to ServiceViewModelModule.provideAnalysisViewModel. The module resolves the
 * instance through its owner's ViewModelStore, so repeated calls against the same owner yield the
 * stored object.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.AnalysisViewModel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProvideAnalysisViewModelFactory implements Factory<AnalysisViewModel> {
    private final ServiceViewModelModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ProvideAnalysisViewModelFactory(ServiceViewModelModule module, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {

        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;


    }

    @Override
    public AnalysisViewModel get() {
        // A null result from the module becomes a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(module.provideAnalysisViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnalysisViewModel> create(ServiceViewModelModule module, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {

        return new ProvideAnalysisViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);


    }

    /**
     * Bypasses the providers and the null check; the caller supplies the DataManager and
     * CompositeDisposable itself.
     */
    public static AnalysisViewModel proxyProvideAnalysisViewModel(ServiceViewModelModule instance, DataManager dataManager, CompositeDisposable compositeDisposable) {
        return instance.provideAnalysisViewModel(dataManager, compositeDisposable);
    }
}
