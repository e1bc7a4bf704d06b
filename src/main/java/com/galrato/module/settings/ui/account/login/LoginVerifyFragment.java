/*
 * Code-verification step before the login password reset. It asks the view model to send a code
 * while the views are set up. Once the input view reports a complete code, it passes the code to
 * viewModel.verifyCode. When codeVerified turns true it moves to the reset screen and clears the
 * flag. The resend click asks for another code, and back goes up one step.
 */
package com.galrato.module.settings.ui.account.login;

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
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentLoginVerifyBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

public class LoginVerifyFragment extends BaseFragment<FragmentLoginVerifyBinding, LoginPwdViewModel> {

    public LoginVerifyClickHandler clickHandler = new LoginVerifyClickHandler();

    @Override
    public void initArguments() {
        SettingsComponentImpl
                .builder()
                .settingsViewModelModule(new SettingsViewModelModule(requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build().injectLoginVerifyFragment(this);
    }

    @Override
    public void initViews(@NonNull View v, @Nullable Bundle savedInstanceState) {
        // Sent each time initViews runs, before the user has typed anything.
        viewModel.sendVerifyCode();
        getBinding().vcivCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                // Called only with the full code. Partial input reaches onInput, which does
                // nothing.
                viewModel.verifyCode(code);
            }

            @Override
            public void onInput() {

            }
        });
        viewModel.codeVerified.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // The navigation controller is found from the code input view. The flag is set
                    // back to false afterwards, so a replayed true does not navigate again.
                    Navigation.findNavController(getBinding().vcivCode).navigate(R.id.action_loginVerifyFragment_to_loginPwdRestFragment);
                    viewModel.codeVerified.setValue(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_verify;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // This layout's variable is eventListener, not listener as on the other screens.
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "登录密码验证码";
    }

    public class LoginVerifyClickHandler{

        public void onBackClick(View v){
            Navigation.findNavController(v).navigateUp();
        }

        public void onResend(View v){
            // Requests another code from the view model.
            viewModel.sendVerifyCode();
        }
    }
}
