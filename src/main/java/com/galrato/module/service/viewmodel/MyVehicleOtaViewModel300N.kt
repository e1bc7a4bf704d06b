/*
 * Drives a vehicle software-update screen by holding LiveData fields that a view binds to and
 * filling them from two sources: REST calls through dataManager and install-status messages pushed
 * over the NettyServiceManager connection. The listener is added in init and removed in onCleared.
 * taskId and otaTask are shared state: checkNewTask sets them, and startUpgrade, queryInstallState
 * and scheduleInstall send taskId. Those three should run after a query has found a task, or they
 * send "-1". otaState carries the STATE_ constants, which the text helpers turn into display
 * strings.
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
import com.galrato.basemodule.utils.DateUtils
import com.galrato.basemodule.utils.SafeUtils
import com.galrato.library.netty.BaseMessage
import com.galrato.library.netty.MessageCallback
import com.galrato.library.netty.NettyServiceManager
import com.galrato.library.netty.message.NotifyMessage
import com.galrato.module.service.R
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.disposables.CompositeDisposable

class MyVehicleOtaViewModel300N(
    dataManager: DataManager,
    compositeDisposable: CompositeDisposable?,
    private val mNettyConnectManager: NettyServiceManager,
    private val mGson: Gson,
) : BaseViewModel(dataManager, compositeDisposable) {

    /**
     * Null until checkNewTask finds a task, then replaced by each task found; a later query that
     * finds no task leaves the previous one in place.
     */
    @JvmField
    var otaTask: OtaTaskBean? = null
    /**
     * Read once from dataManager at construction; nothing in this class updates it afterwards.
     */
    @JvmField
    var currentVersion: MutableLiveData<String> = MutableLiveData(dataManager.getCurrentVersion())
    /**
     * Set false when a task is found or any type-5 push arrives; set back to true when a query
     * finds no task or a push reports status "1" or "4".
     */
    @JvmField
    var installIdle: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    var remarkText: MutableLiveData<String> = MutableLiveData("--")
    @JvmField
     var detailText: MutableLiveData<String> = MutableLiveData("--")
    /**
     * Holds one of the STATE_ constants; pushes, checkNewTaskFinished and queryInstallState all
     * write it, so the last writer wins.
     */
    @JvmField
     var otaState: MutableLiveData<Int> = MutableLiveData(STATE_IDLE)
    var versionLabel: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var checking: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True while a checkNewTask request is in flight; checkNewTask returns early while it is set,
     * so overlapping queries are not sent.
     */
    @JvmField
    var queryingTask: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var newVersionText: MutableLiveData<String> = MutableLiveData("--")
    @JvmField
    var stateText: MutableLiveData<String> = MutableLiveData("--")
    @JvmField
    var otaEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    var scheduledTime: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var scheduled: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts true and is changed only by pushes: status "2" and "5" set it true, "3" and "4" set
     * it false.
     */
    @JvmField
    var installFailed: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    var installStarted: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var upgradeBlocked: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var progress: MutableLiveData<Int> = MutableLiveData(0)
    var progressValue: MutableLiveData<Int> = MutableLiveData(0)
    var readyToCheck: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    var hasNewVersion: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var vehicleType: MutableLiveData<String> = MutableLiveData(dataManager.getCarType())

    private val logTag = "MyVehicleOta"

    /**
     * The eight values 0x100 to 0x107 are consecutive and only compared for equality; they are
     * unrelated to the 0 to 2 codes that getNewVersionText takes and to the status codes in pushes
     * and server replies.
     */
    companion object {
        //OTA状态
        const val STATE_IDLE = 0x100

        const val STATE_CHECKING = 0x101

        const val STATE_FOUND = 0x102

        const val STATE_SCHEDULED = 0x103

        /**
         *升级中
         */
        const val STATE_UPGRADING = 0x104

        /**
         *升级失败
         */
        const val STATE_FAILED = 0x105

        /**
         *升级成功
         */
        const val STATE_SUCCEEDED = 0x106

        const val STATE_CANCELLED = 0x107
    }

    /**
     * Only onMessage does anything; connection, error and reconnect events are ignored, so a
     * dropped connection leaves the last pushed state shown.
     */
    private val vehicleMessageListener: MessageCallback = object : MessageCallback {
        override fun onConnectionChanged(b: Boolean) {
        }

        override fun onError(i: Int) {
        }

        override fun onMessage(baseMessage: BaseMessage) {
            Log.w(this@MyVehicleOtaViewModel300N.logTag, baseMessage.toString())
            // Only command 7 with a non-null body is parsed with Gson into NotifyMessage, and only
            // notifications of type 5 change state; all other messages are only logged.
            if (baseMessage.commandId == 7) {
                val body = baseMessage.body
                if (body != null) {
                    val msg = mGson.fromJson(body, NotifyMessage::class.java)
                    Log.w("OtaViewModel", "jdoe onVehicleMessageReceived: $msg")
                    when (msg.type) {
                        5 -> {
                            // Set before branching so any status, including unlisted values, marks
                            // the install as not idle; the "4" and "1" branches set it back to
                            // true.
                            installIdle.value = false
                            // the notification's url field carries the install status code
                            val url = msg.url
                            // Status "2" shows the failure message, moves to STATE_FAILED and sets
                            // installFailed true.
                            if ("2" == url) {
                                setErrorMsg(getResString(R.string.service_ota_installation_failed))
                                otaState.value = STATE_FAILED
                                installFailed.value = true
                                installStarted.value = false
                            } else if ("3" == url) {
                                // Status "3" gives the same message and state as "2" but leaves
                                // installFailed false.
                                setErrorMsg(getResString(R.string.service_ota_installation_failed))
                                installFailed.value = false
                                installStarted.value = false
                                otaState.value = STATE_FAILED
                            } else if ("4" == url) {
                                setErrorMsg(getResString(R.string.service_ota_installation_succeeded))
                                installFailed.value = false
                                installIdle.value = true
                                installStarted.value = false
                                otaState.value = STATE_SUCCEEDED
                                installIdle.value = true
                                // After a success the task is queried again, so a following task,
                                // if the server has one, replaces taskId, otaTask and the remark.
                                checkNewTask()
                            } else if ("0" == url) {
                                // Status "0" means the install is running; clearing scheduled
                                // drops any booking shown on screen.
                                otaState.value = STATE_UPGRADING
                                installStarted.value = true
                                scheduled.value = false
                            } else if ("5" == url) {
                                // Status "5" moves to STATE_CANCELLED, stops the running flag and
                                // sets installFailed true.
                                otaState.value = STATE_CANCELLED
                                installStarted.value = false
                                installFailed.value = true
                            } else if ("1" == url) {
                                // Status "1" marks idle with a new version available without
                                // sending a new query; otaState is left unchanged.
                                installIdle.value = true
                                hasNewVersion.value = true
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        override fun onReconnectChanged(b: Boolean) {
        }
    }

    init {
        // Registered here and removed in onCleared, so pushed install states reach this view model
        // only while it lives.
        mNettyConnectManager.addListener(vehicleMessageListener)
    }

    fun loadConfig() {
        // otaEnabled becomes true only when the config's ota field is exactly "1"; any other
        // value, including null, gives false. postValue allows the callback to run off the main
        // thread.
        var disposable = dataManager.getMyConfig()
            .compose<HttpResult<ConfigBean>>(
                ResultTransformers.transformWithLoadingAndLoginCheck<ConfigBean>(
                    this,
                    getResString(R.string.base_loading),
                ),
            )
            .subscribe(
                { httpResult ->
                    otaEnabled.postValue("1" == httpResult.data.ota)
                },
                { throwable ->
                    ResultTransformers.showError(this@MyVehicleOtaViewModel300N, throwable)
                    // On failure the error is shown and reported to the crash reporter, and
                    // otaEnabled keeps its previous value.
                    CrashReport.postCatchedException(Exception(throwable))
                },
            )
        addDisposable(disposable)
    }

    /**
     * Only STATE_UPGRADING and STATE_FAILED have a title; every other state, including unknown
     * ints, gives an empty string.
     */
    fun getStateTitle(state: Int): String {
        return when (state) {
            STATE_IDLE -> {
                ""
            }

            STATE_UPGRADING -> {
                getResString(R.string.service_ota_new_version_state_7)
            }

            STATE_FAILED -> {
                getResString(R.string.service_ota_new_version_state_5)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Appends a fixed suffix to the new-version string for upgrading, failed and succeeded;
     * STATE_IDLE and any other value give the base string alone.
     */
    fun getStateDescription(state: Int): String {
        return when (state) {
            STATE_IDLE -> getResString(
                R.string.service_ota_new_version,
            ).toString()
            STATE_UPGRADING -> getResString(
                R.string.service_ota_new_version,
            ) + "正在升级中"
            STATE_FAILED -> getResString(
                R.string.service_ota_new_version,
            ) + "（安装失败）"
            STATE_SUCCEEDED -> getResString(
                R.string.service_ota_new_version,
            ) + "（升级成功）"
            else -> {getResString(R.string.service_ota_new_version).toString()}
        }
    }

    /**
     * Same mapping as getStateDescription, state for state.
     */
    fun getStateSummary(state: Int): String {
        return when (state) {
            STATE_IDLE -> getResString(
                R.string.service_ota_new_version,
            ).toString()
            STATE_UPGRADING -> getResString(
                R.string.service_ota_new_version,
            ) + "正在升级中"
            STATE_FAILED -> getResString(
                R.string.service_ota_new_version,
            ) + "（安装失败）"
            STATE_SUCCEEDED -> getResString(
                R.string.service_ota_new_version,
            ) + "（升级成功）"
            else -> {getResString(R.string.service_ota_new_version).toString()}
        }
    }

    /**
     * Takes the codes 0, 1 and 2, not the STATE_ constants; any other value, including a STATE_
     * constant, gives "--".
     */
    fun getNewVersionText(state: Int): String {
        return when (state) {
            0 -> getResString(R.string.service_ota_detecting_new_version)
            1 -> getResString(R.string.service_ota_version_newest)
            2 -> getResString(R.string.service_ota_find_new_version)
            else -> {"--"}
        }
    }

    /**
     * Sends the current taskId as a string, which is "-1" if no query has found a task yet; the
     * reply goes to onInstallStarted.
     */
    fun startUpgrade() {
        val reqOtaInstall = ReqOtaInstall(dataManager.getVin(), taskId.toString())
        val disposable = dataManager.dealUpgradeOrder300N(reqOtaInstall)
            .compose(
                ResultTransformers.transformWithLoading(
                    this,
                    getResString(R.string.base_loading),
                ),
            )
            .subscribe(
                { onInstallStarted(it) },
                {
                    ResultTransformers.showError(
                        this@MyVehicleOtaViewModel300N,
                        it,
                    )
                    CrashReport.postCatchedException(Exception(it))
                },
            )
        addDisposable(disposable)
    }

    /**
     * -1 until checkNewTaskFinished reads a taskId from the server; a query that finds no task
     * does not reset it.
     */
    var taskId: Int = -1
    /**
     * Starts a task query unless one is already running. The guard is cleared on both the success
     * and the error path, so a failed query does not block later calls.
     */
    fun checkNewTask() {
        if (queryingTask.value == true) {
            return
        }
        queryingTask.value = true
        hasNewVersion.value = false
        // Flags are reset before the request, so the view shows no new version and zero progress
        // until the reply arrives.
        readyToCheck.value = true
        progressValue.value = 0
        val reqQueryOtaVersion: ReqQueryOtaVersion =
            ReqQueryOtaVersion(
                dataManager.getVin(),
                1,
            )
        val disposable =
            dataManager.queryHasNewTask300N(reqQueryOtaVersion)
                .compose(
                    ResultTransformers.transformWithLoginCheckObserved(
                        this,
                    ),
                )
                .subscribe(
                    {
                        checkNewTaskFinished(it)
                    }
                ) {
                    // Clears the guard first so that a retry is possible after the error has been
                    // shown.
                    queryingTask.value = false
                    ResultTransformers.showError(
                        this@MyVehicleOtaViewModel300N,
                        it,
                    )
                    CrashReport.postCatchedException(Exception(it))
                }
        addDisposable(disposable)
    }

    /**
     * Converts the untyped response data to a map; the presence of the taskId key decides whether
     * a task exists.
     */
    private fun checkNewTaskFinished(response: com.galrato.basemodule.data.network.model.HttpResult<*>) {
        val map = SafeUtils.getSafeMap(response.data)
        queryingTask.value = false
        // With a task, e.g. data {taskId: 12, taskRemark: "r"}, taskId becomes 12, remarkText "r",
        // installIdle false and otaState STATE_IDLE.
        if (map!!.containsKey("taskId")) {
            installIdle.value = false
            otaState.value = STATE_IDLE
            val remark: String? = SafeUtils.getSafeString(map["taskRemark"])
            remarkText.value = remark
            taskId = SafeUtils.getSafeInteger(map["taskId"]).toInt()
            // The task itself, whose window the booking's picker and the close checks read.
            otaTask = mGson.fromJson(mGson.toJsonTree(response.data), OtaTaskBean::class.java)
            // Null when the task has no newVersionInfo or version, which clears the text instead
            // of leaving "--".
            newVersionText.value = otaTask?.newVersionInfo?.version
        } else {
            installIdle.value = true
        }
    }

    /**
     * Polls the server's status for the current taskId and maps it onto otaState; these status
     * numbers differ from the pushed "0" to "5" codes.
     */
    fun queryInstallState() {
        val reqOtaInstall = ReqOtaInstall(dataManager.getVin(), taskId.toString())
        val disposable = dataManager.queryHasNewTaskState300N(reqOtaInstall)
            .compose(
                ResultTransformers.transformWithLoginCheckObserved(
                    this,
                ),
            )
            .subscribe(
                {
                    val map: MutableMap<*, *> =
                        SafeUtils.getSafeMap(it.data)
                    if (map.containsKey("taskStatusKey")) {
                        val taskStatusKey: Int? = SafeUtils.getSafeInteger(map["taskStatusKey"])
                        // Mapping: -1 gives idle, 5 succeeded, 2, 4 or 8 failed; any other value,
                        // including a null from the safe conversion, counts as upgrading. For
                        // example, 8 sets STATE_FAILED and leaves installStarted as it was.
                        if (taskStatusKey?.toInt() == -1) {
                            installStarted.value = false
                            otaState.value = STATE_IDLE
                        } else if (taskStatusKey?.toInt() == 5) {
                            otaState.value = STATE_SUCCEEDED
                        } else if (taskStatusKey?.toInt() == 2 || taskStatusKey?.toInt() == 4 || taskStatusKey?.toInt() == 8 ) {
                            otaState.value = STATE_FAILED
                        } else {
                            installStarted.value = true
                            otaState.value = STATE_UPGRADING
                        }
                    } else {
                        // A reply without taskStatusKey is treated like -1: not started and idle.
                        installStarted.value = false
                        otaState.value = STATE_IDLE
                    }
                    Log.w(logTag, "ota install start")
                },
                {
                    ResultTransformers.showError(
                        this,
                        it,
                    )
                    CrashReport.postCatchedException(Exception(it))
                },
            )
        addDisposable(disposable)
    }

    /**
     * Books (cancel false) or cancels (cancel true) the install of the current taskId at the given
     * time.
     */
    fun scheduleInstall(time: String, cancel: Boolean) {
        val operate: String = if (cancel) "3" else "1"
        // Uses the taskId checkNewTask found. time must match "yyyy-MM-dd HH:mm". The last
        // argument is the current epoch seconds, taken as the first 10 digits of the 13-digit
        // millisecond value, e.g. 1700000000123 gives "1700000000".
        val disposable = dataManager.operateOtaTask(
            dataManager.getVin(), taskId.toString(),
            operate,

            DateUtils.dateStringToSeconds(time, "yyyy-MM-dd HH:mm"),
            System.currentTimeMillis().toString().substring(0, 10)
        )
            .compose(
                ResultTransformers.transformWithLoading(
                    this,
                    getResString(R.string.base_loading),
                ),
            )
            .subscribe(
                {
                    // On success scheduled becomes the opposite of cancel.
                    if (cancel) {
                        scheduled.value = false
                    } else {
                        scheduled.value = true
                    }
                    // scheduledTime is set to the passed time even when cancelling, so it keeps
                    // the last time sent rather than being cleared.
                    scheduledTime.value = time
                    Log.w(logTag, "ota install scheduled:$time")
                },
                {
                    ResultTransformers.showError(
                        this,
                        it,
                    )
                    CrashReport.postCatchedException(Exception(it))
                },
            )
        addDisposable(disposable)
    }


    /**
     * Removing the listener stops the connection manager from calling into this view model after
     * it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mNettyConnectManager.removeListener(vehicleMessageListener)
    }

    private fun resetState() {
    }

    /**
     * Short status labels for three states; every other state gives an empty string.
     */
    fun getStateMessage(state: Int): String {
        return when (state) {
            STATE_UPGRADING -> "升级中"
            STATE_FAILED -> "安装失败"
            STATE_SUCCEEDED -> "安装 成功！"
            else -> ""
        }
    }

    /**
     * Updates the switch optimistically before the request and reverts it if the server does not
     * confirm; the flag is sent as "1" or "0", the same encoding loadConfig reads.
     */
    fun modifyOtaConfig(checked: Boolean) {
        otaEnabled.postValue(checked)
        var reqModifyConfig = ReqModifyConfig()
        reqModifyConfig.setOta(if (checked) "1" else "0")
        val disposable = dataManager.modifyMyConfig(reqModifyConfig)
            .compose(
                ResultTransformers.transformWithLoadingAndLoginCheck(
                    this,getResString(R.string.base_loading)
                ))
            .subscribe( { httpResult ->
                if (httpResult.code == HttpResult.SUCCESS_CODE) {
                    // Only a reply whose code equals HttpResult.SUCCESS_CODE keeps the new value.
                    setErrorMsg(getResString(com.galrato.basemodule.R.string.base_modify_success))
                } else {
                    setErrorMsg(getResString(com.galrato.basemodule.R.string.base_modify_failure))
                    // A non-success code restores the previous value that was posted before the
                    // request.
                    otaEnabled.postValue(!checked)
                }
            },{
                // A transport or parse error also restores the previous value, then shows the
                // failure and reports it.
                otaEnabled.postValue(!checked)
                setErrorMsg(getResString(com.galrato.basemodule.R.string.base_modify_failure))
                ResultTransformers.showError(
                    this,
                    it)
                CrashReport.postCatchedException(Exception(it))
            })
        addDisposable(disposable)
    }

    /**
     * Handles the reply to startUpgrade: an empty data map counts as accepted.
     */
    private fun onInstallStarted(result: com.galrato.basemodule.data.network.model.HttpResult<*>) {
        var map:MutableMap<*, *> =
            SafeUtils.getSafeMap(result.data)
        // An empty map sets installStarted; a map with any entry shows a fixed error message and
        // leaves the flags unchanged.
        if (map.size == 0) {
            installStarted.value = true
        } else {
            setErrorMsg("升级错误")
        }
        Log.w(logTag, "ota install start")
    }


}
