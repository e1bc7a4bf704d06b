/*
 * Bottom-sheet dialog that holds chosen integer ids in selectedItems. confirmSelection joins them
 * with commas into the dayOfWeek LiveData, which the caller can pass in and observe, and then
 * closes the sheet. onCreateDialog supplies a BottomSheetDialog, and onStart, once the sheet view
 * exists, fixes its height, padding and expanded, non-hideable state.
 */
package com.galrato.module.service.ui.carmanager;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;

public class VehicleSelectDialogFragment extends DialogFragment {

    public MutableLiveData<ArrayList<Integer>> selectedItems;
    public MutableLiveData<String> dayOfWeek;

    /**
     * Android uses this constructor when it recreates the fragment, and then dayOfWeek is a new
     * LiveData not shared with any caller.
     */
    public VehicleSelectDialogFragment() {
        this(new MutableLiveData<>());
    }

    public VehicleSelectDialogFragment(MutableLiveData<String> dayOfWeek) {
        selectedItems = new MutableLiveData<>();
        // Starts with an empty list so confirmSelection can iterate without a null check.
        selectedItems.setValue(new ArrayList<>());
        this.dayOfWeek = dayOfWeek;
    }

    private int getSheetHeight() {
        // Converts 456 dp to pixels for the current screen density; this value is used both as
        // layout height and peek height.
        return ConvertUtils.dp2px(456);
    }

    public void dismissDialog() {
        dismiss();
    }

    public void confirmSelection() {
        StringBuilder selectedWeekDays = new StringBuilder();
        // For example, ids 1, 3, 5 build "1,3,5," here before the trailing comma is removed.
        for (Integer sortId : selectedItems.getValue()) {
            selectedWeekDays.append(sortId).append(",");
        }
        // With no selection the builder is empty, nothing is deleted, and dayOfWeek receives "".
        if (selectedWeekDays.length() > 0) {
            selectedWeekDays.deleteCharAt(selectedWeekDays.length() - 1);
        }
        // setValue must run on the main thread, as LiveData requires.
        dayOfWeek.setValue(selectedWeekDays.toString());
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
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material container view of the sheet, and it exists only once
        // the dialog is shown, which is why this runs in onStart.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            int sheetHeight = getSheetHeight();
            // These paddings are raw pixels, not dp.
            bottomSheet.setPadding(40, 0, 40, 40);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = sheetHeight;
            bottomSheet.setLayoutParams(layoutParams);
            // Removing the container background leaves the inflated content's own background
            // visible.
            bottomSheet.setBackground(null);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // With peek height equal to the full height and state expanded, the sheet opens fully,
            // and with hideable false it cannot be dragged away.
            behavior.setPeekHeight(sheetHeight);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
        }
        // Touches outside the sheet do not close it.
        dialog.setCanceledOnTouchOutside(false);
        configureDialog();
    }

    private void configureDialog() {
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
