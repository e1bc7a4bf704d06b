/*
 * Runs the verification-code login screen. When the code input reports a complete code, it is
 * passed to the view model's login. A true login result shows the success message, calls
 * finishView and finishes the host activity. The layout's handler either goes back one step or
 * asks the view model to send a verification code.
 */
package com.galrato.module.login.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.library.widget.verificationcode.VerificationCodeInputView;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentInputVerifyLoginBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.viewmodel.VerifyLoginViewModel;

public class InputVerifyLoginFragment extends BaseFragment<FragmentInputVerifyLoginBinding, VerifyLoginViewModel> {

    /**
     * Bound into the layout as its verify listener in bindExtraVariables.
     */
    public VerifyNavHandler navHandler = new VerifyNavHandler();

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getBinding().vcivCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String s) {
                // The completed code string is passed on as is; no check happens here.
                viewModel.login(s);
            }

            @Override
            public void onClear() {

            }
        });

        // Observed with the fragment itself as lifecycle owner, not the view lifecycle owner.
        viewModel.loginSucceeded.observe(this, success -> {
            if (success) {
                showErrorRes(R.string.login_success);
                finishView();
                getActivity().finish();
            }
        });
    }

    @Override
    public void initArguments() {
        // Injection needs an attached activity, because the LoginModule is built around
        // getActivity().
        DaggerLoginComponent.builder().applicationComponent(BaseApplication.getInstance().getAppComponent()).activityModule(new LoginModule(getActivity())).build().injectInputVerifyLoginFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_verify_login;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setVerifyListener(navHandler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "输入验证码";
    }

    public class VerifyNavHandler {

        public void goBack(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void submit(View view) {
            // submit ignores its view argument and asks the view model to send a code.
            viewModel.sendVerifyCode();
        }
    }
}
