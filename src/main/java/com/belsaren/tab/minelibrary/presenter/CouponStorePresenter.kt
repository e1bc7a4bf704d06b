/*
 * Fetches the dealer stores for a coupon and passes them to a CouponStoreCallback. loadCouponStore
 * sends params as a JSON body on the io scheduler and handles the array response on the main
 * thread. CouponStoreObserver lets BaseNetObserver process the reply first, with the given
 * showLoading flag, and forwards it only when result is true. The callback is taken from the
 * presenter through getView at reply time.
 */
package com.belsaren.tab.minelibrary.presenter

import app.callback.CouponStoreCallback
import com.galrato.basemodule.api.CouponApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseArrayResponse
import com.belsaren.bean.coupon.CouponStoreBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import json.JsonRequestBuilder

/**
 * 优惠券服务门店列表Presenter
 */

class CouponStorePresenter(couponStoreCallback: CouponStoreCallback?) : BasePresenter<CouponStoreCallback?>(couponStoreCallback) {

    /**
     * Each call subscribes a new observer. Overlapping calls can each deliver onCouponStoreList in
     * whatever order their replies arrive.
     */
    fun loadCouponStore(params: HashMap<String, Any>, showLoading: Boolean) {
        RetrofitManager.getInstance().createService(CouponApi::class.java)
            .getCouponStoreDealers(JsonRequestBuilder.toJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CouponStoreObserver(this, uiInterface, showLoading))
    }

    class CouponStoreObserver(presenter: CouponStorePresenter, couponStoreCallback: CouponStoreCallback?, showLoading: Boolean)
        : BaseNetObserver<BaseArrayResponse<CouponStoreBean>>(couponStoreCallback, showLoading) {
        private val presenter: CouponStorePresenter

        init {
            this.presenter = presenter
        }

        override fun handleResponse(couponStoreResponse: BaseArrayResponse<CouponStoreBean>?) {
            super.handleResponse(couponStoreResponse)
            // A null or unsuccessful response stops after the base handling.
            if (couponStoreResponse != null && couponStoreResponse.result) {
                getView(presenter)!!.onCouponStoreList(couponStoreResponse)
            }
        }
    }

    companion object {
        /**
         * The callback returned here must be non-null when a successful reply arrives, because the
         * caller applies !! to it.
         */
        private fun getView(presenter: CouponStorePresenter): CouponStoreCallback? {
            return presenter.getUiInterface()
        }
    }
}
