/*
 * Dialog for entering the phone number in the phone bind flow. Each start copies the stored phone
 * into vinEditText. Confirm ignores empty input. If isPhoneValid rejects the number, the dialog
 * stays open with an error set on the view model; otherwise the number is stored and the dialog
 * closes.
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

import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.DialogEditPhoneBinding;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;

public class EditPhoneDialogFragment extends DialogFragment {

    public static final String TAG = "EditPhone";
    private BindCarByPhoneViewModel viewModel;
    private DialogEditPhoneBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes its
     * BindCarByPhoneFragment's view model in onCreateView.
     */
    public EditPhoneDialogFragment() {
    }

    public EditPhoneDialogFragment(BindCarByPhoneViewModel myBindViewModel) {
        this.viewModel = myBindViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent fragment must be a BindCarByPhoneFragment, or this cast fails.
        if (viewModel == null) viewModel = ((BindCarByPhoneFragment) getParentFragment()).viewModel;
        binding = DialogEditPhoneBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        // Only the fragment is bound to the layout; the field is filled by hand in onStart.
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
        // Runs on every start, so text left unconfirmed is replaced by the stored phone.
        binding.vinEditText.setText(viewModel.phone.getValue());
    }

    public void dismissDialog() {
        dismiss();
    }

    public void onConfirm() {
        String phone = binding.vinEditText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        if (viewModel.isPhoneValid(phone)) {
            viewModel.phone.setValue(phone);
            dismiss();
        } else {
            // The error goes through the view model rather than the activity, and the dialog
            // remains open.
            viewModel.setErrorMsg(getString(R.string.login_hint_phone_error));
        }
    }
}
