/*
 * Dagger members injector for LoginPwdRestFragment. Each injectMembers call takes a
 * LoginPwdViewModel from the provider and passes it to
 * BaseFragmentMembersInjector.injectViewModel, which sets it on the fragment. The injector keeps
 * only the provider, so the provider is asked again for every fragment it injects.
 */
package com.galrato.module.settings.ui.account.login;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPwdRestFragment_MembersInjector implements MembersInjector<LoginPwdRestFragment> {
  private final Provider<LoginPwdViewModel> viewModelProvider;

  public LoginPwdRestFragment_MembersInjector(Provider<LoginPwdViewModel> mViewModelProvider) {
    viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<LoginPwdRestFragment> create(
      Provider<LoginPwdViewModel> mViewModelProvider) {
    return new LoginPwdRestFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(LoginPwdRestFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
