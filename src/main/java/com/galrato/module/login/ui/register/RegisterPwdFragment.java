/*
 * Last registration step: password entry with a visibility toggle, agreement and policy links in
 * the hint text, and a submit button that asks the view model to register. When the view model's
 * registered value turns true, it shows the success string, calls finishView and finishes the host
 * activity, which ends the registration flow. Like the earlier steps, it gets its view model
 * through the login Dagger component in initArguments before initViews uses it.
 */
package com.galrato.module.login.ui.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentRegisterPwdBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.ui.agree.AgreementActivity;
import com.galrato.module.login.ui.agree.UserPolicyActivity;
import com.galrato.module.login.viewmodel.RegisterViewModel;

public class RegisterPwdFragment extends BaseFragment<FragmentRegisterPwdBinding, RegisterViewModel> {

    /**
     * Bound into the layout as its event listener in bindExtraVariables.
     */
    public PwdClickHandler clickHandler = new PwdClickHandler();

    public class PwdClickHandler {
        public void navigateBack(View v){
            Navigation.findNavController(v).navigateUp();
        }

        public void onSubmitClick(){
            // Registration happens in the view model; success comes back through the registered
            // observer in initViews.
            viewModel.register();
        }
    }

    /**
     * Same link construction as on the phone-entry screen, but appended to tvRegisterHint and
     * driven by the platform LinkMovementMethod. Each span spans its whole string, from 0 to its
     * length.
     */
    private void setupAgreementLinks(){
        String agreementText=getString(R.string.login_agreement_highlight);
        SpannableString agreementSpan = new SpannableString(agreementText);
        ClickableSpan agreementClick=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), AgreementActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds){
                super.updateDrawState(ds);
                // Set after super so only the text color changes and the default link styling
                // stays.
                ds.setColor(Color.parseColor("#29B6FF")); //设置文字颜色

            }
        };
        agreementSpan.setSpan(agreementClick,  0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight avoids a colored background when a link is tapped.
        getBinding().tvRegisterHint.setHighlightColor(Color.TRANSPARENT);
        getBinding().tvRegisterHint.append(agreementSpan);
        getBinding().tvRegisterHint.append(getString(R.string.login_agreement_hint_and));

        String policyText=getString(R.string.login_policy_highlight);
        SpannableString policySpan = new SpannableString(policyText);
        ClickableSpan policyClick=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), UserPolicyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds){
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#29B6FF")); //设置文字颜色

            }
        };
        policySpan.setSpan(policyClick,  0, policyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().tvRegisterHint.append(policySpan);
        // Without a movement method, taps would never reach the ClickableSpan onClick handlers.
        getBinding().tvRegisterHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initViews(@NonNull View fragmentView, @Nullable Bundle savedInstanceState) {
        // Checked shows the password as plain text; unchecked masks it again.
        getBinding().cbPwdVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                getBinding().etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                getBinding().etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Swapping the transformation method resets the caret, so the caret is moved back to
            // the end. For example, with 8 characters typed, the selection is set to 8.
            int length = getBinding().etPwd.getText().toString().length();
            getBinding().etPwd.setSelection(length);
        });

        viewModel.registered.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true acts; false leaves the screen as it is.
                if (aBoolean) {
                    showErrorRes(R.string.login_success);
                    finishView();
                    // Finishing the host activity closes every screen of the flow hosted in it,
                    // not just this fragment.
                    getActivity().finish();
                }
            }
        });

        setupAgreementLinks();
    }

    @Override
    public void initArguments() {
        // Builds the login component and injects viewModel; this must complete before initViews
        // uses it.
        DaggerLoginComponent.builder().applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(getActivity()))
                .build()
                .injectRegisterPwdFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_pwd;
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
        return "完成注册并登录";
    }
}
