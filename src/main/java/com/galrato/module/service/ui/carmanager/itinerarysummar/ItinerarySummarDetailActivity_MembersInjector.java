/*
 * Gives an ItinerarySummarDetailActivity a TrackDetailViewModel, the same view model type that
 * ItinerarySummarFragment uses. The stored provider is queried on each injectMembers call, and the
 * result goes to BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.service.ui.carmanager.itinerarysummar;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.TrackDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItinerarySummarDetailActivity_MembersInjector implements MembersInjector<ItinerarySummarDetailActivity> {
  private final Provider<TrackDetailViewModel> viewModelProvider;

  public ItinerarySummarDetailActivity_MembersInjector(
      Provider<TrackDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ItinerarySummarDetailActivity> create(
      Provider<TrackDetailViewModel> viewModelProvider) {
    return new ItinerarySummarDetailActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ItinerarySummarDetailActivity instance) {
    // Whether the activity and fragment end up sharing one TrackDetailViewModel depends on the
    // provider's binding, not on this class.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
