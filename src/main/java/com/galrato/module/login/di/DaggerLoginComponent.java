/*
 * Connects the login, registration and password-reset screens to their view models. Each public
 * inject method passes the screen to a private helper. That helper builds a view model and hands
 * it to BaseActivityViewModelInjector for activities or to BaseFragmentMembersInjector for
 * fragments. Every view model comes from a LoginModule provide method, called with the
 * ApplicationComponent's repository and a CompositeDisposable from the same module. The two
 * dependencies are set once through the Builder and shared by all injections, and nothing is
 * cached here, so each inject call asks the module for a view model again.
 */
package com.galrato.module.login.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseFragmentMembersInjector;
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

import dagger.internal.Preconditions;

/**
 * Keeps no per-screen state: its only fields are the two dependencies taken from the Builder, so
 * one component can inject any number of screens, one call each.
 */
public final class DaggerLoginComponent implements LoginComponent {
    /**
     * Source of the repository handed to every view model; assigned once in initialize and never
     * null after build().
     */
    private ApplicationComponent applicationComponent;

    /**
     * The LoginModule whose provide methods create each view model and the CompositeDisposable
     * passed into it; assigned once and never null after build().
     */
    private LoginModule activityModule;

    /**
     * Private so that instances come only from Builder.build(), which has already rejected a
     * missing dependency.
     */
    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Typical use is builder().activityModule(module).applicationComponent(appComponent).build();
     * the two setters can be called in either order, but both are required.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The steps run in a fixed order. First the repository is fetched, and a null fails with a
     * NullPointerException carrying the message. Then a CompositeDisposable is fetched and checked
     * the same way. Last, the module's provide method is called and its result is checked. Because
     * nothing is stored, calling this twice calls provideCaptchaLoginFragmentViewModel twice.
     */
    private CaptchaLoginFragmentViewModel getCaptchaLoginFragmentViewModel() {
        return Preconditions.checkNotNull(activityModule.provideCaptchaLoginFragmentViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ForgetPwdViewModel getForgetPwdViewModel() {
        return Preconditions.checkNotNull(activityModule.provideForgetPwdViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Feeds LoginActivity, using the same fetch-check-provide order as the other getters, so a
     * null repository fails before the module's provide method is reached.
     */
    private LoginMainViewModel getLoginMainViewModel() {
        return Preconditions.checkNotNull(activityModule.provideLoginMainViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private MyLoginViewModel getMyLoginViewModel() {
        return Preconditions.checkNotNull(activityModule.provideMyLoginViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private PasswordLoginViewModel getPasswordLoginViewModel() {
        return Preconditions.checkNotNull(activityModule.providePasswordLoginViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by both InputPwdFragment and PwdLoginFragment. Each of those injections calls
     * providePwdLoginViewModel separately, so whether they end up with the same object is decided
     * by the module, not here.
     */
    private PwdLoginViewModel getPwdLoginViewModel() {
        return Preconditions.checkNotNull(activityModule.providePwdLoginViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by three register-flow fragments, RegisterFragment, InputRegisterVerifyFragment and
     * RegisterPwdFragment, each through its own call to provideRegisterViewModel.
     */
    private RegisterViewModel getRegisterViewModel() {
        return Preconditions.checkNotNull(activityModule.provideRegisterViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by ResetPwdFragment, InputResetPwdFragment and InputResetVerifyFragment, again with one
     * provide call per injection.
     */
    private ResetPwdViewModel getResetPwdViewModel() {
        return Preconditions.checkNotNull(activityModule.provideResetPwdViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only SetPwdActivity receives this view model, even though the activity and view model names
     * differ.
     */
    private SetNewPwdViewModel getSetNewPwdViewModel() {
        return Preconditions.checkNotNull(activityModule.provideSetNewPwdViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Shared type for VerifyLoginFragment and InputVerifyLoginFragment, requested from the module
     * once per injection.
     */
    private VerifyLoginViewModel getVerifyLoginViewModel() {
        return Preconditions.checkNotNull(activityModule.provideVerifyLoginViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each helper builds the view model first and then injects it, so if building throws, the
     * fragment is left without a view model. The instance is returned for chaining, though the
     * public inject methods ignore it.
     */
    private CaptchaLoginFragment injectCaptchaLoginFragmentMembers(CaptchaLoginFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getCaptchaLoginFragmentViewModel());
        return instance;
    }

    /**
     * Activities use BaseActivityViewModelInjector and fragments use BaseFragmentMembersInjector.
     * Adding a screen means picking the injector that matches whether it is an activity or a
     * fragment.
     */
    private ForgetPwdActivity injectForgetPwdActivityMembers(ForgetPwdActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, getForgetPwdViewModel());
        return instance;
    }

    /**
     * Receives a PwdLoginViewModel, the same type PwdLoginFragment gets, rather than a view model
     * of its own.
     */
    private InputPwdFragment injectInputPwdFragmentMembers(InputPwdFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getPwdLoginViewModel());
        return instance;
    }

    private InputRegisterVerifyFragment injectInputRegisterVerifyFragmentMembers(InputRegisterVerifyFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getRegisterViewModel());
        return instance;
    }

    private InputResetPwdFragment injectInputResetPwdFragmentMembers(InputResetPwdFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getResetPwdViewModel());
        return instance;
    }

    /**
     * Both reset input fragments and ResetPwdFragment take ResetPwdViewModel, so changing what
     * provideResetPwdViewModel needs affects all three screens.
     */
    private InputResetVerifyFragment injectInputResetVerifyFragmentMembers(InputResetVerifyFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getResetPwdViewModel());
        return instance;
    }

    private InputVerifyLoginFragment injectInputVerifyLoginFragmentMembers(InputVerifyLoginFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getVerifyLoginViewModel());
        return instance;
    }

    /**
     * Injects LoginMainViewModel, not a view model named after the activity.
     */
    private LoginActivity injectLoginActivityMembers(LoginActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, getLoginMainViewModel());
        return instance;
    }

    private MyLoginActivity injectMyLoginActivityMembers(MyLoginActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, getMyLoginViewModel());
        return instance;
    }

    private PasswordLoginFragment injectPasswordLoginFragmentMembers(PasswordLoginFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getPasswordLoginViewModel());
        return instance;
    }

    private PwdLoginFragment injectPwdLoginFragmentMembers(PwdLoginFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getPwdLoginViewModel());
        return instance;
    }

    private RegisterFragment injectRegisterFragmentMembers(RegisterFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getRegisterViewModel());
        return instance;
    }

    private RegisterPwdFragment injectRegisterPwdFragmentMembers(RegisterPwdFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getRegisterViewModel());
        return instance;
    }

    private ResetPwdFragment injectResetPwdFragmentMembers(ResetPwdFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getResetPwdViewModel());
        return instance;
    }

    private SetPwdActivity injectSetPwdActivityMembers(SetPwdActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, getSetNewPwdViewModel());
        return instance;
    }

    private VerifyLoginFragment injectVerifyLoginFragmentMembers(VerifyLoginFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, getVerifyLoginViewModel());
        return instance;
    }

    /**
     * Only copies references. The Builder's setters and build() have already ensured both are
     * non-null, so no checks are repeated here.
     */
    private void initialize(final Builder builder) {
        this.applicationComponent = builder.applicationComponent;
        this.activityModule = builder.activityModule;
    }

    /**
     * Each public inject method below is a LoginComponent entry point that returns nothing and
     * simply forwards to its members helper. Code in the screen that reads the injected view model
     * relies on this call having already run.
     */
    @Override
    public void injectCaptchaLoginFragment(CaptchaLoginFragment captchaLoginFragment) {
        injectCaptchaLoginFragmentMembers(captchaLoginFragment);
    }

    @Override
    public void injectForgetPwdActivity(ForgetPwdActivity forgetPwdActivity) {
        injectForgetPwdActivityMembers(forgetPwdActivity);
    }

    @Override
    public void injectInputPwdFragment(InputPwdFragment inputPwdFragment) {
        injectInputPwdFragmentMembers(inputPwdFragment);
    }

    @Override
    public void injectInputRegisterVerifyFragment(InputRegisterVerifyFragment inputRegisterVerifyFragment) {
        injectInputRegisterVerifyFragmentMembers(inputRegisterVerifyFragment);
    }

    @Override
    public void injectInputResetPwdFragment(InputResetPwdFragment inputResetPwdFragment) {
        injectInputResetPwdFragmentMembers(inputResetPwdFragment);
    }

    @Override
    public void injectInputResetVerifyFragment(InputResetVerifyFragment inputResetVerifyFragment) {
        injectInputResetVerifyFragmentMembers(inputResetVerifyFragment);
    }

    @Override
    public void injectInputVerifyLoginFragment(InputVerifyLoginFragment inputVerifyLoginFragment) {
        injectInputVerifyLoginFragmentMembers(inputVerifyLoginFragment);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        injectLoginActivityMembers(loginActivity);
    }

    @Override
    public void injectMyLoginActivity(MyLoginActivity myLoginActivity) {
        injectMyLoginActivityMembers(myLoginActivity);
    }

    @Override
    public void injectPasswordLoginFragment(PasswordLoginFragment passwordLoginFragment) {
        injectPasswordLoginFragmentMembers(passwordLoginFragment);
    }

    @Override
    public void injectPwdLoginFragment(PwdLoginFragment pwdLoginFragment) {
        injectPwdLoginFragmentMembers(pwdLoginFragment);
    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {
        injectRegisterFragmentMembers(registerFragment);
    }

    @Override
    public void injectRegisterPwdFragment(RegisterPwdFragment registerPwdFragment) {
        injectRegisterPwdFragmentMembers(registerPwdFragment);
    }

    @Override
    public void injectResetPwdFragment(ResetPwdFragment resetPwdFragment) {
        injectResetPwdFragmentMembers(resetPwdFragment);
    }

    @Override
    public void injectSetPwdActivity(SetPwdActivity setPwdActivity) {
        injectSetPwdActivityMembers(setPwdActivity);
    }

    @Override
    public void injectVerifyLoginFragment(VerifyLoginFragment verifyLoginFragment) {
        injectVerifyLoginFragmentMembers(verifyLoginFragment);
    }

    /**
     * Collects the two required dependencies before a component exists. The setters reject null at
     * once, while build() catches a setter that was never called.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private LoginModule activityModule;

        private Builder() {
        }

        /**
         * Throws NullPointerException on a null argument; calling it again replaces the earlier
         * module.
         */
        public Builder activityModule(LoginModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Follows the same null rule as activityModule and returns this so the calls can be
         * chained.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Checks the module before the application component, so with both missing the
         * IllegalStateException names LoginModule. Each call returns a new component that shares
         * the same two dependency objects.
         */
        public LoginComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Passing this lets the constructor read the builder's fields directly. Later setter
            // calls on the same builder do not change a component that is already built.
            return new DaggerLoginComponent(this);
        }
    }
}
