/*
 * Lets the dependency injector fill in a TrackReportFragment. It keeps a TrackReportViewModel
 * provider and, for each injection, gives one view model from it to the shared fragment injection
 * helper.
 */
package com.galrato.module.service.ui.track;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.TrackReportViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackReportFragmentMembersInjector implements MembersInjector<TrackReportFragment> {
  private final Provider<TrackReportViewModel> viewModelProvider;

  public TrackReportFragmentMembersInjector(Provider<TrackReportViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory called by the generated wiring. It is equivalent to the constructor.
   */
  public static MembersInjector<TrackReportFragment> create(
      Provider<TrackReportViewModel> viewModelProvider) {
    return new TrackReportFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TrackReportFragment instance) {
    // Each injection pulls a view model from the provider at call time.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
