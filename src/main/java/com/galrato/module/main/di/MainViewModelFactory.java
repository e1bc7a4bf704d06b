/*
 * Supplies a MainViewModel by pulling five values from their providers: a data manager, a
 * CompositeDisposable, a PKI certificate manager, a Netty service manager and a Bluetooth connect
 * manager. All five go to MainModule.provideMainViewModel. This parallels
 * DaggerMainComponent.mainViewModel, which reads the same kinds of objects from the application
 * component directly. A null result throws a NullPointerException.
 */
package com.galrato.module.main.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.library.pki.PkiCertManager2;
import com.galrato.module.main.viewmodel.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
  /**
   * All six dependencies are fixed at construction. Only the values the providers hand out can
   * change between get calls.
   */
  private final MainModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PkiCertManager2> pkiManagerProvider;

  private final Provider<NettyServiceManager> nettyConnectManagerProvider;

  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  public MainViewModelFactory(
      MainModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PkiCertManager2> pkiManagerProvider,
      Provider<NettyServiceManager> nettyConnectManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.pkiManagerProvider = pkiManagerProvider;
    this.nettyConnectManagerProvider = nettyConnectManagerProvider;
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Every get asks all five providers and the module again. Whether the view model or its parts
    // are shared therefore depends on those providers and the module, not on this class.
    return Preconditions.checkNotNull(
        module.provideMainViewModel(
            dataManagerProvider.get(),
            compositeDisposableProvider.get(),
            pkiManagerProvider.get(),
            nettyConnectManagerProvider.get(),
            bluetoothConnectManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry that only calls the constructor. None of the six arguments is checked here, so a
   * null provider fails only when get is called.
   */
  public static Factory<MainViewModel> create(
      MainModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PkiCertManager2> pkiManagerProvider,
      Provider<NettyServiceManager> nettyConnectManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider) {
    return new MainViewModelFactory(
        module,
        dataManagerProvider,
        compositeDisposableProvider,
        pkiManagerProvider,
        nettyConnectManagerProvider,
        bluetoothConnectManagerProvider);
  }
}
