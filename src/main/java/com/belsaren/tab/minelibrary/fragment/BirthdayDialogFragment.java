/*
 * Bottom sheet that shows a year-month-day wheel picker and returns the chosen date as a
 * yyyy-MM-dd string through a BirthdayPickerCallback. The callback supplies the allowed range, the
 * current value through its LiveData, and receives the pick. onStart resizes the sheet, closes any
 * earlier picker, and builds a new one inside the binding's pickerContainer; choosing a date
 * reports it and closes the sheet. The sheet cannot be dragged away, tapped outside or closed by
 * back, so it ends only on a selection or through dismissDialog.
 */
package com.belsaren.tab.minelibrary.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.blankj.utilcode.util.ConvertUtils;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.DialogMineEditBirthdayBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BirthdayDialogFragment extends BottomSheetDialogFragment {

    private TimePickerView pickerView;
    private DialogMineEditBirthdayBinding binding;
    public static final String BIRTHDAY_TAG = "EditBirthday";
    /**
     * Final and fixed at construction; null only for the no-argument constructor, and onStart
     * closes the sheet in that case.
     */
    private final BirthdayPickerCallback birthdayCallback;
    /**
     * Used both to format the picked date and to parse the starting one, e.g. 5 March 1990 becomes
     * "1990-03-05".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Used when the system makes the sheet again; with no callback it closes in onStart.
     */
    public BirthdayDialogFragment() {
        this(null);
    }

    public BirthdayDialogFragment(BirthdayPickerCallback birth) {
        this.birthdayCallback = birth;
    }

    /**
     * Builds a new picker each call and shows it attached to the given container; the starting
     * date falls back to today when birthdayDate cannot be read.
     */
    private void showDatePicker(ViewGroup pickerContainer, String birthdayDate) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //当前选中的日期
                String isStartDate = dateFormat.format(date);
                // Null check skips the callback, but the sheet still closes.
                if (birthdayCallback != null) {
                    birthdayCallback.onBirthdaySelected(isStartDate);
                }
                dismiss();
            }
        }).setLayoutRes(R.layout.pickerview_edit_birthday, new CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        }).setType(new boolean[]{true, true, true,
                false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setTextColorCenter(Color.parseColor("#020C23"))
                .setTextColorOut(Color.parseColor("#1F020C23"))
                .setDate(startDate)
                .setRangeDate(birthdayCallback.getDateRange().get(0), birthdayCallback.getDateRange().get(1))
                .setDecorView(pickerContainer)
                .setOutSideColor(0)
                .setOutSideCancelable(false)
                .build();
        pickerView.setKeyBackCancelable(false);
        // A null or badly formed birthdayDate makes parse throw; the exception is caught and the
        // picker keeps today. Parsing is lenient, so "1990-13-01" becomes 1 January 1991.
        try {
            Calendar selectedDate = Calendar.getInstance();
            Date temp = dateFormat.parse(birthdayDate);
            selectedDate.setTime(temp);
            pickerView.setDate(selectedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pickerView.show();
    }

    public void dismissDialog() {
        this.dismiss();
    }

    /**
     * Valid only after onStart has built the picker; before that pickerView is null.
     */
    public void hidePicker() {
        pickerView.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // BottomSheetDialogFragment creates a BottomSheetDialog, so this cast holds.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Not hideable, so the sheet cannot be dragged closed; with outside touches off, only code
        // dismisses it.
        dialog.getBehavior().setHideable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMineEditBirthdayBinding.inflate(inflater, container, false);
        // The layout gets the fragment, and a lifecycle owner so LiveData bound in it updates.
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (birthdayCallback == null) {
            dismiss();
            return;
        }
        // Looks up the sheet's container by the Material component's own id; if absent, the
        // default size and background remain.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Fixes the sheet at 340 dp, converted to pixels for the current screen density.
            layoutParams.height = ConvertUtils.dp2px(340);
            bottomSheet.setLayoutParams(layoutParams);
            bottomSheet.setBackground(null);
        }
        // onStart can run again, for example after returning to the app, so the old picker is
        // closed before a new one is built.
        if (pickerView != null) {
            pickerView.dismiss();
        }
        // The LiveData value may be null; the parse in showDatePicker then fails and today is
        // shown.
        showDatePicker(binding.pickerContainer, birthdayCallback.getBirthdayLiveData().getValue());
    }


    /**
     * Implemented by the caller that opens the sheet; all three methods are needed once the picker
     * is built.
     */
    public interface BirthdayPickerCallback {

        List<Calendar> getDateRange();

        void onBirthdaySelected(String result);

        MutableLiveData<String> getBirthdayLiveData();
    }
}
