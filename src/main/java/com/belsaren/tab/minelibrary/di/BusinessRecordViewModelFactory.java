/*
 * Creates BusinessRecordViewModel objects for Dagger through
 * MineViewModelProvider.obtainBusinessRecordViewModel, feeding it a DataManager and a
 * CompositeDisposable taken from providers that were stored at construction. The fields are final,
 * so one factory keeps the same module and providers for its whole life.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.BusinessRecordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BusinessRecordViewModelFactory implements Factory<BusinessRecordViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BusinessRecordViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Fresh provider lookups happen on every call, and this class keeps no earlier result. If the
   * module method gives null, checkNotNull throws NullPointerException with the text below.
   */
  @Override
  public BusinessRecordViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainBusinessRecordViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shortcut for the constructor that exposes only Factory.
   */
  public static Factory<BusinessRecordViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BusinessRecordViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
