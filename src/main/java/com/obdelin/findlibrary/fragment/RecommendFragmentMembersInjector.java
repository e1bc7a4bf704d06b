/*
 * Supplies a RecommendFragment with its view model. The provider is given at construction, either
 * directly or through create. Each injectMembers call takes one RecommendFragmentModel from that
 * provider and passes it to BaseFragmentMembersInjector.injectViewModel.
 */
package com.obdelin.findlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.obdelin.findlibrary.model.RecommendFragmentModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RecommendFragmentMembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<RecommendFragmentModel> viewModelProvider;

  public RecommendFragmentMembersInjector(Provider<RecommendFragmentModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RecommendFragment> create(
      Provider<RecommendFragmentModel> viewModelProvider) {
    return new RecommendFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // The provider is asked for a value on every call, so injecting the same fragment twice
    // fetches twice.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
