package com.galrato.module.service.ui.fence.edit;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditFencePhoneFragmentInjector implements MembersInjector<EditFencePhoneFragment> {
  private final Provider<EditFenceViewModel> viewModelProvider;

  /**
   * Dagger members injector for EditFencePhoneFragment that keeps an EditFenceViewModel provider
   * and, on every injectMembers call, gets a value and passes it with the fragment to
   * BaseFragmentMembersInjector.injectViewModel.
   */
  public EditFencePhoneFragmentInjector(Provider<EditFenceViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<EditFencePhoneFragment> create(
      Provider<EditFenceViewModel> mViewModelProvider) {
    return new EditFencePhoneFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(EditFencePhoneFragment instance) {
    // The provider is read on each injection; which instance it returns depends on its binding.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
