/*
 * Gives an ItinerarySummarFragment its TrackDetailViewModel. The constructor or create keeps the
 * provider. Each injectMembers call takes one view model from it and passes it, with the fragment,
 * to BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui.carmanager.itinerarysummar;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.TrackDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItinerarySummarFragment_MembersInjector implements MembersInjector<ItinerarySummarFragment> {
  private final Provider<TrackDetailViewModel> viewModelProvider;

  public ItinerarySummarFragment_MembersInjector(
      Provider<TrackDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ItinerarySummarFragment> create(
      Provider<TrackDetailViewModel> viewModelProvider) {
    return new ItinerarySummarFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ItinerarySummarFragment instance) {
    // The fragment counterpart of the BaseActivityViewModelInjector call used by the activity
    // injectors.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
