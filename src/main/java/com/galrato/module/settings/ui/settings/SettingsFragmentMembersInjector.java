/*
 * Dagger members injector for SettingsFragment. It keeps a Provider for the fragment's view model,
 * and on each injectMembers call it takes one instance and passes it to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.settings.ui.settings;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.SettingFragmentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingFragmentViewModel> viewModelProvider;

  public SettingsFragmentMembersInjector(Provider<SettingFragmentViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingFragmentViewModel> mViewModelProvider) {
    return new SettingsFragmentMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // get() is called on each injection, so whether fragments share an instance depends on how the
    // provider's binding is scoped.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
