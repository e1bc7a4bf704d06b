/*
 * Creates MapFavoritesViewModel on demand by pulling a DataManager and a CompositeDisposable from
 * their providers and passing them to MapModule's provide method. The providers are read again on
 * every get, so each call may receive new dependencies; the module decides whether an existing
 * view model is reused.
 */
package com.galrato.module.map.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.map.viewmodel.MapFavoritesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MapFavoritesViewModelFactory implements Factory<MapFavoritesViewModel> {
  private final MapModule mModule;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public MapFavoritesViewModelFactory(MapModule module,
      Provider<DataManager> mDataManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mModule = module;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public MapFavoritesViewModel get() {
    // Fetches both dependencies before calling the module; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(mModule.provideMapFavoritesViewModel(mDataManagerProvider.get(), mCompositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapFavoritesViewModel> create(MapModule module,
      Provider<DataManager> mDataManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Stores the providers without reading them, so nothing is built until get is called.
    return new MapFavoritesViewModelFactory(module, mDataManagerProvider, mCompositeDisposableProvider);
  }

  /**
   * Proxies {@link MapModule#provideMapFavoritesViewModel(DataManager,CompositeDisposable)}.
   */
  public static MapFavoritesViewModel provideMapFavoritesViewModel(MapModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    // Calls the module with ready-made arguments and skips the null check done in get.
    return instance.provideMapFavoritesViewModel(dataManager, compositeDisposable);
  }
}
