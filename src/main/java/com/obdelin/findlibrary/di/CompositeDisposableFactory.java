/*
 * Supplies a CompositeDisposable, the type the view-model factories here take through a provider,
 * by delegating each get() to FindViewModelModule.provideCompositeDisposable and throwing a
 * NullPointerException if that returns null.
 */
package com.obdelin.findlibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final FindViewModelModule module;

  public CompositeDisposableFactory(FindViewModelModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain constructor wrapper with no caching.
   */
  public static Factory<CompositeDisposable> create(FindViewModelModule module) {
    return new CompositeDisposableFactory(module);
  }
}
