/*
 * Supplies ItinerarySummarViewModel instances to Dagger by resolving a DataManager and a
 * CompositeDisposable from their Providers and handing them to
 * ServiceViewModelModule.provideItinerarySummarViewModel. Construction stores references only.
 * Every get() performs both lookups and calls the module again, since no built instance is kept
 * here.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.ItinerarySummarViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ItinerarySummarViewModelFactory implements Factory<ItinerarySummarViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ItinerarySummarViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The DataManager is fetched before the CompositeDisposable. A null module result makes
   * checkNotNull throw NullPointerException with the quoted text instead of returning null.
   */
  @Override
  public ItinerarySummarViewModel get() {
    return Preconditions.checkNotNull(
        module.provideItinerarySummarViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItinerarySummarViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ItinerarySummarViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Direct module call with ready-made dependencies; nothing is resolved from providers and the
   * result is not null-checked.
   */
  public static ItinerarySummarViewModel provideItinerarySummarViewModel(
      ServiceViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideItinerarySummarViewModel(dataManager, compositeDisposable);
  }
}
