/*
 * Shows a charge-reservation screen where the user picks a start and an end time on two groups of
 * AM/PM, hour and minute wheels, all held in the shared VehicleViewModel. The wheels start at the
 * current time and are then moved to the stored window if queryReserve reports an active
 * reservation through reserveEnabled. Submitting either cancels the active reservation or saves
 * the hour and minute indices from the wheels. The screen closes when finishEvent turns true.
 */
package com.galrato.module.main.ui.charge;

import android.os.Bundle;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.library.widget.wheelview.view.WheelView;
import com.galrato.module.main.R;

import androidx.lifecycle.Observer;

import app.modules.base.common.AppContext;
import app.modules.library.widget.wheelview.adapter.ArrayWheelAdapter;
import app.modules.library.widget.wheelview.adapter.NumericWheelAdapter;
import app.modules.main.feature.ModuleConstants;
import app.modules.main.feature.adapter.NumberWheelAdapter;
import app.modules.main.feature.databinding.VehicleReserveBinding;
import app.modules.main.feature.di.LoginCallback;
import app.modules.main.feature.di.LoginRequest;
import app.modules.main.feature.ui.reserve.WeekDialog;
import app.modules.main.feature.viewmodel.VehicleViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChargeReserveActivity extends BaseActivity<VehicleReserveBinding, VehicleViewModel>{

    /**
     * Stays null until the first week click, then the same dialog is reused.
     */
    public WeekDialog weekDialog;
    public ReserveClickHandler clickHandler = new ReserveClickHandler();

    public class ReserveClickHandler{
        public void close() {
            finish();
        }

        public void onWeekClick() {
            showWeekDialog();
        }

        /**
         * Only the hour and minute wheels are read because the hour wheel already spans 0–23, so
         * the AM/PM wheel adds nothing; e.g. a window from 21:30 to 6:00 sends 21, 30, 6, 0.
         */
        public void onSubmit() {
            if (viewModel.reserveEnabled.getValue()) {
                viewModel.cancelReserve();
            }else {
                viewModel.saveReserve(getBinding().startHourWheel.getCurrentItem(), getBinding().startMinuteWheel.getCurrentItem(), getBinding().endHourWheel.getCurrentItem(), getBinding().endMinuteWheel.getCurrentItem());
            }
        }
    }

    @Override
    public void setupComponent() {
        LoginRequest.builder().loginCallback(new LoginCallback(AppContext.getInstance()))
                .appComponent(AppContext.getInstance().getAppComponent())
                .build().inject(this);
    }

    @Override
    public void bindHandler() {
        getBinding().setHandler(clickHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_reserve;
    }

    @Override
    public int getVariableId() {
        return ModuleConstants.viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Adapters and listeners are set up before any wheel is positioned.
        initWheels(getBinding().startAmPmWheel, getBinding().startHourWheel, getBinding().startMinuteWheel);
        initWheels(getBinding().endAmPmWheel, getBinding().endHourWheel, getBinding().endMinuteWheel);

        Calendar calendar = Calendar.getInstance();
        // Calendar.AM_PM gives 0 or 1, matching the AM-then-PM list order built in initWheels;
        // HOUR_OF_DAY (0–23) and MINUTE (0–59) serve directly as indices because both numeric
        // adapters start at 0.
        getBinding().startAmPmWheel.setCurrentItem(calendar.get(Calendar.AM_PM));
        getBinding().startHourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        getBinding().startMinuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));

        getBinding().endAmPmWheel.setCurrentItem(calendar.get(Calendar.AM_PM));
        getBinding().endHourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        getBinding().endMinuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));

        // On true the current-time defaults are replaced by the reservation held in the view
        // model; on false the wheels keep the current time.
        viewModel.reserveEnabled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    refreshPickers();
                }
            }
        });

        // The query is issued after the reserveEnabled observer is registered.
        viewModel.queryReserve();

        // Only true closes the screen; after finishing, false is handed back to finishEvent
        // through n.
        viewModel.finishEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    finish();
                    viewModel.finishEvent.n(false);
                }
            }
        });
    }

    /**
     * Builds one time group; the AM/PM and hour listeners keep each other in step, while the
     * minute wheel stands alone.
     */
    public final void initWheels(WheelView am_pm, WheelView time, WheelView minute) {
        List<String> list = new ArrayList<>(2);
        list.add(getString(R.string.main_ac_reserve_am));
        list.add(getString(R.string.main_ac_reserve_pm));
        am_pm.setCyclic(false);
        am_pm.setAdapter(new ArrayWheelAdapter<String>(list));
        // keep the 24-hour wheel on the half of the day chosen on the AM/PM wheel
        am_pm.setOnItemSelectedListener(index->{
            // Example: choosing PM while the hour shows 9 moves it to 21, and choosing AM at 21
            // moves it to 9; an hour already on the chosen half is left alone.
            int current = time.getCurrentItem();
            if (index == 0 && current >= 12){
                time.setCurrentItem(current - 12);
            } else if (index == 1 && current < 12) {
                time.setCurrentItem(current + 12);
            }
        });

        // Cyclic, so scrolling past 23 wraps to 0.
        time.setCyclic(true);
        time.setItemsVisibleCount(5);
        time.setAdapter(new NumberWheelAdapter(0, 23));
        // Hours 12–23 select PM (index 1) and 0–11 select AM, e.g. 14 selects PM.
        time.setOnItemSelectedListener(index->{
            if (index >= 12){
                am_pm.setCurrentItem(1);
            } else {
                am_pm.setCurrentItem(0);
            }
        });

        minute.setCyclic(true);
        minute.setItemsVisibleCount(5);
        minute.setAdapter(new NumericWheelAdapter(0, 59));
    }

    public final void showWeekDialog() {
        if (weekDialog == null){
            // weekDays is handed over only when the dialog is first built.
            weekDialog = new WeekDialog(viewModel.weekDays);
        }
        weekDialog.show(getSupportFragmentManager(), "week");
    }

    public final void refreshPickers() {
        // Example: startHour 18 gives index 1 (PM) and puts the hour wheel on 18; the end line
        // uses the inverted comparison with the same result.
        getBinding().startAmPmWheel.setCurrentItem(viewModel.startHour >= 12 ? 1 : 0);
        getBinding().startHourWheel.setCurrentItem(viewModel.startHour);
        getBinding().startMinuteWheel.setCurrentItem(viewModel.startMinute);

        getBinding().endAmPmWheel.setCurrentItem(viewModel.endHour < 12 ? 0 : 1);
        getBinding().endHourWheel.setCurrentItem(viewModel.endHour);
        getBinding().endMinuteWheel.setCurrentItem(viewModel.endMinute);
    }
}
