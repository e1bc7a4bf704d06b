/*
 * Supplies a MessagePageFragment with its view model: the provider is kept from construction,
 * directly or via the static create factory, and each injectMembers call takes a view model from
 * it and hands both to the shared base-fragment injector.
 */
package com.galrato.module.mine.ui.message;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.MessagePageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePageFragmentMembersInjector
        implements MembersInjector<MessagePageFragment> {
  private final Provider<MessagePageViewModel> viewModelProvider;

  public MessagePageFragmentMembersInjector(Provider<MessagePageViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MessagePageFragment> create(
      Provider<MessagePageViewModel> viewModelProvider) {
    return new MessagePageFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MessagePageFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
