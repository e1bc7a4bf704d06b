/*
 * Dagger factory for TrackPageViewModel that delegates to
 * ServiceViewModelModule.provideTrackPageViewModel with a DataManager and a CompositeDisposable
 * taken from its providers at each get. Those arguments matter only when the owner's
 * ViewModelStore has no TrackPageViewModel yet, because the module otherwise returns the stored
 * one.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.TrackPageViewModel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProvideTrackPageViewModelFactory implements Factory<TrackPageViewModel> {
    private final ServiceViewModelModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ProvideTrackPageViewModelFactory(ServiceViewModelModule module, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {

        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;


    }

    @Override
    public TrackPageViewModel get() {
        // The providers are queried before the module call, and the result is checked for null,
        // failing with this message.
        return Preconditions.checkNotNull(module.provideTrackPageViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TrackPageViewModel> create(ServiceViewModelModule module, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {

        return new ProvideTrackPageViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);


    }

    /**
     * Direct module call with caller-supplied values; no provider lookup and no null check.
     */
    public static TrackPageViewModel proxyProvideTrackPageViewModel(ServiceViewModelModule instance, DataManager dataManager, CompositeDisposable compositeDisposable) {
        return instance.provideTrackPageViewModel(dataManager, compositeDisposable);
    }
}
