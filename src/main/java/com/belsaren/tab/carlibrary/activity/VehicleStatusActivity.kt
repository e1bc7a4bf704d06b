/*
 * Shows a vehicle status screen by injecting its dependencies, filling a table of door icons,
 * starting looping door animations, and then feeding LiveData values from the view model and its
 * data manager into the binding's views. Door images come from a key built from a door prefix, the
 * observed Boolean as text, and a vehicle level read once in initData, so setupIcons must fill the
 * table before the door observers run. Several observers write battery and charge flags back into
 * the view model instead of views, so the result depends on the order those sources emit in.
 */
package com.belsaren.tab.carlibrary.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.report.VehicleStatusViewModel2
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity
import com.galrato.basemodule.utils.CommonUtil
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.ActivityVehicleStatusBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.VehicleStatusViewModel

/**
 * BaseActivity supplies viewModel and viewDataBinding, and every handler below dereferences both
 * with !!, so both must be set before initData and any observer runs.
 */
class VehicleStatusActivity : BaseActivity<ActivityVehicleStatusBinding, VehicleStatusViewModel>() {
    /**
     * Starts false and is set true only in updateCarStopIcon, when the auth text is E300N or
     * E300P. Nothing in this class sets it back, so once true it stays true for the activity's
     * life. It is public, and initViews exposes the activity to the layout as a binding variable.
     */
    var specialModel: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * Maps keys of the form door prefix + "true" or "false" + level to mipmap ids, for example
     * "rrfalse4" to the right-rear closed icon for level 4. Only levels 1 to 10 have entries. The
     * table is empty until setupIcons runs.
     */
    private val iconResources: MutableMap<String, Int> = LinkedHashMap()

    /**
     * Builds the Dagger car component from a view model factory bound to this activity and the
     * application's shared component, then injects into this activity.
     */
    override fun initParams() {
        DaggerCarComponent.builder()
            .carViewModelFactory(CarViewModelFactory(this))
            .appComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectVehicleStatusActivity(this)
    }

    /**
     * Exposes this activity to the layout as the binding variable activity, alongside the view
     * model bound through getBindingVariableId.
     */
    override fun initViews() {
        viewDataBinding!!.setVariable(BR.activity, this)
    }

    override fun getLayoutId(): Int = R.layout.activity_vehicle_status

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getBindingVariableId(): Int = BR.viewModel

    /**
     * Runs setup in a fixed order: refresh, fill the icon table, start the animations, then
     * register observers. The level is read once here and captured by the door observers, so a
     * later level change is not seen by them. All observers are tied to this activity's lifecycle.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 刷新车辆信息
        viewModel!!.refreshVehicleInfo()

        // 获取图标资源
        setupIcons()

        // 开始车门动画
        startDoorAnimations()

        // 获取车辆图片等级
        val level: Int = viewModel!!.getDataManager2().getVehicleLevel()

        // 设置观察者
        viewModel!!.isHeadlightOn.observe(this) { value -> updateLeftFrontDoor(level, value) }
        // Each door observer ties one view model flag to one door: headlight to left front,
        // handbrake to right front, low beam to left rear, seatbelt to right rear and warning to
        // tail door. The handlers ignore the delivered value and re-read the same LiveData.
        viewModel!!.isHandbrakeOn.observe(this) { value -> updateRightFrontDoor(level, value) }
        viewModel!!.isLowBeamOn.observe(this) { value -> updateLeftRearDoor(level, value) }
        viewModel!!.isSeatbeltUnfastened.observe(this) { value -> updateRearRightDoor(level, value) }
        viewModel!!.isWarningActive.observe(this) { value -> updateTailDoor(level, value) }
        // updateWheelState treats true as normal, so true shows the normal wheel icon and false
        // shows the error icon.
        viewModel!!.isTpmsNormal.observe(this) { value -> updateWheelState(value) }

        // 车辆状态观察
        val vehicleState: VehicleStatusViewModel2 = viewModel!!.getDataManager2().getVehicleState()
        // The tailgate, door and window observers only switch a label between VISIBLE and GONE, so
        // a false value removes the label from the layout rather than just hiding it.
        vehicleState.getTailgateOpen().observe(this, { open -> updateTailDoorVisibility(open) })
        vehicleState.getDoorOpen().observe(this, { open -> updateDoorStateVisibility(open) })
        vehicleState.getWinOpen().observe(this, { open -> updateWindowVisibility(open) })
        // The tire pressure, tire temperature and indirect observers change no view directly.
        // Instead they write battery and charge flags in the view model through
        // updateTirePressureWarn, updateLockState and updatePowerState.
        vehicleState.getTirePressureWarn().observe(this, { warn -> updateTirePressureWarn(warn) })
        vehicleState.getTireTempWarn().observe(this, { warn -> updateLockState(warn) })
        vehicleState.getIndirect().observe(this, { indirect -> updatePowerState(indirect) })

        // 车辆详单信息
        val dataManager = viewModel!!.getDataManager2()
        // The user id is turned into a string by concatenation and passed with the VIN. Each
        // emitted record goes to onVehicleInfoChanged, which drops null ones.
        dataManager.observeUserVehicleInfo("" + dataManager.getUserId(), dataManager.getVin()).observe(this) { info -> onVehicleInfoChanged(info) }

        // 车胎状态观察
        viewModel!!.isFrontTiresAbnormal.observe(this) { value -> updateFrontTiresColor(value) }
        // Each tire flag colours one text view, using the first colour for true and the second for
        // false.
        viewModel!!.isThirdTiresAbnormal.observe(this) { value -> updateThirdTiresColor(value) }
        viewModel!!.isRearTiresAbnormal.observe(this) { value -> updateRearTiresColor(value) }
        viewModel!!.isFourthTiresAbnormal.observe(this) { value -> updateFourthTiresColor(value) }

        val detailState: VehicleStatusViewModel2 = viewModel!!.getDataManager2().getVehicleState()
        // Each new detail image URL is loaded into the stopped-car image, and the auth text is
        // also checked again for the special model flag.
        detailState.getDetailImg().observe(this, { url -> updateCarStopIcon(detailState, url) })
    }

    /**
     * Reads the auth text at the moment the URL changes. If the auth text arrives after the URL,
     * specialModel is not updated until the next URL emission.
     */
    private fun updateCarStopIcon(vehicleState: VehicleStatusViewModel2, url: String?) {
        // Passed to CommonUtil.loadImage as the default icon for the image view.
        val iconDefault: Int = R.mipmap.icon_car_default
        // Compares the current auth text with two exact strings. A null value or any other text
        // leaves specialModel unchanged.
        if (vehicleState.getAuthText().value == "E300N" || vehicleState.getAuthText().value == "E300P") {
            specialModel.setValue(true)
        }

        CommonUtil.loadImage(this, url, iconDefault, viewDataBinding!!.ivCarStop)
    }

    /**
     * The window, door and tail door visibility helpers share one rule: true shows the label, and
     * false removes it with GONE.
     */
    private fun updateWindowVisibility(isWindowOpen: Boolean) {
        if (isWindowOpen) {
            viewDataBinding!!.windowState.visibility = View.VISIBLE
        } else {
            viewDataBinding!!.windowState.visibility = View.GONE
        }
    }

    private fun updateDoorStateVisibility(isDoorOpen: Boolean) {
        if (isDoorOpen) {
            viewDataBinding!!.doorState.visibility = View.VISIBLE
        } else {
            viewDataBinding!!.doorState.visibility = View.GONE
        }
    }

    private fun updateTailDoorVisibility(isTailOpen: Boolean) {
        if (isTailOpen) {
            viewDataBinding!!.tvTaildoor.visibility = View.VISIBLE
        } else {
            viewDataBinding!!.tvTaildoor.visibility = View.GONE
        }
    }

    /**
     * Null records are ignored, so the view model keeps the state from the last non-null record.
     */
    private fun onVehicleInfoChanged(newInfo: UserVehicleInfoEntity?) {
        if (newInfo != null) {
            viewModel!!.updateVehicleStatus(newInfo)
        }
    }

    /**
     * Fills the icon table for five doors at ten levels each, then sets the first door images from
     * the current flag values. A flag that is still null makes a key such as "lfnull7", which is
     * missing, so that level's closed icon is used. If the level is outside 1 to 10 the fallback
     * is also missing, !! throws, and the later doors stay unset.
     */
    fun setupIcons() {
        try {
            // Setup left-front door icons
            iconResources["lftrue1"] = R.mipmap.main_icon_vehicle_lf_open_d180
            // Levels 2 and 3 both use the e300 art, and level 6 repeats the level 1 d180 art. The
            // same pattern holds for every door below.
            iconResources["lftrue2"] = R.mipmap.main_icon_vehicle_lf_open_e300
            iconResources["lftrue3"] = R.mipmap.main_icon_vehicle_lf_open_e300
            iconResources["lftrue4"] = R.mipmap.main_icon_vehicle_lf_open_e400
            iconResources["lftrue5"] = R.mipmap.main_icon_vehicle_lf_open_gse
            iconResources["lftrue6"] = R.mipmap.main_icon_vehicle_lf_open_d180
            iconResources["lftrue7"] = R.mipmap.main_icon_vehicle_lf_open_e300n
            iconResources["lftrue8"] = R.mipmap.main_icon_vehicle_lf_open_e300p
            iconResources["lftrue9"] = R.mipmap.main_icon_vehicle_lf_open_s01
            iconResources["lftrue10"] = R.mipmap.main_icon_vehicle_lf_open_e300g

            // Closed variants use the same level numbering, so the "false" key for a level always
            // exists as the fallback for levels 1 to 10.
            iconResources["lffalse1"] = R.mipmap.main_icon_vehicle_lf_close_d180
            iconResources["lffalse2"] = R.mipmap.main_icon_vehicle_lf_close_e300
            iconResources["lffalse3"] = R.mipmap.main_icon_vehicle_lf_close_e300
            iconResources["lffalse4"] = R.mipmap.main_icon_vehicle_lf_close_e400
            iconResources["lffalse5"] = R.mipmap.main_icon_vehicle_lf_close_gse
            iconResources["lffalse6"] = R.mipmap.main_icon_vehicle_lf_close_d180
            iconResources["lffalse7"] = R.mipmap.main_icon_vehicle_lf_close_e300n
            iconResources["lffalse8"] = R.mipmap.main_icon_vehicle_lf_close_e300p
            iconResources["lffalse9"] = R.mipmap.main_icon_vehicle_lf_close_s01
            iconResources["lffalse10"] = R.mipmap.main_icon_vehicle_lf_close_e300g

            // Setup right-front door icons
            iconResources["rftrue1"] = R.mipmap.main_icon_vehicle_rf_open_d180
            iconResources["rftrue2"] = R.mipmap.main_icon_vehicle_rf_open_e300
            iconResources["rftrue3"] = R.mipmap.main_icon_vehicle_rf_open_e300
            iconResources["rftrue4"] = R.mipmap.main_icon_vehicle_rf_open_e400
            iconResources["rftrue5"] = R.mipmap.main_icon_vehicle_rf_open_gse
            iconResources["rftrue6"] = R.mipmap.main_icon_vehicle_rf_open_d180
            iconResources["rftrue7"] = R.mipmap.main_icon_vehicle_rf_open_e300n
            iconResources["rftrue8"] = R.mipmap.main_icon_vehicle_rf_open_e300p
            iconResources["rftrue9"] = R.mipmap.main_icon_vehicle_rf_open_s01
            iconResources["rftrue10"] = R.mipmap.main_icon_vehicle_rf_open_e300g

            iconResources["rffalse1"] = R.mipmap.main_icon_vehicle_rf_close_d180
            iconResources["rffalse2"] = R.mipmap.main_icon_vehicle_rf_close_e300
            iconResources["rffalse3"] = R.mipmap.main_icon_vehicle_rf_close_e300
            iconResources["rffalse4"] = R.mipmap.main_icon_vehicle_rf_close_e400
            iconResources["rffalse5"] = R.mipmap.main_icon_vehicle_rf_close_gse
            iconResources["rffalse6"] = R.mipmap.main_icon_vehicle_rf_close_d180
            iconResources["rffalse7"] = R.mipmap.main_icon_vehicle_rf_close_e300n
            iconResources["rffalse8"] = R.mipmap.main_icon_vehicle_rf_close_e300p
            iconResources["rffalse9"] = R.mipmap.main_icon_vehicle_rf_close_s01
            iconResources["rffalse10"] = R.mipmap.main_icon_vehicle_rf_close_e300g

            // Setup left-rear door icons
            iconResources["lrtrue1"] = R.mipmap.main_icon_vehicle_lr_open_d180
            iconResources["lrtrue2"] = R.mipmap.main_icon_vehicle_lr_open_e300
            iconResources["lrtrue3"] = R.mipmap.main_icon_vehicle_lr_open_e300
            iconResources["lrtrue4"] = R.mipmap.main_icon_vehicle_lr_open_e400
            iconResources["lrtrue5"] = R.mipmap.main_icon_vehicle_lr_open_gse
            iconResources["lrtrue6"] = R.mipmap.main_icon_vehicle_lr_open_d180
            iconResources["lrtrue7"] = R.mipmap.main_icon_vehicle_lr_open_e300n
            iconResources["lrtrue8"] = R.mipmap.main_icon_vehicle_lr_open_e300p
            iconResources["lrtrue9"] = R.mipmap.main_icon_vehicle_lr_open_s01
            iconResources["lrtrue10"] = R.mipmap.main_icon_vehicle_lr_open_e300g

            iconResources["lrfalse1"] = R.mipmap.main_icon_vehicle_lr_close_d180
            iconResources["lrfalse2"] = R.mipmap.main_icon_vehicle_lr_close_e300
            iconResources["lrfalse3"] = R.mipmap.main_icon_vehicle_lr_close_e300
            iconResources["lrfalse4"] = R.mipmap.main_icon_vehicle_lr_close_e400
            iconResources["lrfalse5"] = R.mipmap.main_icon_vehicle_lr_close_gse
            iconResources["lrfalse6"] = R.mipmap.main_icon_vehicle_lr_close_d180
            iconResources["lrfalse7"] = R.mipmap.main_icon_vehicle_lr_close_e300n
            iconResources["lrfalse8"] = R.mipmap.main_icon_vehicle_lr_close_e300p
            iconResources["lrfalse9"] = R.mipmap.main_icon_vehicle_lr_close_s01
            iconResources["lrfalse10"] = R.mipmap.main_icon_vehicle_lr_close_e300g

            // Setup right-rear door icons
            iconResources["rrtrue1"] = R.mipmap.main_icon_vehicle_rr_open_d180
            iconResources["rrtrue2"] = R.mipmap.main_icon_vehicle_rr_open_e300
            iconResources["rrtrue3"] = R.mipmap.main_icon_vehicle_rr_open_e300
            iconResources["rrtrue4"] = R.mipmap.main_icon_vehicle_rr_open_e400
            iconResources["rrtrue5"] = R.mipmap.main_icon_vehicle_rr_open_gse
            iconResources["rrtrue6"] = R.mipmap.main_icon_vehicle_rr_open_d180
            iconResources["rrtrue7"] = R.mipmap.main_icon_vehicle_rr_open_e300n
            iconResources["rrtrue8"] = R.mipmap.main_icon_vehicle_rr_open_e300p
            iconResources["rrtrue9"] = R.mipmap.main_icon_vehicle_rr_open_s01
            iconResources["rrtrue10"] = R.mipmap.main_icon_vehicle_rr_open_e300g

            iconResources["rrfalse1"] = R.mipmap.main_icon_vehicle_rr_close_d180
            iconResources["rrfalse2"] = R.mipmap.main_icon_vehicle_rr_close_e300
            iconResources["rrfalse3"] = R.mipmap.main_icon_vehicle_rr_close_e300
            iconResources["rrfalse4"] = R.mipmap.main_icon_vehicle_rr_close_e400
            iconResources["rrfalse5"] = R.mipmap.main_icon_vehicle_rr_close_gse
            iconResources["rrfalse6"] = R.mipmap.main_icon_vehicle_rr_close_d180
            iconResources["rrfalse7"] = R.mipmap.main_icon_vehicle_rr_close_e300n
            iconResources["rrfalse8"] = R.mipmap.main_icon_vehicle_rr_close_e300p
            iconResources["rrfalse9"] = R.mipmap.main_icon_vehicle_rr_close_s01
            iconResources["rrfalse10"] = R.mipmap.main_icon_vehicle_rr_close_e300g

            // Setup tail door icons
            iconResources["taildoortrue1"] = R.mipmap.main_icon_vehicle_taildoor_open_d180
            iconResources["taildoortrue2"] = R.mipmap.main_icon_vehicle_taildoor_open_e300
            iconResources["taildoortrue3"] = R.mipmap.main_icon_vehicle_taildoor_open_e300
            iconResources["taildoortrue4"] = R.mipmap.main_icon_vehicle_taildoor_open_e400
            iconResources["taildoortrue5"] = R.mipmap.main_icon_vehicle_taildoor_open_gse
            iconResources["taildoortrue6"] = R.mipmap.main_icon_vehicle_taildoor_open_d180
            iconResources["taildoortrue7"] = R.mipmap.main_icon_vehicle_taildoor_open_e300n
            iconResources["taildoortrue8"] = R.mipmap.main_icon_vehicle_taildoor_open_e300p
            iconResources["taildoortrue9"] = R.mipmap.main_icon_vehicle_taildoor_open_s01
            iconResources["taildoortrue10"] = R.mipmap.main_icon_vehicle_taildoor_open_e300g

            iconResources["taildoorfalse1"] = R.mipmap.main_icon_vehicle_taildoor_close_d180
            iconResources["taildoorfalse2"] = R.mipmap.main_icon_vehicle_taildoor_close_e300
            iconResources["taildoorfalse3"] = R.mipmap.main_icon_vehicle_taildoor_close_e300
            iconResources["taildoorfalse4"] = R.mipmap.main_icon_vehicle_taildoor_close_e400
            iconResources["taildoorfalse5"] = R.mipmap.main_icon_vehicle_taildoor_close_gse
            iconResources["taildoorfalse6"] = R.mipmap.main_icon_vehicle_taildoor_close_d180
            iconResources["taildoorfalse7"] = R.mipmap.main_icon_vehicle_taildoor_close_e300n
            iconResources["taildoorfalse8"] = R.mipmap.main_icon_vehicle_taildoor_close_e300p
            iconResources["taildoorfalse9"] = R.mipmap.main_icon_vehicle_taildoor_close_s01
            iconResources["taildoorfalse10"] = R.mipmap.main_icon_vehicle_taildoor_close_e300g

            // Initialize UI
            val level: Int = viewModel!!.getDataManager2().getVehicleLevel()
            // Worked example: with level 7, isHeadlightOn true gives key "lftrue7", the open e300n
            // icon, and false gives "lffalse7", the closed e300n icon.
            viewDataBinding!!.ivLfDoor.setImageResource(
                iconResources["lf" + viewModel!!.isHeadlightOn.value.toString() + level] ?: iconResources["lffalse$level"]!!)
            viewDataBinding!!.ivRfDoor.setImageResource(
                iconResources["rf" + viewModel!!.isHandbrakeOn.value.toString() + level] ?: iconResources["rffalse$level"]!!)
            viewDataBinding!!.ivLrDoor.setImageResource(
                iconResources["lr" + viewModel!!.isLowBeamOn.value.toString() + level] ?: iconResources["lrfalse$level"]!!)
            viewDataBinding!!.ivRrDoor.setImageResource(
                iconResources["rr" + viewModel!!.isSeatbeltUnfastened.value.toString() + level] ?: iconResources["rrfalse$level"]!!)
            viewDataBinding!!.ivTaildoor.setImageResource(
                iconResources["taildoor" + viewModel!!.isWarningActive.value.toString() + level] ?: iconResources["taildoorfalse$level"]!!)
        } catch (e: Exception) {
            // Exceptions are only printed. Doors set before the failure keep their new images, and
            // the rest keep what the layout gave them.
            e.printStackTrace()
        }
    }

    /**
     * Silences the lint check for Resources.getDrawable without a theme, which every frame below
     * uses.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun startDoorAnimations() {
        // Left front door animation
        val lfAnimation = AnimationDrawable()
        // Builds a three-frame loop from the frontdoor, frontdoor2 and frontdoor3 images at 100 ms
        // each, so one cycle lasts 300 ms. The else branch only makes when exhaustive, since i
        // never leaves 1..3.
        for (i in 1..3) {
            val drawable: Drawable = when (i) {
                1 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_lf_close_frontdoor)
                2 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_lf_close_frontdoor2)
                3 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_lf_close_frontdoor3)
                else -> getResources().getDrawable(R.mipmap.main_icon_vehicle_lf_close_frontdoor)
            }
            lfAnimation.addFrame(drawable, 100)
        }
        // Not one-shot, so the frames repeat until the drawable is stopped or replaced.
        lfAnimation.isOneShot = false
        viewDataBinding!!.ivLfDoorAnim.setImageDrawable(lfAnimation)
        // Started right after it is attached. The same steps repeat for the left rear, right front
        // and right rear doors, and no animation is built for the tail door.
        lfAnimation.start()

        // Left rear door animation
        val lrAnimation = AnimationDrawable()
        for (i in 1..3) {
            val drawable: Drawable = when (i) {
                1 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_lr_close_frontdoor)
                2 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_lr_close_frontdoor2)
                3 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_lr_close_frontdoor3)
                else -> getResources().getDrawable(R.mipmap.main_icon_vehicle_lr_close_frontdoor)
            }
            lrAnimation.addFrame(drawable, 100)
        }
        lrAnimation.isOneShot = false
        viewDataBinding!!.ivLrDoorAnim.setImageDrawable(lrAnimation)
        lrAnimation.start()

        // Right front door animation
        val rfAnimation = AnimationDrawable()
        for (i in 1..3) {
            val drawable: Drawable = when (i) {
                1 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_rf_close_frontdoor)
                2 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_rf_close_frontdoor2)
                3 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_rf_close_frontdoor3)
                else -> getResources().getDrawable(R.mipmap.main_icon_vehicle_rf_close_frontdoor)
            }
            rfAnimation.addFrame(drawable, 100)
        }
        rfAnimation.isOneShot = false
        viewDataBinding!!.ivRfDoorAnim.setImageDrawable(rfAnimation)
        rfAnimation.start()

        // Right rear door animation
        val rrAnimation = AnimationDrawable()
        for (i in 1..3) {
            val drawable: Drawable = when (i) {
                1 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_rr_close_frontdoor)
                2 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_rr_close_frontdoor2)
                3 -> getResources().getDrawable(R.mipmap.main_icon_vehicle_rr_close_frontdoor3)
                else -> getResources().getDrawable(R.mipmap.main_icon_vehicle_rr_close_frontdoor)
            }
            rrAnimation.addFrame(drawable, 100)
        }
        rrAnimation.isOneShot = false
        viewDataBinding!!.ivRrDoorAnim.setImageDrawable(rrAnimation)
        rrAnimation.start()
    }

    /**
     * Ignores isOpen and rebuilds the key from the current isHeadlightOn value. The containsKey
     * guard means a null flag or an unknown level leaves the image unchanged, so the fallback
     * after ?: is not reached from here.
     */
    private fun updateLeftFrontDoor(level: Int, isOpen: Boolean?) {
        if (iconResources.containsKey("lf" + viewModel!!.isHeadlightOn.value.toString() + level)
        ) viewDataBinding!!.ivLfDoor.setImageResource(iconResources["lf" + viewModel!!.isHeadlightOn.value.toString() + level] ?: iconResources["lffalse$level"]!!)
    }

    /**
     * Same lookup as updateLeftFrontDoor, driven by isHandbrakeOn for the right front door.
     */
    private fun updateRightFrontDoor(level: Int, isOpen: Boolean?) {
        if (iconResources.containsKey("rf" + viewModel!!.isHandbrakeOn.value.toString() + level)
        ) viewDataBinding!!.ivRfDoor.setImageResource(iconResources["rf" + viewModel!!.isHandbrakeOn.value.toString() + level] ?: iconResources["rffalse$level"]!!)
    }

    /**
     * Same lookup, driven by isLowBeamOn for the left rear door.
     */
    private fun updateLeftRearDoor(level: Int, isOpen: Boolean?) {
        if (iconResources.containsKey("lr" + viewModel!!.isLowBeamOn.value.toString() + level)
        ) viewDataBinding!!.ivLrDoor.setImageResource(iconResources["lr" + viewModel!!.isLowBeamOn.value.toString() + level] ?: iconResources["lrfalse$level"]!!)
    }

    /**
     * Same lookup, driven by isSeatbeltUnfastened for the right rear door.
     */
    private fun updateRearRightDoor(level: Int, isOpen: Boolean?) {
        if (iconResources.containsKey("rr" + viewModel!!.isSeatbeltUnfastened.value.toString() + level)
        ) viewDataBinding!!.ivRrDoor.setImageResource(iconResources["rr" + viewModel!!.isSeatbeltUnfastened.value.toString() + level] ?: iconResources["rrfalse$level"]!!)
    }

    /**
     * Same lookup, driven by isWarningActive with the taildoor prefix.
     */
    private fun updateTailDoor(level: Int, isOpen: Boolean?) {
        if (iconResources.containsKey("taildoor" + viewModel!!.isWarningActive.value.toString() + level)
        ) viewDataBinding!!.ivTaildoor.setImageResource(
            iconResources["taildoor" + viewModel!!.isWarningActive.value.toString() + level] ?: iconResources["taildoorfalse$level"]!!)
    }

    /**
     * The icon goes above the text, and passing 0 for the other three sides clears them.
     */
    private fun updateWheelState(isTwisted: Boolean) {
        if (isTwisted) {
            viewDataBinding!!.tvWheel.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_wheel_normal, 0, 0)
        } else {
            viewDataBinding!!.tvWheel.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_wheel_error, 0, 0)
        }
    }

    /**
     * Fed by the tire temperature warning. It stores the value as isBatteryTempHigh, then
     * recomputes isBatteryAbnormal as voltage-low OR temp-high, treating a null value as false.
     */
    private fun updateLockState(isLocked: Boolean) {
        viewModel!!.isBatteryTempHigh.setValue(isLocked)
        viewModel!!.isBatteryAbnormal.setValue(viewModel!!.isBatteryVoltageLow.value == true || viewModel!!.isBatteryTempHigh.value == true
        )
    }

    /**
     * Fed by the indirect flag. When true, it forces isBatteryAbnormal to false and skips the OR;
     * when false, it recomputes the OR. In both cases isChargeAbnormal mirrors the input.
     */
    private fun updatePowerState(isPowerOn: Boolean) {
        if (isPowerOn) {
            viewModel!!.isBatteryAbnormal.setValue(false)
        } else {
            viewModel!!.isBatteryAbnormal.setValue(viewModel!!.isBatteryVoltageLow.value == true || viewModel!!.isBatteryTempHigh.value == true
            )
        }
        viewModel!!.isChargeAbnormal.setValue(isPowerOn)
    }

    /**
     * Fed by the tire pressure warning and stored as isBatteryVoltageLow. Three handlers write
     * isBatteryAbnormal, so the last one wins. For example, if indirect emits true (abnormal
     * becomes false) and a pressure warning then emits true, abnormal becomes true although
     * indirect is still true.
     */
    private fun updateTirePressureWarn(isWarn: Boolean) {
        viewModel!!.isBatteryVoltageLow.setValue(isWarn)
        viewModel!!.isBatteryAbnormal.setValue(viewModel!!.isBatteryVoltageLow.value == true || viewModel!!.isBatteryTempHigh.value == true
        )
    }

    /**
     * The colours are parsed from hex strings on every call. parseColor accepts the six-digit form
     * and the eight-digit form with alpha, and both appear here.
     */
    private fun updateFrontTiresColor(isTwisted: Boolean) {
        if (isTwisted) {
            viewDataBinding!!.tvFrontTires.setTextColor(Color.parseColor("#F84B3F"))
        } else {
            viewDataBinding!!.tvFrontTires.setTextColor(Color.parseColor("#ff5bb8c5"))
        }
    }

    private fun updateThirdTiresColor(isTwisted: Boolean) {
        if (isTwisted) {
            viewDataBinding!!.tvThirdTires.setTextColor(Color.parseColor("#F84B3F"))
        } else {
            viewDataBinding!!.tvThirdTires.setTextColor(Color.parseColor("#ff5bb8c5"))
        }
    }

    private fun updateRearTiresColor(isTwisted: Boolean) {
        if (isTwisted) {
            viewDataBinding!!.tvRearTires.setTextColor(Color.parseColor("#F84B3F"))
        } else {
            viewDataBinding!!.tvRearTires.setTextColor(Color.parseColor("#ff5bb8c5"))
        }
    }

    private fun updateFourthTiresColor(isTwisted: Boolean) {
        if (isTwisted) {
            viewDataBinding!!.tvFourthTires.setTextColor(Color.parseColor("#F84B3F"))
        } else {
            viewDataBinding!!.tvFourthTires.setTextColor(Color.parseColor("#ff5bb8c5"))
        }
    }

    /**
     * Returns a fixed page name and ignores the context.
     */
    override fun getPageName(context: Context): String? = "车辆状态"
}
