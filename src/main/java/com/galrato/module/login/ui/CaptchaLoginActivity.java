/*
 * Hosts the SMS-code and password login forms in one container, and a toggle label lets the user
 * swap between them. initData reads the starting mode from the isToCaptcha intent extra and
 * creates both fragments once. switchLoginMode then swaps the matching fragment into main_layout
 * whenever onClick flips the flag. The label always names the form that is not currently shown.
 */
package com.galrato.module.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.ui.view.CaptchaCodeView;
import com.galrato.module.login.R;
import com.galrato.module.login.ui.login.CaptchaLoginFragment;
import com.galrato.module.login.ui.login.PasswordLoginFragment;

@Route(path = "/login/login_captcha_activity")
public class CaptchaLoginActivity extends BaseActivity implements View.OnClickListener {


    private TextView switchView;
    private ImageView backView;
    private TextView titleView;
    private TextView subtitleView;
    private CaptchaCodeView captchaView;
    private PasswordLoginFragment passwordFragment;
    private CaptchaLoginFragment captchaFragment;
    private boolean toCaptcha;
    private String phone;
    private ViewDataBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_captcha_login;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
            AppRouteNavigator.navigateToLoginIfNeeded();
        } else if (id == R.id.tv_topass) {
            // The flag must be flipped before switchLoginMode runs, because that method reads it
            // to pick both the fragment and the label text.
            toCaptcha = !toCaptcha;
            switchLoginMode();
        }
    }

    private void switchLoginMode() {
        if (toCaptcha) {
            switchView.setText("密码登录");
            // replace reuses the two fragment instances created in initData, so each switch
            // re-adds an existing fragment rather than building a new one.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_layout, captchaFragment).commit();
        } else {
            switchView.setText("验证码登录");
            getSupportFragmentManager().beginTransaction().replace(R.id.main_layout, passwordFragment).commit();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_captcha_login);
        phone = getIntent().getStringExtra("phone");
        // Without the extra, the screen opens on the code form, because the default is true.
        toCaptcha = getIntent().getBooleanExtra("isToCaptcha", true);
        switchView = findViewById(R.id.tv_topass);
        backView = findViewById(R.id.iv_back);
        switchView.setOnClickListener(this);
        backView.setOnClickListener(this);
        passwordFragment = new PasswordLoginFragment();
        captchaFragment = new CaptchaLoginFragment();
        // This call shows the initial form once; after that, onClick calls switchLoginMode again
        // on each toggle.
        switchLoginMode();
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

}
