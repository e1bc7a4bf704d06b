/*
 * Screen for creating or editing one air-conditioner reservation, laid out with data binding and
 * backed by AddEditReserveViewModel. initData reads the intent to choose edit or create mode,
 * seeds the view model from the passed item, and sets up three linked wheels for AM/PM, hour and
 * minute. The hour and AM/PM wheels keep each other consistent through their selection listeners.
 * On confirm, the wheel positions become an "hh:mm" string sent to the view model, and the screen
 * closes when saveResult reports true.
 */
package com.belsaren.tab.carlibrary.activity.ac

import android.content.Context
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat

import wheeladapter.NumericWheelAdapter as NumberRangeAdapter
import wheeladapter.ArrayWheelAdapter as TextListAdapter

import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.network.model.AcTaskBean
import com.galrato.basemodule.utils.ScheduleFormatUtils
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.adapter.ItemListAdapter
import com.belsaren.tab.carlibrary.databinding.ActivityAddEditReserveBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.AddEditReserveViewModel

import java.util.Calendar

class AddEditReserveActivity : BaseActivity<ActivityAddEditReserveBinding, AddEditReserveViewModel>() {

    /**
     * Set once in initData from the "EditReserve" extra; onConfirm uses it to choose between
     * modifyTask and createTask.
     */
    private var editMode: Boolean = false
    /**
     * Both dialogs are built lazily on first click and then reused, so they keep the same
     * view-model LiveData they were given.
     */
    private var durationDialog: AcDurationDialogFragment? = null
    private var weekDialog: AcWeekDialogFragment? = null
    /**
     * Bound into the layout as the eventHandler variable in initViews, so layout clicks reach
     * these methods.
     */
    var clickHandler = ClickHandler()

    inner class ClickHandler {
        fun onBack() {
            onBackPressed()
        }

        fun onConfirm() {
            if (editMode) {
                viewModel.modifyTask(getSelectedTime())
            } else {
                viewModel.createTask(getSelectedTime())
            }
        }

        fun onDurationClick() {
            showDurationPicker()
        }

        fun onWeekClick() {
            showWeekPicker()
        }

        fun onClear() {
            viewModel.decreaseTemperature()
        }

        fun onSave() {
            viewModel.increaseTemperature()
        }
    }

    /**
     * The hour is the hour wheel's index itself, while the minute is read from the minute
     * adapter's item at the current index; each is padded and joined with a colon.
     */
    private fun getSelectedTime(): String {
        val hour = ScheduleFormatUtils.padTwoDigits(binding.wheelHour.currentItem)
        val min = ScheduleFormatUtils.padTwoDigits(
            binding.wheelMinute.adapter.getItem(binding.wheelMinute.currentItem) as Int
        )
        return "$hour:$min"
    }

    private fun showDurationPicker() {
        if (durationDialog == null) {
            durationDialog = AcDurationDialogFragment(
                viewModel.windLevel
            )
        }
        // isAdded guards against committing the same fragment a second time on a fast double tap;
        // showNow commits right away, so the check is current on the next click.
        if (!durationDialog!!.isAdded) {
            durationDialog!!.showNow(supportFragmentManager, "duration")
        }
    }

    private fun showWeekPicker() {
        if (weekDialog == null) {
            weekDialog = AcWeekDialogFragment(
                viewModel.timeText
            )
        }
        if (!weekDialog!!.isAdded) {
            weekDialog!!.showNow(supportFragmentManager, "week")
        }
    }

    override fun initParams() {
        // Builds the component from a factory bound to this activity plus the app-wide component,
        // then injects into this activity.
        DaggerCarComponent.builder()
            .carViewModelFactory(CarViewModelFactory(this))
            .appComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectAddEditReserveActivity(this)
    }

    override fun initViews() {
        binding.setVariable(BR.eventHandler, clickHandler)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_edit_reserve
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        editMode = intent.getBooleanExtra("EditReserve", false)
        var itemData: AcTaskBean.DataBean? = null
        if (editMode) {
            // Edit mode needs the item, so a missing extra fails fast here instead of at the later
            // reservationTime read.
            itemData = intent.getParcelableExtra<AcTaskBean.DataBean>("EditItemData")
                ?: throw IllegalArgumentException("EditReserve no item data")
            itemData.apply {
                binding.tvTitle.setText(R.string.main_vehicle_ac_reserve_edit)
                viewModel.temperature.value = temperature
                viewModel.windLevel.value = duration
                viewModel.timeText.value = dayOfWeek
                viewModel.taskId = id
                viewModel.repeatMode = airVolume
                viewModel.enabled = switchStatus
            }
        }

        // AM / PM
        val amLabel = getString(R.string.main_ac_reserve_am)
        val pmLabel = getString(R.string.main_ac_reserve_pm)
        // AM sits at index 0 and PM at index 1, which matches Calendar.AM_PM values used for a new
        // reservation below.
        val noonLabels = listOf(amLabel, pmLabel)
        binding.wheelAmPm.setCyclic(false)
        binding.wheelAmPm.adapter = TextListAdapter(noonLabels)
        binding.wheelAmPm.setOnItemSelectedListener { position ->
            val hour = binding.wheelHour.currentItem
            // Switching the half of the day moves the hour by 12. For example, picking AM at hour
            // 15 moves the wheel to 3, and picking PM at hour 9 moves it to 21.
            when (position) {
                0 -> if (hour >= 12) {
                    binding.wheelHour.currentItem = hour - 12
                }
                1 -> if (hour < 12) {
                    binding.wheelHour.currentItem = hour + 12
                }
            }
        }
        // Hours
        binding.wheelHour.setCyclic(true)
        binding.wheelHour.setItemsVisibleCount(5)
        binding.wheelHour.adapter = ItemListAdapter(0, 23)
        // Hours 12 to 23 select PM and 0 to 11 select AM, so the AM/PM wheel follows the 24-hour
        // wheel.
        binding.wheelHour.setOnItemSelectedListener { position ->
            if (position >= 12) {
                binding.wheelAmPm.currentItem = 1
            } else {
                binding.wheelAmPm.currentItem = 0
            }
        }
        // Minutes
        binding.wheelMinute.setCyclic(true)
        binding.wheelMinute.setItemsVisibleCount(5)
        binding.wheelMinute.adapter = NumberRangeAdapter(0, 59)
        if (editMode) {
            // For example, "08:30" gives hour 8 with AM selected and minute 30. A non-numeric part
            // is caught, and the wheels keep whatever positions they already had.
            val time = itemData!!.reservationTime!!.split(":")
            try {
                val hour = (time[0]).toInt()
                if (hour >= 12) {
                    binding.wheelAmPm.currentItem = 1
                } else {
                    binding.wheelAmPm.currentItem = 0
                }
                binding.wheelHour.currentItem = hour
                val min = (time[1]).toInt()
                binding.wheelMinute.currentItem = min
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        } else {
            val calendar = Calendar.getInstance()
            // HOUR_OF_DAY is 0 to 23 and matches the hour wheel's indexes directly, so a new
            // reservation opens at the current time.
            binding.wheelAmPm.currentItem = calendar.get(Calendar.AM_PM)
            binding.wheelHour.currentItem = calendar.get(Calendar.HOUR_OF_DAY)
            binding.wheelMinute.currentItem = calendar.get(Calendar.MINUTE)
        }
        // init temperature
        binding.progressTemperature.setProgressColor(
            ResourcesCompat.getColor(
                resources,
                R.color.color_0091FF,
                null
            )
        )
        binding.progressTemperature.setProgressType(0)
        binding.progressTemperature.setStartAngle(135)
        binding.progressTemperature.setEndAngle(270)
        // Only a true result closes the screen. On false the user stays here with their choices
        // intact.
        viewModel.saveResult.observe(this) { result ->
            if (result) {
                finish()
            }
        }
        // Map 18..32 onto the arc's 0..1 progress range
        viewModel.temperature.observe(this) { temp: Int ->
            binding.progressTemperature.setProgress(
                (temp - 18f) / 14, false
            )
        }
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    /**
     * Returns the same fixed page name in both create and edit mode.
     */
    override fun getPageName(context: Context): String? {
        return "新建空调预约"
    }
}
