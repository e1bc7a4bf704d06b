/*
 * Dagger members injector that gives an account security fragment its view model. create is a
 * static factory around the constructor. Each injectMembers call takes one view model from the
 * provider and passes it, with the fragment, to BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.settings.ui.account;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.AccountSecurityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSecurityFragmentMembersInjector implements MembersInjector<AccountSecurityFragment> {
  private final Provider<AccountSecurityViewModel> viewModelProvider;

  public AccountSecurityFragmentMembersInjector(Provider<AccountSecurityViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AccountSecurityFragment> create(
      Provider<AccountSecurityViewModel> viewModelProvider) {
    return new AccountSecurityFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AccountSecurityFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
