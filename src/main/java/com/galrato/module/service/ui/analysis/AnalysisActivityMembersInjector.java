/*
 * Dagger members injector that fills the view model of an AnalysisActivity. Each injectMembers
 * call takes an AnalysisViewModel from the provider and hands it to BaseActivityViewModelInjector,
 * and create is the static factory form of the constructor.
 */
package com.galrato.module.service.ui.analysis;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.AnalysisViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AnalysisActivityMembersInjector implements MembersInjector<AnalysisActivity> {
  private final Provider<AnalysisViewModel> viewModelProvider;

  public AnalysisActivityMembersInjector(Provider<AnalysisViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AnalysisActivity> create(
      Provider<AnalysisViewModel> viewModelProvider) {
    return new AnalysisActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AnalysisActivity instance) {
    // get() is called on every injection; whether it yields a new or shared instance depends on
    // the provider's scope.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
