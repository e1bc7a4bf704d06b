/*
 * Hands out FindQaViewModel objects: get() pulls a DataManager and a CompositeDisposable from its
 * providers and passes them to FindViewModelModule.provideFindQaViewModel.
 */
package com.obdelin.findlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.obdelin.findlibrary.model.FindQaViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FindQaViewModelFactory implements Factory<FindQaViewModel> {
  private final FindViewModelModule module;

  private final Provider<DataManager> dataProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public FindQaViewModelFactory(
      FindViewModelModule module,
      Provider<DataManager> dataProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public FindQaViewModel get() {
    // Providers are consulted on every call; if the module returns null, checkNotNull throws a
    // NullPointerException with this message instead.
    return Preconditions.checkNotNull(
        module.provideFindQaViewModel(dataProvider.get(), disposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; because no instance is kept, calling get() twice runs the module
   * method twice.
   */
  public static Factory<FindQaViewModel> create(
      FindViewModelModule module,
      Provider<DataManager> dataProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new FindQaViewModelFactory(module, dataProvider, disposableProvider);
  }
}
