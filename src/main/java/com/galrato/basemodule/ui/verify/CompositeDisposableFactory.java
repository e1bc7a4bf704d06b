/*
 * Dagger factory that hands out the CompositeDisposable from VerifyModule. get() asks the module
 * again on every request and throws NullPointerException with the given message if the module
 * returns null.
 */
package com.galrato.basemodule.ui.verify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final VerifyModule module;

  public CompositeDisposableFactory(VerifyModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create is equivalent to the constructor; the static proxy below calls the module directly and
   * skips the null check.
   */
  public static Factory<CompositeDisposable> create(VerifyModule module) {
    return new CompositeDisposableFactory(module);
  }

  /**
   * Proxies {@link VerifyModule#provideCompositeDisposable()}.
   */
  public static CompositeDisposable proxyProvideCompositeDisposable(VerifyModule instance) {
    return instance.provideCompositeDisposable();
  }
}
