/*
 * Dagger members injector for EditFenceConditionFragment that stores a provider of
 * EditFenceViewModel and fills the fragment's view model through
 * BaseFragmentMembersInjector.injectViewModel each time injectMembers runs.
 */
package com.galrato.module.service.ui.fence.edit;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditFenceConditionFragmentInjector implements MembersInjector<EditFenceConditionFragment> {
  private final Provider<EditFenceViewModel> viewModelProvider;

  public EditFenceConditionFragmentInjector(Provider<EditFenceViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<EditFenceConditionFragment> create(
      Provider<EditFenceViewModel> mViewModelProvider) {
    return new EditFenceConditionFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(EditFenceConditionFragment instance) {
    // A new get call is made per injection, so the value depends on the provider's binding and not
    // on this class.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
