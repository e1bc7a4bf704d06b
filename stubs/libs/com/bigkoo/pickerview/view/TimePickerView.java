/*
 * Stand-in for Android-PickerView's TimePickerView (Android-PickerView is not served): year,
 * month, day, hour, minute and second wheels (those the type shows), limited to the builder's
 * range; submit hands the chosen Date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        super(options.context);
        this.options = options;
        this.decorView = options.decorView;
        int layout = options.layoutRes != 0 ? options.layoutRes : R.layout.pickerview_time;
        contentView = LayoutInflater.from(context).inflate(layout, decorView, false);
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 6; i++) {
            wheels[i] = contentView.findViewById(ids[i]);
            if (wheels[i] != null) {
                wheels[i].setCyclic(options.cyclic);
                wheels[i].setTextColorCenter(options.textColorCenter);
                wheels[i].setTextColorOut(options.textColorOut);
                wheels[i].setDividerColor(options.dividerColor);
                if (options.labels != null && options.labels[i] != null) {
                    wheels[i].setLabel(options.labels[i]);
                }
                wheels[i].setVisibility(options.type == null || options.type[i] ? View.VISIBLE : View.GONE);
                final int field = i;
                wheels[i].setOnItemSelectedListener(index -> onWheel(field, index));
            }
        }
        contentView.setBackgroundColor(options.bgColor);
        bindButtons(options.submitText, options.cancelText, options.titleText);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(clamp(calendar.getTimeInMillis()));
        refresh();
    }

    public Date getDate() {
        return date.getTime();
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            // The library passes the view that was clicked to onTimeSelect; this stub passes the
            // whole picker layout.
            options.timeSelectListener.onTimeSelect(date.getTime(), contentView);
        }
    }

    /**
     * Unlike the library, whose month and day wheels narrow to the range in its first and last
     * year, this stub keeps every month and day on the wheels and pulls a date outside the range
     * back to the nearest bound.
     */
    private long clamp(long millis) {
        if (options.startDate != null && millis < options.startDate.getTimeInMillis()) {
            return options.startDate.getTimeInMillis();
        }
        if (options.endDate != null && millis > options.endDate.getTimeInMillis()) {
            return options.endDate.getTimeInMillis();
        }
        return millis;
    }

    private void onWheel(int field, int index) {
        int value = min(field) + index;
        if (field == 2) {
            value = Math.min(value, date.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        date.set(FIELDS[field], value);
        date.setTimeInMillis(clamp(date.getTimeInMillis()));
        refresh();
    }

    private int min(int field) {
        if (field == 0) {
            return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        }
        return field == 2 ? 1 : 0;
    }

    private int max(int field) {
        switch (field) {
            case 0:
                return options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            case 1:
                return 11;
            case 2:
                return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            final int from = min(i);
            final int to = max(i);
            final int shown = i == 1 ? 1 : 0;
            wheels[i].setAdapter(new WheelAdapter<Integer>() {
                @Override
                public int getItemsCount() {
                    return to - from + 1;
                }

                @Override
                public Integer getItem(int index) {
                    return from + index + shown;
                }

                @Override
                public int indexOf(Integer o) {
                    return o - from - shown;
                }
            });
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - from);
        }
    }
}
