/*
 * Dagger factory that exposes AppDataSourceImpl as AppDataSource. get draws the implementation
 * from its provider and routes it through AppModule.provideDbHelper, which returns it as is, then
 * throws if the result is null. The static provideDbHelper is the same routing for a caller that
 * already holds an implementation, without the null check.
 */
package di.module;

import com.galrato.basemodule.data.db.AppDataSource;
import com.galrato.basemodule.data.db.AppDataSourceImpl;

import javax.inject.Provider;

public final class DbHelperFactory implements dagger.internal.Factory<AppDataSource> {
  private final AppModule module;

  private final Provider<AppDataSourceImpl> dbHelperProvider;

  public DbHelperFactory(AppModule module, Provider<AppDataSourceImpl> appDbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = appDbHelperProvider;
  }

  public static dagger.internal.Factory<AppDataSource> create(AppModule module,
      Provider<AppDataSourceImpl> appDbHelperProvider) {
    return new DbHelperFactory(module, appDbHelperProvider);
  }

  public static AppDataSource provideDbHelper(AppModule instance, AppDataSourceImpl appDbHelper) {
    return instance.provideDbHelper(appDbHelper);
  }

  @Override
  public AppDataSource get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideDbHelper(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
