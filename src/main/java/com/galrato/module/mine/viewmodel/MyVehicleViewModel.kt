/*
 * Drives the vehicle detail page: it keeps the page's state in LiveData fields, loads garage,
 * real-name and BLE certificate data through DataManager, and manages digital keys through the
 * Bluetooth manager's key manager. Network calls share one pattern: a DataManager observable is
 * composed with a ResultTransformers login check (some also show a loading message), subscribed to
 * a private success or error handler, and registered with addDisposable. Shared keys come from two
 * sources, the SDK key list and the server share list, which are matched by receiver mobile
 * number; entries found on only one side are removed from that side. The verification-code
 * countdown runs on one reusable CountDownTimer, which onCleared cancels along with pending
 * Handler messages.
 */
package com.galrato.module.mine.viewmodel

import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.quariria.key.business.bean.QuaririaSecureKey
import com.quariria.key.callback.QuaririaKeysCallback
import com.quariria.key.exception.QuaririaException
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.base.BooleanCallback
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.ReqShareList
import com.galrato.basemodule.data.network.model.ReqUpdateShareBean
import com.galrato.basemodule.data.network.model.ShareBean
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.IdCardValidator
import com.galrato.basemodule.utils.SafeUtils
import com.galrato.basemodule.utils.spState.AppSpState
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.library.bluetooth.ResultCallback
import com.galrato.module.mine.R
import com.galrato.ezoom.ExceptionReporter
import com.tencent.mars.xlog.Log
import events.MessageEvent
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import kotlin.jvm.JvmName
import org.greenrobot.eventbus.EventBus

/**
 * dataManager and compositeDisposable go to BaseViewModel. bluetoothConnectManager is kept here
 * and used for every key operation: login check, disable, connect, revoke and key listing.
 */
class MyVehicleViewModel constructor(
    dataManager: DataManager?,
    private val bluetoothConnectManager: BluetoothConnectManager,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable) {
    @JvmField
    var vehicleModel: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var vin: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts with a fixed non-null text, but resetState and onLicenseUpdated can set it to null,
     * so observers must handle both.
     */
    @JvmField
    var licensePlate: MutableLiveData<String> = MutableLiveData("未填写")
    @JvmField
    var ownerPhone: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var ownerName: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var mobileNumber: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var isConnected: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var isCodeSent: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * In the shown code it is 0 at start, after resetState and after a failed certificate submit
     * or unbind; 1 after a garage load returns at least one vehicle; 2 after a load returns none.
     */
    @JvmField
    var garageStatus: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField
    var isLicenseUpdated: MutableLiveData<Boolean> = MutableLiveData(false)

    @JvmField
    val isBusy: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var progress: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Starts at 60 to match the timer's 60,000 ms span; onTick overwrites it every second.
     */
    @JvmField
    var countdownSeconds: MutableLiveData<Int> = MutableLiveData(60)
    var countdownProgress: MutableLiveData<Int> = MutableLiveData(100)

    @JvmField
    var isKeyEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var selectedIndex: Int = -1

    @JvmField
    var isSharing: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var isUnbindable: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    var isVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * A plain Int, not LiveData, so nothing is notified when onBleFeatureLoaded changes it. It is
     * 1 only after the certificate check returned true.
     */
    var bleFeatureState: Int = 0
    /**
     * Holds the latest SDK key list from loadShareList or loadSecureKeys; cancelShare sets it to
     * null before reloading.
     */
    var secureKeys: MutableLiveData<List<QuaririaSecureKey?>?> = MutableLiveData()
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * view model; onCleared removes everything posted to it.
     */
    var uiHandler: Handler = Handler()
    @JvmField
    var shareList: MutableLiveData<List<ShareBean?>?> = MutableLiveData()

    var verified: Boolean = false
    var loaded: Boolean = false

    var realNameState: MutableLiveData<Int> = MutableLiveData(0)
    var realNameStateText: MutableLiveData<String?> = MutableLiveData()

    @JvmField
    var isSyncing: MutableLiveData<Boolean> = MutableLiveData(false)

    // The names the vehicle page's layouts read these values under.
    @JvmField
    val curVin: MutableLiveData<String> = vin
    /**
     * Each alias holds the same LiveData object that its field held at construction, so setting a
     * value through either name updates both. Assigning a new object to the var field (vin,
     * vehicleModel and so on) would leave the alias on the old one. vehicleSeriesName and
     * vehicleSeries both point at vehicleModel.
     */
    @JvmField
    val vehicleSeriesName: MutableLiveData<String> = vehicleModel
    @JvmField
    val vehicleSeries: MutableLiveData<String> = vehicleModel
    @JvmField
    val licenseNo: MutableLiveData<String> = licensePlate
    @JvmField
    val isShareCar: MutableLiveData<Boolean> = isSharing
    @JvmField
    val bleActivated: MutableLiveData<Boolean> = isKeyEnabled
    @JvmField
    val countDown: MutableLiveData<Int> = countdownSeconds
    /**
     * A getter rather than a stored alias: it reads realNameStateText on every access.
     */
    val vehicleShiMingString: MutableLiveData<String?>
        get() = realNameStateText
    /** The key rows show for a car with an owner's BLE key; sharing needs the owner's key on an unshared car. */
    @JvmField
    val isShowBle: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val isShowShare: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 60 s total with a tick every 1 s. The same instance is reused for each code request through
     * startCountdown.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates; for example 59,400 ms left gives 59 seconds.
            val seconds = millisUntilFinished.toInt() / 1000
            countdownSeconds.value = seconds
        }

        // Clearing isCodeSent here, once the full minute has run out, is what lets the page
        // request a new code.
        override fun onFinish() {
            countdownProgress.value = 11
            isCodeSent.value = false
        }
    }

    /**
     * Clears only the owner, plate and vin fields and the connection, garage and license flags.
     * Share lists, keys, the real-name state and the timer are left as they are.
     */
    fun resetState() {
        ownerName.value = null
        ownerPhone.value = null
        licensePlate.value = null
        vin.value = null
        isConnected.value = false
        garageStatus.value = 0
        isLicenseUpdated.value = false
    }

    /**
     * Stops the timer and drops pending Handler work, so neither can touch this view model's
     * LiveData after it is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        countDownTimer.cancel()
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns whatever IdCardValidator.isValidIdCard reports for the given string; no other check
     * is applied.
     */
    fun isValidVin(vin: String?): Boolean {
        return IdCardValidator.isValidIdCard(vin)
    }

    /**
     * Loads without a loading message. A failure is shown and reported but leaves garageStatus
     * unchanged. Certificate submission and unbinding both call this again on success.
     */
    fun loadGarage() {
        addDisposable(dataManager.myGarage
            .compose(ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe(
                { httpResult: HttpResult<*> ->
                    onGarageLoaded(
                        httpResult
                    )
                },
                { throwable: Throwable -> onGarageError(throwable) }
            ))
    }

    /**
     * Requests a code for mobileNumber.value. Success goes to onVerifyCodeSent, which sets
     * isCodeSent and starts the 60 s countdown.
     */
    fun verifyLogin() {
        addDisposable(dataManager.sendVerifyCode(mobileNumber.value, false)
            .compose(
                ResultTransformers.transformWithLoadingAndLoginCheck(
                    this,
                    getResString(R.string.login_verify_progress)
                )
            )
            .subscribe(
                { httpResult: HttpResult<*> ->
                    onVerifyCodeSent(
                        httpResult
                    )
                },
                { throwable: Throwable ->
                    onVerifyCodeError(
                        throwable
                    )
                }
            ))
    }

    /**
     * The response body is not used; the new plate is carried through the lambda to
     * onLicenseUpdated, which applies it locally only after the server accepts it.
     */
    fun updateLicensePlate(licensePlate: String?) {
        addDisposable(
            dataManager.checkLicense(vin.value, licensePlate)
                .compose(
                    ResultTransformers.transformWithLoadingAndLoginCheck(
                        this,
                        getResString(R.string.base_modify)
                    )
                )
                .subscribe(
                    { httpResult: HttpResult<*> ->
                        onLicenseUpdated(
                            licensePlate,
                            httpResult
                        )
                    },
                    { throwable: Throwable ->
                        onLicenseUpdateError(
                            throwable
                        )
                    }
                ))
    }

    /**
     * Checks the certificate for vin.value with the stored login access token. Its result lands
     * only in bleFeatureState, and failures go through handleError instead of showError.
     */
    fun loadBleFeature() {
        addDisposable(
            dataManager.checkCertificate(
                vin.value,
                AppSpState.getInstance().loginAccessToken
            )
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(
                    { httpResult: HttpResult<*> ->
                        onBleFeatureLoaded(
                            httpResult
                        )
                    },
                    { throwable: Throwable ->
                        onBleFeatureError(
                            throwable
                        )
                    }
                ))
    }

    /**
     * Uses the vin argument, not vin.value. Both the success and the failure path end with
     * realNameState and realNameStateText set together.
     */
    fun loadRealNameState(vin: String?) {
        addDisposable(
            dataManager.refreshVehicleData(vin)
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(
                    { httpResult: HttpResult<*> ->
                        onRealNameStateLoaded(
                            httpResult
                        )
                    },
                    { throwable: Throwable ->
                        onRealNameStateError(
                            throwable
                        )
                    }
                ))
    }

    /**
     * Maps realNameState to display text. States 0, 2, 3 and 5 have their own strings; any other
     * value, including null, 1 or 4, falls back to the same text as 0.
     */
    val realNameText: String
        get() {
            return when (realNameState.value) {
                0 -> getResString(R.string.mine_fragment_real_name_authentication)
                2 -> getResString(R.string.mine_fragment_real_name_authenticationed)
                3 -> getResString(R.string.mine_fragment_real_name_authentication_cancel)
                5 -> getResString(R.string.mine_fragment_real_name_authentication_uncheck)
                else -> getResString(R.string.mine_fragment_real_name_authentication)
            }
        }

    /**
     * Uppercases with the default locale, so "ab12" becomes "AB12", although some locales map
     * letters differently (Turkish turns i into a dotted capital I). Success reloads the garage;
     * failure sets garageStatus back to 0.
     */
    fun submitCertificate(certificate: String) {
        addDisposable(
            dataManager.submitCertificate(vin.value, certificate.uppercase(Locale.getDefault()))
                .compose(
                    ResultTransformers.transformWithLoadingAndLoginCheck(
                        this,
                        getResString(R.string.mine_garage_unbind_progress)
                    )
                )
                .subscribe(
                    { httpResult: HttpResult<*> ->
                        onCertificateSubmitted(
                            httpResult
                        )
                    },
                    { throwable: Throwable ->
                        onCertificateError(
                            throwable
                        )
                    }
                ))
    }

    /**
     * Reports through callBack instead of a return value. The key manager is only called when the
     * Bluetooth manager reports a login.
     */
    fun disableBleKey(callBack: BooleanCallback) {
        Log.i("TAG", "hasBleFeature " + bluetoothConnectManager.isLoggedIn())
        // With no login the callback gets true at once, so callers go on as if disabling had
        // succeeded.
        if (!bluetoothConnectManager.isLoggedIn()) {
            callBack.onResult(true)
            return
        }
        bluetoothConnectManager.getKeyManager().disableKey(vin.value, object : ResultCallback {
            override fun onSuccess() {
                callBack.onResult(true)
            }

            // Failure both shows msg and turns loading off, since the caller is told false and may
            // not continue its flow.
            override fun onFailure(msg: String) {
                Log.i("TAG", "disableKey error " + msg)
                // 禁用失败：1，提示信息
                setErrorMsg(msg)
                setLoading(false)
                callBack.onResult(false)
            }
        })
    }

    /**
     * Sends vin.value, mobileNumber.value, the given plate and the access token. On success the
     * garage reload sets garageStatus to 1 or 2, depending on whether any vehicles remain.
     */
    fun unbindVehicle(plate: String?) {
        addDisposable(
            dataManager.verifyVehiclePhone(
                vin.value,
                mobileNumber.value,
                plate,
                AppSpState.getInstance().loginAccessToken
            )
                .compose(
                    ResultTransformers.transformWithLoadingAndLoginCheck(
                        this,
                        getResString(R.string.mine_garage_unbind_progress)
                    )
                )
                .subscribe(
                    { httpResult: HttpResult<*> ->
                        onUnbindSuccess(
                            httpResult
                        )
                    },
                    { throwable: Throwable ->
                        onUnbindError(
                            throwable
                        )
                    }
                ))
    }

    fun switchBleConnection(mac: String?, isConnect: Boolean) {
        if (isConnect) {
            isConnected.value = true
        } else {
            bluetoothConnectManager.getKeyManager().connect(mac, object : ResultCallback {
                override fun onSuccess() {
                    isConnected.value = true
                }

                override fun onFailure(msg: String) {
                    isConnected.value = false
                }
            })
        }
    }

    /**
     * Revokes in the SDK first and updates the server only after that succeeds, so an SDK failure
     * leaves both sides unchanged.
     */
    fun cancelShare(item: ShareBean) {
        setLoading(true)
        setLoadingMessage("撤销中...")
        bluetoothConnectManager.getKeyManager().revokeKey(item.sdkKeyId, vin.value, object : ResultCallback {
            override fun onSuccess() {
                // Marks the share with status "8", the same value that cancelNetworkShares writes.
                // item.id is converted to Int for the request.
                addDisposable(dataManager.updateShareKeyStatus(ReqUpdateShareBean(item.id.toInt(), "8"))
                    .compose(ResultTransformers.transformWithLoginCheckObserved(this@MyVehicleViewModel))
                    .subscribe(
                        { httpResult: HttpResult<*> ->
                            setErrorMsg("撤销成功")
                            // Both lists are cleared before loadShareList runs, so observers see
                            // an empty state until the reconciled list arrives.
                            shareList.value = null
                            secureKeys.value = null
                            loadShareList()
                            setLoading(false)
                        },
                        { throwable: Throwable ->
                            setLoading(false)
                            ResultTransformers.showError(this@MyVehicleViewModel, throwable)
                            ExceptionReporter.reportException(Exception(throwable))
                        }))
            }

            // Only the SDK step failed here, so no server request is made; loading is turned off
            // and msg is shown.
            override fun onFailure(msg: String) {
                setLoading(false)
                setErrorMsg(msg)
            }
        })
    }

    /**
     * First fetches SDK keys for vin.value, then server shares with statuses 2 and 4, and compares
     * the two by receiver mobile number. Three passes follow: server-only shares are cancelled on
     * the server, SDK-only keys are revoked, and shares present on both sides are published with
     * their SDK key id.
     */
    fun loadShareList() {
        // Cleared first, so if the SDK call or the server call fails, or nothing matches,
        // shareList stays null.
        shareList.value = null
        bluetoothConnectManager.getKeyManager().getKeys(vin.value, object : QuaririaKeysCallback {
            override fun onSuccess(keys: List<QuaririaSecureKey>, isFrozen: Boolean) {
                secureKeys.value = keys
                val sb = StringBuilder()
                for (quaririaSecureKey in keys) {
                    sb.append(quaririaSecureKey.receiverMobile + " " + quaririaSecureKey.keyId + ",")
                }
                Log.i("Share", "SDK share:$sb")
                val reqShareList = ReqShareList()
                reqShareList.vin = vin.value
                reqShareList.keyStatuss = arrayOf(2, 4)

                // 又要调网络查询所有分享、还要调用SDK查所有分享，然后对比是否相差，如果相差调用相应的两端删除对应数据
                val resultStringObservable = dataManager.selectShareKeyByVin(reqShareList)
                    .compose(ResultTransformers.transformWithLoginCheckObserved(this@MyVehicleViewModel))
                    .subscribe(
                        { httpResult: HttpResult<*> ->
                            val list = httpResult.data as List<ShareBean>
                            // The response data is cast straight to List<ShareBean>.
                            Log.i("Share", "NetWork share Key:$list")
                            // First pass: server shares whose mobile number has no SDK key.
                            val tmpList: MutableList<ShareBean> = ArrayList<ShareBean>()
                            for (shareBean in list) {
                                var findOne: QuaririaSecureKey? = null
                                for (quaririaSecureKey in keys) {
                                    if (quaririaSecureKey.receiverMobile == shareBean.shareMobile) {
                                        findOne = quaririaSecureKey
                                        break
                                    }
                                }
                                if (findOne == null) {
                                    tmpList.add(shareBean)
                                }
                            }
                            Log.i("Share", "cancel NetWork share Key:$tmpList")
                            // Fires one server request per share and does not wait for them; the
                            // list below is built from the unmodified response.
                            cancelNetworkShares(tmpList)
                            // 比对SDK和网络列表差异，删除sdk或网络分享
                            val diffKeys: MutableList<QuaririaSecureKey> = ArrayList<QuaririaSecureKey>()
                            // Second pass: SDK keys whose mobile number has no server share.
                            // Matching stops at the first hit, so two SDK keys for one mobile
                            // number both count as matched.
                            for (quaririaSecureKey in keys) {
                                var shareBean: ShareBean? = null
                                for (share in list) {
                                    if (share.shareMobile == quaririaSecureKey.receiverMobile) {
                                        shareBean = share
                                        break
                                    }
                                }
                                if (shareBean == null) {
                                    diffKeys.add(quaririaSecureKey)
                                }
                            }
                            val sbCancel = StringBuilder()
                            for (quaririaSecureKey in diffKeys) {
                                sbCancel.append(quaririaSecureKey.receiverMobile + " " + quaririaSecureKey.keyId + ",")
                            }
                            Log.i("Share", "cancel SDK share Key:$sbCancel")
                            // Revocations run in the background and their results are ignored.
                            revokeSdkKeys(diffKeys)
                            // Third pass. Example: SDK keys for mobiles A and B, server shares for
                            // A and C. C is cancelled on the server, B is revoked in the SDK, and
                            // only A is published, carrying its SDK keyId.
                            val resultList: MutableList<ShareBean?> = ArrayList<ShareBean?>()
                            for (share in list) {
                                for (secureKey in keys) {
                                    if (secureKey.receiverMobile == share.shareMobile) {
                                        // Writes the key id onto the ShareBean from the response;
                                        // cancelShare later revokes by this sdkKeyId.
                                        share.sdkKeyId = secureKey.keyId
                                        resultList.add(share)
                                        break
                                    }
                                }
                            }
                            // An empty result leaves shareList at the null set on entry rather
                            // than an empty list.
                            if (resultList.isEmpty()) {
                                return@subscribe
                            }
                            shareList.setValue(resultList)
                        }) { throwable: Throwable ->
                        ResultTransformers.showError(
                            this@MyVehicleViewModel,
                            throwable
                        )
                        ExceptionReporter.reportException(Exception(throwable))
                    }
                // The server subscription is only registered once the SDK callback has fired,
                // since the request is built inside it.
                addDisposable(resultStringObservable)
            }

            // An SDK error is only printed; shareList stays null and secureKeys keeps its previous
            // value.
            override fun onError(error: QuaririaException) {
                error.printStackTrace()
            }
        })
    }

    /* 跟网络返回的数列对比完成，如果SDK有、网络没有的分享，则删除 */
    private fun revokeSdkKeys(quaririaSecureKeys: List<QuaririaSecureKey>?) {
        // A null or empty list returns without calling the key manager.
        if (quaririaSecureKeys == null || quaririaSecureKeys.isEmpty()) return
        // One revoke call per key for vin.value. Both callbacks are empty, so failures are silent.
        for (key in quaririaSecureKeys) {
            bluetoothConnectManager.getKeyManager()
                .revokeKey(key.keyId, vin.value, object : ResultCallback {
                    override fun onSuccess() {
                    }

                    override fun onFailure(msg: String) {
                    }
                })
        }
    }

    /**
     * A null or empty list returns at once; otherwise each share gets its own request, and each
     * failure is shown and reported separately.
     */
    private fun cancelNetworkShares(shareBeans: List<ShareBean>?) {
        if (shareBeans == null || shareBeans.isEmpty()) return
        for (shareBean in shareBeans) {
            val resultStringObservable = dataManager.updateShareKeyStatus(ReqUpdateShareBean(shareBean.id.toInt(), "8"))
                .compose(ResultTransformers.transformWithLoginCheckObserved(this@MyVehicleViewModel))
                .subscribe(
                    { httpResult: HttpResult<*> ->
                    }) { throwable: Throwable ->
                    ResultTransformers.showError(
                        this@MyVehicleViewModel,
                        throwable
                    )
                    ExceptionReporter.reportException(Exception(throwable))
                }
            addDisposable(resultStringObservable)
        }
    }

    /**
     * Only forwards vin and model to CommonUtil.saveVehicleSeries; no LiveData field changes.
     */
    fun saveVehicleInfo(vin: String?, model: String?) {
        CommonUtil.saveVehicleSeries(vin, model)
    }

    fun loadSecureKeys() {
        // Keys are fetched for dataManager.vin, not for vin.value, so this follows the stored
        // value rather than the vehicle shown.
        bluetoothConnectManager.getKeyManager().getKeys(dataManager.vin, object : QuaririaKeysCallback {
            // Replaces secureKeys only on success. The error path just prints, so the old list
            // stays.
            override fun onSuccess(keys: List<QuaririaSecureKey>, isFrozen: Boolean) {
                secureKeys.setValue(keys)
            }

            override fun onError(e: QuaririaException) {
                e.printStackTrace()
            }
        })
    }

    private fun onGarageError(throwable: Throwable) {
        ResultTransformers.showError(this, throwable)
        ExceptionReporter.reportException(Exception(throwable))
    }

    /**
     * The guard avoids re-setting an already true flag. The countdown starts on every successful
     * send.
     */
    private fun onVerifyCodeSent(httpResult: HttpResult<*>) {
        if (!isCodeSent.value!!) {
            isCodeSent.setValue(true)
        }
        startCountdown()
    }

    private fun onVerifyCodeError(throwable: Throwable) {
        ResultTransformers.showError(this, throwable)
        ExceptionReporter.reportException(Exception(throwable))
    }

    /**
     * Sets the start-of-countdown progress value before starting the shared timer.
     */
    private fun startCountdown() {
        countdownProgress.value = 10
        countDownTimer.start()
    }

    /**
     * Handles a garage load. It saves any vehicle marked as default as the current vehicle, then
     * sets garageStatus to 1 if the list had entries, or clears the current vehicle and sets 2 if
     * it was null or empty.
     */
    private fun onGarageLoaded(httpResult: HttpResult<*>) {
        // Posted before the data is inspected, so subscribers hear about every successful load,
        // whether or not vehicles came back.
        EventBus.getDefault().post(MessageEvent(6))

        // The data is cast to a list of GarageBean. An empty list takes the same branch as null.
        if (httpResult.data != null && (httpResult.data as MutableList<GarageBean?>).size > 0) {
            val beans = httpResult.data as MutableList<GarageBean?>
            // Every bean marked default is passed on in order. If two are marked, the later one is
            // saved last and ends up as the current vehicle.
            for (i in beans.indices) {
                val bean = beans.get(i)
                // 判断是否为默认车辆
                if (bean!!.isDefaultVehicle) {
                    saveDefaultVehicle(bean)
                }
            }
            garageStatus.value = 1
        } else {
            // Empty garage: the stored vehicle info is reset through CommonUtil before
            // garageStatus becomes 2.
            clearCurrentVehicle()
            garageStatus.value = 2
        }
    }

    private fun clearCurrentVehicle() {
        CommonUtil.resetVehicleInfo(
            dataManager
        )
    }

    private fun saveDefaultVehicle(bean: GarageBean) {
        // The vehicle is switched only when the stored dataManager.vin differs from the
        // bean's vin. Reloading the same default vehicle therefore does nothing.
        if (!TextUtils.equals(dataManager.vin, bean.vin)) {
            CommonUtil.changeCurrentVehicle(
                dataManager, bean
            )
        }
    }

    /**
     * Only Boolean true gives 1. Any other non-null value gives 0, and null data leaves the
     * previous state unchanged.
     */
    private fun onBleFeatureLoaded(httpResult: HttpResult<*>) {
        if (httpResult.data != null) {
            bleFeatureState = if (httpResult.data == true) 1 else 0
        }
    }

    private fun onBleFeatureError(throwable: Throwable) {
        ResultTransformers.handleError(this, throwable)
        ExceptionReporter.reportException(Exception(throwable))
    }

    /**
     * Applies an accepted plate change. The LiveData, a success message, the stored vehicle type
     * (only for the current vehicle) and the stored license are updated, and isLicenseUpdated is
     * set last.
     */
    private fun onLicenseUpdated(licensePlate: String?, httpResult: HttpResult<*>) {
        this.licensePlate.value = licensePlate
        setErrorMsg(getResString(R.string.mine_garage_detail_license_success))
        // The stored vehicle type is updated only when the edited vin equals dataManager.vin.
        if (dataManager.vin == vin.value) {
            dataManager.setVehicleType(licensePlate)
        }
        // Unlike the vehicle type above, the license is stored for vin.value whether or not it is
        // the current vehicle.
        dataManager.setVehicleLicense(vin.value, licensePlate)
        isLicenseUpdated.value = true
    }

    private fun onLicenseUpdateError(throwable: Throwable) {
        ResultTransformers.showError(this, throwable)
        ExceptionReporter.reportException(Exception(throwable))
    }

    /**
     * The response body is ignored; reloading the garage refreshes garageStatus and the default
     * vehicle.
     */
    private fun onCertificateSubmitted(httpResult: HttpResult<*>) {
        loadGarage()
    }

    private fun onCertificateError(throwable: Throwable) {
        ResultTransformers.showError(this, throwable)
        ExceptionReporter.reportException(Exception(throwable))
        // Failure puts garageStatus back to 0, not the 1 or 2 a load would set.
        garageStatus.value = 0
    }

    /**
     * Reads the real-name state from nested maps: data, then carDetailInfo, then the first entry
     * of cardInfoList, then state. For example, state 2 selects the authenticated text.
     */
    private fun onRealNameStateLoaded(httpResult: HttpResult<*>) {
        try {
            // A response with any other code changes neither field, so the previous state stays on
            // screen.
            if (httpResult.code == HttpResult.SUCCESS_CODE) {
                val bean = SafeUtils.getSafeHashMap(
                    httpResult.data
                )
                val cardDetailInfo =
                    SafeUtils.getSafeHashMap(bean["carDetailInfo"])
                val cardInfoList = SafeUtils.getSafeList(cardDetailInfo["cardInfoList"])
                // Only the first card entry is read; any further entries are ignored.
                val cardInfoMap =
                    SafeUtils.getSafeHashMap(cardInfoList.get(0))
                val state = SafeUtils.getSafeInteger(cardInfoMap["state"])
                realNameState.value = state
                realNameStateText.value = this.realNameText
            }
        } catch (throwable: Exception) {
            // Any exception along the chain, such as an empty cardInfoList, falls back to state 0
            // and its text.
            realNameState.value = 0
            realNameStateText.value = this.realNameText
        }
    }

    /**
     * A failed request uses the same fallback as a bad response, without showing an error.
     */
    private fun onRealNameStateError(throwable: Throwable) {
        realNameState.value = 0
        realNameStateText.value = this.realNameText
    }

    /**
     * Reloads the garage so that garageStatus and the current vehicle reflect the unbinding.
     */
    private fun onUnbindSuccess(httpResult: HttpResult<*>) {
        loadGarage()
    }

    private fun onUnbindError(throwable: Throwable) {
        ResultTransformers.showError(this, throwable)
        ExceptionReporter.reportException(Exception(throwable))
        // Like a failed certificate submit, this sets garageStatus back to 0.
        garageStatus.value = 0
    }

    companion object {
        private const val TAG = "MyVehicleViewModel"
    }
}
