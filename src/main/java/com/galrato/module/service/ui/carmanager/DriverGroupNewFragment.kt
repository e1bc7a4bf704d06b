/*
 * Form for creating a driver group from a name, a remark, and vehicles and drivers picked in
 * multi-select dialogs. The full garage and driver lists come from the view model's garages and
 * drivers LiveData. Each non-empty list builds a DataSelectDialog, and its confirm callback stores
 * the picked items in this fragment's own garages and drivers LiveData and updates the matching
 * label. ClickHandler.submit validates those picks and calls addGroup. The fragment then waits for
 * groupAddSucceeded to turn true, clears it and pops back.
 */
package com.galrato.module.service.ui.carmanager

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.blankj.utilcode.util.NetworkUtils
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.carmanager.Driver
import com.galrato.basemodule.dialog.DataSelectDialog
import com.galrato.basemodule.utils.ToastHelper
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.FragmentDriverNewGroupBinding
import com.galrato.module.service.di.ServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.DriverGroupViewModel

class DriverGroupNewFragment : BaseFragment<FragmentDriverNewGroupBinding, DriverGroupViewModel>() {

    companion object {
        /**
         * Same string as DriverGroupFragment's TAG, so log lines from both screens share one tag.
         */
        const val TAG = "DriverGroupFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_driver_new_group
    }

    var clickHandler = ClickHandler()

    var garageDialog: DataSelectDialog<GarageBean>? = null
    var driverDialog: DataSelectDialog<Driver>? = null

    /**
     * Hold the user's confirmed picks, separate from viewModel.garages and viewModel.drivers,
     * which hold everything selectable; they stay null until a dialog is confirmed.
     */
    val garages = MutableLiveData<List<GarageBean>>()
    val drivers = MutableLiveData<List<Driver>>()

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // A null or empty list builds no dialog and keeps any previous one; each non-empty
        // emission replaces the dialog, while picks already stored in garages are kept.
        viewModel.garages.observe(this, Observer { garageList ->
            if (garageList != null && !garageList.isEmpty()) {
                garageDialog = DataSelectDialog.factory.create(garageList)
                garageDialog!!.setOnSelectListener(object : DataSelectDialog.SelectListener<GarageBean> {
                    override fun onConfirm(selected: List<GarageBean>) {
                        garages.value = selected
                        // An empty confirmation puts the label back to the prompt text, and submit
                        // will then refuse the form.
                        if (selected.isEmpty()){
                            binding.selectVehicleText.setText("请选择")
                        }else{
                            binding.selectVehicleText.setText("已选择")
                        }

                        Log.i(TAG, "onSelected $selected")
                    }
                })

            }
        })

        viewModel.drivers.observe(this, Observer { driverList ->
            if (driverList != null && !driverList.isEmpty()) {
                driverDialog = DataSelectDialog.factory.create(driverList)
                driverDialog!!.setOnSelectListener(object : DataSelectDialog.SelectListener<Driver> {
                    override fun onConfirm(selected: List<Driver>) {
                        drivers.value = selected
                        if (selected.isEmpty()){
                            binding.inputDriverText.setText("请选择")
                        }else{
                            binding.inputDriverText.setText("已选择")
                        }
                    }
                })

            }
        })

        // Loading only when nothing is held avoids refetching lists the view model already has
        // from an earlier visit.
        if (viewModel.drivers.value == null || viewModel.drivers.value!!.isEmpty()) {
            viewModel!!.loadDrivers()

        }


        if (viewModel.garages.value == null || viewModel.garages.value!!.isEmpty()) {
            viewModel!!.loadGarages(false)
        }

        // LiveData redelivers its latest value to each new observer, so the flag goes back to
        // false before leaving; otherwise a later observer on the same view model would see true
        // and pop at once.
        viewModel.groupAddSucceeded.observe(this, Observer { succeeded ->
            if (succeeded) {
                // 提交成功后重置标记并返回上一页
                viewModel.groupAddSucceeded.value = false
                Navigation.findNavController(binding.titleText).popBackStack()
            }
        })
    }



    override fun initArguments() {
        ServiceActivityComponent.builder()
            .appComponent(BaseApplication.getInstance().appComponent)
            .serviceViewModelModule(ServiceViewModelModule(activity))
            .build()
            .inject(this)
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    inner class ClickHandler {

        fun submit() {
            // Trimmed, so a name of only spaces counts as empty and "  A  " is submitted as "A".
            val name = binding.groupNameEdit.text.toString().trim()
            if(name.isEmpty()){
                ToastHelper.showTextToast(BaseApplication.getInstance(),"请输入分组名称")
                return
            }

            // Checks run in the order name, vehicles, drivers; the first failure shows its toast
            // and returns without calling addGroup.
            val selectedGarages = garages.value
            if (selectedGarages.isNullOrEmpty()) {
                ToastHelper.showTextToast(BaseApplication.getInstance(),"请选择车辆")
                return
            }
            val selectedDrivers = drivers.value
            if (selectedDrivers.isNullOrEmpty()) {
                ToastHelper.showTextToast(BaseApplication.getInstance(),"请选择司机")
                return
            }

            // The remark is optional and is trimmed like the name, so it may be sent as an empty
            // string.
            viewModel.addGroup(name, selectedGarages!!, selectedDrivers!!, binding.remarkEdit.text.toString().trim())
        }

        fun openDriverSelect() {
            // Both pickers first check connectivity, then check that the full list is non-empty,
            // before showing a dialog.
            if (!NetworkUtils.isConnected()){
                ToastHelper.showTextToast(BaseApplication.getInstance(),"网络异常")
                return
            }
            val list = viewModel.drivers.value
            if (list == null || list.isEmpty()) {
                ToastHelper.showTextToast(BaseApplication.getInstance(),"当前已无司机可选")
                return
            }

            // Safe call: if no dialog has been built yet, nothing opens.
            driverDialog?.show(childFragmentManager,"DriverSelectDialog")
        }

        fun openVehicleSelect() {
            if (!NetworkUtils.isConnected()){
                ToastHelper.showTextToast(BaseApplication.getInstance(),"网络异常")
                return
            }
            val list = viewModel.garages.value
            if (list == null || list.isEmpty()) {
                ToastHelper.showTextToast(BaseApplication.getInstance(),"当前已无车辆可选")
                return
            }

            garageDialog?.show(childFragmentManager,"VehicleSelectDialog")
        }

        fun goBack() {
            Navigation.findNavController(binding.titleText).popBackStack()
        }
    }

    override fun bindExtraVariables() {
        binding.setListener(clickHandler)
        // Binds both the click handler and the view model into the layout's variables.
        binding.setViewModel(viewModel)
    }

    override fun getPageName(context: Context): String {
        return "DriverGroupNewFragment"
    }
}
