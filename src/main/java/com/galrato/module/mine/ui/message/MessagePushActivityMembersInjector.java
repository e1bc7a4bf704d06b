/*
 * Supplies a MessagePushActivity with its MessagePushViewModel: create or the constructor stores
 * the provider, and each injectMembers call gets a view model from it and passes it, with the
 * activity, to the shared base-activity injector.
 */
package com.galrato.module.mine.ui.message;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.MessagePushViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePushActivityMembersInjector
        implements MembersInjector<MessagePushActivity> {
  private final Provider<MessagePushViewModel> viewModelProvider;

  public MessagePushActivityMembersInjector(Provider<MessagePushViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MessagePushActivity> create(
      Provider<MessagePushViewModel> viewModelProvider) {
    return new MessagePushActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MessagePushActivity instance) {
    // Whether repeated calls share one view model instance depends on the provider's binding,
    // since get is called on every injection.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
