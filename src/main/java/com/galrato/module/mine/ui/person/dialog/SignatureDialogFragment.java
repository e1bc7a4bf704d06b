package com.galrato.module.mine.ui.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.mine.databinding.DialogEditSignatureBinding;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

/**
 * Dialog for editing the personal signature.
 */
public class SignatureDialogFragment extends DialogFragment {

    private MyPersonViewModel viewModel;
    private DialogEditSignatureBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes the view model of the page
     * that shows it (MoreInfoFragment) in onCreateView.
     */
    public SignatureDialogFragment() {
    }

    public SignatureDialogFragment(MyPersonViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewModel == null) viewModel = (MyPersonViewModel) ((BaseFragment<?, ?>) getParentFragment()).viewModel;
        binding = DialogEditSignatureBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts from the stored value on every open, dropping unsaved edits.
        binding.etSignature.setText(viewModel.sign.getValue());
    }

    public void cancel() {
        dismiss();
    }

    /** Closes only when the view model takes the value; otherwise its own message shows. */
    public void confirm() {
        if (viewModel.updateSign(binding.etSignature.getText().toString().trim())) {
            dismiss();
        }
    }
}
