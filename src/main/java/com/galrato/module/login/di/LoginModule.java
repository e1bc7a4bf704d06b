/*
 * Supplies the login view models and the CompositeDisposable they share a constructor shape with.
 * Each view model method wraps a constructor call in a ViewModelProviderFactory and asks a
 * ViewModelProvider, tied to the owner given at construction, for that class. The constructor call
 * runs only when the owner's store holds no instance of the class, so later injections into the
 * same owner get the stored view model, and the DataManager and CompositeDisposable passed on
 * those calls go unused. provideCompositeDisposable has no scope annotation, so each request gets
 * a new instance.
 */
package com.galrato.module.login.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrato.basemodule.base.ViewModelProviderFactory;
import com.galrato.basemodule.data.DataManager;
import com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel;
import com.galrato.module.login.viewmodel.ForgetPwdViewModel;
import com.galrato.module.login.viewmodel.LoginMainViewModel;
import com.galrato.module.login.viewmodel.MyLoginViewModel;
import com.galrato.module.login.viewmodel.PasswordLoginViewModel;
import com.galrato.module.login.viewmodel.PwdLoginViewModel;
import com.galrato.module.login.viewmodel.RegisterViewModel;
import com.galrato.module.login.viewmodel.ResetPwdViewModel;
import com.galrato.module.login.viewmodel.SetNewPwdViewModel;
import com.galrato.module.login.viewmodel.VerifyLoginViewModel;

import app.di2.ActivityScope;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
@ActivityScope
public class LoginModule {

    /**
     * The owner whose ViewModelStore holds every view model this module returns; the view models
     * live as long as that store.
     */
    private ViewModelStoreOwner viewModelStoreOwner;

    /**
     * The module has to be created by hand with its owner and handed to the component builder,
     * because it has a constructor argument.
     */
    public LoginModule(ViewModelStoreOwner viewModelStoreOwner) {
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        // Every call returns a new instance, so each view model created through this module
        // receives its own disposable container.
        return new CompositeDisposable();
    }


    @Provides
    public ForgetPwdViewModel provideForgetPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable){
        // The lambda captures this call's arguments, but it runs only if the store has no
        // ForgetPwdViewModel yet.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(ForgetPwdViewModel.class,
                () -> new ForgetPwdViewModel(dataManager,compositeDisposable));
        // The view model is looked up by class in the owner's store, so a second call on the same
        // owner returns the first instance.
        return new ViewModelProvider(viewModelStoreOwner,factory).get(ForgetPwdViewModel.class);
    }

    @Provides
    public LoginMainViewModel provideLoginMainViewModel(DataManager dataManager, CompositeDisposable compositeDisposable){
        // Works the same way as the method above: a stored LoginMainViewModel wins over a new one
        // built from these arguments.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(LoginMainViewModel.class,
                () -> new LoginMainViewModel(dataManager,compositeDisposable));
        return new ViewModelProvider(viewModelStoreOwner,factory).get(LoginMainViewModel.class);
    }
    @Provides
    public MyLoginViewModel provideMyLoginViewModel(DataManager dataManager, CompositeDisposable compositeDisposable){
        // The lambda builds a MyLoginViewModel only when the owner's store lacks one.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(MyLoginViewModel.class,
                () -> new MyLoginViewModel(dataManager,compositeDisposable));
        return new ViewModelProvider(viewModelStoreOwner,factory).get(MyLoginViewModel.class);
    }
    @Provides
    public PasswordLoginViewModel providePasswordLoginViewModel(DataManager dataManager, CompositeDisposable compositeDisposable){
        // Returns the owner's stored PasswordLoginViewModel if there is one; otherwise it builds
        // one from these arguments.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(PasswordLoginViewModel.class,
                () -> new PasswordLoginViewModel(dataManager,compositeDisposable));
        return new ViewModelProvider(viewModelStoreOwner,factory).get(PasswordLoginViewModel.class);
    }


    @Provides
    public PwdLoginViewModel providePwdLoginViewModel(DataManager dataManager, CompositeDisposable compositeDisposable){
        // Stored by class, so PwdLoginViewModel and PasswordLoginViewModel remain separate
        // instances in the same store.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(PwdLoginViewModel.class,
                () -> new PwdLoginViewModel(dataManager,compositeDisposable));
        return new ViewModelProvider(viewModelStoreOwner,factory).get(PwdLoginViewModel.class);
    }
    @Provides
    public RegisterViewModel provideRegisterViewModel(DataManager dataManager, CompositeDisposable compositeDisposable){
        // The register fragments that share one owner receive the same RegisterViewModel.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(RegisterViewModel.class,
                () -> new RegisterViewModel(dataManager,compositeDisposable));
        return new ViewModelProvider(viewModelStoreOwner,factory).get(RegisterViewModel.class);
    }
    @Provides
    public ResetPwdViewModel provideResetPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable){
        // The lambda runs only on the first request for ResetPwdViewModel within this owner.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(ResetPwdViewModel.class,
                () -> new ResetPwdViewModel(dataManager,compositeDisposable));
        return new ViewModelProvider(viewModelStoreOwner,factory).get(ResetPwdViewModel.class);
    }
    @Provides
    public SetNewPwdViewModel provideSetNewPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable){
        // Built from the injected DataManager and a new CompositeDisposable only when the store
        // has no instance yet.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(SetNewPwdViewModel.class,
                () -> new SetNewPwdViewModel(dataManager,compositeDisposable));
        return new ViewModelProvider(viewModelStoreOwner,factory).get(SetNewPwdViewModel.class);
    }

    @Provides
    public VerifyLoginViewModel provideVerifyLoginViewModel(DataManager dataManager, CompositeDisposable compositeDisposable){
        // This is the view model that the verify-login binding reads phone from and writes phone
        // to.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(VerifyLoginViewModel.class,
                () -> new VerifyLoginViewModel(dataManager,compositeDisposable));
        return new ViewModelProvider(viewModelStoreOwner,factory).get(VerifyLoginViewModel.class);
    }

    @Provides
    public CaptchaLoginFragmentViewModel provideCaptchaLoginFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable){
        // Stored by class in the owner's store, like every other method here.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(CaptchaLoginFragmentViewModel.class,
                () -> new CaptchaLoginFragmentViewModel(dataManager,compositeDisposable));
        return new ViewModelProvider(viewModelStoreOwner,factory).get(CaptchaLoginFragmentViewModel.class);
    }
}
