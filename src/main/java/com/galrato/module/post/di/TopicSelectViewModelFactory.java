/*
 * Dagger factory that produces a TopicSelectViewModel from PostModule, fetching its DataManager
 * and CompositeDisposable from providers whenever get is called. The static create method builds
 * the factory, and the proxy method calls the module with inputs the caller supplies.
 */
package com.galrato.module.post.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.post.viewmodel.TopicSelectViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TopicSelectViewModelFactory implements Factory<TopicSelectViewModel> {
  private final PostModule module;

  /**
   * Not resolved in the constructor; get takes a value on every call.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TopicSelectViewModelFactory(PostModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TopicSelectViewModel get() {
    // Fetches both inputs on each call and passes them to the module; a null view model is turned
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTopicSelectViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicSelectViewModel> create(PostModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TopicSelectViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Returns whatever the module gives, without the null check done in get.
   */
  public static TopicSelectViewModel proxyProvideTopicSelectViewModel(PostModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideTopicSelectViewModel(dataManager, compositeDisposable);
  }
}
