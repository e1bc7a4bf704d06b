/*
 * Supplies a FenceListFragment with its FenceListViewModel. Each injectMembers call asks the
 * provider stored at construction for a view model and hands it to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui.fence;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.FenceListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FenceListFragment_MembersInjector implements MembersInjector<FenceListFragment> {
  private final Provider<FenceListViewModel> viewModelProvider;

  public FenceListFragment_MembersInjector(Provider<FenceListViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<FenceListFragment> create(
      Provider<FenceListViewModel> mViewModelProvider) {
    return new FenceListFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(FenceListFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
