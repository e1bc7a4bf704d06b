/*
 * Dialog that edits the contact value stored in HelpFeedbackViewModel.photo. onStart copies that
 * value into the text box. submit writes the text back only when validateContact accepts it, and
 * close leaves the stored value unchanged. The view model comes from the constructor or, after a
 * rebuild, from the parent FeedbackFragment, so the dialog must be shown as a child of that
 * fragment.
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

import com.galrato.module.mine.databinding.DialogFeedbackContactBinding;
import com.galrato.module.mine.ui.feedback.FeedbackFragment;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

public class FeedbackContactDialog extends DialogFragment {
    public final static String TAG = "Contact";
    private HelpFeedbackViewModel viewModel;
    private DialogFeedbackContactBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes its
     * FeedbackFragment's view model in onCreateView.
     */
    public FeedbackContactDialog() {
    }

    public FeedbackContactDialog(HelpFeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the window do not dismiss the dialog, so a stray touch cannot drop
        // half-typed text.
        dialog.setCanceledOnTouchOutside(false);
        // Shows the keyboard as soon as the window appears, and pans the window rather than
        // resizing it so the field stays visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // viewModel is null here only after a rebuild. The cast throws if the parent is not a
        // FeedbackFragment, and a null parent fails on the field access.
        if (viewModel == null) viewModel = ((FeedbackFragment) getParentFragment()).viewModel;
        binding = DialogFeedbackContactBinding.inflate(inflater, container, false);
        binding.setDialog(this);
        // With a lifecycle owner set, LiveData bound in the layout updates only while this dialog
        // is active.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so text that was typed but not submitted is replaced by the
        // stored value after a stop and restart.
        binding.etContact.setText(viewModel.photo.getValue());//显示上一次的内容
        binding.etContact.setSelection(binding.etContact.getText().length());//光标定位在最后
    }

    public void close() {
        dismiss();
    }

    public void submit() {
        String content = binding.etContact.getText().toString();
        // On rejection nothing is stored and the dialog stays open. Any message to the user is
        // left to validateContact.
        if (viewModel.validateContact(content)) {
            viewModel.photo.setValue(content);
            dismiss();
        }
    }
}
