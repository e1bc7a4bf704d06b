/*
 * Lets the dependency injector fill in a TrackPageFragment. It holds a TrackPageViewModel provider
 * and passes one view model from it to the shared fragment injection helper on each injection.
 */
package com.galrato.module.service.ui.track;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.TrackPageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackPageFragmentMembersInjector implements MembersInjector<TrackPageFragment> {
  private final Provider<TrackPageViewModel> viewModelProvider;

  public TrackPageFragmentMembersInjector(Provider<TrackPageViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory for the generated wiring. It does the same as calling the constructor.
   */
  public static MembersInjector<TrackPageFragment> create(
      Provider<TrackPageViewModel> viewModelProvider) {
    return new TrackPageFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TrackPageFragment instance) {
    // The provider is asked for a view model on every injection, not once when the injector is
    // built.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
