/*
 * Gives other modules a settings screen they can open through ARouter by its path. It hands the
 * base activity a fixed layout, the page name "设置" and tracking turned on, and does nothing in its
 * own init hooks.
 */
package com.galrato.module.settings.ui.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.ActivitySettingsBinding;
import com.galrato.module.settings.viewmodel.MySettingViewModel;

/**
 * Callers open this screen through ARouter build() with this exact string, so renaming it breaks
 * every lookup by path.
 */
@Route(path = "/setting/settings_activity")
public class MySettingsActivity extends BaseActivity<ActivitySettingsBinding, MySettingViewModel> {

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public int getBindingVariableId() {
        // Returns 0 rather than a generated BR id, unlike SettingsFragment, which returns
        // BR.viewModel.
        return 0;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
