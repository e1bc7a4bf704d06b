/*
 * Dagger factory for the Context binding. get returns AppModule.provideContext, which is the
 * Application object, after a not-null check. The static provideContext skips that check.
 */
package di.module;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  public static dagger.internal.Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return instance.provideContext();
  }

  @Override
  public Context get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
