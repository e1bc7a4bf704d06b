/*
 * Dagger members injector for CommonProblemFragment. injectMembers fetches a HelpFeedbackViewModel
 * from the provider and stores it on the fragment through the shared base-fragment helper; this is
 * the same view model type HelpFeedbackActivity uses. The static create method only wraps the
 * constructor.
 */
package com.galrato.module.mine.ui.feedback;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonProblemFragmentInjector implements MembersInjector<CommonProblemFragment> {
  private final Provider<HelpFeedbackViewModel> viewModelProvider;

  public CommonProblemFragmentInjector(Provider<HelpFeedbackViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CommonProblemFragment> create(Provider<HelpFeedbackViewModel> mViewModelProvider) {
    return new CommonProblemFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CommonProblemFragment instance) {
    // The provider is read on each injection, not when the injector is constructed.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
