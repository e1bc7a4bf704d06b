/*
 * Runs the entry login screen. initParams injects the view model through the login Dagger
 * component. initViews gives the layout the shared listener, and initData hands the same listener
 * to the view model before starting one-key login. The listener carries calls both ways: the
 * layout's clicks go through it to the view model, and the view model calls onComplete on it to
 * close the screen.
 */
package com.galrato.module.login.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.ActivityLoginBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.viewmodel.LoginMainViewModel;

/**
 * Entry login screen: number entry leading to SMS code or password login, the agreement box, and
 * one-key login started as the screen opens.
 */
@Route(path = "/login/login_main_activity")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginMainViewModel> {

    /**
     * An inner-class instance created with the activity, so its methods can reach the activity's
     * viewModel and finish().
     */
    public LoginEventListener loginHandler = new LoginEventListener();

    @Override
    public void initParams() {
        DaggerLoginComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(this))
                .build()
                .injectLoginActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getBindingVariableId() {
        return BR.loginMainViewModel;
    }

    @Override
    public void initViews() {
        getBinding().setLoginHandler(loginHandler);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered before startAuthLogin so that onComplete is already reachable when login
        // reports its end.
        viewModel.setEventListener(loginHandler);
        viewModel.startAuthLogin();
    }

    /** The layout's clicks and the view model's end of login. */
    public class LoginEventListener {

        public void onComplete() {
            // Closes this screen once the view model reports the login is done.
            finish();
        }

        public void selectLoginType(boolean isToCaptcha) {
            // Passes the listener itself so the view model can call back on it after navigating.
            viewModel.navigateToCaptchaLogin(this, isToCaptcha);
        }

        public void openProtocol() {
            viewModel.openUserAgreement();
        }

        public void openPrivacy() {
            viewModel.openPrivacyPolicy();
        }
    }
}
