/*
 * Screen for binding a car by scan. It injects a BindCarByScanViewModel and inflates
 * fragment_bind_car_by_phone with FragmentBindCarByPhoneBinding, the same layout and binding the
 * phone-bind page uses. The view model is bound under DataBindingIds.viewModel.
 */
package com.galrato.module.mine.ui.bind;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.FragmentBindCarByPhoneBinding;
import com.galrato.module.mine.di.DaggerMineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.BindCarByScanViewModel;

public class BindCarByScanFragment extends BaseFragment<FragmentBindCarByPhoneBinding, BindCarByScanViewModel> {

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initArguments() {
        // Injects viewModel through the module's Dagger component, with the app component as
        // parent.
        DaggerMineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectBindCarByScanFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_car_by_phone;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModel;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        // Page name meaning "bind car by scan".
        return "扫码绑定车辆";
    }
}
