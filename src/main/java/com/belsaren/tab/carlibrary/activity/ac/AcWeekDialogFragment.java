/*
 * Shows a bottom-sheet dialog for choosing days of the week and reports the choice in the days
 * LiveData as a comma-separated string of day numbers. Working state lives in selectedDays:
 * onStart rebuilds it from the current days string, toggleDay and selectAll edit it through the
 * layout's fragment binding, and confirm joins it back into days before dismissing. cancel
 * dismisses without touching days. Because onStart reparses every time the dialog starts, toggles
 * that were never confirmed are discarded on the next start.
 */
package com.belsaren.tab.carlibrary.activity.ac;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.belsaren.tab.carlibrary.databinding.DialogAcWeekBinding;

import java.util.ArrayList;

public class AcWeekDialogFragment extends DialogFragment {
    /**
     * Day numbers run from Sunday 1 to Saturday 7, the same values as the day constants in
     * java.util.Calendar.
     */
    public static int MONDAY = 2;
    public static int TUESDAY = 3;
    public static int WEDNESDAY = 4;
    public static int THURSDAY = 5;
    public static int FRIDAY = 6;
    public static int SATURDAY = 7;
    public static int SUNDAY = 1;
    public MutableLiveData<String> days; // 1,2,3 结果
    public MutableLiveData<ArrayList<Integer>> selectedDays; // 勾选状态

    /**
     * A fixed 456dp sheet height, used in onStart as both the layout height and the peek height.
     */
    private int dialogHeight() {
        return ConvertUtils.dp2px(456);
    }


    public AcWeekDialogFragment() {
        this(new MutableLiveData<>());
    }

    /**
     * selectedDays starts as an empty list, and every later setValue also stores a non-null list,
     * which confirm and toggleDay depend on when they call getValue.
     */
    public AcWeekDialogFragment(MutableLiveData<String> days) {
        selectedDays = new MutableLiveData<>();
        selectedDays.setValue(new ArrayList<>());
        this.days = days;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogAcWeekBinding dataBinding = DialogAcWeekBinding.inflate(inflater, container, false);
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
            behavior.setPeekHeight(dialogHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
        }
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // 解析当前的 days 字符串并设置选中状态
        parseSelectedDays(days.getValue());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Seven or more comma-separated parts count as every day and are stored Monday first, so
     * "1,2,3,4,5,6,7" becomes [2,3,4,5,6,7,1]. Fewer parts are parsed one by one, in order, and
     * unparsable ones are skipped, so "2,x,4" gives [2,4]. Values are neither range-checked nor
     * de-duplicated.
     */
    private void parseSelectedDays(String daysStr) {
        ArrayList<Integer> selectedList = new ArrayList<>();
        if (TextUtils.isEmpty(daysStr)) {
            selectedDays.setValue(selectedList);
            return;
        }
        String[] dayArray = daysStr.split(",");
        if (dayArray.length >= 7) {
            selectedList.add(MONDAY);
            selectedList.add(TUESDAY);
            selectedList.add(WEDNESDAY);
            selectedList.add(THURSDAY);
            selectedList.add(FRIDAY);
            selectedList.add(SATURDAY);
            selectedList.add(SUNDAY);
        } else {
            for (String dayStr : dayArray) {
                try {
                    int day = Integer.parseInt(dayStr);
                    selectedList.add(day);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        selectedDays.setValue(selectedList);
    }

    public void cancel() {
        dismiss();
    }

    /**
     * Days are joined in list order, not sorted: toggling 4 and then 2 gives "4,2", and an empty
     * selection stores an empty string.
     */
    public void confirm() {
        StringBuilder daysBuilder = new StringBuilder();
        for (Integer day : selectedDays.getValue()) {
            daysBuilder.append(day).append(",");
        }
        // 如果用户选中了天，则去掉最后的逗号
        if (daysBuilder.length() > 0) {
            daysBuilder.deleteCharAt(daysBuilder.length() - 1);
        }
        days.setValue(daysBuilder.toString());
        dismiss();
    }

    /**
     * Because day is an Integer, remove(day) removes by value; with an int argument it would
     * remove the element at that index instead. If the list holds duplicates, only the first match
     * is removed.
     */
    public void toggleDay(Integer day) {
        ArrayList<Integer> currentList = selectedDays.getValue();
        if (currentList.contains(day)) {
            currentList.remove(day);
        } else {
            currentList.add(day);
        }
        // 创建一个新的ArrayList对象来触发LiveData更新
        ArrayList<Integer> updatedList = new ArrayList<>(currentList);
        selectedDays.setValue(updatedList);
    }

    /** Selects every day of the week (Sunday 1 to Saturday 7). */
    public void selectAll() {
        ArrayList<Integer> all = new ArrayList<>();
        for (int day = SUNDAY; day <= SATURDAY; day++) {
            all.add(day);
        }
        selectedDays.setValue(all);
    }
}
