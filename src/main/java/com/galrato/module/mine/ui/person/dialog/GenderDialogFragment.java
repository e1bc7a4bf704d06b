package com.galrato.module.mine.ui.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.DialogEditGenderBinding;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

/**
 * Dialog for choosing the gender: one of male, female and secret is ticked. The codes sent are
 * those MyPersonViewModel.updateGender reads (0 female, 1 male, 2 secret).
 */
public class GenderDialogFragment extends DialogFragment {

    private MyPersonViewModel viewModel;
    private DialogEditGenderBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes the view model of the page
     * that shows it (MoreInfoFragment) in onCreateView.
     */
    public GenderDialogFragment() {
    }

    public GenderDialogFragment(MyPersonViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewModel == null) viewModel = (MyPersonViewModel) ((BaseFragment<?, ?>) getParentFragment()).viewModel;
        binding = DialogEditGenderBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        String gender = viewModel.gender.getValue();
        select(getString(R.string.mine_person_gender_female).equals(gender) ? 0
                : getString(R.string.mine_person_gender_male).equals(gender) ? 1 : 2);
    }

    private void select(int code) {
        binding.cbFemale.setChecked(code == 0);
        binding.cbMale.setChecked(code == 1);
        binding.cbSecret.setChecked(code == 2);
    }

    public void selectMale() {
        select(1);
    }

    public void selectFemale() {
        select(0);
    }

    public void selectSecret() {
        select(2);
    }

    public void cancel() {
        dismiss();
    }

    public void confirm() {
        if (viewModel.updateGender(binding.cbFemale.isChecked() ? 0 : binding.cbMale.isChecked() ? 1 : 2)) {
            dismiss();
        }
    }
}
