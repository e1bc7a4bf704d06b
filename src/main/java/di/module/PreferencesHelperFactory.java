/*
 * Dagger factory for PreferenceStore. get obtains a PreferenceStoreImpl from its provider and
 * passes it through AppModule.providePreferencesHelper, which returns it unchanged as the
 * interface type; get then enforces the not-null rule. The static providePreferencesHelper makes
 * the module call directly for callers that already have an implementation, and skips the null
 * check.
 */
package di.module;

import com.galrato.basemodule.data.preference.PreferenceStore;

import app.preference.PreferenceStoreImpl;

import javax.inject.Provider;

public final class PreferencesHelperFactory implements dagger.internal.Factory<PreferenceStore> {
  private final AppModule module;

  private final Provider<PreferenceStoreImpl> preferencesHelperProvider;

  public PreferencesHelperFactory(AppModule module,
      Provider<PreferenceStoreImpl> appPreferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = appPreferencesHelperProvider;
  }

  public static dagger.internal.Factory<PreferenceStore> create(AppModule module,
      Provider<PreferenceStoreImpl> appPreferencesHelperProvider) {
    return new PreferencesHelperFactory(module, appPreferencesHelperProvider);
  }

  public static PreferenceStore providePreferencesHelper(AppModule instance,
      PreferenceStoreImpl appPreferencesHelper) {
    return instance.providePreferencesHelper(appPreferencesHelper);
  }

  @Override
  public PreferenceStore get() {
    return dagger.internal.Preconditions.checkNotNull(module.providePreferencesHelper(preferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
