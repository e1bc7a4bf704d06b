/*
 * Lets the dependency injector fill in a TrackDetailFragment. It keeps a provider of
 * TrackDetailViewModel and, on each injection, passes one view model from it to the shared
 * fragment injection helper.
 */
package com.galrato.module.service.ui.track;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.TrackDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackDetailFragmentMembersInjector implements MembersInjector<TrackDetailFragment> {
  private final Provider<TrackDetailViewModel> viewModelProvider;

  public TrackDetailFragmentMembersInjector(Provider<TrackDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory that the generated wiring calls. It is equivalent to calling the constructor.
   */
  public static MembersInjector<TrackDetailFragment> create(
      Provider<TrackDetailViewModel> viewModelProvider) {
    return new TrackDetailFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TrackDetailFragment instance) {
    // The provider is queried on each call, so every injected fragment receives whatever instance
    // the provider hands out at that moment.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
