/*
 * Dagger members injector for ForgetPwdActivity: it keeps a provider of ForgetPwdViewModel and, in
 * injectMembers, passes the provider's result to BaseActivityViewModelInjector, which places it on
 * the activity.
 */
package com.galrato.module.login.ui;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.login.viewmodel.ForgetPwdViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivityMembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdViewModel> viewModelProvider;

  public ForgetPwdActivityMembersInjector(Provider<ForgetPwdViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdViewModel> mViewModelProvider) {
    return new ForgetPwdActivityMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // The provider is asked on every call, so whether two injections share one view model depends
    // on how that provider is scoped.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
