/*
 * Supplies a CompositeDisposable for Dagger by delegating to
 * MineViewModelModule.provideCompositeDisposable, the same type the view-model factories in this
 * package take through a provider.
 */
package com.galrato.module.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MineViewModelModule module;

  public CompositeDisposableFactory(MineViewModelModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // The module is called on every get() with nothing cached here. A null from it raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(MineViewModelModule module) {
    return new CompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(MineViewModelModule instance) {
    return instance.provideCompositeDisposable();
  }
}
