/*
 * Shows a short bottom-sheet dialog with a text field for a fence name. onStart sizes the sheet
 * and fills the field from the fenceName LiveData. The confirm button closes the dialog and passes
 * the typed text to the listener set through setOnConfirmListener; cancel only closes it. This
 * class reads fenceName but never writes it, so the new name reaches the caller only through the
 * listener.
 */
package com.galrato.module.service.ui.fence;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galrato.module.service.R;

public class SetFenceNameDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView; onStart and the confirm handler read it, and both come after view
     * creation.
     */
    private EditText nameEditText;
    public MutableLiveData<String> fenceName;
    /**
     * Holds one listener; a later setOnConfirmListener call replaces it, and while it is null,
     * confirm just closes the dialog.
     */
    private OnConfirmListener confirmListener;

    public SetFenceNameDialogFragment() {
        this(new MutableLiveData<>());
    }

    public SetFenceNameDialogFragment(@NonNull MutableLiveData<String> fenceName) {
        this.fenceName = fenceName;
    }

    private int getSheetHeight() {
        // 192 dp converted to pixels, used as both the sheet's height and its peek height.
        return ConvertUtils.dp2px(192);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (confirmListener != null) {
            // Passes the text as typed, without trimming, so an empty string can reach the
            // listener.
            confirmListener.onConfirm(nameEditText.getText().toString());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_set_fence_name, container, false);
        nameEditText = rootView.findViewById(R.id.et_name);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(view -> onCancelClick(view));
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(view -> onConfirmClick(view));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout layout = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (layout != null) {
            // 设置弹窗高度
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layout.getLayoutParams();
            params.height = getSheetHeight();
            layout.setLayoutParams(params);
            layout.setBackground(null);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
            // 设置显示高度
            behavior.setPeekHeight(getSheetHeight());
            //使BottomSheet在屏幕中完全展开
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        dialog.setCanceledOnTouchOutside(false); //设置点击外部不关闭
        // Refills the field on every start, so an unconfirmed edit is replaced by the LiveData
        // value when the dialog starts again.
        nameEditText.setText(fenceName.getValue());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String name);
    }
}
