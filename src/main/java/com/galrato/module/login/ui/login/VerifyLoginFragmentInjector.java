/*
 * Dagger members injector that asks the provider for a VerifyLoginViewModel each time
 * injectMembers runs and passes it to BaseFragmentMembersInjector.injectViewModel for the given
 * fragment. create is a static factory that returns the same thing as the constructor.
 */
package com.galrato.module.login.ui.login;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.login.viewmodel.VerifyLoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyLoginFragmentInjector implements MembersInjector<VerifyLoginFragment> {
  private final Provider<VerifyLoginViewModel> viewModelProvider;

  public VerifyLoginFragmentInjector(Provider<VerifyLoginViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VerifyLoginFragment> create(
      Provider<VerifyLoginViewModel> viewModelProvider) {
    return new VerifyLoginFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VerifyLoginFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
