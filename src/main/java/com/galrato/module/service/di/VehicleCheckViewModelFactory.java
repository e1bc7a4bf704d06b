/*
 * Supplies VehicleCheckViewModel instances to Dagger by resolving a DataManager, a
 * CompositeDisposable and a Gson from their Providers and handing all three to
 * ServiceViewModelModule.provideVehicleCheckViewModel. Unlike the OTA factories, this one takes no
 * NettyServiceManager. The providers are only stored at construction. They are read on every get()
 * call, so each request reaches the module again.
 */
package com.galrato.module.service.di;

import com.google.gson.Gson;
import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.VehicleCheckViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VehicleCheckViewModelFactory implements Factory<VehicleCheckViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  public VehicleCheckViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The arguments are evaluated left to right, DataManager first and Gson last. If the module
   * returns null, checkNotNull throws NullPointerException with the quoted message instead of
   * returning null.
   */
  @Override
  public VehicleCheckViewModel get() {
    return Preconditions.checkNotNull(
        module.provideVehicleCheckViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleCheckViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Gson> gsonProvider) {
    return new VehicleCheckViewModelFactory(module, dataManagerProvider, compositeDisposableProvider, gsonProvider);
  }

  /**
   * Direct module call with ready-made dependencies; it skips both the provider lookups and the
   * null check done in get().
   */
  public static VehicleCheckViewModel provideVehicleCheckViewModel(
      ServiceViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable, Gson gson) {
    return instance.provideVehicleCheckViewModel(dataManager, compositeDisposable, gson);
  }
}
