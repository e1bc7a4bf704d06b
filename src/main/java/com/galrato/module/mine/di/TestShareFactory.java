/*
 * Builds a TestShareViewModel on demand by pulling a DataManager, a BluetoothConnectManager and a
 * CompositeDisposable from their providers and passing them to
 * MineViewModelModule.provideTestShareViewModel. The injector obtains an instance through create,
 * then calls get each time a view model is needed. The static provideTestShareViewModel makes the
 * same module call for callers that already hold the three dependencies.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.ui.vehicle.TestShareViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TestShareFactory implements Factory<TestShareViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Only stores the module and the providers. No dependency is resolved until get runs, so a
   * provider that fails surfaces then rather than here.
   */
  public TestShareFactory(
      MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.module = module;  
    this.dataManagerProvider = dataManagerProvider;  
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;  
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static Factory<TestShareViewModel> create(
      MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new TestShareFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, compositeDisposableProvider);
  }

  public static TestShareViewModel provideTestShareViewModel(
      MineViewModelModule instance,
      DataManager dataManager,
      BluetoothConnectManager bluetoothConnectManager,
      CompositeDisposable compositeDisposable) {  
    return instance.provideTestShareViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
  }

  @Override
  public TestShareViewModel get() {  
    // The three providers are asked in argument order on every call. A null result from the module
    // throws NullPointerException with the message shown instead of being handed on.
    return Preconditions.checkNotNull(module.provideTestShareViewModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
