/*
 * Phone-number entry screen of the login flow. It builds its Dagger graph in initArguments and
 * binds ClickHandler as the layout's event handler. In initViews it restores the agreement flag
 * and the account from its arguments, then wires the phone text watcher and the observers. The
 * view model is the shared state: phone holds the typed number, agreementChecked mirrors the
 * agreement checkbox in both directions, and codeSent triggers navigation to code entry and is
 * then reset. Back presses, from the toolbar handler or the system dispatcher, go through
 * finishLogin, which closes the hosting activity.
 */
package com.galrato.module.login.ui.login;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.utils.LinkClickMovementMethod;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentVerifyLoginBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.ui.agree.AgreementActivity;
import com.galrato.module.login.ui.agree.UserPolicyActivity;
import com.galrato.module.login.viewmodel.VerifyLoginViewModel;

import java.util.List;

/**
 * 账号输入界面
 */
public class VerifyLoginFragment extends BaseFragment<FragmentVerifyLoginBinding, VerifyLoginViewModel> {
    private final static String TAG = VerifyLoginFragment.class.getSimpleName();

    /**
     * Set as the binding's event handler in bindExtraVariables, so the layout's click bindings
     * reach these methods.
     */
    public ClickHandler clickHandler = new ClickHandler();

    public class ClickHandler {
        // 返回键点击回调
        public void onBackClick(View v) {
            finishLogin();
        }

        // 获取验证码点击回调
        public void onVerifyClick(View v) {
            ((VerifyLoginViewModel) VerifyLoginFragment.getViewModelForVerify(VerifyLoginFragment.this)).sendVerifyCode();
        }

        // 获取下一步点击回调
        public void onPhoneNextClick(View v) {
            // Removes every whitespace character before validating, e.g. "123 4567 8901" becomes
            // "12345678901"; a null phone is validated as the empty string.
            boolean validPhone = ((VerifyLoginViewModel) VerifyLoginFragment.getViewModelForPhoneValidation(VerifyLoginFragment.this))
                    .isValidPhone(((VerifyLoginViewModel) VerifyLoginFragment.getViewModelForPhoneCheck(VerifyLoginFragment.this)).phone.getValue() != null
                            ? ((VerifyLoginViewModel) VerifyLoginFragment.getViewModelForAgreeValue(VerifyLoginFragment.this)).phone.getValue().replaceAll("\\s*", "")
                            : "");
            // An invalid number shows the error and stays here, storing no account and skipping
            // navigation.
            if (!validPhone) {
                showErrorRes(R.string.login_hint_phone_error);
                return;
            }
            // Sends the agreement state under CheckAgree, the same key initViews reads. The
            // account saved in the data manager is the raw phone value, spaces included, not the
            // stripped one.
            Bundle bundle = new Bundle();
            bundle.putBoolean("CheckAgree", ((VerifyLoginViewModel) VerifyLoginFragment.getViewModelForCheckAgree(VerifyLoginFragment.this)).agreementChecked.getValue());
            ((VerifyLoginViewModel) VerifyLoginFragment.getViewModelForPwdLogin(VerifyLoginFragment.this)).getDataManager2()
                    .setAccount(((VerifyLoginViewModel) VerifyLoginFragment.getViewModelForPhoneInput(VerifyLoginFragment.this)).phone.getValue());
            // Navigates by raw action id with the hand-built bundle, so only CheckAgree travels
            // with it and PwdAccount is not set.
            Navigation.findNavController(v).navigate(R.id.action_pwdLoginFragment_to_inputPwdFragment, bundle);
        }

        public void onRegisterClick(View v) {
            Navigation.findNavController(v).navigate(R.id.action_verifyLoginFragment_to_registerFragment);
        }
    }

    // 供内部类访问viewModel
    public static BaseViewModel getViewModelForCheckChange(VerifyLoginFragment verifyLoginFragment) {
        return verifyLoginFragment.viewModel;
    }

    /**
     * Like every accessor in this group, returns the same viewModel field; the name only marks the
     * caller's purpose.
     */
    public static BaseViewModel getViewModelForVerify(VerifyLoginFragment verifyLoginFragment) {
        return verifyLoginFragment.viewModel;
    }

    public static BaseViewModel getViewModelForPhoneCheck(VerifyLoginFragment verifyLoginFragment) {
        return verifyLoginFragment.viewModel;
    }

    public static BaseViewModel getViewModelForAgreeValue(VerifyLoginFragment verifyLoginFragment) {
        return verifyLoginFragment.viewModel;
    }

    public static BaseViewModel getViewModelForPhoneValidation(VerifyLoginFragment verifyLoginFragment) {
        return verifyLoginFragment.viewModel;
    }

    public static BaseViewModel getViewModelForCheckAgree(VerifyLoginFragment verifyLoginFragment) {
        return verifyLoginFragment.viewModel;
    }

    public static BaseViewModel getViewModelForPhoneInput(VerifyLoginFragment verifyLoginFragment) {
        return verifyLoginFragment.viewModel;
    }

    public static BaseViewModel getViewModelForPwdLogin(VerifyLoginFragment verifyLoginFragment) {
        return verifyLoginFragment.viewModel;
    }

    public static BaseViewModel getViewModelForNavigation(VerifyLoginFragment verifyLoginFragment) {
        return verifyLoginFragment.viewModel;
    }

    @Override
    public void initArguments() {
        // Builds the login component from the application component and a LoginModule for the
        // hosting activity, then injects this fragment, which fills viewModel.
        DaggerLoginComponent.builder().applicationComponent(BaseApplication.getInstance().getAppComponent()).activityModule(new LoginModule(getActivity())).build().injectVerifyLoginFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_login;
    }

    @Override
    public int getBindingVariableId() {
        return com.galrato.module.login.BR.viewModel;
    }


    @Override
    public void bindExtraVariables() {
        // Makes ClickHandler's methods reachable from the layout's click bindings.
        getBinding().setEventHandler(clickHandler);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Enabled from the start, so system back runs finishLogin. Registering with this fragment
        // as owner ties the callback to its lifecycle, so the callback is removed when the
        // fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishLogin();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // No arguments, or no CheckAgree key, leaves the box unchecked.
        boolean checkAgree = getArguments() != null && getArguments().getBoolean("CheckAgree");
        viewModel.agreementChecked.setValue(checkAgree);

        // The account is read through PwdLoginFragmentArgs.getPwdAccount. Any exception it throws
        // is printed and ignored, and phone then keeps its previous value. On success the
        // arguments are cleared, so a later initViews finds none and reads neither the account nor
        // CheckAgree again.
        if (getArguments() != null && getArguments().size() > 0) {
            try {
                String account = PwdLoginFragmentArgs.fromBundle(getArguments()).getPwdAccount();
                viewModel.phone.setValue(account);
                setArguments(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The watcher is attached before setText, so the restored phone value also passes through
        // it.
        PhoneNumberTextWatcher watcher = new PhoneNumberTextWatcher(getBinding().etAccount);
        getBinding().etAccount.addTextChangedListener(watcher);
        getBinding().etAccount.setText(viewModel.phone.getValue());

        // Treated as a one-shot event. On true it navigates to code entry and sets codeSent back
        // to false, so the LiveData does not replay a stale true when the view is recreated and
        // observed again.
        viewModel.codeSent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean v) {
                if (v) {
                    // The button serves only as an anchor for finding the NavController; any view
                    // in the hierarchy would do.
                    Navigation.findNavController(getBinding().btnGetVerify).navigate(R.id.action_verifyLoginFragment_to_inputVerifyLoginFragment);
                    ((VerifyLoginViewModel) VerifyLoginFragment.getViewModelForNavigation(VerifyLoginFragment.this)).codeSent.setValue(false);
                }
            }
        });

        setupAgreementText();
    }


    private void setupAgreementText() {
        // Both views sit inside the included agreement layout and are looked up by id.
        TextView agreementText = getBinding().layoutAgreement.findViewById(R.id.checkBoxTxt);
        CheckBox checkAgree = getBinding().layoutAgreement.findViewById(R.id.check_agree);

        // Two-way sync: the observer copies the view model value into the box, and the listener
        // writes user changes back. setChecked with an unchanged state does not fire the listener,
        // which stops the round trip.
        viewModel.agreementChecked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                checkAgree.setChecked(aBoolean);
            }
        });
        checkAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((VerifyLoginViewModel) VerifyLoginFragment.getViewModelForCheckChange(VerifyLoginFragment.this)).agreementChecked.setValue(isChecked);
            }
        });
        String fw = getString(R.string.login_agreement_highlight);

        SpannableString fwSpannableString = new SpannableString(fw);
        // Makes the whole agreement label a coloured link that opens AgreementActivity; the policy
        // span below repeats the pattern with UserPolicyActivity.
        fwSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#29B6FF"));
            }

            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(getContext(), AgreementActivity.class));
            }
        }, 0, fw.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight keeps the pressed link unshaded.
        agreementText.setHighlightColor(0);
        // The text is built by appending to whatever the view already holds: the agreement link,
        // the joining text, then the policy link.
        agreementText.append(fwSpannableString);
        agreementText.append(getString(R.string.login_agreement_hint_and));
        // Consumes long presses so that they do nothing on the agreement text.
        agreementText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        String yscl = getString(R.string.login_policy_highlight);
        SpannableString spannableUserProtocol = new SpannableString(yscl);
        spannableUserProtocol.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#29B6FF"));
            }

            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(getContext(), UserPolicyActivity.class));
            }
        }, 0, yscl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.append(spannableUserProtocol);
        // ClickableSpans receive clicks only with a movement method set, which
        // LinkClickMovementMethod provides.
        agreementText.setMovementMethod(new LinkClickMovementMethod());
    }

    // 关闭登录相关界面，finish当前activity
    public void finishLogin() {
        // finishView runs only when the top activity is not the main one; the hosting activity is
        // finished in both cases.
        if (!isMainActivityOnTop(getActivity())) {
            finishView();
        }
        getActivity().finish();
    }

    public boolean isMainActivityOnTop(Context context) {
        boolean isActivityTop = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, which is the most recent one.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

        // The match is a substring test on the top activity's class name, so any class whose name
        // contains MainActivity counts.
        if (taskInfo != null && taskInfo.get(taskInfo.size() - 1).topActivity.getClassName().contains("MainActivity")) {
            isActivityTop = true;
        }

        return isActivityTop;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Opts this page out of tracking, although getPageName still supplies its title.
        return false;
    }
    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "登录";
    }
}
