/*
 * Injects the register view model into RegisterFragment. It stores one provider, and on each
 * injectMembers call it fetches a view model from it and passes it, with the fragment, to the
 * shared base-fragment helper.
 */
package com.galrato.module.login.ui.register;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.login.viewmodel.RegisterViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterViewModel> viewModelProvider;

  public RegisterFragment_MembersInjector(Provider<RegisterViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterViewModel> mViewModelProvider) {
    return new RegisterFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // One provider call per injection; sharing the instance with the other register screens
    // depends on the provider's scope.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
