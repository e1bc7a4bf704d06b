/*
 * Produces CompositeDisposable instances for Dagger by calling
 * SettingsViewModelModule.provideCompositeDisposable on the stored module, with no other
 * dependencies.
 */
package com.galrato.module.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SettingsViewModelModule module;

  public CompositeDisposableFactory(SettingsViewModelModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Invokes the module on every request. A null return throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(SettingsViewModelModule module) {
    return new CompositeDisposableFactory(module);
  }

  /**
   * Proxies {@link SettingsViewModelModule#provideCompositeDisposable()}.
   */
  public static CompositeDisposable proxyProvideCompositeDisposable(
      SettingsViewModelModule instance) {
    // Returns the module's result directly, without the null check in get().
    return instance.provideCompositeDisposable();
  }
}
