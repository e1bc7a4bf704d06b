/*
 * Shows the vehicle charge screen and routes its taps: one opens the reservation screen, one opens
 * a charge-power dialog, and one opens the plug-in screen with the current keepWarm value. On
 * start it gets a ChargeViewModel, stores it on the VehicleViewModel and loads its data. It also
 * reads the keep-warm flag and the state of charge from the launching intent, and uses the state
 * of charge as the target when none is set.
 */
package com.galrato.module.main.ui.charge;

import android.content.Intent;
import android.os.Bundle;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.module.main.R;
import com.galrato.module.main.ui.plugin.PlugInActivity;

import androidx.lifecycle.ViewModelProvider;

import app.modules.base.common.AppContext;
import app.modules.base.common.ViewModelFactory;
import app.modules.main.feature.ModuleConstants;
import app.modules.main.feature.databinding.VehicleChargeBinding;
import app.modules.main.feature.di.LoginCallback;
import app.modules.main.feature.di.LoginRequest;
import app.modules.main.feature.ui.charge.ChargePowerDialog;
import app.modules.main.feature.viewmodel.ChargeViewModel;
import app.modules.main.feature.viewmodel.VehicleViewModel;

public class VehicleChargeActivity extends BaseActivity<VehicleChargeBinding, VehicleViewModel> {

    public ChargePowerDialog chargePowerDialog;
    /**
     * 1 is the value that PlugInActivity treats as keep-warm on; it is overwritten from the intent
     * in initView.
     */
    public int keepWarm = 1;
    public int curSoc = 0;

    public class ClickHandler {

        public void onReserveClick() {
            startActivity(new Intent(VehicleChargeActivity.this, ChargeReserveActivity.class));
        }

        public void close() {
            onBackPressed();
        }

        public void onPowerClick() {
            showChargePowerDialog();
        }

        /**
         * PlugInActivity reads this extra with a default of 1.
         */
        public void onPlugInClick() {
            Intent intent = new Intent(VehicleChargeActivity.this, PlugInActivity.class);
            intent.putExtra("keepWarm", keepWarm);
            startActivity(intent);
        }
    }

    public ClickHandler clickHandler = new ClickHandler();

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

    public final void showChargePowerDialog() {
        // Built once with the shared view model and reused on later taps.
        if (chargePowerDialog == null){
            chargePowerDialog = new ChargePowerDialog(viewModel);
        }
        chargePowerDialog.show(getSupportFragmentManager(), "ChargePower");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_charge;
    }

    @Override
    public int getVariableId() {
        return ModuleConstants.viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The provider takes AppContext's instance as its store owner, so the ChargeViewModel
        // lives in that store rather than in this activity's, and get returns the existing
        // instance if one is already there.
        viewModel.chargeViewModel = new ViewModelProvider(AppContext.getInstance(), new ViewModelFactory<>(ChargeViewModel.class, null))
                .get(ChargeViewModel.class);
        viewModel.chargeViewModel.loadData();

        viewModel.attach(this);

        // Missing extra means 1; 1 selects the first text and any other value the second.
        keepWarm = getIntent().getIntExtra("keepWarm", 1);
        getBinding().keepWarmText.setText(keepWarm == 1 ? "开启" : "关闭");

        // Defaults to 0 when the launching intent carries no curSoc.
        curSoc = getIntent().getIntExtra("curSoc", 0);
        // -1 means no value yet, fall back to the state of charge passed in
        if (viewModel.targetSoc.getValue() == -1){
            viewModel.targetSoc.n(curSoc);
        }
    }
}
