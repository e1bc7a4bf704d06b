/*
 * Creates FeedbackDetailViewModel instances for Dagger. The module and the DataManager and
 * CompositeDisposable providers are stored at construction, and each get() resolves both providers
 * and hands the values to MineViewModelModule.provideFeedbackDetailViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.mine.viewmodel.FeedbackDetailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FeedbackDetailViewModelFactory implements Factory<FeedbackDetailViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FeedbackDetailViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FeedbackDetailViewModel get() {
    // The DataManager provider runs before the CompositeDisposable provider, since Java evaluates
    // arguments left to right. No result is cached, and a null from the module turns into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFeedbackDetailViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the providers are not invoked until get().
   */
  public static Factory<FeedbackDetailViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FeedbackDetailViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Direct route to the module with caller-supplied values; unlike get() it does not check the
   * result for null.
   */
  public static FeedbackDetailViewModel provideFeedbackDetailViewModel(MineViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideFeedbackDetailViewModel(dataManager, compositeDisposable);
  }
}
