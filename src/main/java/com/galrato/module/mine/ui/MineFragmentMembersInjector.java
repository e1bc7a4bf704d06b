/*
 * A Dagger members injector for MineFragment that wraps a provider of MineFragmentViewModel. Each
 * injectMembers call takes one view model from the provider and passes it, with the fragment, to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.mine.ui;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.MineFragmentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineFragmentViewModel> viewModelProvider;

  public MineFragmentMembersInjector(Provider<MineFragmentViewModel> mViewModelProvider) {
    viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MineFragmentViewModel> mViewModelProvider) {
    return new MineFragmentMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
