/*
 * Runs the battery keep-warm screen for a plugged-in car. A local keepWarmEnabled LiveData holds
 * the switch state. It follows the view model's chargingOn, is also set by onPlugInToggled after
 * network and charge-state checks, and its observer updates the switch, label color and keep-time
 * row. Confirm sends that state to setKeepWarm, and when keepWarmOn turns true the screen closes
 * and clears the flag. onPlugInClick opens PlugInDialogFragment on the same view model, and that
 * dialog writes the chosen hours into keepTime.
 */
package com.belsaren.tab.carlibrary.activity.plugin;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.belsaren.tab.carlibrary.BR;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.NetworkUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.databinding.ActivityPlugInBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;
import com.belsaren.tab.carlibrary.utiles.ToastHelper;

public class PlugInActivity extends BaseActivity<ActivityPlugInBinding, VehicleChargeViewModel> {

    /**
     * Starts false, so the switch shows off until chargingOn or a toggle sets it.
     */
    public MutableLiveData<Boolean> keepWarmEnabled = new MutableLiveData<>(false);

    public ClickHandler clickHandler = new ClickHandler();

    @Override
    public void initParams() {
        // Injection fills viewModel before initData registers observers on it.
        DaggerCarComponent.builder()
                .module(new CarViewModelFactory(BaseApplication.getInstance()))
                .baseComponent(BaseApplication.getInstance().getAppComponent()).build().injectPlugInActivity(this);
    }

    @Override
    public void initViews() {
        getBinding().setHandler(clickHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plug_in;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getIntent().getIntExtra("keepWarm", 1);

        viewModel.keepWarmOn.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean keepWarm) {
                if (keepWarm) {
                    finish();
                    viewModel.keepWarmOn.setValue(false);
                }
            }
        });

        // Each chargingOn change overwrites keepWarmEnabled, replacing whatever the user last
        // toggled.
        viewModel.chargingOn.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean chargingOn) {
                keepWarmEnabled.setValue(chargingOn);
            }
        });

        // This observer is the one place the switch, label and keep-time row are updated. Code
        // elsewhere only sets keepWarmEnabled.
        keepWarmEnabled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                getBinding().keepWarmSwitch.setChecked(enabled);
                if (enabled) {
                    getBinding().keepWarmLabel.setTextColor(Color.parseColor("#020C23"));
                    getBinding().keepTimeRow.setEnabled(true);
                } else {
                    // Uses the same color with an alpha prefix, so the label looks faded while
                    // disabled.
                    getBinding().keepWarmLabel.setTextColor(Color.parseColor("#99020C23"));
                    getBinding().keepTimeRow.setEnabled(false);
                }
            }
        });

        getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current switch state, true or false, to the view model.
                viewModel.setKeepWarm(keepWarmEnabled.getValue());
            }
        });

    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "插枪电池保温";
    }

    public class ClickHandler {

        /**
         * Created once per handler and then reused.
         */
        private PlugInDialogFragment dialog;

        public void onCloseClick() {
            finish();
        }

        public void onPlugInClick() {
            if (dialog == null) {
                dialog = new PlugInDialogFragment(viewModel);
            }
            // showNow commits at once, so isAdded is true right away. A second tap cannot add the
            // same fragment again, which would throw.
            if (!dialog.isAdded()) {
                dialog.showNow(getSupportFragmentManager(), PlugInDialogFragment.TAG);
            }
        }

        /**
         * Every refused path sets keepWarmEnabled to false, so the observer turns the switch back
         * off.
         */
        public void onPlugInToggled(CompoundButton view, boolean checked) {
            // With no network, shows an error and forces the switch off before any state checks.
            if (!NetworkUtils.isConnected()) {
                showErrorRes(R.string.base_net_error);
                keepWarmEnabled.setValue(false);
                return;
            }
            if (checked) {
                String msg = "";
                boolean onCharging = false;
                // Only chargeState 1 or 2 counts as charging.
                if (viewModel.chargeState.getValue() == 1 || viewModel.chargeState.getValue() == 2) {
                    onCharging = true;
                }
                // An active reservation always blocks turning this on. When the car is not
                // charging, the message lists both steps; otherwise it only asks to close the
                // reservation.
                if (viewModel.reserveOn.getValue()) {
                    //预约充电开启时不可用
                    if (!onCharging) {
                        msg += "1、请关闭预约充电\n2、请插慢充桩（家充桩/便携式充电枪），且保持车辆处于充电状态";
                        ToastHelper.showTitledToast(PlugInActivity.this, "开启失败", msg);
                        keepWarmEnabled.setValue(false);
                    } else {
                        msg += "请关闭预约充电";
                        ToastHelper.showTitledToast(PlugInActivity.this, "开启失败", msg);
                        keepWarmEnabled.setValue(false);
                    }
                } else {
                    // The switch stays on only with no reservation and an active charge.
                    if (!onCharging) {
                        msg += "请插慢充桩（家充桩/便携式充电枪）";
                        ToastHelper.showTitledToast(PlugInActivity.this, "开启失败", msg);
                        keepWarmEnabled.setValue(false);
                    } else {
                        keepWarmEnabled.setValue(true);
                    }
                }
            } else {
                keepWarmEnabled.setValue(false);
            }
        }

    }
}
