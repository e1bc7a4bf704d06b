/*
 * Screen where the user types a new operation password into a code input view and submits it to
 * OperationPwdViewModel. The fragment never navigates straight from the input callback; it waits
 * for the view model's pwdSetSuccess flag to turn true, then moves to the account security
 * destination and clears the flag. initArguments builds the settings component from the host
 * activity and the application component, which injects the view model this screen uses. The
 * hardware back key and the layout's back button both take the same navigation action to account
 * security instead of popping the back stack.
 */
package com.galrato.module.settings.ui.account.operation;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.library.widget.verificationcode.VerificationCodeInputView;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentOperationPwdBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;

public class OperationPwdFragment extends BaseFragment<FragmentOperationPwdBinding, OperationPwdViewModel> {

    /**
     * Given to the layout as its listener variable in bindExtraVariables, so the layout's back
     * control calls onBackClick.
     */
    public BackClickHandler backClickHandler = new BackClickHandler();

    public OperationPwdFragment() {
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 验证成功：回调页面
        getBinding().vcivPwd.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                // The code is passed on unchanged; the result comes back only through the
                // pwdSetSuccess observer below.
                viewModel.setOperationPwd(code);
            }

            @Override
            public void onClear() {

            }
        });
        // The fragment is the lifecycle owner, so the observer stops receiving values once the
        // fragment is destroyed.
        viewModel.pwdSetSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    NavController navController = Navigation.findNavController(getBinding().vcivPwd);
                    navController.navigate(R.id.action_operationPwdFragment_to_accountSecurityFragment);
                    // Resetting to false after navigating means a later observer, or a return to
                    // this screen, sees false and does not navigate again; the false value itself
                    // reaches onChanged and is skipped by the if.
                    viewModel.pwdSetSuccess.setValue(false); // 防止重复调用
                }
            }
        });

    }

    @Override
    public void initArguments() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run while it has a host activity.
        SettingsComponentImpl.builder()
                .settingsViewModelModule(new SettingsViewModelModule(this.requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectOperationPwdFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_pwd;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        // Without this the layout's listener variable stays unset and the back control has no
        // handler.
        getBinding().setListener(backClickHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus for its key listener to get
        // key events; doing this in onResume retakes focus each time the screen comes back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the press, not the release, triggers navigation, so one back press
                // navigates once.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            Navigation.findNavController(v).navigate(R.id.action_operationPwdFragment_to_accountSecurityFragment);
                            break;
                    }
                }
                // Returning true consumes every key event, the release and non-back keys included,
                // so the default back handling never runs while this view has focus.
                return true;
            }
        });
    }

    public boolean showsToolbar() {
        return false;
    }

    @Nullable
    public String getTitle(@NonNull Context context) {
        return "操作密码设置密码";
    }

    /**
     * Back control handler; it navigates with the same action as the hardware back key, keeping
     * both exits identical.
     */
    public class BackClickHandler {

        public void onBackClick(View view) {
            NavController navController = Navigation.findNavController(view);
            navController.navigate(R.id.action_operationPwdFragment_to_accountSecurityFragment);
        }
    }

}
