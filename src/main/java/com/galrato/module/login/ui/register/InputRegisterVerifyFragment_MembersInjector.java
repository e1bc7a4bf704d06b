/*
 * Injects the register view model into InputRegisterVerifyFragment. The injector keeps one
 * provider, and each injectMembers call asks it for a view model and passes it, with the fragment,
 * to the shared base-fragment helper.
 */
package com.galrato.module.login.ui.register;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.login.viewmodel.RegisterViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputRegisterVerifyFragment_MembersInjector implements MembersInjector<InputRegisterVerifyFragment> {
  private final Provider<RegisterViewModel> viewModelProvider;

  public InputRegisterVerifyFragment_MembersInjector(Provider<RegisterViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<InputRegisterVerifyFragment> create(
      Provider<RegisterViewModel> mViewModelProvider) {
    return new InputRegisterVerifyFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(InputRegisterVerifyFragment instance) {
    // Whether the three register fragments share one view model instance depends on how this
    // provider is scoped, not on this class.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
