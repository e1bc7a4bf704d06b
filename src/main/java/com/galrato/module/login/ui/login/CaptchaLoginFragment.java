/*
 * Shows the SMS-code login screen. It displays the stored mobile number and sends the finished
 * code from the code input to the view model's captcha login. One handler, given to both the view
 * model and the layout binding, closes the host activity. A true login result sets the push user
 * alias. Stop and resume stamp times on the view model before its countdown is refreshed.
 */
package com.galrato.module.login.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.jgPush.JgPushManager;
import com.galrato.basemodule.ui.view.CaptchaCodeView;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentCaptchaLoginBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel;

import analytics2.BrowseAnalytics;

public class CaptchaLoginFragment extends BaseFragment<FragmentCaptchaLoginBinding, CaptchaLoginFragmentViewModel> {

    private static final String TAG = CaptchaLoginFragment.class.getSimpleName();

    /**
     * The same instance is set as the view model's event listener and bound into the layout, so
     * both the view model and the layout can close the host activity through it.
     */
    public FinishHandler finishHandler = new FinishHandler();

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        // Observed with the fragment itself as lifecycle owner. Only a true value sets the push
        // user alias; false does nothing here.
        viewModel.getLoginSuccess().observe(this, aBoolean -> {
            if (aBoolean) {
                JgPushManager.getInstance().setUserAlias();
            }
        });
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The number is read from the SharedPreferences key sp_login_mobile and appended to the
        // fixed prefix text.
        getBinding().phoneText.setText("验证码已发送至手机号" + SPUtils.getInstance().getString("sp_login_mobile"));
        viewModel.setEventListener(finishHandler);

        // The code view calls back once input is complete, and the code goes straight to the view
        // model's captcha login with no length or format check here.
        getBinding().inputCodeView.setOnInputFinishInterface(new CaptchaCodeView.OnInputFinishListener() {
            @Override
            public void onInputFinish(String mCode) {
                viewModel.loginWithCaptcha(mCode);
            }
        });
        viewModel.buttonState.observe(CaptchaLoginFragment.this, integer -> {
            // Only this one state value relabels the countdown text; any other value changes
            // nothing in this observer.
            if (integer == 11) {
                getBinding().countdownText.setText("重新获取");
            }
        });
        viewModel.setEventListener(finishHandler);
    }

    @Override
    public void initArguments() {
        DaggerLoginComponent.builder().applicationComponent(BaseApplication.getInstance().getAppComponent()).activityModule(new LoginModule(getActivity())).build().injectCaptchaLoginFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_captcha_login;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(finishHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        //埋点
        BrowseAnalytics.getInstance().trackLoginSmsBrowse();
        // The stop time goes into startTime and the resume time into endTime before
        // updateCountdown runs, so the view model has both the moment the screen left and the
        // moment it came back.
        viewModel.endTime = System.currentTimeMillis();
        viewModel.updateCountdown();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.startTime = System.currentTimeMillis();
    }

    public class FinishHandler {
        /**
         * 点击关闭
         */
        public void finishActivity() {
            // getActivity() is used directly, so this may be called only while the fragment is
            // attached.
            getActivity().finish();
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }
}
