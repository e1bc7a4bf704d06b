/*
 * Supplies a MyFenceActivity with its MyFenceViewModel. Each injectMembers call asks the stored
 * provider for a view model and hands it to BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.service.ui.fence;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.MyFenceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFenceActivity_MembersInjector implements MembersInjector<MyFenceActivity> {
  private final Provider<MyFenceViewModel> viewModelProvider;

  public MyFenceActivity_MembersInjector(Provider<MyFenceViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<MyFenceActivity> create(
      Provider<MyFenceViewModel> mViewModelProvider) {
    return new MyFenceActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(MyFenceActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
