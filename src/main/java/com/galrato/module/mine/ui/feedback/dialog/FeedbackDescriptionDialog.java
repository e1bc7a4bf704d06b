/*
 * Dialog that edits HelpFeedbackViewModel.description. onStart loads the stored text. submit saves
 * the typed text only if isValidContent passes, otherwise it leaves the dialog open with an error
 * message set on the view model. close discards the edit. When the system rebuilds the dialog
 * through the empty constructor, the view model is read from the parent FeedbackFragment.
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

import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.DialogFeedbackDescriptionBinding;
import com.galrato.module.mine.ui.feedback.FeedbackFragment;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

public class FeedbackDescriptionDialog extends DialogFragment {

    public final static String TAG = "Description";
    private HelpFeedbackViewModel viewModel;
    private DialogFeedbackDescriptionBinding binding;

    /**
     * Made again by the system after the screen turns, the dialog takes its
     * FeedbackFragment's view model in onCreateView.
     */
    public FeedbackDescriptionDialog() {
    }

    public FeedbackDescriptionDialog(HelpFeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void submit() {
        String content = binding.descriptionEdit.getText().toString();
        // A rejected text is not stored, and the dialog stays open so the user can extend it.
        if (isValidContent(content)) {
            viewModel.description.setValue(content);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside taps do not dismiss, which protects a longer description from being lost by a
        // stray touch.
        dialog.setCanceledOnTouchOutside(false);
        // The keyboard appears immediately, and the window pans so the edit box remains visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // viewModel is null only after a rebuild through the empty constructor. The cast fails
        // unless the parent is a FeedbackFragment.
        if (viewModel == null) viewModel = ((FeedbackFragment) getParentFragment()).viewModel;
        binding = DialogFeedbackDescriptionBinding.inflate(inflater, container, false);
        binding.setDialog(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on each start, so unsubmitted edits are replaced by the stored description
        // after a restart.
        binding.descriptionEdit.setText(viewModel.description.getValue());//显示上一次的内容
        binding.descriptionEdit.setSelection(binding.descriptionEdit.getText().length());//光标定位在最后
    }

    public boolean isValidContent(String content) {
        // The length is counted after trim but the untrimmed text is what gets stored. For
        // example, "  short text " trims to "short text", which is 10 characters and passes, while
        // "hello" is 5 characters and fails. A null value also fails.
        if (content == null || content.trim().length() < 10) {
            // The error text is looked up through the view model and set there, and this method
            // returns false so submit does not store anything.
            viewModel.setErrorMsg(viewModel.getString(R.string.mine_feedback_description_short));
            return false;
        }
        return true;
    }

    public void close() {
        dismiss();
    }
}
