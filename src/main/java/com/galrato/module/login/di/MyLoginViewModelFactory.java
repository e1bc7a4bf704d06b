/*
 * Supplies a MyLoginViewModel to injection. Each get() takes a DataManager and a
 * CompositeDisposable from their providers and passes them to LoginModule.provideMyLoginViewModel,
 * which returns the instance stored in the module's ViewModelStoreOwner or creates one. create
 * builds this factory, and the static proxy calls the module directly with arguments that are
 * already resolved.
 */
package com.galrato.module.login.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.login.viewmodel.MyLoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyLoginViewModelFactory implements Factory<MyLoginViewModel> {
    private final LoginModule module;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public MyLoginViewModelFactory(LoginModule module,
                                                    Provider<DataManager> dataManagerProvider,
                                                    Provider<CompositeDisposable> compositeDisposableProvider) {

        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public MyLoginViewModel get() {
        // Throws a NullPointerException with this message if the module returns null; both
        // providers are asked before the module call.
        return Preconditions.checkNotNull(module.provideMyLoginViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyLoginViewModel> create(LoginModule module,
                                                                    Provider<DataManager> dataManagerProvider,
                                                                    Provider<CompositeDisposable> compositeDisposableProvider) {
        return new MyLoginViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
    }

    /**
     * Calls the module without the null check that get() applies.
     */
    public static MyLoginViewModel proxyProvideMyLoginViewModel(LoginModule instance, DataManager dataManager, CompositeDisposable compositeDisposable) {
        return instance.provideMyLoginViewModel(dataManager, compositeDisposable);
    }
}
