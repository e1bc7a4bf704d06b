/*
 * Injects the register view model into RegisterPwdFragment. The injector holds one provider, and
 * on every injectMembers call it gets a view model from it and hands it, with the fragment, to the
 * shared base-fragment helper.
 */
package com.galrato.module.login.ui.register;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.login.viewmodel.RegisterViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPwdFragment_MembersInjector implements MembersInjector<RegisterPwdFragment> {
  private final Provider<RegisterViewModel> viewModelProvider;

  public RegisterPwdFragment_MembersInjector(Provider<RegisterViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<RegisterPwdFragment> create(
      Provider<RegisterViewModel> mViewModelProvider) {
    return new RegisterPwdFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(RegisterPwdFragment instance) {
    // Each injection makes its own provider call; whether this matches the earlier steps' instance
    // depends on the provider's scope.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
