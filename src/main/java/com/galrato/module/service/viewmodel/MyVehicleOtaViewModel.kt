/*
 * Drives a vehicle OTA upgrade screen. It asks the backend for a pending upgrade task, turns the
 * returned task into LiveData fields for the view, and sends install, schedule and config-toggle
 * requests. State arrives from two sources that write to the same otaState, isUpgrading,
 * isInstalling and upgradeEnabled fields. REST calls go through DataManager and land in the
 * private on* handlers, while push messages from NettyServiceManager land in
 * vehicleMessageListener. startInstall and scheduleInstall read otaTask, so they need a successful
 * queryHasNewVersion before they are called.
 */
package com.galrato.module.service.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.ConfigBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.OtaTaskBean
import com.galrato.basemodule.data.network.model.ReqModifyConfig
import com.galrato.basemodule.data.network.model.ReqOtaInstall
import com.galrato.basemodule.data.network.model.ReqQueryOtaVersion
import com.galrato.basemodule.utils.CalendarUtils
import com.galrato.library.netty.BaseMessage
import com.galrato.library.netty.MessageCallback
import com.galrato.library.netty.NettyServiceManager
import com.galrato.library.netty.message.NotifyMessage
import com.galrato.ezoom.ExceptionReporter
import com.galrato.module.service.R
import com.google.gson.annotations.Expose
import io.reactivex.disposables.CompositeDisposable

/**
 * Takes the Netty manager and Gson so it can parse push messages itself; dataManager supplies vin
 * and carType when fields are created and backs every REST call.
 */
class MyVehicleOtaViewModel(
    dataManager: DataManager,
    compositeDisposable: CompositeDisposable?,
    private val mNettyConnectManager: NettyServiceManager,
    private val mGson: Gson
) : BaseViewModel(dataManager, compositeDisposable) {
    /**
     * Values for otaState. The text helpers below handle only upgrading, install failed and
     * succeeded (getStateSummary only the first two), and fall back for every other state.
     */
    companion object {
        const val STATE_DEFAULT: Int = 0x100
        const val STATE_PENDING: Int = 0x101
        const val STATE_READY: Int = 0x102
        const val STATE_CHECKING: Int = 0x103
        const val STATE_UPGRADING: Int = 0x104
        const val STATE_INSTALL_FAILED: Int = 0x105
        const val STATE_UPGRADE_SUCCEEDED: Int = 0x106
        const val STATE_SCHEDULED: Int = 0x107
    }

    //version check
    // 版本检测接口返回的任务信息
    @Expose
    @JvmField var otaTask: OtaTaskBean? = null

    /**
     * Maps an otaState value to a short label; any other state, such as STATE_SCHEDULED or
     * STATE_DEFAULT, gives an empty string.
     */
    fun getUpgradeStateText(errCode: Int):String {
        return when (errCode) {
            STATE_UPGRADING -> {
                "升级中"
            }
            STATE_INSTALL_FAILED -> {
                "安装失败"
            }
            STATE_UPGRADE_SUCCEEDED -> {
                "安装 成功！"
            }
            else -> ""
        }
    }
    /**
     * Appends a suffix to the service_ota_new_version string for upgrading, failed or succeeded;
     * every other state returns the base string alone.
     */
    fun getVersionTitle(errCode: Int):String {
        return when (errCode) {
            STATE_UPGRADING -> {
                getResString(R.string.service_ota_new_version) + "正在升级中"
            }
            STATE_INSTALL_FAILED -> {
                getResString(R.string.service_ota_new_version) + "（安装失败）"
            }
            STATE_UPGRADE_SUCCEEDED -> {
                getResString(R.string.service_ota_new_version) + "（升级成功）"
            }
            else -> "${getResString(R.string.service_ota_new_version)}"
        }
    }
    /**
     * Only upgrading and install failed get a summary; succeeded, scheduled and default states
     * return an empty string.
     */
    fun getStateSummary(errCode: Int):String{
        return when (errCode) {
            STATE_UPGRADING -> {
                getResString(R.string.service_ota_new_version_state_7)
            }
            STATE_INSTALL_FAILED -> {
                getResString(R.string.service_ota_new_version_state_5)
            }
            else ->  ""
        }
    }

    /**
     * queryHasNewVersion sets 0 while the request runs, and updateUiFromTask sets 2 when a new
     * version exists or 1 when none does; any other value shows "--".
     */
    fun getVersionCheckText(versionCheckState:Int): String = when (versionCheckState) {
        0 -> getResString(R.string.service_ota_detecting_new_version)
        1 -> getResString(R.string.service_ota_version_newest)
        2 -> getResString(R.string.service_ota_find_new_version)
        else -> "--"
    }

    /**
     * Seeded from dataManager.vin when the view model is built and never set again here; requests
     * read dataManager.vin directly rather than this field.
     */
    @Expose
    @JvmField var vin = MutableLiveData(dataManager.vin)

    /**
     * Turned false when a new version is found by a query or when any type-5 push arrives, and
     * back to true when no new version is found or on push codes "4" and "1".
     */
    @Expose
    @JvmField var upgradeEnabled = MutableLiveData(true)

    @JvmField var vehicleType = MutableLiveData(dataManager.carType)


    // 新版本号
    @Expose
    @JvmField var newVersionName = MutableLiveData("--")

    // 升级检测之后，返回的新版本升级内容描述
    @Expose
    @JvmField var newVersionReleaseNote = MutableLiveData("--")

    // OTA 状态，取值为 STATE_* 常量
    @Expose
    @JvmField var otaState = MutableLiveData(STATE_DEFAULT)

    /**
     * Parenthesised suffix set only when a new version exists: failed text for task status 3 or 4,
     * scheduled text for 5, and empty for the rest; left untouched when no new version is found.
     */
    var statusText =  MutableLiveData<String>()

    @Expose
    @JvmField var autoUpgradeEnabled = MutableLiveData(false)

    /**
     * Both onTaskQueried and onQueryError reset this, so a failed query does not block later
     * checks.
     */
    @Expose
    var queryInProgress = MutableLiveData(false) // 版本检测请求进行中，避免重复请求

    // lastVersion：上一版本
    @Expose
    @JvmField var lastVersionName = MutableLiveData("--")

    // lastVersionReleaseNote：上一版本发布说明
    @Expose
    @JvmField var lastVersionReleaseNote = MutableLiveData("--")

    // 配置中的 ota 字段：1（开启）0（关闭）
    @Expose
    @JvmField var otaConfigEnabled = MutableLiveData(true)


    // 预约升级时间
    @Expose
    @JvmField var scheduledTime = MutableLiveData<String>()

    //是否预约
    @Expose
    @JvmField var isScheduled = MutableLiveData(false)

    //是否安装中
    @Expose
    @JvmField var isInstalling = MutableLiveData(true)

    //是否升级中
    @Expose
    @JvmField var isUpgrading = MutableLiveData(false)


    // 接口返回 lastVersionInfo 存在时为true
    @Expose
    @JvmField var hasLastVersion = MutableLiveData(false)

    // 版本检测请求结果：0 成功，1 失败
    @Expose
    @JvmField var requestStatus = MutableLiveData(0)

    var versionCheckState = MutableLiveData(0)

    /**
     * Starts true so the view shows loading before the first query completes; both query result
     * handlers set it false.
     */
    @JvmField var versionQueryLoading = MutableLiveData(true)

    //新版本是否可用
    @Expose
    @JvmField var newVersionPending = MutableLiveData(false)

    private val logTag: String = "MyVehicleOta"


    /**
     * Handles push messages. Only commandId 7 with a non-null body that parses to a NotifyMessage
     * of type 5 changes state. Any such message first disables upgrading, and its code then picks
     * the new otaState and flags.
     */
    private val vehicleMessageListener: MessageCallback = object : MessageCallback {
        override fun onMessage(msg: BaseMessage) {
            Log.w(logTag, msg.toString())
            val commandId = msg.commandId
            if (commandId == 7) {
                val rawStr = msg.body
                if (rawStr != null) {
                    val notifyMessage = mGson.fromJson(rawStr, NotifyMessage::class.java)
                    Log.w("OtaViewModel", "devuser onVehicleMessageReceived: "+notifyMessage)
                    val function  = notifyMessage.type
                    if (function == 5) {
                        upgradeEnabled.value = false
                        // The status code travels in the url field and is compared as a string, so
                        // a null or unmatched code leaves only upgradeEnabled changed.
                        val code: String? = notifyMessage.url
                        if ("2" == code) {
                            errorMsg = getResString(R.string.service_ota_installation_failed)
                            otaState.value = STATE_INSTALL_FAILED
                            isInstalling.value = true
                            isUpgrading.value = false
                        } else if ("3" == code) {
                            errorMsg = getResString(R.string.service_ota_installation_failed)
                            isInstalling.value = false
                            isUpgrading.value = false
                            otaState.value = STATE_INSTALL_FAILED
                        } else if ("4" == code) {
                            errorMsg = getResString(R.string.service_ota_installation_succeeded)
                            isInstalling.value = false
                            upgradeEnabled.value = true
                            isUpgrading.value = false
                            otaState.value = STATE_UPGRADE_SUCCEEDED
                            upgradeEnabled.value = true
                            // Re-queries after success so the version names and notes refresh from
                            // the server; the queryInProgress guard drops this call if a check is
                            // already running.
                            queryHasNewVersion()
                        }else if ("0" == code) {
                            // Code "0" marks an upgrade as running and clears any scheduled flag.
                            otaState.setValue(STATE_UPGRADING)
                            isUpgrading.setValue(true)
                            isScheduled.setValue(false)
                        }else if ("5" == code) {
                            // Code "5" moves to the scheduled state but, unlike a query with
                            // status 5, sets neither isScheduled nor scheduledTime.
                            otaState.setValue(STATE_SCHEDULED)
                            isUpgrading.setValue(false)
                            isInstalling.setValue(true)
                        }else if ("1" == code) {
                            upgradeEnabled.setValue(true)
                            newVersionPending.setValue(true)
                        }
                    }
                }
            }
        }

        override fun onError(code: Int) {
        }

        override fun onConnectionChanged(connected: Boolean) {
        }

        override fun onReconnectChanged(reconnecting: Boolean) {
        }
    }

    /**
     * Registers the push listener for the life of this view model; onCleared removes the same
     * instance.
     */
    init {
        mNettyConnectManager.addListener(vehicleMessageListener)
    }

    /**
     * Fetches the user config with a loading indicator and a login check; the result or error goes
     * to onConfigLoaded or onConfigError.
     */
    fun loadConfig() {
        val dis = dataManager.myConfig
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck<ConfigBean?>(this, getResString(R.string.base_loading)))
            .subscribe(this::onConfigLoaded, this::onConfigError)

        addDisposable(dis)
    }

    private fun onConfigLoaded(httpResult: HttpResult<*>) {
        val configBean: ConfigBean? = httpResult.data as ConfigBean?
        otaConfigEnabled.postValue("1" == configBean!!.ota)
    }

    /**
     * Shared error path: shows the error through ResultTransformers and sends it, wrapped in an
     * Exception, to ExceptionReporter.
     */
    private fun onConfigError(t: Throwable?) {
        ResultTransformers.showError(this, t)
        ExceptionReporter.reportException(Exception(t))
    }


    /**
     * Sends an install order for the current task. taskId goes through toInt and is then turned
     * into the string the request takes.
     */
    fun startInstall() {
        val dis = dataManager.dealUpgradeOrder(
            ReqOtaInstall(dataManager.vin, otaTask!!.newVersionInfo.taskId.toInt().toString() + "")
        )
            .compose(ResultTransformers.transformWithLoading(this, getResString(R.string.base_loading)))
            .subscribe(this::onInstallStarted, this::onInstallError)
        addDisposable(dis)
    }

    /**
     * Only marks upgrading locally; otaState becomes STATE_UPGRADING later, when a push with code
     * "0" arrives or a query reports status 2.
     */
    private fun onInstallStarted(result: HttpResult<*>?) {
        isUpgrading.setValue(true)
        Log.w(logTag, "ota install start")
    }

    private fun onInstallError(t: Throwable?) {
        ResultTransformers.showError(this, t)
        ExceptionReporter.reportException(Exception(t))
    }

    /**
     * Resets the check UI to the detecting state before the request: versionCheckState 0, loading
     * on and pending off.
     */
    fun queryHasNewVersion() {
        // Returns early while a check is running, so repeated taps or a push-triggered refresh do
        // not stack requests.
        if (queryInProgress.value == true) return
        queryInProgress.value = true
        newVersionPending.setValue(false)
        versionQueryLoading.setValue(true)
        versionCheckState.setValue(0)

        val dis = dataManager.queryHasNewTask(
            ReqQueryOtaVersion(dataManager.vin, 1))
            .compose(ResultTransformers.transformWithLoginCheck<OtaTaskBean?>(this))
            .subscribe(this::onTaskQueried, this::onQueryError)
        addDisposable(dis)
    }

    /**
     * Stores the task before calling updateUiFromTask, because that method reads otaTask instead
     * of taking a parameter; the guard and loading flags are cleared afterwards.
     */
    private fun onTaskQueried(httpResult: HttpResult<*>) {
        otaTask = httpResult.data as OtaTaskBean?
        requestStatus.setValue(0)
        updateUiFromTask()
        queryInProgress.setValue(false)
        versionQueryLoading.setValue(false)
    }

    /**
     * Marks the check failed with requestStatus 1 and releases the guard; versionCheckState keeps
     * the 0 set by queryHasNewVersion.
     */
    private fun onQueryError(t: Throwable?) {
        requestStatus.setValue(1)
        queryInProgress.setValue(false)
        ResultTransformers.showError(this, t)
        ExceptionReporter.reportException(Exception(t))
        versionQueryLoading.setValue(false)
    }

    /**
     * Projects otaTask onto the fields. The new-version branch runs only when hasNewVersion equals
     * "YES" exactly; for example, status 5 sets STATE_SCHEDULED and isScheduled, and formats
     * subscribeUpgradeTime seconds as yyyy-MM-dd HH:mm.
     */
    private fun updateUiFromTask() {
        val bean = otaTask
        // isInstalling is reset to true on every refresh; only status 4 turns it off again below.
        isInstalling.setValue(true)
        val hasNew = "YES" == bean!!.hasNewVersion
        //找到新版本
        if (hasNew) {
            upgradeEnabled.setValue(false)
            isScheduled.setValue(false)
            versionCheckState.setValue(2)


            statusText.setValue("")
            Log.w(
                "OtaViewModel",
                "devuser ota status: " + bean.newVersionInfo.appUpgradeStatus
            )
            // Status -1 or 1 resets to default, 2 means upgrading, 3 and 4 mean install failed (4
            // also clears isInstalling), and 5 means scheduled; any other value leaves otaState
            // unchanged.
            when (bean.newVersionInfo.appUpgradeStatus) {
                -1, 1 -> {
                    otaState.value = STATE_DEFAULT
                }

                3 -> {
                    statusText.setValue(
                        "(" + getResString(R.string.service_ota_installation_failed) + ")"
                    )
                    otaState.setValue(STATE_INSTALL_FAILED)
                }

                2 -> {
                    isUpgrading.setValue(true)
                    otaState.setValue(STATE_UPGRADING)
                }

                4 -> {
                    statusText.setValue(
                        "(" + getResString(R.string.service_ota_installation_failed) + ")"
                    )
                    otaState.setValue(STATE_INSTALL_FAILED)
                    isInstalling.setValue(false)
                }

                5 -> {
                    statusText.setValue(
                        "(" + getResString(R.string.service_ota_already_scheduled) + ")"
                    )
                    otaState.setValue(STATE_SCHEDULED)
                    isScheduled.setValue(true)
                    scheduledTime.setValue(
                        CalendarUtils.formatSecondsString(
                            bean.newVersionInfo.subscribeUpgradeTime,
                            "yyyy-MM-dd HH:mm"
                        )
                    )
                }
            }
        } else {
            // No new version: upgrading is allowed again and the check reads as newest, while
            // otaState and statusText keep their earlier values.
            upgradeEnabled.setValue(true)
            versionCheckState.setValue(1)
        }

        // Version fields are filled whether or not a new version exists, and a null version or
        // note shows as "--"; when lastVersionInfo is null the last-version fields keep their
        // previous values.
        hasLastVersion.setValue(bean.lastVersionInfo != null)
        if (bean.newVersionInfo != null) {
            val version =
                if (bean.newVersionInfo.version == null) "--" else bean.newVersionInfo.version
            val releaseNote =
                if (bean.newVersionInfo.installReleaseNote == null) "--" else bean.newVersionInfo.installReleaseNote
            newVersionName.setValue(version)
            newVersionReleaseNote.setValue(releaseNote)
        }
        if (bean.lastVersionInfo != null) {
            val version =
                (if (bean.lastVersionInfo.version == null) "--" else bean.lastVersionInfo.version)
            val lastReleaseNote = if (bean.lastVersionInfo.installReleaseNote == null
            ) "--"
            else bean.lastVersionInfo.installReleaseNote
            lastVersionName.setValue(version)
            lastVersionReleaseNote.setValue(lastReleaseNote)
        }
    }

    /**
     * Sends operation "3" when isLater is true and "1" otherwise. It also sends the chosen time as
     * seconds and the current time as the first ten digits of the millisecond clock, so
     * 1234567890123 becomes "1234567890".
     */
    fun scheduleInstall(time: String, isLater: Boolean) {
        val dis = dataManager.operateOtaTask(
            dataManager.vin,
            otaTask!!.newVersionInfo.taskId.toInt().toString() + "",
            if (isLater) "3" else "1",
            CalendarUtils.dateStringToSeconds(time, "yyyy-MM-dd HH:mm"),
            System.currentTimeMillis().toString().substring(0, 10)
        )
            .compose(ResultTransformers.transformWithLoading(this, getResString(R.string.base_loading)))
            .subscribe(
                { result: HttpResult<*>? ->
                    this.onScheduleSucceeded(
                        isLater,
                        time,
                        result
                    )
                },
                this::onScheduleError
            )
        addDisposable(dis)
    }

    /**
     * isLater clears isScheduled and any other call sets it. scheduledTime takes the caller's
     * string unchanged in both cases, and otaState is not touched here.
     */
    private fun onScheduleSucceeded(isLater: Boolean, time: String, result: HttpResult<*>?) {
        if (isLater) {
            isScheduled.setValue(false)
        } else {
            isScheduled.setValue(true)
        }
        scheduledTime.setValue(time)
        Log.w(logTag, "ota install scheduled:" + time)
    }

    private fun onScheduleError(t: Throwable?) {
        ResultTransformers.showError(this, t)
        ExceptionReporter.reportException(Exception(t))
    }

    /**
     * Removes the push listener so the Netty manager no longer calls into this cleared view model.
     */
    public override fun onCleared() {
        super.onCleared()

        mNettyConnectManager.removeListener(vehicleMessageListener)
    }


    /**
     * Shows the new value before the request finishes. The result and error handlers post the
     * opposite value back if the server rejects the change or the call fails, so the switch
     * returns to its prior state.
     */
    fun modifyOtaConfig(enabled: Boolean) {
        otaConfigEnabled.postValue(enabled)
        val req = ReqModifyConfig()
        req.ota = if (enabled) "1" else "0"
        val dis = dataManager.modifyMyConfig(req)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck<Any>(this, getResString(R.string.base_loading)))
            .subscribe(
                { result: HttpResult<*> -> this.onModifyConfigResult(enabled, result) },
                { t: Throwable? ->
                    this.onModifyConfigError(
                        enabled,
                        t
                    )
                })
        addDisposable(dis)
    }

    private fun onModifyConfigResult(enabled: Boolean, result: HttpResult<*>) {
        // Success means the code equals HttpResult.SUCCESS_CODE exactly; any other code sets the
        // failure message and rolls the switch back.
        if (result.code == HttpResult.SUCCESS_CODE) {
            errorMsg = getResString(com.galrato.basemodule.R.string.base_modify_success)
        } else {
            errorMsg = getResString(com.galrato.basemodule.R.string.base_modify_failure)
            otaConfigEnabled.postValue(!enabled)
        }
    }

    /**
     * A transport or parse failure rolls back the same way as a rejected response, then shows and
     * reports the error.
     */
    private fun onModifyConfigError(enabled: Boolean, t: Throwable?) {
        otaConfigEnabled.postValue(!enabled)
        errorMsg = getResString(com.galrato.basemodule.R.string.base_modify_failure)

        ResultTransformers.showError(this, t)
        ExceptionReporter.reportException(Exception(t))
    }
}
