/*
 * Dialog for the verification code in the phone bind flow. It shares BindCarByPhoneViewModel with
 * BindCarByPhoneFragment, and the layout binds both this fragment and that view model. The title
 * shows the stored phone formatted by LoginUtils, and onSendCodeClick asks the view model to send
 * a code.
 */
package com.galrato.module.mine.ui.bind;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrato.basemodule.ui.LoginUtils;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.DialogEditCodeBinding;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;

public class EditCodeDialogFragment extends DialogFragment {

    public static final String TAG = "EditCode";
    private BindCarByPhoneViewModel viewModel;
    private DialogEditCodeBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes its
     * BindCarByPhoneFragment's view model in onCreateView.
     */
    public EditCodeDialogFragment() {
    }

    public EditCodeDialogFragment(BindCarByPhoneViewModel myBindViewModel) {
        this.viewModel = myBindViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent fragment must be a BindCarByPhoneFragment, or this cast fails.
        if (viewModel == null) viewModel = ((BindCarByPhoneFragment) getParentFragment()).viewModel;
        binding = DialogEditCodeBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The phone is read once when the view is built, so a number changed later only shows
        // after the view is created again.
        binding.tvTitleTip.setText(getString(R.string.string_bind_car_phone_tip3, LoginUtils.formatPhoneNumber(viewModel.phone.getValue())));
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside do not close the dialog, and the keyboard opens at once with the window
        // resizing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Puts the cursor after any text already in the field.
        binding.etVin.setSelection(binding.etVin.getText().length());
    }


    public void dismissDialog() {
        dismiss();
    }

    public void onConfirm() {
        String vin = binding.etVin.getText().toString();
        // Empty input returns without closing the dialog or writing to the view model.
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        viewModel.certificate.setValue(vin);
        dismiss();
    }

    public void onSendCodeClick() {
        viewModel.sendVerifyCode();
    }
}
