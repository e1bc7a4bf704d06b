/*
 * Fetches the coupon-center list and passes it to a CouponCenterCallback. loadCouponCenter turns
 * params into a JSON request body, makes the call on the io scheduler and handles the reply on the
 * Android main thread. CouponCenterObserver first runs BaseNetObserver's handleResponse, with the
 * showLoading flag given at construction, and then forwards the response only when result is true.
 * The callback is looked up from the presenter when the reply arrives.
 */
package com.belsaren.tab.minelibrary.presenter

import app.callback.CouponCenterCallback
import com.galrato.basemodule.api.CouponApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.coupon.CouponCenterListBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import json.JsonRequestBuilder

/**
 * 优惠券中心优惠券列表Presenter
 */

class CouponCenterPresenter(couponCenterCallback: CouponCenterCallback?) : BasePresenter<CouponCenterCallback?>(couponCenterCallback) {

    /**
     * Each call starts a separate request and a new observer. The returned subscription is not
     * kept here.
     */
    fun loadCouponCenter(params: HashMap<String, Any>, showLoading: Boolean) {
        RetrofitManager.getInstance().createService(CouponApi::class.java)
            .getCouponCenterList(JsonRequestBuilder.toJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CouponCenterObserver(this, uiInterface, showLoading))
    }

    class CouponCenterObserver(presenter: CouponCenterPresenter, couponCenterCallback: CouponCenterCallback?, showLoading: Boolean)
        : BaseNetObserver<BaseNetResponse<CouponCenterListBean>>(couponCenterCallback, showLoading) {
        private val presenter: CouponCenterPresenter

        init {
            this.presenter = presenter
        }

        override fun handleResponse(couponCenterListResponse: BaseNetResponse<CouponCenterListBean>?) {
            super.handleResponse(couponCenterListResponse)
            // A null response or a false result is left to the base handling and never reaches
            // onCouponCenterList.
            if (couponCenterListResponse != null && couponCenterListResponse.result) {
                getView(presenter)!!.onCouponCenterList(couponCenterListResponse)
            }
        }
    }

    companion object {
        /**
         * This reads the presenter's current UI interface at reply time. If that interface is
         * null, the !! at the caller throws.
         */
        private fun getView(presenter: CouponCenterPresenter): CouponCenterCallback? {
            return presenter.getUiInterface()
        }
    }
}
