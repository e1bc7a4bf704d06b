/*
 * Dagger members injector for RPAStartActivity. It keeps a CommonViewModel provider, and each
 * injectMembers call passes the activity and one view model from that provider to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.service.ui.rpa;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.model.CommonViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RPAStartActivityInjector implements MembersInjector<RPAStartActivity> {
  private final Provider<CommonViewModel> viewModelProvider;

  public RPAStartActivityInjector(Provider<CommonViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<RPAStartActivity> create(
      Provider<CommonViewModel> mViewModelProvider) {
    return new RPAStartActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(RPAStartActivity instance) {
    // The view model is fetched at injection time, not when the injector is built.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
