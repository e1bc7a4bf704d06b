/*
 * Injects MainActivity's view model: each injectMembers call takes one instance from the provider
 * and passes it, along with the activity, to BaseActivityViewModelInjector. create builds the same
 * injector as the constructor.
 */
package com.galrato.module.main;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.main.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainViewModel> viewModelProvider;

  public MainActivity_MembersInjector(Provider<MainViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainViewModel> mViewModelProvider) {
    return new MainActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
