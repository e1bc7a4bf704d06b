/*
 * Dagger members injector for DeviceManageFragment. Each injectMembers call takes a
 * DeviceManageViewModel from the provider and passes it to
 * BaseFragmentMembersInjector.injectViewModel, which sets it on the fragment. The injector keeps
 * only the provider, so the provider is asked again for every fragment it injects.
 */
package com.galrato.module.settings.ui.account.device;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.DeviceManageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceManageFragment_MembersInjector implements MembersInjector<DeviceManageFragment> {
  private final Provider<DeviceManageViewModel> viewModelProvider;

  public DeviceManageFragment_MembersInjector(Provider<DeviceManageViewModel> mViewModelProvider) {
    viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<DeviceManageFragment> create(
      Provider<DeviceManageViewModel> mViewModelProvider) {
    return new DeviceManageFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(DeviceManageFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
