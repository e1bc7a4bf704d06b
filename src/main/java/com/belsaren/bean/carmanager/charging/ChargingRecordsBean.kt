package com.belsaren.bean.carmanager.charging

/**
 * @Description:充电记录实体类
 */
data class ChargingRecordsBean(
    var id: Int,
    var vin: String,
    var startSoc: String,
    var endSoc: Int,
    var power: String,
    var cost: String,
    var startTime: String,
    var endTime: String,
    var chargeTime: Int,
    var lng: Double,
    var lat: Double,
    var chargeType: Int,
    var createTime: String,
    var updateTime: String
)
