/*
 * Hosts a routed screen that inflates activity_map and hands the base fragment activity
 * R.id.content as the container for its fragments, with no parameter setup, no data loading and 0
 * returned as its binding variable id.
 */
package com.galrato.module.map.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseFragmentActivity
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.module.map.R
import com.galrato.module.map.databinding.ActivityMapBinding

@Route(path = "/map/map_activity")
class MapActivity : BaseFragmentActivity<ActivityMapBinding, BaseViewModel>() {

    override fun getContainerId(): Int {
        return R.id.content
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_map
    }

    override fun initParams() {
    }

    override fun getBindingVariableId(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
