/*
 * Runs the charge reservation screen, with two 24-hour time pickers for start and end. Each picker
 * is an AM/PM wheel, an hour wheel and a minute wheel, and the hour and AM/PM wheels are kept in
 * step. The pickers start at the current time, and each time the view model's reserveOn turns true
 * they are set from its start and end hours and minutes. Confirm works as a toggle: it cancels an
 * active reservation, or sends the wheel positions to setReservation. The week dialog shares the
 * view model's selectedDays, and the screen closes when keepWarmOn turns true.
 */
package com.belsaren.tab.carlibrary.activity.charge;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import wheeladapter.ArrayWheelAdapter;
import wheeladapter.NumericWheelAdapter;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.library.widget.wheelview.view.WheelView;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.ac.AcWeekDialogFragment;
import com.belsaren.tab.carlibrary.adapter.ItemListAdapter;
import com.belsaren.tab.carlibrary.databinding.ActivityVehicleReserveBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChargeReserveActivity extends BaseActivity<ActivityVehicleReserveBinding, VehicleChargeViewModel> {

    /**
     * Bound to the layout in initViews, so layout clicks land on the inner handler methods.
     */
    public ClickHandler clickHandler = new ClickHandler();

    /**
     * Created on first use and then reused, so the same dialog instance is shown on each tap.
     */
    private AcWeekDialogFragment weekDialog;

    @Override
    public void initParams() {
        // Builds the Dagger component and injects this activity, which fills the viewModel field
        // that initData reads.
        DaggerCarComponent.builder()
                .module(new CarViewModelFactory(BaseApplication.getInstance()))
                .baseComponent(BaseApplication.getInstance().getAppComponent()).build().injectChargeReserveActivity(this);
    }

    @Override
    public void initViews() {
        getBinding().setHandler(clickHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_reserve;
    }

    @Override
    public int getBindingVariableId() {
        return com.belsaren.tab.carlibrary.BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each call links one AM/PM, hour and minute trio, so the start and end pickers behave the
        // same.
        setupWheels(getBinding().wheelAm, getBinding().wheelHour, getBinding().wheelMin);
        setupWheels(getBinding().wheelAmEnd, getBinding().wheelHourEnd, getBinding().wheelMinEnd);

        Calendar time = Calendar.getInstance();
        // AM_PM is 0 for AM and 1 for PM, matching the wheel order. The hour wheel runs 0 to 23,
        // so HOUR_OF_DAY is its index. For example, 14:05 gives AM/PM 1, hour 14 and minute 5.
        getBinding().wheelAm.setCurrentItem(time.get(Calendar.AM_PM));
        getBinding().wheelHour.setCurrentItem(time.get(Calendar.HOUR_OF_DAY));
        getBinding().wheelMin.setCurrentItem(time.get(Calendar.MINUTE));
        getBinding().wheelAmEnd.setCurrentItem(time.get(Calendar.AM_PM));
        getBinding().wheelHourEnd.setCurrentItem(time.get(Calendar.HOUR_OF_DAY));
        getBinding().wheelMinEnd.setCurrentItem(time.get(Calendar.MINUTE));

        // Only a true value moves the wheels. When a reservation is cancelled, the wheels keep the
        // times last shown.
        viewModel.reserveOn.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean reserveOn) {
                if (reserveOn) {
                    applyModelToPickers();
                }
            }
        });

        viewModel.updateSelectedDays();

        // Once finish is requested, the flag is set back to false so it does not stay set.
        viewModel.keepWarmOn.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean keepWarm) {
                if (keepWarm) {
                    finish();
                    viewModel.keepWarmOn.setValue(false);
                }
            }
        });
    }

    private void setupWheels(WheelView ampm, WheelView hour, WheelView minute) {
        List<String> group = new ArrayList<>(2);
        group.add(getString(R.string.main_ac_reserve_am));
        group.add(getString(R.string.main_ac_reserve_pm));
        ampm.setCyclic(false);
        ampm.setAdapter(new ArrayWheelAdapter(group));
        // Moves the hour by 12 only when it sits on the wrong half of the day. Choosing AM with
        // hour 15 gives 3, and choosing PM with hour 9 gives 21.
        ampm.setOnItemSelectedListener(index -> {
            //根据AmPm的位置调整小时滚轮所在的位置
            int selected = hour.getCurrentItem();
            if (index == 0) {
                if (selected >= 12) {
                    hour.setCurrentItem(selected - 12);
                }
            } else if (index == 1) {
                if (selected < 12) {
                    hour.setCurrentItem(selected + 12);
                }
            }
        });

        hour.setCyclic(true);
        hour.setItemsVisibleCount(5);
        hour.setAdapter(new ItemListAdapter(0, 23));
        // Keeps the AM/PM wheel in step with the hour: indexes 0 to 11 select AM and 12 to 23
        // select PM. The hour wheel therefore carries the full 24-hour value.
        hour.setOnItemSelectedListener(index -> {
            //根据小时滚轮的位置调整时段选择
            if (index >= 12) {
                ampm.setCurrentItem(1);
            } else {
                ampm.setCurrentItem(0);
            }
        });

        minute.setCyclic(true);
        minute.setItemsVisibleCount(5);
        // The minute index equals the minute value, 0 to 59.
        minute.setAdapter(new NumericWheelAdapter(0, 59));
    }

    /**
     * The dialog gets the view model's selectedDays list. Because the instance is reused, the same
     * list is passed on every opening.
     */
    private void showWeekPicker() {
        if (null == weekDialog) {
            weekDialog = new AcWeekDialogFragment(viewModel.selectedDays);
        }
        weekDialog.show(getSupportFragmentManager(), "week");
    }

    private void applyModelToPickers() {
        // Works out AM/PM from the 24-hour value. For example, startHour 18 selects PM and hour
        // index 18.
        getBinding().wheelAm.setCurrentItem(viewModel.startHour < 12 ? 0 : 1);
        getBinding().wheelHour.setCurrentItem(viewModel.startHour);
        getBinding().wheelMin.setCurrentItem(viewModel.startMinute);

        getBinding().wheelAmEnd.setCurrentItem(viewModel.endHour < 12 ? 0 : 1);
        getBinding().wheelHourEnd.setCurrentItem(viewModel.endHour);
        getBinding().wheelMinEnd.setCurrentItem(viewModel.endMinute);
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "充电开始预约";
    }

    /**
     * Target of the layout's click bindings.
     */
    public class ClickHandler {

        public void onCloseClick() {
            finish();
        }

        public void onWeekClick() {
            //打开对话框
            showWeekPicker();
        }

        /**
         * With no active reservation, the wheel indexes are passed straight through as hours and
         * minutes. For example, 22:30 to 06:00 becomes setReservation(22, 30, 6, 0). The AM/PM
         * wheels are not read because the hour wheel already holds the 24-hour value.
         */
        public void onConfirmClick() {
            if (viewModel.reserveOn.getValue()) {
                viewModel.cancelReservation();
            } else {
                viewModel.setReservation(
                        getBinding().wheelHour.getCurrentItem(),
                        getBinding().wheelMin.getCurrentItem(),
                        getBinding().wheelHourEnd.getCurrentItem(),
                        getBinding().wheelMinEnd.getCurrentItem());
            }
        }

    }

}
