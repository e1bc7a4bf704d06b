/*
 * Activity reachable by its ARouter path that hosts the single-step operation password flow. It
 * inflates activity_operation_setting, turns on a light status bar once the base onCreate has run,
 * shows the toolbar, and leaves the parameter and data hooks empty.
 */
package com.galrato.module.settings.ui.account.operation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.ActivityOperationSettingBinding;
import com.galrato.module.settings.viewmodel.MyAccountSettingViewModel;

/**
 * Other modules open this activity through this path string, so renaming it breaks those callers.
 */
@Route(path = "/setting/settings_operation_activity")
public class OperationPwdSingleActivity extends BaseActivity<ActivityOperationSettingBinding, MyAccountSettingViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base activity has finished its setup first.
        setLightStatusBar();
    }

    @Override
    public void initParams() {

    }

    public boolean showsToolbar() {
        return true;
    }

    @Override
    public int getBindingVariableId() {
        // Returns 0 here, where the fragments in this package return BR.viewModel.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
