/*
 * Dagger factory that produces a PostReportViewModel by calling PostModule, resolving the
 * DataManager and CompositeDisposable providers on every get. The static create method wraps the
 * constructor, and the proxy method calls the module directly with already obtained inputs.
 */
package com.galrato.module.post.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.post.viewmodel.PostReportViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PostReportViewModelFactory implements Factory<PostReportViewModel> {
  private final PostModule module;

  /**
   * Only held here; a value is taken from it on each get call.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PostReportViewModelFactory(PostModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PostReportViewModel get() {
    // Fetches both inputs afresh, hands them to the module, and throws a NullPointerException with
    // this message if the result is null.
    return Preconditions.checkNotNull(module.providePostReportViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostReportViewModel> create(PostModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PostReportViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module directly and returns its result without the null check done in get.
   */
  public static PostReportViewModel proxyProvidePostReportViewModel(PostModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.providePostReportViewModel(dataManager, compositeDisposable);
  }
}
