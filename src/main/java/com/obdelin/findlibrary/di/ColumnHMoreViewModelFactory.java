/*
 * Produces a ColumnHMoreViewModel for Dagger each time get() is called, by taking one DataManager
 * and one CompositeDisposable from its providers and handing both to
 * FindViewModelModule.provideColumnHMoreViewModel.
 */
package com.obdelin.findlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.obdelin.findlibrary.model.ColumnHMoreViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ColumnHMoreViewModelFactory implements Factory<ColumnHMoreViewModel> {
  private final FindViewModelModule module;

  private final Provider<DataManager> dataProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ColumnHMoreViewModelFactory(
      FindViewModelModule module,
      Provider<DataManager> dataProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ColumnHMoreViewModel get() {
    // Providers are read on every call, not stored at construction, and Preconditions.checkNotNull
    // throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideColumnHMoreViewModel(dataProvider.get(), disposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds no cache: each get() on the returned factory calls the module again and builds a new
   * view model.
   */
  public static Factory<ColumnHMoreViewModel> create(
      FindViewModelModule module,
      Provider<DataManager> dataProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ColumnHMoreViewModelFactory(module, dataProvider, disposableProvider);
  }
}
