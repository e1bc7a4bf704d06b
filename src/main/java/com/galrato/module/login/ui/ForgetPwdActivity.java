package com.galrato.module.login.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.ActivityPassWordForgetBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.viewmodel.ForgetPwdViewModel;

/**
 * First step of the password reset: the phone number and the SMS code, checked before the
 * set-password screen opens. The caller's "title" extra names the screen.
 */
@Route(path = "/login/login_forgetpwd_activity")
public class ForgetPwdActivity extends BaseActivity<ActivityPassWordForgetBinding, ForgetPwdViewModel> {

    public ForgetPwdEventListener eventListener = new ForgetPwdEventListener();

    @Override
    public void initParams() {
        DaggerLoginComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(this))
                .build()
                .injectForgetPwdActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pass_word_forget;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViews() {
        getBinding().setEventListener(eventListener);
        getBinding().backImage.setOnClickListener(v -> finish());
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            getBinding().titleText.setText(title);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewModel.setEventListener(eventListener);
    }

    /** Told by the view model once the code is checked and the set-password screen opens. */
    public class ForgetPwdEventListener {
        public void onNextStep() {
            finish();
        }
    }
}
