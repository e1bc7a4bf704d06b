/*
 * Dagger members injector for the detail screen: each injectMembers call takes a
 * MessageDetailViewModel from the provider and hands it, with the activity, to
 * BaseActivityViewModelInjector. The static create does the same as the constructor.
 */
package com.galrato.module.mine.ui.message;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.MessageDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivityInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<MessageDetailViewModel> viewModelProvider;

  public MessageDetailActivityInjector(Provider<MessageDetailViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<MessageDetailViewModel> mViewModelProvider) {
    return new MessageDetailActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    // The provider is asked on every injection, so whether instances are shared depends on its
    // binding.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
