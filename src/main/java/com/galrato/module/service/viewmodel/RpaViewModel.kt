/*
 * Runs one Bluetooth LE session with a vehicle, using the MAC in macAddress and the key in
 * authKey. The session scans for that address, connects, finds a service with a notify and a write
 * characteristic, requests a 128-byte MTU, and then sends an encrypted auth command. Control flows
 * scanDevice → search callbacks → connectDeviceBySelf → onServicesDiscovered → onMtuChanged →
 * sendAuthCommand. If the key is missing, fetchAuthKey runs instead of the scan. The HandlerThread
 * "work" runs a 500 ms RSSI loop and a 300 ms command-write loop, and it decrypts notifications.
 * Results that touch the UI are posted to the main looper. The UUID fields and searchResult hold
 * the shared session state; resetSession clears them, and once they are null both loops stop
 * writing.
 */
package com.galrato.module.service.viewmodel

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import bleclient.BluetoothClientProvider
import app.gatt.StringIntCallback
import bluetooth2.BaseCallback
import bluetooth2.NotifyCallback
import com.google.gson.internal.LinkedTreeMap
import com.inuker.bluetooth.library.connect.options.BleConnectOptions
import com.inuker.bluetooth.library.model.BleGattProfile
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.utils.BluetoothLog
import com.inuker.bluetooth.library.utils.ByteUtils
import com.galrato.basemodule.R
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ApiErrorCodes
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.VehicleLocationBean
import com.galrato.basemodule.utils.BluetoothCommandUtils
import com.galrato.basemodule.utils.CryptoUtils
import com.galrato.basemodule.utils.ToastHelper
import com.galrato.module.service.ui.rpa.RssiFilter
import com.tencent.mars.xlog.Log
import org.json.JSONException
import org.json.JSONObject
import app.park.CommandBean
import app.park.CommandSendBean
import blesearch.SearchCallback
import java.util.UUID

class RpaViewModel(
    dataManager: DataManager?,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable) {
    /**
     * Message codes for the work handler, command strings sent through sendAuthCommand, and the
     * response type that routes a notification to responseData.
     */
    companion object Codes {
        const val TAG = "RpaViewModel"
        // 工作线程消息类型
        val WHAT_SEND = 0
        val WHAT_NOTIFY = 1
        val WHAT_AUTH = 2
        val COMMAND_010101 = "010101"
        val COMMAND_KEY = "010100"
        val COMMAND_020101 = "020101"
        val COMMAND_040101 = "040101"
        /**
         * A notification whose command equals this value goes to responseData instead of
         * handleWriteResult.
         */
        val RESPONSE_TYPE = 0xFC
    }

    /**
     * Values this class sets: -1 at start, 201 when a scan begins, 204 when an 0xF8 notification
     * reports result 0, 200 after disconnect, release or a scan with no match, and 205 on the
     * failure paths.
     */
    var connectState = MutableLiveData(-1)
    /**
     * Set to 1 by sendPendingCommand and back to -1 after a result, an error or a disconnect;
     * handleWriteResult reads it with !! as the command code for its failure text.
     */
    @JvmField
    var sendState = MutableLiveData(-1)
    var bleEnabled = MutableLiveData(true)
    var macAddress = MutableLiveData<String>()
    var authKey = MutableLiveData<String>()

    /**
     * Only handleRssiResponse writes this, and only ever to true; nothing in this class sets it
     * back to false.
     */
    var shouldDisconnect = MutableLiveData<Boolean>(false);
    /**
     * Receives every successful RSSI read from the work loop and is reset by resetSession, so a
     * new session starts with no readings.
     */
    val rssiMonitor = RssiFilter();

    val rssiLog = MutableLiveData("")

    var step = MutableLiveData(1)
    var retryCount = 0

    /**
     * Registered per address in connectDeviceBySelf. The log treats 16 as connected and anything
     * else as disconnected, but state changes only when status is 32 and the MAC equals
     * macAddress.
     */
    private val connectStatusListener = object : StringIntCallback() {
        override fun onResult(mac: String, status: Int) {
            val sline =
                "onConnectStatusChanged ${if (status == 16) "STATUS_CONNECTED" else "STATUS_DISCONNECTED"}"
            BluetoothLog.v("$sline in ${Thread.currentThread().name}")
            if (macAddress.value == mac && status == 32) {
                // 连接断开
                connectState.value = 205
            }
        }
    }

    // 扫描结果
    private var searchResult: SearchResult? = null

    // 车辆vin
    var vin: String? = null

    // Command
    var lastCommand: String? = null

    // 服务UUID
    var serviceUuid: UUID? = null
    /**
     * Filled by onServicesDiscovered; while writeCharUuid or serviceUuid is null, every send path
     * either disconnects or skips its write.
     */
    var notifyCharUuid: UUID? = null
    var writeCharUuid: UUID? = null

    // 独立handler线程
    var workThread = HandlerThread("work").apply { start() }

    // 主线程Handler用于跟新UI
    var mainHandler: Handler = MainLooperHandler(Looper.getMainLooper())
    // 工作线程Handler用于设备通知监听
    var workHandler: Handler? = object : Handler(workThread.looper) {
        // Runs on the "work" thread, so it must not set LiveData with value; paths that touch the
        // UI go through postValue or mainHandler.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_AUTH) {
                // The next tick is queued before the null check, so the 500 ms loop keeps running
                // through gaps in the session. For example, started at 0 ms it reads at 0, 500 and
                // 1000 ms, until disconnect removes WHAT_AUTH.
                sendEmptyMessageDelayed(
                    WHAT_AUTH, 500
                )
                if (serviceUuid == null || writeCharUuid == null) return

                // The result is handled by handleRssiResponse, which feeds rssiMonitor and may
                // latch shouldDisconnect.
                BluetoothClientProvider.get(BaseApplication.instance).readRssi(
                    searchResult?.address.orEmpty()
                ) { code, data -> handleRssiResponse(this@RpaViewModel, code, data) }

            } else if (msg.what == WHAT_SEND) {
                // The same self-rescheduling pattern every 300 ms: the current sendCommand is
                // written again on each tick until disconnect removes WHAT_SEND.
                sendEmptyMessageDelayed(WHAT_SEND, 300)
                if (serviceUuid == null || writeCharUuid == null) return
                // The bean is serialized and encrypted with authKey on every tick, so a change to
                // sendCommand takes effect on the next write.
                BluetoothClientProvider.get(BaseApplication.instance).write(
                    macAddress.value,
                    serviceUuid,
                    writeCharUuid,
                    CryptoUtils.encryptBytes(sendCommand.value?.toBytes(), authKey.value),
                    writeCallback
                )
            } else if (msg.what == WHAT_NOTIFY) {
                val value = msg.obj as ByteArray
                android.util.Log.i(TAG, "handleMessage NOTIFY: ${ByteUtils.byteToString(value)}")
                // A missing key falls back to an empty string, and the log below records only
                // whether a key is set, never its value.
                val key = authKey.value.orEmpty()
                val bytes = CryptoUtils.decryptBytes(value, key)
                android.util.Log.i(TAG, "key set:${key.isNotEmpty()}")
                // When ByteUtils.q returns true for the decrypted bytes, the session is dropped. Error
                // 100106 is shown on the main thread and no bean is parsed.
                if (ByteUtils.isAllFF(bytes)) {
                    val error = ApiErrorCodes.getErrorMessage(100106)
                    android.util.Log.i(TAG, "onNotify $error")
                    // showConnectError sets LiveData with value and shows a toast, so it is posted
                    // to the main looper instead of running here.
                    mainHandler.post {
                        showConnectError(
                            error, this@RpaViewModel, dataManager
                        )
                    }
                    return
                }
                // When fromBytes yields null, the notification is dropped without any state
                // change.
                val responseBean = CommandBean.fromBytes(bytes)
                responseBean?.also { bean ->
                    val type = bean.command
                    val status = bean.result
                    bean.data

                    when (type) {

                        // This is the same leading value as the "F810" command built in
                        // onMtuChanged. Only result 0 changes state; any other result is ignored,
                        // and postValue is used because this runs off the main thread.
                        0xF8 -> {
                            if (status == 0) {
                                connectState.postValue(204)
                            }
                        }

                        RESPONSE_TYPE -> {
                            // The bean is posted only when it differs (by !=) from the current
                            // value, so repeated identical responses do not notify observers
                            // again.
                            if (responseData.value == null || responseData.value != responseBean) responseData.postValue(
                                responseBean
                            )
                        }

                        else -> {
                            // Every other command type is treated as a command result and handled
                            // on the main thread.
                            mainHandler.post{
                                handleWriteResult(
                                    status,
                                    this@RpaViewModel
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Subscribed in onServicesDiscovered. It forwards only notifications from the session's
     * service and notify characteristic, passing the raw bytes to the work thread for decryption.
     */
    private val notifyCallback = object : NotifyCallback {
        override fun onResponse(code: Int) {
            Log.i(TAG, "onNotify onResponse:$code")

        }

        override fun onNotify(service: UUID, character: UUID, value: ByteArray?) {
            Log.i(TAG, "onNotify service:$service character: $character")
            // The argument with !! is evaluated only after ?. has found workHandler non-null;
            // after onCleared the notification is dropped.
            if (service == serviceUuid && character == notifyCharUuid) workHandler?.sendMessage(

                workHandler!!.obtainMessage(
                    WHAT_NOTIFY,
                    value
                )
            )

        }


    }
    /**
     * Shared by every write and only logs the code; command outcomes arrive later as
     * notifications.
     */
    private val writeCallback = BleWriteCallback()

    /**
     * Receives decoded responses whose command equals RESPONSE_TYPE, from the work thread via
     * postValue.
     */
    var responseData = MutableLiveData<CommandBean>()
    /**
     * The payload the WHAT_SEND loop writes; callers change this value instead of passing data to
     * sendApaCommand.
     */
    var sendCommand = MutableLiveData(
        CommandSendBean()
    )

    /**
     * Callers reach this only after a scan match has set searchResult, which the !! calls below
     * rely on.
     */
    private fun connectDeviceBySelf() {
        BluetoothLog.v("connectDeviceBySelf")
        if (searchResult?.address.isNullOrEmpty()) {
            BluetoothLog.v("connectDevice fail searchResult isEmpty")
        }
        // If the client reports status 2 for the address, that link is closed before a new connect
        // is started.
        if (
            BluetoothClientProvider.get(BaseApplication.instance)
                .getConnectStatus(searchResult?.address.orEmpty()) == 2
        ) {
            BluetoothClientProvider.get(BaseApplication.instance)
                .disconnect(searchResult?.address.orEmpty())
        }
        // The listener is unregistered before it is registered, so repeated connects never
        // register it twice.
        BluetoothClientProvider.get(BaseApplication.instance)
            .unregisterConnectStatusListener(searchResult!!.address, connectStatusListener)
        BluetoothClientProvider.get(BaseApplication.instance)
            .registerConnectStatusListener(searchResult!!.address, connectStatusListener)
        // Connect allows one retry with a 5 s timeout; service discovery allows one retry with a
        // 10 s timeout.
        val options: BleConnectOptions =
            BleConnectOptions.Builder()
                .setConnectRetry(1)
                .setConnectTimeout(5000)
                .setServiceDiscoverRetry(1)
                .setServiceDiscoverTimeout(10000)
                .build()
        BluetoothClientProvider.get(BaseApplication.instance).connect(
            searchResult?.address ?: "",
            options
        ) { code, profile -> onServicesDiscovered(this@RpaViewModel, code, profile) }

    }

    fun clickBleState() {
        Log.i(TAG, "clickBleState")
        startBleConnect()
    }

    /**
     * Sets 201 before scanning, so observers see the attempt start even if scanDevice then sets
     * 205 because the MAC or key is missing.
     */
    fun startBleConnect() {
        connectState.value = 201
        scanDevice()
    }

    fun updateBleState(context: Context?) {
        Log.i(TAG, "updateBleState")
    }

    /**
     * Clears the session and sets both states, but does not close the link or remove queued work
     * messages. The loops keep ticking yet skip their writes, because the UUIDs are now null.
     */
    fun release() {
        Log.i(TAG, "release")
        resetSession()
        sendState.value = -1
        connectState.value = 200
    }

    /**
     * The session is closed before the thread quits. The handler is set to null so that later
     * notifications are dropped through its ?. calls.
     */
    public override fun onCleared() {
        super.onCleared()
        disconnect("")
        workThread.quitSafely()
        workHandler?.removeCallbacksAndMessages(null)
        workHandler = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The argument is only logged; the loop writes sendCommand.value. With no session, observers
     * see 205 and then 200, because disconnect ends by setting 200. Otherwise the queued tick is
     * removed and one is sent at once, restarting the 300 ms cycle.
     */
    fun sendApaCommand(commandSendBean: CommandSendBean) {
        Log.i(TAG, "sendAPACommand $commandSendBean")
        if (serviceUuid == null || writeCharUuid == null) {
            sendState.value = -1
            connectState.value = 205
            disconnect(dataManager.vin)
        } else {
            workHandler?.removeMessages(WHAT_SEND)
            workHandler?.sendEmptyMessage(WHAT_SEND)
        }
    }

    //发送鉴权
    fun sendAuthCommand(command: String) {
        // Unlike sendApaCommand, this writes only once and is not repeated by the work loop.
        if (serviceUuid == null || writeCharUuid == null) {
            sendState.value = -1
            connectState.value = 205
            disconnect(dataManager.vin)
        } else {
            BluetoothClientProvider.get(BaseApplication.instance).write(
                macAddress.value,
                serviceUuid,
                writeCharUuid,
                CryptoUtils.encryptCommand(command, authKey.value),
                writeCallback
            )
        }
    }

    private class BleWriteCallback : BaseCallback {
        override fun onResponse(code: Int) {
            Log.i(TAG, "BleWriteResponse onResponse $code")
        }
    }

    /**
     * Always returns true, even when the missing-session branch of sendAuthCommand disconnects
     * instead of writing.
     */
    fun sendPendingCommand(): Boolean {
        sendState.value = 1
        sendAuthCommand(COMMAND_KEY)
        return true
    }

    /**
     * 扫描设备
     */
    private fun scanDevice() {
        // Both preconditions are checked before any scan. A missing key starts fetchAuthKey, but
        // the caller must start the connect again once authKey is set.
        val mac = macAddress.value.orEmpty()
        val key = authKey.value.orEmpty()
        if (mac.isEmpty()) {
            ToastHelper.showTextToast(BaseApplication.instance, ApiErrorCodes.getErrorMessage(100101))
            connectState.value = 205
            return
        }
        if (key.isEmpty()) {
            ToastHelper.showTextToast(BaseApplication.instance, ApiErrorCodes.getErrorMessage(100102))
            connectState.value = 205
            fetchAuthKey(dataManager.iccid)
            return
        }
        // Used only to log whether a key is stored under "userId_iccid"; the scan does not depend
        // on it.
        val columns = dataManager.getCurIccidKey(dataManager.userId.toString() + "_" + dataManager.iccid)
        Log.i(
            TAG,
            "scanDevice mac:" + macAddress.value + " iccid:" + dataManager.iccid + " hasKey:" + !columns.isNullOrEmpty()
        )
        // Cleared so the search callbacks can tell whether this scan found a match.
        searchResult = null
        // The scan covers LE devices only and runs for 10 s.
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(10000)
            .build()
        BluetoothClientProvider.get(BaseApplication.instance)
            .search(request, object : SearchCallback {
                // The first device whose address equals macAddress is kept and the scan is
                // stopped; devices that come later are ignored.
                override fun onDeviceFounded(device: SearchResult) {
                    if (macAddress.value == device.address) {
                        BluetoothLog.v("onDeviceFounded:searchResult $device")
                        BluetoothClientProvider.get(BaseApplication.instance).stopSearch()
                        searchResult = device
                    }
                }

                // Cancel and stop are handled the same way: with no match, the state becomes 200
                // and a toast is shown; with a match, the connect starts.
                override fun onSearchCanceled() {
                    BluetoothLog.v("onSearchCanceled:searchResult ${searchResult == null}")
                    if (searchResult == null) {
                        connectState.value = 200
                        ToastHelper.showToastWithIcon(
                            BaseApplication.instance,
                            "未搜索到车端蓝牙，请确保车端蓝牙未被占用",
                            R.mipmap.icon_close_update
                        )
                    } else {
                        connectDeviceBySelf()
                    }
                }

                override fun onSearchStopped() {
                    BluetoothLog.v("onSearchStopped:searchResult ${searchResult == null}")
                    if (searchResult == null) {
                        connectState.value = 200
                        ToastHelper.showToastWithIcon(
                            BaseApplication.instance,
                            "未搜索到车端蓝牙，请确保车端蓝牙未被占用",
                            R.mipmap.icon_close_update
                        )
                    } else {
                        connectDeviceBySelf()
                    }
                }

                override fun onSearchStarted() {
                    BluetoothLog.v("onSearchStarted " + macAddress.value)
                }
            })
    }

    /**
     * Nulling the UUIDs is what makes the send paths and the work loops treat the session as gone.
     */
    private fun resetSession() {
        searchResult = null
        serviceUuid = null
        notifyCharUuid = null
        writeCharUuid = null
        rssiMonitor.reset()
    }

    /**
     * The vin is only logged. The device is closed first, then both loops are removed, and then
     * the state is cleared, so no queued tick runs against the old session.
     */
    fun disconnect(vin: String?) {
        Log.i(TAG, "disConnect vin:$vin")
        disconnectDevice(vin)
        workHandler?.removeMessages(WHAT_SEND)
        workHandler?.removeMessages(WHAT_AUTH)
        resetSession()
        sendState.value = -1
        connectState.value = 200
    }

    // 断开设备连接并注销连接状态监听
    private fun disconnectDevice(vin: String?) {
        // Does nothing when no scan has matched, because there is no address to close.
        searchResult?.address?.let { mac ->
            BluetoothClientProvider.get(BaseApplication.instance).disconnect(mac)
            BluetoothClientProvider.get(BaseApplication.instance)
                .unregisterConnectStatusListener(mac, connectStatusListener)
        }
    }

    // 获取设备密钥
    fun fetchAuthKey(iccid: String) {
        // The request body is JSON with "iccid" and "eloKey" set to 1, encrypted and set as the
        // bean's key. A JSONException is only printed, and no error state is set.
        try {
            val bean = VehicleLocationBean()
            val json = JSONObject()
            json.put("iccid", iccid)
            json.put("eloKey", 1)
            bean.setKey(CryptoUtils.encryptText("LOGIN_KEY_16BYTE", json.toString()))
            dataManager.syncVehicleLocation(bean)
            // The reply goes to onIccidKeyReceived and errors go to onIccidKeyError. The
            // subscription is passed to addDisposable.
            val disposable = dataManager.syncVehicleLocation(bean).compose(
                ResultTransformers.transformer(
                    this
                )
            ).subscribe(
                { result -> onIccidKeyReceived(this@RpaViewModel, iccid, result) },
                { error -> onIccidKeyError(this@RpaViewModel, error) })
            addDisposable(disposable)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun prepare() {
    }

    fun refreshState() {
    }

    fun getControlLabel(button: Int): String {
        return "控制"
    }

    fun getControlHint(button: Int): String {
        return "控制"
    }

    /**
     * A plain Handler on the main looper with no overrides; it is used only to post Runnables.
     */
    class MainLooperHandler(looper: Looper) : Handler(looper)

    /**
     * The response data is read as a Gson LinkedTreeMap and its "key" entry is taken. With userId
     * 42 and iccid "A1", the key is stored under "42_A1" and also set in authKey. A cast failure
     * is caught and printed, and neither value changes.
     */
    private fun onIccidKeyReceived(
        viewModel: RpaViewModel, iccid: String, result: HttpResult<Any>
    ) {
        try {
            val key = (result.data as LinkedTreeMap<*, *>)["key"] as String?
            viewModel.dataManager.setCurIccidKey(
                viewModel.dataManager.userId.toString() + "_" + iccid, key
            )
            viewModel.authKey.value = key
            Log.i(TAG, "getIccidKey received iccid $iccid")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun onIccidKeyError(vm: RpaViewModel, throwable: Throwable?) {
        ResultTransformers.handleError(vm, throwable)
    }

    /**
     * On code 0, the auth command is "F810" followed by the formatted scan MAC. On any other code,
     * disconnect sets 200 and the state is then set to 205, so 205 is the final value.
     */
    private fun onMtuChanged(
        viewModel: RpaViewModel, code: Int, data: Int?
    ) {
        Log.i(TAG, "BleMtuResponse $code")
        if (code == 0) {
            val command = "F810" + CryptoUtils.formatMac(viewModel.searchResult!!.address)
            Log.i(TAG, "connect auth: $command")
            viewModel.sendAuthCommand(command)
        } else {
            viewModel.disconnect(viewModel.dataManager.vin)
            viewModel.connectState.value = 205
        }
    }

    /**
     * If code is not 0, connectState is set to 205.
     */
    private fun onServicesDiscovered(
        viewModel: RpaViewModel, code: Int, profile: BleGattProfile
    ) {
        // Success requires code 0 and all three UUIDs. Any miss leaves connectState at 205 and
        // does not start the MTU request.
        BluetoothLog.v("profile:\n$profile")
        if (code == 0) {
            // Looks for the fixed service UUID. Inside it, the notify characteristic is subscribed
            // as soon as it is found, and the write characteristic is only recorded.
            for (service in profile.services) {
                val serviceUUID: String = service.uuid.toString()
                if ("6e400001-b5a3-f393-e0a9-e50e24dcca9e" == serviceUUID) {
                    viewModel.serviceUuid = service.uuid
                    for (character in service.characters) {
                        val uuid: String = character.uuid.toString()
                        if ("6e400003-b5a3-f393-e0a9-e50e24dcca9e" == uuid) {
                            viewModel.notifyCharUuid = character.uuid
                            BluetoothClientProvider.get(BaseApplication.instance).notify(
                                viewModel.searchResult!!.address,
                                viewModel.serviceUuid,
                                viewModel.notifyCharUuid,
                                viewModel.notifyCallback
                            )
                        } else if ("6e400002-b5a3-f393-e0a9-e50e24dcca9e" == uuid) viewModel.writeCharUuid =
                            character.uuid
                    }
                }
            }
            // This status is only logged and does not affect the outcome.
            val connectStatus =
                BluetoothClientProvider.get(BaseApplication.instance).getConnectStatus(viewModel.searchResult!!.address)
            BluetoothLog.v("connect onResponse:mService connectStatus $connectStatus")
            // The MTU of 128 is requested and the RSSI loop is started together. The auth command
            // waits for the MTU callback. WHAT_AUTH is removed first so that only one 500 ms loop
            // runs.
            if (viewModel.serviceUuid != null && viewModel.notifyCharUuid != null && viewModel.writeCharUuid != null) {
                BluetoothClientProvider.get(BaseApplication.instance)
                    .requestMtu(
                        viewModel.searchResult?.address.orEmpty(),
                        128
                    ) { code, data ->
                        onMtuChanged(
                            viewModel,
                            code,
                            data
                        )
                    }
                viewModel.workHandler?.removeMessages(WHAT_AUTH)
                viewModel.workHandler?.sendEmptyMessage(WHAT_AUTH)
            } else {
                viewModel.connectState.value = 205
            }
        } else {
            viewModel.connectState.value = 205
        }
    }

    /**
     * The toast text is the error prefixed with a space. Then the send state is cleared and the
     * session is closed, using the dataManager passed from the work handler.
     */
    private fun showConnectError(
        error: String, viewModel: RpaViewModel, dataManager: DataManager?
    ) {
        ToastHelper.showToastWithIcon(
            BaseApplication.instance, " $error", R.mipmap.icon_close_update
        )
        viewModel.sendState.value = -1
        viewModel.disconnect(dataManager!!.vin)
    }

    /**
     * Status 0 shows a success toast and status 3 a failure toast. Any other status leaves
     * sendState unchanged, so a command stays marked as pending.
     */
    private fun handleWriteResult(status: Int, viewModel: RpaViewModel) {
        if (status == 0) {
            ToastHelper.showTextToast(
                BaseApplication.instance,
                "下电" + viewModel.getString(R.string.base_success)
            )
            viewModel.sendState.value = -1
        } else if (3 == status) {
            // The current sendState value picks the command text. After sendPendingCommand sets 1,
            // this passes 1 to BluetoothCommandUtils.getCommandText.
            val button = viewModel.sendState.value!!
            ToastHelper.showToastWithIcon(
                BaseApplication.instance,
                BluetoothCommandUtils.getCommandText(button) + viewModel.getString(R.string.base_failure),
                R.mipmap.icon_close_update
            )
            viewModel.sendState.value = -1
        }
    }

    /**
     * Only code 0 is processed. Failed reads are logged and do not reach rssiMonitor.
     */
    private fun handleRssiResponse(vm: RpaViewModel, code: Int, data: Int?) {
        Log.i(TAG, "BleRssiResponse code:$code data:$data")
        if (code == 0) {
            // RssiFilter decides from this reading, together with what it holds from earlier
            // readings, whether the link should be dropped. The log line shows the raw value
            // beside lastRssi.
            val shouldDisconnect = vm.rssiMonitor.processRssi(
                data!!
            )
            val sb = String.format(
                "原始RSSI %d\t\t参考RSSI %s \t shouldDisconnect %s\n",
                data,
                vm.rssiMonitor.lastRssi.toString(),
                shouldDisconnect.toString()
            )
            vm.rssiLog.value = sb
            Log.i(
                TAG,
                sb
            )
            // The flag is latched: it is set to true and never cleared here, so observers act on
            // it once it fires.
            if (shouldDisconnect) {
                vm.shouldDisconnect.value = true
            }
        }
    }
}
