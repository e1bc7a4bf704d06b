/*
 * Creates SetAddressViewModel on demand from a DataManager provider and a CompositeDisposable
 * provider through MapModule. Each get reads both providers again and throws NullPointerException
 * if the module returns null, while the static proxy forwards given arguments to the module
 * without checking the result.
 */
package com.galrato.module.map.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.map.viewmodel.SetAddressViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SetAddressViewModelFactory implements Factory<SetAddressViewModel> {
  private final MapModule mModule;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public SetAddressViewModelFactory(MapModule module, Provider<DataManager> mDataManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mModule = module;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public SetAddressViewModel get() {
    // Both providers are read on every call, even when the owner's store already holds a
    // SetAddressViewModel and the values go unused.
    return Preconditions.checkNotNull(mModule.provideSetAddressViewModel(mDataManagerProvider.get(), mCompositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetAddressViewModel> create(MapModule module,
      Provider<DataManager> mDataManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Holding the providers rather than their values defers building dependencies until get runs.
    return new SetAddressViewModelFactory(module, mDataManagerProvider, mCompositeDisposableProvider);
  }

  /**
   * Proxies {@link MapModule#provideSetAddressViewModel(DataManager,CompositeDisposable)}.
   */
  public static SetAddressViewModel provideSetAddressViewModel(MapModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    // Returns whatever the module yields, null included.
    return instance.provideSetAddressViewModel(dataManager, compositeDisposable);
  }
}
