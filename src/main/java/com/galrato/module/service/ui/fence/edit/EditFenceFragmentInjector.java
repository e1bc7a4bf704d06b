/*
 * Dagger members injector for EditFenceFragment that holds an EditFenceViewModel provider and, per
 * injectMembers call, gets a value and passes it with the fragment to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui.fence.edit;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditFenceFragmentInjector implements MembersInjector<EditFenceFragment> {
  private final Provider<EditFenceViewModel> viewModelProvider;

  public EditFenceFragmentInjector(Provider<EditFenceViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<EditFenceFragment> create(
      Provider<EditFenceViewModel> mViewModelProvider) {
    return new EditFenceFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(EditFenceFragment instance) {
    // The provider is asked anew on every injection; this class keeps no view model itself.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
