/*
 * Dagger factory that produces a PublishPostViewModel from PostModule, pulling its DataManager and
 * CompositeDisposable from providers on each get. The static create method builds the factory, and
 * the proxy method calls the module directly with inputs the caller already has.
 */
package com.galrato.module.post.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.post.viewmodel.PublishPostViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PublishPostViewModelFactory implements Factory<PublishPostViewModel> {
  private final PostModule module;

  /**
   * Stored as a provider so a value is taken only when get runs.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PublishPostViewModelFactory(PostModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PublishPostViewModel get() {
    // Each call asks both providers for a value and the module for the view model, then throws a
    // NullPointerException with this message if that view model is null.
    return Preconditions.checkNotNull(module.providePublishPostViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishPostViewModel> create(PostModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PublishPostViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Bypasses the null check in get and returns the module's result unchanged.
   */
  public static PublishPostViewModel proxyProvidePublishPostViewModel(PostModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.providePublishPostViewModel(dataManager, compositeDisposable);
  }
}
