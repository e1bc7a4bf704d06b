/*
 * Creates MovableFragmentModel objects for injection by combining a DataManager and a
 * CompositeDisposable from its providers in FindViewModelModule.provideMovableFragmentModel.
 */
package com.obdelin.findlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.obdelin.findlibrary.model.MovableFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MovableFragmentModelFactory implements Factory<MovableFragmentModel> {
  private final FindViewModelModule module;

  private final Provider<DataManager> dataProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public MovableFragmentModelFactory(
      FindViewModelModule module,
      Provider<DataManager> dataProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public MovableFragmentModel get() {
    // Each call reads both providers anew; should the module return null,
    // Preconditions.checkNotNull throws a NullPointerException with this text rather than passing
    // null on.
    return Preconditions.checkNotNull(
        module.provideMovableFragmentModel(dataProvider.get(), disposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; with no instance kept, every get() on the result calls the
   * module again.
   */
  public static Factory<MovableFragmentModel> create(
      FindViewModelModule module,
      Provider<DataManager> dataProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new MovableFragmentModelFactory(module, dataProvider, disposableProvider);
  }
}
