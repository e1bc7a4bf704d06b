/*
 * Runs a vehicle air-conditioning control screen. Dagger injection in initParams comes first;
 * initData then subscribes to vehicle-state LiveData, which toggles views, picks artwork per model
 * and drives a fan animation. Button actions go to viewModel.sendControlCommand with numeric
 * codes. Password-gated actions open a password page and send their command in onActivityResult,
 * only when that page returns "ControlPwdResult" as true. The fan animation must be assigned by
 * updateBackgroundForModel before updateAnimationState can start it.
 */
package com.belsaren.tab.carlibrary.activity.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import com.belsaren.tab.carlibrary.BR
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.ActivityToursAirBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.fragment.VehicleFragment
import com.belsaren.tab.carlibrary.model.AcControlViewModel

/**
 * 空调控制页
 */
class AcControlActivity : BaseActivity<ActivityToursAirBinding, AcControlViewModel>() {

    companion object {
        /**
         * The request codes share the base 1 shl 12 = 4096, and the others OR in low bits to give
         * 4097, 4098 and 4099. The codes must stay distinct, because onActivityResult routes on
         * the exact value.
         */
        const val REQUEST_CODE_RESERVE_LIST = 1 shl 12

        const val REQUEST_CODE_PWD_10 = 1 shl 12 or 1

        const val REQUEST_CODE_PWD_11 = 1 shl 12 or 2

        const val REQUEST_CODE_DISINFECT = 1 shl 12 or 3
    }


    /**
     * Built lazily on the first show with viewModel.windLevel as it was at that moment. Later
     * calls reuse the same instance rather than reading windLevel again.
     */
    private var durationDialog: AcDurationDialogFragment? = null

    private fun showDurationDialog() {
        if (durationDialog == null) {
            durationDialog = AcDurationDialogFragment(viewModel.windLevel)
        }
        durationDialog!!.show(supportFragmentManager, "duration")
    }

    override fun initParams() {
        // Joins this activity's view-model factory module with the application-wide component,
        // then injects into this activity.
        DaggerCarComponent
            .builder()
            .module(CarViewModelFactory(this))
            .baseComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectAcControlActivity(this)
    }

    override fun initViews() {
        // Exposes this activity to the layout as the binding variable "activity", so layout
        // expressions can call its public methods.
        viewDataBinding!!.setVariable(BR.activity, this)
    }

    override fun getLayoutId(): Int = R.layout.activity_tours_air

    /**
     * Each branch needs both a matching code and RESULT_OK, and reads "ControlPwdResult" with a
     * default of false. Cancelled results and unknown codes send nothing. The data!! calls throw
     * if an OK result arrives without an Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var result = false
        when {
            requestCode == REQUEST_CODE_RESERVE_LIST && resultCode == Activity.RESULT_OK -> {
                result = data!!.getBooleanExtra("ControlPwdResult", false)
                if (result) {
                    startActivity(Intent(this, ReserveListActivity::class.java))
                }
            }
            requestCode == REQUEST_CODE_DISINFECT && resultCode == Activity.RESULT_OK -> {
                result = data!!.getBooleanExtra("ControlPwdResult", false)
                if (result) {
                    viewModel.sendControlCommand(12)
                }
            }
            requestCode == REQUEST_CODE_PWD_10 && resultCode == Activity.RESULT_OK -> {
                result = data!!.getBooleanExtra("ControlPwdResult", false)
                if (result) {
                    viewModel.sendControlCommand(10)
                }
            }
            requestCode == REQUEST_CODE_PWD_11 && resultCode == Activity.RESULT_OK -> {
                result = data!!.getBooleanExtra("ControlPwdResult", false)
                if (result) {
                    viewModel.sendControlCommand(11)
                }
            }
        }
    }

    /**
     * Stays null until authText first emits and updateBackgroundForModel assigns it. Until then,
     * the start and stop calls in updateAnimationState do nothing.
     */
    private var animation: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Refetches the task list on every resume, including the return from ReserveListActivity.
        viewModel.fetchTaskList()
    }

    override fun getBindingVariableId(): Int = BR.viewModel

    fun requestAcOpen() {
        // Sends command 10 directly. The password path in onActivityResult sends the same code
        // after verification.
        viewModel.sendControlCommand(10)
    }

    fun requestDisinfectionMode() {
        // Sends 18, which differs from the 12 that verifyPwdThenDisinfect and the disinfect result
        // branch send.
        viewModel.sendControlCommand(18)
    }

    fun requestAcClose() {
        viewModel.sendControlCommand(11)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val activity = this@AcControlActivity
        // Every observer is scoped to this activity's lifecycle, so updates stop once it is
        // destroyed.
        val vsvm = viewModel.dataManager2.vehicleState
        vsvm.airTempOn.observe(activity) {
            updateSetTempVisibility(activity, it)
        }
        vsvm.carTempOn.observe(activity) {
            syncTempSwitch(activity, it)
        }
        vsvm.airConTaskOn.observe(activity) {
            updateReserveTagsVisibility(activity, it)
        }
        vsvm.autoDisinfectOn.observe(activity) {
            updateDisinfectionVisibility(activity, it)
        }
        vsvm.onAirOn.observe(activity) {
            updateAcOpenVisibility(activity, it)
        }
        vsvm.offAirOn.observe(activity) {
            updateAcCloseVisibility(activity, it)
        }
        vsvm.defrostOn.observe(activity) {
            updateFrontDefrostVisibility(activity, it)
        }
        vsvm.authText.observe(activity) {
            updateBackgroundForModel(activity, it)
        }

        val dm = viewModel.dataManager2
        // Loads the stored vehicle record for the current user id (as a string) and VIN.
        // handleAcMode ignores null emissions.
        dm.observeUserVehicleInfo(dm.userId.toString(), dm.vin).observe(activity) {
            handleAcMode(activity, it)
        }
        viewModel.powerOn.observe(activity) {
            updateAnimationState(activity, it)
        }
        // Called after the observers are registered, so any state it posts is delivered to them.
        viewModel.refreshControlState()
        // windIcon lowers the set temperature and modeIcon raises it, as onOpenClick and
        // onCloseClick show.
        viewDataBinding!!.windIcon.setOnClickListener { v ->
            onOpenClick(activity, v)
        }
        viewDataBinding!!.modeIcon.setOnClickListener { v -> onCloseClick(activity, v) }

    }

    /**
     * 打开预约列表
     */
    fun openReserveList() {
        startActivity(Intent(this, ReserveListActivity::class.java))
    }

    /**
     * 返回上一页 onBackPressed()
     */
    fun goBack() {
        onBackPressed()
    }

    /**
     * 开始消毒
     */
    fun verifyPwdThenDisinfect() {
        // When busy, the user must confirm a password first. The postcard is resolved with
        // LogisticsCenter.completion to get a concrete destination class and extras. They are
        // copied into a plain Intent so startActivityForResult can be used. The command is then
        // sent from onActivityResult under REQUEST_CODE_DISINFECT. When not busy, command 12 is
        // sent immediately.
        if (viewModel.isBusy()) {
            val pageTitle = getString(R.string.main_ac_disinfection)
            val postcard =
                ARouter.getInstance().build("/base/control_pwd_activity").withString("ControlTitleStr", pageTitle)
            LogisticsCenter.completion(postcard)
            val intent = Intent(this, postcard.destination)
            intent.putExtras(postcard.extras)
            startActivityForResult(intent, REQUEST_CODE_DISINFECT)
        } else {
            viewModel.sendControlCommand(12)
        }
    }

    /**
     * 设置空调工作时长
     */
    fun showDuration() {
        showDurationDialog()
    }

    /**
     * The fixed page name "空调" is returned whatever the context.
     */
    override fun getPageName(context: Context): String? = "空调"

    private fun updateDisinfectionVisibility(activity: AcControlActivity, visible: Boolean) {
        activity.findViewById<View>(R.id.tv_disinfection).visibility = if (!visible) View.GONE else View.VISIBLE
    }

    private fun updateAcOpenVisibility(activity: AcControlActivity, visible: Boolean) {
        activity.findViewById<View>(R.id.tv_ac_open).visibility = if (!visible) View.GONE else View.VISIBLE
    }

    private fun updateAcCloseVisibility(activity: AcControlActivity, visible: Boolean) {
        activity.findViewById<View>(R.id.tv_ac_close).visibility = if (!visible) View.GONE else View.VISIBLE
    }

    private fun updateFrontDefrostVisibility(activity: AcControlActivity, visible: Boolean) {
        activity.findViewById<View>(R.id.tv_ac_front_defrost).visibility = if (!visible) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Picks the bottom background and the fan frame set from the model string. For example, "EV3"
     * and "E300" both use the e300 background with control_air_gif, "E180" reuses the d180 art,
     * and null or unknown models get the defaults.
     */
    private fun updateBackgroundForModel(activity: AcControlActivity, model: String?) {
        val bg: Int
        val gif: Int
        when (model) {
            "S01" -> {
                bg = R.mipmap.bg_virtualtours_airbottom_s01
                gif = R.drawable.control_air_gif
            }
            "D180" -> {
                bg = R.mipmap.bg_virtualtours_airbottom_d180
                gif = R.drawable.control_air_d180_gif
            }
            "EV3", "E300" -> {
                bg = R.mipmap.bg_virtualtours_airbottom_e300
                gif = R.drawable.control_air_gif
            }
            "E300G" -> {
                bg = R.mipmap.bg_virtualtours_airbottom_e300g
                gif = R.drawable.control_air_d180_gif
            }
            "E180" -> {
                bg = R.mipmap.bg_virtualtours_airbottom_d180
                gif = R.drawable.control_air_d180_gif
            }
            "E300P" -> {
                bg = R.mipmap.bg_virtualtours_airbottom_e300p
                gif = R.drawable.control_air_d180_gif
            }
            "E300N" -> {
                bg = R.mipmap.bg_virtualtours_airbottom_e300n
                gif = R.drawable.control_air_d180_gif
            }
            else -> {
                bg = R.mipmap.bg_virtualtours_airbottom
                gif = R.drawable.control_air_gif
            }
        }
        Log.i(VehicleFragment.argumentKey, "appVehicleProperty ${model}")
        // Setting a new background gives fanIcon a new drawable. The cast requires every chosen
        // gif resource to be an animation drawable. The replacement animation is not started here,
        // so it stays still until powerOn emits again.
        activity.viewDataBinding!!.leftIcon.setImageResource(bg)
        activity.viewDataBinding!!.fanIcon.setBackgroundResource(gif)
        activity.animation = activity.viewDataBinding!!.fanIcon.background as AnimationDrawable
    }

    private inline fun onCloseClick(activity: AcControlActivity, v: View) {
        activity.viewModel.increaseTemperature()

    }

    private inline fun onOpenClick(activity: AcControlActivity, v: View) {
        activity.viewModel.decreaseTemperature()
    }

    private fun updateSetTempVisibility(activity: AcControlActivity, visible: Boolean) {
        val v = if (!visible) View.GONE else View.VISIBLE
        activity.findViewById<View>(R.id.cl_set_temp).visibility = v
    }

    private fun syncTempSwitch(activity: AcControlActivity, visible: Boolean?) {
        // The nullable value is forwarded unchanged, so a null carTempOn becomes a null readyFlag.
        activity.viewModel.readyFlag.value = visible
    }

    private fun updateReserveTagsVisibility(activity: AcControlActivity, visible: Boolean) {
        // Both reserve views always share the same visibility, though they are computed in two
        // ways.
        val v = if (!visible) View.GONE else View.VISIBLE
        activity.findViewById<View>(R.id.tv_reserve_tag).visibility = v
        activity.findViewById<View>(R.id.tv_reserve_status).visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun handleAcMode(activity: AcControlActivity, info: UserVehicleInfoEntity?) {
        info?.apply {
            // The vehicle record is handed to the view model only when it is non-null.
            activity.viewModel.applyVehicleInfo(info)
        }
    }


    /**
     * Visibility and animation state are switched together. Hiding also stops the animation, so it
     * does not keep running while invisible.
     */
    private fun updateAnimationState(activity: AcControlActivity, on: Boolean) {
        if (on) {
            activity.viewDataBinding!!.fanIcon.visibility = View.VISIBLE
            activity.animation?.start()
        } else {
            activity.viewDataBinding!!.fanIcon.visibility = View.GONE
            activity.animation?.stop()
        }
    }
}
