/*
 * Dagger members injector for OperationProtectFragment: it keeps a provider of
 * OperationProtectViewModel and, on each injectMembers call, takes one view model from that
 * provider and hands it with the fragment to the shared base-fragment helper that assigns it.
 */
package com.galrato.module.settings.ui.account.operation;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.OperationProtectViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationProtectFragmentInjector implements MembersInjector<OperationProtectFragment> {
  private final Provider<OperationProtectViewModel> viewModelProvider;

  public OperationProtectFragmentInjector(Provider<OperationProtectViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<OperationProtectFragment> create(Provider<OperationProtectViewModel> mViewModelProvider) {
    return new OperationProtectFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(OperationProtectFragment instance) {
    // The provider is asked on every call, so whether repeated injections share one view model
    // depends on how that provider is scoped.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
