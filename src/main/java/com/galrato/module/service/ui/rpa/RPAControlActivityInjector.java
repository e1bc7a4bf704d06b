/*
 * Dagger members injector for RPAControlActivity. It keeps an RpaViewModel provider, and each
 * injectMembers call passes the activity and one view model from that provider to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.service.ui.rpa;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.RpaViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RPAControlActivityInjector implements MembersInjector<RPAControlActivity> {
  private final Provider<RpaViewModel> viewModelProvider;

  public RPAControlActivityInjector(Provider<RpaViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<RPAControlActivity> create(
      Provider<RpaViewModel> mViewModelProvider) {
    return new RPAControlActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(RPAControlActivity instance) {
    // The view model is fetched at injection time, not when the injector is built.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
