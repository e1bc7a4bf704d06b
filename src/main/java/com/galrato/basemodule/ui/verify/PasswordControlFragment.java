/*
 * Six-digit keypad that checks the account password through PwdFragmentViewModel and turns the
 * outcome into the host activity's result. initArguments injects the view model. initViews wires
 * the digit and delete keys, sets the title and the fingerprint shortcut, and observes
 * resultStatus. The inner handler serves the layout's fingerprint, account-settings and cancel
 * actions. The casts assume the host is ControlPasswordActivity.
 */
package com.galrato.basemodule.ui.verify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.BR;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.databinding.FragmentPwdControlBinding;
import com.galrato.basemodule.ui.BiometricUtil;
import com.galrato.basemodule.ui.DialogUtil;

public class PasswordControlFragment extends BaseFragment<FragmentPwdControlBinding, PwdFragmentViewModel> {
    /**
     * Bound to the layout through setEventListener in bindExtraVariables.
     */
    public PasswordControlHandler clickHandler = new PasswordControlHandler();

    public class PasswordControlHandler {
        public void onFingerprintClick() {
            // Re-checks canUseBiometric at tap time; the shortcut's visibility in initViews
            // depends on isBiometricSupported and the finger flag instead.
            if (BiometricUtil.getInstance().canUseBiometric()) {
                ((ControlPasswordActivity)getActivity()).startFingerAuth();
                ((ControlPasswordActivity)getActivity()).hidePasswordFragment();
            } else {
                showErrorRes(R.string.base_control_finger_set);
            }
        }

        public void onAccountSettingsClick() {
            // Opens the account settings route with operationPwd set to true, leaving this
            // activity open behind it.
            ARouter.getInstance().build("/setting/settings_account_activity").withBoolean("operationPwd", true).navigation();
        }

        public void onCancel() {
            getActivity().finish();
        }
    }

    private void bindClickListeners() {
        getBinding().tvNum0.setOnClickListener(this::onDigitClick);
        getBinding().tvNum1.setOnClickListener(this::onDigitClick);
        getBinding().tvNum2.setOnClickListener(this::onDigitClick);
        getBinding().tvNum3.setOnClickListener(this::onDigitClick);
        getBinding().tvNum4.setOnClickListener(this::onDigitClick);
        getBinding().tvNum5.setOnClickListener(this::onDigitClick);
        getBinding().tvNum6.setOnClickListener(this::onDigitClick);
        getBinding().tvNum7.setOnClickListener(this::onDigitClick);
        getBinding().tvNum8.setOnClickListener(this::onDigitClick);
        getBinding().tvNum9.setOnClickListener(this::onDigitClick);
        getBinding().tvDel.setOnClickListener(this::onDeleteClick);
    }

    private void onDeleteClick(View view) {
        viewModel.deleteDigit();
    }

    public void onDigitClick(View view) {
        // The key's label is the digit appended: tapping a key that shows "7" appends "7".
        TextView textView = (TextView) view;
        viewModel.appendDigit(textView.getText().toString());
    }

    @Override
    public void initViews(@NonNull View view, Bundle savedInstanceState) {
        String title = getActivity().getIntent().getStringExtra("ControlTitleStr");
        getBinding().tvTitle.setText(getString(R.string.base_control_pwd_description2, title));
        bindClickListeners();
        // The fingerprint shortcut is shown only when biometrics are supported and the account's
        // finger flag is set.
        if (!BiometricUtil.getInstance().isBiometricSupported()) {
            getBinding().tvFinger.setVisibility(View.GONE);
        } else if (viewModel.isPasswordSet()) {
            getBinding().tvFinger.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvFinger.setVisibility(View.GONE);
        }

        // resultStatus starts at -1, which matches no branch, so the first delivery on observe
        // does nothing.
        viewModel.resultStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // 1 means a correct password and returns ControlPwdResult true; 2, an
                // ApiException, returns false; 3, any other error, finishes without a result.
                if (1 == status) {
                    DialogUtil.lastShowTime = System.currentTimeMillis();
                    Intent intent = new Intent().putExtra("ControlPwdResult", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else if (2 == status) {
                    Intent intent = new Intent().putExtra("ControlPwdResult", false);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else if (3 == status) {
                    getActivity().finish();
                }
            }

        });
    }

    @Override
    public void initArguments() {
        // The fragment is the ViewModelStoreOwner here, so its view model lives in the fragment's
        // store, apart from the activity's.
        DaggerVerifyComponent.builder()
                .verifyModule(new VerifyModule(this))
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectPasswordFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pwd_control;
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
