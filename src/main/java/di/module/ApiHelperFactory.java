/*
 * Dagger factory that supplies the RemoteApi binding. get pulls a NetworkDataSourceImpl from its
 * provider, hands it to AppModule.provideApiHelper, and rejects a null result through Dagger's
 * precondition check. The static provideApiHelper makes the same module call without a provider or
 * a null check, and create only wraps the constructor.
 */
package di.module;

import com.galrato.basemodule.data.network.NetworkDataSourceImpl;
import com.galrato.basemodule.data.network.RemoteApi;

import javax.inject.Provider;

public final class ApiHelperFactory implements dagger.internal.Factory<RemoteApi> {
  private final AppModule module;

  private final Provider<NetworkDataSourceImpl> apiHelperProvider;

  public ApiHelperFactory(AppModule module,
      Provider<NetworkDataSourceImpl> appApiHelperProvider) {
    this.module = module;
    this.apiHelperProvider = appApiHelperProvider;
  }

  public static dagger.internal.Factory<RemoteApi> create(AppModule module,
      Provider<NetworkDataSourceImpl> appApiHelperProvider) {
    return new ApiHelperFactory(module, appApiHelperProvider);
  }

  public static RemoteApi provideApiHelper(AppModule instance,
      NetworkDataSourceImpl appApiHelper) {
    return instance.provideApiHelper(appApiHelper);
  }

  @Override
  public RemoteApi get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideApiHelper(apiHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
