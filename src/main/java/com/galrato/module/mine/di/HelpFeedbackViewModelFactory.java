/*
 * Yields HelpFeedbackViewModel instances for Dagger. It stores MineViewModelModule with providers
 * for DataManager and CompositeDisposable, and on each get() feeds their current values to
 * provideHelpFeedbackViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HelpFeedbackViewModelFactory implements Factory<HelpFeedbackViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HelpFeedbackViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HelpFeedbackViewModel get() {
    // The DataManager provider is read before the CompositeDisposable provider, following Java's
    // left-to-right argument order. Each call reaches the module again, and a null result fails
    // with a NullPointerException carrying this text.
    return Preconditions.checkNotNull(
        module.provideHelpFeedbackViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; no provider is resolved here.
   */
  public static Factory<HelpFeedbackViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HelpFeedbackViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Uses the module directly with given arguments; no null check is applied to what it returns.
   */
  public static HelpFeedbackViewModel provideHelpFeedbackViewModel(MineViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideHelpFeedbackViewModel(dataManager, compositeDisposable);
  }
}
