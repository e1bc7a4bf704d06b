/*
 * Takes a certificate for unbinding and checks it with the view model's isValidCode. A valid entry
 * closes the dialog and starts the unbind, running the Bluetooth key check first when the key is
 * not ready; a failed check sets keyCheckFailed. An invalid entry leaves the dialog open and asks
 * the host activity to show an error. A second dialog, built on first use, displays a reference
 * picture of a certificate. Only the fragment is bound into the layout, not the view model.
 */
package com.belsaren.tab.carlibrary.activity.bind;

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

import com.galrato.basemodule.base.BooleanCallback;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.databinding.DialogEditUnbindCertificateBinding;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

/**
 * Dialog for entering a certificate to unbind. Its host must be a BindCarActivity, which shows the
 * error for invalid input and, when the system makes the dialog again, lends it its view model.
 */
public class UnbindCertificateDialogFragment extends DialogFragment {

    public static final String UNBIND_CERTIFICATE_TAG = "UnbindCertificate";
    /**
     * Stays null after the no-argument constructor until onCreateView borrows the host's view
     * model.
     */
    private BindCarViewModel viewModel;

    public UnbindCertificateDialogFragment(){
    }

    public UnbindCertificateDialogFragment(BindCarViewModel viewModel){
        this.viewModel = viewModel;
    }


    private DialogEditUnbindCertificateBinding binding;

    /**
     * Preview dialog for the reference image, separate from this fragment's own dialog; the local
     * variable in onCreateDialog hides this field there.
     */
    private Dialog dialog;
    private ImageView imageView;
    private void showImageDialog(int resourceId) {
        // The first call builds the dialog and its image view; later calls only swap the picture,
        // so the content view is set once.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            imageView = new ImageView(getActivity());
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    -1);
            imageView.setLayoutParams(params);
            dialog.setContentView(imageView);
        }
        imageView.setImageResource(resourceId);
        dialog.show();
    }


    public void showCertificateReference() {
        showImageDialog(R.drawable.mine_icon_certificate_reference);
    }


    public void submitCertificate() {
        String certificate = binding.etCertificate.getText().toString();
        // Invalid input skips dismiss and calls showErrorRes on the host, cast to BindCarActivity.
        if(viewModel.isValidCode(certificate)){
            // Dismisses before the unbind starts, so an asynchronous key-check callback runs after
            // the dialog is gone, using the captured view model and certificate.
            dismiss();
            // Unbind right away when the key is ready, otherwise check it first
            if(viewModel.getDataManager2().isBluetoothKeyReady()){
                viewModel.unbindCertificate(certificate);
            }else {
                viewModel.checkBluetoothKey(new BooleanCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if(success)viewModel.unbindCertificate(certificate);
                        else viewModel.keyCheckFailed.setValue(true);
                    }
                });
            }
        }else{
            ((BindCarActivity)getActivity()).showErrorRes(R.string.mine_bind_certificate_error);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        // Opens the keyboard at once and resizes the window so the certificate field stays
        // visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws if the host is not a BindCarActivity.
        if (viewModel == null) viewModel = ((BindCarActivity) getActivity()).viewModel;
        binding = DialogEditUnbindCertificateBinding.inflate(inflater,container,false);
        binding.setFragment(this);
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    public void close() {
        dismiss();
    }
}
