/*
 * Issues the same coupon-tab request as MineCouponTabPresenter but reports through
 * MineCouponTabArrayCallback.onMineCouponTabArrayList. loadMineCouponTab runs the call on the io
 * scheduler and observes it on the main thread. MineCouponTabRetryObserver passes false as the
 * loading flag to BaseNetObserver, lets the base handle the reply first, then forwards any
 * non-null response whatever its result. The callback comes from the presenter at reply time.
 */
package com.belsaren.tab.minelibrary.presenter

import app.callback.MineCouponTabArrayCallback
import com.galrato.basemodule.api.CouponApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseArrayResponse
import com.belsaren.bean.coupon.MineCouponTabBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 我的优惠券Presenter
 */

class MineCouponTabRetryPresenter(mineCouponTabArrayCallback: MineCouponTabArrayCallback?) : BasePresenter<MineCouponTabArrayCallback?>(mineCouponTabArrayCallback) {

    /**
     * The endpoint and threading match the other tab presenter; only the observer and the callback
     * method differ.
     */
    fun loadMineCouponTab() {
        RetrofitManager.getInstance().createService(CouponApi::class.java)
            .getMineCouponTab()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MineCouponTabRetryObserver(this, uiInterface))
    }

    class MineCouponTabRetryObserver(presenter: MineCouponTabRetryPresenter, mineCouponTabArrayCallback: MineCouponTabArrayCallback?)
        : BaseNetObserver<BaseArrayResponse<MineCouponTabBean>>(mineCouponTabArrayCallback, false) {
        private val presenter: MineCouponTabRetryPresenter

        init {
            this.presenter = presenter
        }

        override fun handleResponse(couponTabResponse: BaseArrayResponse<MineCouponTabBean>?) {
            super.handleResponse(couponTabResponse)
            // There is no result check, so the callback must handle both successful and failed
            // responses itself.
            if (couponTabResponse != null) {
                getView(presenter)!!.onMineCouponTabArrayList(couponTabResponse)
            }
        }
    }

    companion object {
        /**
         * The UI interface must still be set when the reply arrives, because the caller applies !!
         * to what this returns.
         */
        private fun getView(presenter: MineCouponTabRetryPresenter): MineCouponTabArrayCallback? {
            return presenter.getUiInterface()
        }
    }
}
