/*
 * A screen reachable through the ARouter path below that inflates activity_address_settings with
 * the base ViewModel type and does no parameter parsing or data loading of its own.
 */
package com.galrato.module.settings.ui.settings

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.module.settings.R
import com.galrato.module.settings.databinding.ActivityAddressSettingsBinding

@Route(path = "/setting/address_set_activity")
class AddressSetActivity : BaseActivity<ActivityAddressSettingsBinding, BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_address_settings
    override fun getBindingVariableId(): Int  = 0
    /**
     * Both setup hooks are empty, so the screen shows only what its layout declares.
     */
    override fun initParams() {}
    override fun initData(savedInstanceState: Bundle?) {}
}
