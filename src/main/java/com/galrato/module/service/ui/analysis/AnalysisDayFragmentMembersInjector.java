/*
 * Dagger members injector for AnalysisDayFragment. Each injectMembers call gets an
 * AnalysisViewModel from the provider and passes it to BaseFragmentMembersInjector, which sets it
 * on the fragment; create simply wraps the constructor.
 */
package com.galrato.module.service.ui.analysis;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.AnalysisViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AnalysisDayFragmentMembersInjector implements MembersInjector<AnalysisDayFragment> {
  private final Provider<AnalysisViewModel> viewModelProvider;

  public AnalysisDayFragmentMembersInjector(Provider<AnalysisViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AnalysisDayFragment> create(
      Provider<AnalysisViewModel> viewModelProvider) {
    return new AnalysisDayFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AnalysisDayFragment instance) {
    // The provider is queried once per injection, so its scope decides whether fragments share the
    // view model.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
