/*
 * Dagger members injector that asks the provider for a ResetPwdViewModel each time injectMembers
 * runs and passes it to BaseFragmentMembersInjector.injectViewModel for the given
 * ResetPwdFragment. create is a static factory that returns the same thing as the constructor.
 */
package com.galrato.module.login.ui.pwd;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.login.viewmodel.ResetPwdViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdFragmentInjector implements MembersInjector<ResetPwdFragment> {
  private final Provider<ResetPwdViewModel> viewModelProvider;

  public ResetPwdFragmentInjector(Provider<ResetPwdViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ResetPwdFragment> create(
      Provider<ResetPwdViewModel> viewModelProvider) {
    return new ResetPwdFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ResetPwdFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
