/*
 * Dagger members injector for CurVersionFragment: it keeps a view model provider, and each
 * injectMembers call takes one SoftUpdateViewModel from it and passes it, with the fragment, to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.settings.ui.settings.update;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurVersionFragmentMembersInjector implements MembersInjector<CurVersionFragment> {
  private final Provider<SoftUpdateViewModel> viewModelProvider;

  public CurVersionFragmentMembersInjector(Provider<SoftUpdateViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CurVersionFragment> create(
      Provider<SoftUpdateViewModel> mViewModelProvider) {
    return new CurVersionFragmentMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CurVersionFragment instance) {
    // get() is called on every injection, so whether screens share one view model depends on the
    // provider's scope.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
