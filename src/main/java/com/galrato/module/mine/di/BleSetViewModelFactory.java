/*
 * Supplies BleSetViewModel instances for Dagger by forwarding five dependencies to
 * MineViewModelModule. Construction through the constructor or create just records the module and
 * the providers. Each get() then asks the DataManager, BluetoothConnectManager,
 * NettyServiceManager, CompositeDisposable and Gson providers once, in that order, and gives their
 * values to provideBleSetViewModel.
 */
package com.galrato.module.mine.di;

import com.google.gson.Gson;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.module.mine.viewmodel.BleSetViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BleSetViewModelFactory implements Factory<BleSetViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  /**
   * Holds a NettyServiceManager provider; its value fills the third argument of the module method.
   */
  private final Provider<NettyServiceManager> nettyConnectManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Gson provider whose value is the last argument passed to the module.
   */
  private final Provider<Gson> gsonProvider;

  public BleSetViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<NettyServiceManager> nettyConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;
    this.nettyConnectManagerProvider = nettyConnectManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BleSetViewModel get() {
    // Arguments are evaluated left to right, so the five providers run in field order before the
    // module is called. Nothing is kept between calls, so each get() reaches the module anew. A
    // null from the module ends in a NullPointerException with the given message rather than a
    // null result.
    return Preconditions.checkNotNull(
        module.provideBleSetViewModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), nettyConnectManagerProvider.get(), compositeDisposableProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It validates nothing, so a null provider shows up only
   * when get() calls it.
   */
  public static Factory<BleSetViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<NettyServiceManager> nettyConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider) {
    return new BleSetViewModelFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, nettyConnectManagerProvider, compositeDisposableProvider, gsonProvider);
  }

  /**
   * Calls the module directly with ready-made values, skipping both the providers and the null
   * check that get() applies.
   */
  public static BleSetViewModel provideBleSetViewModel(MineViewModelModule instance,
      DataManager dataManager, BluetoothConnectManager bluetoothConnectManager,
      NettyServiceManager nettyConnectManager, CompositeDisposable compositeDisposable,
      Gson gson) {
    return instance.provideBleSetViewModel(dataManager, bluetoothConnectManager, nettyConnectManager, compositeDisposable, gson);
  }
}
