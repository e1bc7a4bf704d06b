/*
 * Dagger factory for AppDataSourceImpl: each get() call takes an AppDatabase from the provider and
 * builds a new instance, and create() wraps a provider into such a factory.
 */
package com.galrato.basemodule.data.db;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppDataSourceFactory implements Factory<AppDataSourceImpl> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDataSourceFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AppDataSourceImpl get() {
    return new AppDataSourceImpl(appDatabaseProvider.get());
  }

  public static Factory<AppDataSourceImpl> create(Provider<AppDatabase> appDatabaseProvider) {
    return new AppDataSourceFactory(appDatabaseProvider);
  }
}
