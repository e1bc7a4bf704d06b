/*
 * Dialog in which the user types a certificate number to unbind the vehicle, sharing
 * MyVehicleViewModel with its host MyVehicleActivity. The layout calls confirmUnbind,
 * showReference and dismissDialog through the fragment binding. A valid entry closes the dialog
 * and submits the certificate, first disabling the BLE key if it is still enabled. An invalid
 * entry shows an error on the host instead.
 */
package com.galrato.module.mine.ui.vehicle;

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

import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.DialogEditUnbindCertificateBinding;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

public class UnbindCertificateDialogFragment extends DialogFragment {

    public static final String TAG = "UnbindCertificate";
    private MyVehicleViewModel viewModel;
    private DialogEditUnbindCertificateBinding binding;
    private Dialog dialog;
    private ImageView imageView;


    /**
     * Made again by the system after the screen turns, the dialog takes its MyVehicleActivity's
     * view model in onCreateView.
     */
    public UnbindCertificateDialogFragment() {
    }

    /**
     * Used when the host creates the dialog, so the view model is set before onCreateView runs.
     */
    public UnbindCertificateDialogFragment(MyVehicleViewModel myVehicleViewModel) {
        this.viewModel=myVehicleViewModel;
    }

    /**
     * The image dialog is built on first use and reused afterwards; only its image changes.
     */
    private void showCertificateImage(int source) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setContentView(imageView);
        }
        imageView.setImageResource(source);
        dialog.show();
    }

    public void showReference() {
        showCertificateImage(R.drawable.mine_icon_certificate_reference);
    }

    public void confirmUnbind() {
        String certificate = binding.etCertificate.getText().toString();
        // The entry is checked with the view model's VIN validation.
        if (viewModel.isValidVin(certificate)) {
            // Dismissed before submitting, so the rest of the flow runs with the dialog already
            // closed.
            dismiss();
            if(viewModel.getDataManager2().isBleKeyDisabled()){
                viewModel.submitCertificate(certificate);
            }else {
                // The certificate is submitted only after the key is disabled successfully; on
                // failure isBusy is set to true instead.
                viewModel.disableBleKey(state -> {
                    if(state){
                        viewModel.submitCertificate(certificate);
                    }else{
                        viewModel.isBusy.setValue(true);
                    }

                });
            }
        } else {
            ((MyVehicleActivity)getActivity()).showErrorRes(R.string.mine_bind_certificate_error);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside does not close the dialog, and the keyboard is shown with the window
        // resized so the input field stays visible.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The no-argument constructor leaves viewModel null, so the view model is taken from the
        // host here.
        if (viewModel == null) viewModel = ((MyVehicleActivity) requireActivity()).viewModel;
        binding = DialogEditUnbindCertificateBinding.inflate(inflater, container, false);
        // Lets the layout call this fragment's methods; the lifecycle owner keeps LiveData
        // bindings in the layout updating.
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    public void dismissDialog() {
        dismiss();
    }

}
