package com.obdelin.findlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.obdelin.findlibrary.model.QaClassifyDetailViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for QaClassifyFragment, used through injectQaClassifyFragment. Its only job is
 * to set the view model.
 */
public final class QaClassifyFragmentMembersInjector implements MembersInjector<QaClassifyFragment> {
  private final Provider<QaClassifyDetailViewModel> viewModelProvider;

  public QaClassifyFragmentMembersInjector(
      Provider<QaClassifyDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<QaClassifyFragment> create(
      Provider<QaClassifyDetailViewModel> viewModelProvider) {
    return new QaClassifyFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(QaClassifyFragment instance) {
    // get() is called on each injection, so the fragment receives whatever instance the provider
    // returns.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
