/*
 * Builds MyVehicleViewModel instances for Dagger from three dependencies given to
 * MineViewModelModule. The constructor and create just keep the module and the providers. On each
 * get(), a DataManager, a BluetoothConnectManager and a CompositeDisposable are resolved and
 * passed to provideMyVehicleViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyVehicleViewModelFactory implements Factory<MyVehicleViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Source of the BluetoothConnectManager that fills the module method's second argument.
   */
  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyVehicleViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyVehicleViewModel get() {
    // The three provider calls are evaluated left to right before the module runs, and each get()
    // calls the module again with no cached instance. A null result becomes a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideMyVehicleViewModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor. It checks no provider, so a null one fails only once get()
   * uses it.
   */
  public static Factory<MyVehicleViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyVehicleViewModelFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, compositeDisposableProvider);
  }

  /**
   * Forwards caller-supplied values to the module and returns its result without the null check in
   * get().
   */
  public static MyVehicleViewModel provideMyVehicleViewModel(MineViewModelModule instance,
      DataManager dataManager, BluetoothConnectManager bluetoothConnectManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideMyVehicleViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
  }
}
