/*
 * Loads a page of the user's past coupons and passes it to a MineCouponCallback.
 * loadUserCouponHistory serialises params into a JSON body, runs the request on the io scheduler
 * and observes it on the main thread. UserCouponHistoryObserver first lets BaseNetObserver process
 * the response with the caller's showLoading flag, then calls onMineCouponLoaded only when the
 * response is non-null and result is true. The callback is fetched from the presenter when the
 * reply arrives.
 */
package com.belsaren.tab.minelibrary.presenter

import app.callback.MineCouponCallback
import com.galrato.basemodule.api.CouponApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.coupon.MineCouponBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import json.JsonRequestBuilder

/**
 * 历史优惠券列表Presenter
 */

class UserCouponHistoryPresenter(mineCouponCallback: MineCouponCallback?) : BasePresenter<MineCouponCallback?>(mineCouponCallback) {

    /**
     * Params are sent unchanged as the JSON body. Nothing is added or checked here.
     */
    fun loadUserCouponHistory(params: HashMap<String, Any>, showLoading: Boolean) {
        RetrofitManager.getInstance().createService(CouponApi::class.java)
            .getUserHistoryCouponList(JsonRequestBuilder.toJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserCouponHistoryObserver(this, uiInterface, showLoading))
    }

    class UserCouponHistoryObserver(presenter: UserCouponHistoryPresenter, mineCouponCallback: MineCouponCallback?, showLoading: Boolean)
        : BaseNetObserver<BaseNetResponse<MineCouponBean>>(mineCouponCallback, showLoading) {
        private val presenter: UserCouponHistoryPresenter

        init {
            this.presenter = presenter
        }

        override fun handleResponse(userCouponResponse: BaseNetResponse<MineCouponBean>?) {
            super.handleResponse(userCouponResponse)
            // Failed or null responses end after the base handling, so the callback sees only
            // successful history pages.
            if (userCouponResponse != null && userCouponResponse.result) {
                getView(presenter)!!.onMineCouponLoaded(userCouponResponse)
            }
        }
    }

    companion object {
        /**
         * This reads the presenter's current UI interface. The caller's !! throws if that
         * interface is null when a successful reply lands.
         */
        private fun getView(presenter: UserCouponHistoryPresenter): MineCouponCallback? {
            return presenter.getUiInterface()
        }
    }
}
