/*
 * Drives a settings screen that toggles smart unlock and a profile flag for one vehicle, sending
 * commands either over the Netty connection or through the Bluetooth key manager, as chosen by
 * nettyMode. On the Netty path, a send call returns the outgoing message, which is kept in
 * messageData, and the answer arrives later through nettyListener. That listener reads the
 * targetState and awaitingVehicleInfo flags, which the caller sets before sending. Bluetooth calls
 * report back through callbacks passed with each call instead. The listener is registered in init
 * and removed in onCleared, and results reach the UI through the switch LiveData, errorMsg and
 * setLoading.
 */
package com.galrato.module.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.quariria.key.business.bean.QuaririaSecureKey
import com.quariria.key.callback.QuaririaKeysCallback
import com.quariria.key.exception.QuaririaException
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.ReqActiveDigitalKey
import com.galrato.basemodule.data.network.model.ReqShareList
import com.galrato.ezoom.ExceptionReporter
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.library.netty.BaseMessage
import com.galrato.library.netty.NettyServiceManager
import com.galrato.library.netty.ViewModelErrorHandler
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage
import com.galrato.library.netty.message.RespVehicleControlMessage
import com.galrato.module.mine.R
import io.reactivex.disposables.CompositeDisposable

/**
 * 蓝牙设置 ViewModel - 支持通过网络 (Netty) 或 蓝牙 发送控制指令
 */
class BleSetViewModel(
    dataManager: DataManager?,
    private val bluetoothConnectManager: BluetoothConnectManager,
    private val mNettyConnectManager: NettyServiceManager,
    disposable: CompositeDisposable?,
    private val mGson: Gson
) : BaseViewModel(dataManager, disposable) {

    /**
     * Holds the last outgoing Netty message, and onError reports a failure only while it is
     * non-null.
     */
    var messageData: MutableLiveData<BaseMessage> = MutableLiveData()
    var vin: MutableLiveData<String> = MutableLiveData()
    var messageText: MutableLiveData<String> = MutableLiveData()

    // 默认使用 Netty 模式，如果希望用 BLE，则设置为 false
    var nettyMode: Boolean = true

    /**
     * Starts true, is overwritten in init, and is later updated from control replies, vehicle info
     * or BLE callbacks.
     */
    @JvmField
    var unlockSwitchState: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    var profileSwitchState: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    var extraSwitchState: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Becomes true only after the key manager reports success in deleteKey.
     */
    var keyDeleted: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Only ever set to true, by either lookup in checkSharedKeys, and never reset here, so a later
     * check cannot clear it.
     */
    var hasSharedKeys = false
    /**
     * Remembers the requested value until the asynchronous Netty reply arrives, so the listener
     * knows which value to apply on success.
     */
    private var targetState = false
    /**
     * Lets vehicle-info messages change the switch only after refreshStatus asked for them.
     */
    private var awaitingVehicleInfo = false

    private val nettyListener = object : com.galrato.library.netty.MessageCallback {
        override fun onMessage(msg: BaseMessage) {
            setLoading(false)
            // Replies with command id 65556 are parsed as control responses: code 200 applies
            // targetState and shows the matching open or close text, and any other code goes to
            // the shared error handler.
            if (msg.commandId == 65556) {
                val resp = mGson.fromJson(msg.body, RespVehicleControlMessage::class.java)
                if (200 == resp.code) {
                    errorMsg = if (targetState) getString(R.string.ble_set_open) else getString(R.string.ble_set_close)
                    unlockSwitchState.value = targetState
                } else {
                    ViewModelErrorHandler.handleViewModelError(this@BleSetViewModel, resp.code, resp.msg)
                }
            } else if (msg.commandId == 65544 && awaitingVehicleInfo) {
                val resp = mGson.fromJson(msg.body, RespFetchVehicleInfoMessage::class.java)
                // Smart unlock counts as on only when both aloof and near equal 1; for example,
                // aloof=1 with near=0, or a missing data block, turns the switch off.
                if (resp.data != null && resp.data!!.aloof == 1 && resp.data!!.near == 1) {
                    unlockSwitchState.value = true // 开启了智能解锁
                } else {
                    unlockSwitchState.value = false
                }
                // Cleared so that later vehicle-info messages the screen did not request leave the
                // switch alone.
                awaitingVehicleInfo = false
            }
        }

        override fun onError(errorCode: Int) {
            setLoading(false)
            // Clearing messageData here means a second error for the same send is not shown again.
            if (messageData.value != null) {
                errorMsg = "解闭锁失败"
                messageData.value = null
            }
        }

        override fun onConnectionChanged(connected: Boolean) {}
        override fun onReconnectChanged(reconnecting: Boolean) {}
    }

    init {
        // The first value comes from the stored isSoundEnabled setting, before any status refresh.
        unlockSwitchState.value = this.dataManager.isSoundEnabled
        mNettyConnectManager.addListener(nettyListener)
    }

    private fun activateDigitalKey() {
        val reqActive = ReqActiveDigitalKey(dataManager.account, vin.value, -1)
        dataManager.activeDigitalKey(reqActive).compose(ResultTransformers.transformWithLoginCheckObserved(this)).subscribe()
    }

    /**
     * Shows a deleting message, then reports the outcome through keyDeleted on success or errorMsg
     * on failure; loading is cleared on both paths.
     */
    fun deleteKey() {
        loadingMessage = getString(R.string.mine_ble_set_key_deleting)
        setLoading(true)
        bluetoothConnectManager.keyManager.startEngine(vin.value, object : com.galrato.library.bluetooth.ResultCallback {
            override fun onFailure(msg: String) {
                setLoading(false)
                errorMsg = msg
            }

            override fun onSuccess() {
                setLoading(false)
                keyDeleted.value = true
            }
        })
    }

    /**
     * On the Netty path this requests real-time info and waits for the listener, while on the BLE
     * path the status callback writes both switches directly.
     */
    fun refreshStatus() {
        if (!NetworkUtils.isConnected()) {
            errorMsg = getString(R.string.base_net_error)
            return
        }

        if (nettyMode) {
            // Only one Netty command runs at a time: if the manager still has a pending message,
            // this returns before loading or flags change.
            if (mNettyConnectManager.pendingMessage != null) {
                errorMsg = "上一指令执行中，请稍候"
                return
            }
            loadingMessage = "正在加载..."
            setLoading(true)
            // Set before sending so that the reply is accepted whenever it arrives.
            awaitingVehicleInfo = true
            val msg: BaseMessage? = mNettyConnectManager.fetchRealtimeInfoWithQuery(vin.value, "C3")
            // A null return is treated as a network failure, so loading is cleared here.
            if (msg != null) {
                messageData.value = msg
            } else {
                setLoading(false)
                errorMsg = getString(R.string.base_net_error)
            }
        } else {
            bluetoothConnectManager.keyManager.checkStatus(vin.value, object : com.galrato.library.bluetooth.StatusCallback {
                override fun onStatusChanged(unlocked: Boolean, profile: Boolean) {
                    unlockSwitchState.value = unlocked
                    profileSwitchState.value = profile
                }

                override fun onError(msg: String) {}
            })
        }
    }

    /**
     * Runs two independent asynchronous lookups, the server share list filtered to statuses 2 and
     * 4 and the key manager's key list, and either non-empty result sets hasSharedKeys, so the
     * flag may still be false right after this returns.
     */
    fun checkSharedKeys() {
        if (!NetworkUtils.isConnected()) {
            errorMsg = getString(R.string.base_net_error)
            return
        }

        val req = ReqShareList()
        req.setVin(vin.value)
        req.keyStatuss = arrayOf(2, 4)
        val disposable = dataManager.selectShareKeyByVin(req).compose(ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe({ result ->
                val list = result.getData()
                if (!list.isEmpty()) {
                    hasSharedKeys = true
                }
            }, { e ->
                ResultTransformers.showError(this, e)
                ExceptionReporter.reportException(Exception(e))
            })
        // Added so the subscription is disposed along with the ViewModel's other work.
        addDisposable(disposable)

        bluetoothConnectManager.keyManager.fetchKeys(vin.value, object : QuaririaKeysCallback {
            override fun onError(e: QuaririaException) {
                e.printStackTrace()
            }

            override fun onSuccess(sdkList: List<QuaririaSecureKey>, b: Boolean) {
                if (!sdkList.isEmpty()) {
                    hasSharedKeys = true
                }
            }
        })
    }

    /**
     * On the Netty path this sends a near/aloof control whose outcome the listener applies using
     * targetState, and otherwise it delegates to the BLE variant.
     */
    fun applyProfileSetting(checked: Boolean) {
        if (!NetworkUtils.isConnected()) {
            errorMsg = getString(R.string.base_net_error)
            return
        }

        if (nettyMode) {
            loadingMessage = getString(R.string.mine_ble_set_profile_setting)
            setLoading(true)
            // Recorded before the pending check and the send, because the reply handler reads it.
            targetState = checked
            
            if (mNettyConnectManager.pendingMessage != null) {
                errorMsg = "上一指令执行中，请稍候"
                return
            }
            val msg: BaseMessage? = mNettyConnectManager.sendNearAloofControl(vin.value, checked)
            if (msg != null) {
                messageData.value = msg
            } else {
                setLoading(false)
                errorMsg = getString(R.string.base_net_error)
            }
        } else {
            applyProfileSettingBle(vin.value, checked)
        }
    }

    /**
     * Changes only the unlock setting while passing the current profile value unchanged;
     * profileSwitchState.value must be non-null here.
     */
    fun applyProfileSettingBle(vin: String?, checked: Boolean) {
        loadingMessage = getString(R.string.mine_ble_set_profile_setting)
        setLoading(true)
        targetState = checked

        bluetoothConnectManager.keyManager.configureKey(vin, checked, profileSwitchState.value!!,
            object : com.galrato.library.bluetooth.ResultCallback {
                override fun onFailure(msg: String) {
                    setLoading(false)
                    errorMsg = msg
                }

                override fun onSuccess() {
                    setLoading(false)
                    errorMsg = if (checked) "智能解锁开启" else "智能解锁关闭"
                    unlockSwitchState.value = checked
                }
            })
    }

    /**
     * The mirror of applyProfileSettingBle: it keeps the current unlock value and changes only the
     * profile flag.
     */
    fun applyProfileStateBle(checked: Boolean) {
        loadingMessage = getString(R.string.mine_ble_set_profile_setting)
        setLoading(true)
        bluetoothConnectManager.keyManager.configureKey(vin.value, unlockSwitchState.value!!, checked,
            object : com.galrato.library.bluetooth.ResultCallback {
                override fun onFailure(msg: String) {
                    setLoading(false)
                    errorMsg = msg
                }

                override fun onSuccess() {
                    setLoading(false)
                    profileSwitchState.value = checked
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the addListener in init, so the manager stops calling back into this cleared
        // ViewModel.
        mNettyConnectManager.removeListener(nettyListener)
    }
}
