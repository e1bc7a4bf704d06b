package com.galrato.module.mine.ui.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.mine.databinding.DialogEditPersonNameBinding;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

/**
 * Dialog for editing the real name.
 */
public class PersonNameDialogFragment extends DialogFragment {

    private MyPersonViewModel viewModel;
    private DialogEditPersonNameBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes the view model of the page
     * that shows it (MoreInfoFragment) in onCreateView.
     */
    public PersonNameDialogFragment() {
    }

    public PersonNameDialogFragment(MyPersonViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewModel == null) viewModel = (MyPersonViewModel) ((BaseFragment<?, ?>) getParentFragment()).viewModel;
        binding = DialogEditPersonNameBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts from the stored value on every open, dropping unsaved edits.
        binding.nameEditText.setText(viewModel.realName.getValue());
    }

    public void cancel() {
        dismiss();
    }

    /** Closes only when the view model takes the value; otherwise its own message shows. */
    public void confirm() {
        if (viewModel.updateRealName(binding.nameEditText.getText().toString().trim())) {
            dismiss();
        }
    }
}
