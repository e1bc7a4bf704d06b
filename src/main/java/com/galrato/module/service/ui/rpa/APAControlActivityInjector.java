/*
 * Dagger members injector for APAControlActivity. It keeps an ApaViewModel provider, and each
 * injectMembers call passes the activity and one view model from that provider to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.service.ui.rpa;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.ApaViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class APAControlActivityInjector implements MembersInjector<APAControlActivity> {
  private final Provider<ApaViewModel> viewModelProvider;

  public APAControlActivityInjector(Provider<ApaViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<APAControlActivity> create(
      Provider<ApaViewModel> mViewModelProvider) {
    return new APAControlActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(APAControlActivity instance) {
    // The view model is fetched at injection time, not when the injector is built.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
