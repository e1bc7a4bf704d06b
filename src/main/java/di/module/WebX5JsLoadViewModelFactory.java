/*
 * Dagger factory that produces WebX5JsLoadViewModel by calling
 * ActivityInjectModule.provideWebX5JsLoadViewModel. Each get resolves a DataManager and then a
 * CompositeDisposable from the injected providers, gives both to the module, and throws if the
 * module returns null. It has no static provide helper; callers obtain an instance through create
 * and then call get.
 */
package di.module;

import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.model.WebX5JsLoadViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebX5JsLoadViewModelFactory implements dagger.internal.Factory<WebX5JsLoadViewModel> {
  private final ActivityInjectModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebX5JsLoadViewModelFactory(ActivityInjectModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static dagger.internal.Factory<WebX5JsLoadViewModel> create(ActivityInjectModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebX5JsLoadViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  @Override
  public WebX5JsLoadViewModel get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideWebX5JsLoadViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
