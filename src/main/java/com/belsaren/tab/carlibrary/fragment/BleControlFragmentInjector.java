/*
 * Dagger members injector for BleControlFragment: it keeps a provider of BleControlViewModel, and
 * each injectMembers call hands the fragment and one value from that provider to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.BleControlViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleControlFragmentInjector implements MembersInjector<BleControlFragment> {
  private final Provider<BleControlViewModel> viewModelProvider;

  public BleControlFragmentInjector(Provider<BleControlViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BleControlFragment> create(
      Provider<BleControlViewModel> viewModelProvider) {
    return new BleControlFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BleControlFragment instance) {
    // get() is called once per injection, so each fragment receives whatever the provider supplies
    // at that moment.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
