/*
 * Declares an activity reached through the ARouter path "/service/driver_group_activity", built on
 * DriverGroupViewModel and the activity_driver_group layout. It has no views, handlers or data
 * loading of its own, and initData is empty. Its only setup is the Dagger injection in initParams.
 */
package com.galrato.module.service.ui.carmanager

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.module.service.R
import com.galrato.module.service.databinding.ActivityDriverGroupBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.DriverGroupViewModel

@Route(path = "/service/driver_group_activity")
class DriverGroupActivity : BaseActivity<ActivityDriverGroupBinding, DriverGroupViewModel>() {

	override fun getLayoutId(): Int = R.layout.activity_driver_group

	override fun getBindingVariableId(): Int = com.galrato.module.service.BR.viewModel

	/**
	 * Pressing back always finishes this activity.
	 */
	override fun onBackPressed() {
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	override fun initData(savedInstanceState: Bundle?) {

	}

	override fun initParams() {
		// Builds the service component from the application's app component and a module created
		// with this activity, then injects this activity.
		DaggerServiceActivityComponent.builder()
			.serviceViewModelModule(ServiceViewModelModule(this))
			.appComponent(BaseApplication.getInstance().appComponent)
			.build()
			.inject(this)
	}

    override fun isTrackingEnabled(): Boolean
        = true
}
