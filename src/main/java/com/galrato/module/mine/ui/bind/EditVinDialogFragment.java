/*
 * Shows a dialog for typing a VIN and hands it to a VinViewModel, the small interface any hosting
 * view model implements. submit checks the text with VinValidator: a valid VIN goes to bindVin and
 * closes the dialog, an invalid one shows an error and keeps it open. onStart refills the field
 * from getSavedVin, and a second, full-height dialog can show a reference picture.
 */
package com.galrato.module.mine.ui.bind;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.VinValidator;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.DialogEditBindVinBinding;

public class EditVinDialogFragment extends DialogFragment {

    public static final String TAG_EDIT_VIN = "EditVin";

    private VinViewModel viewModel;
    private DialogEditBindVinBinding binding;
    /**
     * Created on the first showReferenceImage call and reused after, so the picture dialog is
     * built once per fragment instance.
     */
    private Dialog referenceDialog;
    private ImageView referenceImage;

    /**
     * Made again by the system after the screen turns, the dialog takes the view model of the
     * page that shows it (BindCarByHegeFragment or BindCarByPhoneFragment) in onCreateView.
     */
    public EditVinDialogFragment() {
    }

    public EditVinDialogFragment(VinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only the first call builds the dialog and image view; later calls swap the picture and show
     * the same dialog again.
     */
    private void showReferenceImage(int resId) {
        if (referenceDialog == null) {
            referenceDialog = new Dialog(getActivity(), R.style.CustomDialog);
            referenceImage = new ImageView(getActivity());
            referenceImage.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            referenceDialog.setContentView(referenceImage);
        }
        referenceImage.setImageResource(resId);
        referenceDialog.show();
    }

    /**
     * The error path casts the host activity to BaseActivity, so this dialog expects to live in
     * one.
     */
    public void submit() {
        String vin = binding.etVin.getText().toString();
        if (isValidVin(vin)) {
            viewModel.bindVin(vin);
            dismiss();
        } else {
            ((BaseActivity) getActivity()).showErrorRes(R.string.mine_bind_vin_error);
        }
    }


    /**
     * Delegates entirely to VinValidator, so the rules for a valid VIN live there.
     */
    public boolean isValidVin(String vin) {
        return VinValidator.isValidVin(vin);
    }

    public void onShowReferenceClick() {
        showReferenceImage(R.drawable.mine_icon_vin_reference);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast holds only when the parent fragment is a BaseFragment whose viewModel
        // implements VinViewModel; any other host throws a ClassCastException here.
        if (viewModel == null) viewModel = (VinViewModel) ((BaseFragment<?, ?>) getParentFragment()).viewModel;
        binding = DialogEditBindVinBinding.inflateLayoutWithRoot(inflater, container, false);
        binding.setVinFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so text typed before the dialog was stopped and started again is
        // replaced by the saved VIN; the cursor then moves to the end.
        binding.etVin.setText(viewModel.getSavedVin());
        binding.etVin.setSelection(binding.etVin.getText().length());
    }

    /**
     * bindVin receives only a VIN that has passed VinValidator; getSavedVin gives the field's text
     * each time the dialog starts.
     */
    public interface VinViewModel {
        void bindVin(String vin);

        String getSavedVin();
    }

    public void close() {
        dismiss();
    }

}
