/*
 * Dagger factory that builds a NettyServiceManager from a Context provider and a DataManager
 * provider.
 */
package com.galrato.library.netty;

import android.content.Context;

import com.galrato.basemodule.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NettyServiceManagerFactory implements Factory<NettyServiceManager> {

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public NettyServiceManagerFactory(Provider<Context> contextProvider,
                                    Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;

    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NettyServiceManager get() {
    // Creates a new instance on every call and reads both providers each time; this class does no
    // caching.
    return new NettyServiceManager(contextProvider.get(), dataManagerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<NettyServiceManager> create(Provider<Context> contextProvider,
                                                    Provider<DataManager> dataManagerProvider) {
    return new NettyServiceManagerFactory(contextProvider, dataManagerProvider);
  }
}
