/*
 * Drives the vehicle home page: it loads the garage list, the current vehicle's data, its
 * location, the weather, the flow-card state and the unread-message count, and publishes each
 * result as LiveData for the page. Vehicle data arrives two ways, over HTTP in vehicleInfoRemote
 * and over the socket connection in refreshVehicleInfo, and both end in saveVehicleInfo writing a
 * row to the local database. The database LiveData attached in observeCurVin then feeds
 * parseEntityToHomePage, which builds the HomePageData. Socket requests are tracked through
 * pendingMessage, matched by sequence id in mNettyListener, and guarded by a 50-second timeout
 * posted on a main-looper handler. The handler also schedules the follow-up fetch after a
 * successful control command. The constructor registers the socket and bluetooth listeners, and
 * onCleared removes them and drops all pending handler messages.
 */
package com.belsaren.tab.carlibrary.model

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.MessageUnreadBean
import com.galrato.basemodule.data.network.model.ReqWeather
import com.galrato.basemodule.data.network.model.VehicleLocationBean
import com.galrato.basemodule.data.network.model.WeatherBean
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.NumberUtils2
import com.galrato.basemodule.utils.RxBus
import com.galrato.basemodule.utils.SafeUtils
import com.galrato.ezoom.ExceptionReporter
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.library.bluetooth.ConnectListener
import com.galrato.library.bluetooth.ResultCallback
import com.galrato.library.netty.BaseMessage
import com.galrato.library.netty.MessageCallback
import com.galrato.library.netty.NettyCommandCodes
import com.galrato.library.netty.NettyServiceManager
import com.galrato.library.netty.ViewModelErrorHandler
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage
import com.galrato.library.netty.message.RespVehicleControlMessage
import com.galrato.library.pki.PkiCertManager2
import com.tencent.mars.xlog.Log
import com.belsaren.bean.base.RxBusBean
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.customizes.ItemVehicleTopicAdViewLayout
import com.belsaren.tab.carlibrary.fragment.VehicleFragment
import app.charge.HomePageData
import events.MessageEvent
import listeners.VehicleTopicAdCallback
import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * dataManager and compositeDisposable go to BaseViewModel, which supplies dataManager,
 * addDisposable and the loading and error LiveData used throughout. The other three parameters are
 * copied into the private fields of the same name in init.
 */
class VehicleViewModel(
    dataManager: DataManager,
    compositeDisposable: CompositeDisposable?,
    mNettyConnectManager: NettyServiceManager,
    mBluetoothConnectManager: BluetoothConnectManager,
    mGson: Gson
) : BaseViewModel(dataManager, compositeDisposable), VehicleTopicAdCallback {
    /**
     * Assigned in init. mNettyListener and handler are built before init runs, but they only read
     * these fields when callbacks fire, which happens after construction.
     */
    private val mNettyConnectManager: NettyServiceManager
    private val mBluetoothConnectManager: BluetoothConnectManager
    private val mGson: Gson

    /**
     * Set by initVinDataState: true when DataManager holds a non-empty vin, false otherwise.
     */
    var hasVin: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Only written when a vin exists. It then mirrors dataManager.isLoggedIn().
     */
    var connectd: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True when the unread counts for message types 1, 2 and 3 add up to more than zero.
     */
    var hasNews: MutableLiveData<Boolean> = MutableLiveData(false)

    @JvmField
    var bluetoothState: MutableLiveData<Int> = MutableLiveData(-1)

    @JvmField
    var bluetoothMessage: MutableLiveData<String> = MutableLiveData()

    @JvmField
    var licenseNo: MutableLiveData<String> = MutableLiveData()

    @JvmField
    var locationAddress: MutableLiveData<String> = MutableLiveData()
    var remoteInfoText: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts true. updateGarageState recomputes it from the cached garage list and the local vin.
     */
    var hasGarageCar: MutableLiveData<Boolean> = MutableLiveData(true)

    @JvmField
    var homeData: MutableLiveData<HomePageData?> = MutableLiveData()

    @JvmField
    var extraText: MutableLiveData<String> = MutableLiveData()

    @JvmField
    var rangeText: MutableLiveData<String> = MutableLiveData("续航里程")
    /**
     * Database LiveData for the current user and vin. It is replaced on every vin change in
     * observeCurVin, and its observers are detached from the old instance first.
     */
    var vehicleEntityTemp: LiveData<UserVehicleInfoEntity>? = null

    /**
     * Last socket info request still awaiting its reply. onMessage only handles info responses
     * whose sequenceId equals this one, so setting it to null (timeout, handled reply) makes any
     * later reply with that id be ignored.
     */
    private var pendingMessage: BaseMessage? = null
    /**
     * Retry stored by refreshVehicleInfo when no socket message could be created. It runs once on
     * the next connection change, and the timeout handler drops it.
     */
    private var mWaitRunnable: Runnable? = null
    /**
     * Set before the bind request is sent and left as is whether the request succeeds or fails.
     */
    var pendingVin: String? = null

    var pkiCertManager: PkiCertManager2? = null

    /**
     * Set to true each time a matching socket info response is consumed, including the
     * mismatched-vehicle path.
     */
    var requestLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    var hasCar: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Garage list as shown, with the default vehicle moved first by sortGarageCarOrder.
     * switchToVehicle and observeVehicleMessages both replace it with a new list instance so
     * observers fire.
     */
    var garageListBeanTemp: MutableLiveData<List<GarageBean>> = MutableLiveData()
    var currentCar: MutableLiveData<GarageBean> = MutableLiveData()
    /**
     * Flow-card state from the first card in the response. It is -1 whenever the response fails,
     * has no cards, or cannot be parsed.
     */
    var vehicleCardState: MutableLiveData<Int> = MutableLiveData(-1)

    // 车况页面是否可打开（车主）
    var carOwnerFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    // 消息序号 -> 发送请求时的车辆VIN
    private val mVinPendingMap = HashMap<Long, String>()

    /**
     * Socket callback shared by every request this class sends. It sorts incoming messages into
     * info responses, which it matches against pendingMessage, and control responses, which
     * trigger a delayed refresh.
     */
    private val mNettyListener: MessageCallback = object : MessageCallback {
        // 用车辆信息中的充电设置更新本地缓存的车辆信息
        private fun updateChargeSetting(bean: RespFetchVehicleInfoMessage.DataBean) {
            // Copies the charging schedule fields from a socket DataBean onto the cached entity
            // and saves it again. Nothing happens until vehicleEntityTemp exists and has emitted a
            // row.
            if (vehicleEntityTemp != null) {
                if (vehicleEntityTemp!!.value != null) {
                    val entity = vehicleEntityTemp!!.value
                    if (entity != null) {
                        entity.maxCharge = bean.maxCharge
                        entity.keepWarm = bean.keepWarm
                        entity.chargingSwitch = bean.chargingSwitch
                        entity.startTimeHour = bean.startTimeHour
                        entity.startTimeMinute = bean.startTimeMinute
                        entity.endTimeHour = bean.endTimeHour
                        entity.endTimeMinute = bean.endTimeMinute
                        entity.mon = bean.mon
                        entity.tue = bean.tue
                        entity.wed = bean.wed
                        entity.thur = bean.thur
                        entity.fri = bean.fri
                        entity.sat = bean.sat
                        entity.sun = bean.sun
                        saveVehicleInfo(entity)
                    }
                }
            }
        }

        // Runs the stored retry once, whatever the new connection state is, and then drops it.
        override fun onConnectionChanged(isConnected: Boolean) {
            if (mWaitRunnable != null) {
                mWaitRunnable!!.run()
                mWaitRunnable = null
            }
        }

        override fun onError(code: Int) {
        }

        override fun onReconnectChanged(isReconnecting: Boolean) {
        }

        override fun onMessage(msg: BaseMessage) {
            // CMD_8_RESP and CMD_23_RESP are info replies. The else branch below treats every
            // other command, except the listed exclusions, as a vehicle-control reply.
            if (msg.commandId == NettyCommandCodes.CMD_8_RESP || msg.commandId == NettyCommandCodes.CMD_23_RESP) {
                // A reply that does not match the current pendingMessage is dropped without any
                // log, for example one arriving after the 50-second timeout has already cleared
                // pendingMessage.
                if (pendingMessage != null && msg.sequenceId == pendingMessage!!.sequenceId) {
                    // 清除超时
                    handler.removeMessages(MSG_VEHICLE_TIMEOUT)
                    setLoading(false)

                    // 判断返回的数据和目前使用的车辆是否是同一辆车
                    val msgVin = mVinPendingMap[msg.sequenceId]
                    val currentVin = dataManager.vin
                    // This check only happens when the request recorded its vin. For example, a
                    // request is sent for vin A, the user switches to B, and the reply for A
                    // arrives: it is logged, not saved, and the current car is fetched again over
                    // HTTP instead.
                    if (!TextUtils.isEmpty(msgVin) && msgVin != currentVin) {
                        // 保存日志
                        BaseApplication.getInstance().appComponent.dataManager
                            .messageLogHelper.saveMessageLog(
                                msg.toLegacyCode(msg.commandId),
                                "fail",
                                "onVehicleMessageReceived:返回的不是当前车辆的数据 重新获取当前车辆",
                                true
                            )
                        // Cleared before vehicleInfoRemote, so any other socket reply carrying
                        // this sequence id is ignored.
                        pendingMessage = null
                        requestLoading.setValue(true)
                        setLoadingValue(false)
                        vehicleInfoRemote()
                        return
                    }
                    pendingMessage = null
                    requestLoading.setValue(true)


                    // Only a parsed body with code 200 counts as success. Any other code, or a
                    // null parse, goes to the error branch.
                    val resp = mGson.fromJson(msg.body, RespFetchVehicleInfoMessage::class.java)
                    if (resp != null && 200 == resp.code) {
                        try {
                            val data = resp.data
                            // The loading flag is not cleared on this path. The database write
                            // makes vehicleEntityTemp emit, and parseEntityToHomePage turns
                            // loading off once the row's vin matches the current one.
                            val entity: UserVehicleInfoEntity = CommonUtil.toVehicleEntity(
                                data,
                                dataManager
                            )
                            saveVehicleInfo(entity)
                            BaseApplication.getInstance().appComponent.dataManager.messageLogHelper.saveMessageLog(
                                    msg.toLegacyCode(msg.commandId),
                                    "fail_success",
                                    "saveVehicleInfo:$entity",
                                    true
                                )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            ExceptionReporter.reportException(ex)
                        }
                    } else {
                        // No database write happens on failure, so loading must be turned off here
                        // or the page would keep showing it.
                        setLoadingValue(false)

                        if (resp != null) {
                            // 保存错误日志
                            BaseApplication.getInstance().appComponent.dataManager.messageLogHelper.saveMessageLog(
                                    msg.toLegacyCode(msg.commandId),
                                    "fail",
                                    "onVehicleMessageReceived:" + resp.msg,
                                    true
                                )
                            // Passes the server code and message to the shared error handler with
                            // this ViewModel as the target for its error LiveData.
                            ViewModelErrorHandler.handleViewModelError(
                                this@VehicleViewModel,
                                resp.code,
                                resp.msg
                            )
                        } else {
                            // 保存错误日志
                            BaseApplication.getInstance().appComponent.dataManager.messageLogHelper.saveMessageLog(
                                    msg.toLegacyCode(msg.commandId),
                                    "fail",
                                    "onVehicleMessageReceived RespFetchVehicleInfoMessage:null",
                                    true
                                )
                        }
                    }
                }
            } else if (msg.commandId != NettyCommandCodes.CMD_10 && msg.commandId != NettyCommandCodes.CMD_17_RESP && msg.commandId != NettyCommandCodes.CMD_16_RESP && msg.commandId != NettyCommandCodes.CMD_12_RESP && msg.commandId != NettyCommandCodes.CMD_2_RESP && msg.commandId != NettyCommandCodes.CMD_3_RESP && msg.commandId != NettyCommandCodes.CMD_14_RESP && msg.commandId != NettyCommandCodes.CMD_5_RESP) {
                // 处理控车的返回
                try {
                    // Control replies are parsed as RespVehicleControlMessage. A body that fails
                    // to parse is caught below and only printed.
                    val controlVehicle: RespVehicleControlMessage? = mGson.fromJson(
                        msg.body,
                        RespVehicleControlMessage::class.java
                    )
                    if (controlVehicle != null && 200 == controlVehicle.code) {
                        // Removing before posting debounces the refresh. Two successes 300 ms
                        // apart give a single info fetch 800 ms after the second one.
                        handler.removeMessages(MSG_CONTROL_REFRESH)
                        handler.sendEmptyMessageDelayed(MSG_CONTROL_REFRESH, 800)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Bound to the main looper, so the LiveData setValue calls in handleMessage run on the main
     * thread as LiveData requires.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // The timeout clears both the pending request and any stored retry, so a reply or
            // reconnection after 50 seconds starts nothing. arg1 carries the command id used for
            // the log entry.
            if (msg.what == MSG_VEHICLE_TIMEOUT) {
                // 移除请求车辆数据
                pendingMessage = null
                mWaitRunnable = null
                setErrorMsg("获取车辆数据超时，请稍候再试")
                setLoadingValue(false)
                setLoading(false)

                // 保存日志
                BaseApplication.getInstance().appComponent.dataManager.messageLogHelper.saveMessageLog(msg.arg1, "fail", "timeout", true)
            } else if (msg.what == MSG_CONTROL_REFRESH) {
                // Only MSG_CONTROL_REFRESH fetches full vehicle info. MSG_DELAYED_REFRESH, posted
                // by delayRefreshVehicleInfo, fetches the narrower realtime query.
                requestControlVehicleInfo()
            } else if (msg.what == MSG_DELAYED_REFRESH) {
                requestControlRealtimeInfo()
            }
        }
    }

    private val bluetoothListener: ConnectListener =
        object : ConnectListener {
            // LiveData.setValue throws IllegalStateException off the main thread. The outer catch
            // then reports the error and falls back to postValue, so state updates still arrive
            // from any callback thread.
            override fun onStateChanged(state: Int, vararg args: String?) {
                Log.i(TAG, "onStateChanged state:" + state + " args:" + args)
                try {
                    bluetoothState.value = state

                    if (state == 202) {
                        // args[0] is read only for state 202, so the callback must pass at least
                        // one argument with that state.
                        val msg: String? = args[0]
                        bluetoothMessage.value = msg
                        try {
                            ToastUtils.showLong(msg ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CommonUtil.reportException(Exception(e))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtil.reportException(Exception(e))
                    // postValue delivers the value later on the main thread. This is the fallback
                    // when setValue above failed.
                    bluetoothState.postValue(state)
                    if (state == 202) {
                        bluetoothMessage.postValue(args[0])
                    }
                }
            }

            override fun onDataReceived(data: ByteArray) {
            }

            override fun onDisconnected() {
            }

            override fun onWarnings(warnings: List<Int>) {
            }
        }

    var vehicle: MutableLiveData<Boolean> = MutableLiveData(false)
    var weather: MutableLiveData<WeatherBean?> = MutableLiveData(null)
    private val geocodeSearch: GeocodeSearch

    init {
        this.mNettyConnectManager = mNettyConnectManager
        this.mBluetoothConnectManager = mBluetoothConnectManager
        this.mGson = mGson
        // Built with the application context and used synchronously inside updateVehicleLocation's
        // background map step.
        geocodeSearch = GeocodeSearch(BaseApplication.getInstance())

        // Seeds bluetoothState with the key manager's current state, so the page has a real value
        // before any listener callback arrives.
        val state = mBluetoothConnectManager.getKeyManager().getState()
        bluetoothState.setValue(state)

        // 注册网络连接
        mNettyConnectManager.addListener(mNettyListener)

        // 注册蓝牙连接
        mBluetoothConnectManager.addConnectListener(bluetoothListener)
    }

    private fun setLoadingValue(value: Boolean) {
        // Writes the base class's loading LiveData directly. Several paths below call this
        // together with setLoading(false) to turn off both indicators.
        loading.setValue(value)
    }

    // 默认车辆排在第一位
    private fun sortGarageCarOrder(source: List<GarageBean>?): List<GarageBean> {
        var pos: Int = -1
        for (i in source!!.indices) {
            if (source[i].isDefaultVehicle) {
                pos = i
                break
            }
        }
        if (pos != -1) {
            val result: MutableList<GarageBean> = ArrayList()
            result.add(source[pos])
            for (j in source.indices) {
                if (j != pos) {
                    result.add(source[j])
                }
            }
            return result
        } else {
            return source
        }
    }

    private fun updateVehicleLocation() {
        // Without a vin there is nothing to locate, and locationAddress keeps its previous value.
        if (TextUtils.isEmpty(dataManager.vin)) {
            return
        }
        addDisposable(
            dataManager.getVehicleLocation(dataManager.vin)
                .map(Function { httpResult: HttpResult<VehicleLocationBean> ->
                    if (httpResult.isSuccess) {
                        if (httpResult.data!!.enable) {
                            Log.i(
                                TAG,
                                "vehicleLocation " + httpResult.data!!.latitude + " " + httpResult.data!!.longitude
                            )
                            val point =
                                LatLonPoint(
                                    httpResult.data!!.latitude,
                                    httpResult.data!!.longitude
                                )
                            val query =
                                RegeocodeQuery(point, 200f, "autonavi")
                            try {
                                val result =
                                    geocodeSearch.getFromLocation(query)
                                // getFromLocation is a synchronous network call, which is why this
                                // whole chain is scheduled on Schedulers.newThread().
                                return@Function result.getFormatAddress()
                            } catch (e: AMapException) {
                                ExceptionReporter.reportException(Exception(e))
                                e.printStackTrace()
                                throw Exception(getString2(R.string.disable_vehicle_location))
                            }
                        } else {
                            return@Function getString2(R.string.disable_vehicle_location)
                        }
                    } else {
                        // A failed result does not reach the error path. It sets the expiry or
                        // remote-login flags, then emits an empty string that clears
                        // locationAddress.
                        if (httpResult.isTokenExpired) {
                            setExpired(true)
                        } else if (httpResult.isTokenRemoteLogin) {
                            setRemoteLoginMsg(httpResult.msg)
                            setRemoteLogin(true)
                        }

                        return@Function ""
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { address: String? -> locationAddress.setValue(address) }
                )
                { throwable: Throwable ->
                    ExceptionReporter.reportException(Exception(throwable))
                    locationAddress.setValue(getString2(R.string.disable_vehicle_location))
                    throwable.printStackTrace()
                })
    }

    private fun initVinDataState() {
        // Cleared first so the previous vehicle's card is not shown while the new data loads.
        homeData.setValue(null)

        if (!TextUtils.isEmpty(dataManager.vin)) {
            hasVin.setValue(true)

            // 获取位置信息
            updateVehicleLocation()

            // 获取车辆信息
            vehicleInfoRemote()

            connectd.setValue(dataManager.isLoggedIn())

            if (!TextUtils.isEmpty(dataManager.license)) {
                licenseNo.setValue(dataManager.license)
            } else {
                // Falls back to the vin so the title is never empty while a vehicle exists.
                licenseNo.setValue(dataManager.vin)
            }
        } else {
            hasVin.setValue(false)
        }
    }

    // 获取车辆列表
    fun initGarage() {
        val disposable: Disposable = dataManager.getMyGarage()
            .compose(ResultTransformers.transformWithLoginCheck(this))
            .subscribe(
                Consumer { httpResult ->
                    val destTempList: List<GarageBean> =
                        sortGarageCarOrder(httpResult.data as List<GarageBean>?)

                    val mergeGarage: MutableList<GarageBean> = ArrayList<GarageBean>()
                    if (destTempList.size > 0) {
                        mergeGarage.addAll(destTempList)
                    }

                    val curVin: String? = dataManager.vin
                    var defautTempVin: String = ""
                    // If more than one bean is marked default, the last one wins for currentCar
                    // and defautTempVin, while sortGarageCarOrder put the first one in front.
                    for (bean: GarageBean in destTempList) {
                        if (bean.isDefaultVehicle) {
                            defautTempVin = bean.vin
                            currentCar.setValue(bean)
                        }
                    }

                    // For example, local "V1" with no default leads to a reset, and local "V1"
                    // with default "V2" switches to V2. When the local vin is empty, neither case
                    // applies, even if a default exists.
                    if (!TextUtils.isEmpty(curVin) && TextUtils.isEmpty(defautTempVin)) {
                        requestVehicleListRefresh()
                    } else if (!TextUtils.isEmpty(curVin) && defautTempVin != curVin) {
                        switchToVehicle(defautTempVin, false)
                    }
                    // Set even when the list is empty, so the garage view always reflects the
                    // latest response.
                    garageListBeanTemp.setValue(mergeGarage)
                    updateGarageState()
                }, Consumer { throwable ->
                    ExceptionReporter.reportException(Exception(throwable))
                    // On failure, the garage state is still recomputed from whatever list is
                    // cached and from the local vin.
                    updateGarageState()
                })
        addDisposable(disposable)
    }

    /**
     * HTTP counterpart of the socket fetch in refreshVehicleInfo. It does not touch pendingMessage
     * or the timeout, and it hands its result to the same saveVehicleInfo path.
     */
    fun vehicleInfoRemote() {
        Log.i(TAG, "vehicleInfoRemote")
        val bodyVehicle = VehicleLocationBean()
        bodyVehicle.customerId = dataManager.userId.toString()
        // A null token or vin is sent as an empty string rather than omitted.
        bodyVehicle.token = dataManager.token ?: ""
        bodyVehicle.vin = dataManager.vin ?: ""
        val disposable: Disposable = dataManager.vehicleInfo(bodyVehicle)
            .compose(ResultTransformers.transformWithLoginCheck<RespFetchVehicleInfoMessage.DataBean>(this))
            .subscribe(
                Consumer { result: HttpResult<RespFetchVehicleInfoMessage.DataBean> ->
                    try {
                        // A success with null data throws here. The catch reports it and nothing
                        // is saved.
                        val data = result.data!!
                        saveVehicleInfo(CommonUtil.toVehicleEntity(data, dataManager))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        ExceptionReporter.reportException(Exception(ex))
                    }
                }, Consumer { e: Throwable? ->
                    ResultTransformers.showError(this, e)
                    ExceptionReporter.reportException(Exception(e))
                })
        addDisposable(disposable)
    }

    fun requestWeather(cityCode: String) {
        // The call is skipped entirely when logged out or without a token, so weather keeps its
        // last value.
        if (isLoggedIn && !TextUtils.isEmpty(dataManager.token)) {
            val reqWeather = ReqWeather()
            reqWeather.setCode(cityCode)
            // The city code and the extensions value "1" are passed through as given.
            reqWeather.setExtensions("1")
            addDisposable(
                dataManager.getWeather(reqWeather)
                    .compose(
                        ResultTransformers.transformWeather(
                            this,
                            ""
                        )
                    )
                    .subscribe(
                        Consumer { e: WeatherBean ->
                            if (TextUtils.isEmpty(e.festival)) {
                                val weekday: Int =
                                    Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                                // When the server sends no festival, the device's current weekday
                                // label fills the slot. On a Wednesday, for example, festival
                                // becomes "周三". DAY_OF_WEEK is always 1 to 7, so the else branch
                                // is only a fallback.
                                val noticeString = when (weekday) {
                                    Calendar.SUNDAY -> "周日"
                                    Calendar.MONDAY -> "周一"
                                    Calendar.TUESDAY -> "周二"
                                    Calendar.WEDNESDAY -> "周三"
                                    Calendar.THURSDAY -> "周四"
                                    Calendar.FRIDAY -> "周五"
                                    Calendar.SATURDAY -> "周六"
                                    else -> "周一"
                                }
                                e.festival = noticeString
                            }
                            weather.setValue(e)
                        }, Consumer { throwable: Throwable? ->
                            ExceptionReporter.reportException(Exception(throwable))
                        })
            )
        }
    }

    fun hasCar(garage: List<GarageBean>?): Boolean {
        // True with a non-empty garage list or a local vin. For example, a null list with vin "V1"
        // still gives true.
        return (garage != null && garage.size >= 1) || !TextUtils.isEmpty(
            dataManager.vin
        )
    }

    // 更新车辆相关的信息
    fun updateCarInfo() {
        // Both calls are asynchronous, so the HTTP vehicle info and the garage list can come back
        // in either order.
        initVinDataState()
        initGarage()
    }

    // 保存车辆信息块
    private fun saveVehicleInfo(entity: UserVehicleInfoEntity?) {
        Log.i(TAG, "saveVehicleInfo")
        dataManager.insertUserVehicleInfo(entity)
            .subscribeOn(Schedulers.io())
            .subscribe(SaveVehicleInfoObserver())
    }

    // 保存车辆信息块
    private class SaveVehicleInfoObserver : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            ExceptionReporter.reportException(Exception(e))
        }

        override fun onComplete() {
        }
    }

    // 切换车辆信息块
    fun switchToVehicle(vin: String, isShowHint: Boolean) {
        val disposable: Disposable = dataManager.unbindVehicle(vin)
            .compose(ResultTransformers.transformWithLoginCheck<Any?>(this))
            .subscribe(Consumer { s: Any? ->
                if (isShowHint) {
                    setErrorMsg(getString2(R.string.main_garage_switch_success))
                }

                val vehicles = garageListBeanTemp.value
                var choice: GarageBean? = null
                val vehicleList: ArrayList<GarageBean> = ArrayList<GarageBean>()
                // garageListBeanTemp must already hold a list when the request succeeds. The beans
                // are changed in place, and the new ArrayList makes observers see a new value.
                for (i in vehicles!!.indices) {
                    if (TextUtils.equals(vin, vehicles[i].vin)) {
                        vehicles[i].setDefaultVehicle(true)
                        choice = vehicles[i]
                        // The local current vehicle is changed only when it differs from the
                        // chosen one.
                        saveDefaultVehicle(choice)
                        currentCar.setValue(vehicles[i])
                    } else {
                        vehicles[i].setDefaultVehicle(false)
                    }
                }
                Log.i(TAG, "switchToVehicle:$vin")
                vehicleList.addAll(sortGarageCarOrder(vehicles))
                garageListBeanTemp.value = vehicleList
            }, Consumer { throwable: Throwable? ->
                ResultTransformers.showErrorWithToast(
                    this,
                    throwable,
                    getString2(R.string.main_garage_switch_fail)
                )
                ExceptionReporter.reportException(Exception(throwable))
            })
        addDisposable(disposable)
    }

    // 获取车辆配置文件
    fun readVehicleConfigJson(): String {
        // Reads the asset line by line and joins the lines with no separators between them. Any
        // failure, such as a missing asset, returns an empty string.
        val sb = StringBuilder()
        try {
            var br: BufferedReader? = null
            val am: AssetManager = BaseApplication.getInstance().getAssets()
            br = BufferedReader(InputStreamReader(am.open("vehicleconfig.json")))
            var line: String?
            br.use { reader ->
                while ((reader.readLine().also { line = it }) != null) {
                    sb.append(line)
                }
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun refreshAdLayout(viewLayout: ItemVehicleTopicAdViewLayout?) {
        // A null layout is ignored.
        viewLayout?.refresh()
    }

    fun saveVinLicense(vin: String?, seriesType: String?) {
        CommonUtil.saveVehicleSeries(vin, seriesType)
    }

    fun bindVehicle(vin: String?) {
        // Recorded before the request so the vin is available whatever the outcome. The
        // transformer shows the base loading text while binding.
        pendingVin = vin
        val disposable: Disposable = dataManager.bindVehicle(vin)
            .compose(
                ResultTransformers.transformWithLoadingAndLoginCheck(
                    this,
                    getString2(com.galrato.basemodule.R.string.base_loading)
                )
            )
            .subscribe(Consumer {
                // Only success flips vehicle to true. Failures show the error and leave it
                // unchanged.
                vehicle.setValue(true)
            }, Consumer { throwable: Throwable? ->
                ResultTransformers.showError(this, throwable)
                ExceptionReporter.reportException(Exception(throwable))
            })
        addDisposable(disposable)
    }

    override fun onMessageEvent(event: MessageEvent) {
    }

    fun subscribeRxBus() {
        // Each call adds another subscription, so calling this twice makes every bus event be
        // handled twice.
        addDisposable(RxBus.getInstance().toObservable(RxBusBean::class.java)
            .subscribe({ rxBusBean: RxBusBean? -> handlerRxEventData(rxBusBean) }))
    }

    // 控车成功后刷新车辆信息
    private fun requestControlVehicleInfo() {
        val msg = mNettyConnectManager.fetchVehicleInfo(dataManager.vin)
        pendingMessage = msg
        BaseApplication.getInstance().appComponent.dataManager.messageLogHelper.saveMessageLog(
            NettyCommandCodes.CMD_8,
            "reflesh",
            "controlUpdateVehicleInfo",
            false
        )
        if (pendingMessage != null) {
            handler.removeMessages(MSG_VEHICLE_TIMEOUT)
            val message = handler.obtainMessage()
            message.arg1 = pendingMessage!!.commandId
            message.what = MSG_VEHICLE_TIMEOUT
            // The message is armed with the request's own command id in arg1, unlike
            // refreshVehicleInfo, which always logs CMD_8.
            handler.sendMessageDelayed(message, 50000)
            mWaitRunnable = null
        }
    }

    // 只请求 B6,BE,C2 三项车辆信息
    private fun requestControlRealtimeInfo() {
        val msg = mNettyConnectManager.fetchRealtimeInfoWithQuery(dataManager.vin, "B6,BE,C2")
        pendingMessage = msg
        BaseApplication.getInstance().appComponent.dataManager.messageLogHelper.saveMessageLog(
            NettyCommandCodes.CMD_8,
            "refresh",
            "controlUpdateVehicleInfo2",
            false
        )
        if (pendingMessage != null) {
            handler.removeMessages(MSG_VEHICLE_TIMEOUT)
            val message = handler.obtainMessage()
            message.arg1 = pendingMessage!!.commandId
            message.what = MSG_VEHICLE_TIMEOUT
            handler.sendMessageDelayed(message, 50000)
            mWaitRunnable = null
        }
    }

    /**
     * The owner must not be null. Each emitted vin rebinds vehicleEntityTemp to that vin's
     * database row and then reloads the garage and remote data. An empty vin is only skipped for
     * the step0 log, and the rest still runs.
     */
    fun observeCurVin(lifecycleOwner: LifecycleOwner?) {
        Log.i(
            TAG,
            "observeCurVin lifecycleOwner:" + lifecycleOwner
        )
        dataManager.vehicleState.curVin
            .observe(lifecycleOwner!!, Observer { vin: String? ->
                Log.i(
                    TAG,
                    "observeCurVin vin:" + vin
                )

                if (!TextUtils.isEmpty(vin)) {
                    dataManager.messageLogHelper.saveMessageLog(
                        NettyCommandCodes.CMD_23,
                        "step0",
                        "vin改变 :$vin",
                        false
                    )
                }

                // 访客用户不获取车辆信息
                if (dataManager.userId == 0) {
                    dataManager.messageLogHelper.saveMessageLog(
                        NettyCommandCodes.CMD_23,
                        "fail",
                        "userId:0",
                        true
                    )
                    updateGarageState()
                    return@Observer
                }

                if (vehicleEntityTemp != null) {
                    // Observers are only removed when the old LiveData has active observers.
                    // Otherwise the old row's observer stays attached to the owner.
                    if (vehicleEntityTemp!!.hasActiveObservers()) {
                        vehicleEntityTemp!!.removeObservers(lifecycleOwner)
                    }
                }
                // 获取对应的车辆信息
                vehicleEntityTemp =
                    dataManager.observeUserVehicleInfo("" + dataManager.userId, vin)
                vehicleEntityTemp!!.observe(
                    lifecycleOwner,
                    Observer { vehicle: UserVehicleInfoEntity? -> parseEntityToHomePage(vehicle) })

                // 更新车辆信息块
                updateCarInfo()
            })
    }

    /**
     * The owner must not be null. Each emission needs non-empty "vin" and "license" entries.
     * licenseNo changes only when the vin is the current one, while matching garage beans are
     * always updated.
     */
    fun observeVehicleMessages(lifecycleOwner: LifecycleOwner?) {
        dataManager.vehicleState.netWorkUser
            .observe(lifecycleOwner!!, Observer { netWorkUser: Map<String?, String?>? ->
                val vin = netWorkUser!!["vin"]
                val plateNumber = netWorkUser["license"]
                if (!TextUtils.isEmpty(vin) && !TextUtils.isEmpty(plateNumber)) {
                    if (dataManager.vin == vin) {
                        licenseNo.setValue(plateNumber)
                    }

                    val garageListBeans = garageListBeanTemp.value
                    if (garageListBeans != null) {
                        val refreshList: MutableList<GarageBean> =
                            ArrayList<GarageBean>(garageListBeans)
                        for (garageListBean in refreshList) {
                            if (TextUtils.equals(garageListBean.vin, vin)) {
                                garageListBean.setLicenseNo(plateNumber)
                            }
                        }
                        garageListBeanTemp.value = refreshList
                    }
                }
            })
    }

    /**
     * Only "event_to_car_owner_view_code" is handled, and only when carOwnerState already has a
     * value that is false. It then sets the state to true and writes the current vin into curVin
     * again, which re-fires observeCurVin's observer and reloads everything.
     */
    fun handlerRxEventData(event: RxBusBean?) {
        if (event != null) {
            val msgCode = event.msgCode
            if (StringUtils.isNotBlank(msgCode) && StringUtils.equals(
                    msgCode,
                    "event_to_car_owner_view_code"
                ) && dataManager.vehicleState.carOwnerState.value != null
            ) {
                if (!(dataManager.vehicleState.carOwnerState.getValue() as Boolean)) {
                    Log.i(
                        TAG,
                        "onRxEventData EVENT_USER_IS_CAR_OWNER_CODE vin:" + dataManager.vehicleState
                            .vin
                    )

                    dataManager.vehicleState.carOwnerState.setValue(true)
                    // 触发当前VIN的观察者刷新车辆信息
                    dataManager.vehicleState.curVin
                        .setValue(dataManager.vin)
                }
            }
        }
    }

    // 观察车辆信息
    fun parseEntityToHomePage(vehicle: UserVehicleInfoEntity?) {
        Log.i(TAG, "parseEntityToHomePageData:" + vehicle)
        if (vehicle != null && dataManager.vin == vehicle.vin) {
            Log.i(TAG, "onGetVehicleInfo:" + vehicle)
            setLoadingValue(false)
            val homePageData = HomePageData()
            homePageData.setPlateNumber(vehicle.vin)
            var totalMileage = vehicle.totalMileage

            // Drops the fractional part without rounding. For example, "12345.67" becomes "12345".
            // Values without a dot pass through as they are.
            if (totalMileage != null && "" != totalMileage && totalMileage.contains(".")) {
                val mileageParts =
                    totalMileage.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                totalMileage = mileageParts[0]
            }
            homePageData.totalMileage = totalMileage
            homePageData.setUpdateTime(vehicle.timestamp)
            homePageData.setState(vehicle.offline)

            val vehicleStatus = vehicle.vehicleStatus
            // Only statuses "1" to "4" set the location text. Any other value leaves it unset.
            if ("1" == vehicleStatus) {
                homePageData.setLocation(getString2(R.string.main_vehicle_driving))
            } else if ("2" == vehicleStatus) {
                homePageData.setLocation(getString2(R.string.main_vehicle_charging))
            } else if ("3" == vehicleStatus) {
                homePageData.setLocation(getString2(R.string.main_vehicle_parking))
            } else if ("4" == vehicleStatus) {
                homePageData.setLocation(getString2(R.string.main_vehicle_charging_complete))
            }

            // 故障数量，只有一条时直接显示故障内容
            val errorSize = if (vehicle.vehicleRealtimeWarningSet != null) vehicle.vehicleRealtimeWarningSet!!.size else 0
            val tireErrorSize = if (vehicle.tireWarningSet != null) vehicle.tireWarningSet!!.size else 0

            val errMg = StringBuilder()
            homePageData.warnCount = errorSize + tireErrorSize
            homePageData.subtitle = homePageData.warnCount.toString()

            // With two or more warnings, the generic error text is shown and the subtitle carries
            // the count, for example "2". With exactly one warning, that warning's own text is
            // shown and the subtitle is emptied. Since the total is one, only one of the two
            // appends runs.
            if (homePageData.warnCount > 0) {
                if (homePageData.warnCount > 1) {
                    homePageData.setFaultText(getString2(R.string.main_status_error))
                } else {
                    try {
                        if (tireErrorSize > 0) {
                            errMg.append(vehicle.tireWarningSet!!.iterator().next())
                        }
                        if (errorSize > 0) {
                            errMg.append(vehicle.vehicleRealtimeWarningSet!!.iterator().next())
                        }
                        homePageData.setFaultText(errMg.toString())
                        homePageData.subtitle = ""
                    } catch (ex: java.lang.Exception) {
                        // If reading the single warning fails, the page falls back to the
                        // multi-warning presentation.
                        homePageData.subtitle = homePageData.warnCount.toString()
                        homePageData.setFaultText(getString2(R.string.main_status_error))
                        ex.printStackTrace()
                    }
                }
            } else {
                homePageData.setFaultText(getString2(R.string.main_status_ok))
            }

            // The value is rounded to one decimal only to compare it with the two readings that
            // are shown as "--". Any other value is shown with zero decimals.
            val mil = NumberUtils2.roundScale(1, vehicle.enduranceMileage)
            homePageData.setCurrentMileage(
                if ("6553.5" == mil || "6553.4" == mil) "--" else NumberUtils2.roundScale(
                    0,
                    vehicle.enduranceMileage
                )
            )

            // needTipScale counts the categories that need a tip: door, window, tire and tail
            // door, each adding at most one. For example, a locked-door flag of "1" plus a tail
            // door of "1" gives 2, which selects the general warning text.
            var needTipDoor = 0
            if ("1" == vehicle.fourDoorLock) {
                needTipDoor = 1
            }
            var needTipScale = needTipDoor

            var needTipWindow = 0
            if ("1" == vehicle.leftFrontWindowStroke || "1" == vehicle.rightFrontWindowStroke || "1" == vehicle.leftRearWindowStroke || "1" == vehicle.rightRearWindowStroke) {
                needTipWindow = 1
                needTipScale++
            }

            var needTipTire = 0
            // A wheel counts as abnormal when its pressure or temperature status is 1 or 2. One
            // abnormal wheel is enough to raise the tire tip once.
            if (isAbnormalStatus(
                    vehicle.leftFrontTirePressureStatus,
                    vehicle.leftFrontTireTemperatureStatus
                ) || isAbnormalStatus(
                    vehicle.rightFrontTirePressureStatus,
                    vehicle.rightFrontTireTemperatureStatus
                ) || isAbnormalStatus(vehicle.leftRearTirePressureStatus, vehicle.leftRearTireTemperatureStatus)
                || isAbnormalStatus(
                    vehicle.rightRearTirePressureStatus,
                    vehicle.rightRearTireTemperatureStatus
                )
            ) {
                needTipTire = 1
                needTipScale++
            }

            var needTipTailDoor = false
            if ("1" == vehicle.tailDoor) {
                needTipTailDoor = true
                needTipScale++
            }

            // With no category raised, the tip is hidden and shows the ok text. Otherwise the text
            // is chosen below from needTipScale.
            if (needTipDoor == 0 && needTipWindow == 0 && needTipTire == 0 && !needTipTailDoor) {
                homePageData.setShowTip(false)
                homePageData.setTipText(getString2(R.string.main_vehicle_status_ok))
            } else {
                homePageData.setShowTip(true)
            }

            if (needTipScale > 1) {
                homePageData.setTipText(getString2(R.string.main_vehicle_status_warning))
            } else if (needTipScale == 1) {
                if (needTipDoor != 0) {
                    homePageData.setTipText(getString2(R.string.main_vehicle_status_door_unlock))
                } else if (needTipWindow != 0) {
                    homePageData.setTipText(getString2(R.string.main_vehicle_status_window_open))
                } else if (needTipTire != 0) {
                    homePageData.setTipText(getString2(R.string.main_vehicle_status_tire_error))
                } else if (needTipTailDoor) {
                    homePageData.setTipText(getString2(R.string.main_vehicle_status_tail_door))
                }
            }

            // Statuses 1 and 2 both count as charging, 3 as not charging and 4 as complete.
            // Anything else shows "--" and not charging.
            if (3 == vehicle.chargingStatus) {
                homePageData.setChargeText(getString2(R.string.main_vehicle_not_charging))
                homePageData.setCharging(false)
            } else if (1 == vehicle.chargingStatus || 2 == vehicle.chargingStatus) {
                homePageData.setChargeText(getString2(R.string.main_vehicle_charging))
                homePageData.setCharging(true)
            } else if (4 == vehicle.chargingStatus) {
                homePageData.setChargeText(getString2(R.string.main_vehicle_charging_complete))
                homePageData.setCharging(false)
            } else {
                homePageData.setChargeText("--")
                homePageData.setCharging(false)
            }

            // "1" means on and "2" means off for the page title. Any other value shows "--".
            if ("1" == vehicle.airConditionerSwitch) {
                homePageData.setPageTitle(getString2(R.string.main_vehicle_ac_on))
            } else if ("2" == vehicle.airConditionerSwitch) {
                homePageData.setPageTitle(getString2(R.string.main_vehicle_ac_off))
            } else {
                homePageData.setPageTitle("--")
            }
            homePageData.power = vehicle.soc
            // Published only after every field is filled, so observers never see a partial object.
            homeData.value = homePageData
        }

    }

    private fun isAbnormalStatus(status: Int, tipWindow: Int): Boolean {
        // Returns true when either argument equals 1 or 2. It is called with a wheel's pressure
        // status and temperature status.
        return status == 1 || status == 2 || tipWindow == 1 || tipWindow == 2
    }

    private fun updateGarageState() {
        // A non-empty list always means there is a car. With no list or an empty one, the local
        // vin decides.
        val bean = garageListBeanTemp.value
        if (bean != null && bean.size > 0) {
            hasGarageCar.setValue(true)
            return
        }
        if (TextUtils.isEmpty(dataManager.vin)) {
            hasGarageCar.setValue(false)
        } else {
            hasGarageCar.setValue(true)
        }
    }

    // 保存默认的车辆信息块
    private fun saveDefaultVehicle(choice: GarageBean) {
        // Skipped when the chosen vehicle is already current, so re-selecting it changes nothing
        // locally.
        if (!TextUtils.equals(dataManager.vin, choice.vin)) {
            CommonUtil.changeCurrentVehicle(dataManager, choice)
        }
    }

    // 车库中没有默认车辆时清除当前车辆并通知刷新
    private fun requestVehicleListRefresh() {
        // Clears the local current-vehicle data, then posts MessageEvent(7) on the default
        // EventBus for whichever subscriber handles it.
        CommonUtil.resetVehicleInfo(dataManager)
        val event = MessageEvent(7)
        EventBus.getDefault().post(event)
    }

    /**
     * 获取车辆状况
     */
    @SuppressLint("MissingPermission")
    fun refreshVehicleInfo() {
        val vin = dataManager.vin
        if (!NetworkUtils.isConnected()) {
            BaseApplication.getInstance().appComponent.dataManager.messageLogHelper.saveMessageLog(
                NettyCommandCodes.CMD_8,
                "fail",
                "refreshVehicleInfo 没有网络",
                true
            )

            // 显示网络异常提示
            setErrorMsg(getString2(R.string.base_net_error))
            setLoadingValue(false)
            setLoading(false)
            return
        }


        if (TextUtils.isEmpty(vin)) {
            setLoadingValue(false)
            setLoading(false)
            // 保存错误日志
            BaseApplication.getInstance().appComponent.dataManager.messageLogHelper.saveMessageLog(
                NettyCommandCodes.CMD_8,
                "fail",
                "vin：null",
                true
            )
            return
        }

        // 获取车辆位置信息
        updateVehicleLocation()

        val msg = mNettyConnectManager.fetchVehicleInfo(vin)
        pendingMessage = msg
        if (pendingMessage != null) {
            // 记录请求对应的VIN，用于校验返回的数据
            mVinPendingMap.clear()
            mVinPendingMap.put(pendingMessage!!.sequenceId, vin)
            mWaitRunnable = null
        } else {
            // 连接恢复后重新请求
            mWaitRunnable = Runnable { refreshVehicleInfo() }
            BaseApplication.getInstance().appComponent.dataManager.messageLogHelper.saveMessageLog(
                NettyCommandCodes.CMD_8,
                "retry",
                "refreshVehicleInfo",
                false
            )
            Log.i(
                TAG, "refreshVehicleInfo " +
                        "mWaitRunnable"
            )
        }


        // Armed even when no message was sent, so the user gets the timeout error if the
        // connection does not recover in time.
        handler.removeMessages(MSG_VEHICLE_TIMEOUT)
        val message = handler.obtainMessage()
        message.arg1 = NettyCommandCodes.CMD_8
        message.what = MSG_VEHICLE_TIMEOUT
        handler.sendMessageDelayed(message, 50000)
    }

    fun requestCardState(showLoading: Boolean) {
        // Offline, it returns without touching vehicleCardState, so the last value stays.
        if (!NetworkUtils.isConnected()) {
            return
        }

        val single = dataManager.getFlowCardNum(dataManager.vin)
        // showLoading only picks which transformer wraps the request. Both transformers apply the
        // login check.
        val composeTransformer = if (showLoading) {
            ResultTransformers.transformWithLoadingAndLoginCheck<Any?>(
                this,
                getString2(R.string.base_loading)
            )
        } else {
            ResultTransformers.transformWithLoginCheck<Any?>(this)
        }
        val disposable = single
            .compose(composeTransformer)
            .subscribe(
                Consumer { httpResult: HttpResult<Any?> ->
                    try {
                        if (httpResult.code == HttpResult.SUCCESS_CODE) {
                            // The state is read from data.carDetailInfo.cardInfoList[0].state
                            // through SafeUtils. Any missing level, or an empty card list, falls
                            // through to -1.
                            val result =
                                SafeUtils.getSafeHashMap(httpResult.data)

                            val carDetailInfo =
                                result["carDetailInfo"]
                            val beanMap =
                                SafeUtils.getSafeHashMap(carDetailInfo)
                            val cardList =
                                SafeUtils.getSafeList(beanMap["cardInfoList"])
                            if (cardList != null && cardList.size > 0) {
                                val detailMap =
                                    SafeUtils.getSafeHashMap(cardList[0])
                                val state =
                                    SafeUtils.getSafeInteger(detailMap["state"])
                                vehicleCardState.setValue(state)
                                return@Consumer
                            }
                        }
                        // Also reached on a non-success code, so every outcome except a found card
                        // ends in -1.
                        vehicleCardState.setValue(-1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        vehicleCardState.setValue(-1)
                    }
                }
            ) { throwable: Throwable? ->
                vehicleCardState.setValue(-1)
            }
        addDisposable(disposable)
    }

    fun delayRefreshVehicleInfo() {
        // Debounced. Calls at 0 ms and 300 ms produce a single realtime fetch at 800 ms.
        handler.removeMessages(MSG_DELAYED_REFRESH)
        handler.sendEmptyMessageDelayed(MSG_DELAYED_REFRESH, 500)
    }

    fun requestBluetoothKey() {
        // Both callbacks are empty, so neither success nor failure changes any state in this
        // class.
        mBluetoothConnectManager.getKeyManager().requestKey(
            dataManager.vin,
            object : ResultCallback {
                override fun onSuccess() {
                }

                override fun onFailure(msg: String) {
                }
            }
        )
    }

    override fun onTopicAdAction() {
    }

    /**
     * Logged-out users are skipped. The counts for message types 1, 2 and 3 are added up, and
     * other types are ignored. If a type appears twice, its last count wins. For example, type 1
     * with 2 and type 3 with 0 gives 2, so hasNews becomes true.
     */
    fun requestUnreadMsgCnt() {
        if (!isLoggedIn) {
            return
        }
        val disposable: Disposable = dataManager.getMessageUnreadCount()
            .compose(
                ResultTransformers.transformWithLoadingAndLoginCheck(
                    this,
                    getString2(R.string.base_loading)
                )
            )
            .subscribe(Consumer { httpResult ->
                var vehicleControlMsg = 0
                var systemNotifyMsg = 0
                var remindNotifyMsg = 0
                val messageUnreadList: List<MessageUnreadBean> =
                    httpResult.data as List<MessageUnreadBean>

                for (messageUnreadBean: MessageUnreadBean in messageUnreadList) {
                    if (messageUnreadBean.getMsgType() == 1) {
                        vehicleControlMsg = messageUnreadBean.getUnreadCount()
                    } else if (messageUnreadBean.getMsgType() == 2) {
                        systemNotifyMsg = messageUnreadBean.getUnreadCount()
                    } else if (messageUnreadBean.getMsgType() == 3) {
                        remindNotifyMsg = messageUnreadBean.getUnreadCount()
                    }
                }

                val unreadMsgCnt = vehicleControlMsg + systemNotifyMsg + remindNotifyMsg

                hasNews.setValue(unreadMsgCnt > 0)
            }, Consumer { throwable: Throwable? ->
                ResultTransformers.showError(
                    this,
                    throwable
                )
                ExceptionReporter.reportException((Exception(throwable)))
            })
        addDisposable(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any pending timeout and refresh messages, so none of them reach a cleared
        // ViewModel. Unregistering the listeners stops the managers from calling back into it.
        handler.removeCallbacksAndMessages(null)
        // 删除网络连接监听
        mNettyConnectManager.removeListener(mNettyListener)

        // 删除蓝牙连接监听
        mBluetoothConnectManager.removeConnectListener(bluetoothListener)
    }

    fun setAdInterface(viewLayout: ItemVehicleTopicAdViewLayout?) {
        // Registers this ViewModel as the layout's VehicleTopicAdCallback. onTopicAdAction has an
        // empty body, so ad actions change nothing here.
        viewLayout?.setVehicleTopicAdInterface(this)
    }

    companion object {
        /**
         * Uses VehicleFragment's simple name, so this ViewModel's log lines appear under the
         * fragment's tag.
         */
        val TAG: String = VehicleFragment::class.java.getSimpleName()
        /**
         * The handler dispatches on these three distinct what codes. Timeout, control refresh and
         * delayed refresh must stay different, because each is removed and re-posted on its own.
         */
        const val MSG_VEHICLE_TIMEOUT: Int = 4096
        const val MSG_CONTROL_REFRESH: Int = 4097
        const val MSG_DELAYED_REFRESH: Int = 4098
    }
}
