/*
 * Builds AddBusinessOppViewModel objects for Dagger by passing a DataManager and a
 * CompositeDisposable, taken from the stored providers, to
 * MineViewModelProvider.obtainAddBusinessOppViewModel. The constructor only stores its three
 * references, and all the work happens in get().
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.AddBusinessOppViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddBusinessOppViewModelFactory implements Factory<AddBusinessOppViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddBusinessOppViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The providers are asked again on every call, DataManager first, and nothing is cached here. If
   * the module returns null, checkNotNull throws NullPointerException with this message.
   */
  @Override
  public AddBusinessOppViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainAddBusinessOppViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that hides the concrete class behind the Factory type.
   */
  public static Factory<AddBusinessOppViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddBusinessOppViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
