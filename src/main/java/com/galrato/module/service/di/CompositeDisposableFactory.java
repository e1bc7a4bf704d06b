/*
 * Supplies CompositeDisposable instances to Dagger by calling
 * ServiceViewModelModule.provideCompositeDisposable on each get(). This class caches nothing, so
 * whether callers share one instance depends only on that module method.
 */
package com.galrato.module.service.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ServiceViewModelModule module;

  public CompositeDisposableFactory(ServiceViewModelModule module) {
    this.module = module;
  }

  /**
   * A null from the module makes checkNotNull throw NullPointerException with the given message.
   */
  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ServiceViewModelModule module) {
    return new CompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(
      ServiceViewModelModule instance) {
    return instance.provideCompositeDisposable();
  }
}
