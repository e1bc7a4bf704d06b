/*
 * Dagger factory that yields a CompositeDisposable from PostModule on each get. It has create as a
 * constructor shortcut and a proxy that calls the module without a check.
 */
package com.galrato.module.post.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class PostModuleCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PostModule module;

  public PostModuleCompositeDisposableFactory(PostModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(PostModule module) {
    return new PostModuleCompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeDisposable(PostModule instance) {
    return instance.provideCompositeDisposable();
  }
}
