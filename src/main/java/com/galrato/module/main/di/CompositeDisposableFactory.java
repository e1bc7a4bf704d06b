/*
 * Supplies a CompositeDisposable by calling MainModule.provideCompositeDisposable on each get. A
 * null result throws a NullPointerException.
 */
package com.galrato.module.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MainModule module;

  public CompositeDisposableFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. The module is stored without a null check.
   */
  public static Factory<CompositeDisposable> create(MainModule module) {
    return new CompositeDisposableFactory(module);
  }
}
