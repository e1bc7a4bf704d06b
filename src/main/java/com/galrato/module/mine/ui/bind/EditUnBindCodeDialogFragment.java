/*
 * Shows a dialog for typing an unbind code under a tip with the masked mobile number. Submitting
 * either unbinds at once or first calls disableBleKey and unbinds in its callback, as
 * canUnbindDirectly decides. requestUnbindCode and the layout reach the view model set in
 * onCreateView, which must be in place before the binding is built.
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

import com.galrato.basemodule.base.BooleanCallback;
import com.galrato.basemodule.utils.StringUtils2;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.DialogEditUnbindCodeBinding;
import com.galrato.module.mine.ui.vehicle.MyVehicleActivity;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

/**
 * Dialog for entering the unbind code. It keeps no state of its own; every action goes through the
 * MyVehicleViewModel passed in, or, made again by the system, the vehicle screen's.
 */
public class EditUnBindCodeDialogFragment extends DialogFragment {

    public static final String TAG_EDIT_CODE = "EditCode";

    private MyVehicleViewModel viewModel;
    private DialogEditUnbindCodeBinding binding;

    public EditUnBindCodeDialogFragment() {
    }

    public EditUnBindCodeDialogFragment(MyVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * An empty field returns early without dismissing, so the dialog stays open; the code goes
     * into a final local so the callback unbinds with the text present at submit time.
     */
    public void submitCode() {
        final String code = binding.etVin.getText().toString();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // True unbinds straight away; false runs disableBleKey first and unbinds only if its
        // callback reports true, otherwise it sets isBusy to true and no unbind is made.
        if (viewModel.getDataManager2().canUnbindDirectly()) {
            viewModel.unbindVehicle(code);
        } else {
            viewModel.disableBleKey(new BooleanCallback() {
                @Override
                public void onResult(boolean value) {
                    if (value) {
                        viewModel.unbindVehicle(code);
                    } else {
                        viewModel.isBusy.setValue(true);
                    }
                }
            });
        }
        // Runs in both branches without waiting for disableBleKey's callback; that callback uses
        // only the view model, not this dialog's views.
        dismiss();
    }

    /**
     * Only starts verifyLogin on the view model; the dialog does not wait for or read its result
     * here.
     */
    public void requestUnbindCode() {
        viewModel.verifyLogin();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside does not close the dialog, and the keyboard is forced open with the
        // window resized so the input stays above it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated dialog has no view model yet, so the cast means it must be hosted by
        // MyVehicleActivity; this has to run before setViewModel and the tip below read it.
        if (viewModel == null) viewModel = ((MyVehicleActivity) requireActivity()).viewModel;
        binding = DialogEditUnbindCodeBinding.inflate(inflater, container, false);
        binding.setDialogFragment(this);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // mobileNumber is read once here, so a later change to it does not update the tip text.
        binding.tvTitleTip.setText(getString(R.string.string_bind_car_phone_tip3, StringUtils2.maskPhone(viewModel.mobileNumber.getValue())));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Puts the cursor after any existing text each time the dialog starts.
        binding.etVin.setSelection(binding.etVin.getText().length());
    }

    public void close() {
        dismiss();
    }

}
