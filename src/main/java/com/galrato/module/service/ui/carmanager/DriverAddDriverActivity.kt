/*
 * Provides a screen for adding drivers by name and phone, and for removing existing drivers from a
 * list. The typed name and phone go through AddDriverHandler into the view model's addDriver. The
 * list is filled by observing the view model's drivers LiveData after loadDrivers is called.
 * Tapping a list row opens a confirmation dialog that leads to deleteDriver. initParams runs a
 * Dagger component that injects this activity, so the view model the other methods use comes from
 * that injection.
 */
package com.galrato.module.service.ui.carmanager

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.utils.ToastHelper
import com.galrato.module.service.R
import com.galrato.module.service.adapter.DriverAdapter
import com.galrato.module.service.databinding.ActivityDriverAddDriverBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.DriverGroupViewModel

@Route(path = "/service/driver_add_driver_activity")
class DriverAddDriverActivity : BaseActivity<ActivityDriverAddDriverBinding, DriverGroupViewModel>() {

	/**
	 * Bound to the layout as eventListener in initViews, so the layout's click bindings call
	 * submitDriver and goBack on this object.
	 */
	var handler = AddDriverHandler()
	/**
	 * Assigned only in initDriverList; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var driverAdapter: DriverAdapter


	inner class AddDriverHandler {
		fun submitDriver() {
			// Trimming makes whitespace-only input count as empty, so "   " shows the toast below
			// instead of being submitted.
			val name = binding.etDriverName.text.toString().trim()
			val phone = binding.etDriverPhone.text.toString().trim()

			if (name.isEmpty()) {
				ToastHelper.showTextToast(BaseApplication.getInstance(), "请输入司机姓名")
				return
			}

			if (phone.isEmpty()) {
				ToastHelper.showTextToast(BaseApplication.getInstance(), "请输入司机号码")
				return
			}

			// Reached only when both trimmed fields are non-empty; the view model receives the
			// trimmed values.
			viewModel.addDriver(name, phone)
		}

		fun goBack() {
			// Ends up in finish() through the override of onBackPressed below.
			onBackPressed()
		}
	}

	override fun getLayoutId(): Int = R.layout.activity_driver_add_driver

	override fun getBindingVariableId(): Int = com.galrato.module.service.BR.viewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	override fun initViews() {
		binding.eventListener = handler
	}

	override fun initData(savedInstanceState: Bundle?) {
		// Must run before the observer below, because that observer writes into driverAdapter.
		initDriverList()
		// 加载司机列表
		viewModel.drivers.observe(this) { drivers ->
			driverAdapter.setData(drivers)
		}
		// Loaded results arrive through the drivers observer registered just above.
		viewModel.loadDrivers()
	}

	private fun initDriverList() {
		driverAdapter = DriverAdapter()
		// A tapped driver is not removed at once; removal and the loading indicator happen only in
		// the confirm callback of showCancelConfirm.
		driverAdapter.setDriverSelectedListener { driver ->
			showCancelConfirm(
				"确定要移除司机 ${driver.name} 吗？", { showLoading() }
			) {
				viewModel.deleteDriver(driver)
				showLoading()
			}
		}

		binding.rvDriverList.apply {
			layoutManager = LinearLayoutManager(this@DriverAddDriverActivity)
			adapter = driverAdapter
			addItemDecoration(DividerItemDecoration(this@DriverAddDriverActivity, DividerItemDecoration.VERTICAL))
		}
	}

	/**
	 * Closes the activity directly instead of running the default back handling.
	 */
	override fun onBackPressed() {
		finish()
	}

	override fun initParams() {
		DaggerServiceActivityComponent.builder()
			.appComponent(BaseApplication.getInstance().appComponent)
			.serviceViewModelModule(ServiceViewModelModule(this))
			.build()
			.inject(this)
	}

    override fun isTrackingEnabled(): Boolean
        = true
}
