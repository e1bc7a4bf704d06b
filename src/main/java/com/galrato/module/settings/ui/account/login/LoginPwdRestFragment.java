/*
 * Screen where the user sets a new login password after the code check. One check box switches the
 * password field between masked and plain text, and submit calls viewModel.changePassword. When
 * passwordChanged turns true, a success message is shown and a one-second RxJava timer then calls
 * dismissDialog on the main thread. Back, both the key and the layout's button, goes to the
 * account security screen through a navigation action. The timer handle is kept in delayDisposable
 * so onDestroyView can cancel it.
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
import com.galrato.module.settings.databinding.FragmentLoginPwdRestBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginPwdRestFragment extends BaseFragment<FragmentLoginPwdRestBinding, LoginPwdViewModel> {

    /**
     * Given to the binding in bindExtraVariables for the layout's click bindings.
     */
    public LoginPwdRestClickHandler clickHandler = new LoginPwdRestClickHandler();

    /**
     * Handle of the pending one-second timer. It stays null until the first success and is
     * replaced on each later one.
     */
    private Disposable delayDisposable;

    @Override
    public void initArguments() {
        // Injects viewModel through the settings component, with the activity passed to the
        // view-model module.
        SettingsComponentImpl
                .builder()
                .settingsViewModelModule(new SettingsViewModelModule(requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build().injectLoginPwdRestFragment(this);
    }

    @Override
    public void initViews(@NonNull View v, Bundle savedInstanceState) {
        getBinding().cbPwdVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            togglePassword(buttonView, isChecked);
        });

        viewModel.passwordChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value does anything; false is ignored.
                if (aBoolean){
                    showErrorRes(R.string.set_login_pwd_success);
                    // Waits 1000 ms on a new thread, then switches to the main thread so
                    // dismissDialog runs there.
                    delayDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> onDelayFinished(aLong));
                }
            }

            // The tick value is not used; only the delay matters.
            private void onDelayFinished(Long aLong) throws Exception{
                dismissDialog();
            }
        });
    }

    /**
     * Checked shows plain text and unchecked masks it. The caret is then moved to the end of the
     * current text.
     */
    private void togglePassword(CompoundButton buttonView, boolean isChecked){
        if (isChecked){
            getBinding().etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            getBinding().etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        getBinding().etPwd.setSelection(getBinding().etPwd.getText().toString().length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_pwd_rest;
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
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back on key down goes to account security through the navigation action.
                        // Every key event returns true, so none is passed on.
                        Navigation.findNavController(v).navigate(R.id.action_loginPwdRestFragment_to_accountSecurityFragment);
                    }
                    return true;
                }
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Runs only while the timer is still pending. The timer is disposed so it cannot fire
        // after the view is gone, and dismissDialog is called right away in its place.
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
            dismissDialog();
        }
        super.onDestroyView();
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "登录密码重置密码";
    }

    public class LoginPwdRestClickHandler{

        public void onBackToSecurity(View v){
            // Uses the same navigation action as the back key.
            Navigation.findNavController(v).navigate(R.id.action_loginPwdRestFragment_to_accountSecurityFragment);
        }

        public void onSubmit(View v){
            // Only starts the change; the result comes back through viewModel.passwordChanged.
            viewModel.changePassword();
        }
    }
}
