/*
 * Dagger members injector for HelpFeedbackActivity. It holds a HelpFeedbackViewModel provider and,
 * for each activity it injects, passes the activity and one provided view model to the shared
 * activity helper.
 */
package com.galrato.module.mine.ui.feedback;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFeedbackActivityMembersInjector implements MembersInjector<HelpFeedbackActivity> {
  private final Provider<HelpFeedbackViewModel> viewModelProvider;

  public HelpFeedbackActivityMembersInjector(Provider<HelpFeedbackViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HelpFeedbackActivity> create(Provider<HelpFeedbackViewModel> viewModelProvider) {
    return new HelpFeedbackActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HelpFeedbackActivity instance) {
    // The provider is queried only here, once per injection, so construction does no view model
    // work.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
