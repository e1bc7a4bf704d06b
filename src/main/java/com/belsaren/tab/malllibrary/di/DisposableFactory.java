/*
 * Wraps MallModule.provideDisposable() as a Factory of CompositeDisposable, so code that takes a
 * Provider can get a disposable from the module.
 */
package com.belsaren.tab.malllibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class DisposableFactory implements Factory<CompositeDisposable> {
  private final MallModule module;

  public DisposableFactory(MallModule module) {
    this.module = module;
  }

  public static Factory<CompositeDisposable> create(MallModule module) {
    return new DisposableFactory(module);
  }

  /**
   * Asks the module again on every call and throws NullPointerException if it returns null.
   */
  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.provideDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
