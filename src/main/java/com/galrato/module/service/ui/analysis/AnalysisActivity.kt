/*
 * Shows a two-page analysis screen, a day page and a month page, whose tabs also act as date
 * pickers for the shared AnalysisViewModel. initParams injects dependencies. initData then builds
 * both fragments around the same view model, inflates a custom tab view for each page, and binds
 * them to the ViewPager2 through TabLayoutMediator. Tapping a tab's expand view opens a picker;
 * the picked date is written into startTime or endTime and the page is switched. The LiveData
 * observers then relabel the matching tab, so the pickers never set tab text themselves.
 */
package com.galrato.module.service.ui.analysis

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.utils.DateUtils
import com.galrato.basemodule.utils.TimePickerHelper
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.ActivityAnalysisBinding
import com.galrato.module.service.databinding.LayoutAnalysisTabItemBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.AnalysisViewModel
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar
import java.util.Date

@Route(path = "/service/service_analysis")
class AnalysisActivity: BaseActivity<ActivityAnalysisBinding, AnalysisViewModel>() {

    /**
     * Filled once in initData with the day fragment at index 0 and the month fragment at index 1;
     * the adapter hands out these exact instances by position.
     */
    private val fragments = ArrayList<Fragment>(2)

    fun onRefresh() {

    }

    /**
     * Opens the day picker preset to the current startTime, or to now when none is set, with the
     * end of today as the upper bound.
     */
    private fun onStartTimeClick(view: View) {
        val maxCalendar: Calendar = Calendar.getInstance()
        //当前日期
        var currentCalendar: Calendar = Calendar.getInstance()
        if (null != mViewModel.startTime.value) {
            currentCalendar = mViewModel.startTime.value!!
        }
        //最大日期
        maxCalendar[Calendar.HOUR_OF_DAY] = 23
        maxCalendar[Calendar.MINUTE] = 59
        maxCalendar[Calendar.SECOND] = 59

        TimePickerHelper.create().showDatePickerFromMonth(this, currentCalendar, maxCalendar)
            .setListenerWithCode(this@AnalysisActivity::onStartTimePicked, "work_predict_buy_time_code").dismissPicker()
    }

    /**
     * Switches to the day page and stores the picked epoch millis as a Calendar; the startTime
     * observer then relabels the day tab. The code argument is not read.
     */
    private fun onStartTimePicked(date: Long, code: String) {
        binding.viewPager.setCurrentItem(0)
        val c: Calendar = Calendar.getInstance()
        c.timeInMillis = date
        mViewModel.startTime.value = c
    }

    /**
     * Opens a picker preset to endTime, or to now when unset; the type array enables only the
     * first two columns, year and month, and the range ends at the current moment.
     */
    private fun onEndTimeClick(view: View) {
        var currentCalendar: Calendar = Calendar.getInstance()
        if (null != mViewModel.endTime.value) {
            currentCalendar = mViewModel.endTime.value!!
        }
        TimePickerBuilder(this) { date, view ->
            onEndTimePicked(date, view)
        }.setType(booleanArrayOf(true, true, false, false, false, false)).setCancelText("取消")
            .setSubmitText("确定").setSubCalSize(18).setTitleSize(20)
            .isCyclic(false).setTitleColor(Color.parseColor("#ff000000"))
            .setSubmitColor(Color.parseColor("#ff333333"))
            .setCancelColor(Color.parseColor("#ff333333"))
            .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
            .setDate(currentCalendar)
            .setRangeDate(DateUtils.getPastCalendar(2), Calendar.getInstance())
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .build().show()
    }

    /**
     * Shows page 1 and sets endTime, which lets the endTime observer relabel the month tab.
     */
    private fun onEndTimePicked(date: Date, view: View) {
        binding.viewPager.setCurrentItem(1)
        val c: Calendar = Calendar.getInstance()
        c.time = date
        mViewModel.endTime.value = c
    }

    /**
     * Serves prebuilt fragments instead of creating new ones; the item count comes from titles, so
     * titles and fragments must have the same length or createFragment throws
     * IndexOutOfBoundsException.
     */
    class PageAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val titles: List<String>, private val fragments: List<Fragment>) :
        FragmentStateAdapter(fm, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            return fragments.get(position)
        }

        override fun getItemCount(): Int {
            return titles.size
        }
    }

    /**
     * Uses the day string when DateUtils.isSameDay matches the calendar with now, otherwise month
     * and day, e.g. a calendar on 5 March gives 03-05.
     */
    private fun updateStartTab(tabBinding: LayoutAnalysisTabItemBinding, calendar: Calendar) {
        if (DateUtils.isSameDay(Calendar.getInstance(), calendar)) {
            tabBinding.tvTab.setText(R.string.service_day)
        } else {
            tabBinding.tvTab.text = DateUtils.format(calendar.timeInMillis, "MM-dd")
        }
    }

    private fun updateEndTab(tabBinding: LayoutAnalysisTabItemBinding, calendar: Calendar) {
        if (DateUtils.isSameMonth(Calendar.getInstance(), calendar)) {
            tabBinding.tvTab.setText(R.string.service_month)
        } else {
            // Calendar.MONTH is zero-based, so MONTH 2 (March) becomes 3月.
            tabBinding.tvTab.text = "${(calendar.get(Calendar.MONTH) + 1)}月"
        }
    }

    /**
     * tabViews must follow the fragment order, day first, or tabs get the wrong picker.
     */
    private fun attachTab(tabViews: List<View>, tab: TabLayout.Tab, i: Int) {
        tab.setCustomView(tabViews[i])
    }

    override fun initParams() {
        // Builds the Dagger component from the application-wide component and injects into this
        // activity; the view model module receives this activity as its argument.
        DaggerServiceActivityComponent.builder().appComponent(BaseApplication.instance.appComponent)
            .serviceViewModelModule(ServiceViewModelModule(this)).build().inject(this)
    }

    override fun initViews() {
        binding.activity = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_analysis
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // Both fragments get the same view model instance, so dates picked through either tab are
        // visible to both pages.
        fragments.add(AnalysisDayFragment(mViewModel))
        fragments.add(AnalysisMonthFragment(mViewModel))
        val titles = ArrayList<String>(2)

        titles.add(getString(R.string.service_day))
        titles.add(getString(R.string.service_month))
        val dayBinding = LayoutAnalysisTabItemBinding.inflate(layoutInflater)
        dayBinding.viewModel = mViewModel
        dayBinding.lifecycleOwner = this@AnalysisActivity
        dayBinding.executePendingBindings()
        dayBinding.expand.setOnClickListener(this::onStartTimeClick)
        val dayView = dayBinding.root

        val monthBinding = LayoutAnalysisTabItemBinding.inflate(layoutInflater)
        monthBinding.viewModel = mViewModel
        monthBinding.lifecycleOwner = this@AnalysisActivity
        monthBinding.expand.setOnClickListener(this::onEndTimeClick)
        // Observers tied to the activity lifecycle, so tab text updates only while it is at least
        // started, and observation ends on destroy.
        mViewModel.startTime.observe(this@AnalysisActivity) {
            updateStartTab(dayBinding, it)
        }
        mViewModel.endTime.observe(this@AnalysisActivity) {
            updateEndTab(monthBinding, it)
        }
        monthBinding.executePendingBindings()
        val monthView: View = monthBinding.root
        val views = listOf<View>(dayView, monthView)
        binding.viewPager.adapter =
            PageAdapter(supportFragmentManager, lifecycle, titles, fragments)
        // Swiping is disabled, so pages change only through tab selection or the setCurrentItem
        // calls in the pick handlers.
        binding.viewPager.isUserInputEnabled = false
        // The mediator creates one tab per adapter item and installs the custom view at the same
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
            attachTab(
                views, tab, position
            )
        }).attach()

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER)
    }
}
