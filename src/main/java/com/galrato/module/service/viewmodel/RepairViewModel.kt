/*
 * Loads maintenance data for the current vehicle and exposes it as LiveData. loadRepair posts to a
 * path ending in the vehicle's VIN, and repairData receives the reply. Errors are shown and then
 * reported.
 */
package com.galrato.module.service.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.R
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.RepairBean
import com.galrato.ezoom.ExceptionReporter
import io.reactivex.disposables.CompositeDisposable

class RepairViewModel(
    dataManager: DataManager?,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable) {

    /**
     * Set only by a successful loadRepair.
     */
    var repairData = MutableLiveData<RepairBean>()

    fun loadRepair() {
        // The VIN is appended to the path and the body is an empty map; the token tells the
        // request how to parse the generic reply.
        val disposable = dataManager.postRequest(
            "/mobilexservice/vehicle/maintenance/" + dataManager.getVin(),
            HashMap<String, Any>(), RepairBeanToken()
        )
            .compose<HttpResult<RepairBean>>(
                ResultTransformers.transformWithLoadingAndLoginCheck<RepairBean>(
                    this, getResString(R.string.base_loading)
                )
            )
            .subscribe({ response ->
                repairData.setValue(response.data)
            },  { throwable ->
                ResultTransformers.showError(
                    this,
                    throwable
                )
                ExceptionReporter.reportException(Exception(throwable))
            })
        addDisposable(disposable)
    }

    /**
     * Subclassing TypeToken keeps the generic type HttpResult<RepairBean> at runtime, so Gson can
     * parse the data field into RepairBean.
     */
    class RepairBeanToken : TypeToken<HttpResult<RepairBean>>()
}
