/*
 * Provides PwdLoginViewModel through Dagger's Factory interface. get() pulls a DataManager and a
 * CompositeDisposable from the two providers and passes them to
 * LoginModule.providePwdLoginViewModel. It throws a NullPointerException if the module returns
 * null. create() is a static way to build the factory. proxyProvidePwdLoginViewModel calls the
 * module directly with ready-made arguments, bypassing both providers and the null check.
 */
package com.galrato.module.login.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.login.viewmodel.PwdLoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PwdLoginViewModelFactory implements Factory<PwdLoginViewModel> {
    private final LoginModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Stores the arguments without null checks, so a null module or provider only fails later,
     * when get() is first called.
     */
    public PwdLoginViewModelFactory(LoginModule module, Provider<DataManager> dataManagerProvider,
                                    Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Queries the providers on every call, data manager first, so whether calls share objects
     * depends on the providers and the module.
     */
    @Override
    public PwdLoginViewModel get() {
        return Preconditions.checkNotNull(module.providePwdLoginViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PwdLoginViewModel> create(LoginModule module,
                                                              Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new PwdLoginViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
    }

    public static PwdLoginViewModel proxyProvidePwdLoginViewModel(LoginModule instance,
                                                                          DataManager dataManager, CompositeDisposable compositeDisposable) {
        return instance.providePwdLoginViewModel(dataManager, compositeDisposable);
    }
}
