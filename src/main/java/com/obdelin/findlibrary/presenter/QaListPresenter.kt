/*
 * Fetches list items from getQaListItem and reports them to the view through onQaLoaded. The
 * network call runs on the IO scheduler and the result is observed on the Android main thread. No
 * state is held between calls, so each call is a separate subscription.
 */
package com.obdelin.findlibrary.presenter

import com.galrato.basemodule.api.QaClassifyApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.base.BaseTotalBean
import com.belsaren.bean.find.FindQaBean
import contract.QaListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QaListPresenter(view: QaListView?) : BasePresenter<QaListView>(view) {

    /**
     * The caller's map is sent as is, and loading is passed straight through as the observer's
     * second argument.
     */
    fun loadQaList(map: HashMap<String, Any?>?, loading: Boolean) {
        RetrofitManager.getInstance().createService(QaClassifyApi::class.java)
            .getQaListItem(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseNetObserver<BaseNetResponse<BaseTotalBean<FindQaBean>>>(uiInterface, loading) {
                // Base handling comes first, then the possibly null response is forwarded to
                // onQaLoaded.
                override fun handleResponse(response: BaseNetResponse<BaseTotalBean<FindQaBean>>?) {
                    super.handleResponse(response)
                    uiInterface.onQaLoaded(response)

                }
            })

    }
}
