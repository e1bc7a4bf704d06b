/*
 * Runs the password login screen. It seeds the view model with the agreement flag from the
 * fragment arguments and the stored account. A checkbox switches password masking, and the
 * agreement line is built with two tappable links. The agreement checkbox and the view model's
 * agreed value mirror each other both ways. The layout's handler starts the register check,
 * navigates to reset, register or code login, and passes the agreement flag on; a true login
 * result shows a message and finishes the activity.
 */
package com.galrato.module.login.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.LinkClickMovementMethod;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentInputPwdBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.ui.agree.AgreementActivity;
import com.galrato.module.login.ui.agree.UserPolicyActivity;
import com.galrato.module.login.viewmodel.PwdLoginViewModel;

public class InputPwdFragment extends BaseFragment<FragmentInputPwdBinding, PwdLoginViewModel> {

    /**
     * Bound into the layout as its event listener in bindExtraVariables; its methods act on this
     * fragment's view model and nav controller.
     */
    public PwdNavHandler navHandler = new PwdNavHandler();

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getBoolean gives false when CheckAgree is absent, but the arguments bundle itself must
        // exist or this line throws.
        boolean agreed = getArguments().getBoolean("CheckAgree");
        viewModel.agreed.setValue(agreed);
        viewModel.phone.setValue(viewModel.getDataManager2().getAccount());

        // 显示/隐藏密码
        getBinding().cbPwdVisible.setOnCheckedChangeListener((compoundButton, isChecked) -> togglePasswordVisible(compoundButton, isChecked));

        // Observed with the view lifecycle owner, so the observer goes away with the view. On true
        // it shows the success string, calls finishView, then finishes the host activity.
        viewModel.loginSuccess.observe(getViewLifecycleOwner(), success -> {
            if (success) {
                showErrorRes(R.string.login_success);
                finishView();
                getActivity().finish();
            }
        });
        bindAgreementSpans();
    }

    private void bindAgreementSpans() {

        TextView textView = getBinding().layoutAgreement.findViewById(R.id.checkBoxTxt);
        CheckBox checkAgreed = getBinding().layoutAgreement.findViewById(R.id.check_agree);
        // Two-way sync: the LiveData drives the checkbox and the checkbox writes back. setChecked
        // with an unchanged state fires no change listener, so the loop ends after one round.
        viewModel.agreed.observe(getViewLifecycleOwner(), checkAgreed::setChecked);
        checkAgreed.setOnCheckedChangeListener((compoundButton, isChecked) -> viewModel.agreed.setValue(isChecked));

        // One color shared by both link spans so the two links look alike.
        int highlightColor = Color.parseColor("#29B6FF");
        final String agreementText = getString(R.string.login_agreement_highlight);
        final SpannableString agreementSpan = new SpannableString(agreementText);
        // The span covers the whole agreement text, from 0 to its length, and opens the agreement
        // screen on tap. updateDrawState keeps the default link styling and only replaces its
        // color.
        agreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), AgreementActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(highlightColor);
            }
        }, 0, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight color hides the background the view would otherwise draw over a
        // pressed span.
        textView.setHighlightColor(Color.TRANSPARENT);
        // append adds to whatever text the view already holds, so the order of these appends sets
        // the reading order: agreement link, the login_agreement_hint_and text, then the policy
        // link.
        textView.append(agreementSpan);

        textView.append(getString(R.string.login_agreement_hint_and));

        // Returning true consumes long presses, so they go no further, for example into text
        // selection on this view.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        final String policyText = getString(R.string.login_policy_highlight);
        final SpannableString policySpan = new SpannableString(policyText);
        policySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), UserPolicyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(highlightColor);
            }
        }, 0, policyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(policySpan);
        // ClickableSpan taps are delivered only through a movement method; without one the links
        // render but do nothing when tapped.
        textView.setMovementMethod(new LinkClickMovementMethod());
    }

    /**
     * Switches the password field between plain and masked display, then puts the cursor back at
     * the end of the current text so typing continues where it was.
     */
    private void togglePasswordVisible(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            //如果选中，显示密码
            getBinding().etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //否则隐藏密码
            getBinding().etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //光标移动到末尾
        getBinding().etPwd.setSelection(getBinding().etPwd.getText().toString().length());
    }

    @Override
    public void initArguments() {
        // Builds the Dagger component from the app component and a LoginModule wrapping the host
        // activity, then injects this fragment. getActivity() must be non-null at this point.
        DaggerLoginComponent.builder().applicationComponent(BaseApplication.getInstance().getAppComponent()).activityModule(new LoginModule(getActivity())).build().injectInputPwdFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_pwd;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(navHandler);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "输入登录密码";
    }

    public class PwdNavHandler {

        public void goBack(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void login() {
            // Login starts with the view model's register check rather than a direct login call.
            viewModel.checkRegister();
        }

        public void goToResetPwd(View view) {
            Navigation.findNavController(view).navigate(R.id.action_inputPwdFragment_to_resetPwdFragment);
        }

        public void goToRegister(View view) {
            Navigation.findNavController(view).navigate(R.id.action_inputPwdFragment_to_registerFragment);
        }

        public void goToVerifyLogin(View view) {
            // getValue returns a Boolean that is unboxed here, so agreed must already hold a
            // value; initViews sets it from the arguments.
            boolean agreed = viewModel.agreed.getValue();
            Bundle bundle = new Bundle();
            bundle.putBoolean("CheckAgree", agreed);
            // The flag is passed under CheckAgree, the same key initViews reads, so the agreement
            // choice carries over to the code login screen.
            Navigation.findNavController(view).navigate(R.id.action_inputPwdFragment_to_verifyLoginFragment, bundle);
        }
    }
}
