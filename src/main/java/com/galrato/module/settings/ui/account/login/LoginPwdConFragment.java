/*
 * Screen where the user types a new login password twice and submits it. Two check boxes each
 * switch one field between plain and masked text, and the submit click calls
 * viewModel.submitNewPassword. When the view model's modified flag turns true, the screen shows a
 * success message, moves to the account security screen and resets the flag. In onResume the root
 * view takes focus and handles the back key itself.
 */
package com.galrato.module.settings.ui.account.login;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentLoginPwdConBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.LoginPwdConViewModel;

public class LoginPwdConFragment extends BaseFragment<FragmentLoginPwdConBinding, LoginPwdConViewModel> {

    /**
     * Given to the binding in bindExtraVariables so layout clicks reach the view model.
     */
    public LoginPwdConClickHandler clickHandler = new LoginPwdConClickHandler();

    @Override
    public void initArguments() {
        // Injects viewModel through the settings component, with the activity passed to the
        // view-model module.
        SettingsComponentImpl
                .builder()
                .settingsViewModelModule(new SettingsViewModelModule(requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build().injectLoginPwdConFragment(this);
    }

    @Override
    public void initViews(@NonNull View v, @Nullable Bundle savedInstanceState) {
        // Each check box drives one field: cbPwdVisible drives etPwd and cbPwdVisible2 drives
        // etPwd2.
        getBinding().cbPwdVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            togglePassword(buttonView, isChecked);
        });
        getBinding().cbPwdVisible2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleConfirmPassword(buttonView, isChecked);
        });

        viewModel.modified.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The flag is set back to false after navigating. LiveData replays its last value
                // to a new observer, so a stored true would otherwise repeat the message and the
                // navigation.
                if (aBoolean){
                    showErrorRes(R.string.set_login_pwd_success2);
                    Navigation.findNavController(v).navigate(R.id.action_loginPwdConFragment_to_accountSecurityFragment);
                    viewModel.modified.setValue(false);
                }
            }
        });
    }

    /**
     * Checked shows plain text and unchecked masks it. The caret is then put back at the end of
     * the text; for example, with 8 characters it is placed at position 8.
     */
    private void togglePassword(CompoundButton buttonView, boolean isChecked){
        if (isChecked){
            getBinding().etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            getBinding().etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        getBinding().etPwd.setSelection(getBinding().etPwd.getText().toString().length());
    }

    /**
     * Same as togglePassword, but for the confirmation field etPwd2.
     */
    private void toggleConfirmPassword(CompoundButton buttonView, boolean isChecked){
        if (isChecked){
            getBinding().etPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            getBinding().etPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        getBinding().etPwd2.setSelection(getBinding().etPwd2.getText().toString().length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_pwd_con;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setListener(clickHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view has to be focusable and focused, or it would not receive key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Runs on every resume. Setting the listener again replaces the earlier one.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key down, back goes up one navigation step. Every key event, down or not,
                // returns true, so none is passed on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Navigation.findNavController(v).navigateUp();
                    }
                    return true;
                }
                return true;
            }
        });
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "登录密码";
    }

    public class LoginPwdConClickHandler{

        public void onBackClick(View v){
            Navigation.findNavController(v).navigateUp();
        }

        /**
         * Only starts the submission; the result comes back through viewModel.modified.
         */
        public void onSubmit(View v){
            viewModel.submitNewPassword();
        }
    }
}
