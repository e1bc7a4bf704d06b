/*
 * Edits the group held in the view model's selectedGroup, showing its vehicles (vins) and drivers
 * in two lists. Add actions offer only the drivers or garages not yet in the group, through a
 * DataSelectDialog, and pass the confirmed choices to addDriversToGroup or addVinsToGroup. Tapping
 * a list row asks for confirmation, then calls removeDriverFromGroup or removeVinFromGroup. The
 * lists redraw whenever selectedGroup changes. The fragment clears selectedGroup when its view is
 * destroyed.
 */
package com.galrato.module.service.ui.carmanager

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.carmanager.Driver
import com.galrato.basemodule.data.network.model.carmanager.Group
import com.galrato.basemodule.dialog.DataSelectDialog
import com.galrato.basemodule.utils.ToastHelper
import com.galrato.module.service.R
import com.galrato.module.service.adapter.DriverAdapter
import com.galrato.module.service.adapter.VehicleAdapter
import com.galrato.module.service.databinding.FragmentDriverEditGroupBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.DriverGroupViewModel

class DriverGroupEditFragment : BaseFragment<FragmentDriverEditGroupBinding, DriverGroupViewModel>() {

	companion object {
		const val TAG = "DriverGroupFragment"
	}

	/**
	 * Bound to the layout as eventListener in bindExtraVariables.
	 */
	inner class SelectionActions {
		fun addDriver() {
			// The add flow stops with a toast when there is no network, before any candidates are
			// computed.
			if (!NetworkUtils.isConnected()) {
				ToastHelper.showTextToast(BaseApplication.getInstance(), "网络异常")
				return
			}
			// Candidates are all loaded drivers minus those already in the group, matched by
			// Driver equality. For example, drivers [A, B, C] with group drivers [B] give [A, C].
			// If the drivers are not loaded yet, the list is empty and the toast in the else
			// branch appears.
			val candidates = mViewModel.drivers.value.orEmpty().minus(mViewModel.selectedGroup.value?.drivers.orEmpty().toSet()).toList()
			if (candidates.isNotEmpty()) {
				Log.i(TAG, "onClickAddDriver $candidates")
				// A new dialog replaces the one kept in the field on each tap.
				driverSelectDialog = DataSelectDialog.factory.create(candidates)
				driverSelectDialog!!.setOnSelectListener(object : DataSelectDialog.SelectListener<Driver> {
					override fun onConfirm(selectedItems: List<Driver>) {
						mViewModel.addDriversToGroup(selectedItems)
					}
				})
				driverSelectDialog?.show(childFragmentManager, "driverSelectDialog")
			} else {
				ToastHelper.showTextToast(BaseApplication.getInstance(), "当前已无司机可选")
			}
		}

		fun addVehicle() {
			if (!NetworkUtils.isConnected()) {
				ToastHelper.showTextToast(BaseApplication.getInstance(), "网络异常")
				return
			}
			// Uses the same set difference as for drivers, over loaded garages against the group's
			// vins, compared by GarageBean equality.
			val candidates = mViewModel.garages.value.orEmpty().minus(mViewModel.selectedGroup.value?.vins.orEmpty().toSet()).toList()
			if (candidates.isNotEmpty()) {
				Log.i(TAG, "onClickAddVehicle $candidates")
				vehicleSelectDialog = DataSelectDialog.factory.create(candidates)
				vehicleSelectDialog!!.setOnSelectListener(object : DataSelectDialog.SelectListener<GarageBean> {
					override fun onConfirm(selectedItems: List<GarageBean>) {
						mViewModel.addVinsToGroup(selectedItems)
					}
				})
				vehicleSelectDialog?.show(childFragmentManager, "vehicleSelectDialog")
			} else {
				ToastHelper.showTextToast(BaseApplication.getInstance(), "当前已无车辆可选")
			}
		}

		fun goBack() {
			// Looks up the NavController from the title view and pops this fragment off the
			// navigation back stack.
			Navigation.findNavController(binding.tvTitle).popBackStack()
		}
	}

	private var group: Group? = null

	/**
	 * Both adapters are built with the fragment, and a tap on a row opens the matching remove
	 * confirmation.
	 */
	private val vehicleAdapter = VehicleAdapter().apply {
		setVehicleSelectedListener { vehicle -> showRemoveVehicleDialog(vehicle) }
	}
	private val driverAdapter = DriverAdapter().apply {
		setDriverSelectedListener { driver -> showRemoveDriverDialog(driver) }
	}
	var selectionActions = SelectionActions()

	override fun getLayoutId(): Int = R.layout.fragment_driver_edit_group

	override fun getBindingVariableId(): Int = com.galrato.module.service.BR.viewModel

	override fun initArguments() {
		DaggerServiceActivityComponent.builder()
			.appComponent(BaseApplication.getInstance().appComponent)
			.serviceViewModelModule(ServiceViewModelModule(activity))
			.build()
			.inject(this)
	}

	override fun initViews(view: View, savedInstanceState: Bundle?) {
		updateTitle()
		setupRecyclers()
	
		// Re-reads selectedGroup.value rather than using the lambda argument; a null group shows
		// both lists as empty.
		mViewModel.selectedGroup.observe(this) {
			vehicleAdapter.setData(mViewModel.selectedGroup.value?.vins.orEmpty())
			driverAdapter.setData(mViewModel.selectedGroup.value?.drivers.orEmpty())
		}
	
		mViewModel.garages.observe(this) { }

		mViewModel.drivers.observe(this) { }

		// Drivers and garages are loaded only when absent or empty, so lists already held by the
		// view model are reused.
		if (mViewModel.drivers.value.isNullOrEmpty()) {
			mViewModel.loadDrivers()
		}
		if (mViewModel.garages.value.isNullOrEmpty()) {
			mViewModel.loadGarages(false)
		}

	}

	override fun bindExtraVariables() {
		binding.eventListener = selectionActions
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the selection here means the group chosen for this edit does not carry over to
		// the next time the screen is opened.
		mViewModel.selectedGroup.value = null
	}

    override fun getPageName(context: Context): String {
        return "DriverGroupEditFragment"
    }

	private fun updateTitle() {
		// Set once from initViews, so the title does not follow later changes to selectedGroup.
		binding.tvGroupName.text = mViewModel.selectedGroup.value?.name.orEmpty()
	}

	var driverSelectDialog: DataSelectDialog<Driver>? = null
	var vehicleSelectDialog: DataSelectDialog<GarageBean>? = null

	private fun setupRecyclers() {
		binding.rvVehicles.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = vehicleAdapter
			addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
		}
		binding.rvDrivers.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = driverAdapter
			addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
		}
	}

	/**
	 * Removal runs only from the confirm callback, which then shows the loading indicator.
	 */
	private fun showRemoveDriverDialog(driver: Driver) {
		baseActivity.showCancelConfirm(
			"确定要移除司机 ${driver.name} 吗？",
			{ showLoading() }
		) {
			mViewModel.removeDriverFromGroup(driver)
			showLoading()
		}
	}

	private fun showRemoveVehicleDialog(garageBean: GarageBean) {
		baseActivity.showCancelConfirm(
			"确定要移除车辆 ${garageBean.vin} 吗？",
			{ showLoading() }
		) {
			mViewModel.removeVinFromGroup(garageBean)
			showLoading()
		}
	}

}
