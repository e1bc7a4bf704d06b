/*
 * Describes a geofence around a centre point with radius, reminders and notice settings, passed
 * between Android components as a Parcelable and copied with clone. Fields marked @Expose are the
 * ones Gson keeps when it is set to require that annotation. createTime, updateTime and
 * fenceEnterAndLeaveStatus lack it. Parcel writing and reading follow one fixed field order, and
 * each side must match the other.
 */
package com.galrato.basemodule.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
class ElectricFenceBean(): Parcelable, Cloneable {
    @JvmField
    @Expose
    var noticeType: String? = null // 电子围栏触发时候的通知方式
    @JvmField
    @Expose
    var fenceIsUse = 1 // 电子围栏是否启用
    @JvmField
    @Expose
    var fenceId = 0 // 电子围栏ID
    @JvmField
    @Expose
    var vin: String? = null
    @JvmField
    @Expose
    var fenceLongitude = 0.0 // 电子围栏经度
    @JvmField
    @Expose
    var fenceLatitude = 0.0 // 电子围栏纬度
    @JvmField
    @Expose
    var fenceRadius = 0 // 电子围栏半径
    @JvmField
    @Expose
    var fenceAddress: String? = null // 电子围栏位置
    @JvmField
    @Expose
    var enterReminder = 0 // 进入围栏提醒
    @JvmField
    @Expose
    var leaveReminder = 0 // 离开围栏提醒
    @JvmField
    @Expose
    var fencePhone: String? = null // 电子围栏通知号码
    var createTime: String? = null
    var updateTime: String? = null
    @JvmField
    @Expose
    var userId: String? = null
    @JvmField
    @Expose
    var fenceName: String? = null
    var fenceEnterAndLeaveStatus = 0 //车辆是否处于围栏内
    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both, or every later value is read into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        fenceIsUse = 1
        fenceId = parcel.readInt()
        vin = parcel.readString()
        fenceLongitude = parcel.readDouble()
        fenceLatitude = parcel.readDouble()
        fenceRadius = parcel.readInt()
        fenceAddress = parcel.readString()
        enterReminder = parcel.readInt()
        leaveReminder = parcel.readInt()
        fencePhone = parcel.readString()
        createTime = parcel.readString()
        updateTime = parcel.readString()
        userId = parcel.readString()
        fenceName = parcel.readString()
        fenceIsUse = parcel.readInt()
        fenceEnterAndLeaveStatus = parcel.readInt()
        noticeType = parcel.readString()
    }

    /**
     * Because the companion is named CREATOR, Kotlin emits a static CREATOR field, which Android
     * looks for when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ElectricFenceBean> {
        override fun createFromParcel(parcel: Parcel): ElectricFenceBean {
            return ElectricFenceBean(parcel)
        }

        override fun newArray(size: Int): Array<ElectricFenceBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Object.clone copies each field into a new instance, and since this class implements
     * Cloneable, that call does not throw.
     */
    public override fun clone(): Any {
        var cloneFence: ElectricFenceBean? = null
        try {
            cloneFence = super.clone() as ElectricFenceBean?
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return cloneFence!!
    }

    fun setFenceLatitude(fenceLatitude: Double) {
        this.fenceLatitude = fenceLatitude
    }

    fun setFenceLongitude(fenceLongitude: Double) {
        this.fenceLongitude = fenceLongitude
    }

    /**
     * Writes noticeType last, even though it is declared first, so the parcel order differs from
     * the declaration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fenceId)
        parcel.writeString(vin)
        parcel.writeDouble(fenceLongitude)
        parcel.writeDouble(fenceLatitude)
        parcel.writeInt(fenceRadius)
        parcel.writeString(fenceAddress)
        parcel.writeInt(enterReminder)
        parcel.writeInt(leaveReminder)
        parcel.writeString(fencePhone)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(userId)
        parcel.writeString(fenceName)
        parcel.writeInt(fenceIsUse)
        parcel.writeInt(fenceEnterAndLeaveStatus)
        parcel.writeString(noticeType)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
