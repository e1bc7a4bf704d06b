/*
 * First screen of the password reset flow, where the user enters the phone number. An account
 * passed in through PwdLoginFragmentArgs fills viewModel.phone, and the field shows that value
 * formatted by PhoneNumberTextWatcher. The submit button calls sendCode. Moving on to the code
 * screen waits until agreed turns true and is not done from the click.
 */
package com.galrato.module.login.ui.pwd;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentResetPwdBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.ui.login.PhoneNumberTextWatcher;
import com.galrato.module.login.ui.login.PwdLoginFragmentArgs;
import com.galrato.module.login.viewmodel.ResetPwdViewModel;

/**
 * 重置密码
 */
public class ResetPwdFragment extends BaseFragment<FragmentResetPwdBinding, ResetPwdViewModel> {
    private static final String TAG = ResetPwdFragment.class.getSimpleName();
    public ResetPwdClickHandler clickHandler = new ResetPwdClickHandler();

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Reads PwdAccount with PwdLoginFragmentArgs. Any exception is swallowed, and
        // viewModel.phone keeps its old value.
        if (getArguments() != null) {
            Log.d(TAG, "bundle: " + getArguments());
            try {
                String phone = PwdLoginFragmentArgs.fromBundle(getArguments()).getPwdAccount();
                viewModel.phone.setValue(phone);
                // Clearing the arguments means a rebuilt view keeps the phone the user has edited
                // instead of loading the passed account again.
                setArguments(null);
            } catch (Exception ignore) {
            }
        }
        // The watcher is added before setText, so the starting value is grouped as well.
        getBinding().etAccount.addTextChangedListener(new PhoneNumberTextWatcher(getBinding().etAccount));
        getBinding().etAccount.setText(viewModel.phone.getValue());
        viewModel.agreed.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean agreed) {
                if (agreed) {
                    Navigation.findNavController(getBinding().btnGetVerify).navigate(R.id.action_resetPwdFragment_to_inputResetVerifyFragment);
                    // Setting agreed back to false stops a rebuilt view from getting the last true
                    // value again and navigating a second time.
                    viewModel.agreed.setValue(false);
                }
            }
        });
    }

    @Override
    public void initArguments() {
        DaggerLoginComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(getActivity()))
                .build().injectResetPwdFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    /**
     * 绑定额外的变量
     */
    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    /**
     * 是否启用埋点
     */
    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    /**
     * 获取页面名称
     */
    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "重置密码";
    }

    public class ResetPwdClickHandler {

        public void onBackClick(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        /**
         * Bound without a View parameter, unlike onBackClick; navigation is left to the agreed
         * observer in initViews.
         */
        public void onSubmitClick() {
            viewModel.sendCode();
        }
    }
}
