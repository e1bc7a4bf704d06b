/*
 * Dagger factory that produces a PostDetailViewModel by calling PostModule, with its two inputs
 * pulled from providers on every get. The static create method wraps the constructor, and the
 * proxy method calls the module directly with inputs the caller already holds.
 */
package com.galrato.module.post.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.post.viewmodel.PostDetailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PostDetailViewModelFactory implements Factory<PostDetailViewModel> {
  private final PostModule module;

  /**
   * Providers are stored, not resolved, so nothing is fetched until get runs.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PostDetailViewModelFactory(PostModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PostDetailViewModel get() {
    // Each call fetches a DataManager and whatever CompositeDisposable the provider yields, then
    // passes both to the module. If the module returns null, checkNotNull throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePostDetailViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostDetailViewModel> create(PostModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PostDetailViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Skips the null check done in get and returns the module's result as is.
   */
  public static PostDetailViewModel proxyProvidePostDetailViewModel(PostModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.providePostDetailViewModel(dataManager, compositeDisposable);
  }
}
