package com.galrato.module.login.ui;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.login.viewmodel.SetNewPwdViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: passes the provider's SetNewPwdViewModel to the activity through
 * BaseActivityViewModelInjector.
 */
public final class SetPwdActivityMembersInjector implements MembersInjector<SetPwdActivity> {
  private final Provider<SetNewPwdViewModel> viewModelProvider;

  public SetPwdActivityMembersInjector(Provider<SetNewPwdViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<SetPwdActivity> create(
      Provider<SetNewPwdViewModel> mViewModelProvider) {
    return new SetPwdActivityMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(SetPwdActivity instance) {
    // Calls get() once per injection; instance reuse depends on the provider's scope.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
