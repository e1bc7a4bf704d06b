/*
 * Requests the classify items through QaClassifyApi and hands the result to the view. The request
 * runs on the RxJava IO scheduler and the result is observed on the Android main thread, so
 * onTabsResponse runs on the UI thread. No state is kept between calls, and each call starts its
 * own subscription.
 */
package com.obdelin.findlibrary.presenter

import com.galrato.basemodule.api.QaClassifyApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.base.BaseTotalBean
import com.belsaren.bean.find.QaClassifyBean
import contract.QaClassifyView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QaClassifyPresenter(view: QaClassifyView?) : BasePresenter<QaClassifyView>(view) {


    /**
     * The map goes unchanged to getQaClassifyItemData. The observer gets false as its second
     * argument, while the list and feed loaders pass their caller's flag there.
     */
    fun loadClassifyItems(map: HashMap<String, Any?>?) {
        RetrofitManager.getInstance().createService(QaClassifyApi::class.java)
                .getQaClassifyItemData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseNetObserver<BaseNetResponse<BaseTotalBean<QaClassifyBean>>>(uiInterface, false) {
                    // The base observer's handling runs first, then the response, which may be
                    // null, is forwarded unchanged to onTabsResponse.
                    override fun handleResponse(response: BaseNetResponse<BaseTotalBean<QaClassifyBean>>?) {
                        super.handleResponse(response)


                        uiInterface.onTabsResponse(response)
                    }
                })

    }
}
