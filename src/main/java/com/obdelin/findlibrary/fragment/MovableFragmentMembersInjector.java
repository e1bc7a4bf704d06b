/*
 * Supplies a MovableFragment with its view model. The provider is given at construction, either
 * directly or through create. Each injectMembers call takes one MovableFragmentModel from that
 * provider and passes it to BaseFragmentMembersInjector.injectViewModel.
 */
package com.obdelin.findlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.obdelin.findlibrary.model.MovableFragmentModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MovableFragmentMembersInjector implements MembersInjector<MovableFragment> {
  private final Provider<MovableFragmentModel> viewModelProvider;

  public MovableFragmentMembersInjector(Provider<MovableFragmentModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MovableFragment> create(
      Provider<MovableFragmentModel> viewModelProvider) {
    return new MovableFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MovableFragment instance) {
    // The provider is asked for a value on every call, so injecting the same fragment twice
    // fetches twice.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
