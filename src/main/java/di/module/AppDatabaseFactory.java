/*
 * Dagger factory for AppDatabase. get obtains a Context from its provider and passes it to
 * AppModule.provideAppDatabase, which builds the database; a null result fails the not-null
 * precondition. Each get call invokes the module method again, and this factory keeps no instance
 * of its own.
 */
package di.module;

import android.content.Context;

import com.galrato.basemodule.data.db.AppDatabase;

import javax.inject.Provider;

public final class AppDatabaseFactory implements dagger.internal.Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static dagger.internal.Factory<AppDatabase> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(AppModule instance, Context context) {
    return instance.provideAppDatabase(context);
  }

  @Override
  public AppDatabase get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideAppDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
