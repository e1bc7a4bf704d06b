/*
 * Activity registered with ARouter under the settings account path. Its layout supplies the
 * content, it binds no view model variable, and its parameter and data hooks are empty. Its own
 * work is limited to switching to a light status bar after the base onCreate.
 */
package com.galrato.module.settings.ui.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.ActivityMyAccountSettingBinding;
import com.galrato.module.settings.viewmodel.MyAccountSettingViewModel;

@Route(path = "/setting/settings_account_activity")
public class MyAccountSettingActivity extends BaseActivity<ActivityMyAccountSettingBinding, MyAccountSettingViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account_setting;
    }

    @Override
    public int getBindingVariableId() {
        // Returns 0 in place of a BR variable id.
        return 0;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    /**
     * Returns true, where the fragments in this package return false.
     */
    public boolean isIgnored() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
