/*
 * Produces FeedbackSceneViewModel objects for Dagger by keeping MineViewModelModule plus a
 * DataManager provider and a CompositeDisposable provider. Each get() reads both providers and
 * passes them to provideFeedbackSceneViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.mine.viewmodel.FeedbackSceneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FeedbackSceneViewModelFactory implements Factory<FeedbackSceneViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FeedbackSceneViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FeedbackSceneViewModel get() {
    // Arguments are evaluated left to right, so DataManager is fetched first. The module is
    // consulted on every call, and a null return is rejected with a NullPointerException bearing
    // the message shown.
    return Preconditions.checkNotNull(
        module.provideFeedbackSceneViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; it stores the providers without calling or checking them.
   */
  public static Factory<FeedbackSceneViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FeedbackSceneViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module with values the caller already has, bypassing the providers and the null
   * check in get().
   */
  public static FeedbackSceneViewModel provideFeedbackSceneViewModel(MineViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideFeedbackSceneViewModel(dataManager, compositeDisposable);
  }
}
