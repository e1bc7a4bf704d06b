/*
 * Supplies an OtaSetFragment with an OtaSetViewModel for Dagger. It takes a value from the stored
 * provider on each injectMembers call and hands it to BaseFragmentMembersInjector.
 */
package com.galrato.module.service.ui.ota;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.OtaSetViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtaSetFragmentMembersInjector implements MembersInjector<OtaSetFragment> {
  private final Provider<OtaSetViewModel> viewModelProvider;

  public OtaSetFragmentMembersInjector(Provider<OtaSetViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<OtaSetFragment> create(
      Provider<OtaSetViewModel> mViewModelProvider) {
    return new OtaSetFragmentMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(OtaSetFragment instance) {
    // Nothing else on the fragment is set here; the view model is the only member this injector
    // fills.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
