/*
 * Dagger members injector for PasswordControlFragment. Each injectMembers call pulls a
 * PwdFragmentViewModel from the provider and hands it to BaseFragmentMembersInjector to set on the
 * fragment. The provider is asked anew on every call, and create is only a static alias for the
 * constructor.
 */
package com.galrato.basemodule.ui.verify;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordControlFragmentMembersInjector implements MembersInjector<PasswordControlFragment> {
  private final Provider<PwdFragmentViewModel> viewModelProvider;

  public PasswordControlFragmentMembersInjector(
      Provider<PwdFragmentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PasswordControlFragment> create(
      Provider<PwdFragmentViewModel> viewModelProvider) {
    return new PasswordControlFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PasswordControlFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
