/*
 * Fetches the online customer-service address on an IO thread and delivers it to an AddressView on
 * the main thread. requestOnlineKefu turns the map into a JSON request body, calls the UserApi
 * endpoint and subscribes a KefuCallback bound to the presenter's view.
 */
package com.galrato.basemodule.presenter

import com.galrato.basemodule.api.UserApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseNetResponse
import contract.AddressView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import json.JsonRequestBuilder

class OnlineCustomerPresenter(view: AddressView?) : BasePresenter<AddressView>(view) {

    fun requestOnlineKefu(hashMap: HashMap<String, Any>) {
        RetrofitManager.getInstance().createService(UserApi::class.java)
            .getOnlineKefuData(JsonRequestBuilder.toJsonRequestBody(hashMap))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KefuCallback(uiInterface))
    }

    inner class KefuCallback(view: AddressView) :
        BaseNetObserver<BaseNetResponse<String?>>(view, true) {
        override fun handleResponse(data: BaseNetResponse<String?>?) {
            super.handleResponse(data)
            // The base handling runs first. The view hears back only when result is true, and
            // data.data may still be null or empty at that point.
            if (data?.result == true) {
                uiInterface.onAddressReceived(data.data)
            }
        }
    }
}
