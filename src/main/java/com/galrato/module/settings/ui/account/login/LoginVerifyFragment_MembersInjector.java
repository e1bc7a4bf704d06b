/*
 * Dagger members injector for LoginVerifyFragment. Each injectMembers call takes a
 * LoginPwdViewModel from the provider and passes it to
 * BaseFragmentMembersInjector.injectViewModel, which sets it on the fragment. The injector keeps
 * only the provider, so the provider is asked again for every injection.
 */
package com.galrato.module.settings.ui.account.login;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginVerifyFragment_MembersInjector implements MembersInjector<LoginVerifyFragment> {
  private final Provider<LoginPwdViewModel> viewModelProvider;

  public LoginVerifyFragment_MembersInjector(Provider<LoginPwdViewModel> mViewModelProvider) {
    viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<LoginVerifyFragment> create(
      Provider<LoginPwdViewModel> mViewModelProvider) {
    return new LoginVerifyFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(LoginVerifyFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
