/*
 * Bottom-docked dialog that lets the user pick a date and time to the minute on five wheels and
 * returns it as a "yyyy-MM-dd HH:mm" string through a callback. onCreate sets up the window and
 * calls initViews, which fills the wheels, presets month, hour and minute to now and registers the
 * dialog as listener on every wheel. Each wheel change rebuilds selectedTime, and a year or month
 * change is also passed to the day wheel. Confirm accepts the time only if it lies between
 * startTime and endTime; otherwise an alert shows the allowed range and the dialog stays open.
 */
package com.galrato.module.service.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.utils.DateUtils;
import com.galrato.module.service.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TimePickerDialog extends Dialog implements View.OnClickListener, WheelPicker.OnItemSelectedListener {

    private Context context;
    private WheelPicker yearPicker;
    private WheelPicker monthPicker;
    private WheelPicker hourPicker;
    private WheelPicker minutePicker;
    private WheelDayPicker dayPicker;
    private String title;
    private DialogUtil dialogUtil;
    /**
     * Latest wheel combination as text; it starts empty and initViews fills it once before any
     * wheel moves.
     */
    private String selectedTime;
    private Function1 callback;

    /**
     * Bounds are compared with DateUtils.dateStringToSeconds output, so they must use that unit;
     * onClick unboxes both, so neither may be null by then.
     */
    private Long startTime;
    private Long endTime;

    public TimePickerDialog(@NotNull Context context, @NotNull String title, Long startTime, Long endTime, @NotNull Function1 callback) {
        super(context);
        this.context = context;
        this.title = title;
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
        this.selectedTime = "";
    }

    /**
     * Returns the entry of the wheel's data list at its current position, so the result is the
     * shown text and not an index.
     */
    private Object getSelectedItem(WheelPicker wheelPicker) {
        return wheelPicker.getData().get(wheelPicker.getCurrentItemPosition());
    }

    private String formatDate(long date) {
        Calendar calendar = Calendar.getInstance();
        Date curDate = new Date(date);
        calendar.setTime(curDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR);
        int min = calendar.get(Calendar.MINUTE);
        return String.format("%3$s-%1$s-%2$s", year, month, day);
    }

    private void initViews() {
        setContentView(R.layout.dialog_date_to_minute);

        // White shape with 4-pixel corners; onCreate makes the window background transparent so
        // these corners stay visible.
        GradientDrawable rectShape = new GradientDrawable();
        rectShape.setColor(Color.WHITE);
        rectShape.setCornerRadius(4);
        findViewById(R.id.layout_root).setBackgroundDrawable(rectShape);

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);

        yearPicker = findViewById(R.id.year_picker);
        monthPicker = findViewById(R.id.month_picker);
        dayPicker = findViewById(R.id.day_picker);
        hourPicker = findViewById(R.id.hour_picker);
        minutePicker = findViewById(R.id.min_picker);

        Calendar calendar = Calendar.getInstance();
        List<String> years = new ArrayList<>();
        int currentYear = calendar.get(Calendar.YEAR);
        // 100 entries from the current year onward, and index 0 is the current year; "%4d" leaves
        // four-digit years unpadded, so onItemSelected can parse them.
        for (int i = currentYear; i < currentYear + 100; i++) {
            String yearString = String.format("%4d", i);
            years.add(yearString);
        }
        yearPicker.setData(years);

        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; ++i) {
            String monthString = String.format("%02d", i);
            months.add(monthString);
        }
        monthPicker.setData(months);

        List<String> hours = new ArrayList<>();
        // The hour list starts at "00", so an hour maps to index hour. For example, 14:00
        // selects index 14, which shows "14".
        for (int i = 0; i < 24; i++) {
            String hour = String.format("%02d", i);
            hours.add(hour);
        }
        hourPicker.setData(hours);

        List<String> minutes = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            String minute = String.format("%02d", i);
            minutes.add(minute);
        }
        minutePicker.setData(minutes);

        // The month list starts at "01", so the 0-based Calendar.MONTH is the right index: in
        // March it is 2, and index 2 shows "03". The year wheel is not positioned here.
        monthPicker.setSelectedItemPosition(calendar.get(Calendar.MONTH));
        hourPicker.setSelectedItemPosition(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setSelectedItemPosition(calendar.get(Calendar.MINUTE));
        // The string is built before the listeners are attached, so confirming without touching a
        // wheel still has a value.
        updateSelectedTime();

        yearPicker.setOnItemSelectedListener(this);
        monthPicker.setOnItemSelectedListener(this);
        dayPicker.setOnItemSelectedListener(this);
        hourPicker.setOnItemSelectedListener(this);
        minutePicker.setOnItemSelectedListener(this);
    }

    private void onHintDismissed(View view) {
        dialogUtil.dismissAlert();
    }

    /**
     * The pieces join in the "yyyy-MM-dd HH:mm" shape that onClick parses; month, hour and minute
     * come zero-padded from their lists.
     */
    private void updateSelectedTime() {
        selectedTime = getSelectedItem(yearPicker) + "-" +

                getSelectedItem(monthPicker) + "-"

                +
                getSelectedItem(dayPicker) + " " + getSelectedItem(hourPicker)
                + ":" + getSelectedItem(minutePicker);

    }

    @Override
    public void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
        // The day wheel gets the new year or month parsed from the shown text ("03" gives 3) so it
        // can fit its days to them; the other wheels only lead to the rebuild below.
        if (wheelPicker == yearPicker) {
            dayPicker.setYear(Integer.parseInt(data.toString()));
        } else if (wheelPicker == monthPicker) {
            dayPicker.setMonth(Integer.parseInt(data.toString()));
        }

        updateSelectedTime();
    }

    @Override
    public void onClick(View v) {
        // Back closes without calling the callback; the only other button that has this listener
        // is confirm.
        if (v.getId() == R.id.btn_back) {
            dismiss();
        } else {
            //判断选定的时间是否在范围内
            Log.w("TimeDialog","jdoe onClick: "+startTime+"#"+endTime);
            Log.w("TimeDialog","jdoe select:"+selectedTime+"#"+ DateUtils.dateStringToSeconds(selectedTime,"yyyy-MM-dd HH:mm"));
            // The bounds are inclusive, so a time equal to startTime or endTime is accepted.
            if (Long.parseLong(DateUtils.dateStringToSeconds(selectedTime,"yyyy-MM-dd HH:mm"))<startTime || Long.parseLong(DateUtils.dateStringToSeconds(selectedTime,"yyyy-MM-dd HH:mm"))>endTime) {
                // The alert helper is created on the first rejection and reused after that, so
                // onHintDismissed closes the same alert.
                if (dialogUtil == null) {
                    dialogUtil = new DialogUtil();
                }

                String msgTitle = String.format(context.getString(R.string.ota_close_schedule_hint), DateUtils.formatSecondsString(String.valueOf(startTime),"yyyy-MM-dd HH:mm"),DateUtils.formatSecondsString(String.valueOf(endTime),"yyyy-MM-dd HH:mm"));


                dialogUtil.showSingleButtonAlert(context, msgTitle, this::onHintDismissed);
                // Returning here skips the callback and keeps the dialog open for another pick.
                return;
            }
            callback.invoke(selectedTime);
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This comes before setContentView in initViews, because Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();

        //设置dialog的位置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Docks the dialog at the bottom of the screen, full width and as tall as its content.
        lp.gravity = Gravity.BOTTOM; //底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度满屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
