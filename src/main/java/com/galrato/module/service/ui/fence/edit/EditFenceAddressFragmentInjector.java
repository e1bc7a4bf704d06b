/*
 * Dagger members injector for EditFenceAddressFragment that keeps a provider of EditFenceViewModel
 * and, on each injectMembers call, takes a value from it and hands that value with the fragment to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui.fence.edit;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditFenceAddressFragmentInjector implements MembersInjector<EditFenceAddressFragment> {
  private final Provider<EditFenceViewModel> viewModelProvider;

  public EditFenceAddressFragmentInjector(Provider<EditFenceViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<EditFenceAddressFragment> create(
      Provider<EditFenceViewModel> mViewModelProvider) {
    return new EditFenceAddressFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(EditFenceAddressFragment instance) {
    // Each injection calls get again; whether the same instance comes back depends on how the
    // provider is bound.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
