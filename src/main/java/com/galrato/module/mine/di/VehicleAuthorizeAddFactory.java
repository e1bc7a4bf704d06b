/*
 * Supplies VehicleAuthorizeAddModel instances through
 * MineViewModelModule.provideVehicleAuthorizeAddModel, feeding it a DataManager, a
 * BluetoothConnectManager and a CompositeDisposable. The providers are kept from construction and
 * only read inside get, so each request gets whatever the providers return at that moment. The
 * static provideVehicleAuthorizeAddModel skips the providers when the caller already has the
 * values in hand.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VehicleAuthorizeAddFactory implements Factory<VehicleAuthorizeAddModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public VehicleAuthorizeAddFactory(
      MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.module = module;  
    this.dataManagerProvider = dataManagerProvider;  
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;  
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It returns the Factory interface, so callers
   * depend only on get.
   */
  public static Factory<VehicleAuthorizeAddModel> create(
      MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new VehicleAuthorizeAddFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, compositeDisposableProvider);
  }

  public static VehicleAuthorizeAddModel provideVehicleAuthorizeAddModel(
      MineViewModelModule instance,
      DataManager dataManager,
      BluetoothConnectManager bluetoothConnectManager,
      CompositeDisposable compositeDisposable) {  
    // Unlike get, this path returns the module's result without a null check, so a null passes
    // through to the caller.
    return instance.provideVehicleAuthorizeAddModel(dataManager, bluetoothConnectManager, compositeDisposable);
  }

  @Override
  public VehicleAuthorizeAddModel get() {  
    // The providers are resolved in argument order on each call. A null module result becomes a
    // NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(module.provideVehicleAuthorizeAddModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
