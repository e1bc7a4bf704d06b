/*
 * Shows the authorization dialog from a data-binding layout that is inflated in onCreateView, with
 * this fragment exposed to the layout. onCreateDialog makes the window ignore taps outside it. The
 * VehicleViewModel is set only by the one-argument constructor.
 */
package com.belsaren.tab.carlibrary.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belsaren.tab.carlibrary.databinding.DialogAuthBinding;
import com.belsaren.tab.carlibrary.model.VehicleViewModel;

// 鉴权对话框
public class AuthDialogFragment extends DialogFragment {
    public static final String TAG = "AuthDialogFragment";
    private DialogAuthBinding binding;
    private VehicleViewModel viewModel;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; an
     * instance made this way has a null viewModel.
     */
    public AuthDialogFragment() {
    }

    public AuthDialogFragment(VehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 避免触摸屏幕外侧关闭对话框
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAuthBinding.inflate(inflater, container, false);

        // Exposes this fragment to the layout's binding variable, so layout expressions can call
        // its public methods.
        binding.setFragment(this);
        // Lets LiveData used in the layout expressions refresh the views while this fragment is
        // active.
        binding.setLifecycleOwner(this);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void onCancel() {

    }


    public void onConfirm() {

    }

    /**
     * Public wrapper so code holding only this fragment, such as layout bindings, can close it.
     */
    public void dismissDialog() {
        dismiss();
    }
}
