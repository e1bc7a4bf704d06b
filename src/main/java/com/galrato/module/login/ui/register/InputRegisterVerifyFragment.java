/*
 * Second registration step: collects the verification code and asks the register view model to
 * check it. It moves on to the password screen once the view model's codeVerified value turns
 * true. The code input widget's completion callback starts verification. Back and resend clicks
 * come in through clickHandler, which is bound to the layout. initViews relies on viewModel having
 * been injected by initArguments through the login Dagger component.
 */
package com.galrato.module.login.ui.register;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.library.widget.verificationcode.VerificationCodeInputView;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentInputRegisterVerifyBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.viewmodel.RegisterViewModel;

public class InputRegisterVerifyFragment extends BaseFragment<FragmentInputRegisterVerifyBinding, RegisterViewModel> {

    /**
     * Exposed to the layout as its event listener in bindExtraVariables, so layout click bindings
     * can call these methods.
     */
    public VerifyClickHandler clickHandler = new VerifyClickHandler();

    public class VerifyClickHandler {
        public void navigateBack(View v){
            Navigation.findNavController(v).navigateUp();
        }

        /**
         * Only delegates to the view model; this fragment does not react to the send result
         * directly.
         */
        public void onVerifyClick(View v){
            viewModel.sendCode();
        }
    }

    @Override
    public void initViews(@NonNull View fragmentView, @Nullable Bundle savedInstanceState) {
        getBinding().vcivCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                // Runs once the widget reports a complete code; the outcome comes back through the
                // codeVerified observer below, not as a return value.
                viewModel.verifyCode(code);
            }

            @Override
            public void onClear() {

            }
        });
        viewModel.codeVerified.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean correct) {
                // Only true navigates; a false value leaves the user on this screen.
                if(correct){
                    NavController navController = Navigation.findNavController(getBinding().vcivCode);
                    navController.navigate(R.id.action_inputRegisterVerifyFragment_to_registerPwdFragment);
                    // The flag is cleared after navigating because LiveData hands its latest value
                    // to an observer when it subscribes again. Without this, coming back to this
                    // view would jump straight to the password screen.
                    viewModel.codeVerified.setValue(false);
                }
            }
        });
    }

    @Override
    public void initArguments() {
        // Builds a new login component on each call from the application-wide component, then
        // injects this fragment, which sets viewModel.
        DaggerLoginComponent.builder().applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(getActivity()))
                .build()
                .injectInputRegisterVerifyFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_register_verify;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "输入注册验证码";
    }
}
