/*
 * Gives an ItinerarySummarActivity its ItinerarySummarViewModel. The provider is kept from the
 * constructor or create, then queried once on every injectMembers call. The result is handed to
 * BaseActivityViewModelInjector.injectViewModel together with the activity.
 */
package com.galrato.module.service.ui.carmanager.itinerarysummar;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.ItinerarySummarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItinerarySummarActivity_MembersInjector implements MembersInjector<ItinerarySummarActivity> {
  private final Provider<ItinerarySummarViewModel> viewModelProvider;

  public ItinerarySummarActivity_MembersInjector(
      Provider<ItinerarySummarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ItinerarySummarActivity> create(
      Provider<ItinerarySummarViewModel> viewModelProvider) {
    return new ItinerarySummarActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ItinerarySummarActivity instance) {
    // The view model is fetched at injection time, not at construction, so each injectMembers call
    // asks the provider again.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
