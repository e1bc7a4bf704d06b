/*
 * Adapts FindViewModelModule.provideQaDetailViewModel to the Dagger Factory interface, building
 * each QaDetailViewModel from a DataManager and a CompositeDisposable obtained from the two stored
 * providers.
 */
package com.obdelin.findlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.obdelin.findlibrary.model.QaDetailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class QaDetailViewModelFactory implements Factory<QaDetailViewModel> {
  private final FindViewModelModule module;

  private final Provider<DataManager> dataProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Plain storage of the three references; no argument is null-checked until get() uses it.
   */
  public QaDetailViewModelFactory(FindViewModelModule module, Provider<DataManager> dataProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public QaDetailViewModel get() {
    // Every call consults both providers again and throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideQaDetailViewModel(dataProvider.get(), disposablesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QaDetailViewModel> create(FindViewModelModule module,
      Provider<DataManager> dataProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new QaDetailViewModelFactory(module, dataProvider, disposablesProvider);
  }
}
