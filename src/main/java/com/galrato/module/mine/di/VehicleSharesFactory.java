/*
 * Produces VehicleSharesViewModel objects by resolving three providers (data manager, Bluetooth
 * connection manager and composite disposable) and handing the values to
 * MineViewModelModule.provideVehicleSharesViewModel. Building the factory through create or the
 * constructor only captures the module and the providers. The work happens in get, which repeats
 * it on each call, while the static provideVehicleSharesViewModel takes ready values.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.viewmodel.VehicleSharesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VehicleSharesFactory implements Factory<VehicleSharesViewModel> {
  /**
   * The module holds the construction logic, and this class only forwards to it.
   */
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public VehicleSharesFactory(
      MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.module = module;  
    this.dataManagerProvider = dataManagerProvider;  
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;  
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static Factory<VehicleSharesViewModel> create(
      MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new VehicleSharesFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the same module method as get, with the arguments supplied directly and no null check on
   * the result.
   */
  public static VehicleSharesViewModel provideVehicleSharesViewModel(
      MineViewModelModule instance,
      DataManager dataManager,
      BluetoothConnectManager bluetoothConnectManager,
      CompositeDisposable compositeDisposable) {  
    return instance.provideVehicleSharesViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
  }

  @Override
  public VehicleSharesViewModel get() {  
    // A module that returns null here triggers a NullPointerException with the message shown, so
    // any caller of get can rely on a non-null view model.
    return Preconditions.checkNotNull(module.provideVehicleSharesViewModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
