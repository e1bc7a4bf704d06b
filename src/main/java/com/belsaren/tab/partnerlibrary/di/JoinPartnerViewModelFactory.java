/*
 * Dagger factory that builds a JoinPartnerViewModel from a module and two providers. Each get
 * pulls a DataManager and a CompositeDisposable from the providers at that moment and passes them
 * to the module's provide method. Whether those objects are shared across calls therefore depends
 * on the providers. A null result from the module raises NullPointerException, and the factory
 * caches nothing itself.
 */
package com.belsaren.tab.partnerlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class JoinPartnerViewModelFactory implements Factory<JoinPartnerViewModel> {
  private final PartnerViewModelModule module;
  /**
   * Queried on each get rather than at construction, so the provider only has to be usable by the
   * time get is called.
   */
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public JoinPartnerViewModelFactory(PartnerViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public JoinPartnerViewModel get() {
    return Preconditions.checkNotNull(module.provideJoinPartnerViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JoinPartnerViewModel> create(PartnerViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new JoinPartnerViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
