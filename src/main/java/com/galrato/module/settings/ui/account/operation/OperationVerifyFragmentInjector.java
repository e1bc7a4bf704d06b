/*
 * Dagger members injector for OperationVerifyFragment: on every injectMembers call it takes an
 * OperationPwdViewModel from the stored provider and gives it with the fragment to the shared
 * base-fragment helper.
 */
package com.galrato.module.settings.ui.account.operation;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationVerifyFragmentInjector implements MembersInjector<OperationVerifyFragment> {
  private final Provider<OperationPwdViewModel> viewModelProvider;

  public OperationVerifyFragmentInjector(Provider<OperationPwdViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<OperationVerifyFragment> create(Provider<OperationPwdViewModel> mViewModelProvider) {
    return new OperationVerifyFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(OperationVerifyFragment instance) {
    // One get() per injection; instance sharing between screens depends on the provider's scope.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
