/*
 * Loads the user's coupon list and passes it to a MineCouponItemCallback. loadUserCoupons turns
 * params into a JSON body, subscribes on the io scheduler and observes on the main thread.
 * UserCouponObserver runs BaseNetObserver's handling first, with the caller's showLoading flag,
 * and forwards to onMineCouponItemLoaded only when result is true. It uses the same response type
 * as the history presenter but calls a different callback method.
 */
package com.belsaren.tab.minelibrary.presenter

import app.callback.MineCouponItemCallback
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
 * 优惠券列表Presenter
 */

class UserCouponPresenter(mineCouponItemCallback: MineCouponItemCallback?) : BasePresenter<MineCouponItemCallback?>(mineCouponItemCallback) {

    /**
     * Every call creates a new observer bound to this presenter. Replies from overlapping calls
     * are delivered separately.
     */
    fun loadUserCoupons(params: HashMap<String, Any>, showLoading: Boolean) {
        RetrofitManager.getInstance().createService(CouponApi::class.java)
            .getUserCouponList(JsonRequestBuilder.toJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserCouponObserver(this, uiInterface, showLoading))
    }

    class UserCouponObserver(presenter: UserCouponPresenter, mineCouponItemCallback: MineCouponItemCallback?, showLoading: Boolean)
        : BaseNetObserver<BaseNetResponse<MineCouponBean>>(mineCouponItemCallback, showLoading) {
        private val presenter: UserCouponPresenter

        init {
            this.presenter = presenter
        }

        override fun handleResponse(userCouponResponse: BaseNetResponse<MineCouponBean>?) {
            super.handleResponse(userCouponResponse)
            // Responses that are null or have a false result never reach onMineCouponItemLoaded.
            if (userCouponResponse != null && userCouponResponse.result) {
                getView(presenter)!!.onMineCouponItemLoaded(userCouponResponse)
            }
        }
    }

    companion object {
        /**
         * The callback is looked up at reply time, not taken from the constructor, and it must be
         * non-null because the caller applies !! to it.
         */
        private fun getView(presenter: UserCouponPresenter): MineCouponItemCallback? {
            return presenter.getUiInterface()
        }
    }
}
