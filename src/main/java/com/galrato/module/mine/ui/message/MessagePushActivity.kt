/*
 * Manages which message push notifications are on. It also sets a low-battery threshold. Switch
 * callbacks in ClickHandler pass user toggles to the view model, and a seek bar edits the
 * threshold. In initData, loadConfig fetches the stored settings. LiveData flags in
 * dataManager2.vehicleState decide which setting rows are shown. The view model's batteryLow state
 * enables or greys out the threshold slider.
 */
package com.galrato.module.mine.ui.message

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.module.mine.DataBindingIds
import com.galrato.module.mine.R
import com.galrato.module.mine.databinding.ActivityMessagePushBinding
import com.galrato.module.mine.di.DaggerMineActivityComponent
import com.galrato.module.mine.di.MineViewModelModule
import com.galrato.module.mine.viewmodel.MessagePushViewModel

class MessagePushActivity : BaseActivity<ActivityMessagePushBinding, MessagePushViewModel>() {

    /**
     * One handler instance, bound to the layout's activity variable in initViews, receives the
     * layout's switch callbacks.
     */
    var clickHandler = ClickHandler()

    /**
     * Every toggle method forwards only when button.isPressed is true, that is, when the change
     * came from a touch; checked-state changes made from code are ignored and never written back
     * to the view model.
     */
    inner class ClickHandler {
        fun closeScreen() {
            finish()
        }

        fun onReceiveMessageToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setAirCondition(isChecked)
            }

        }

        fun onChargeStartToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setAllNotices(isChecked)
            }
        }

        fun onChargeEndToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setAuth(isChecked)
            }
        }

        fun onChargeCompleteToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setBatteryLow(isChecked)
            }
        }

        fun onBatteryRemindToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setFinishCharging(isChecked)
            }
        }

        fun onVehicleIgnitionToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setStartCharging(isChecked)
            }
        }

        fun onVehicleStallToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setEndCharging(isChecked)
            }
        }

        fun onAirConTaskToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setElectricFence(isChecked)
            }
        }

        fun onFlowSetUpToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setVehicleStall(isChecked)
            }
        }

        fun onSoftUpgradeToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setFlow(isChecked)
            }
        }

        fun onElectricFenceToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setVehicleIgnition(isChecked)
            }
        }

        fun onSwitchMToggled(button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                viewModel.setOta(isChecked)
            }
        }
    }

    override fun initParams() {
        DaggerMineActivityComponent.builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .mineViewModelModule(MineViewModelModule(this))
            .build()
            .injectMessagePushActivity(this)
    }

    override fun initViews() {
        binding.activity = clickHandler
    }

    override fun getLayoutId() = R.layout.activity_message_push

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate has done its setup, then switches the status bar to its
        // light style.
        setLightStatusBar()
    }

    override fun getBindingVariableId() = DataBindingIds.viewModel

    override fun initData(savedInstanceState: Bundle?) {
        // The listener is attached before loadConfig runs, so any progress set after this point,
        // from code or by the user, refreshes the percentage label.
        binding.batterySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so the label follows every change: a progress of 35 shows
                // "35%".
                binding.progressText.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only the final value is sent: dragging from 20 to 35 updates the label at each
                // step but calls setBatteryLowValue once, with 35.
                viewModel.setBatteryLowValue(seekBar.progress)
            }
        })
        viewModel.loadConfig()
        // Each observer below maps its flag to one row, true to VISIBLE and false to GONE, so a
        // hidden row also gives up its space in the layout.
        val vehicleStatus = viewModel.dataManager2.vehicleState
        vehicleStatus.receiveMessOn.observe(this) {
            binding.receiveMessLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        vehicleStatus.chargeStartOn.observe(this) {
            binding.chargeStartLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        vehicleStatus.chargeEndOn.observe(this) {
            binding.chargeEndLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        vehicleStatus.chargeCompleteOn.observe(this) {
            binding.chargeCompleteLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        vehicleStatus.vehicleIgnitionOn.observe(this) {
            binding.vehicleIgnitionLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        vehicleStatus.vehicleStallOn.observe(this) {
            binding.vehicleStallLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        vehicleStatus.airConTaskSetUpOn.observe(this) {
            binding.airConTaskSetUpLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        vehicleStatus.flowSetUpOn.observe(this) {
            binding.flowSetUpLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        vehicleStatus.softUpgradeOn.observe(this) {
            binding.softUpgradeSetUpLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        vehicleStatus.electricFenceOn.observe(this) {
            binding.electricFenceSetUpLayout.visibility =
                if (it) View.VISIBLE else View.GONE
        }
        vehicleStatus.electricSetUpOn.observe(this) {
            binding.batteryRemind2Layout.visibility = if (it) View.VISIBLE else View.GONE

        }
        // When batteryLow is false the bar can be neither clicked nor dragged and takes the
        // disabled tint; when true it is enabled again and takes the enabled tint.
        viewModel.batteryLow.observe(this) {
            binding.batterySeekBar.isClickable = it
            binding.batterySeekBar.isEnabled = it
            val ld = binding.batterySeekBar.progressDrawable as LayerDrawable
            if (it) {
                // mutate() is called before tinting so that only this bar's progress layer
                // changes, not drawable state shared with other drawables loaded from the same
                // resource.
                ld.findDrawableByLayerId(android.R.id.progress).mutate()
                    .setTintList(ColorStateList.valueOf(Color.parseColor("#2878B9"))) // 可用时的进度颜色
            } else {
                ld.findDrawableByLayerId(android.R.id.progress).mutate()
                    .setTintList(ColorStateList.valueOf(Color.parseColor("#A4A8AC"))) // 不可用时的进度颜色

            }
            binding.batterySeekBar.progressDrawable = ld
        }
    }

    override fun getPageName(context: Context): String? = "消息推送管理"
    override fun isTrackingEnabled() = false
}
