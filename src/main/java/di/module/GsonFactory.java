/*
 * Dagger factory whose get returns AppModule.provideGson after a not-null check. That module
 * method builds a new Gson on each call, so this factory yields a fresh instance every time it is
 * asked.
 */
package di.module;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  public static dagger.internal.Factory<Gson> create(AppModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(AppModule instance) {
    return instance.provideGson();
  }

  @Override
  public Gson get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
