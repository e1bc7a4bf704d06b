/*
 * Supplies the member injector for WorkbenchActivity. It holds a provider of WorkbenchViewModel,
 * and each injectMembers call passes the activity and one view model from that provider to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.WorkbenchViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkbenchMembersInjector implements MembersInjector<WorkbenchActivity> {
  private final Provider<WorkbenchViewModel> viewModelProvider;

  public WorkbenchMembersInjector(Provider<WorkbenchViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<WorkbenchActivity> create(
      Provider<WorkbenchViewModel> mViewModelProvider) {
    return new WorkbenchMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(WorkbenchActivity instance) {
    // The provider is read on every call, not at construction.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
