/*
 * Shows the settings of a Bluetooth key for one vehicle, identified by the required "vin" extra.
 * initData copies the intent extras into the view model and observes keyDeleted and
 * unlockSwitchState. It picks nettyMode and the extra switch from the series, then refreshes
 * status and checks shared keys. ClickHandler, bound in initViews, turns layout clicks into view
 * model actions or into launches of calibration and repair screens. initParams injects the view
 * model, and initData relies on it with viewModel!!.
 */
package com.galrato.module.mine.ui.ble

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.module.mine.DataBindingIds
import com.galrato.module.mine.R
import com.galrato.module.mine.databinding.ActivityBleSetBinding
import com.galrato.module.mine.di.MineActivityComponent
import com.galrato.module.mine.di.MineViewModelModule
import com.galrato.module.mine.viewmodel.BleSetViewModel

class BleSetActivity : BaseActivity<ActivityBleSetBinding, BleSetViewModel>() {

    /**
     * Set as the layout's event listener in initViews.
     */
    var clickHandler = ClickHandler()

    override fun initParams() {
        MineActivityComponent.builder().activityModule(MineViewModelModule(this))
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .build().injectBleSetActivity(this)
    }

    override fun initViews() {

        viewDataBinding!!.setEventListener(clickHandler)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ble_set
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getBindingVariableId(): Int {
        return DataBindingIds.viewModelVariableId
    }

    override fun initData(savedInstanceState: Bundle?) {

        val model = this.viewModel!!
        // Only an initial value: the series branch below always overwrites it.
        model.extraSwitchState.value = true
        val vin = intent.getStringExtra("vin")
        // Defaults to true, so the clLockRemind row stays visible unless the caller passes false.
        val jiebi = intent.getBooleanExtra("jiebi", true)
        val layEnergy = viewDataBinding!!.clLockRemind
        layEnergy.visibility = if(!jiebi) View.GONE else View.VISIBLE
        // A missing or empty vin throws here, after the row visibility is already set.
        if(TextUtils.isEmpty(vin)) {
            throw IllegalArgumentException("BleSetActivity not find vin.")
        }

        model.vin.value = vin
        model.messageText.value = (intent.getStringExtra("series"))
        // Only a true value finishes the screen, returning RESULT_OK so the caller can react to
        // the deletion.
        model.keyDeleted.observe(this) { aBoolean ->
            if (aBoolean) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        model.unlockSwitchState.observe(this) { unlockAutoSave ->
            val dataManager = viewModel!!.dataManager
            // unlockAutoSave!! throws if a null value is posted.
            dataManager.setSoundEnabled(unlockAutoSave!!)
        }

        // Series without the extra switch
        when(model.messageText.value) {
            "EV3", "E300", "E300N", "E300P" -> {
                model.nettyMode = false
                model.extraSwitchState.value = false
            }
            else -> {
                model.nettyMode = true
                model.extraSwitchState.value = true
            }

        }

        // Called last, after vin, series, nettyMode and the extra switch state are set.
        model.refreshStatus()
        model.checkSharedKeys()
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun getPageName(context: Context): String? {
        return "蓝牙钥匙设置"
    }

    inner class ClickHandler {

        fun onRemindToggle() {
            val model = viewModel!!
            // Sends the negation of the switch's checked state as read at click time.
            val toggled = !viewDataBinding!!.switchLeave.isChecked
            model.applyProfileStateBle(toggled)
        }

        fun onBackClick() {
            finish()
        }

        fun onCalibrateClick() {
            val intent = Intent(this@BleSetActivity, BleCalibrationActivity::class.java)
            val model = viewModel!!
            intent.putExtra("vin", model.vin.value)
            this@BleSetActivity.startActivity(intent)
        }

        fun onSwitchToggle() {
            val model = viewModel!!
            val toggled = !viewDataBinding!!.switchUnlock.isChecked
            model.applyProfileSetting(toggled)
        }

        fun onAddKeyClick() {
            // With no network, an error is shown and nothing else happens; with shared keys, the
            // view model error is set instead of deleting.
            if (!NetworkUtils.isConnected()) {
                showErrorRes(com.galrato.basemodule.R.string.base_net_error)
                return
            }

            val model = viewModel!!
            if (model.hasSharedKeys) {
                model.setErrorMsg("你存在分享的钥匙，请先删除分享钥匙！")
            } else {
                model.deleteKey()
            }
        }

        fun onRepairClick() {
            startActivity(Intent(this@BleSetActivity, BleRepairActivity::class.java))
        }
    }
}
