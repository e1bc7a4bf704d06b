/*
 * Dagger members injector for PartnerMainFragment. Each injectMembers call takes a view model from
 * the provider and passes it to the base-fragment injector, which sets the fragment's view model.
 */
package com.belsaren.tab.partnerlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.partnerlibrary.model.PartnerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerMainFragmentMembersInjector implements MembersInjector<PartnerMainFragment> {
  private final Provider<PartnerViewModel> mViewModelProvider;

  public PartnerMainFragmentMembersInjector(Provider<PartnerViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<PartnerMainFragment> create(Provider<PartnerViewModel> mViewModelProvider) {
    return new PartnerMainFragmentMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(PartnerMainFragment instance) {
    // Calls get() on each injection, so whether the same view model is reused depends on the
    // provider's scope.
    BaseFragmentMembersInjector.injectViewModel(instance, mViewModelProvider.get());
  }
}
