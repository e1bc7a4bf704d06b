/*
 * Dagger members injector for ParkingAssistActivity. It keeps a CommonViewModel provider, and each
 * injectMembers call passes the activity and one view model from that provider to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.service.ui.rpa;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.model.CommonViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingAssistActivityInjector implements MembersInjector<ParkingAssistActivity> {
  private final Provider<CommonViewModel> viewModelProvider;

  public ParkingAssistActivityInjector(Provider<CommonViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ParkingAssistActivity> create(
      Provider<CommonViewModel> mViewModelProvider) {
    return new ParkingAssistActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ParkingAssistActivity instance) {
    // The provider is asked for a view model when injection happens, not when the injector is
    // built.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
