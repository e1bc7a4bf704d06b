/*
 * Dagger members injector for LoginPwdConFragment. Each injectMembers call takes a
 * LoginPwdConViewModel from the provider and passes it to
 * BaseFragmentMembersInjector.injectViewModel, which sets it on the fragment. The injector keeps
 * only the provider, so the provider is asked again for every fragment it injects.
 */
package com.galrato.module.settings.ui.account.login;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.LoginPwdConViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPwdConFragment_MembersInjector implements MembersInjector<LoginPwdConFragment> {
  private final Provider<LoginPwdConViewModel> viewModelProvider;

  public LoginPwdConFragment_MembersInjector(Provider<LoginPwdConViewModel> mViewModelProvider) {
    viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<LoginPwdConFragment> create(
      Provider<LoginPwdConViewModel> mViewModelProvider) {
    return new LoginPwdConFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(LoginPwdConFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
