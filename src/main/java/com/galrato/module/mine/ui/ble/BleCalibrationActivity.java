/*
 * Runs the calibration screen: it injects the view model, gives the layout a click handler, puts
 * the "vin" extra into the view model, and then watches the view model's finished flag. The
 * confirm button starts calibration. When finished turns true, a completion dialog appears, and
 * confirming it closes the screen. The cancel and close buttons simply finish the activity.
 */
package com.galrato.module.mine.ui.ble;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.mine.R;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.databinding.ActivityBleCalibrationBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.BleCalibrationViewModel;

public class BleCalibrationActivity extends BaseActivity<ActivityBleCalibrationBinding, BleCalibrationViewModel> {

    /**
     * Public so the layout binding can hold it; initViews hands this same instance to the binding.
     */
    public CalibrationClickHandler clickHandler = new CalibrationClickHandler();

    @Override
    public void initParams() {
        // This fills viewModel, which initData and the click handler both use.
        MineActivityComponent.builder()
                .activityModule(new MineViewModelModule(this))
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectBleCalibrationActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_calibration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void initViews() {
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String vin = getIntent().getStringExtra("vin");
        // A missing or empty "vin" extra is treated as a caller error, and startup stops with an
        // exception instead of showing the screen.
        if (TextUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("BleCalibrationActivity not find vin.");
        }
        // The checked vin goes into calibrationValue before the finished observer is registered.
        viewModel.calibrationValue.setValue(vin);

        // The activity is the lifecycle owner, so updates stop once the screen is destroyed. Only
        // a true value reacts; false leaves the screen as it is.
        viewModel.finished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showDialog(getString(R.string.mine_ble_calibrate_complete),
                            null, v -> onDialogConfirm(v));
                }
            }

            // Dismisses the completion dialog, then closes the screen.
            private void onDialogConfirm(View v) {
                hideDialog();
                finish();
            }
        });
    }

    /**
     * This is an inner, non-static class, so its methods reach the enclosing activity's viewModel
     * and finish(). The layout's click bindings call these methods.
     */
    public class CalibrationClickHandler {

        public void onConfirmClick() {
            viewModel.startCalibration();
        }

        public void onCancelClick() {
            finish();
        }

        public void onCloseClick() {
            finish();
        }
    }
}
