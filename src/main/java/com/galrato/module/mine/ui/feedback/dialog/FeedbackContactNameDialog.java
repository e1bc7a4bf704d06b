/*
 * Dialog that edits the value held in HelpFeedbackViewModel.phone. onStart loads the current value
 * into the text box, submit stores whatever was typed and dismisses, and close dismisses without
 * writing anything. After the system rebuilds it through the empty constructor, it takes its view
 * model from the parent FeedbackFragment, so it only works when shown as that fragment's child.
 */
package com.galrato.module.mine.ui.feedback.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrato.module.mine.databinding.DialogFeedbackContactNameBinding;
import com.galrato.module.mine.ui.feedback.FeedbackFragment;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

public class FeedbackContactNameDialog extends DialogFragment {
    public final static String TAG = "ContactName";
    private HelpFeedbackViewModel viewModel;
    private DialogFeedbackContactNameBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes its
     * FeedbackFragment's view model in onCreateView.
     */
    public FeedbackContactNameDialog() {
    }

    public FeedbackContactNameDialog(HelpFeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside taps are ignored, so the dialog ends through close or submit rather than a stray
        // touch.
        dialog.setCanceledOnTouchOutside(false);
        // The keyboard opens with the dialog, and panning keeps the edit field in view above it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reached with a null viewModel only after a rebuild. A parent that is missing or is not a
        // FeedbackFragment makes this line throw.
        if (viewModel == null) viewModel = ((FeedbackFragment) getParentFragment()).viewModel;
        binding = DialogFeedbackContactNameBinding.inflate(inflater, container, false);
        binding.setDialog(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, so unsaved text is reset to the stored value whenever the dialog
        // restarts.
        binding.etContact.setText(viewModel.phone.getValue());//显示上一次的内容
        binding.etContact.setSelection(binding.etContact.getText().length());//光标定位在最后
    }

    public void close() {
        dismiss();
    }

    public void submit() {
        String content = binding.etContact.getText().toString();
        // There is no validation step, so an empty string is stored as well and replaces the
        // earlier value.
        viewModel.phone.setValue(content);
        dismiss();
    }
}
