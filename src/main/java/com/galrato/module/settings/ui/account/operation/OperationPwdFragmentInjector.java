/*
 * Dagger members injector for OperationPwdFragment: each injectMembers call takes an
 * OperationPwdViewModel from the stored provider and passes it with the fragment to the shared
 * base-fragment helper, which sets it as the fragment's view model.
 */
package com.galrato.module.settings.ui.account.operation;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationPwdFragmentInjector implements MembersInjector<OperationPwdFragment> {
  private final Provider<OperationPwdViewModel> viewModelProvider;

  public OperationPwdFragmentInjector(Provider<OperationPwdViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<OperationPwdFragment> create(Provider<OperationPwdViewModel> mViewModelProvider) {
    return new OperationPwdFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(OperationPwdFragment instance) {
    // A fresh get() runs per injection; sharing of instances follows the provider's scope.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
