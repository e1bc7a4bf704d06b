/*
 * Dagger members injector for OperationPwdSingleFragment: it stores an OperationPwdViewModel
 * provider and, when injectMembers is called, gets a view model from it and lets the shared
 * base-fragment helper assign it to the fragment instance.
 */
package com.galrato.module.settings.ui.account.operation;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationPwdSingleFragmentInjector implements MembersInjector<OperationPwdSingleFragment> {
  private final Provider<OperationPwdViewModel> viewModelProvider;

  public OperationPwdSingleFragmentInjector(Provider<OperationPwdViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<OperationPwdSingleFragment> create(Provider<OperationPwdViewModel> mViewModelProvider) {
    return new OperationPwdSingleFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(OperationPwdSingleFragment instance) {
    // The provider is queried once per injection; whether instances are shared depends on its
    // scope.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
