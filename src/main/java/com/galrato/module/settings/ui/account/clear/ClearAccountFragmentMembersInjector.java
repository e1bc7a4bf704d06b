/*
 * Dagger members injector for the account deletion fragment. create builds it around a view model
 * provider. injectMembers takes one view model from that provider per call and passes it, with the
 * fragment, to BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.settings.ui.account.clear;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.ClearAccountViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearAccountFragmentMembersInjector implements MembersInjector<ClearAccountFragment> {
  private final Provider<ClearAccountViewModel> viewModelProvider;

  public ClearAccountFragmentMembersInjector(Provider<ClearAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ClearAccountFragment> create(
      Provider<ClearAccountViewModel> viewModelProvider) {
    return new ClearAccountFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ClearAccountFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
