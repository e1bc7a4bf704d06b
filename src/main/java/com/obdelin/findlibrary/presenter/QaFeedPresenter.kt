/*
 * Loads a page of list items through QaClassifyApi and delivers it to the view's onFeedResponse.
 * The request runs on the IO scheduler and the result is observed on the Android main thread. The
 * presenter keeps no paging or other state; whatever the caller puts in the map is sent as is on
 * each call.
 */
package com.obdelin.findlibrary.presenter

import com.galrato.basemodule.api.QaClassifyApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.base.BaseTotalBean
import com.belsaren.bean.find.FindQaBean
import contract.QaFeedView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QaFeedPresenter(view: QaFeedView?) : BasePresenter<QaFeedView>(view) {

    /**
     * Calls the same getQaListItem endpoint as QaListPresenter, but reports to onFeedResponse
     * instead.
     */
    fun loadFeed(map: HashMap<String, Any?>?, loading: Boolean) {
        // The map goes unchanged to the endpoint. The caller's loading flag becomes the observer's
        // second argument, so each request chooses that setting itself.
        RetrofitManager.getInstance().createService(QaClassifyApi::class.java)
                .getQaListItem(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseNetObserver<BaseNetResponse<BaseTotalBean<FindQaBean>>>(uiInterface, loading) {
                    // The base observer handles the response before onFeedResponse receives it.
                    // The response may be null.
                    override fun handleResponse(response: BaseNetResponse<BaseTotalBean<FindQaBean>>?) {
                        super.handleResponse(response)

                        uiInterface.onFeedResponse(response)
                    }
                })

    }


}
