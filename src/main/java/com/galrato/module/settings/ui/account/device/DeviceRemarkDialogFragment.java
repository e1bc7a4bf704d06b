/*
 * Edit dialog for a device alias; it shares DeviceManageViewModel with its parent fragment. When
 * its view is created it fills the text field from viewModel.selectedDevice. On confirm it sends
 * the typed text to viewModel.renameDevice, or shows a short toast if the text is empty. Touches
 * outside do not close it, and the keyboard opens together with it.
 */
package com.galrato.module.settings.ui.account.device;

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

import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.module.settings.databinding.DialogDeviceRemarkBinding;
import com.galrato.module.settings.viewmodel.DeviceManageViewModel;

public class DeviceRemarkDialogFragment extends DialogFragment {

    /**
     * Fragment-manager tag used when the parent shows this dialog.
     */
    public static final String TAG = "EditRemark";

    private DialogDeviceRemarkBinding binding;
    private DeviceManageViewModel viewModel;

    /**
     * Made again by the system after the screen turns, the dialog takes its DeviceManageFragment's
     * view model in onCreateView.
     */
    public DeviceRemarkDialogFragment() {
    }

    /**
     * DeviceManageFragment uses this constructor to hand over its view model directly.
     */
    public DeviceRemarkDialogFragment(DeviceManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only the dialog's own actions or back close it, not a tap outside.
        dialog.setCanceledOnTouchOutside(false);
        // Shows the keyboard at once and resizes the window so the keyboard does not cover the
        // dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After the system recreates the dialog, the no-argument constructor has left viewModel
        // null, so it is taken from the parent. This cast needs the parent to be a
        // DeviceManageFragment.
        if (viewModel == null) viewModel = ((DeviceManageFragment) getParentFragment()).viewModel;
        binding = DialogDeviceRemarkBinding.inflate(inflater, container, false);
        // Gives the layout this fragment so its bindings can call cancel and confirm.
        binding.setFragment(this);
        // Lets LiveData used in the binding follow the dialog's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refilled whenever the view is created, so a reused dialog shows the current device's
        // alias with the caret at the end.
        binding.etRemark.setText(viewModel.selectedDevice.getAliasName());
        binding.etRemark.setSelection(binding.etRemark.getText().length());
    }

    public void cancel(){
        dismiss();
    }

    /**
     * The dialog closes whether or not the text is accepted. An empty remark only shows a toast
     * and leaves the alias unchanged.
     */
    public void confirm(){
        dismiss();
        String remark = binding.etRemark.getText().toString();
        if (TextUtils.isEmpty(remark)){
            ToastHelper.showShortToast(requireActivity(), "设备备注不能为空");
            return;
        }
        viewModel.renameDevice(remark);
    }
}
