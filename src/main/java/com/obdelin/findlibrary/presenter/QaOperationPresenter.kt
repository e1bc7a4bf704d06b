/*
 * Sends one user operation on a record through getQaUserOperation and reports the Boolean result
 * to the view's onOperateResult. The request runs on the IO scheduler and the result arrives on
 * the Android main thread.
 */
package com.obdelin.findlibrary.presenter

import com.galrato.basemodule.api.QaClassifyApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.BasePresenter
import com.galrato.basemodule.netManager.RetrofitManager
import com.belsaren.bean.base.BaseNetResponse
import contract.QaOperationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QaOperationPresenter(view: QaOperationView?) : BasePresenter<QaOperationView>(view) {

    /**
     * The id and type reach the endpoint unchanged. The observer gets false as its second
     * argument, the same as QaDetailPresenter.operateQa.
     */
    fun operateQa(id: Int, type: Int) {
        RetrofitManager.getInstance().createService(QaClassifyApi::class.java)
                .getQaUserOperation(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseNetObserver<BaseNetResponse<Boolean>>(uiInterface, false) {
                    // After base handling, the possibly null response is passed to
                    // onOperateResult.
                    override fun handleResponse(response: BaseNetResponse<Boolean>?) {
                        super.handleResponse(response)
                        uiInterface.onOperateResult(response)

                    }
                })

    }
}
