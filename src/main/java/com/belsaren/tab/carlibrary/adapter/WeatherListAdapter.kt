/*
 * Binds one forecast day to a row. The item's "yyyy-MM-dd" date is parsed into a Calendar and
 * shown as "MM/dd". A day label is picked by comparing that date's weekday with the current
 * weekday. The weather icon comes from the day's weather text.
 */
package com.belsaren.tab.carlibrary.adapter

import com.galrato.basemodule.data.network.model.WeatherBean
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.DateUtils
import com.belsaren.tab.carlibrary.activity.WeatherActivity
import com.belsaren.tab.carlibrary.databinding.ActivityWeatherListItemBinding
import java.util.Calendar
import java.util.Date

/**
 * 天气预告列表适配器
 *
 */
class WeatherListAdapter(
    layoutId: Int,
    private val eventListener: WeatherActivity.Callback
) : BaseDataBindingAdapter<WeatherBean.ForeCast.Cast, ActivityWeatherListItemBinding>(layoutId) {

    override fun bindItem(dataBinding: ActivityWeatherListItemBinding, item: WeatherBean.ForeCast.Cast, position: Int) {
        dataBinding.setForecast(item)
        val calendar = Calendar.getInstance()
        calendar.time = Date(DateUtils.parseTimeMillis(item.date, "yyyy-MM-dd"))
        dataBinding.date.text = DateUtils.formatMillis(calendar.timeInMillis, "MM/dd")
        val today = Calendar.getInstance()
        // Only the day of week is compared, not the full date, so any date on today's weekday gets
        // "今天".
        dataBinding.curDay.text = if (today.get(Calendar.DAY_OF_WEEK) == calendar.get(Calendar.DAY_OF_WEEK)) {
            "今天"
        } else {
            // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, so 1 maps to "周日".
            when(calendar.get(Calendar.DAY_OF_WEEK)) {
                2 -> "周一"
                3 -> "周二"
                4 -> "周三"
                5 -> "周四"
                6 -> "周五"
                7 -> "周六"
                1 -> "周日"
                else -> "周一"
            }
        }
        // When dayweather is null, "晴" is passed so an icon is still resolved.
        dataBinding.weatherStateImg.setImageResource(CommonUtil.getWeatherIcon(item.dayweather ?: "晴"))
    }

}
