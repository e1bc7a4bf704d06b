/*
 * Screen where the user enters the verification code for a password reset. Once the code input is
 * full, it passes the code to viewModel.verifyCode. When codeVerified turns true, it moves on to
 * the new-password screen. The submit button asks for a code again through sendCode, and back goes
 * up one step.
 */
package com.galrato.module.login.ui.pwd;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.library.widget.verificationcode.VerificationCodeInputView;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentInputResetVerifyBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.viewmodel.ResetPwdViewModel;

/**
 * 输入重置密码验证码
 */
public class InputResetVerifyFragment extends BaseFragment<FragmentInputResetVerifyBinding, ResetPwdViewModel> {
    public VerifyClickHandler clickHandler = new VerifyClickHandler();

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // onComplete gets the whole code once the input is full; onInput is called while typing
        // and is left empty.
        getBinding().vcivCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                viewModel.verifyCode(code);
            }

            @Override
            public void onInput() {
            }
        });
        // Observes on the view lifecycle, so the observer is dropped when the view is destroyed
        // and added again when the view is rebuilt.
        viewModel.codeVerified.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean correct) {
                if (correct) {
                    Navigation.findNavController(getBinding().vcivCode).navigate(R.id.action_inputResetVerifyFragment_to_inputResetPwdFragment);
                    // Setting the value back to false matters because LiveData sends its last
                    // value to a new observer. Without it, coming back to this screen would jump
                    // forward to the new-password screen again.
                    viewModel.codeVerified.setValue(false);
                }
            }
        });
    }

    @Override
    public void initArguments() {
        DaggerLoginComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(getActivity()))
                .build().injectInputResetVerifyFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_reset_verify;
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
        // Fixed page name, the same for any context.
        return "重置密码验证码";
    }

    public class VerifyClickHandler {

        public void onBackClick(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void onSubmitClick(View view) {
            // Asks for a code again; the user then types it into vcivCode.
            viewModel.sendCode();
        }
    }
}
