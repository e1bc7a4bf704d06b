/*
 * Mutable maintenance record with the last service date, type and mileage, the days and distance
 * left until the next service, and a message to show.
 */
package com.galrato.basemodule.data.network.model

/**
 * Strings default to null but nextDay and nextMileage default to 0, so an unset count reads as
 * zero.
 */
class RepairBean {
    /**
     * 上次保养日期
     */
    var maintenanceDate: String? = null

    /**
     * 保养类型
     */
    var maintenanceType: String? = null

    /**
     * 车架号
     */
    var vin: String? = null

    var feu: String? = null

    /**
     * 上次保养公里数
     */
    var accumulatedMileage: String? = null

    /**
     * 下次保养天数
     */
    var nextDay = 0

    /**
     * 下次保养公里数
     */
    var nextMileage = 0

    /**
     * 显示消息
     */
    var msg: String? = null
}
