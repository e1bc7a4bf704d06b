/*
 * Supplies a MyMessageActivity with its MyMessageViewModel through the shared base-activity
 * injector, using whatever the stored provider returns on each injectMembers call; create is a
 * static shorthand for the constructor.
 */
package com.galrato.module.mine.ui.message;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageActivityMembersInjector implements MembersInjector<MyMessageActivity> {
  private final Provider<MyMessageViewModel> viewModelProvider;

  public MyMessageActivityMembersInjector(Provider<MyMessageViewModel> viewModelProvider) {
    // The provider is stored unchecked and is first used in injectMembers.
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MyMessageActivity> create(
      Provider<MyMessageViewModel> viewModelProvider) {
    return new MyMessageActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
