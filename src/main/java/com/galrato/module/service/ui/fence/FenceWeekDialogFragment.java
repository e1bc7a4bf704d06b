/*
 * Shows a bottom-sheet dialog where the user picks the days a fence repeats on, using codes 1
 * (MONDAY) to 7 (SUNDAY). A caller hands in a MutableLiveData that holds the comma-separated
 * codes. onStart parses that text into the selectedDays list, and toggleDay edits the list.
 * confirm writes the list back to the shared LiveData as text and closes the dialog.
 */
package com.galrato.module.service.ui.fence;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.DialogFenceWeekBinding;

import java.util.ArrayList;

public class FenceWeekDialogFragment extends DialogFragment {
    public static int MONDAY = 1;
    public static int TUESDAY = 2;
    public static int WEDNESDAY = 3;
    public static int THURSDAY = 4;
    public static int FRIDAY = 5;
    public static int SATURDAY = 6;
    public static int SUNDAY = 7;
    /**
     * Holds the comma-separated day codes shared with the caller. It is read on each start and
     * written only by confirm with a non-empty selection.
     */
    public MutableLiveData<String> selectedDaysText;
    /**
     * Day codes in the order they were picked or parsed; the constructor seeds an empty list, so
     * the value starts non-null.
     */
    public MutableLiveData<ArrayList<Integer>> selectedDays;

    /**
     * A fragment built without arguments writes its result into its own LiveData, which no caller
     * holds.
     */
    public FenceWeekDialogFragment() {
        this(new MutableLiveData<>());
    }

    public FenceWeekDialogFragment(MutableLiveData<String> dayOfWeek) {
        selectedDays = new MutableLiveData<>();
        selectedDays.setValue(new ArrayList<>());
        selectedDaysText = dayOfWeek;
    }

    private int getSheetHeight() {
        // Sheet height of 456 dp converted to pixels, used both as the layout height and as the
        // peek height.
        return ConvertUtils.dp2px(456);
    }

    public void close() {
        dismiss();
    }

    /**
     * Seven or more entries are read as every day and replaced by codes 1 to 7. Otherwise each
     * entry is parsed on its own, and any entry that is not a number is skipped, so "1,x,3" gives
     * [1, 3]. Empty text gives an empty selection.
     */
    private void parseSelectedDays(String dayOfWeek) {
        ArrayList<Integer> dayList = new ArrayList<>();
        if (TextUtils.isEmpty(dayOfWeek)) {
            // 未设置重复
            selectedDays.setValue(dayList);
            return;
        }
        String[] days = dayOfWeek.split(",");
        if (days.length >= 7) {
            // 每天
            dayList.add(MONDAY);
            dayList.add(TUESDAY);
            dayList.add(WEDNESDAY);
            dayList.add(THURSDAY);
            dayList.add(FRIDAY);
            dayList.add(SATURDAY);
            dayList.add(SUNDAY);
        } else {
            for (String s : days) {
                try {
                    dayList.add(Integer.parseInt(s));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        selectedDays.setValue(dayList);
    }

    /**
     * Joins the codes in list order, so picking 3 then 1 gives "3,1". With nothing selected it
     * shows a toast and leaves selectedDaysText unchanged; the dialog closes in both cases.
     */
    public void confirm() {
        // 转字符串
        StringBuilder builder = new StringBuilder();
        for (Integer day : selectedDays.getValue()) {
            builder.append(day);
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        if (TextUtils.isEmpty(builder)) {
            ToastUtils.showShort("请选择重复时间");
        } else {
            selectedDaysText.setValue(builder.toString());
        }
        dismiss();
    }

    public void toggleDay(Integer day) {
        ArrayList<Integer> selected = selectedDays.getValue();
        if (selected.contains(day)) {
            // day is an Integer, so this calls remove(Object) and drops that value; an int
            // argument would remove by position instead.
            selected.remove(day);
        } else {
            selected.add(day);
        }
        // Posts a new list object, so observers receive a value distinct from the list just
        // mutated in place.
        ArrayList<Integer> temp = new ArrayList<>(selected);
        selectedDays.setValue(temp);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFenceWeekBinding binding = DialogFenceWeekBinding.inflate(inflater, container, false);
        // Exposes this fragment to the layout under BR.fragment; the lifecycle owner
        // lets LiveData bindings refresh.
        binding.setVariable(BR.fragment, this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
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
            // These padding values are raw pixels, not dp.
            layout.setPadding(40, 0, 40, 40);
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
            // Swiping the sheet down cannot hide it.
            behavior.setHideable(false);
        }
        dialog.setCanceledOnTouchOutside(false); //设置点击外部不关闭
        // Runs on every start, after the sheet is set up, so toggles not yet confirmed are
        // replaced by the saved text whenever the dialog starts again.
        parseSelectedDays(selectedDaysText.getValue());
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
