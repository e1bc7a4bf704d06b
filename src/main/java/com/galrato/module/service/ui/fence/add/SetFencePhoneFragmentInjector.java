package com.galrato.module.service.ui.fence.add;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Dagger member injector for SetFencePhoneFragment. The create factory keeps an AddFenceViewModel
 * provider, and injectMembers gives the fragment one provided instance through
 * BaseFragmentMembersInjector.injectViewModel.
 */
public final class SetFencePhoneFragmentInjector implements MembersInjector<SetFencePhoneFragment> {
  private final Provider<AddFenceViewModel> viewModelProvider;

  public SetFencePhoneFragmentInjector(Provider<AddFenceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SetFencePhoneFragment instance) {
    // The fragment's methods read this view model, so injection must happen before initViews runs.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<SetFencePhoneFragment> create(
      Provider<AddFenceViewModel> viewModelProvider) {
    return new SetFencePhoneFragmentInjector(viewModelProvider);
  }
}
