/*
 * Fetches paged charging-cost records for all vehicles in garages into one of two LiveData holders
 * chosen by cost type, and submits a cost amount for a record id. Both requests go through
 * dataManager.postRequest and ResultTransformers, and addDisposable registers each subscription
 * with the base view model. A successful submission sets submitSuccess to true and then reloads
 * page 1 of cost type 1 into otherCostRecords. Any failure sets submitSuccess to false.
 */
package com.galrato.module.service.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.R
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.ezoom.ExceptionReporter
import com.belsaren.bean.carmanager.charging.ChargingRecordsResponse
import io.reactivex.disposables.CompositeDisposable

class ReportingCostViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) : BaseViewModel(dataManager, compositeDisposable) {
    /**
     * Receives results only when costType is 0; every other costType value, such as 1 or 2, goes
     * to otherCostRecords.
     */
    val costRecords = MutableLiveData<ChargingRecordsResponse>()
    val otherCostRecords = MutableLiveData<ChargingRecordsResponse>()
    val submitSuccess = MutableLiveData<Boolean>()

    fun loadCostRecords(pageNum: Int, costType: Int) {
        // A null garages value counts the same as an empty garage list.
        val vins = garages.value?.map { it.vin } ?: emptyList()
        // Nothing to query without any vehicle
        if (vins.isEmpty()) {
            return
        }
        val dest = if (costType == 0) costRecords else otherCostRecords
        // Pages hold 10 records and pageNum is sent unchanged. Each response replaces dest's value
        // rather than appending, so loading page 2 overwrites what page 1 put there.
        val disposable = dataManager.postRequest(
            "/mobilexservice/vehicle/chargingCost",
            hashMapOf<String, Any>(
                "vins" to vins,
                "costType" to costType,
                "pageNum" to pageNum,
                "pageSize" to 10,
            ),
            object : TypeToken<HttpResult<ChargingRecordsResponse>>() {}
        )
            .compose(ResultTransformers.transformWithLoginCheckObserved<ChargingRecordsResponse>(this))
            .subscribe( {
                dest.value = it.data
            }, {
                ResultTransformers.showError(this, it)
                ExceptionReporter.reportException(Exception(it))
            })
        addDisposable(disposable)
    }

    fun addCost(id: Int, cost: Double) {
        // cost is sent as Double text, so 12.5 goes out as "12.5" and 12.0 as "12.0".
        val disposable = dataManager.postRequest(
            "/mobilexservice/vehicle/chargingCostAdd",
            hashMapOf<String, Any>(
                "id" to id,
                "cost" to cost.toString(),
            ),
            object : TypeToken<HttpResult<String>>() {}
        )
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck<String>(this, getString(R.string.base_loading)))
            .subscribe( {
                // Success is decided by the returned code; any other code is treated as a failed
                // submission, and its msg is logged.
                if (it.code == HttpResult.SUCCESS_CODE) {
                    LogUtils.d("提交金额成功")
                    submitSuccess.value = true
                    // Only cost type 1 is refreshed, so otherCostRecords reflects the new amount
                    // while costRecords keeps its last value.
                    loadCostRecords(1, 1)
                } else {
                    LogUtils.d("提交金额失败:  " + it.msg)
                    submitSuccess.value = false
                }
            }, {
                ResultTransformers.showError(this, it)
                ExceptionReporter.reportException(Exception(it))
                submitSuccess.value = false
            })
        addDisposable(disposable)
    }
}
