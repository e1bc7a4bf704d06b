package com.belsaren.bean.carmanager.charging

import java.util.Date

// vin列表（必填），查询时间(必填)，结束时间(必填)，充电类型（必填)
data class ChargingPostBean(
    var vins: List<String>,
    var startTime: Date,
    val endTime: Date,
    var csotType: Int
)
