/*
 * Dagger members injector that asks the provider for a PwdLoginViewModel each time injectMembers
 * runs and passes it to BaseFragmentMembersInjector.injectViewModel for the given fragment. create
 * is a static factory that returns the same thing as the constructor.
 */
package com.galrato.module.login.ui.login;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.login.viewmodel.PwdLoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdLoginFragmentInjector implements MembersInjector<PwdLoginFragment> {
  private final Provider<PwdLoginViewModel> viewModelProvider;

  public PwdLoginFragmentInjector(Provider<PwdLoginViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PwdLoginFragment> create(
      Provider<PwdLoginViewModel> viewModelProvider) {
    return new PwdLoginFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PwdLoginFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
