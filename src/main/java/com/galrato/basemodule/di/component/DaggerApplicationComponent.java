/*
 * Application-scoped Dagger component that wires a graph of providers once in initialize and
 * serves each getter from them. Most providers are wrapped in DoubleCheck, which creates the
 * object lazily on the first get() and reuses it afterwards. The graph runs from the Context
 * through the database and data source, Gson, preferences and PKI manager into the API service,
 * remote API and AppDataManager. The Netty and Bluetooth managers are built on top of the
 * DataManager. The Builder requires an AppModule, which is also kept for the context and
 * application getters.
 */
package com.galrato.basemodule.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.AppDataManager;
import com.galrato.basemodule.data.AppDataManagerFactory;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.db.AppDataSource;
import com.galrato.basemodule.data.db.AppDataSourceFactory;
import com.galrato.basemodule.data.db.AppDataSourceImpl;
import com.galrato.basemodule.data.db.AppDatabase;
import com.galrato.basemodule.data.network.ApiManagerFactory;
import com.galrato.basemodule.data.network.NetworkDataSourceImpl;
import com.galrato.basemodule.data.network.RemoteApi;
import com.galrato.basemodule.data.network.api.ApiServiceProvider;
import com.galrato.basemodule.data.network.api.ApiServiceProvider_Factory;
import com.galrato.basemodule.data.preference.PreferenceStore;
import com.galrato.basemodule.data.preference.PreferencesFactory;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.bluetooth.BluetoothConnectManagerFactory;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.library.netty.NettyServiceManagerFactory;
import com.galrato.library.pki.PkiCertManager2;
import com.galrato.library.pki.PkiCertManagerFactory;

import app.preference.PreferenceStoreImpl;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import di.module.ApiHelperFactory;
import di.module.AppDatabaseFactory;
import di.module.AppModule;
import di.module.ApplicationFactory;
import di.module.ContextFactory;
import di.module.DataManagerFactory;
import di.module.DbHelperFactory;
import di.module.GsonFactory;
import di.module.PreferencesHelperFactory;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept so getContext and getApplication can call the module directly.
   */
  private AppModule applicationModule;

  /**
   * Not wrapped in DoubleCheck, so every get() asks the module's context factory again.
   */
  private Provider<Context> contextProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<AppDataSourceImpl> appDataSourceImplProvider;

  private Provider<AppDataSource> dbHelperProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PreferenceStoreImpl> preferenceStoreImplProvider;

  private Provider<PreferenceStore> preferencesHelperProvider;

  private Provider<PkiCertManager2> pkiCertManagerProvider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private Provider<NetworkDataSourceImpl> networkDataSourceImplProvider;

  private Provider<RemoteApi> remoteApiProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<NettyServiceManager> nettyServiceManagerProvider;

  private Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  /**
   * Order matters: each factory receives the current value of the provider fields it depends on.
   * Moving the Gson line below the preferences line, for example, would pass null into
   * PreferencesFactory and fail on first use.
   */
  private void initialize(final Builder builder) {
    this.applicationModule = builder.applicationModule;
    this.contextProvider = ContextFactory.create(builder.applicationModule);
    this.appDatabaseProvider =
        DoubleCheck.provider(AppDatabaseFactory.create(builder.applicationModule, contextProvider));
    this.appDataSourceImplProvider =
        DoubleCheck.provider(AppDataSourceFactory.create(appDatabaseProvider));
    this.dbHelperProvider =
        DoubleCheck.provider(
            DbHelperFactory.create(builder.applicationModule, appDataSourceImplProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.applicationModule));
    // The preference store depends on Gson, so it shares the single cached Gson instance.
    this.preferenceStoreImplProvider = DoubleCheck.provider(PreferencesFactory.create(gsonProvider));
    this.preferencesHelperProvider =
        DoubleCheck.provider(
            PreferencesHelperFactory.create(
                builder.applicationModule, preferenceStoreImplProvider));
    this.pkiCertManagerProvider =
        DoubleCheck.provider(PkiCertManagerFactory.create(contextProvider, gsonProvider));
    // apiServiceProvider and networkDataSourceImplProvider are not cached, but remoteApiProvider
    // is. The network data source behind RemoteApi is therefore built on the first request that
    // reaches remoteApiProvider, and that result is reused afterwards.
    this.apiServiceProvider =
        ApiServiceProvider_Factory.create(
            contextProvider, preferencesHelperProvider, pkiCertManagerProvider);
    this.networkDataSourceImplProvider = ApiManagerFactory.create(apiServiceProvider);
    this.remoteApiProvider =
        DoubleCheck.provider(
            ApiHelperFactory.create(builder.applicationModule, networkDataSourceImplProvider));
    // AppDataManager combines the database helper, preferences and remote API. Asking for it first
    // forces creation of the database chain and the network chain.
    this.appDataManagerProvider =
        DoubleCheck.provider(
            AppDataManagerFactory.create(dbHelperProvider, preferencesHelperProvider, remoteApiProvider));
    this.dataManagerProvider =
        DoubleCheck.provider(DataManagerFactory.create(builder.applicationModule, appDataManagerProvider));
    // The Netty and Bluetooth managers both take dataManagerProvider, so they share the one cached
    // DataManager that getRepository returns.
    this.nettyServiceManagerProvider =
        DoubleCheck.provider(
            NettyServiceManagerFactory.create(contextProvider, dataManagerProvider));
    this.bluetoothConnectManagerProvider =
        DoubleCheck.provider(
            BluetoothConnectManagerFactory.create(contextProvider, dataManagerProvider));
  }

  /**
   * No members of BaseApplication are injected, so the call has no effect.
   */
  @Override
  public void inject(BaseApplication baseApplication) {
  }

  @Override
  public Context getContext() {
    // Calls the module directly rather than contextProvider. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        ContextFactory.provideContext(applicationModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application getApplication() {
    return Preconditions.checkNotNull(
        ApplicationFactory.provideApplication(applicationModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson getGson() {
    // Creates Gson on the first call and returns that same instance on later calls.
    return gsonProvider.get();
  }

  @Override
  public DataManager getRepository() {
    // Through DoubleCheck this returns one DataManager for the life of the component, which is the
    // same object the Netty and Bluetooth managers receive.
    return dataManagerProvider.get();
  }

  @Override
  public PreferenceStore getPreferenceStore() {
    return preferencesHelperProvider.get();
  }

  @Override
  public RemoteApi getNetworkService() {
    return remoteApiProvider.get();
  }

  @Override
  public PkiCertManager2 getPkiManager() {
    return pkiCertManagerProvider.get();
  }

  @Override
  public NettyServiceManager getNettyClient() {
    return nettyServiceManagerProvider.get();
  }

  @Override
  public BluetoothConnectManager getBluetoothComponent() {
    return bluetoothConnectManagerProvider.get();
  }

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // Fails with IllegalStateException if appModule was never called. Otherwise the module
      // cannot be null, because appModule rejects null.
      if (applicationModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder appModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
