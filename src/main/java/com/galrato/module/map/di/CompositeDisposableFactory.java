/*
 * Supplies the map module's CompositeDisposable on request by asking MapModule for a new one on
 * every get call.
 */
package com.galrato.module.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MapModule mModule;

  public CompositeDisposableFactory(MapModule module) {
    this.mModule = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null from the module throws NullPointerException with this message instead of being handed
    // on.
    return Preconditions.checkNotNull(mModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(MapModule module) {
    return new CompositeDisposableFactory(module);
  }

  /**
   * Proxies {@link MapModule#provideCompositeDisposable()}.
   */
  public static CompositeDisposable provideCompositeDisposable(MapModule instance) {
    // Calls the module directly, with no null check.
    return instance.provideCompositeDisposable();
  }
}
