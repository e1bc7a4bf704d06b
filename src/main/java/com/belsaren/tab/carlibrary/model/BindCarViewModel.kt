/*
 * Drives a vehicle bind, unbind and activation flow by sending requests through dataManager, each
 * wrapped by a ResultTransformers transformer and registered with addDisposable. Results land in
 * LiveData fields that the screens observe, in shared stores (AppSpState, DataManager) and in
 * plain flags such as firstBound. The successful bind and unbind calls end in loadGarage, either
 * at once or after a handler delay; loadGarage then picks the default vehicle and reports the
 * outcome through resultState. Many calls read the vin LiveData, and several force-unwrap it, so
 * it has to be set before they run. One 60-second CountDownTimer paces resending the SMS code and
 * switches progress and codeSent.
 */
package com.belsaren.tab.carlibrary.model

import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.galrato.basemodule.R
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.base.BooleanCallback
import com.galrato.basemodule.base.ResultCallback
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.LoginBean
import com.galrato.basemodule.data.network.model.QrActiveVehicleBean
import com.galrato.basemodule.data.network.model.ReqBindVehicle
import com.galrato.basemodule.data.network.model.VehicleActivateBean
import com.galrato.basemodule.data.network.model.VehicleBean
import com.galrato.basemodule.ui.LoginUtils
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.IdCardValidator
import com.galrato.basemodule.utils.RegexUtils
import com.galrato.basemodule.utils.VinValidator
import com.galrato.basemodule.utils.spState.AppSpState
import com.galrato.ezoom.ExceptionReporter
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.library.bluetooth.KeyResultCallback
import com.tencent.mars.xlog.Log
import com.belsaren.tab.carlibrary.activity.bind.BindCarResultFragment
import com.belsaren.tab.carlibrary.activity.bind.BindCarResultFragment.BindResult
import com.belsaren.tab.carlibrary.view.BindStepView
import com.belsaren.tab.carlibrary.view.UnBindStepView
import events.MessageEvent
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Locale

class BindCarViewModel(dataManager: DataManager?, bluetoothConnectManager: BluetoothConnectManager, compositeDisposable: CompositeDisposable?) : BaseViewModel(dataManager, compositeDisposable) {
    /**
     * Set to true by the bind and activation successes when the server reports a first bind;
     * checkCodeSign instead copies the server's Boolean straight into it, so it can also become
     * false there.
     */
    var firstBound = false
    var verified = false
    /**
     * Copied from the vehicle returned by fetchVehicle.
     */
    var auditing = false
    /**
     * This class only ever sets it to true, when the fetched vehicle has a non-empty mobile.
     */
    var hasMobile = false
    @JvmField
    var vin: MutableLiveData<String?> = MutableLiveData<String?>()
    var statusText: MutableLiveData<String?> = MutableLiveData<String?>()
    var resultText: MutableLiveData<String?> = MutableLiveData<String?>()
    @JvmField
    var certificateNo: MutableLiveData<String?> = MutableLiveData<String?>() //证件号
    @JvmField
    var tipText: MutableLiveData<String?> = MutableLiveData<String?>()
    @JvmField
    var codeSent: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    var deviceText: MutableLiveData<String?> = MutableLiveData<String?>()
    @JvmField
    var countdownSeconds: MutableLiveData<Int?> = MutableLiveData<Int?>(60)
    /**
     * Starts at 100; startCountdown sets it to 10, and onFinish or cancelCountdown set it to 11.
     */
    var progress: MutableLiveData<Int?> = MutableLiveData<Int?>(100)
    var bindStep: MutableLiveData<BindStepView.StepState?> = MutableLiveData<BindStepView.StepState?>(BindStepView.StepState.ONE)
    var unbindStep: MutableLiveData<UnBindStepView.Step?> = MutableLiveData<UnBindStepView.Step?>(UnBindStepView.Step.ONE)
    /**
     * The no-argument Handler binds to the looper of the thread that builds the ViewModel, so
     * delayed loadGarage calls and resultState posts run on that thread. onCleared drops them.
     */
    var handler: Handler = Handler()
    /**
     * Result states set here: 0 after an appeal upload succeeds, 1 when the garage load finishes
     * (default vehicle saved or garage empty), and 2 on any failure, with errorMsg filled in.
     */
    var resultState: MutableLiveData<BindResult?> = MutableLiveData<BindResult?>()
    /**
     * Receives the server's androidAction from checkActivateCode, or "" when it is missing or the
     * request fails, so observers get a value every time.
     */
    var activateAction: MutableLiveData<String?> = MutableLiveData<String?>()
    var androidAction: MutableLiveData<String?> = MutableLiveData<String?>()
    var activationMessage: String = ""
    var vehicleData: MutableLiveData<VehicleBean?> = MutableLiveData<VehicleBean?>() //车辆解绑 查询车辆数据
    /**
     * Copied from the fetched vehicle's band value.
     */
    var band: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    var series: String = ""
    var mobileText: MutableLiveData<String?> = MutableLiveData<String?>()
    @JvmField
    var bindProgress: MutableLiveData<Int?> = MutableLiveData<Int?>(0)

    @JvmField
    val keyCheckFailed: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)

    /**
     * Runs 60000 ms in total and ticks every 1000 ms. For example, 42300 ms left gives 42 seconds
     * through integer division.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            countdownSeconds.setValue((millisUntilFinished / 1000).toInt()) // 每秒更新一次倒计时
        }

        override fun onFinish() {
            progress.setValue(11)
            codeSent.setValue(false)
        }
    }
    var bluetoothManager: BluetoothConnectManager = bluetoothConnectManager

    fun isNotEmpty(input: String?): Boolean {
        return !TextUtils.isEmpty(input)
    }

    fun isValidPhone(phone: String?): Boolean {
        return RegexUtils.isMobile(phone)
    }

    /**
     * Checks the input as an identity-card number through IdCardValidator; it does not check an
     * SMS code.
     */
    fun isValidCode(code: String?): Boolean {
        return IdCardValidator.isValidIdCard(code)
    }

    fun isValidFormat(vin: String?): Boolean {
        return VinValidator.isValidVin(vin)
    }

    /**
     * Sends codeSign to cancelQrLogin. On success it starts a garage reload, and if the response
     * data is a Boolean it stores that in firstBound. loadGarage is asynchronous, so the flag is
     * set before its result comes back.
     */
    fun checkCodeSign(codeSign: String) {
        addDisposable(dataManager.cancelQrLogin(codeSign)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
            .subscribe({ response: HttpResult<*>? ->
                val data = response!!.getData()
                loadGarage()
                if (data is Boolean) {
                    firstBound = data
                }
            }, { throwable: Throwable? ->
                ResultTransformers.showError(this, throwable)
                ExceptionReporter.reportException(Exception(throwable))
            }))
    }

    /**
     * Binds the uppercased vin with the engine value faDong. On success it marks the user as a car
     * owner, saves the returned login data and reloads the garage after 1000 ms. On failure it
     * posts state 2 with the error text.
     */
    fun bindVehicle(faDong: String) {
        addDisposable(dataManager.fdjbindVehicle(
            ReqBindVehicle(vin.getValue()!!.uppercase(Locale.getDefault()), faDong, null,
                AppSpState.getInstance().loginAccessToken))
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
            .subscribe({ response: HttpResult<LoginBean>? ->
                val data = response!!.getData()
                AppSpState.getInstance().userCarOwner = true
                LoginUtils.saveLoginUser(dataManager, CommonUtil.getLoginMobile(), data)
                handler.postDelayed({ loadGarage() }, 1000)
                if (data.isFirstBind) {
                    firstBound = true
                }
            }, { throwable: Throwable? ->
                val br = BindResult()
                br.state = 2
                br.errorMsg = ResultTransformers.getErrorMessage(this, throwable)
                resultState.setValue(br)
                ExceptionReporter.reportException(Exception(throwable))
            }))
    }

    /**
     * The callback gets true at once when the Bluetooth manager is not logged in. Otherwise it
     * gets the result of disabling the key for the current vin, and a failure also shows the
     * message and clears the loading state.
     */
    fun checkBluetoothKey(callBack: BooleanCallback) {
        Log.i("TAG", "hasBleFeature " + bluetoothManager.isLoggedIn)
        if (bluetoothManager.isLoggedIn) {
            bluetoothManager.keyManager.disableKey(vin.getValue(), object : KeyResultCallback {
                override fun onSuccess() {
                    callBack.onResult(true)
                }

                override fun onFailure(msg: String) {
                    Log.i("TAG", "disableKey error " + msg)
                    setErrorMsg(msg)
                    setLoading(false)
                    callBack.onResult(false)
                }
            })
        } else callBack.onResult(true)
    }

    /**
     * An invalid phone shows an error and returns without calling the callback. The callback is
     * only called with true on success; a failure shows the error and reports code and mobile with
     * it.
     */
    fun bindByMobile(mobile: String, code: String, callBack: ResultCallback) {
        if (!isValidPhone(mobile)) {
            setErrorMsg(getString2(R.string.login_hint_phone_error))
            return
        }
        addDisposable(dataManager.bindVehicleByMobile(code, mobile, AppSpState.getInstance().loginAccessToken)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
            .subscribe({ response: HttpResult<*>? -> callBack.onResult(true) }, { throwable: Throwable? ->
                ResultTransformers.showError(this, throwable)
                ExceptionReporter.reportException(
                    Exception("code:" + code + " mobile:" + mobile, throwable))
            }))
    }

    /**
     * Nothing is requested for an invalid phone. After a successful send, codeSent is set only
     * when it is still false, which avoids a second emission, and the countdown restarts.
     */
    fun sendSmsCode(phone: String) {
        if (!isValidPhone(phone)) {
            setErrorMsg(getString2(R.string.login_hint_phone_error))
            return
        }
        addDisposable(dataManager.sendVerifyCode(phone, false)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.login_verify_progress)))
            .subscribe({ response: HttpResult<*>? ->
                if (!codeSent.getValue()!!) codeSent.setValue(true)
                startCountdown()
            }, { throwable: Throwable? ->
                ResultTransformers.showError(this, throwable)
                ExceptionReporter.reportException(Exception(throwable))
            }))
    }

    /**
     * Resets the UI state the same way onFinish does, then stops the timer so no more ticks
     * arrive.
     */
    fun cancelCountdown() {
        progress.setValue(11)
        codeSent.setValue(false)
        countDownTimer.cancel()
    }

    /**
     * Cancelling the timer and removing every pending handler message keeps delayed garage loads
     * and result posts from running after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    private fun startCountdown() {
        progress.setValue(10)
        countDownTimer.start() // 启动倒计时器
    }

    /**
     * The vin parameter hides the field, so the request uses the parameter while the check below
     * compares the vin LiveData with the server's vin. updateStatus picks whether a loading
     * indicator is shown. On error the callback gets the error message instead of true.
     */
    fun fetchVehicle(vin: String, li: String, updateStatus: Boolean, callBack: ResultCallback) {
        val disposable = dataManager.bindVehicleByMileage(vin, li, AppSpState.getInstance().loginAccessToken)
            .compose(if (updateStatus) ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)) else ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe({ response: HttpResult<VehicleBean?>? ->
                if (!TextUtils.isEmpty(this.vin.getValue()) && this.vin.getValue() == response!!.getData()!!.vin) {
                    response.getData()?.token?.let { dataManager.setToken(it) }
                    // A customerId of 0 is not written into dataManager.
                    if (response.getData() != null && response.getData()!!.customerId != 0) {
                        dataManager.setCustomerId(response.getData()!!.customerId)
                    }

                    this.vehicleData.setValue(response.getData())
                    band.setValue(response.getData()!!.band)
                    auditing = response.getData()!!.isAuditing
                    series = response.getData()!!.series
                    if (!TextUtils.isEmpty(response.getData()!!.mobile)) {
                        hasMobile = true
                    }
                    callBack.onResult(true)
                }
            }, { throwable: Throwable? ->
                callBack.onResult(ResultTransformers.getErrorMessage(this, throwable))
                ExceptionReporter.reportException(Exception(throwable))
            })
        addDisposable(disposable)
    }

    /**
     * Rebinds with the certificate, stores the login data like bindVehicle does, and reloads the
     * garage after 500 ms.
     */
    fun bindByCertificate(certificateStr: String) {
        addDisposable(dataManager.rebindVehicleByLicense(vin.getValue()!!.uppercase(Locale.getDefault()), null, certificateStr, null, AppSpState.getInstance().loginAccessToken)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
            .subscribe({ response: HttpResult<LoginBean>? ->
                val data = response!!.getData()
                AppSpState.getInstance().userCarOwner = true
                LoginUtils.saveLoginUser(dataManager, CommonUtil.getLoginMobile(), data)
                if (data.isFirstBind) {
                    firstBound = true
                }
                handler.postDelayed({ loadGarage() }, 500)
            }, { throwable: Throwable? ->
                val br = BindResult()
                br.state = 2
                br.errorMsg = ResultTransformers.getErrorMessage(this, throwable)
                resultState.setValue(br)
                ExceptionReporter.reportException(Exception(throwable))
            }))
    }

    /**
     * Fetches the garage, posts MessageEvent(6) before the list is examined, then saves each
     * vehicle marked as default. A non-empty garage with no default vehicle emits no resultState.
     */
    fun loadGarage() {
        val disposable = dataManager.getMyGarage()
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
            .subscribe({ response: HttpResult<List<GarageBean>?>? ->

                val event = MessageEvent(6)
                EventBus.getDefault().post(event)
                if (response!!.getData() != null && response.getData()!!.size > 0) {
                    for (i in 0 until response.getData()!!.size) {
                        if (response.getData()!![i].isDefaultVehicle) {
                            saveDefaultVehicle(response.getData()!![i])
                        }
                    }
                } else {
                    // An empty or null garage resets the stored vehicle info and reports state 1
                    // at once, with no delay.
                    clearDefaultVehicle()

                    val br = BindResult()
                    br.state = 1
                    resultState.setValue(br)
                }
            }, { throwable: Throwable? ->
                ExceptionReporter.reportException(Exception(throwable))
                val br = BindResult()
                br.state = 2
                br.errorMsg = ResultTransformers.getErrorMessage(this, throwable)
                resultState.setValue(br)
                ExceptionReporter.reportException(Exception(throwable))
            })
        addDisposable(disposable)
    }

    private fun clearDefaultVehicle() {
        CommonUtil.resetVehicleInfo(dataManager)
    }

    /**
     * The current vehicle changes only when its vin differs from the stored one. Either way, state
     * 1 is posted 500 ms later.
     */
    private fun saveDefaultVehicle(response: GarageBean) {
        if (!TextUtils.equals(dataManager.getVin(), response.vin)) {
            CommonUtil.changeCurrentVehicle(dataManager, response)
        }
        handler.postDelayed({
            val br = BindResult()
            br.state = 1
            resultState.setValue(br)
        }, 500)
    }


    /**
     * Asks the server what the QR code codeSign should trigger. A missing or empty action shows
     * the invalid-code message, but activateAction still gets "".
     */
    fun checkActivateCode(codeSign: String) {
        val disposable = dataManager.activateVehicleByQr(codeSign, AppSpState.getInstance().loginAccessToken)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
            .subscribe({ response: HttpResult<VehicleActivateBean?>? ->
                val action = response!!.getData()?.androidAction
                if (TextUtils.isEmpty(action)) {
                    setErrorMsg("无效二维码")
                }
                activateAction.setValue(if (action == null) "" else action)
            }, { throwable: Throwable? ->
                setErrorMsg(ResultTransformers.getErrorMessage(this, throwable))
                activateAction.setValue("")
                ExceptionReporter.reportException(Exception(throwable))
            })
        addDisposable(disposable)
    }

    /**
     * Activates through a QR code. Only when data is present is the user marked as a car owner,
     * the login data saved, firstBound updated and MessageEvent(8) posted. An empty server message
     * falls back to the bind-success string.
     */
    fun activateByCode(codeSign: String) {
        val disposable = dataManager.queryQrActiveVehicle(codeSign, AppSpState.getInstance().loginAccessToken)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
            .subscribe({ response: HttpResult<QrActiveVehicleBean?>? ->
                val data = response!!.getData()
                if (data != null) {
                    AppSpState.getInstance().userCarOwner = true
                    LoginUtils.saveLoginUser(dataManager, CommonUtil.getLoginMobile(), data)
                    if (data.isFirstBind) {
                        firstBound = true
                    }
                    EventBus.getDefault().post(MessageEvent(8))
                }
                // activationMessage is a plain field, so it must be set before androidAction emits;
                // observers of androidAction read the message synchronously when setValue
                // dispatches.
                activationMessage = if (TextUtils.isEmpty(response!!.getMsg())) getString2(R.string.mine_bind_success) else response!!.getMsg()
                androidAction.setValue(data?.androidAction ?: "")
            }, { throwable: Throwable? ->
                activationMessage = ResultTransformers.getErrorMessage(this, throwable)
                androidAction.setValue("")
                ExceptionReporter.reportException(Exception(throwable))
            })
        addDisposable(disposable)
    }

    /**
     * The certificate is uppercased here, but vin is sent as it is and not force-unwrapped.
     * Success reloads the garage and failure posts state 2.
     */
    fun unbindCertificate(certificate: String) {
        val disposable = dataManager.submitCertificate(vin.getValue(), certificate.uppercase(Locale.getDefault()))
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.mine_garage_unbind_progress)))
            .subscribe({ response: HttpResult<*>? ->
                loadGarage()
            }, { throwable: Throwable? ->
                ExceptionReporter.reportException(Exception(throwable))
                val br = BindResult()
                br.state = 2
                br.errorMsg = ResultTransformers.getErrorMessage(this, throwable)
                resultState.setValue(br)
            })
        addDisposable(disposable)
    }

    /**
     * Sends faDong through updateCertificate for the current vin, shows the unbind progress text,
     * and on success reloads the garage.
     */
    fun bindFaDong(faDong: String) {
        val disposable = dataManager.updateCertificate(vin.getValue(), faDong)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.mine_garage_unbind_progress)))
            .subscribe({ response: HttpResult<*>? ->
                loadGarage()
            }, { throwable: Throwable? ->
                ExceptionReporter.reportException(Exception(throwable))
                val br = BindResult()
                br.state = 2
                br.errorMsg = ResultTransformers.getErrorMessage(this, throwable)
                resultState.setValue(br)
            })
        addDisposable(disposable)
    }

    /**
     * Verifies with vin, certificateNo and nextSign as they are, then reloads the garage. Failure
     * posts state 2.
     */
    fun unbindVehicle(nextSign: String?) {
        val disposable = dataManager.verifyVehiclePhone(vin.getValue(), certificateNo.getValue(), nextSign, AppSpState.getInstance().loginAccessToken)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.mine_garage_unbind_progress)))
            .subscribe({ response: HttpResult<*>? ->
                loadGarage()
            }, { throwable: Throwable? ->
                ExceptionReporter.reportException(Exception(throwable))
                val br = BindResult()
                br.state = 2
                br.errorMsg = ResultTransformers.getErrorMessage(this, throwable)
                resultState.setValue(br)
            })
        addDisposable(disposable)
    }

    /**
     * Binds with the uppercased vin, the phone and the SMS code. Success follows the same owner,
     * login and delayed-garage path as bindVehicle.
     */
    fun loginBySms(phone: String, code: String) {
        if (!isValidPhone(phone)) {
            setErrorMsg(getString2(R.string.login_hint_phone_error))
            return
        }
        val disposable = dataManager.bindVehicleByPhone(vin.getValue()!!.uppercase(Locale.getDefault()), phone, code, AppSpState.getInstance().loginAccessToken)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
            .subscribe({ response: HttpResult<LoginBean>? ->
                val data = response!!.getData()
                AppSpState.getInstance().userCarOwner = true
                LoginUtils.saveLoginUser(dataManager, CommonUtil.getLoginMobile(), data)
                handler.postDelayed({ loadGarage() }, 1000)
                if (data.isFirstBind) {
                    firstBound = true
                }
            }, { throwable: Throwable? ->
                val br = BindResult()
                br.state = 2
                br.errorMsg = ResultTransformers.getErrorMessage(this, throwable)
                resultState.setValue(br)
                ExceptionReporter.reportException(Exception(throwable))
            })
        addDisposable(disposable)
    }

    /**
     * Submits an appeal of type "1" with a reason and the file at the given path. Success posts
     * state 0 rather than reloading the garage.
     */
    fun uploadCertificate(file: String, reason: String) {
        addDisposable(dataManager.submitAppeal(vin.getValue()!!.uppercase(Locale.getDefault()), "1", reason, File(file))
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
            .subscribe({ response: HttpResult<*>? ->
                val br = BindResult()
                br.state = 0
                resultState.setValue(br)
            }, { throwable: Throwable? ->
                val br = BindResult()
                br.state = 2
                br.errorMsg = ResultTransformers.getErrorMessage(this, throwable)
                resultState.setValue(br)
                ExceptionReporter.reportException(Exception(throwable))
            }))
    }

    /**
     * Same appeal path as uploadCertificate, but with type "2" and no reason.
     */
    fun uploadPhoto(file: String) {
        addDisposable(dataManager.submitAppeal(vin.getValue()!!.uppercase(Locale.getDefault()), "2", null, File(file))
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
            .subscribe({ response: HttpResult<*>? ->
                val br = BindResult()
                br.state = 0
                resultState.setValue(br)
            }, { throwable: Throwable? ->
                val br = BindResult()
                br.state = 2
                br.errorMsg = ResultTransformers.getErrorMessage(this, throwable)
                resultState.setValue(br)
                ExceptionReporter.reportException(Exception(throwable))
            }))
    }

    /**
     * Only stores series and code through CommonUtil; it does not show a dialog itself.
     */
    fun showDialog(series: String?, code: String?) {
        CommonUtil.saveVehicleSeries(series, code)
    }
}
