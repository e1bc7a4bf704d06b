/*
 * Makes MessageDetailViewModel instances for Dagger. The constructor records MineViewModelModule
 * and the DataManager and CompositeDisposable providers, and every get() resolves both and
 * forwards them to provideMessageDetailViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.mine.viewmodel.MessageDetailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MessageDetailViewModelFactory implements Factory<MessageDetailViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MessageDetailViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MessageDetailViewModel get() {
    // Java's left-to-right evaluation fetches DataManager before CompositeDisposable. No instance
    // is retained between calls, and a null from the module is turned into a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideMessageDetailViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; the providers stay unresolved until get().
   */
  public static Factory<MessageDetailViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MessageDetailViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Forwards caller-held values straight to the module and, unlike get(), returns a null result
   * unchecked.
   */
  public static MessageDetailViewModel provideMessageDetailViewModel(MineViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideMessageDetailViewModel(dataManager, compositeDisposable);
  }
}
