/*
 * Creates MapViewModel on demand by reading a DataManager and a CompositeDisposable from their
 * providers and passing both to MapModule. Each get call reads the providers afresh and rejects a
 * null result with NullPointerException; the static proxy reaches the module directly without that
 * check.
 */
package com.galrato.module.map.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.map.viewmodel.MapViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MapViewModelFactory implements Factory<MapViewModel> {
  private final MapModule mModule;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public MapViewModelFactory(MapModule module, Provider<DataManager> mDataManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mModule = module;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public MapViewModel get() {
    // The DataManager provider is read before the CompositeDisposable provider, then the module
    // picks between a stored or new view model.
    return Preconditions.checkNotNull(mModule.provideMapViewModel(mDataManagerProvider.get(), mCompositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapViewModel> create(MapModule module,
      Provider<DataManager> mDataManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Only stores the module and providers; no dependency is fetched until get.
    return new MapViewModelFactory(module, mDataManagerProvider, mCompositeDisposableProvider);
  }

  /**
   * Proxies {@link MapModule#provideMapViewModel(DataManager,CompositeDisposable)}.
   */
  public static MapViewModel provideMapViewModel(MapModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    // Unlike get, a null from the module is returned as is.
    return instance.provideMapViewModel(dataManager, compositeDisposable);
  }
}
