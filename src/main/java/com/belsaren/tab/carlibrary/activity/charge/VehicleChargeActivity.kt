/*
 * Shows a vehicle's charging screen, with the data and the views it drives wired up in initData.
 * initData first resets and refreshes the view model, then reads the keep-warm flag and a fallback
 * charge level from the launching intent. It then observes the view model's vehicle state to
 * toggle the connection label and the plug-in, reservation and max-charge rows, and to load the
 * car image and size the charge bar. ClickHandler, bound into the layout in initViews, handles
 * back, the power dialog, the reservation screen and the plug-in screen, which receives the
 * keep-warm value read here.
 */
package com.belsaren.tab.carlibrary.activity.charge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.utils.CommonUtil
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.activity.plugin.PlugInActivity
import com.belsaren.tab.carlibrary.databinding.ActivityVehicleChargeBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel

class VehicleChargeActivity : BaseActivity<ActivityVehicleChargeBinding, VehicleChargeViewModel>() {
    /**
     * Public so initViews can hand it to the layout binding, where the layout's click attributes
     * reach it.
     */
    var clickHandler = ClickHandler()

    inner class ClickHandler {
        fun onBackClick() {
            onBackPressed()
        }

        fun onPowerClick() {
            showChargePowerDialog()
        }

        fun onReserveClick() {
            startActivity(Intent(this@VehicleChargeActivity, ChargeReserveActivity::class.java))
        }

        fun onPlugInClick() {
            // Forwards the value initData read from the intent (1 if absent) under the same
            // "keepWarm" key, without re-reading vehicle state.
            val keepWarmValue = keepWarm
            val intent = Intent(this@VehicleChargeActivity, PlugInActivity::class.java)
            intent.putExtra("keepWarm", keepWarmValue)
            startActivity(intent)
        }
    }

    private var keepWarm = 1 // 1: 开启
    /**
     * Used only as a fallback when the view model's stateOfCharge holds -1 at load time.
     */
    private var currentSoc = 0

    /**
     * Created on the first power tap and then reused, so every later tap shows the same fragment
     * bound to the same view model.
     */
    private var powerDialog: ChargePowerDialogFragment? = null

    /**
     * 打开充电功率设置对话框
     */
    private fun showChargePowerDialog() {
        if (powerDialog == null) {
            powerDialog = ChargePowerDialogFragment(viewModel)
        }
        // showNow commits at once, so isAdded is true straight after; a second tap while the
        // dialog is open therefore adds nothing under the "ChargePower" tag.
        if (!powerDialog!!.isAdded) {
            powerDialog!!.showNow(supportFragmentManager, "ChargePower")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vehicle_charge
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun initParams() {
        DaggerCarComponent.builder()
            .setModule(CarViewModelFactory(BaseApplication.getInstance()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectVehicleChargeActivity(this)
    }

    override fun initViews() {
        binding.clickHandler = clickHandler
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun getPageName(context: Context): String? {
        return "充电"
    }

    override fun finish() {
        super.finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun initData(bundle: Bundle?) {
        // Reset runs before the fetch so this screen's observers start from a reset state rather
        // than values left by an earlier use.
        viewModel.resetState()
        viewModel.fetchVehicleInfo()
        //是否开启保温
        keepWarm = intent.getIntExtra("keepWarm", 1)
        binding.keepWarmText.setText(if (keepWarm == 1) "开启" else "已关闭")
        currentSoc = intent.getIntExtra("curSoc", 0)
        val soc = viewModel.stateOfCharge.value
        // Only -1 is replaced; null or any other value is kept. For example, -1 with a "curSoc"
        // extra of 45 gives 45, which the observer below draws.
        if (soc != null) {
            if (soc == -1) {
                viewModel.stateOfCharge.value = currentSoc
            }
        }
        val vehicleStatus = viewModel.dataManager2.vehicleState
        // The `b!!` inside each observer assumes these LiveData never emit null.
        vehicleStatus.chargerConnected.observe(this) { b: Boolean? ->
            binding.tvChargerConnectStatus.visibility = if (b!!) {
                View.VISIBLE
            } else {
                // INVISIBLE keeps the label's space in the layout, while the rows below use GONE
                // and collapse.
                View.INVISIBLE
            }
        }
        //保温开关
        vehicleStatus.keepWarmOn.observe(this) { b: Boolean? -> binding.clPlugIn.visibility = if (b!!) View.VISIBLE else View.GONE }
        //预约开关
        vehicleStatus.chargingSwitchOn.observe(this) { b: Boolean? -> binding.clTvReserve.visibility = if (b!!) View.VISIBLE else View.GONE }
        //充电上限
        vehicleStatus.maxChargeOn.observe(this) { b: Boolean? -> binding.clMax.visibility = if (b!!) View.VISIBLE else View.GONE }
        //车辆图片
        vehicleStatus.chargeImg.observe(this) { picUrl: String? ->
            val placeHolderRes = R.mipmap.charge_car_default
            // Each image emission also clears pendingFlag and refreshes the title, so the name is
            // shown together with the picture.
            viewModel.pendingFlag.setValue(false)
            binding.vehicleName.text = "我的 " + viewModel.dataManager2.carName
            CommonUtil.loadImageWithPlaceholder(this, picUrl, placeHolderRes, binding.ivVehicleBg)
        }
        viewModel.stateOfCharge.observe(this) { stateOfCharge: Int? ->
            val total = resources.getDimension(R.dimen.dp_278).toInt()
            // Width scales linearly with the percentage and uses integer division. If dp_278
            // resolves to 556 px, 45 gives 556 * 45 / 100 = 250 px; 0, -1 or anything above 100
            // gives 0.
            if (stateOfCharge!! in 1..100) {
                binding.chargeProgress.layoutParams.width = total * stateOfCharge / 100
            } else {
                binding.chargeProgress.layoutParams.width = 0
            }
            // Changing layoutParams.width in place doesn't re-measure the view by itself, so a
            // layout pass is requested.
            binding.chargeProgress.requestLayout()
        }
        viewModel.observeVehicleInfo(this)
    }

    companion object {
        val className: String = VehicleChargeActivity::class.java.simpleName
    }

}
