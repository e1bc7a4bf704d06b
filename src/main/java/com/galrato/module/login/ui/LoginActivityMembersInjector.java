/*
 * Dagger members injector for LoginActivity: it keeps a provider of LoginMainViewModel and, in
 * injectMembers, passes the provider's result to BaseActivityViewModelInjector, which places it on
 * the activity.
 */
package com.galrato.module.login.ui;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.login.viewmodel.LoginMainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginMainViewModel> viewModelProvider;

  public LoginActivityMembersInjector(Provider<LoginMainViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginMainViewModel> mViewModelProvider) {
    return new LoginActivityMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is asked on every call, so whether two injections share one view model depends
    // on how that provider is scoped.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
