/*
 * Sets a TabMallFragment's view model from a Provider, through the same base-class injector that
 * the mall component calls directly.
 */
package com.belsaren.tab.malllibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.malllibrary.model.TabMallViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMallFragmentMembersInjector implements MembersInjector<TabMallFragment> {
  private final Provider<TabMallViewModel> viewModelProvider;

  public TabMallFragmentMembersInjector(Provider<TabMallViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TabMallFragment> create(
      Provider<TabMallViewModel> viewModelProvider) {
    return new TabMallFragmentMembersInjector(viewModelProvider);
  }

  /**
   * Takes one value from the provider per call, so injecting the same fragment twice sets its view
   * model again with whatever the provider returns next.
   */
  @Override
  public void injectMembers(TabMallFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
