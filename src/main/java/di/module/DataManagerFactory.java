/*
 * Dagger factory for DataManager. get takes an AppDataManager from its provider and returns it
 * through AppModule.provideDataManager, which passes it back typed as the interface, then applies
 * the not-null precondition. The static provideDataManager performs the same delegation without
 * the provider and without the check. The factory caches nothing, so each get calls the provider
 * again.
 */
package di.module;

import com.galrato.basemodule.data.AppDataManager;
import com.galrato.basemodule.data.DataManager;

import javax.inject.Provider;

public final class DataManagerFactory implements dagger.internal.Factory<DataManager> {
  private final AppModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public DataManagerFactory(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  public static dagger.internal.Factory<DataManager> create(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    return new DataManagerFactory(module, appDataManagerProvider);
  }

  public static DataManager provideDataManager(AppModule instance,
      AppDataManager appDataManager) {
    return instance.provideDataManager(appDataManager);
  }

  @Override
  public DataManager get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideDataManager(appDataManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
