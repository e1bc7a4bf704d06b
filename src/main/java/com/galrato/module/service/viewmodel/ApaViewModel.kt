/*
 * Combines a paged HTTP list of sentry records with push replies from a long-lived
 * NettyServiceManager connection. Each request method first checks the network, then sends a
 * command through the manager, and turns on the loading state only if a sequence was returned.
 * Replies arrive later in vehicleMessageListener, which branches on command id, clears loading,
 * and writes status into LiveData fields or hands failures to the shared error handler. The second
 * init block registers that listener, and onCleared removes it together with pending handler
 * callbacks. Paging keeps pageNum, hasNextPage and loadingMore in step, and loadNextPage skips
 * while a load is still marked as running.
 */
package com.galrato.module.service.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.SBMessages
import com.galrato.ezoom.ExceptionReporter
import com.galrato.library.netty.BaseMessage
import com.galrato.library.netty.MessageCallback
import com.galrato.library.netty.NettyServiceManager
import com.galrato.library.netty.ViewModelErrorHandler
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage
import com.galrato.library.netty.message.QlyMessage
import com.galrato.module.service.R

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.HashMap

/**
 * The constructor arguments are stored by the first init block, which has to run before the second
 * init block registers the listener through nettyManager; Kotlin runs initializers in the order
 * they are written, so moving these blocks changes what is set when.
 */
class ApaViewModel(
    dataManager: DataManager,
    compositeDisposable: CompositeDisposable, mNettyConnectManager: NettyServiceManager,
    mGson: Gson
) :
    BaseViewModel(dataManager, compositeDisposable) {
    /**
     * Receives the raw byte content of command 65565 frames, and only when that content is
     * non-empty.
     */
    interface ContentListener {
        fun onContentReceived(content: ByteArray)
    }
    private val nettyManager: NettyServiceManager
    private var lastMessage: BaseMessage? = null
    /**
     * Highest sequence id accepted so far for command 65565. A frame whose id is not strictly
     * greater is dropped and logged, and because the value starts at 0 a frame with id 0 is never
     * accepted.
     */
    private var lastSequence =0L
    private var listener: ContentListener? = null
    private val gson: Gson

    val pageSize = 6
    /**
     * Last page merged into sentryModeList: a refresh sets it to 1 and an append increments it.
     */
    private var pageNum = 1
    /**
     * Holds -1 initially and while the state is unresolved; otherwise holds 1, 0 or 2, mapped from
     * the state codes in the 65544 branch.
     */
    var sbmsStatus = MutableLiveData(-1)
    var sbmsSysStatus = MutableLiveData(-1)
    var sbmsTip = MutableLiveData("--")
    var eyeText = MutableLiveData("--")
    var sentryModeList = MutableLiveData<List<SBMessages.SBMessage>>()
    var hasNextPage = MutableLiveData(false)
    /**
     * Has no initial value, so it stays null until the first load; loadNextPage treats null as not
     * loading.
     */
    var loadingMore = MutableLiveData<Boolean>()


    /**
     * Bound to the main looper and used here only to delay timeoutTask; onCleared drops everything
     * queued on it.
     */
    var handler: Handler = MainLooperHandler(Looper.getMainLooper())
    internal class MainLooperHandler(mainLooper: Looper) :
        Handler(mainLooper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }


    var featureEnabled = false
    /**
     * Re-sends the sentry query with status 3 when the 65544 branch saw state 0 or 255 and 12
     * seconds have passed without a newer reply cancelling it.
     */
    val timeoutTask = Runnable {
        requestSentryMode(3)
    }
    /**
     * Keeps the full generic type so Gson can build HttpResult<SBMessages?> despite erasure of the
     * type arguments.
     */
    internal class SentryModeTypeToken : TypeToken<HttpResult<SBMessages?>?>()
    init {
        this.nettyManager = mNettyConnectManager
        this.gson = mGson
    }

    fun setListener(listener: ContentListener?) {
        this.listener = listener
    }

    /**
     * Posts vin, page and pageSize, and passes the result through the login-check transformer. On
     * success a refresh replaces the list, while an append copies the old items and adds the new
     * ones. For example, with pageNum 2 and 12 items shown, loadNextPage requests page 3, and a
     * reply with 6 items gives 18 items and pageNum 3. A failure leaves pageNum unchanged, so the
     * next call asks for the same page again.
     */
    private fun loadSentryPage(page: Int, refresh: Boolean) {
        addDisposable(
            dataManager
                .postRequest<SBMessages?>(
                    "/third/carinfo/listVehicleSentryMode",
                    HashMap<String, Any>().apply {
                        this["vin"] = dataManager.vin
                        this["pageNum"] = page
                        this["pageSize"] = pageSize
                    },
                    SentryModeTypeToken()
                )
                .compose(
                    ResultTransformers.transformWithLoginCheckObserved(
                        this
                    )
                )
                .subscribe(
                    { listResult: HttpResult<SBMessages?>? ->
                        setLoading(false)
                        val listData = listResult!!.data!!.list
                        if (refresh) {
                            pageNum = 1
                            sentryModeList.value = listData
                        } else {
                            // Incrementing instead of assigning page only stays correct because
                            // loadNextPage always passes pageNum + 1.
                            pageNum++
                            val newList: MutableList<SBMessages.SBMessage> = ArrayList()
                            // Builds a fresh list instead of mutating the instance already
                            // published to observers.
                            newList.addAll(sentryModeList.value!!)
                            newList.addAll(listData)
                            sentryModeList.value = newList
                        }
                        // The server's flag decides whether later loadNextPage calls go ahead at
                        // all.
                        hasNextPage.value = listResult.data!!.hasNextPage
                        loadingMore.value = false
                    },
                    { throwable: Throwable ->
                        setLoading(false)
                        ResultTransformers.showError(this, throwable)
                        ExceptionReporter.reportException(Exception(throwable))
                        // Clearing loadingMore on failure too lets a later loadNextPage try again.
                        loadingMore.value = false
                    }
                )
        )
    }

/**
 * Dispatches incoming frames by command id; frames with any other id are ignored. The 65565 branch
 * uses postValue, which LiveData accepts from any thread, while the other branches use setValue,
 * which LiveData allows only on the main thread.
 */
private val vehicleMessageListener: MessageCallback = object : MessageCallback {
        override fun onConnectionChanged(isConnect: Boolean) {
        }

        override fun onMessage(message: BaseMessage) {
            if (message.getCommandId() == 65565) {//千里眼数据
                // lastSequence advances before the body is parsed, so a frame with an empty or
                // undeliverable body still blocks every older or equal sequence.
                if (message.getSequenceId() > lastSequence) {
                    lastSequence = message.getSequenceId()
                    val queryResponse = Gson().fromJson(
                        message.getBody(),
                        QlyMessage::class.java
                    )
                    if (queryResponse != null && (queryResponse.getContent()?.size ?: 0) >0) {
                        // With no ContentListener set, the frame is consumed without effect beyond
                        // the sequence update.
                        if ( listener != null && queryResponse.getContent() != null) {
                            eyeText.postValue("千里眼已激活")
                            listener!!.onContentReceived(queryResponse.getContent())
                        }
                    } else {
                        Log.i("ApaViewModel",  "千里眼错误数据：空数据")
                    }
                } else {
                    Log.i("ApaViewModel",  "千里眼错误数据：$lastSequence/${message.getSequenceId()}")
                }
            }else
             if (message.getCommandId() == 65566){
                setLoading(false)
                val queryResponse = gson.fromJson(
                    message.getBody(),
                    RespFetchVehicleInfoMessage::class.java
                )
                if (queryResponse != null && 200 == queryResponse.getCode()) {
                } else {
                    if (queryResponse != null) {
                        BaseApplication.getInstance().appComponent.dataManager
                            .messageLogHelper.saveMessageLog(
                                message.toLegacyCode(message.getCommandId()),
                                "fail",
                                "onVehicleMessageReceived:" + queryResponse.getMsg(),
                                true
                            )
                        ViewModelErrorHandler.handleViewModelError(
                            this@ApaViewModel,
                            queryResponse.getCode(),
                            queryResponse.getMsg()
                        )
                    }
                }
            }else
            if (message.getCommandId() == 65570){
                setLoading(false)
                val queryResponse = gson.fromJson(
                    message.getBody(),
                    RespFetchVehicleInfoMessage::class.java
                )
                if (queryResponse != null && 200 == queryResponse.getCode()) {
                } else {
                    if (queryResponse != null) {
                        BaseApplication.getInstance().appComponent.dataManager
                            .messageLogHelper.saveMessageLog(
                                message.toLegacyCode(message.getCommandId()),
                                "fail",
                                "onVehicleMessageReceived:" + queryResponse.getMsg(),
                                true
                            )
                        ViewModelErrorHandler.handleViewModelError(
                            this@ApaViewModel,
                            queryResponse.getCode(),
                            queryResponse.getMsg()
                        )
                    }
                }
            }else
           if (message.getCommandId() == 65567){
               setLoading(false)
               val queryResponse = Gson().fromJson(
                   message.getBody(),
                   RespFetchVehicleInfoMessage::class.java
               )
               if (queryResponse != null && 200 == queryResponse.getCode()) {
               } else {
                   if (queryResponse != null) {
                       BaseApplication.getInstance().appComponent.dataManager
                           .messageLogHelper.saveMessageLog(
                               message.toLegacyCode(message.getCommandId()),
                               "fail",
                               "onVehicleMessageReceived:" + queryResponse.getMsg(),
                               true
                           )
                       ViewModelErrorHandler.handleViewModelError(
                           this@ApaViewModel,
                           queryResponse.getCode(),
                           queryResponse.getMsg()
                       )
                   }
               }
           }else
                if (message.getCommandId()==65544){//SBMS 与千里眼状态
                // Loading is cleared first and may be turned back on below when the state is still
                // pending.
                setLoading(false)
                val queryResponse = gson.fromJson(
                    message.getBody(),
                    RespFetchVehicleInfoMessage::class.java
                )
                if (queryResponse != null && 200 == queryResponse.getCode()) {
                    try {
                        // The system status is published as received, before the state code is
                        // mapped.
                        sbmsSysStatus.setValue(queryResponse.data.getSbmsSys())
                        // State code mapping: 0 or 255 means pending, 1 gives status 1, 2 gives
                        // status 0 with its tip, and 3 to 6 give status 2 with a tip per cause.
                        // For example, code 5 sets status 2 and the low-battery tip. Any other
                        // code leaves status and tip as they were.
                        when ( queryResponse.data.getSbms()) {
                            //状态未定时等待，超时后重新查询
                            0, 255 ->  {
                                sbmsStatus.setValue(-1)
                                setLoading(true)
                                // Removing the task first keeps only one timer alive, so repeated
                                // pending replies restart the 12-second wait instead of queuing
                                // several queries.
                                handler.removeCallbacks(timeoutTask)
                                handler.postDelayed(timeoutTask, 12000)
                            }
                            1 -> {
                                sbmsStatus.setValue(1)
                            }
                            2 -> {
                                sbmsTip.setValue("锁车后开始监控车辆周围环境，解锁后将自动关闭");
                                sbmsStatus.setValue(0)
                            }
                            3 -> {
                                sbmsTip.setValue("未检测到存储设备，功能禁用")
                                sbmsStatus.setValue(2)
                            }
                            4 -> {
                                sbmsTip.setValue("未知故障，功能禁用")
                                sbmsStatus.setValue(2)
                            }
                            5 -> {
                                sbmsTip.setValue("车身电量低于 30%，功能禁用")
                                sbmsStatus.setValue(2)
                            }
                            6 -> {
                                sbmsTip.setValue("车辆高压上电失败，功能禁用")
                                sbmsStatus.setValue(2)
                            }
                        }
                        // Eye codes 0 to 6 each set a fixed text, and any other code leaves
                        // eyeText unchanged.
                        when (queryResponse.data.getEye()) {
                            0 ->  eyeText.setValue("千里眼未激活")
                            1 ->  eyeText.setValue("千里眼激活中")
                            2 ->  eyeText.setValue("千里眼已激活")
                            3 ->  eyeText.setValue("千里眼已禁用")
                            4 ->  eyeText.setValue("千里眼未知故障")
                            5 ->  eyeText.setValue("千里眼传感器故障")
                            6 ->  eyeText.setValue("通信连接超时")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        ExceptionReporter.reportException(e)
                    }
                } else {
                    if (queryResponse != null) {
                        BaseApplication.getInstance().appComponent.dataManager
                            .messageLogHelper.saveMessageLog(
                                message.toLegacyCode(message.getCommandId()),
                                "fail",
                                "onVehicleMessageReceived:" + queryResponse.getMsg(),
                                true
                            )
                        ViewModelErrorHandler.handleViewModelError(
                            this@ApaViewModel,
                            queryResponse.getCode(),
                            queryResponse.getMsg()
                        )
                    }
                }
            }
        }

        // Errors, connection changes and reconnect changes are ignored, so a request sent before a
        // dropped connection keeps its loading state until some handled reply arrives.
        override fun onError(code: Int) {

        }

        override fun onReconnectChanged(isReconnect: Boolean) {
        }
    }

    init {
        nettyManager.addListener(vehicleMessageListener)
    }

    /**
     * Passes the status through to sendApaStateQuery; a null sequence means nothing was sent, so
     * loading is not shown. A handled reply in vehicleMessageListener clears loading again.
     */
    fun requestSentryMode(status: Int) {
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString2(R.string.base_net_error))
            return
        }
        val messageSeq = nettyManager.sendApaStateQuery(dataManager.vin,status)
        if (messageSeq != null) {
            setLoadingMessage(getString2(R.string.base_loading))
            setLoading(true)
        }
    }

    /**
     * hasNextPage starts as false and is only ever given the server's value, so the non-null
     * assertion holds unless the server returns null. The next page is always pageNum + 1.
     */
    fun loadNextPage() {
        if (!hasNextPage.value!!) return
        if (loadingMore.value == true) return
        loadingMore.setValue(true)
        val nextPage = pageNum + 1
        loadSentryPage(nextPage, false)
    }

    /**
     * Unlike loadNextPage, this does not check loadingMore, so it can start while an append is
     * still running. It always asks for page 1 in refresh mode, which resets pageNum on success.
     */
    fun refreshSentryModes() {
        if (!NetworkUtils.isConnected()) {
            loadingMore.setValue(false)
            setErrorMsg(getString2(com.galrato.basemodule.R.string.base_net_error))
            return
        }
        loadingMore.setValue(true)
        setLoading(true)
        loadSentryPage(1, true)
    }

    /**
     * Asks the manager for real-time vehicle information, using the same network check and loading
     * pattern as the other request methods.
     */
    fun requestVehicleInfo() {
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString2(R.string.base_net_error))
            return
        }
        val messageSeq = nettyManager.fetchRealtimeInfo(dataManager.vin)
        if (messageSeq != null) {
            setLoadingMessage(getString2(R.string.base_loading))
            setLoading(true)
        }
    }

    /**
     * Sends the eye state query with the given status; the reply is handled by the listener's
     * command branches.
     */
    fun requestEyeMode(status: Int) {
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString2(R.string.base_net_error))
            return
        }
        val messageSeq = nettyManager.sendEyeStateQuery(dataManager.vin,status)
        if (messageSeq != null) {
            setLoadingMessage(getString2(R.string.base_loading))
            setLoading(true)
        }
    }

    /**
     * Sends sendEyeMediaQuery with the given flag and shows loading only when a sequence comes
     * back.
     */
    fun requestSentryToggle(status: Boolean) {
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString2(R.string.base_net_error))
            return
        }
        val messageSeq = nettyManager.sendEyeMediaQuery(dataManager.vin,status)
        if (messageSeq != null) {
            setLoadingMessage(getString2(R.string.base_loading))
            setLoading(true)
        }
    }

    /**
     * Sends sendEyeMediaQuery with the given flag; the call and the loading behaviour match
     * requestSentryToggle.
     */
    fun requestSentryState(status: Boolean) {
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString2(R.string.base_net_error))
            return
        }
        val messageSeq = nettyManager.sendEyeMediaQuery(dataManager.vin,status)
        if (messageSeq != null) {
            setLoadingMessage(getString2(R.string.base_loading))
            setLoading(true)
        }
    }

    /**
     * The message listener is removed first so that no later reply writes into a cleared model.
     * removeCallbacksAndMessages with a null token drops every queued item, so timeoutTask cannot
     * fire a query after clearing.
     */
    override fun onCleared() {
        nettyManager.removeListener(vehicleMessageListener)
        listener =null
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }



    fun reset() {

    }

    companion object {
        const val TAG = "ApaViewModel"
    }
}
