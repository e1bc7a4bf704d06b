/*
 * Hosts the add-share screen that ShareActivity opens. initParams injects its
 * VehicleAuthorizeAddModel through MineActivityComponent, and that model is bound to the layout
 * under DataBindingIds.viewModelVariableId. initData adds no setup of its own.
 */
package com.galrato.module.mine.ui.vehicle;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityVehicleAuthorizeAddBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;

public class VehicleAuthorizeAddActivity extends BaseActivity<ActivityVehicleAuthorizeAddBinding, VehicleAuthorizeAddModel> {

    @Override
    public void initParams() {
        MineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(this))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build().injectVehicleAuthorizeAddActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_authorize_add;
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
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "添加分享";
    }
}
