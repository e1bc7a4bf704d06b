/*
 * Shows a bottom-sheet dialog for picking a duration in minutes and writes the pick into a
 * MutableLiveData that the caller can pass in and observe. The inflated layout is bound to both
 * that LiveData and the fragment, so layout handlers can call selectDuration or cancel, and each
 * of these dismisses the sheet. onStart, which runs once the dialog exists, reshapes the sheet to
 * a fixed 288dp height that is fully expanded, cannot be swiped away and is not cancelled by
 * outside taps.
 */
package com.belsaren.tab.carlibrary.activity.ac;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.databinding.DialogAcDurationBinding;

public class AcDurationDialogFragment extends DialogFragment {
    public MutableLiveData<Integer> duration;

    private int dialogHeight() {
        return ConvertUtils.dp2px(288);
    }

    /**
     * The no-argument constructor, which the framework uses when it re-creates a fragment, gives
     * the dialog its own new LiveData rather than one supplied by a caller.
     */
    public AcDurationDialogFragment() {
        this(new MutableLiveData<>());
    }

    public AcDurationDialogFragment(MutableLiveData<Integer> duration) {
        this.duration = duration;
    }

    public void selectDuration(int minutes) {
        duration.setValue(minutes);
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogAcDurationBinding dataBinding = DialogAcDurationBinding.inflate(inflater, container, false);
        dataBinding.setVariable(BR.duration, duration);
        dataBinding.setVariable(BR.fragment, this);
        dataBinding.setLifecycleOwner(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast holds because onCreateDialog always returns a BottomSheetDialog. The sheet
        // container is found by the Material library's design_bottom_sheet id, and the null check
        // skips all sizing if it is absent.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        AppCompatDelegate delegate = bottomSheetDialog.getDelegate();
        FrameLayout bottomSheet = delegate.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setPadding(40, 0, 40, 40);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = dialogHeight();
            bottomSheet.setLayoutParams(layoutParams);
            bottomSheet.setBackground(null);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // Peek height equals the full height and the state is forced to expanded, so the sheet
            // opens completely instead of stopping partway.
            behavior.setPeekHeight(dialogHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
        }
        bottomSheetDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void cancel() {
        dismiss();
    }
}
