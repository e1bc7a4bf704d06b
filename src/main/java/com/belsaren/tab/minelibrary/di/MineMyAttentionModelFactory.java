/*
 * Builds MineMyAttentionModel instances for Dagger through
 * MineViewModelProvider.obtainMineMyAttentionModel, supplying a DataManager and a
 * CompositeDisposable drawn from the held providers. The only state is the module and the two
 * providers, all final and set at construction.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.MineMyAttentionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MineMyAttentionModelFactory implements Factory<MineMyAttentionModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MineMyAttentionModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Both providers and the module are invoked again on every call, so this class never reuses an
   * earlier result. A null return leads to a NullPointerException with the message below.
   */
  @Override
  public MineMyAttentionModel get() {
    return Preconditions.checkNotNull(
        module.obtainMineMyAttentionModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineMyAttentionModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MineMyAttentionModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
