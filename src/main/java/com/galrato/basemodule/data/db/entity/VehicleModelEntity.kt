/*
 * Room row storing a vehicle's image settings as JSON in data, keyed by vin. parseVehicleImg
 * decodes that JSON with Gson into vehicleImg, which is not persisted and must be re-parsed after
 * loading.
 */
package com.galrato.basemodule.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import cn.com.talvevo.mctk.common.util.date.DateUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.data.network.model.VehicleImgBean

/**
 * 车辆图片配置
 */
@Entity(tableName = "vehicle_model")
class VehicleModelEntity(
    @PrimaryKey
    var vin: String = "",
    var data: String = "",
    @ColumnInfo(name = "update_time")
    var updateTime: String = DateUtil.formatMillisAsDateTime(System.currentTimeMillis())
) {
    @Ignore
    var vehicleImg = VehicleImgBean()

    @Ignore
    constructor() : this("", "", "")

    fun parseVehicleImg(): VehicleImgBean {
        vehicleImg = Gson().fromJson<VehicleImgBean>(data, VehicleImgTypeToken().type)
        return vehicleImg
    }

    /**
     * The TypeToken subclass carries the full target type for Gson's fromJson call above.
     */
    class VehicleImgTypeToken : TypeToken<VehicleImgBean?>()
}
