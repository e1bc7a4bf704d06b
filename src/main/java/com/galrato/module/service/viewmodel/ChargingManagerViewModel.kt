/*
 * Keeps two LiveData streams for a charging screen: the user's vehicle list and one page of
 * charging-cost records. The vehicle list loads as soon as the object is built; records load only
 * when loadChargingRecords is called with VINs. Both requests go through getRemoteApi, pass the
 * login-check transformer, and register their subscriptions with addDisposable. Failures are sent
 * to ExceptionReporter.
 */
package com.galrato.module.service.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.ezoom.ExceptionReporter
import com.belsaren.bean.carmanager.charging.ChargingRecordsResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 充电管理相关的数据存储
 */
class ChargingManagerViewModel(
    dataManager: DataManager?,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable) {

    // 查询充电记录的开始时间
    var startTime: String? = null

    // 查询充电记录的结束时间
    var endTime: String? = null

    // 充电记录数据
    val chargingRecords = MutableLiveData<ChargingRecordsResponse>()

    // 车辆列表
    var garageVehicles = MutableLiveData<List<GarageBean>>()

    /**
     * Requests one page of records for the given VINs, optionally bounded by time; the result
     * replaces chargingRecords.value rather than appending to it.
     */
    fun loadChargingRecords(page: Int, vins: List<String>, startTime: String? = null, endTime: String? =null) {
        // 检查VIN列表
        if (vins.isEmpty()) {
            // An empty VIN list sends no request and leaves the previous records and time bounds
            // as they were.
            com.blankj.utilcode.util.LogUtils.w("VIN 列表为空，返回空充电记录")
            // 不修改 chargingRecords.value
            return
        }

        // The fields take the new bounds on every call, so passing null clears a bound kept from
        // an earlier query.
        this.startTime = startTime
        this.endTime  = endTime
        getRemoteApi()?.postTyped(
            "/mobilexservice/vehicle/chargingCost",
            HashMap<String, Any>().apply {
                put("vins", vins)
                put("costType", 1)
                put("pageNum", page)
                // Page size is fixed at 10; page is sent unchanged, with no bounds check.
                put("pageSize", 10)
                // Null bounds are left out of the body instead of being sent as null.
                startTime?.let { put("startTime", it) }
                endTime?.let { put("endTime", it) }
            },
            object : TypeToken<HttpResult<ChargingRecordsResponse>>() {}
        )?.compose(ResultTransformers.transformWithLoginCheckObserved(this))
            ?.subscribe({
                chargingRecords.value = it.data
            }, {
                // Errors are both shown to the user and reported.
                ResultTransformers.showError(this, it)
                ExceptionReporter.reportException(Exception(it))
            })?.let { addDisposable(it) }
    }

    /**
     * Runs after the property initializers above, so garageVehicles already exists when loadGarage
     * sets it.
     */
    init {
        // 加载车辆列表
        loadGarage()
    }

    /**
     * 加载车辆列表
     */
    fun loadGarage() {
        getRemoteApi()?.getMyGarage()?.compose(ResultTransformers.transformWithLoginCheckObserved(this))?.subscribe({ it ->
            garageVehicles.value = sortDefaultVehicleFirst(it.data)
        }, {
            // A failed garage load is only reported; garageVehicles keeps its previous value.
            ExceptionReporter.reportException(Exception(it))
        })?.let { addDisposable(it) }
    }

    /**
     * 将默认车辆移到列表首位显示
     */
    private fun sortDefaultVehicleFirst(vehicles: List<GarageBean>?): List<GarageBean> {
        // A null list becomes an empty list, so observers never receive null.
        if (vehicles == null) return emptyList()

        // 找到默认车辆的索引
        val defaultIndex = vehicles.indexOfFirst { it.isDefaultVehicle }

        // Only the first default vehicle moves: [A, B*, C] becomes [B*, A, C], and the rest keep
        // their order.
        return if (defaultIndex != -1) {
            // 如果找到默认车辆，将其移到首位
            val defaultVehicle = vehicles[defaultIndex]
            val result = mutableListOf<GarageBean>()
            result.add(defaultVehicle)

            // 添加其他车辆（排除默认车辆）
            result.addAll(vehicles.filterIndexed { index, _ -> index != defaultIndex })

            result.toList()
        } else {
            // 如果没有默认车辆，返回原列表
            vehicles
        }
    }


}
