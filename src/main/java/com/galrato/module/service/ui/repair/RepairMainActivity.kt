/*
 * Shows the repair and maintenance page for the current car. After injection, initData fills in
 * the car type and VIN, asks the view model to load repair data, and renders each value that
 * arrives through repairData. A data-bound click handler either closes the page or opens the
 * shared web activity on the maintenance URL. The user's stored profile and location are appended
 * to that URL as a query string.
 */
package com.galrato.module.service.ui.repair

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.AppConstants
import com.galrato.basemodule.data.network.model.RepairBean
import com.galrato.basemodule.ui.web.WebActivity
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.ActivityRepairBinding
import com.galrato.module.service.di.ServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.RepairViewModel

/**
 * 保养报修页面
 */
@Route(path = "/service/service_repair")
class RepairMainActivity : BaseActivity<ActivityRepairBinding, RepairViewModel>() {

    /**
     * A null bean leaves the previous texts on screen; a null mileage inside a bean is formatted
     * by %s as the literal text null.
     */
    private fun showRepairInfo(bean: RepairBean?) {
        bean?.run {
            binding.tvContent.text = msg
            binding.tvTip.text = String.format(
                "已行驶里程 %s km",
                bean.accumulatedMileage
            )
        }
    }


    /**
     * Builds a new service component on top of the application component and injects into this
     * activity.
     */
    override fun initParams() {
        ServiceActivityComponent
            .builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .activityModule(ServiceViewModelModule(this))
            .build()
            .inject(this)
    }

    override fun initViews() {
        // The layout's click expressions resolve through binding.eventListener, so the handler's
        // method names must match what the layout calls.
        binding.eventListener = RepairClickHandler()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_repair
    }


    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(bundle: Bundle?) {
        // The car type comes from the preference store, while the VIN on the next line comes from
        // the view model's dataManager2, so the two labels are filled from different sources.
        binding.carType.text = BaseApplication.getInstance().appComponent.preferenceStore.carType
        binding.carVin.text = viewModel.dataManager2.vin
        viewModel.loadRepair()

        viewModel.repairData.observe(this) {
            showRepairInfo(it)
        }
    }

    inner class RepairClickHandler {

        fun onBackClick(v: View?) {
            finish()
        }

        fun onMaintenanceClick(v: View?) {
            val url: String = AppConstants.maintenanceUrl
            val preferenceStore = BaseApplication.getInstance().appComponent.preferenceStore
            val menuUrl: String = AppConstants.maintenanceUrl
            val menuTitle: String = getString(R.string.MAINTENANCE_HISTORY)
            // One query string is shared by url and menuUrl; for example, mobile 123 and car type
            // A give ?mobile=123&carType=A&carNo=... with lng, lat and vin following in that
            // order.
            val params = StringBuilder()
            params.append("?")
            params.append("mobile=").append(preferenceStore.mobile)
            params.append("&carType=").append(preferenceStore.carType)
            params.append("&carNo=").append(preferenceStore.carNo)
            params.append("&lng=").append(preferenceStore.longitude)
            params.append("&lat=").append(preferenceStore.latitude)
            params.append("&vin=").append(preferenceStore.curUserVin)
            val intent =
                Intent(this@RepairMainActivity, WebActivity::class.java)

            intent.putExtra("url", url + params)
            // menuUrl holds the same maintenanceUrl constant, so the menu URL and title extras are
            // added only when that constant is non-empty.
            if (!TextUtils.isEmpty(menuUrl)) {
                intent.putExtra("menuUrl", menuUrl + params)
                intent.putExtra("menuTitle", menuTitle)
            }
            intent.putExtra("title", getString(R.string.service_maintenance_appointment));
            startActivity(intent)
        }

    }
}
