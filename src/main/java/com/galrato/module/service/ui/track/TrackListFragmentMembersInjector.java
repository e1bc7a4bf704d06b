/*
 * Lets the dependency injector fill in a TrackListFragment. It holds a TrackListViewModel provider
 * and hands one view model from it to the shared fragment injection helper on each injection.
 */
package com.galrato.module.service.ui.track;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.TrackListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackListFragmentMembersInjector implements MembersInjector<TrackListFragment> {
  private final Provider<TrackListViewModel> viewModelProvider;

  public TrackListFragmentMembersInjector(Provider<TrackListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory used by the generated wiring. It does the same thing as the constructor.
   */
  public static MembersInjector<TrackListFragment> create(
      Provider<TrackListViewModel> viewModelProvider) {
    return new TrackListFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TrackListFragment instance) {
    // A view model is requested from the provider each time a fragment is injected.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
