/*
 * Declares the injector for the login screens. It merges the bindings of LoginModule with the ones
 * that ApplicationComponent exposes; LoginModule provides no DataManager, so that one has to come
 * from ApplicationComponent. To build the component, the caller must supply an
 * ApplicationComponent and a LoginModule instance, because the module's constructor needs a
 * ViewModelStoreOwner. Each method fills the injectable fields of one activity or fragment, and
 * the view models it hands out live as long as that owner's store.
 */
package com.galrato.module.login.di;

import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.module.login.ui.ForgetPwdActivity;
import com.galrato.module.login.ui.LoginActivity;
import com.galrato.module.login.ui.SetPwdActivity;
import com.galrato.module.login.ui.login.CaptchaLoginFragment;
import com.galrato.module.login.ui.login.InputPwdFragment;
import com.galrato.module.login.ui.login.InputVerifyLoginFragment;
import com.galrato.module.login.ui.login.MyLoginActivity;
import com.galrato.module.login.ui.login.PasswordLoginFragment;
import com.galrato.module.login.ui.login.PwdLoginFragment;
import com.galrato.module.login.ui.login.VerifyLoginFragment;
import com.galrato.module.login.ui.pwd.InputResetPwdFragment;
import com.galrato.module.login.ui.pwd.InputResetVerifyFragment;
import com.galrato.module.login.ui.pwd.ResetPwdFragment;
import com.galrato.module.login.ui.register.InputRegisterVerifyFragment;
import com.galrato.module.login.ui.register.RegisterFragment;
import com.galrato.module.login.ui.register.RegisterPwdFragment;

import app.di2.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = { LoginModule.class }, dependencies = { ApplicationComponent.class })
public interface LoginComponent {
    // One method per concrete type is needed because members are injected according to the
    // argument's declared class, not its runtime class.
    void injectForgetPwdActivity(ForgetPwdActivity activity);
    void injectLoginActivity(LoginActivity activity);
    void injectSetPwdActivity(SetPwdActivity activity);
    void injectMyLoginActivity(MyLoginActivity activity);

    // Password-reset fragments, injected with the same module, so their view models come from the
    // same owner passed to LoginModule.
    void injectResetPwdFragment(ResetPwdFragment fragment);
    void injectInputResetPwdFragment(InputResetPwdFragment fragment);
    void injectInputResetVerifyFragment(InputResetVerifyFragment fragment);

    // Password-login fragments; each one receives whatever view model fields it declares from
    // LoginModule.
    void injectPwdLoginFragment(PwdLoginFragment fragment);
    void injectPasswordLoginFragment(PasswordLoginFragment fragment);
    void injectInputPwdFragment(InputPwdFragment fragment);

    // Verify-code and captcha login fragments; VerifyLoginFragment receives the
    // VerifyLoginViewModel that the verify-login binding shows.
    void injectVerifyLoginFragment(VerifyLoginFragment fragment);
    void injectInputVerifyLoginFragment(InputVerifyLoginFragment fragment);
    void injectCaptchaLoginFragment(CaptchaLoginFragment fragment);

    // Registration fragments; with the same owner, they get the same RegisterViewModel instance on
    // every injection.
    void injectRegisterFragment(RegisterFragment fragment);
    void injectRegisterPwdFragment(RegisterPwdFragment fragment);
    void injectInputRegisterVerifyFragment(InputRegisterVerifyFragment fragment);
}
