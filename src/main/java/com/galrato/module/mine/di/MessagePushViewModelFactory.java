/*
 * Provides MessagePushViewModel instances for Dagger. The module and two providers are stored
 * once, and each get() pulls a DataManager and a CompositeDisposable and hands them to
 * provideMessagePushViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.mine.viewmodel.MessagePushViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MessagePushViewModelFactory implements Factory<MessagePushViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MessagePushViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MessagePushViewModel get() {
    // Arguments are evaluated left to right, so the DataManager provider runs before the
    // CompositeDisposable provider. The module is called afresh on each get(), and a null return
    // becomes a NullPointerException with the text shown.
    return Preconditions.checkNotNull(
        module.provideMessagePushViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that resolves no provider.
   */
  public static Factory<MessagePushViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MessagePushViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Direct module call with caller-supplied values; no null check is applied.
   */
  public static MessagePushViewModel provideMessagePushViewModel(MineViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideMessagePushViewModel(dataManager, compositeDisposable);
  }
}
