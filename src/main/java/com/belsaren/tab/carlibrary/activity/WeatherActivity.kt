/*
 * Shows a weather screen: a banner of current conditions filled from a WeatherBean passed in the
 * intent, a four-column grid of forecast days, and a line chart of daily high and low
 * temperatures. initParams builds the Dagger component that injects the activity, and initViews
 * binds the activity and its callback to the layout. initData wires the adapter and an observer on
 * viewModel.weather, styles the chart, then asks the view model for weather by a city code taken
 * from the saved address or, when that is empty, from a location fix. Each emission hands the
 * first forecast's casts to both the list adapter and updateChart.
 */
package com.belsaren.tab.carlibrary.activity

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.network.model.WeatherBean
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.DateUtils
import com.galrato.basemodule.utils.LocationHelper
import com.galrato.basemodule.utils.spState.AppSpState
import com.belsaren.bean.base.CityNameBean
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.adapter.WeatherListAdapter
import com.belsaren.tab.carlibrary.customizes.TemperatureLineRenderer
import com.belsaren.tab.carlibrary.databinding.ActivityWeatherBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.WeatherViewModel
import java.util.Calendar
import java.util.Date

@Route(path = "/carModule/PATH_CAR_WEATHER")
class WeatherActivity : BaseActivity<ActivityWeatherBinding, WeatherViewModel>() {
    /**
     * The same Callback instance is bound to the layout as BR.callback and handed to
     * WeatherListAdapter.
     */
    var callback = Callback()
    private var weatherBean: WeatherBean? = null

    inner class Callback {
        fun onItemClick() {
        }
    }

    override fun initParams() {

        DaggerCarComponent.builder()
            .appComponent(BaseApplication.getInstance().appComponent)
            .carViewModelFactory(CarViewModelFactory(this))
            .build()
            .injectWeatherActivity(this)
    }

    override fun initViews() {
        viewDataBinding!!.setVariable(BR.activity, this)
        viewDataBinding!!.setVariable(BR.callback, callback)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_weather
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        val rvWeatherList = viewDataBinding.recycler
        val adapter = WeatherListAdapter(R.layout.activity_weather_list_item, callback)
        viewDataBinding.recycler.adapter = adapter
        viewDataBinding.recycler.layoutManager = GridLayoutManager(this, 4)
        // The is check is also false for a missing extra, in which case the banner views keep
        // whatever the layout sets.
        if (intent.getSerializableExtra("data") is WeatherBean) {
            weatherBean = intent.getSerializableExtra("data") as WeatherBean
            // Each banner field falls back to a fixed default when lives is null or the first
            // entry's field is null.
            val dayTemp = weatherBean!!.lives?.get(0)?.temperature ?: "24"
            viewDataBinding.tvTemp.text = dayTemp
            val area = weatherBean!!.lives?.get(0)?.city ?: "北京"
            viewDataBinding.tvArea.text = area
            val state = weatherBean!!.lives?.get(0)?.weather ?: "晴"
            viewDataBinding.weatherState.text = state
            val stateString = weatherBean!!.lives?.get(0)?.weather ?: "晴"
            // The background is chosen by CommonUtil.isSunnyWeather on the weather text: a match
            // gives #5DA4EC, anything else #86A9CC.
            viewDataBinding.rootLayout.setBackgroundColor(
                if (CommonUtil.isSunnyWeather(stateString)) Color.parseColor("#5DA4EC") else Color.parseColor(
                    "#86A9CC"
                )
            )
            // INVISIBLE rather than GONE keeps the image's space in the layout when the weather is
            // not judged sunny.
            viewDataBinding.imageView.visibility = if (CommonUtil.isSunnyWeather(
                    weatherBean!!.lives?.get(0)?.weather ?: "晴"
                )
            ) View.VISIBLE else View.INVISIBLE
        }
        // The lambda parameter shadows the weatherBean field, so this block reads only the view
        // model's value, not the intent extra.
        viewModel.weather.observe(this) { weatherBean ->
            if (weatherBean != null) {
                val forecasts = weatherBean.forecasts
                val fobj = forecasts?.get(0)
                val casts = fobj?.casts
                adapter.submitList(casts)
                updateChart(weatherBean)
            }
        }
        setupChart()
        loadCityWeather()
    }

    //加载当前城市天气
    private fun loadCityWeather() {
        val bean = AppSpState.getInstance().addMapAddress
        // TextUtils.isEmpty is true for both a null and an empty cityCode, so either case falls
        // back to a location lookup.
        if (TextUtils.isEmpty(bean.cityCode)) {
            LocationHelper.getInstance().locateWithCallback(object :
                LocationHelper.LocationCallback {
                override fun onLocationReceived(location: AMapLocation?) {
                    if (location != null) {
                        // A null location loads nothing, leaving the grid and chart empty.
                        viewModel?.loadWeather(location.adCode)
                    }
                }

                override fun onCityResolved(bean: CityNameBean?) {

                }
            })
        } else {
            // This branch runs only when cityCode is non-empty, so the !! cannot hit null here.
            viewModel?.loadWeather(bean.cityCode!!)
        }
    }

    private fun setupChart() {
        val chart: LineChart = viewDataBinding!!.chartTemp
        chart.axisRight.isEnabled = false
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.axisLineWidth = 0.1f
        chart.xAxis.setDrawAxisLine(true)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.granularity = 1f
        chart.xAxis.setLabelCount(4, false)
        chart.xAxis.setTextSize(12.0f)
        // Both axes' labels take R.color.ps_color_transparent, while the x axis still reserves
        // label space through the text size and label count above.
        chart.xAxis.setTextColor(resources.getColor(R.color.ps_color_transparent))
        chart.axisLeft.setTextColor(resources.getColor(R.color.ps_color_transparent))
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setHighlightPerDragEnabled(false)
        chart.legend.setEnabled(false)
        chart.getDescription().setEnabled(false)
        chart.setNoDataText("")
        // Offsets are left, top, right, bottom, widening the margin at the sides, more on the
        // right.
        chart.setExtraOffsets(20f, 0f, 40f, 0f)
        // Replacing the renderer makes TemperatureLineRenderer draw the data sets instead of the
        // chart's default line renderer.
        chart.renderer = TemperatureLineRenderer(chart, chart.animator, chart.viewPortHandler)
    }

    private fun styleDataSet(dataSet: LineDataSet) {
        dataSet.setDrawIcons(false)
        dataSet.setHighlightEnabled(false)
        dataSet.color = Color.WHITE
        dataSet.setCircleColor(Color.WHITE)
        dataSet.valueTextColor = Color.WHITE
        dataSet.lineWidth = 1f
        dataSet.circleRadius = 3f
        dataSet.setDrawCircleHole(false)
        dataSet.formLineWidth = 1f
        dataSet.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        dataSet.formSize = 15f
        // CUBIC_BEZIER draws a smoothed curve through the points instead of straight segments.
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSet.valueTextSize = 9f
        dataSet.enableDashedHighlightLine(10f, 0f, 0f)
        dataSet.setDrawFilled(false)
    }

    private fun updateChart(bean: WeatherBean) {
        val highTemps: MutableList<Entry> = ArrayList()
        val lowTemps: MutableList<Entry?> = ArrayList()
        val forecasts = bean.forecasts
        if (forecasts != null) {
            val fobj = forecasts[0]
            if (fobj != null) {
                val casts = fobj.casts
                if (casts != null) {

                    // firstDay is captured from the first cast and stays fixed for the rest of the
                    // loop.
                    var firstDay: Calendar? = null
                    for (cast in casts) {
                        // Each forecast day's x value counts on in days from the first day's day of
                        // year, so a first day that is the 32nd day of the year gives x = 32.
                        val calendar = Calendar.getInstance()
                        calendar.time = Date(
                            DateUtils.parseTimeMillis(
                                cast.date, "yyyy-MM-dd"
                            )
                        )
                        val first = firstDay ?: calendar.also { firstDay = it }
                        // Rounding the day difference absorbs clock shifts: a gap of 23 hours
                        // gives 0.958, which rounds to 1. Past year end the count keeps rising, so
                        // a first day of 365 followed by the next date gives 366 rather than 1.
                        val dayX = (first.get(Calendar.DAY_OF_YEAR) + Math.round(
                            (calendar.timeInMillis - first.timeInMillis) / 86400000.0
                        )).toFloat()
                        Log.i("TAG", cast.daytemp!!.toInt().toFloat().toString())
                        // A null daytemp or nighttemp throws at the !! and stops the whole chart
                        // update.
                        highTemps.add(
                            Entry(
                                dayX,
                                cast.daytemp!!.toFloat()
                            )
                        )
                        lowTemps.add(
                            Entry(
                                dayX,
                                cast.nighttemp!!.toFloat()
                            )
                        )
                    }
                }
            }

        }



        // Both lists are filled in the same loop and so have equal sizes; this returns when
        // forecasts, the first forecast or its casts is null or casts is empty.
        if (highTemps.size == 0 || lowTemps.size == 0) {
            return
        }

        // 更新图表
        val lineChart = viewDataBinding!!.chartTemp
        // 图表已有数据时不再重复设置
        if (lineChart.data != null && lineChart.data.getDataSetCount() > 0) {
            // The chart is filled only once, so later emissions refresh the list adapter but leave
            // the first curves on the chart.
            return
        }
        // 创建数据集1（高温）
        val highTempSet = LineDataSet(highTemps, "DataSet 1")

        // 创建数据集2（低温）
        val lowTempSet = LineDataSet(lowTemps, "DataSet 2")

        // 设置图表样式
        styleDataSet(highTempSet)
        styleDataSet(lowTempSet)
        val dataSets: MutableList<ILineDataSet?> = ArrayList()
        // The low set is added first, giving it index 0 and the high set index 1 in LineData.
        dataSets.add(lowTempSet)
        dataSets.add(highTempSet)
        val data = LineData(dataSets)

        lineChart.data = data

        // moveViewTo scrolls the viewport toward the highest temperature on the left axis;
        // dragging is disabled, so the user cannot move it back.
        lineChart.moveViewTo(0f, data.yMax, YAxis.AxisDependency.LEFT)
        // invalidate redraws the chart with the new data.
        lineChart.invalidate()
    }
}
