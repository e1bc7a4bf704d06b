/*
 * First registration step: phone number entry, an agreement checkbox with two link spans, and a
 * button that asks the view model to check the registration. When the view model's codeSent value
 * turns true, the fragment navigates to the verification-code screen and clears the flag. The
 * checkbox and the view model's agreed value are kept in sync in both directions. The view model
 * is the same type used by the following register steps. It is injected in initArguments and read
 * throughout initViews.
 */
package com.galrato.module.login.ui.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.LinkClickMovementMethod;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentRegisterBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.ui.agree.AgreementActivity;
import com.galrato.module.login.ui.agree.UserPolicyActivity;
import com.galrato.module.login.ui.login.PhoneNumberTextWatcher;
import com.galrato.module.login.viewmodel.RegisterViewModel;

public class RegisterFragment extends BaseFragment<FragmentRegisterBinding, RegisterViewModel> {

    /**
     * Bound into the layout as its event listener in bindExtraVariables; its methods serve the
     * layout's click bindings.
     */
    public RegisterClickHandler clickHandler = new RegisterClickHandler();

    public class RegisterClickHandler {
        public void navigateBack(View v){
            Navigation.findNavController(v).navigateUp();
        }

        public void onRegisterClick(){
            // The view model decides whether to send a code; this fragment only reacts later
            // through codeSent.
            viewModel.checkRegister();
        }
    }

    @Override
    public void initViews(@NonNull View fragmentView, @Nullable Bundle savedInstanceState) {
        // The watcher is attached before setText so that the restored number passes through
        // PhoneNumberTextWatcher just like typed input.
        getBinding().etAccount.addTextChangedListener(new PhoneNumberTextWatcher(getBinding().etAccount));
        // Puts back any phone number the view model already holds, for example when this view is
        // recreated.
        getBinding().etAccount.setText(viewModel.phone.getValue());

        viewModel.codeSent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //;nav to nextFragment;
                if (aBoolean) {
                    // Any view in the fragment's hierarchy can locate the NavController; the
                    // button is used here only as the anchor.
                    NavController navController = Navigation.findNavController(getBinding().btnGetVerify);
                    navController.navigate(R.id.action_registerFragment_to_inputRegisterVerifyFragment);
                    // Reset after navigating so that the value LiveData redelivers when this view
                    // is observed again does not trigger a second navigation.
                    viewModel.codeSent.setValue(false);
                }
            }
        });

        setupAgreementText();

    }

    /**
     * Builds the agreement line: whatever text checkBoxTxt already holds, then the agreement link,
     * the joining text, then the policy link. Each link opens its own activity. Both views are
     * looked up by id inside the included agreement layout.
     */
    private void setupAgreementText(){
        //设置隐私政策文案；
        TextView tvClickableText = getBinding().layoutAgreement.findViewById(R.id.checkBoxTxt);
        CheckBox checkBox = getBinding().layoutAgreement.findViewById(R.id.check_agree);
        // Model-to-view half of the two-way sync. CompoundButton.setChecked does not call its
        // listener when the state is unchanged, so the round trip with the listener below stops
        // after one pass.
        viewModel.agreed.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                checkBox.setChecked(aBoolean);
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // View-to-model half: each user toggle is written into agreed, which other code
                // can read.
                viewModel.agreed.setValue(isChecked);
            }
        });

        String agreementText=getString(R.string.login_agreement_highlight);
        SpannableString agreementSpan = new SpannableString(agreementText);
        // The span covers the whole highlighted string (from 0 to its length), so every character
        // of it is clickable.
        ClickableSpan agreementClick=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), AgreementActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds){
                // The color is set after super, so the default link styling from super, such as
                // the underline, stays and only the text color changes.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#29B6FF")); //设置文字颜色

            }
        };
        agreementSpan.setSpan(agreementClick,  0, agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a tapped link from showing a colored press background.
        tvClickableText.setHighlightColor(Color.TRANSPARENT);
        // append adds to the view's existing text rather than replacing it.
        tvClickableText.append(agreementSpan);
        tvClickableText.append(getString(R.string.login_agreement_hint_and));
        // Returning true marks long presses on this text as handled, so they go no further.
        tvClickableText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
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
        tvClickableText.append(policySpan);
        // ClickableSpan taps only reach onClick when the TextView has a movement method; this one
        // is the project's LinkClickMovementMethod.
        tvClickableText.setMovementMethod(new LinkClickMovementMethod());

    }

    @Override
    public void initArguments() {
        // Injects viewModel through a freshly built login component; initViews reads viewModel.
        DaggerLoginComponent.builder().applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(getActivity()))
                .build()
                .injectRegisterFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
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
        // Fixed page title returned regardless of context, even though tracking is off above.
        return "注册";
    }
}
