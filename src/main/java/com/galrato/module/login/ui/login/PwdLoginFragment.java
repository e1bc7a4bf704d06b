/*
 * Runs the phone-entry step of password login in a Navigation graph. initViews takes an account
 * from the fragment arguments once and copies it into viewModel.phone, attaches the phone-number
 * watcher, fills the field and builds the agreement hint with two clickable links.
 * PwdClickHandler, bound to the layout as eventListener, moves between destinations. It checks the
 * phone before it goes to password input. It sends the current phone as the "PwdAccount" bundle
 * argument to the verify and reset screens.
 */
package com.galrato.module.login.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentPwdLoginBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.ui.agree.AgreementActivity;
import com.galrato.module.login.ui.agree.UserPolicyActivity;
import com.galrato.module.login.viewmodel.PwdLoginViewModel;

public class PwdLoginFragment extends BaseFragment<FragmentPwdLoginBinding, PwdLoginViewModel> {

    private static final String TAG = PwdLoginFragment.class.getSimpleName();

    public PwdClickHandler clickHandler = new PwdClickHandler();

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Arguments are read as VerifyLoginFragmentArgs; any exception thrown while reading them
        // is caught and leaves viewModel.phone unchanged.
        if (getArguments() != null) {
            Log.d(TAG, "bundle: " + getArguments());
            try {
                VerifyLoginFragmentArgs args = VerifyLoginFragmentArgs.fromBundle(getArguments());
                String account = args.getVerifyAccount();
                viewModel.phone.setValue(account);
                // Clearing the arguments stops a later initViews, such as after returning from the
                // back stack, from writing the original account over a phone number the user has
                // since edited.
                this.setArguments(null);
            } catch (Exception ignore) {

            }
        }

        // The watcher is added before setText, so the pre-filled number also passes through it.
        getBinding().etAccount.addTextChangedListener(new PhoneNumberTextWatcher(getBinding().etAccount));
        getBinding().etAccount.setText(viewModel.phone.getValue());
        setupAgreementLinks();
    }

    /**
     * Appends to whatever text tvAgreeHint already holds, in this order: the agreement link, the
     * joining text, then the policy link.
     */
    private void setupAgreementLinks() {
        String agreementText = getString(R.string.login_agreement_highlight);
        SpannableString spannableAgreement = new SpannableString(agreementText);
        // Each link is a ClickableSpan over its whole string, from 0 to its length, so a tap
        // anywhere on the phrase opens its activity.
        spannableAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), AgreementActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super keeps the default link styling, such as the underline, and the fixed
                // colour set next replaces the default link colour.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#29B6FF"));
            }
        }, 0, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a tapped link from showing a coloured background.
        getBinding().tvAgreeHint.setHighlightColor(Color.TRANSPARENT);
        getBinding().tvAgreeHint.append(spannableAgreement);
        getBinding().tvAgreeHint.append(getString(R.string.login_agreement_hint_and));
        String policyText = getString(R.string.login_policy_highlight);

        SpannableString spannablePolicy = new SpannableString(policyText);
        spannablePolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), UserPolicyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#29B6FF"));
            }
        }, 0, policyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        getBinding().tvAgreeHint.append(spannablePolicy);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans, so
        // neither link would open.
        getBinding().tvAgreeHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initArguments() {
        DaggerLoginComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(getActivity()))
                .build()
                .injectPwdLoginFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pwd_login;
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
        // Returns a fixed page name for this screen.
        return "密码登录";
    }

    public class PwdClickHandler {
        /**
         * navigateUp pops back to the previous destination in the graph.
         */
        public void onBackClick(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void onNextClick(View view) {
            // If the phone is invalid, an error message is shown and the user stays on this
            // screen.
            boolean isPhoneValid = viewModel.isPhoneValid();
            if (!isPhoneValid) {
                showErrorRes(R.string.login_hint_phone_error);
                return;
            }

            NavController navController = Navigation.findNavController(view);
            // Navigates with no arguments; any data the next screen needs must come from outside
            // this call.
            navController.navigate(R.id.action_pwdLoginFragment_to_inputPwdFragment);
        }

        public void onVerifyClick(View view) {
            // The phone may be null, and the Builder stores it under "PwdAccount" anyway, so the
            // bundle always has that key.
            PwdLoginFragmentArgs args = new PwdLoginFragmentArgs.Builder(viewModel.phone.getValue()).build();
            Bundle bundle = args.toBundle();
            NavController navController = Navigation.findNavController(view);
            navController.navigate(R.id.action_pwdLoginFragment_to_verifyLoginFragment, bundle);
        }

        public void onResetPwdClick(View view) {
            PwdLoginFragmentArgs args = new PwdLoginFragmentArgs.Builder(viewModel.phone.getValue()).build();
            Bundle bundle = args.toBundle();
            NavController navController = Navigation.findNavController(view);
            navController.navigate(R.id.action_pwdLoginFragment_to_resetPwdFragment, bundle);
        }

        public void onRegisterClick(View view) {
            NavController navController = Navigation.findNavController(view);
            // Opens registration with no arguments.
            navController.navigate(R.id.action_pwdLoginFragment_to_registerFragment);
        }
    }
}
