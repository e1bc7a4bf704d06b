/*
 * Dagger factory whose get returns the Application held by AppModule, and fails the not-null
 * precondition if the module was built with null. The static provideApplication makes the same
 * call without that check.
 */
package di.module;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static dagger.internal.Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    return instance.provideApplication();
  }

  @Override
  public Application get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
