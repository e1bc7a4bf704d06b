/*
 * Obtains the online customer-service page address and publishes it, along with any message, to
 * observers through LiveData. requestServerUrl posts the nickname and login mobile to the server
 * and passes the reply through the login-check transformer. It then either shows a short toast
 * when the data is null or empty, or stores the data in serverUrlLiveData. onAddressReceived, the
 * AddressView callback, applies the same empty check and writes to the same LiveData, so either
 * source updates one observer.
 */
package com.galrato.basemodule.model

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.presenter.OnlineCustomerPresenter
import com.galrato.basemodule.utils.CommonUtil
import contract.AddressView
import app.contract.BaseView
import io.reactivex.disposables.CompositeDisposable

public class OnlineCustomerViewModel(
    dataManager: DataManager?,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable),BaseView, AddressView {

    val serverUrlLiveData = MutableLiveData<String>()
    /**
     * Starts as null and is written only by showMessage, so observers can tell that no message has
     * arrived yet.
     */
    val messageLiveData = MutableLiveData<String?>(null)

    private val presenter by lazy { OnlineCustomerPresenter(this) }

    /**
     * Failures are only printed, so after an error neither LiveData changes and no toast appears.
     */
    fun requestServerUrl(source: String) {
        val phone = CommonUtil.getLoginMobile()
        addDisposable(
            dataManager.postRequest<String>(
                "/third/carinfo/getServerOnlineUrl",
                hashMapOf(
                    "cName" to CommonUtil.getNickname(),
                    "cPhone" to phone,
                    "webToken" to phone,
                ),
                object : TypeToken<HttpResult<String>>() {}
            )
                .map { result: HttpResult<String> -> result }
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe({ result ->
                    if (result.data.isNullOrEmpty()) {
                        ToastUtils.showShort("地址为空")
                    } else {
                        serverUrlLiveData.value = result.data
                    }
                }, { e ->
                    e.printStackTrace()
                })
        )

    }

    fun attachWebView(itemWebView: WebView) {

    }

    override fun showMessage(message: String?) {
        // LiveData.setValue must run on the main thread, so showMessage has to be called from it.
        messageLiveData.value=message
    }

    override fun hideLoading() {
    }

    override fun updateState(loginState: Boolean, from: Int) {
    }

    override fun onAddressReceived(address: String?) {
        if (address.isNullOrEmpty()) {
            ToastUtils.showShort("地址为空")
        } else {
            serverUrlLiveData.value = address
        }
    }
}
