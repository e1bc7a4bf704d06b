/*
 * Creates FindMainViewModel2 instances for injection: get() draws a DataManager and a
 * CompositeDisposable from the two providers and passes them to
 * FindViewModelModule.provideFindMainViewModel2.
 */
package com.obdelin.findlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.obdelin.findlibrary.model.FindMainViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FindMainViewModel2Factory implements Factory<FindMainViewModel2> {
  private final FindViewModelModule module;

  private final Provider<DataManager> dataProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public FindMainViewModel2Factory(
      FindViewModelModule module,
      Provider<DataManager> dataProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public FindMainViewModel2 get() {
    // Both providers are queried on each call, so each view model gets whatever they yield at that
    // moment; a null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideFindMainViewModel2(dataProvider.get(), disposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor; nothing is cached between get() calls.
   */
  public static Factory<FindMainViewModel2> create(
      FindViewModelModule module,
      Provider<DataManager> dataProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new FindMainViewModel2Factory(module, dataProvider, disposableProvider);
  }
}
