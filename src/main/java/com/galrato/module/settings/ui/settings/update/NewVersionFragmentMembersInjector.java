/*
 * Dagger members injector for NewVersionFragment: each injectMembers call takes a
 * SoftUpdateViewModel from the stored provider and passes it, together with the fragment, to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.settings.ui.settings.update;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewVersionFragmentMembersInjector implements MembersInjector<NewVersionFragment> {
  private final Provider<SoftUpdateViewModel> viewModelProvider;

  public NewVersionFragmentMembersInjector(Provider<SoftUpdateViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<NewVersionFragment> create(
      Provider<SoftUpdateViewModel> mViewModelProvider) {
    return new NewVersionFragmentMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(NewVersionFragment instance) {
    // A new get() runs for every injection, so the provider's scope decides whether this screen
    // shares its view model with the other update screens.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
