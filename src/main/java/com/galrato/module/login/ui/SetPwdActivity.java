/*
 * Screen for entering a new password and its confirmation, reached through the router path shown.
 * initParams builds the login Dagger component, which injects the view model; initData then reads
 * the SMS code from the launching intent and watches both password fields. The two field observers
 * together drive the submitting flag, and that flag only recolours the submit button. One click
 * handler is shared by the layout binding and the view model, and a submit tap sends the stored
 * SMS code to the view model.
 */
package com.galrato.module.login.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.ActivitySetPwdBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.viewmodel.SetNewPwdViewModel;

@Route(path = "/login/login_setpwd_activity")
public class SetPwdActivity extends
        BaseActivity<ActivitySetPwdBinding, SetNewPwdViewModel> {

    /**
     * Set in initData from the "smsCode" intent extra; it is null when the launching intent lacks
     * that extra.
     */
    private String smsCode;
    public SetPwdClickHandler clickHandler = new SetPwdClickHandler();

    @Override
    public void initParams() {
        // Has to run before initData, which reads viewModel; the component built here fills that
        // field through the injector.
        DaggerLoginComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(this))
                .build()
                .injectSetPwdActivity(this);
    }

    @Override
    public void initViews() {
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        smsCode = getIntent().getStringExtra("smsCode");
        // Submitting becomes true only when both fields hold text and becomes false as soon as
        // either one is emptied. Example: password "abc" with a null confirmation changes nothing;
        // after the confirmation becomes "abc", the confirmation observer sets it true.
        viewModel.password.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.isEmpty()) {
                    viewModel.submitting.setValue(false);
                } else if (viewModel.confirmPassword.getValue() != null && viewModel.confirmPassword.getValue().trim().length() > 0) {
                    viewModel.submitting.setValue(true);
                }
            }
        });
        viewModel.confirmPassword.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.isEmpty()) {
                    viewModel.submitting.setValue(false);
                } else if (viewModel.password.getValue() != null && viewModel.password.getValue().trim().length() > 0) {
                    viewModel.submitting.setValue(true);
                }
            }
        });

        viewModel.submitting.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean canNext) {
                // Only the button colour follows submitting; onPwdLoginClick does not read it.
                getBinding().pwdLoginText.setBackgroundColor(canNext ? getResources().getColor(R.color.color_ff2878b9) : getResources().getColor(R.color.color_33020C23));
            }
        });
        // The layout got this same handler in initViews, so both refer to one object.
        viewModel.setEventListener(clickHandler);
    }

    public class SetPwdClickHandler {

        public void onBackClick() {
            finish();
        }

        public void onPwdLoginClick() {
            // Submits whatever was read from the intent, null included.
            viewModel.submitNewPassword(smsCode);
        }

        public void onPasswordUpdated() {
            finish();
        }
    }

}
