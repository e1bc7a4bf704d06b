package com.galrato.module.mine.ui.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.mine.databinding.DialogEditRemarksBinding;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;

/**
 * Dialog for the remark of a shared key.
 */
public class RemarksDialogFragment extends DialogFragment {

    private VehicleAuthorizeAddModel viewModel;
    private DialogEditRemarksBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes the view model of the page
     * that shows it (VehicleAuthorizeAddFragment) in onCreateView.
     */
    public RemarksDialogFragment() {
    }

    public RemarksDialogFragment(VehicleAuthorizeAddModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewModel == null) viewModel = (VehicleAuthorizeAddModel) ((BaseFragment<?, ?>) getParentFragment()).viewModel;
        binding = DialogEditRemarksBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts from the stored value on every open, dropping unsaved edits.
        binding.etRemarks.setText(viewModel.remark.getValue());
    }

    public void cancel() {
        dismiss();
    }

    /** Closes only when the view model takes the value; otherwise its own message shows. */
    public void confirm() {
        if (viewModel.setRemark(binding.etRemarks.getText().toString().trim())) {
            dismiss();
        }
    }
}
