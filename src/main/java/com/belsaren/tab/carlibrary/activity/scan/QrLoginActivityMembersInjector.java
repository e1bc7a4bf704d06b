/*
 * Dagger members injector for QrLoginActivity: it keeps a provider of QrLoginViewModel, and on
 * each injectMembers call it takes one view model from it and hands it to
 * BaseActivityViewModelInjector to set on the activity.
 */
package com.belsaren.tab.carlibrary.activity.scan;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.QrLoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrLoginActivityMembersInjector implements MembersInjector<QrLoginActivity> {
  private final Provider<QrLoginViewModel> viewModelProvider;

  public QrLoginActivityMembersInjector(Provider<QrLoginViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<QrLoginActivity> create(
      Provider<QrLoginViewModel> viewModelProvider) {
    return new QrLoginActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(QrLoginActivity instance) {
    // get() runs once per injection, so whether instances are shared depends on the provider's
    // scope.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
