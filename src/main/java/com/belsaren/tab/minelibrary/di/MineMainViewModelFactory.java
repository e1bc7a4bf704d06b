/*
 * Produces MineMainViewModel objects for Dagger, the only factory here that also needs a
 * BluetoothConnectManager. Each get() reads a DataManager, a BluetoothConnectManager and a
 * CompositeDisposable from the three stored providers and passes them to
 * MineViewModelProvider.obtainMineMainViewModel. The constructor only keeps the module and
 * providers.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.belsaren.tab.minelibrary.model.MineMainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MineMainViewModelFactory implements Factory<MineMainViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Extra dependency compared with the other factories. It must be passed to both the constructor
   * and create(), in second position after the DataManager provider.
   */
  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MineMainViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers run in the order DataManager,
   * BluetoothConnectManager, CompositeDisposable, on every call, without caching. A null from the
   * module throws NullPointerException with this message.
   */
  @Override
  public MineMainViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainMineMainViewModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order matches the constructor, so the Bluetooth provider goes third here.
   */
  public static Factory<MineMainViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MineMainViewModelFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, compositeDisposableProvider);
  }
}
