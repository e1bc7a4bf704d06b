/*
 * Shows a month of energy use on a combined chart: bars for aveUseSoc and a smoothed, filled line
 * for userAveUseSoc, one point per day of the month. When endTime changes, a copy of the calendar
 * becomes a range from the month's first day at 00:00:00 to the end of the chosen day, or to the
 * month's last day when it is not the present month. Both monthAnalyses and lastDayAnalysis are
 * then cleared and reloaded over that range, and the x-axis label formatter is replaced. The list
 * arriving through monthAnalyses rebuilds the chart, which shows five days at a time and opens at
 * its right end. scrollChartLeft and scrollChartRight page it by two fifths of the visible width.
 */
package com.galrato.module.service.ui.analysis

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.data.network.model.AnalysisMonthBean
import com.galrato.basemodule.popwindow.ToastPopWindow
import com.galrato.basemodule.utils.DateUtils
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.FragmentAnalysisMonthBinding
import com.galrato.module.service.ui.traffic.AnalysisMarkerView
import com.galrato.module.service.viewmodel.AnalysisViewModel
import java.util.ArrayList
import java.util.Calendar

@Suppress("IMPLICIT_CAST_TO_ANY", "DEPRECATION")
class AnalysisMonthFragment() :
    BaseFragment<FragmentAnalysisMonthBinding, AnalysisViewModel>() {

    constructor(analysisViewModel: AnalysisViewModel) : this() {
        this.viewModel = analysisViewModel
    }

    override fun getLayoutId() = R.layout.fragment_analysis_month

    override fun getBindingVariableId(): Int {
        // Returns BR.viewModel, while bindExtraVariables also sets viewModel and fragment on the
        // binding directly.
        return BR.viewModel
    }

    override fun bindExtraVariables() {
        viewDataBinding!!.fragment = this
        viewDataBinding!!.viewModel = viewModel
    }

    /**
     * Sets the fixed look once. The left axis starts at 0. Granularity 1 keeps x labels on whole
     * days. Scaling is off and dragging on, so the view moves only by dragging or the scroll
     * methods. The marker shows the touched value with the kWh/100km suffix.
     */
    private fun setupChart() {
        with(viewDataBinding!!) {
            chartMonth.axisRight.setEnabled(false)
            chartMonth.axisLeft.axisMinimum = 0f
            chartMonth.xAxis.setDrawGridLines(false)
            chartMonth.xAxis.axisLineWidth = 0.1f
            chartMonth.xAxis.position = XAxis.XAxisPosition.BOTTOM
            chartMonth.xAxis.granularity = 1f
            chartMonth.xAxis.setLabelCount(5, false)
            chartMonth.xAxis.textSize = 12f
            chartMonth.xAxis.textColor = resources.getColor(R.color.color_66020C23)
            chartMonth.axisLeft.textColor = resources.getColor(R.color.color_66020C23)

            chartMonth.setDragEnabled(true)
            chartMonth.setScaleEnabled(false)
            chartMonth.isHighlightPerDragEnabled = false
            chartMonth.legend.setEnabled(false)
            chartMonth.description.setEnabled(false)
            chartMonth.setNoDataText("无数据")
            chartMonth.setNoDataTextColor(resources.getColor(R.color.service_flow_text_40))

            val marker = AnalysisMarkerView(requireContext(), R.layout.item_ananalysis_pop)
            marker.setSuffixStr("kWh/100km")
            marker.setChartView(chartMonth)
            chartMonth.marker = marker

            chartMonth.setExtraOffsets(0f, 4f, 4f, 4f)
        }
    }

    /**
     * Example: a calendar on the 12th of the present month gives a range from the 1st at 00:00:00
     * to the 12th at 23:59:59. For an earlier month, the end is moved to that month's last day at
     * 23:59:59.
     */
    private fun onMonthRangeChanged(calendar: Calendar) {
        //指定日期那天结束时间
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        // The day is moved to the month's end only when DateUtils.isSameMonth reports that the
        // calendar is not in the present month. The time fields set above carry over to that last
        // day.
        if (!DateUtils.isSameMonth(Calendar.getInstance(), calendar)) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        }

        val atDayEndTime = calendar.time
        //指定日期那天开始时间
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        //当月第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val atDayStartTime = calendar.time

        // 清空 数据
        viewModel!!.monthAnalyses.value = null
        viewModel!!.lastDayAnalysis.value = null
        viewDataBinding!!.chartMonth.clear()

        // Both loads get the same start and end strings, built from seconds.
        viewModel!!.loadLastDayAnalysis(
            viewModel!!.vin,
            DateUtils.getDateLongToString(atDayStartTime.time / 1000L),
            DateUtils.getDateLongToString(atDayEndTime.time / 1000L)
        )

        viewModel!!.loadMonthAnalyses(
            viewModel!!.vin,
            DateUtils.getDateLongToString(atDayStartTime.time / 1000L),
            DateUtils.getDateLongToString(atDayEndTime.time / 1000L)
        )

        // X 轴标签显示为月-日，两端不显示
        viewDataBinding!!.chartMonth.xAxis.valueFormatter = object : ValueFormatter() {
            // The formatter keeps the calendar, which is left on the month's first day at 00:00 by
            // the code above, and sets only the day from the value. So 12.0 becomes the "MM-dd" of
            // the 12th of that month. The axis ends are one day past the data and get blank
            // labels. Any exception also gives a blank label.
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                try {
                    return if (value == axis.axisMaximum || value == axis.mAxisMinimum) {
                        ""
                    } else {
                        calendar.set(Calendar.DAY_OF_MONTH, value.toInt())
                        DateUtils.getTimeForDate(calendar.time, "MM-dd")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ""
                }
            }
        }
    }

    /**
     * A null list, as posted by onMonthRangeChanged, leaves the chart cleared. An empty list is
     * ignored in setChartData the same way.
     */
    private fun onMonthDataChanged(items: List<AnalysisMonthBean>?) {
        if (items != null)
            setChartData(items)
    }


    private fun setChartData(items: List<AnalysisMonthBean>) {

        if (items.isEmpty()) {
            return
        }

        val lineValues: ArrayList<Entry> = ArrayList()
        val barValues: ArrayList<BarEntry> = ArrayList()

        // The x value for both series comes from each item's date as its day of the month. Two
        // items on the same day therefore share one x position.
        items.forEach {
            val c = Calendar.getInstance()
            c.time = it.date
            lineValues.add(Entry(c.get(Calendar.DAY_OF_MONTH).toFloat(), it.userAveUseSoc.toFloat()))
            barValues.add(BarEntry(c.get(Calendar.DAY_OF_MONTH).toFloat(), it.aveUseSoc.toFloat()))
        }

        //折线
        val lineDataSet = LineDataSet(lineValues, "month")
        lineDataSet.color = Color.parseColor("#333333")
        lineDataSet.lineWidth = 1.6f
        lineDataSet.circleRadius = 5.1f
        lineDataSet.setCircleColor(Color.parseColor("#00335C"))
        lineDataSet.setCircleHoleColor(Color.parseColor("#ffffff"))
        lineDataSet.circleHoleRadius = 4.5f
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.highLightColor = (resources.getColor(R.color.service_title_hl_color))
        lineDataSet.highlightLineWidth = 1.3f
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSet.setDrawVerticalHighlightIndicator(false)
        lineDataSet.setDrawFilled(true)
        lineDataSet.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.service_flow_chart_fill)
        val lineData = LineData(lineDataSet)


        //柱图
        val barDataSet = BarDataSet(barValues, "Bar 1")
        barDataSet.setDrawValues(false)
        barDataSet.axisDependency = (YAxis.AxisDependency.LEFT)
        barDataSet.setGradientColor(Color.parseColor("#6AB5FF"), Color.parseColor("#2878B9"))
        val barData = BarData(barDataSet)
        // Each bar is half a day wide, so neighbouring days keep a gap between them.
        barData.barWidth = 0.5f

        val data = CombinedData()
        data.setData(lineData)
        data.setData(barData)

        viewDataBinding!!.chartMonth.apply {

            this.data = data
            // One day of padding on each side keeps the first and last bars off the edges. For
            // data on days 1 to 12, the axis runs 0 to 13, and the formatter blanks 0 and 13.
            xAxis.axisMaximum = data.xMax + 1f
            xAxis.axisMinimum = data.xMin - 1f

            // Fixing both the minimum and maximum visible range to 5 keeps exactly five days in
            // view. Moving to the axis maximum then opens on the latest days, for example 8 to 13.
            setVisibleXRangeMaximum(5f)
            setVisibleXRangeMinimum(5f)
            moveViewToX(xAxis.axisMaximum)
            animateY(1000)
        }

    }


    /**
     * Shows the fixed fatigue-driving rule text in a ToastPopWindow toggled at v.
     */
    fun showFatigueTip(v: View) {
        ToastPopWindow(requireContext()).also {
            it.setMessage("每段驾驶时长>4h，每段结束后的停车\n时间<20min，计算为一次疲劳驾驶")
        }.toggle(v)
    }

    fun scrollChartLeft() {

        // The step is two fifths of the visible width, so two days when five are shown. Example: a
        // view from 8 to 13 asks for a left edge of 6. Any target below the axis minimum is
        // replaced by the minimum.
        val dis = (viewDataBinding!!.chartMonth.highestVisibleX - viewDataBinding!!.chartMonth.lowestVisibleX) * 2 / 5
        val curX = viewDataBinding!!.chartMonth.lowestVisibleX
        val curMaxX = viewDataBinding!!.chartMonth.highestVisibleX
        val targetX = curX - dis
        viewDataBinding!!.chartMonth.moveViewToAnimated(
            targetX.takeIf { it >= viewDataBinding!!.chartMonth.xAxis.axisMinimum }
                ?: viewDataBinding!!.chartMonth.xAxis.axisMinimum,
            0f, YAxis.AxisDependency.LEFT, 1000
        )

    }

    fun scrollChartRight() {
        // The left edge steps right by dis only while the right edge plus dis stays within the
        // axis maximum. Example: with a view from 6 to 11 and a maximum of 13, 11 + 2 = 13 is
        // allowed, so the left edge goes to 8. Past that point, the axis maximum itself is passed.
        val dis = (viewDataBinding!!.chartMonth.highestVisibleX - viewDataBinding!!.chartMonth.lowestVisibleX) * 2 / 5
        val curX = viewDataBinding!!.chartMonth.lowestVisibleX
        val targetX = viewDataBinding!!.chartMonth.highestVisibleX + dis
        viewDataBinding!!.chartMonth.moveViewToAnimated(
            (curX + dis).takeIf { targetX <= viewDataBinding!!.chartMonth.xAxis.mAxisMaximum }
                ?: viewDataBinding!!.chartMonth.xAxis.mAxisMaximum,
            0f, YAxis.AxisDependency.RIGHT, 1000
        )
    }


    override fun getTitle(context: Context): String? = "本月"

    // Made again by the system after the screen turns, the page takes its AnalysisActivity's
    // view model.
    override fun initArguments() {
        if (viewModel == null) viewModel = (requireActivity() as AnalysisActivity).mViewModel
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // A copy, as onMonthRangeChanged moves the date to the month's first day and the page made
        // again after the screen turns reads the kept end time once more.
        viewModel!!.endTime.observe(this) {
            onMonthRangeChanged(it.clone() as Calendar)
        }

        viewModel!!.monthAnalyses.observe(this) {
            onMonthDataChanged(it)
        }

        setupChart()
    }
}
