/*
 * Screen where the user enters a new password, the last step of the password reset flow.
 * initArguments builds the login Dagger component, which fills viewModel. bindExtraVariables gives
 * the layout the click handler, whose next button calls resetPassword. initViews wires the
 * password visibility checkbox, watches loginSuccess to show a message and close the screen, and
 * builds the agreement line with two tappable links.
 */
package com.galrato.module.login.ui.pwd;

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
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentInputResetPwdBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.ui.agree.AgreementActivity;
import com.galrato.module.login.ui.agree.UserPolicyActivity;
import com.galrato.module.login.viewmodel.ResetPwdViewModel;

/**
 * 输入重置密码
 */
public class InputResetPwdFragment extends BaseFragment<FragmentInputResetPwdBinding, ResetPwdViewModel> {
    /**
     * Public so bindExtraVariables can hand it to the layout, which calls onBackClick and
     * onNextClick on it.
     */
    public InputPwdClickHandler clickHandler = new InputPwdClickHandler();

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Switches the password field between plain and masked text when the box is ticked or cleared.
        getBinding().cbPwdVisible.setOnCheckedChangeListener((compoundButton, isChecked) -> onPasswordVisibilityChanged(compoundButton, isChecked));
        // Only a true value acts: it shows the login_success string through showErrorRes and
        // closes the view; false is ignored.
        viewModel.loginSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    showErrorRes(R.string.login_success);
                    finishView();
                }
            }
        });
        setupAgreementText();
    }

    /**
     * 协议动态样式处理
     */
    private void setupAgreementText() {
        // Builds the agreement line in this order: the agreement link, the "and" text, then the
        // policy link. The whole of each highlight string is one ClickableSpan, drawn in a fixed
        // link color. Each span opens its own activity, AgreementActivity or UserPolicyActivity.
        String text = getString(R.string.login_agreement_highlight);
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#29B6FF"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), AgreementActivity.class));
            }
        };
        spannableString.setSpan(clickableSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a colored box from showing behind a link when it is
        // tapped.
        getBinding().tvAgreeHint.setHighlightColor(Color.TRANSPARENT);
        // append adds to whatever text tvAgreeHint already has from the layout rather than
        // replacing it.
        getBinding().tvAgreeHint.append(spannableString);
        getBinding().tvAgreeHint.append(getString(R.string.login_agreement_hint_and));
        text = getString(R.string.login_policy_highlight);
        spannableString = new SpannableString(text);
        clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#29B6FF"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), UserPolicyActivity.class));
            }
        };
        spannableString.setSpan(clickableSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().tvAgreeHint.append(spannableString);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans, and
        // the links do nothing.
        getBinding().tvAgreeHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A ticked box shows the password in plain text and a cleared box masks it again.
     */
    private void onPasswordVisibilityChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            getBinding().etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            getBinding().etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        getBinding().etPwd.setSelection(getBinding().etPwd.getText().toString().length());
    }

    @Override
    public void initArguments() {
        // Builds the login component from the application component and a LoginModule for the host
        // activity, then injects this fragment; that is where viewModel comes from.
        DaggerLoginComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(getActivity()))
                .build().injectInputResetPwdFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_reset_pwd;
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
        // Binds the click handler to the layout variable used for events.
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
        return "输入重置密码";
    }

    public class InputPwdClickHandler {

        public void onBackClick(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void onNextClick(View view) {
            // The result is not handled here; this screen only reacts to it through the
            // loginSuccess observer in initViews.
            viewModel.resetPassword();
        }
    }
}
