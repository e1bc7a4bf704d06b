/*
 * Holds the main screen's state and runs its network and device work. Each load method builds an
 * RxJava request from DataManager and passes it through a ResultTransformers login-check
 * transformer. A static helper in the companion object then writes the result into a
 * MutableLiveData field or into DataManager. Presenter-driven requests (car owner, message count,
 * version info, login key) instead come back through the view-interface overrides. Garage results
 * decide whether the default vehicle is saved or cleared and whether Bluetooth binding runs, and
 * they report back through a BooleanCallback. Each subscription is registered with addDisposable,
 * and construction itself starts a version check.
 */
package com.galrato.module.main.viewmodel

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.base.BooleanCallback
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.LoginManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.ConfigBean
import com.galrato.basemodule.data.network.model.Examine
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.MallAuthBean
import com.galrato.basemodule.data.network.model.NewVersionBean
import com.galrato.basemodule.data.network.model.post.User
import com.galrato.basemodule.utils.AppVersionUtils
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.LocationPermissionHelper
import com.galrato.basemodule.utils.spState.AppSpState
import com.galrato.ezoom.ExceptionReporter
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.library.bluetooth.ResultCallback
import com.galrato.library.netty.NettyServiceManager
import com.galrato.library.netty.message.NotifyMessage
import com.galrato.library.pki.PkiCertManager2
import com.galrato.module.main.R
import com.galrato.module.main.presenter.CarOwnerPresenter
import com.galrato.module.main.presenter.LoginKeyPresenter
import com.galrato.module.main.presenter.MainPresenter
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.find.Version
import com.belsaren.bean.login.AuthLoginKeyBean
import com.belsaren.bean.mine.MyMessageCountBean
import com.belsaren.tab.authloginlibrary.AuthLoginUtils
import com.belsaren.tab.carlibrary.RemoteSdkManager
import contract.CarOwnerView
import contract.LoginKeyView
import contract.VersionView
import com.google.gson.annotations.Expose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import analytics2.NavigationAnalytics
import java.io.File
import java.io.IOException
import org.apache.commons.lang3.StringUtils

/**
 * Acts as the view for three presenters: CarOwnerPresenter, MainPresenter and LoginKeyPresenter
 * deliver their results by calling the override methods below on this instance.
 */
class MainViewModel constructor(
    dataManager: DataManager,
    compositeDisposable: CompositeDisposable,
    val pkiManager: PkiCertManager2,
    private val nettyConnectManager: NettyServiceManager,
    private val bluetoothConnectManager: BluetoothConnectManager
) :
    BaseViewModel(dataManager, compositeDisposable) , CarOwnerView, VersionView,
    LoginKeyView {

    /**
     * Download location taken from the second entry of the version list in onVersionLoaded; stays
     * null until a list with more than one entry arrives.
     */
    @Expose
    @JvmField
    var installPackage: String? = null

    /**
     * Starts true and is set false only when the version list has more than one entry.
     */
    var upToDate: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Shows "--" until onVersionLoaded copies the version of the second list entry.
     */
    @Expose
    @JvmField
    var latestVersion: MutableLiveData<String> = MutableLiveData("--")

    /**
     * Formatted size text ending in "MB", built in onVersionLoaded from the second list entry.
     */
    var fileSizeText: MutableLiveData<String> = MutableLiveData("--")

    var updateDescription: MutableLiveData<String> = MutableLiveData("--")

    /**
     * Copied from the chosen update entry; 0 until a version list with more than one entry
     * arrives.
     */
    var compulsory: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Mirrors the car-owner flag delivered to onCarOwnerChecked, which also persists it.
     */
    var passwordEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Only set when the response succeeded and carries a non-null last-version flag.
     */
    var versionInfo = MutableLiveData<Version>()
    /**
     * True when the about_me count from onMessageCount is above zero.
     */
    var hasNewMessage: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Filled by loadMallWebUrl and reset to null by clearMallAuth, so observers must accept null.
     */
    var mallAuth: MutableLiveData<MallAuthBean> = MutableLiveData()
    var examineList: MutableLiveData<MutableList<Examine>> = MutableLiveData()
    private val statusPresenter = CarOwnerPresenter(this)

    /**
     * Raw list from checkAppVersion; onVersionLoaded reads index 0 and index 1 in different roles.
     */
    private val newVersionList: MutableLiveData<List<NewVersionBean>> = MutableLiveData()
    private val messagePresenter = MainPresenter(this)

    /**
     * Must stay after the messagePresenter declaration. Property initializers and init blocks run
     * top to bottom, so moving this block above it would call checkAppVersion on a null presenter.
     */
    init {
        messagePresenter.checkAppVersion(AppVersionUtils.getVersionCode())
    }

    var carLibrary = RemoteSdkManager()

    /**
     * Helpers are static and take the view model as a parameter; the subscribe lambdas pass this
     * explicitly.
     */
    companion object {
        private const val TAG = "MainViewModel"

        // Runs only on a successful response. Each ConfigBean flag is written to the DataManager
        // setter on the same line, in the pairing shown.
        private fun applyConfig(dataManager: DataManager, httpResult: HttpResult<*>) {
            if (httpResult.isSuccess) {
                // A payload that is not a ConfigBean throws here, and RxJava's lambda observer
                // routes that exception to logError.
                val configBean = httpResult.data as ConfigBean
                dataManager.setTrackingEnabled(configBean.isVehicleTrajectoryHistoryViewEnable)
                dataManager.setPushEnabled(configBean.isYjqdControlPasswordEnable)

                dataManager.setVoiceEnabled(configBean.isDoorLockControlPasswordEnable)
                dataManager.setSearchProtect(configBean.isSearchControlPasswordEnable)
                dataManager.setShowGuide(configBean.isLightControlPasswordEnable)
                dataManager.setSessionActive(configBean.isAirConControlPasswordEnable)
                dataManager.setTrackingEnabled(configBean.isVehicleTrajectoryHistoryViewEnable)
                dataManager.setLocked(configBean.isWindowControlPasswordEnable)
                dataManager.setLocationShared(configBean.isTailDoorControlPasswordEnable)
                dataManager.setDebugMode(configBean.isChargingControlPasswordEnable)
                dataManager.setFingerprintEnabled(configBean.isMycarControlPasswordEnable)
                dataManager.setFirstProtect(configBean.isFirstControl)
            }
        }

        // Failures of loadConfig are only printed, without the error display or exception
        // reporting used by the other requests.
        private fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        private fun onAgreeMallResult(
            viewModel: MainViewModel,
            result: HttpResult<*>
        ) {
            // Any successful response leads straight to fetching the mall URL, whatever its
            // content.
            viewModel.loadMallWebUrl()
        }

        private fun onAgreeMallError(
            viewModel: MainViewModel,
            throwable: Throwable
        ) {
            ResultTransformers.showError(viewModel, throwable)
            ExceptionReporter.reportException(Exception(throwable))
        }

        // For each default vehicle whose VIN differs from the stored one, this saves it and
        // reports true. With several such entries, the callback fires once per entry.
        private fun onGarageListLoaded(
            viewModel: MainViewModel,
            iCallBack: BooleanCallback,
            httpResult: HttpResult<*>
        ) {
            val data = httpResult.data
            if (data != null) {
                val garages = data as List<GarageBean>
                if (garages.isNotEmpty()) {
                    for (i in garages.indices) {
                        if (!garages[i].isDefaultVehicle) {
                            continue
                        }
                        if (garages[i].vin != viewModel.dataManager.getVin()) {
                            viewModel.saveDefaultVehicle(garages[i])
                            iCallBack.onResult(true)
                        }
                    }
                    // A non-empty list always ends here. So when the default already matches the
                    // stored VIN, or no entry is marked default, the callback is never called.
                    return
                }
            }
            // Binding runs before clearing so it still sees the stored VIN; reversing the two
            // would skip the bind because the VIN would be empty.
            viewModel.bindVehicleBluetooth()
            // False is reported only when a vehicle was stored, so an empty garage with no stored
            // VIN produces no callback.
            if (!viewModel.dataManager.getVin().isNullOrEmpty()) {
                viewModel.clearDefaultVehicle()
                iCallBack.onResult(false)
            }
        }

        private fun onGarageListError(throwable: Throwable) {
            ExceptionReporter.reportException(Exception(throwable))
        }

        // Treats index 1 as the available update and a single-entry list as already current.
        private fun onVersionLoaded(viewModel: MainViewModel, httpResult: HttpResult<*>) {
            viewModel.newVersionList.value = httpResult.data as List<NewVersionBean>?
            viewModel.newVersionList.value?.takeIf { it.isNotEmpty() }?.let {
                val newest = it.get(0)
                val nowInstall = String.format("%.2f", newest.fileSize / 1024f)
                if (it.size > 1) {
                    viewModel.upToDate.value = false
                    viewModel.installPackage = it[1].installationPackage
                    viewModel.latestVersion.value = it[1].version

                    // Divides by 1024 and keeps two decimals; for example, fileSize 20480 gives
                    // "20.00", shown as "20.00MB".
                    val size = String.format("%.2f", it[1].fileSize / 1024f)
                    viewModel.fileSizeText.value = size + "MB"
                    viewModel.updateDescription.value = it[1].description
                    viewModel.compulsory.value = it[1].compulsory
                } else {
                    viewModel.upToDate.value = true
                }
            } ?: kotlin.run {
                // A null or empty list also counts as up to date.
                viewModel.upToDate.value = true
            }
        }

        private fun onVersionError(viewModel: MainViewModel, throwable: Throwable) {
            ResultTransformers.showError(viewModel, throwable)
            ExceptionReporter.reportException(Exception(throwable))
        }

        private fun onExamineLoaded(viewModel: MainViewModel, httpResult: HttpResult<*>) {
            // A null payload posts null to observers.
            viewModel.examineList.value = httpResult.data as MutableList<Examine>?
        }

        private fun onExamineError(viewModel: MainViewModel, throwable: Throwable) {
            ResultTransformers.showError(viewModel, throwable)
            ExceptionReporter.reportException(Exception(throwable))
        }

        private fun onMallAuthLoaded(viewModel: MainViewModel, httpResult: HttpResult<*>) {
            viewModel.mallAuth.value = httpResult.data as MallAuthBean?
        }

        private fun onMallAuthError(viewModel: MainViewModel, throwable: Throwable) {
            ResultTransformers.showError(viewModel, throwable)
            ExceptionReporter.reportException(Exception(throwable))
        }

        // Unlike onGarageListLoaded, this saves every entry marked default. It reports true once
        // whenever the list is non-empty, even if no entry is default.
        private fun onMyGarageLoaded(
            viewModel: MainViewModel,
            iCallBack: BooleanCallback,
            httpResult: HttpResult<*>
        ) {
            val data = httpResult.data
            if (data != null) {
                val garages = data as List<GarageBean>
                if (garages.isNotEmpty()) {
                    for (i in garages.indices) {
                        if (garages[i].isDefaultVehicle) {
                            viewModel.saveDefaultVehicle(garages[i])
                        }
                    }
                    iCallBack.onResult(true)
                    return
                }
            }
            // Same order as in onGarageListLoaded: bind with the stored VIN, then clear it, then
            // report false unconditionally.
            viewModel.bindVehicleBluetooth()
            viewModel.clearDefaultVehicle()
            iCallBack.onResult(false)
        }

        private fun onMyGarageError(viewModel: MainViewModel, throwable: Throwable) {
            ResultTransformers.showError(viewModel, throwable)
            ExceptionReporter.reportException(Exception(throwable))
        }
    }

    /**
     * Failed responses and responses lacking the last-version flag leave versionInfo unchanged.
     */
    override fun onVersionInfo(data: BaseNetResponse<Version>) {
        if (data.result) { // 判断结果是否正常
            if (data.data == null || data.data.getIsLastVersion() == null) {
                return
            }
            versionInfo.value = data.data
        }
    }

    /**
     * 清除Garage默认车辆
     */
    private fun clearDefaultVehicle() {
        CommonUtil.resetVehicleInfo(dataManager)
    }

    /**
     * 保存Garage默认车辆
     */
    private fun saveDefaultVehicle(bean: GarageBean) {
        CommonUtil.changeCurrentVehicle(dataManager, bean)
    }

    // 绑定的时候需要回调
    class ConnectionCallback : ResultCallback {
        /**
         * Both handlers are empty, so the outcome of connectVehicle has no effect here.
         */
        override fun onSuccess() {

        }

        override fun onFailure(msg: String) {

        }
    }

    /**
     * 绑定蓝牙
     */
    fun bindVehicleBluetooth(){
        // Without a stored VIN, no connection is attempted.
        if(!dataManager.getVin().isNullOrEmpty()){
            bluetoothConnectManager.getKeyManager().connectVehicle(
                dataManager.getVin(), ConnectionCallback()
            )
        }
    }

    /**
     * Maps a bottom-tab tag to its localized name and records the click through
     * NavigationAnalytics; a blank message or an unknown tag records nothing.
     */
    fun showTabToast(message: String?) {
        if (StringUtils.isNoneBlank(message)) {
            var tabName: String? = null
            if (StringUtils.equals(message, "tab_find_main_fragment_item")) {
                tabName = getString2(R.string.item_tab_find_text)
            } else if (StringUtils.equals(message, "tab_car_main_fragment_item_tag")) {
                tabName = getString2(R.string.item_tab_car_text)
            } else if (StringUtils.equals(message, "tab_partner_main_fragment_item_tag")) {
                tabName = getString2(R.string.item_tab_partner_text)
            } else if (StringUtils.equals(message, "tab_mine_main_fragment_item_tag")) {
                tabName = getString2(R.string.item_tab_mine_text)
            }
            if (StringUtils.isNoneBlank(tabName)) {
                NavigationAnalytics.getInstance().trackBottomNavClick(tabName)
            }
        }
    }

    /**
     * Sends the stored access token under the key "token"; success chains into loadMallWebUrl via
     * onAgreeMallResult.
     */
    fun agreeMall() {
        val token = AppSpState.getInstance().loginAccessToken
        val disposable = dataManager.agreeMall(mapOf("token" to token))
            .compose(
                ResultTransformers
                    .transformWithLoginCheckObserved(this)
            )
            .subscribe(
                { result -> onAgreeMallResult(this, result) },
                { throwable -> onAgreeMallError(this, throwable) })
        addDisposable(disposable)
    }

    /**
     * Logs the URL for NotifyMessage payloads; every branch, whatever the payload, ends in
     * loadMyGarage.
     */
    fun onNotifyMessage(data: Any?, iCallBack: BooleanCallback) {
        if (data is NotifyMessage) {
            Log.d("TAG", "notifyMessage:" + data.url)
            if (!TextUtils.isEmpty(data.url)) {
                loadMyGarage(iCallBack)
            } else {
                loadMyGarage(iCallBack)
            }
        } else {
            loadMyGarage(iCallBack)
        }
    }

    /**
     * Zips every file listed in the app's external documents directory. If that directory is
     * unavailable, it falls back to the shared external storage root. IOException propagates to
     * the caller.
     */
    @Throws(IOException::class)
    fun zipLogFiles(context: Context) {
        var filePath: File? =
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (filePath == null) {
            filePath = Environment.getExternalStorageDirectory()!!
        }
        val fileList = FileUtils.listFilesInDir(
            filePath.absolutePath
        )
        val paths = ArrayList<String>()
        for (file in fileList) {
            paths.add(file.absolutePath)
        }
        // The archive is named after the login mobile plus ".zip"; when no mobile is stored, it is
        // "temp.zip".
        val zipName =
            if (!TextUtils.isEmpty(CommonUtil.getLoginMobile())) CommonUtil.getLoginMobile() + ".zip" else "temp.zip"
        val targetZip =
            File(filePath.absolutePath, zipName)
        // The zipFiles result is only logged.
        val zipedFile = ZipUtils.zipFiles(paths, targetZip.absolutePath)
        Log.i("TAG", "zipedFile:$zipedFile")
    }

    /**
     * Issues the same request as loadMyGarage but handles the result differently; errors are
     * reported without being shown.
     */
    fun loadGarageList(iCallBack: BooleanCallback) {
        val disposable = dataManager.getMyGarage()
            .compose(
                ResultTransformers
                    .transformWithLoginCheckObserved(this)
            )
            .subscribe(
                { result -> onGarageListLoaded(this, iCallBack, result) },
                { throwable -> onGarageListError(throwable) })
        addDisposable(disposable)
    }

    fun checkAppVersion() {
        // Sends baseAppVersion, which is the version name cut at the first underscore.
        val disposable = dataManager.checkNewVersion(1, baseAppVersion)
            .compose(
                ResultTransformers.transformWithLoadingAndLoginCheck(
                    this, getString2(
                        R.string.base_loading
                    )
                )
            )
            .subscribe(
                { result -> onVersionLoaded(this, result) },
                { throwable -> onVersionError(this, throwable) })
        addDisposable(disposable)
    }

    fun clearMallAuth() {
        mallAuth.value = null
    }

    fun loadExamineList() {
        val disposable = dataManager.selectAppExamine()
            .compose(ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe(
                { result: HttpResult<*> -> onExamineLoaded(this, result) },
                { throwable: Throwable -> onExamineError(this, throwable) }
            )
        // Registered like the other requests so the base class can dispose of it.
        addDisposable(disposable!!)
    }

    fun refreshStatus() {
        // The answer arrives asynchronously in onCarOwnerChecked.
        statusPresenter.checkCarOwner()
    }

    fun fetchMainData() {
        // A new presenter is created on each call; its key arrives in onAuthLoginKey.
        val loginKeyPresenter = LoginKeyPresenter(this)
        loginKeyPresenter.fetchLoginKey()
    }

    fun ensureLogin() {
        // Token login starts only when no login bean is stored; otherwise nothing happens.
        if (AppSpState.getInstance().loginBean == null) {
            LoginManager.getInstance().loginWithToken()
        }
    }

    fun loadMallWebUrl() {
        val token = AppSpState.getInstance().loginAccessToken
        val disposable = dataManager.getMallWebUrl(mapOf("token" to token))
            .compose(
                ResultTransformers
                    .transformWithLoginCheckObserved(this)
            )
            .subscribe(
                { result -> onMallAuthLoaded(this, result) },
                { throwable -> onMallAuthError(this, throwable) }
            )
        addDisposable(disposable)
    }

    override fun onCarOwnerChecked(on: Boolean) {
        AppSpState.getInstance().setUserCarOwner(on)
        passwordEnabled.value = on
    }

    /**
     * Stores a new secret only when one is present, then always initializes the auth SDK from the
     * stored key. A response without a secret therefore reuses the previously stored key. Failed
     * or null responses do nothing.
     */
    override fun onAuthLoginKey(response: BaseNetResponse<AuthLoginKeyBean?>?) {
        if (response != null && response.result) {
            if (response.data?.secret != null) {
                AppSpState.getInstance().setLoginAuthKey(response.data!!.secret)
            }
            AuthLoginUtils.getInstance()
                .initSdk(User.decodeBase64(AppSpState.getInstance().loginAuthKey))
        }
    }

    /**
     * Called by onNotifyMessage; onMyGarageLoaded decides how the callback is driven.
     */
    fun loadMyGarage(iCallBack: BooleanCallback) {
        val disposable = dataManager.getMyGarage()
            .compose(ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe(
                { result: HttpResult<*> -> onMyGarageLoaded(this, iCallBack, result) },
                { throwable: Throwable -> onMyGarageError(this, throwable) }
            )
        addDisposable(disposable)
    }

    /**
     * Failed responses or null data leave hasNewMessage unchanged; for example, about_me 3 sets
     * true and 0 sets false.
     */
    override fun onMessageCount(data: BaseNetResponse<MyMessageCountBean>) {
        if (data.result) { // 判断结果是否正常
            if (data.data == null) {
                return
            }
            if (data.data.about_me > 0) {
                hasNewMessage.value = true
            } else {
                hasNewMessage.value = false
            }
        }
    }

    fun requestAboutMe() {
        // The count comes back through onMessageCount.
        messagePresenter.getMessageCount("about_me", "")
    }

    fun clearCache() {
        LocationPermissionHelper.getInstance().checkLocationPermission()
    }

    /**
     * Fetches config with the DataManager from the application component rather than the injected
     * one, and applies no login-check transformer.
     */
    fun loadConfig() {
        val dataManager: DataManager = BaseApplication.getInstance().appComponent.g()
        // With two subscribeOn calls, RxJava uses the one nearest the source, Schedulers.io().
        // With no observeOn, applyConfig runs on that thread.
        val disposable = dataManager.getMyConfig()
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: HttpResult<*> -> applyConfig(dataManager, result) },
                { throwable: Throwable -> logError(throwable) }
            )
        addDisposable(disposable!!)
    }

    /**
     * Keeps only the text before the first underscore, so "3.2.1_beta" becomes "3.2.1"; an empty
     * name is returned as is.
     */
    private val baseAppVersion: String
        get() {
            var version = AppUtils.getAppVersionName()
            if (!TextUtils.isEmpty(version)) {
                version = version.split("_").toTypedArray()[0]
            }
            return version
        }
}
