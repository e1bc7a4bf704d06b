/*
 * Dagger members injector for RemoteControlFragment: create or the constructor stores a
 * RemoteControlViewModel provider, and injectMembers sends the fragment and one value from it to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.RemoteControlViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteControlFragmentInjector implements MembersInjector<RemoteControlFragment> {
  private final Provider<RemoteControlViewModel> viewModelProvider;

  public RemoteControlFragmentInjector(Provider<RemoteControlViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RemoteControlFragment> create(
      Provider<RemoteControlViewModel> viewModelProvider) {
    return new RemoteControlFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RemoteControlFragment instance) {
    // One get() per call supplies the view model, so injecting several fragments queries the
    // provider once for each of them.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
