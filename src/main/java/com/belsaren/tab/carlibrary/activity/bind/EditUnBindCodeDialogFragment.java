/*
 * Takes an entered unbind code and passes it to the shared BindCarViewModel. submitCode ignores
 * empty input; otherwise it either unbinds at once or first runs the Bluetooth key check, and a
 * failed check sets keyCheckFailed. Either way the dialog dismisses as soon as that work is
 * started, so a callback result arrives after the dialog has closed. requestCode asks for a fresh
 * code using the same certificateNo value that the title shows masked.
 */
package com.belsaren.tab.carlibrary.activity.bind;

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
import com.galrato.basemodule.utils.StringUtils;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.databinding.DialogEditUnbindCodeBinding;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

/**
 * Dialog where the user types the SMS code that confirms unbinding. It uses the view model handed
 * to its constructor, not one of its own; made again by the system, it takes the unbind screen's.
 */
public class EditUnBindCodeDialogFragment extends DialogFragment {

    public static final String EDIT_CODE_TAG = "EditCode";
    /**
     * Stays null after the no-argument constructor until onCreateView fills it from the host
     * activity.
     */
    private BindCarViewModel viewModel;

    public EditUnBindCodeDialogFragment(){
    }

    public EditUnBindCodeDialogFragment(BindCarViewModel viewModel){
        this.viewModel = viewModel;
    }

    private DialogEditUnbindCodeBinding binding;

    public void submitCode(){
        String code = binding.etVin.getText().toString();
        // Empty input returns before dismiss, so the dialog stays open for another try.
        if(TextUtils.isEmpty(code))return;
        // Unbind right away when the key is ready, otherwise check it first
        if(viewModel.getDataManager2().isBluetoothKeyReady()){
            viewModel.unbindVehicle(code);
        }else {
            viewModel.checkBluetoothKey(new BooleanCallback() {
                @Override
                public void onResult(boolean success) {
                    if(success) viewModel.unbindVehicle(code);
                    else viewModel.keyCheckFailed.setValue(true);
                }
            });
        }

        // Runs straight after the unbind call or the callback registration, not after the key
        // check finishes; the callback keeps its own captured code.
        dismiss();
    }


    public void requestCode(){
        // Sends the code request to whatever certificateNo currently holds.
        viewModel.sendSmsCode(viewModel.certificateNo.getValue());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        // Opens the keyboard with the dialog and resizes the window so the input field stays
        // visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws if the host is not an UnBindCarActivity.
        if (viewModel == null) viewModel = ((UnBindCarActivity) requireActivity()).viewModel;
        binding = DialogEditUnbindCodeBinding.inflate(inflater,container,false);
        binding.setFragment(this);
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.tvTitleTip.setText(getString(R.string.string_bind_car_phone_tip3, StringUtils.maskPhone(viewModel.certificateNo.getValue())));
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Moves the cursor to the end of any text already in the field.
        binding.etVin.setSelection(binding.etVin.getText().length());
    }

    public void close() {
        dismiss();
    }
}
