/*
 * Drives car control over Bluetooth LE in one of two modes chosen by localMode. When localMode is
 * false, it forwards state queries and control commands to the key manager of
 * mBluetoothConnectManager and mirrors that manager's callbacks into LiveData. In local mode, it
 * scans for the address in macLiveData, connects, picks UUIDs from the GATT profile, subscribes to
 * notifications, and writes commands built with the key in iccidKeyLiveData. statusLiveData
 * carries the connection state and operationState carries the command in flight. Local mode runs
 * in a fixed order: startScan, search, connect, an MTU request, and an authentication write;
 * decrypted notifications then report each command's result.
 */
package com.belsaren.tab.carlibrary.model

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.gatt.StringIntCallback
import app.park.CommandBean
import bluetooth2.BaseCallback
import bluetooth2.NotifyCallback
import blesearch.SearchCallback
import bleclient.BluetoothClientProvider
import com.google.gson.internal.LinkedTreeMap
import com.inuker.bluetooth.library.connect.options.BleConnectOptions
import com.inuker.bluetooth.library.model.BleGattProfile
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.utils.BluetoothLog
import com.inuker.bluetooth.library.utils.ByteUtils
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ApiErrorCodes
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.VehicleLocationBean
import com.galrato.basemodule.utils.CryptoUtils
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.library.bluetooth.ConnectListener
import com.galrato.library.bluetooth.ControlListener
import com.galrato.library.bluetooth.ResultCallback
import com.tencent.mars.xlog.Log
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.utiles.BluetoothCommandMapper
import com.belsaren.tab.carlibrary.utiles.ToastHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * View model whose LiveData fields are read by the UI; every BluetoothClientProvider call in it
 * uses the context field stored by updateBleState.
 */
class BleControlViewModel(
            dataManager: DataManager,
            compositeDisposable: CompositeDisposable,
            var mBluetoothConnectManager: BluetoothConnectManager
) : BaseViewModel(dataManager, compositeDisposable) {

    /** 蓝牙连接状态：-1 为初始值，201 表示正在搜索设备 */
    var statusLiveData = MutableLiveData(-1)

    /** 当前执行的控车指令，-1 表示空闲 */
    @JvmField
    var operationState = MutableLiveData(-1)

    var enabledLiveData = MutableLiveData(true)

    /**
     * Device address that the scan must match; local writes in sendCommand are also sent to this
     * address.
     */
    var macLiveData = MutableLiveData<String>()
    /**
     * Key used to decrypt notifications and to build each written command; requestIccidKey fills
     * it from the server response.
     */
    var iccidKeyLiveData = MutableLiveData<String>()

    var context: Context? = null
    /**
     * Set only when a scan sees an address equal to macLiveData; null after a scan means the
     * device was not found. Cleared when a scan starts and in clearDeviceState.
     */
    private var searchResult: SearchResult? = null

    /**
     * These three UUIDs are filled from the GATT profile after connecting; sendCommand refuses to
     * write unless serviceUuid and writeCharacteristicUuid are set.
     */
    var serviceUuid: UUID? = null
    var characteristicUuid: UUID? = null
    var writeCharacteristicUuid: UUID? = null

    /**
     * Sent to the key manager by handleBleStateAction in states 200, 203, 205 and 101.
     */
    var vin: String? = null
    /**
     * When true, the BLE link is managed here; when false, the SDK key manager is used and its
     * listeners are registered.
     */
    var localMode = false
    /**
     * Holds the text built by parseStatus from the latest data frame, or null when no flag in the
     * frame is raised.
     */
    var lastStatus: String? = null

    /**
     * Listener registered in registerCallbacks only outside local mode; it tracks the SDK's
     * command life cycle through operationState.
     */
    private val operationCallback = object : ControlListener {
        override fun onControlStarted(command: Int) {
            operationState.value = command
        }

        override fun onControlFinished(msg: Int) {
            // The title is looked up from operationState before it is reset to -1, so this reset
            // must stay after the toast.
            ToastHelper.showSuccessToast(BaseApplication.getInstance(), BluetoothCommandMapper.getBluetoothCommandTitle(operationState.value!!) + getResString(R.string.base_success))
            operationState.value = -1
        }

        // Besides the failure toast and returning to idle, this re-reads the key manager state so
        // statusLiveData reflects the state after the failed command.
        override fun onControlFailed(errorState: Int) {
            ToastHelper.showToastWithIcon(BaseApplication.getInstance(), "" + BluetoothCommandMapper.getBluetoothCommandTitle(operationState.value!!) + getResString(R.string.base_failure), R.mipmap.icon_close_update)
            operationState.value = -1

            refreshBluetoothState()
        }
    }

    /**
     * Copies each SDK connection state straight into statusLiveData and turns incoming frames into
     * lastStatus.
     */
    private val deviceCallback = object : ConnectListener {
        override fun onStateChanged(state: Int, vararg args: String) {
            statusLiveData.value = state
        }

        override fun onDataReceived(bytes: ByteArray) {
            lastStatus = parseStatus(bytes)
        }

        override fun onDisconnected() {
        }

        override fun onWarnings(warnings: MutableList<Int>) {
        }
    }

    /**
     * Logs every status change for any address, but only status 32 for the address in macLiveData
     * changes the UI, moving statusLiveData to 205.
     */
    private val connectStatusListener: StringIntCallback = object : StringIntCallback() {
        override fun onResult(mac: String, status: Int) {
            BluetoothLog.v(String.format("onConnectStatusChanged %s in %s", if (status == 16) "STATUS_CONNECTED"
            else "STATUS_DISCONNECTED", Thread.currentThread().name))
            if (macLiveData.value == mac && status == 32) {
                statusLiveData.value = 205
            }
        }
    }

    /**
     * Receives notifications for the local link; frames from any other service or characteristic
     * are only logged.
     */
    private val gattCallback = object : NotifyCallback {
        override fun onResponse(code: Int) {
            Log.i(TAG, "onNotify onResponse:" + code)
        }

        override fun onNotify(service: UUID, character: UUID, value: ByteArray?) {
            Log.i(TAG, "onNotify service:" + service + " character: " + character + " value:" + ByteUtils.byteToString(value))
            if (service == serviceUuid && character == characteristicUuid) {
                // With no key loaded yet, decryption runs with an empty key rather than skipping
                // the frame.
                val key: String = iccidKeyLiveData.value ?: ""
                val notifyResult = CryptoUtils.decrypt(value, key)
                // A decrypted frame made entirely of 0xFF bytes ends the session: the code shows
                // the message for code 100106, marks idle, and tears the link down through
                // onDeviceConnected.
                if (ByteUtils.isAllFF(notifyResult)) {
                    val errorMessage = ApiErrorCodes.getErrorMessage(100106)
                    Log.i(TAG, "onNotify $errorMessage")
                    ToastHelper.showToastWithIcon(BaseApplication.getInstance(), "" + errorMessage, R.mipmap.icon_close_update)
                    operationState.value = -1
                    onDeviceConnected(dataManager.vin)
                    return
                }
                // Frames that CommandBean cannot parse are ignored without changing any state.
                val bean = CommandBean.fromBytes(notifyResult)
                if (bean != null) {
                    val command = bean.command
                    val result = bean.result
                    val reason = bean.resultReason
                    // Command 248 with result 0 sets statusLiveData to 204; any other result for
                    // command 248 changes nothing.
                    if (248 == command) {
                        if (0 == result) {
                            statusLiveData.value = 204
                        }
                    } else {
                        // For other commands, result 0 reports success and result 3 reports
                        // failure; any other result leaves operationState unchanged, so
                        // dispatchControl keeps rejecting new commands.
                        if (0 == result) {
                            ToastHelper.showSuccessToast(BaseApplication.getInstance(), "" + BluetoothCommandMapper.getBluetoothCommandTitle(operationState.value!!) + getResString(R.string.base_success))
                            operationState.value = -1
                        } else if (3 == result) {
                            ToastHelper.showToastWithIcon(BaseApplication.getInstance(), "" + BluetoothCommandMapper.getBluetoothCommandTitle(operationState.value!!) + getResString(R.string.base_failure), R.mipmap.icon_close_update)
                            operationState.value = -1
                        }
                    }
                }
            }
        }
    }

    private val writeResponseListener = BleWriteResponseListener()

    /**
     * Write acknowledgements are only logged; command outcomes arrive through gattCallback
     * notifications instead.
     */
    class BleWriteResponseListener : BaseCallback {

        override fun onResponse(status: Int) {
            Log.d(TAG, "BleWriteResponse onResponse $status")
        }
    }

    // 将状态帧中的标志位拼成提示文字，没有任何标志时返回 null
    private fun parseStatus(bytes: ByteArray?): String? {
        // Each flag is false when the frame is null or too short to hold the byte it reads. For
        // example, a 3-byte frame can never set byte3Set, byte5Bit0Cleared or byte7Set.
        val byte3Set = bytes != null && bytes.size >= 4 && bytes[3].toInt() != 0
        // True when any of bits 0 to 4 of byte 1 is clear. For example, 0x1F gives false and 0x1E
        // gives true. Sign extension from toInt does not matter here, because only bits 0 to 6 are
        // read.
        val byte1LowBitsCleared = if (bytes != null && bytes.size >= 2) {
            val flags = bytes[1].toInt()
            (flags and 1) != 1 || (flags shr 1 and 1) != 1 || (flags shr 2 and 1) != 1 ||
                    (flags shr 3 and 1) != 1 || (flags shr 4 and 1) != 1
        } else {
            false
        }
        val byte1Bit6Cleared = bytes != null && bytes.size >= 2 && (bytes[1].toInt() shr 6 and 1) != 1
        val byte5Bit0Cleared = bytes != null && bytes.size >= 6 && (bytes[5].toInt() and 1) != 1
        val byte7Set = bytes != null && bytes.size >= 8 && bytes[7].toInt() == 1
        // A frame with none of the five conditions produces null, so lastStatus is cleared.
        if (!byte3Set && !byte1LowBitsCleared && !byte1Bit6Cleared && !byte5Bit0Cleared && !byte7Set) {
            return null
        }
        val builder = StringBuilder()
        builder.append("")
        // At most one of byte3Set and byte5Bit0Cleared contributes, with byte3Set taking priority.
        // Byte 1's two checks are chosen the same way below.
        if (byte3Set) {
            builder.append("")
        } else if (byte5Bit0Cleared) {
            builder.append("")
        }
        if (byte1LowBitsCleared) {
            builder.append("")
        } else if (byte1Bit6Cleared) {
            builder.append("")
        }
        if (byte7Set) {
            builder.append("")
        }
        builder.replace(builder.length - 1, builder.length, "")
        return builder.append("").toString()
    }

    private fun scanDevice() {
        // Local scan preconditions: a non-empty address and a non-empty key. Each missing one
        // shows its error toast and sets state 205.
        if (macLiveData.value != null && macLiveData.value!!.isNotEmpty()) {
            if (iccidKeyLiveData.value != null && iccidKeyLiveData.value!!.isNotEmpty()) {
                Log.i(TAG, "scanDevice mac:" + macLiveData.value + " iccid:" + dataManager.iccid)
                searchResult = null
                // LE-only scan lasting 10000 ms; finding the device ends it early through
                // stopSearch.
                val request = SearchRequest.Builder().searchBluetoothLeDevice(10000).build()
                BluetoothClientProvider.get(context).search(request, object : SearchCallback {

                    // Only the target address is kept. Stopping the search here lets the stop
                    // callback start the connection.
                    override fun onDeviceFounded(result: SearchResult) {
                        if (macLiveData.value == result.address) {
                            BluetoothLog.v(String.format("onDeviceFounded:searchResult %s", result))
                            BluetoothClientProvider.get(context).stopSearch()
                            searchResult = result
                        }
                    }

                    // A cancelled scan is handled the same as a stopped one: no result gives state
                    // 200 and a toast, and a found device goes on to connectToSearchResult.
                    override fun onSearchCanceled() {
                        BluetoothLog.v(String.format("onSearchCanceled:searchResult %s", searchResult == null))
                        if (searchResult == null) {
                            statusLiveData.value = 200
                            ToastHelper.showToastWithIcon(BaseApplication.getInstance(), "", R.mipmap.icon_close_update)
                        } else {
                            connectToSearchResult()
                        }
                    }

                    override fun onSearchStarted() {
                        BluetoothLog.v("onSearchStarted " + macLiveData.value)
                    }

                    override fun onSearchStopped() {
                        BluetoothLog.v(String.format("onSearchStopped:searchResult %s", searchResult == null))
                        if (searchResult == null) {
                            statusLiveData.value = 200
                            ToastHelper.showToastWithIcon(BaseApplication.getInstance(), "", R.mipmap.icon_close_update)
                        } else {
                            connectToSearchResult()
                        }
                    }
                })
                return
            }
            // The missing key is requested here, but the scan is not restarted. requestIccidKey
            // only stores the key, so the user must start the scan again.
            ToastHelper.showSuccessToast(BaseApplication.getInstance(), ApiErrorCodes.getErrorMessage(100102))
            statusLiveData.value = 205
            requestIccidKey(dataManager.iccid)
            return
        }
        ToastHelper.showSuccessToast(BaseApplication.getInstance(), ApiErrorCodes.getErrorMessage(100101))
        statusLiveData.value = 205
    }

    /**
     * Connects to the scanned device, discovers its GATT profile, subscribes to notifications,
     * negotiates the MTU, and sends the authentication command.
     */
    private fun connectToSearchResult() {
        BluetoothLog.v("connectDeviceBySelf")
        if (searchResult == null || searchResult!!.address.isEmpty()) {
            val errorMessage = "connectDevice fail searchResult isEmpty"
            BluetoothLog.v(errorMessage)
        }
        // An existing connection with status 2 to the same address is dropped first, so connect
        // starts from a disconnected link.
        if (BluetoothClientProvider.get(context).getConnectStatus(searchResult?.address
                        ?: "") == 2) {
            BluetoothClientProvider.get(context).disconnect(searchResult?.address ?: "")
        }
        // Unregistering before registering keeps repeated connects from adding
        // connectStatusListener twice for one address.
        BluetoothClientProvider.get(context).unregisterConnectStatusListener(searchResult!!.address, connectStatusListener)
        BluetoothClientProvider.get(context).registerConnectStatusListener(searchResult!!.address, connectStatusListener)
        // One connect retry with a 5000 ms timeout, and one service-discovery retry with a 10000
        // ms timeout.
        val options = BleConnectOptions.Builder().setConnectRetry(1).setConnectTimeout(5000).setServiceDiscoverRetry(1).setServiceDiscoverTimeout(10000).build()
        BluetoothClientProvider.get(context).connect(searchResult?.address ?: "", options) { code: Int, profile: BleGattProfile ->
            BluetoothLog.v(String.format("profile:\n%s", profile))
            // A non-zero code ends here with no state change; the profile is only logged.
            if (code == 0) {
                for (service in profile.services) {
                    val serviceUUID = service.uuid.toString()
                    if ("" == serviceUUID) {
                        serviceUuid = service.uuid
                        // The matching notify characteristic is subscribed at once with
                        // gattCallback; the write characteristic is only recorded for sendCommand.
                        for (character in service.characters) {
                            val temp = character.uuid.toString()
                            if ("" == temp) {
                                characteristicUuid = character.uuid
                                BluetoothClientProvider.get(context).notify(searchResult!!.address, serviceUuid, characteristicUuid, gattCallback)
                            } else if ("" == temp) {
                                writeCharacteristicUuid = character.uuid
                            }
                        }
                    }
                }
                val connectStatus = BluetoothClientProvider.get(context).getConnectStatus(searchResult!!.address)
                val logConnect = String.format("connect onResponse:mService connectStatus %s", connectStatus)
                BluetoothLog.v(logConnect)

                // Without all three UUIDs, the code shows state 205 and skips the MTU request and
                // authentication.
                if (serviceUuid == null || characteristicUuid == null || writeCharacteristicUuid == null) {
                    statusLiveData.value = 205
                    return@connect
                }
                // Requests a 128-byte MTU. On success, the key derived from the device address is
                // sent as the first command. On failure, onDeviceConnected sets 200, and then this
                // line overwrites it, so the final state is 205.
                BluetoothClientProvider.get(context).requestMtu(searchResult?.address ?: "", 128) { code, _ ->
                    Log.i(TAG, "" + code)
                    if (code == 0) {
                        val key = CryptoUtils.deriveAuthKey(searchResult!!.address)
                        val command = "" + key
                        Log.i(TAG, "connect auth")
                        sendCommand(command)
                    } else {
                        onDeviceConnected(dataManager.vin)
                        statusLiveData.value = 205
                    }
                }
            }
        }
    }

    /**
     * Disconnects the scanned device and removes its status listener; it does nothing when no
     * device was found.
     */
    private fun reconnectDevice(accessToken: String?) {
        if (searchResult == null || searchResult!!.address == null) {
            return
        }
        val macAddress = searchResult!!.address
        BluetoothClientProvider.get(context).disconnect(macAddress)
        BluetoothClientProvider.get(context).unregisterConnectStatusListener(macAddress, connectStatusListener)
    }

    /**
     * Stores the given token through the application's key manager.
     */
    private fun saveLastDevice(accessToken: String?) {
        BaseApplication.getInstance().appComponent.bluetoothComponent.getKeyManager().saveLastDevice(accessToken)
    }

    /**
     * Forgets the device and its UUIDs, so sendCommand refuses to write until the next successful
     * connect.
     */
    private fun clearDeviceState() {
        searchResult = null
        serviceUuid = null
        characteristicUuid = null
        writeCharacteristicUuid = null
    }

    /**
     * Removes both SDK listeners and clears the stored last device; release calls it in either
     * mode.
     */
    private fun unregisterCallbacks() {
        mBluetoothConnectManager.removeControlListener(operationCallback)
        mBluetoothConnectManager.removeConnectListener(deviceCallback)
        BaseApplication.getInstance().appComponent.bluetoothComponent.getKeyManager().clearLastDevice()
    }

    /**
     * Forwards the VIN to the SDK key manager; it has no effect in local mode.
     */
    fun updateVehicleKey(vinCode: String) {
        // sdk
        if (!localMode) {
            mBluetoothConnectManager.getKeyManager().sendVin(vinCode)
        }
    }

    /**
     * Both outcomes copy the key manager's currentState into statusLiveData, so the UI follows
     * that state even when the fetch fails.
     */
    fun refreshBluetoothState() {
        mBluetoothConnectManager.getKeyManager().fetchState(object : ResultCallback {

            override fun onSuccess() {
                statusLiveData.setValue(mBluetoothConnectManager.getKeyManager().currentState())
                Log.i(TAG, "quariria getBluetoothState onSuccess " + statusLiveData.getValue().toString())
            }

            override fun onFailure(msg: String) {
                statusLiveData.setValue(mBluetoothConnectManager.getKeyManager().currentState())
                Log.i(TAG, "quariria getBluetoothState onFailure " + statusLiveData.getValue().toString())
            }
        })
    }

    /**
     * Mirrors registerCallbacks: listeners were only added outside local mode, so they are only
     * removed then.
     */
    override fun onCleared() {
        super.onCleared()
        if (!localMode) {
            mBluetoothConnectManager.removeConnectListener(deviceCallback)
            mBluetoothConnectManager.removeControlListener(operationCallback)
        }
    }

    /**
     * When the UUIDs are missing, the code sets state 205 and then calls onDeviceConnected, which
     * sets 200. The final values are status 200 and operation -1, with no write.
     */
    fun sendCommand(command: String) {
        if (serviceUuid == null || writeCharacteristicUuid == null) {
            operationState.value = -1
            statusLiveData.value = 205
            onDeviceConnected(dataManager.vin)
            return
        }
        // The payload is built from the command string and the current key.
        BluetoothClientProvider.get(context).write(macLiveData.value, serviceUuid, writeCharacteristicUuid, CryptoUtils.buildCommand(command, iccidKeyLiveData.value), writeResponseListener)
    }

    fun handleBleStateAction() {
        Log.i(TAG, "")
        // Dispatches on the current connection state; the initial -1 and unlisted states do
        // nothing.
        when (statusLiveData.value!!) {
            1, 3 -> {
                mBluetoothConnectManager.getKeyManager().watchState(object : ResultCallback {
                    override fun onSuccess() {}
                    override fun onFailure(msg: String) {
                        var message = msg
                        // An empty failure message is replaced by the message for code 100100
                        // before it is published through errorMsg.
                        if (TextUtils.isEmpty(message)) {
                            if (mBluetoothConnectManager.isNotReady()) {
                                ApiErrorCodes.getErrorMessage(100105)
                            }
                            if (!mBluetoothConnectManager.isLoggedIn()) {
                                ApiErrorCodes.getErrorMessage(100103)
                            }
                            if (mBluetoothConnectManager.isAuthorized()) {
                                ApiErrorCodes.getErrorMessage(100104)
                            }
                            message = ApiErrorCodes.getErrorMessage(100100)
                        }
                        errorMsg = message
                    }
                })
            }

            200, 203, 205, 101 -> {
                mBluetoothConnectManager.getKeyManager().sendVin(vin)
            }

            // State 100 starts forwarding key manager errors to errorMsg.
            100 -> observeBleErrors()
            else -> {}
        }
    }

    fun startScan() {
        statusLiveData.value = 201
        scanDevice()
    }

    /**
     * Tears the local link down rather than setting it up: it saves the token, disconnects,
     * unregisters the status listener, and resets to idle with state 200. Local callers pass
     * dataManager.vin.
     */
    fun onDeviceConnected(accessToken: String?) {
        Log.i(TAG, "" + accessToken)
        saveLastDevice(accessToken)
        reconnectDevice(accessToken)
        operationState.value = -1
        statusLiveData.value = 200
    }

    /**
     * Allows only one command at a time: a null or non-idle operationState sets errorMsg and
     * returns false. Otherwise it returns true once the command is handed off, before any result
     * arrives.
     */
    fun dispatchControl(command: Int): Boolean {
        val state = operationState.value
        if (state == null || state != -1) {
            errorMsg = getResString(R.string.main_control_working_hint)
            return false
        }
        if (!localMode) {
            // sdk
            mBluetoothConnectManager.getKeyManager().sendControl(command)
        } else {
            // local
            sendControlByIndex(command)
        }
        return true
    }

    /**
     * Label for command indices 0 to 7; any other index yields an empty string.
     */
    fun getControlLabel(command: Int): String {
        return when (command) {
            0 -> getResString(R.string.main_control_unlock)
            1 -> getResString(R.string.main_control_lock)
            2 -> getResString(R.string.main_control_whistle)
            3 -> getResString(R.string.main_control_trunk)

            4 -> getResString(R.string.main_control_ventilation)

            5 -> getResString(R.string.main_control_window)

            6 -> getResString(R.string.main_control_light)

            7 -> getResString(R.string.main_control_light_off)

            else -> ""
        }
    }

    /**
     * Tip text for the same indices 0 to 7 as getControlLabel; any other index yields an empty
     * string.
     */
    fun getWhistleTip(command: Int): String {
        return when (command) {
            0 -> getResString(R.string.main_control_unlock_tip)
            1 -> getResString(R.string.main_control_lock_tip)
            2 -> getResString(R.string.main_control_whistle_tip)
            3 -> getResString(R.string.main_control_trunk_tip)

            4 -> getResString(R.string.main_control_ventilation_tip)

            5 -> getResString(R.string.main_control_window_tip)

            6 -> getResString(R.string.main_control_light_tip)

            7 -> getResString(R.string.main_control_light_off_tip)

            else -> ""
        }
    }

    /**
     * Full local and SDK teardown: the device state is cleared, so later sendCommand calls tear
     * down instead of writing.
     */
    fun release() {
        Log.i(TAG, "release")
        clearDeviceState()
        unregisterCallbacks()
        operationState.value = -1
        statusLiveData.value = 200
    }

    /**
     * Sends the iccid, encrypted inside a JSON body, to the server and stores the returned key.
     */
    fun requestIccidKey(iccid: String) {
        try {
            val noncestrJson = JSONObject()
            noncestrJson.put("iccid", iccid)
            noncestrJson.put("", 1)
            val loginBean = VehicleLocationBean()
            loginBean.key = CryptoUtils.encrypt("EXAMPLE_KEY_0001", noncestrJson.toString())
            dataManager.syncVehicleLocation(loginBean)
            val disposable: Disposable = dataManager.syncVehicleLocation(loginBean)
                    .compose(ResultTransformers.transformWithLoginCheckObserved(this@BleControlViewModel))
                    .subscribe({ result: HttpResult<*> ->
                        try {
                            val dataList = result.data
                            // The response data is read as a JSON map with a key entry; a cast or
                            // lookup failure is caught and printed, leaving iccidKeyLiveData
                            // unchanged.
                            val key = (dataList as LinkedTreeMap<Any, Any>)["key"] as String?
                            dataManager.setCurIccidKey("" + dataManager.getThemeIndex() + "_" + iccid, key)
                            iccidKeyLiveData.setValue(key)
                            Log.i("BleControlFragment", "getIccidKey iccid $iccid")
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }) { throwable -> ResultTransformers.showError(this@BleControlViewModel, throwable) }
            // Registering the subscription lets the base view model dispose it when cleared.
            addDisposable(disposable)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Every failure message from the key manager's error stream becomes errorMsg; successes are
     * ignored.
     */
    fun observeBleErrors() {
        mBluetoothConnectManager.getKeyManager().observeErrors(object : ResultCallback {

            override fun onSuccess() {

            }

            override fun onFailure(msg: String) {
                errorMsg = msg
            }
        })
    }

    /**
     * SDK mode only; it adds both listeners and reports non-empty watchState failures through
     * errorMsg.
     */
    fun registerCallbacks() {
        Log.i(TAG, "" + localMode)
        if (!localMode) {
            mBluetoothConnectManager.addControlListener(operationCallback)
            mBluetoothConnectManager.addConnectListener(deviceCallback)
            BaseApplication.getInstance().appComponent.bluetoothComponent.getKeyManager().watchState(object : ResultCallback {

                override fun onSuccess() {}

                override fun onFailure(msg: String) {
                    if (!TextUtils.isEmpty(msg)) {
                        errorMsg = msg
                    }
                }
            })
        }
    }

    /**
     * Stores the context used by all local BLE calls. Outside local mode, it also refreshes the
     * state and seeds operationState from the key manager's initial state.
     */
    fun updateBleState(context: Context?) {
        Log.i(TAG, "updateBleState")
        this.context = context
        if (!localMode) {
            refreshBluetoothState()
            operationState.value = mBluetoothConnectManager.getKeyManager().initialState()
        }
    }

    /**
     * Outside local mode, it acts on the current SDK state; in local mode, it always starts a
     * fresh scan.
     */
    fun onClickBleState() {
        Log.i(TAG, "clickBleState")
        if (!localMode) {
            handleBleStateAction()
        } else {
            startScan()
        }
    }

    /**
     * Gates each command index on a DataManager flag. Index pairs 0 and 1, 4 and 5, and 6 and 7
     * share one flag each, and unknown indices are allowed.
     */
    fun isCommandSupported(command: Int): Boolean {
        return when (command) {
            0, 1 -> dataManager.debugToolToggleState
            2 -> dataManager.isDarkMode
            3 -> dataManager.isPolicyAccepted
            4, 5 -> dataManager.isTrackingEnabled
            6, 7 -> dataManager.isSecureMode
            else -> true
        }
    }

    /**
     * Marks the command in flight before writing, so dispatchControl rejects another until a
     * result resets it. Indices 1 to 3 pick their own command, and every other index, such as 5,
     * sends unlockCommand. Always returns true.
     */
    fun sendControlByIndex(command: Int): Boolean {
        operationState.value = command
        var hex = unlockCommand
        when (command) {
            1 -> hex = lockCommand
            2 -> hex = whistleCommand
            3 -> hex = trunkCommand
            else -> {}
        }
        sendCommand(hex)
        return true
    }

    /**
     * The command strings are private constants exposed through read-only capitalised accessors.
     */
    companion object {

        const val TAG = "BleControlViewModel"

        private val unlockCommand: String = ""

        private val lockCommand: String = ""

        private val whistleCommand: String = ""

        private val trunkCommand: String = ""

        val UnlockCommand: String
            get() = unlockCommand

        val LockCommand: String
            get() = lockCommand

        val WhistleCommand: String
            get() = whistleCommand

        val TrunkCommand: String
            get() = trunkCommand
    }

}
