/*
 * Supplies a ForgetPwdViewModel to injection. On each get() it takes a DataManager and a
 * CompositeDisposable from their providers and passes them to
 * LoginModule.provideForgetPwdViewModel, which looks the view model up in the module's
 * ViewModelStoreOwner. create builds this factory, and the static proxy calls the module directly
 * with arguments that are already resolved.
 */
package com.galrato.module.login.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.login.viewmodel.ForgetPwdViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ForgetPwdViewModelFactory implements Factory<ForgetPwdViewModel> {
    private final LoginModule module;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ForgetPwdViewModelFactory(LoginModule module,
                                                    Provider<DataManager> dataManagerProvider,
                                                    Provider<CompositeDisposable> compositeDisposableProvider) {

        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ForgetPwdViewModel get() {
        // Throws a NullPointerException with this message if the module returns null; the
        // providers are asked first, on every call.
        return Preconditions.checkNotNull(module.provideForgetPwdViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForgetPwdViewModel> create(LoginModule module,
                                                       Provider<DataManager> dataManagerProvider,
                                                       Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ForgetPwdViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
    }

    /**
     * Calls the module without the null check that get() applies.
     */
    public static ForgetPwdViewModel proxyProvideForgetPwdViewModel(LoginModule instance, DataManager dataManager, CompositeDisposable compositeDisposable) {
        return instance.provideForgetPwdViewModel(dataManager, compositeDisposable);
    }
}
