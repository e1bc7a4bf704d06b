/*
 * Builds MessagePageViewModel instances for Dagger by passing a DataManager and a
 * CompositeDisposable, each taken from its provider on every get(), to
 * MineViewModelModule.provideMessagePageViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.mine.viewmodel.MessagePageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MessagePageViewModelFactory implements Factory<MessagePageViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MessagePageViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MessagePageViewModel get() {
    // DataManager is resolved first, then CompositeDisposable, as Java evaluates arguments left to
    // right. Nothing is cached here, and a null result raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideMessagePageViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor; the providers are neither called nor checked at this point.
   */
  public static Factory<MessagePageViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MessagePageViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module with already-resolved arguments, skipping the null check that get() performs.
   */
  public static MessagePageViewModel provideMessagePageViewModel(MineViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideMessagePageViewModel(dataManager, compositeDisposable);
  }
}
