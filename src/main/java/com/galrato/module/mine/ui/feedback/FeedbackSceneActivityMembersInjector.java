/*
 * Dagger members injector for FeedbackSceneActivity. It keeps a provider of FeedbackSceneViewModel
 * and, on each injection, passes the activity together with one provided view model to the shared
 * activity injection helper.
 */
package com.galrato.module.mine.ui.feedback;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.FeedbackSceneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackSceneActivityMembersInjector implements MembersInjector<FeedbackSceneActivity> {
  private final Provider<FeedbackSceneViewModel> viewModelProvider;

  public FeedbackSceneActivityMembersInjector(Provider<FeedbackSceneViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FeedbackSceneActivity> create(Provider<FeedbackSceneViewModel> viewModelProvider) {
    return new FeedbackSceneActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FeedbackSceneActivity instance) {
    // The view model is fetched here, at injection time. Whether it is shared with other
    // injections depends on the provider's binding.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
