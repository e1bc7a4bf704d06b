/*
 * Supplies the member injector for WorkThreadTestDriveListActivity. It holds a provider of
 * WorkThreadTestDriveListViewModel, and each injectMembers call passes the activity and one view
 * model from that provider to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.WorkThreadTestDriveListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkThreadTestDriveListMembersInjector implements MembersInjector<WorkThreadTestDriveListActivity> {
  private final Provider<WorkThreadTestDriveListViewModel> viewModelProvider;

  public WorkThreadTestDriveListMembersInjector(
      Provider<WorkThreadTestDriveListViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<WorkThreadTestDriveListActivity> create(
      Provider<WorkThreadTestDriveListViewModel> mViewModelProvider) {
    return new WorkThreadTestDriveListMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(WorkThreadTestDriveListActivity instance) {
    // The provider is asked at each injection, so this class keeps no view model of its own.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
