/*
 * Dagger members injector for PdfFirstActivity. It keeps a PdfFirstViewModel provider, and on each
 * injectMembers call it hands the activity and one view model from that provider to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.service.ui.pdf;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.PdfFirstViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfFirstActivityInjector implements MembersInjector<PdfFirstActivity> {
  private final Provider<PdfFirstViewModel> viewModelProvider;

  public PdfFirstActivityInjector(Provider<PdfFirstViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<PdfFirstActivity> create(
      Provider<PdfFirstViewModel> mViewModelProvider) {
    return new PdfFirstActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(PdfFirstActivity instance) {
    // The view model is fetched at injection time, not when the injector is built.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
