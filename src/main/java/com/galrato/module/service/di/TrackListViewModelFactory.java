/*
 * Supplies TrackListViewModel instances to Dagger by calling
 * ServiceViewModelModule.provideTrackListViewModel with values taken from the stored DataManager
 * and CompositeDisposable providers. Nothing is resolved at construction; the work happens in
 * get(). create only wraps the constructor, and the static proxy lets a caller that already holds
 * the arguments call the module method directly.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.TrackListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TrackListViewModelFactory implements Factory<TrackListViewModel>
{
    private final ServiceViewModelModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public TrackListViewModelFactory (ServiceViewModelModule module,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider)
    {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static Factory<TrackListViewModel> create (ServiceViewModelModule module,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider)
    {
        return new TrackListViewModelFactory(module, dataManagerProvider,
                compositeDisposableProvider);
    }

    /** Proxies {@link ServiceViewModelModule#provideTrackListViewModel(DataManager, CompositeDisposable)}. */
    public static TrackListViewModel proxyProvideTrackListViewModel (ServiceViewModelModule instance,
            DataManager dataManager, CompositeDisposable compositeDisposable)
    {
        // The proxy applies no null check, so a null from the module reaches the caller unchanged.
        return instance.provideTrackListViewModel(dataManager, compositeDisposable);
    }

    @Override
    public TrackListViewModel get()
    {
        // Both providers are queried on every call, and their scoping decides whether the objects
        // are shared. A null result becomes a NullPointerException with this message rather than
        // an unset view model.
        return Preconditions.checkNotNull(
                module.provideTrackListViewModel(dataManagerProvider.get(),
                        compositeDisposableProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
