/*
 * Dagger factory that supplies a CompositeDisposable by calling the module's provideDisposable on
 * every get. It throws NullPointerException if that call returns null and keeps no instance
 * between calls.
 */
package com.belsaren.tab.partnerlibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PartnerViewModelModule module;

  public CompositeDisposableFactory(PartnerViewModelModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.provideDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(PartnerViewModelModule module) {
    return new CompositeDisposableFactory(module);
  }
}
