/*
 * Dagger members injector for VehicleFragment: a VehicleViewModel provider is stored, and
 * injectMembers hands the fragment and that provider's value to the base-fragment helper.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.VehicleViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleFragmentInjector implements MembersInjector<VehicleFragment> {
  private final Provider<VehicleViewModel> viewModelProvider;

  public VehicleFragmentInjector(Provider<VehicleViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VehicleFragment> create(
      Provider<VehicleViewModel> viewModelProvider) {
    return new VehicleFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VehicleFragment instance) {
    // The provider is queried during this call, so the value depends on what it returns at that
    // moment.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
