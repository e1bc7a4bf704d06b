/*
 * Dagger members injector for JoinPartnerActivity: each injectMembers call takes one
 * JoinPartnerViewModel from the provider and passes it, with the activity, to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.partnerlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinPartnerActivityInjector implements MembersInjector<JoinPartnerActivity> {
  private final Provider<JoinPartnerViewModel> viewModelProvider;

  public JoinPartnerActivityInjector(Provider<JoinPartnerViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<JoinPartnerActivity> create(
      Provider<JoinPartnerViewModel> mViewModelProvider) {
    return new JoinPartnerActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(JoinPartnerActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
