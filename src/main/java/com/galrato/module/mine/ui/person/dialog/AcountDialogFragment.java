package com.galrato.module.mine.ui.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrato.module.mine.databinding.DialogEditAcountBinding;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;

/**
 * Dialog for the phone number a key is shared with.
 */
public class AcountDialogFragment extends DialogFragment {

    private final VehicleAuthorizeAddModel viewModel;
    private DialogEditAcountBinding binding;

    public AcountDialogFragment(VehicleAuthorizeAddModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogEditAcountBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts from the stored value on every open, dropping unsaved edits.
        binding.etAcount.setText(viewModel.phone.getValue());
    }

    public void cancel() {
        dismiss();
    }

    /** Closes only when the view model takes the value; otherwise its own message shows. */
    public void confirm() {
        if (viewModel.setPhone(binding.etAcount.getText().toString().trim())) {
            dismiss();
        }
    }
}
