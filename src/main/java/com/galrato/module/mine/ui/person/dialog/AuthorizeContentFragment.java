/*
 * Lets the user pick one of two exclusive share types for a key and saves it to the shared
 * VehicleAuthorizeAddModel. Each time the dialog shows, onStart copies the stored type into two
 * check boxes. The click handlers keep exactly one box ticked, and confirm writes the choice back,
 * closing only if setShareType accepts it.
 */
package com.galrato.module.mine.ui.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.mine.databinding.DialogEditAuthorizeContentBinding;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;

/**
 * Dialog for what a shared key allows: Bluetooth-key control (type 1) or remote control (type 0),
 * the types VehicleAuthorizeAddModel.setShareType names.
 */
public class AuthorizeContentFragment extends DialogFragment {

    private VehicleAuthorizeAddModel viewModel;
    private DialogEditAuthorizeContentBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes the view model of the page
     * that shows it (VehicleAuthorizeAddFragment) in onCreateView.
     */
    public AuthorizeContentFragment() {
    }

    public AuthorizeContentFragment(VehicleAuthorizeAddModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After recreation the no-argument constructor leaves viewModel null, so it is taken from
        // the parent fragment. The cast requires that parent to be a BaseFragment whose viewModel
        // is a VehicleAuthorizeAddModel.
        if (viewModel == null) viewModel = (VehicleAuthorizeAddModel) ((BaseFragment<?, ?>) getParentFragment()).viewModel;
        binding = DialogEditAuthorizeContentBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        // Lets LiveData used in the layout update only while this dialog is alive.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Integer type = viewModel.shareType.getValue();
        // A null type defaults to Bluetooth: null ticks cbBlue and clears cbOta, while 0 gives the
        // reverse.
        binding.cbBlue.setChecked(type == null || type == 1);
        binding.cbOta.setChecked(type != null && type == 0);
    }

    public void onBlueClick() {
        binding.cbBlue.setChecked(true);
        binding.cbOta.setChecked(false);
    }

    public void onOtaClick() {
        binding.cbBlue.setChecked(false);
        binding.cbOta.setChecked(true);
    }

    public void onCancelClick() {
        dismiss();
    }

    public void onConfirmClick() {
        // Any state other than cbOta ticked maps to 1, so Bluetooth also covers the case where
        // both boxes are clear.
        if (viewModel.setShareType(binding.cbOta.isChecked() ? 0 : 1)) {
            dismiss();
        }
    }
}
