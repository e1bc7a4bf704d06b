/*
 * Dagger factory that produces a PostSaveImgViewModel from PostModule, taking a DataManager and a
 * CompositeDisposable from their providers each time get runs. The static create method builds the
 * factory, and the proxy method calls the module with inputs supplied by the caller.
 */
package com.galrato.module.post.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.post.viewmodel.PostSaveImgViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PostSaveImgViewModelFactory implements Factory<PostSaveImgViewModel> {
  private final PostModule module;

  /**
   * Kept unresolved until get needs a value.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PostSaveImgViewModelFactory(PostModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PostSaveImgViewModel get() {
    // Both providers are queried on every call; a null result from the module becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePostSaveImgViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostSaveImgViewModel> create(PostModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PostSaveImgViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Returns the module's result as is, with none of the null check done in get.
   */
  public static PostSaveImgViewModel proxyProvidePostSaveImgViewModel(PostModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.providePostSaveImgViewModel(dataManager, compositeDisposable);
  }
}
