/*
 * Dagger members injector for SoftUpdateFragment: each injectMembers call takes one
 * SoftUpdateViewModel from the provider and passes it with the fragment to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.settings.ui.settings.update;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoftUpdateFragmentMembersInjector implements MembersInjector<SoftUpdateFragment> {
  private final Provider<SoftUpdateViewModel> viewModelProvider;

  public SoftUpdateFragmentMembersInjector(Provider<SoftUpdateViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<SoftUpdateFragment> create(
      Provider<SoftUpdateViewModel> mViewModelProvider) {
    return new SoftUpdateFragmentMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(SoftUpdateFragment instance) {
    // The provider is queried on every call, so its scope decides whether view model instances are
    // reused.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
