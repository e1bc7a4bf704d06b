/*
 * Backs a screen that lists the people a vehicle's keys are shared with, and lets the owner revoke
 * those shares. The useNetworkShare flag picks the source. When it is true, the list comes only
 * from the server. When it is false, keys read from the Bluetooth key manager are matched against
 * server records by phone number. Every successful revoke clears shareList and sdkKeyList and then
 * calls refreshShareList, so the observed LiveData fields are rebuilt from scratch. Both refresh
 * and revoke read vin.value, so it must be set before either is called.
 */
package com.galrato.module.mine.viewmodel

import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.quariria.key.business.bean.QuaririaSecureKey
import com.quariria.key.business.bean.QuaririaSharedSecureKey
import com.quariria.key.callback.QuaririaKeysCallback
import com.quariria.key.exception.QuaririaException
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.ReqShareList
import com.galrato.basemodule.data.network.model.ReqUpdateShareBean
import com.galrato.basemodule.data.network.model.ShareBean
import com.galrato.ezoom.ExceptionReporter
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.library.bluetooth.ResultCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The Bluetooth manager's keyManager does the key reads and revokes. The data manager and
 * disposable container go to BaseViewModel, which supplies the loading, message and disposal
 * helpers used below.
 */
class VehicleSharesViewModel(
    dataManager: DataManager?,
    private val bluetoothConnectManager: BluetoothConnectManager,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable) {

    companion object {
        private const val TAG = "MyVehicleViewModel"
    }

    var sharing = false

    /**
     * 是否使用网络方式分享
     */
    var useNetworkShare = false

    @JvmField
    var selectedIndex = -1;

    @JvmField
    var carName = MutableLiveData<String>()

    /**
     * 车架号
     */
    @JvmField
    var vin = MutableLiveData<String>()

    @JvmField
    var titleText = MutableLiveData<String>()

    @JvmField
    var hintText = MutableLiveData<String>()

    @JvmField
    var shareLimit = MutableLiveData(60)

    var maxKeyCount = MutableLiveData(100)

    @JvmField
    var showCancel = MutableLiveData(false)

    @JvmField
    var showDelete = MutableLiveData(false)

    @JvmField
    var showEdit = MutableLiveData(false)

    @JvmField
    var canRefresh = MutableLiveData(true)

    /**
     * Holds the raw keys from the key manager. refreshShareList and loadSdkKeys fill it, and each
     * successful revoke resets it to null.
     */
    var sdkKeyList = MutableLiveData<List<QuaririaSecureKey>>()

    var handler: Handler = Handler()

    //===========================================Share======================================================================
    /**
     * 获取数据分享的列表
     */
    @JvmField
    var shareList = MutableLiveData<List<ShareBean>?>()

    @JvmField
    var hasNoShares = MutableLiveData(false)

    /**
     * Set to true when a load fails or returns no records. On success it is recomputed from
     * shareList.
     */
    var emptyState = MutableLiveData(false)

    /**
     * 取消分享网络
     */
    fun cancelShareNetwork(shareBean: ShareBean) {
        // Loading is turned on before the request, and both outcomes turn it off again.
        setLoading(true)
        setLoadingMessage("撤销中...")
        // The share's id is converted to Int and sent with status "8", the same status that every
        // cancel path in this class sends.
        val disposable: Disposable = getDataManager().updateShareKeyStatus(
            ReqUpdateShareBean(shareBean.id.toInt(), "8")
        )
            .compose(ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe(
                { response ->
                    setErrorMsg("撤销成功")
                    // Both lists are cleared before the reload, so observers stop showing the
                    // revoked entry at once.
                    shareList.value = null
                    sdkKeyList.value = null
                    refreshShareList()
                    setLoading(false)
                },
                { error ->
                    setLoading(false)
                    // The error is shown to the user and also wrapped and reported, so it is
                    // logged even when the UI ignores it.
                    ResultTransformers.showError(this, error)
                    ExceptionReporter.reportException(Exception(error))
                })
        // Registering the subscription with the base class lets it be disposed together with the
        // view model.
        addDisposable(disposable)
    }

    /**
     * 取消sdk分享
     */
    fun cancelShareSdk(shareBean: ShareBean) {
        setLoading(true)
        setLoadingMessage("撤销中...")
        // Only the key manager is asked to revoke the key, by sdkKeyId for the current vin; the
        // server record's status is not changed here. sdkKeyId is filled in only for entries built
        // by the SDK path of refreshShareList.
        bluetoothConnectManager.keyManager.revokeKey(shareBean.sdkKeyId,
            vin.value,
            object : ResultCallback {

                override fun onSuccess() {
                    setErrorMsg("撤销成功")
                    shareList.value = null
                    sdkKeyList.value = null
                    refreshShareList()
                    setLoading(false)
                }

                // The key manager's failure text is shown as is, and the list is left unchanged.
                override fun onFailure(msg: String) {
                    setLoading(false)
                    setErrorMsg(msg)

                }
            })
    }

    /**
     * 取消分享
     */

    fun cancelShare(shareBean: ShareBean) {
        setLoading(true)
        setLoadingMessage("撤销中...")
        // The mode flag decides whether only the server is updated, or the key is revoked first
        // and the server updated afterwards.
        if (useNetworkShare) {
            val disposable: Disposable = getDataManager().updateShareKeyStatus(
                ReqUpdateShareBean(shareBean.id.toInt(), "8")
            ).compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(
                    { response ->
                        setErrorMsg("撤销成功")
                        shareList.value = null
                        sdkKeyList.value = null
                        refreshShareList()
                        setLoading(false)
                    },
                    { error ->
                        setLoading(false)
                        ResultTransformers.showError(this, error)
                        ExceptionReporter.reportException(Exception(error))
                    })
            addDisposable(disposable)
        } else {
            // In Bluetooth mode the server update is nested inside the revoke's success callback.
            // If the revoke fails, the server record keeps its current status.
            bluetoothConnectManager.keyManager.revokeKey(shareBean.sdkKeyId,
                vin.value,
                object : ResultCallback {

                    override fun onSuccess() {
                        var disposable: Disposable = getDataManager().updateShareKeyStatus(
                            ReqUpdateShareBean(shareBean.id.toInt(), "8")
                        ).compose(ResultTransformers.transformWithLoginCheckObserved(this@VehicleSharesViewModel))
                            .subscribe(
                                { response ->
                                    setErrorMsg("撤销成功")
                                    shareList.value = null
                                    sdkKeyList.value = null
                                    refreshShareList()
                                    setLoading(false)
                                },
                                { error ->
                                    setLoading(false)
                                    ResultTransformers.showError(this@VehicleSharesViewModel, error)
                                    ExceptionReporter.reportException(Exception(error))
                                })
                        addDisposable(disposable)

                    }

                    // A failed revoke ends the operation here; no server request is made.
                    override fun onFailure(msg: String) {
                        setLoading(false)
                        setErrorMsg(msg)

                    }
                })
        }
    }

    /**
     * 取消所有SDK的分享
     */
    private fun cancelSdkShares(keys: List<QuaririaSecureKey>?) {
        // Null or empty input returns without calling anything. Otherwise one revoke is issued per
        // key, and the outcome of each is discarded.
        keys?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { item ->
                bluetoothConnectManager.keyManager.revokeKey(item.keyId,
                    vin.value,
                    object : ResultCallback {

                        override fun onSuccess() {

                        }

                        override fun onFailure(msg: String) {


                        }
                    })
            }

        }
    }
    /**
     * 取消所有网络环境下分享
     */
    private fun cancelShares(list: List<ShareBean>?) {
        // Null or empty input does nothing. Each share gets its own status "8" request, and any
        // failing request shows and reports its own error.
        list?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { item ->
                var disposable: Disposable = getDataManager().updateShareKeyStatus(
                    ReqUpdateShareBean(item.id.toInt(), "8")
                ).compose(ResultTransformers.transformWithLoginCheckObserved(this@VehicleSharesViewModel))
                    .subscribe(
                        { response ->

                        },
                        { error ->
                            ResultTransformers.showError(this@VehicleSharesViewModel, error)
                            ExceptionReporter.reportException(Exception(error))
                        })
                addDisposable(disposable)
            }
        }
    }

    /**
     * 刷新分享列表
     */
    fun refreshShareList() {
        // shareList is reset to null first, so observers see an empty list while the load is in
        // progress.
        setLoading(true)
        shareList.value = null
        if (useNetworkShare) {
            val req = ReqShareList()
            req.setVin(vin.value)
            // Only records whose key status is 2 or 4 are requested, in both modes.
            req.setKeyStatuss(arrayOf(2, 4))
            var disposable: Disposable = getDataManager().selectShareKeyByVin(req)
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(
                    { httpResult ->
                        shareList.value = httpResult.getData()
                        setLoading(false)
                        emptyState.value =
                            shareList.value.isNullOrEmpty()


                    },
                    { error ->
                        ResultTransformers.showError(this, error)
                        ExceptionReporter.reportException(Exception(error))

                        setLoading(false)
                        // A failed load is shown as the empty state, and shareList stays null.
                        emptyState.value = true

                    })
            addDisposable(disposable)

        } else {
            // Bluetooth mode runs in two stages: first the key manager's keys are read, then the
            // server list is fetched, and the two are merged by phone number.
            bluetoothConnectManager.keyManager.getKeys(
                vin.value,
                object : QuaririaKeysCallback {
                    // If the key read fails, the server is not queried, shareList stays null and
                    // the empty state is shown.
                    override fun onError(e: QuaririaException) {
                        e.printStackTrace()
                        setLoading(false)
                        emptyState.value = true
                    }

                    override fun onSuccess(
                        sdkList: List<QuaririaSecureKey>,
                        isSuccess: Boolean
                    ) {
                        // The raw keys are kept even if the server request that follows fails.
                        this@VehicleSharesViewModel.sdkKeyList.value = sdkList
                        val keyText = StringBuilder()
                        sdkList.forEach { keyText.append("${it.receiverMobile} ${it.keyId},") }
                        Log.i("Share", "SDK share:$keyText")
                        val req = ReqShareList()
                        req.setVin(vin.value)
                        req.setKeyStatuss(arrayOf(2, 4))
                        var disposable: Disposable =
                            getDataManager().selectShareKeyByVin(req)
                                .compose(ResultTransformers.transformWithLoginCheckObserved(this@VehicleSharesViewModel))
                                .subscribe(
                                    { httpResult ->
                                        //分享的SDK列表需要合并
                                        // A null data field from the server counts as no records.
                                        val netList = httpResult.getData() ?: emptyList()
                                        Log.i("Share", "NetWork share Key:$netList")
                                        //取消网络分享的列表，网络分享的列表减去SDK分享中shareMobile的列表
                                        val networkShareCancelList =
                                            netList.filter { shareLis ->

                                                val result =
                                                    sdkList.find { sdkShareData -> sdkShareData.receiverMobile == shareLis.shareMobile }
                                                result == null
                                            }
                                        networkShareCancelList?.forEach { shareData -> shareData.deleteState = 2 }

                                        Log.i("Share", "cancel NetWork share Key:$networkShareCancelList")

                                        //取消SDK分享的列表
                                        val needCancel = sdkList.filter {
                                            val result: QuaririaSharedSecureKey = it
                                            val shareData =
                                                netList.find { networkShareData -> networkShareData.shareMobile == result.receiverMobile }
                                            shareData == null
                                        }

                                        val cancelShareList =
                                            needCancel?.map { shareData: QuaririaSecureKey ->
                                                val iShareData = ShareBean()
                                                iShareData.shareMobile = shareData.receiverMobile
                                                iShareData.mobile = shareData.ownerMobile
                                                iShareData.sdkKeyId = shareData.keyId
                                                iShareData.startTime = shareData.startTimestamp
                                                iShareData.endTime = shareData.endTimestamp
                                                iShareData.avatar = ""
                                                iShareData.deleteState = 1
                                                iShareData
                                            }


                                        val keyText = StringBuilder()
                                        needCancel?.forEach { keyText.append("${it.receiverMobile} ${it.keyId},") }
                                        Log.i("Share", "cancel SDK share Key:$keyText")


                                        //拼接SDK分享给到的KeyId
                                        val shareList =
                                            netList.filter { networkShareData ->
                                                sdkList.find { sdkShareData ->
                                                    val result = sdkShareData.receiverMobile == networkShareData.shareMobile
                                                    if (result) {
                                                        networkShareData.sdkKeyId = sdkShareData.keyId
                                                    }
                                                    result
                                                } != null
                                            }
                                        // filter returns a non-null list, so this block runs
                                        // whenever the server responds. The merged order is:
                                        // matched records, then unmatched server records, then
                                        // unmatched keys. For the example above that is X, Y, B.
                                        shareList?.let {
                                            val merged = arrayListOf<ShareBean>()
                                            if (!it.isNullOrEmpty()) {
                                                merged.addAll(it)
                                            }
                                            if (!networkShareCancelList.isNullOrEmpty()) {
                                                merged.addAll(networkShareCancelList)
                                            }
                                            if (!cancelShareList.isNullOrEmpty()) {
                                                merged.addAll(cancelShareList)

                                            }
                                            this@VehicleSharesViewModel.shareList.value =
                                                merged
                                        }

                                        setLoading(false)
                                        // The empty state reflects the merged list, so only
                                        // unmatched entries still count as content.
                                        emptyState.value =
                                            this@VehicleSharesViewModel.shareList.value.isNullOrEmpty()

                                    },
                                    { error ->
                                        ResultTransformers.showError(this@VehicleSharesViewModel, error)
                                        ExceptionReporter.reportException(Exception(error))

                                        setLoading(false)
                                        // A failed server request leaves shareList null even
                                        // though sdkKeyList was already filled.
                                        emptyState.value = true

                                    })
                        addDisposable(disposable)

                    }
                })

        }
    }

    /**
     * Unlike the other methods, this reads the VIN from the data manager rather than from the vin
     * field. It only updates sdkKeyList and does not touch the loading state.
     */
    fun loadSdkKeys() {
        bluetoothConnectManager.keyManager.getKeys(getDataManager().getVin(), object :
            QuaririaKeysCallback {
            // Errors are only printed, and sdkKeyList keeps its previous value.
            override fun onError(e: QuaririaException) {
                e.printStackTrace()
            }

            override fun onSuccess(
                list: List<QuaririaSecureKey>,
                isSuccess: Boolean
            ) {
                sdkKeyList.value = list

            }

        })
    }

}
