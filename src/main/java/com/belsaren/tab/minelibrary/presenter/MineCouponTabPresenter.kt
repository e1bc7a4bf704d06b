/*
 * Loads the tab headers for the user's own coupons and passes them to a MineCouponTabCallback.
 * loadMineCouponTab sends a request with no parameters on the io scheduler and handles the reply
 * on the main thread. MineCouponTabObserver always passes false as the loading flag to
 * BaseNetObserver. Unlike the list presenters, it forwards any non-null response without checking
 * result.
 */
package com.belsaren.tab.minelibrary.presenter

import app.callback.MineCouponTabCallback
import com.galrato.basemodule.api.CouponApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseArrayResponse
import com.belsaren.bean.coupon.MineCouponTabBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 我的优惠券标题Presenter
 */

class MineCouponTabPresenter(mineCouponTabCallback: MineCouponTabCallback?) : BasePresenter<MineCouponTabCallback?>(mineCouponTabCallback) {

    /**
     * No request body or loading choice is taken, so every call behaves the same way.
     */
    fun loadMineCouponTab() {
        RetrofitManager.getInstance().createService(CouponApi::class.java)
            .getMineCouponTab()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MineCouponTabObserver(this, uiInterface))
    }

    class MineCouponTabObserver(presenter: MineCouponTabPresenter, mineCouponTabCallback: MineCouponTabCallback?)
        : BaseNetObserver<BaseArrayResponse<MineCouponTabBean>>(mineCouponTabCallback, false) {
        private val presenter: MineCouponTabPresenter

        init {
            this.presenter = presenter
        }

        override fun handleResponse(couponTabResponse: BaseArrayResponse<MineCouponTabBean>?) {
            super.handleResponse(couponTabResponse)
            // Only null is filtered here, so the callback also receives responses whose result is
            // false.
            if (couponTabResponse != null) {
                getView(presenter)!!.onMineCouponTabList(couponTabResponse)
            }
        }
    }

    companion object {
        /**
         * This reads the presenter's UI interface when the reply arrives. A null interface makes
         * the !! at the caller throw.
         */
        private fun getView(presenter: MineCouponTabPresenter): MineCouponTabCallback? {
            return presenter.getUiInterface()
        }
    }
}
