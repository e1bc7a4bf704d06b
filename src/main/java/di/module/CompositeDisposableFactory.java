/*
 * Dagger factory that delegates every get to ActivityInjectModule.provideCompositeDisposable and
 * rejects a null result. It asks the module again on each call and keeps no instance of its own.
 */
package di.module;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements dagger.internal.Factory<CompositeDisposable> {
  private final ActivityInjectModule module;

  public CompositeDisposableFactory(ActivityInjectModule module) {
    this.module = module;
  }

  public static dagger.internal.Factory<CompositeDisposable> create(ActivityInjectModule module) {
    return new CompositeDisposableFactory(module);
  }

  @Override
  public CompositeDisposable get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
