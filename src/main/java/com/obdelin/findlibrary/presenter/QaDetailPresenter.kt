/*
 * Loads one detail record by id and sends a user operation on a record, both through
 * QaClassifyApi. Each method builds its own service and subscription, runs the request on the IO
 * scheduler and observes on the Android main thread, so the view callbacks run on the UI thread.
 * The two methods share no state and can be called in any order. Each result goes to its own
 * callback, onDetailResponse or onOperateResponse.
 */
package com.obdelin.findlibrary.presenter

import com.galrato.basemodule.api.QaClassifyApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.find.QaDetailBean
import contract.QaDetailView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QaDetailPresenter(uiInterface: QaDetailView) : BasePresenter<QaDetailView>(uiInterface) {


    /**
     * The observer gets only the view here, whereas operateQa also passes false as a second
     * argument.
     */
    fun loadQaDetail(id: Int) {
        RetrofitManager.getInstance().createService(QaClassifyApi::class.java)
                .getQaDetailData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseNetObserver<BaseNetResponse<QaDetailBean>>(uiInterface) {
                    // Base handling runs before the view callback, and the possibly null response
                    // is passed to onDetailResponse as is.
                    override fun handleResponse(response: BaseNetResponse<QaDetailBean>?) {
                        super.handleResponse(response)

                        uiInterface.onDetailResponse(response)
                    }
                })

    }


    /**
     * The id and type go unchanged to getQaUserOperation, the same request
     * QaOperationPresenter.operateQa makes. Its Boolean result is reported here through
     * onOperateResponse instead of onOperateResult.
     */
    fun operateQa(id: Int, type: Int) {
        RetrofitManager.getInstance().createService(QaClassifyApi::class.java)
                .getQaUserOperation(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseNetObserver<BaseNetResponse<Boolean>>(uiInterface, false) {
                    override fun handleResponse(response: BaseNetResponse<Boolean>?) {
                        super.handleResponse(response)
                        uiInterface.onOperateResponse(response)

                    }
                })

    }
}
