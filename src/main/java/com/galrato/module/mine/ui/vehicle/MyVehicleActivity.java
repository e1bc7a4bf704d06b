package com.galrato.module.mine.ui.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import events.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityMyVehicleBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.ui.ble.BleSetActivity;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

/**
 * One vehicle of the garage (extra VEHICLE_BEAN): model, VIN, plate, real-name state and the BLE
 * key, with the plate, key settings, sharing and unbinding opened from here. The view model lives
 * in the application's store, as on the plate screen, so both edit the same vehicle.
 */
public class MyVehicleActivity extends BaseActivity<ActivityMyVehicleBinding, MyVehicleViewModel> {

    public VehicleActions actions = new VehicleActions();
    private GarageBean vehicle;

    @Override
    public void initParams() {
        MineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(BaseApplication.getInstance()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build().injectMyVehicleActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vehicle;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void initViews() {
        getBinding().setHandler(actions);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        vehicle = getIntent().getParcelableExtra("VEHICLE_BEAN");
        viewModel.resetState();
        viewModel.garageStatus.setValue(0);
        viewModel.vin.setValue(vehicle.getVin());
        viewModel.vehicleModel.setValue(vehicle.getSeriesName());
        viewModel.licensePlate.setValue(vehicle.getLicenseNo());
        viewModel.isSharing.setValue(vehicle.isShareKey());
        viewModel.isKeyEnabled.setValue(vehicle.isBleFlag());
        viewModel.isShowBle.setValue(vehicle.isOwnerBle());
        viewModel.isShowShare.setValue(vehicle.isOwnerBle() && !vehicle.isShareKey());
        viewModel.mobileNumber.setValue(viewModel.getDataManager2().getAccount());
        viewModel.loadRealNameState(vehicle.getVin());
        viewModel.loadBleFeature();
        // After an unbind the garage is reloaded (1: cars left, 2: none): this car is gone.
        viewModel.garageStatus.observe(this, status -> {
            if (status != null && status != 0) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /** 9: the car tab's unbind flow unbound a car; this page's car is no longer the user's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 9) {
            finish();
        }
    }

    /** The taps of the vehicle page and its info card. */
    public class VehicleActions {
        public void onBack() {
            finish();
        }

        public void openBleSet(View view) {
            Intent intent = new Intent(MyVehicleActivity.this, BleSetActivity.class);
            intent.putExtra("vin", vehicle.getVin());
            intent.putExtra("series", vehicle.getSeriesName());
            startActivity(intent);
        }

        public void openModifyLicense() {
            startActivity(new Intent(MyVehicleActivity.this, ModifyLicenseActivity.class));
        }

        public void openShareVehicle() {
            Intent intent = new Intent(MyVehicleActivity.this, ShareActivity.class);
            intent.putExtra("VEHICLE_BEAN_TAG", vehicle);
            startActivity(intent);
        }

        /** Unbinding (SMS code, certificate, engine number or review) is the car tab's unbind flow. */
        public void openUnbind() {
            ARouter.getInstance().build("/carModule/car_unbind").withParcelable("VEHICLE_BEAN_TAG", vehicle).navigation(MyVehicleActivity.this);
        }

        /** The real-name row: the car's information (and its real-name state) is fetched again. */
        public void requestVehicleLocation() {
            viewModel.loadRealNameState(vehicle.getVin());
        }
    }
}
