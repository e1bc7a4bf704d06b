/*
 * A confirm dialog: confirm calls startInstall on MyVehicleOtaViewModel and then dismisses, while
 * cancel only dismisses. The layout calls both through the fragment variable set in onCreateView.
 */
package com.galrato.module.service.ui.ota;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrato.module.service.databinding.DialogOtaDownloadBinding;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

public class OtaDownloadDialogFragment  extends DialogFragment {
    public static final String TAG = "OtaDownload";
    private DialogOtaDownloadBinding binding;
    private MyVehicleOtaViewModel viewModel;


    /**
     * Made again by the system after the screen turns, the dialog takes its NewVersionFragment's
     * view model in onCreateView.
     */
    public OtaDownloadDialogFragment() {
    }

    public OtaDownloadDialogFragment(MyVehicleOtaViewModel viewModel) {
        this.viewModel=viewModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A touch outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // Resizes the window for the soft keyboard and asks for the keyboard to be shown when the
        // dialog window gets focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast needs the parent to be a NewVersionFragment, as it is when NewVersionFragment
        // shows the dialog through its child fragment manager; any other parent throws
        // ClassCastException.
        if (viewModel == null) viewModel = ((NewVersionFragment) getParentFragment()).viewModel;
        binding = DialogOtaDownloadBinding.inflate(inflater, container, false);

        binding.setFragment(this);
        // Lets LiveData bound in the layout update the views while this dialog is alive.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {

        super.onStart();

    }

    public void onCancelClick() {
        dismiss();
    }

    public void onConfirmClick() {
        viewModel.startInstall();
        dismiss();
    }
}
