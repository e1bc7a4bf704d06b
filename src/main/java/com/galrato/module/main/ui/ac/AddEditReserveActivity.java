/*
 * Form for adding or editing one air-conditioner reservation. initData reads the "EditReserve"
 * flag. In edit mode it requires the "EditItemData" item, copies its fields into the view model
 * and sets the wheels from its time; otherwise the wheels start at the current time. The period
 * wheel (AM/PM), the 24-hour hour wheel and the minute wheel are kept consistent by two listeners.
 * Button taps arrive through ReserveActionHandler, which builds the time text from the wheels and
 * calls addReserve or editReserve; a true saveSuccess closes the screen. Duration and weekday
 * pickers are created once and bound to view model values.
 */
package com.galrato.module.main.ui.ac;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.data.network.model.AcTaskBean;
import com.galrato.module.main.R;

import app.shared.base.core.AppContext;
import app.shared.base.util.TimeFormatUtils;
import app.shared.library.widget.wheel.adapter.ListWheelAdapter;
import app.shared.library.widget.wheel.adapter.RangeWheelAdapter;
import app.shared.module.main.ModuleConstants;
import app.shared.module.main.adapter.HourWheelAdapter;
import app.shared.module.main.databinding.ActivityAddEditReserveBinding;
import app.shared.module.main.di.LoginCallback;
import app.shared.module.main.di.LoginRequest;
import app.shared.module.main.helper.dialog.DurationPickerDialog;
import app.shared.module.main.helper.dialog.WeekPickerDialog;
import app.shared.module.main.viewmodel.AddEditReserveViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 新增/编辑 预约
 */
public class AddEditReserveActivity extends BaseActivity<ActivityAddEditReserveBinding, AddEditReserveViewModel> {

    @Override
    public void initInject() {
        LoginRequest.LoginRequestBuilder builder = LoginRequest.builder();

        builder.loginCallback(new LoginCallback(this));
        builder.appComponent(AppContext.getInstance().getAppComponent());
        builder.build().injectAddEditReserve(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_edit_reserve;
    }

    @Override
    public int getVariableId() {
        return ModuleConstants.viewModel;
    }

    /**
     * Set in initData and read again by onSaveClick to choose between editing and adding.
     */
    public boolean isEditMode;

    @Override
    public void initData(Bundle savedInstanceState) {

        isEditMode = getIntent().getBooleanExtra("EditReserve", false);
        AcTaskBean.DataBean reserveItem = null;
        if (isEditMode) {
            reserveItem = getIntent().getParcelableExtra("EditItemData");
            if (reserveItem == null) {
                // Edit mode without the item fails immediately instead of showing an empty form.
                throw new IllegalArgumentException("EditReserve no item data");
            }

            ((ActivityAddEditReserveBinding) getBinding()).titleText.setText(R.string.main_vehicle_ac_reserve_edit);
            viewModel.temperature.n(reserveItem.getTemperature());
            viewModel.duration.n(reserveItem.getDuration());
            viewModel.dayOfWeek.n(reserveItem.getDayOfWeek());
            // Id, air volume and switch status are copied as plain fields, not through the
            // observable values above.
            viewModel.reserveId = reserveItem.getId();
            viewModel.airVolume = reserveItem.getAirVolume();
            viewModel.switchStatus = reserveItem.getSwitchStatus();
        }


        List<String> morningAfternoonList = new ArrayList<>(2);
        morningAfternoonList.add(getString(R.string.main_ac_reserve_am));
        morningAfternoonList.add(getString(R.string.main_ac_reserve_pm));


        ((ActivityAddEditReserveBinding) getBinding()).periodWheel.setCyclic(false);//上下午不设置循环
        ((ActivityAddEditReserveBinding) getBinding()).periodWheel.setAdapter(new ListWheelAdapter<>(morningAfternoonList));
        ((ActivityAddEditReserveBinding) getBinding()).periodWheel.setOnItemSelectedListener(this::adjustHourForPeriod);

        ((ActivityAddEditReserveBinding) getBinding()).hourWheel.setCyclic(true);//小时设置循环
        ((ActivityAddEditReserveBinding) getBinding()).hourWheel.setItemsVisibleCount(5);
        ((ActivityAddEditReserveBinding) getBinding()).hourWheel.setAdapter(new HourWheelAdapter(0, 23));
        ((ActivityAddEditReserveBinding) getBinding()).hourWheel.setOnItemSelectedListener(this::syncPeriodWithHour);

        ((ActivityAddEditReserveBinding) getBinding()).minuteWheel.setCyclic(true);//分钟设置循环
        ((ActivityAddEditReserveBinding) getBinding()).minuteWheel.setItemsVisibleCount(5);
        ((ActivityAddEditReserveBinding) getBinding()).minuteWheel.setAdapter(new RangeWheelAdapter(0, 59));


        if (isEditMode) {
            String[] time = reserveItem.getReservationTime().split(":");
            try {
                // The hour wheel's adapter starts at 0, so the item index equals the hour.
                // Example: "14:30" selects PM, hour item 14 and minute item 30.
                int hour = Integer.parseInt(time[0]);
                if (hour >= 12) {
                    ((ActivityAddEditReserveBinding) getBinding()).periodWheel.setCurrentItem(1);
                } else {
                    ((ActivityAddEditReserveBinding) getBinding()).periodWheel.setCurrentItem(0);
                }

                ((ActivityAddEditReserveBinding) getBinding()).hourWheel.setCurrentItem(hour);
                int minute = Integer.parseInt(time[1]);
                ((ActivityAddEditReserveBinding) getBinding()).minuteWheel.setCurrentItem(minute);
            } catch (NumberFormatException e) {
                // A non-numeric part is only logged, and the wheels keep whatever position they
                // already had.
                e.printStackTrace();
            }
        } else {
            // Calendar.AM_PM yields 0 or 1 and HOUR_OF_DAY yields 0–23, which match the period and
            // hour wheel indexes directly.
            Calendar calendar = Calendar.getInstance();
            ((ActivityAddEditReserveBinding) getBinding()).periodWheel.setCurrentItem(calendar.get(Calendar.AM_PM));//0上午 1下午
            ((ActivityAddEditReserveBinding) getBinding()).hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
            ((ActivityAddEditReserveBinding) getBinding()).minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
        }

        /**
         * 添加编辑成功后关闭此界面
         */
        viewModel.saveSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });
    }

    /**
     * Moves the hour into the chosen half of the day. Picking AM turns 15 into 3, picking PM turns
     * 9 into 21, and an hour already in that half is left alone.
     */
    private void adjustHourForPeriod(int item) {
        int hour = ((ActivityAddEditReserveBinding) getBinding()).hourWheel.getCurrentItem();
        if (item == 0) { //AM
            if (hour >= 12) {
                ((ActivityAddEditReserveBinding) getBinding()).hourWheel.setCurrentItem(hour - 12);
            }

        } else if (item == 1) { //PM
            if (hour < 12) { //00:01 AM -> 12:01 PM
                ((ActivityAddEditReserveBinding) getBinding()).hourWheel.setCurrentItem(hour + 12);
            }
        }
    }

    /**
     * Works the other way from adjustHourForPeriod: positions 12–23 select PM and 0–11 select AM.
     * Spinning the cyclic hour wheel past 11 or 23 therefore flips the period.
     */
    private void syncPeriodWithHour(int hourItemPos) {
        if (hourItemPos >= 12) {
            ((ActivityAddEditReserveBinding) getBinding()).periodWheel.setCurrentItem(1);
        } else {
            ((ActivityAddEditReserveBinding) getBinding()).periodWheel.setCurrentItem(0);
        }
    }


    @Override
    public void bindVariables() {
        // actions is a field initializer, so it is set as soon as the activity object is created.
        getBinding().setVariable(ModuleConstants.handler, actions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Bound to the layout as the handler variable. Each method forwards to the view model or to a
     * dialog helper in the enclosing activity.
     */
    public class ReserveActionHandler {
        public void onBackClick() {
            onBackPressed();
        }

        public void onSaveClick() {
            // The same time text goes to editReserve or addReserve, depending on isEditMode.
            if (isEditMode) {
                viewModel.editReserve(getTimeText());
            } else {
                viewModel.addReserve(getTimeText());
            }
        }

        public void onClearClick() {
            viewModel.clear();
        }

        public void onDurationClick() {
            showDurationPicker();
        }

        public void onWeekClick() {
            showWeekPicker();
        }

        public void onConfirmClick() {
            viewModel.confirmReserve();
        }
    }

    public final String getTimeText() {
        StringBuilder date = new StringBuilder();

        // The hour uses the wheel index as its value, while the minute is read back from the
        // adapter item at the current index. For hour 7 and minute 5 the result is formatUnit(7),
        // a colon, then formatUnit(5).
        date.append(TimeFormatUtils.formatUnit(((ActivityAddEditReserveBinding) getBinding()).hourWheel.getCurrentItem()))//hour
                .append(":")
                .append(TimeFormatUtils.formatUnit((Integer) ((ActivityAddEditReserveBinding) getBinding()).minuteWheel.getAdapter()
                        .getItem(((ActivityAddEditReserveBinding) getBinding()).minuteWheel.getCurrentItem())));
        return date.toString();
    }

    public AddEditReserveActivity.ReserveActionHandler actions = new AddEditReserveActivity.ReserveActionHandler();

    public DurationPickerDialog durationDialog;

    public final void showDurationPicker() {
        // Created once with viewModel.duration and reused under the tag "duration".
        if (durationDialog == null) {
            durationDialog = new DurationPickerDialog(viewModel.duration);
        }
        durationDialog.show(getSupportFragmentManager(), "duration");
    }

    public WeekPickerDialog weekDialog;

    public final void showWeekPicker() {
        // Uses the same create-once pattern for the weekday picker, bound to viewModel.dayOfWeek
        // and shown under the tag "week".
        if (weekDialog == null) {
            weekDialog = new WeekPickerDialog(viewModel.dayOfWeek);
        }
        weekDialog.show(getSupportFragmentManager(), "week");
    }
}
