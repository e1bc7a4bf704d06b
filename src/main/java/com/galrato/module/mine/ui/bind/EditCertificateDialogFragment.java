/*
 * Dialog for typing the certificate number held by BindCarByHegeViewModel. Each start fills the
 * field with the model's stored certificate. On confirm, isValidCertificate checks the input: a
 * valid value is written back and the dialog closes, and an invalid one keeps the dialog open. A
 * separate plain Dialog shows a reference image on request; it is built once and reused.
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

import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.DialogEditBindCertificateBinding;
import com.galrato.module.mine.viewmodel.BindCarByHegeViewModel;

public class EditCertificateDialogFragment extends DialogFragment {

    public static final String TAG = "EditCertificate";
    private BindCarByHegeViewModel viewModel;
    private DialogEditBindCertificateBinding binding;
    /**
     * Popup for the reference image only, not the DialogFragment's own dialog; it is created on
     * first use.
     */
    private Dialog dialog;
    private ImageView imageView;

    /**
     * Made again by the system after the screen turns, the dialog takes its
     * BindCarByHegeFragment's view model in onCreateView.
     */
    public EditCertificateDialogFragment() {
    }

    public EditCertificateDialogFragment(BindCarByHegeViewModel myBindViewModel) {
        this.viewModel = myBindViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent fragment must be a BindCarByHegeFragment, or this cast fails.
        if (viewModel == null) viewModel = ((BindCarByHegeFragment) getParentFragment()).viewModel;
        binding = DialogEditBindCertificateBinding.inflateLayoutWithRoot(inflater, container, false);
        // Exposes this fragment to the layout so its bindings can call the public methods here.
        binding.setCertificateFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // This local variable shadows the field of the same name; the field is untouched here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside do not close the dialog. The keyboard is shown at once and the window
        // resizes around it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so unconfirmed edits are replaced by the stored certificate before
        // the cursor is moved to the end.
        binding.etCertificate.setText(viewModel.certificate.getValue());
        binding.etCertificate.setSelection(binding.etCertificate.getText().length());
    }


    public void dismissDialog() {
        dismiss();
    }

    public void confirmCertificate() {
        String certificate = binding.etCertificate.getText().toString();
        // On invalid input the dialog stays open and the error goes through the host, which must
        // be a BindCarActivity.
        if (viewModel.isValidCertificate(certificate)) {
            viewModel.certificate.setValue(certificate);
            dismiss();
        } else {
            ((BindCarActivity) getActivity()).showErrorRes(R.string.mine_bind_certificate_error);
        }
    }

    public void onReferenceClick() {
        showReferenceImage(R.drawable.mine_icon_certificate_reference);
    }

    private void showReferenceImage(int resourceId) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            imageView = new ImageView(getActivity());
            // The width wraps the image and the height fills the popup.
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
            dialog.setContentView(imageView);
        }
        // On later calls only the image resource changes; the same popup is shown again.
        imageView.setImageResource(resourceId);
        dialog.show();
    }
}
