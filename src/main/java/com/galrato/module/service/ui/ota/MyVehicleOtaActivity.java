/*
 * Hosts the OTA screens that are bound to MyVehicleOtaViewModel, inflating activity_vehicle_ota
 * and injecting its fields through the service component. The fragments it hosts build the same
 * kind of component and pass requireActivity(), which is this activity.
 */
package com.galrato.module.service.ui.ota;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ActivityVehicleOtaBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

public class MyVehicleOtaActivity extends BaseActivity<ActivityVehicleOtaBinding, MyVehicleOtaViewModel> {
    @Override
    public void initParams() {
        // Passes the activity itself to ServiceViewModelModule, while the hosted fragments pass
        // requireActivity(), so both give the module the same activity instance.
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_ota;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getBindingVariableId() {
        // Returns 0 here, while the fragments return BR.viewModel.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
