/*
 * Supplies AppDataManager instances through the Factory interface. The three Providers are stored
 * at construction and are only asked for their values inside get, when the manager is built from
 * them.
 */
package com.galrato.basemodule.data;

import com.galrato.basemodule.data.db.AppDataSource;
import com.galrato.basemodule.data.network.RemoteApi;
import com.galrato.basemodule.data.preference.PreferenceStore;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds the AppDataManager of the application graph from the database, preference and remote
 * API that the graph holds (as the other factories beside it do).
 */
public final class AppDataManagerFactory implements Factory<AppDataManager> {
  private final Provider<AppDataSource> dbHelperProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  public AppDataManagerFactory(Provider<AppDataSource> dbHelperProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<RemoteApi> remoteApiProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public AppDataManager get() {
    // Each call builds a new AppDataManager, passing the database, preference and remote API
    // values in that order. No instance is cached here, so any single-instance scope has to come
    // from the caller.
    return new AppDataManager(dbHelperProvider.get(), preferenceStoreProvider.get(), remoteApiProvider.get());
  }

  /**
   * Only wraps the constructor; no Provider is read until get.
   */
  public static Factory<AppDataManager> create(Provider<AppDataSource> dbHelperProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<RemoteApi> remoteApiProvider) {
    return new AppDataManagerFactory(dbHelperProvider, preferenceStoreProvider, remoteApiProvider);
  }
}
