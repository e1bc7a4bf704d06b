/*
 * First step of operation password setup: the user enters a verification code that is checked by
 * OperationPwdViewModel.verifyCode. When codeVerified turns true, the fragment navigates to the
 * password entry screen and resets the flag so the navigation is not repeated. The layout's
 * handler offers navigate-up for back and a resend action that relabels the button and asks the
 * view model for a new code. No key listener is installed here, so the hardware back key keeps its
 * default handling.
 */
package com.galrato.module.settings.ui.account.operation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.library.widget.verificationcode.VerificationCodeInputView;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentOperationVerifyBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;

public class OperationVerifyFragment extends BaseFragment<FragmentOperationVerifyBinding, OperationPwdViewModel> {

    public VerifyClickHandler verifyClickHandler = new VerifyClickHandler();

    public OperationVerifyFragment() {
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 验证成功：回调页面
        getBinding().vcivCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                // Verification runs in the view model; success is reported only through
                // codeVerified, observed below.
                viewModel.verifyCode(code);
            }

            @Override
            public void onClear() {

            }
        });
        // Observed with the fragment as lifecycle owner, so updates stop after it is destroyed.
        viewModel.codeVerified.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    NavController navController = Navigation.findNavController(getBinding().vcivCode);
                    navController.navigate(R.id.action_operationVerifyFragment_to_operationPwdFragment);
                    // Clearing the flag keeps a later re-observe, such as on return from the
                    // password screen, from navigating forward again.
                    viewModel.codeVerified.setValue(false); // 防止重复调用
                }
            }
        });

    }

    @Override
    public void initArguments() {
        // Must run while attached, since requireActivity throws otherwise.
        SettingsComponentImpl.builder()
                .settingsViewModelModule(new SettingsViewModelModule(this.requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectOperationVerifyFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_verify;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // Binds the handler to the layout's eventListener variable so its back and resend controls
        // reach it.
        getBinding().setEventListener(verifyClickHandler);
    }

    public boolean showsToolbar() {
        return false;
    }

    @Nullable
    public String getTitle(@NonNull Context context) {
        return "操作密码验证码";
    }

    /**
     * 页面控制器
     */
    public class VerifyClickHandler {

        public void onBackClick(View view) {
            NavController navController = Navigation.findNavController(view);
            // navigateUp returns to the previous destination in the graph, unlike the password
            // screen, which always takes a fixed action to account security.
            navController.navigateUp();
        }

        /**
         * 重新获取，需要发验证
         */
        public void onResendClick(View view) {
            ((TextView) view).setText("重新获取");
            // The cast requires the clicked view to be a TextView; the label changes before the
            // new code is requested.
            viewModel.requestVerifyCode();
        }
    }

}
