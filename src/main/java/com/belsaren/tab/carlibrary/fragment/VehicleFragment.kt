/*
 * Builds the vehicle home tab: it binds VehicleViewModel and a VehicleActions click handler to the
 * layout, then drives the screen from the view model's LiveData and the shared vehicle state.
 * Cards for SIM-card certification, mileage, weather, garage switching and vehicle images are
 * updated by the observers set up in initViews, while startTracking triggers the location,
 * weather, vehicle-info, card-state and garage loads. Protected controls go through a password
 * screen started for a result, and onActivityResult routes each request code back to its next
 * step. Two child fragments share one container, and the radio buttons choose which of them is
 * shown. Listeners are paired: EventBus registers in onCreate and unregisters in onDestroy, and
 * the network listener is added in initViews and removed in onDestroyView.
 */
package com.belsaren.tab.carlibrary.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.amap.api.location.AMapLocation
import com.foolchen.lib.tracker.Tracker
import com.google.gson.internal.LinkedTreeMap
import com.journeyapps.barcodescanner.ScanIntentResult
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.VehicleLocationBean
import com.galrato.basemodule.data.network.model.WeatherBean
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.ui.web.WebActivity
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.LocationHelper
import com.galrato.basemodule.utils.LocationHelper2
import com.galrato.basemodule.utils.NetworkMonitor
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.galrato.basemodule.utils.spState.AppSpState
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.util.TextInfo
import com.tencent.bugly.crashreport.CrashReport
import com.belsaren.bean.base.CityNameBean
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.activity.VehicleStatusActivity
import com.belsaren.tab.carlibrary.activity.ac.AcControlActivity
import com.belsaren.tab.carlibrary.activity.charge.VehicleChargeActivity
import com.belsaren.tab.carlibrary.activity.scan.QrLoginActivity
import com.belsaren.tab.carlibrary.databinding.FragmentVehicleLayoutBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.dialog.AuthDialogFragment
import com.belsaren.tab.carlibrary.dialog.GarageSwitchPopupWindow
import com.belsaren.tab.carlibrary.dialog.VehicleSideMenuPopupWindow
import com.belsaren.tab.carlibrary.model.VehicleViewModel
import app.charge.HomePageData
import events.MessageEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.io.Serializable
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class VehicleFragment : BaseFragment<FragmentVehicleLayoutBinding, VehicleViewModel>() {

    companion object {
        private const val REQUEST_LOCATION = 0x1101
        const val REQUEST_QR_PERMISSION = 0x100
        const val REQUEST_QR_SCAN = 0x1000
        const val REQUEST_CHARGE_PASSWORD = 0x1001
        const val REQUEST_AC_PASSWORD = 0x1002
        const val REQUEST_VEHICLE_STATUS = 0x1005

        /**
         * The class simple name serves both as the log tag and, through argumentKey, as the
         * argument bundle key.
         */
        private val TAG = VehicleFragment::class.java.simpleName
        private val QR_PERMISSIONS = PermissionGroups.CAMERA_STORAGE_PERMISSIONS
        /**
         * A getter is used, so every read returns the current value of the shared permission
         * group.
         */
        val locationPermissions: Array<String>
            get() = PermissionGroups.LOCATION_AND_STORAGE_PERMISSIONS
        val argumentKey: String
            get() = TAG

        @JvmStatic
        fun newInstance(data:Int): VehicleFragment? {
            val args = Bundle()
            args.putInt(argumentKey,data)
            val fragment = VehicleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // =========================================================================
    // Private fields
    // =========================================================================

    private var sideMenuPopupWindow: VehicleSideMenuPopupWindow? = null
    /**
     * Created lazily by showAuthDialog and reused on later calls.
     */
    private var authDialogFragment: AuthDialogFragment? = null

    /** Remote control child fragment. */
    private val remoteControlFragment by lazy {
        (childFragmentManager.findFragmentByTag("RemoteControlFragment") as? RemoteControlFragment)
            ?: RemoteControlFragment()
    }

    /** Bluetooth control child fragment. */
    private val bleControlFragment by lazy {
        (childFragmentManager.findFragmentByTag("BleControlFragment") as? BleControlFragment)
            ?: BleControlFragment()
    }

    /** Network connection callback that refreshes the card state when connectivity is validated. */
    private val connectionCallback: (Boolean) -> Unit = { connected ->
        if (connected) {
            // The card state is re-queried only when validation reports a connection; a false
            // report does nothing.
            viewModel.requestCardState(false)
        }
    }

    /** DataBinding actions handler. */
    private val actions = VehicleActions()

    // =========================================================================
    // DataBinding actions
    // =========================================================================

    /**
     * Handles the click actions bound to the layout as the `actions` variable.
     */
    inner class VehicleActions {

        /** Whether actions are currently enabled. */
        var enabled = true

        /** Navigate to the weather detail screen. */
        fun openWeather() {
            // Passes the current weather value, which may be null, as a Serializable extra for the
            // detail screen.
            ARouter.getInstance().build("/carModule/PATH_CAR_WEATHER")
                .withSerializable("data", viewModel.weather.value as Serializable?)
                .navigation()
        }

        /** Navigate to the account settings screen. */
        fun openAccountSettings() {
            ARouter.getInstance().build("/setting/settings_account_activity")
                .withParcelable("VEHICLE_BEAN", viewModel.currentCar.value as Parcelable?)
                .navigation()
        }

        /** Navigate to the vehicle messages screen. */
        fun openMessages() {
            ARouter.getInstance().build("/vehicle/message_activity").navigation()
        }

        /** Navigate to the map screen. */
        fun openMap() {
            ARouter.getInstance().build("/map/map_activity")
                .withInt("DEFAULT_MAP_SELECT", -1)
                .navigation()
        }

        /** Navigate to the vehicle check screen. */
        fun openVehicleCheck() {
            ARouter.getInstance().build("/service/vehicle_check_activity").navigation()
        }

        /** Navigate to the vehicle status screen. */
        fun openVehicleStatus() {
            // Started for a result so that onActivityResult can reset carOwnerFlag once the status
            // screen returns.
            val intent = Intent(activity, VehicleStatusActivity::class.java)
            startActivityForResult(intent, REQUEST_VEHICLE_STATUS)
        }

        /** Check location permission and request if needed. */
        fun checkLocationPermission() {
            // With location services off, it offers the system settings instead of asking for
            // permission, because a permission grant alone would not give a location.
            if (!LocationHelper2.isLocationEnabled(requireContext())) {
                baseActivity.showDialog(
                    DialogUtil.DialogParams()
                        .setContent(getString(R.string.location_request))
                        .setCancelText(getString(R.string.not_open))
                        .setConfirmText(getString(R.string.open))
                        .setCancelListener { view -> baseActivity.hideDialog() }
                        .setConfirmListener { view ->
                            baseActivity.hideDialog()
                            LocationHelper2.openLocationSettings(baseActivity, 0)
                        }
                )
            } else {
                // This is the base fragment's permission helper. The result comes back through
                // onRequestPermissionsResult, which forwards it to EasyPermissions.
                requestPermissions(
                    REQUEST_LOCATION,
                    getString(R.string.base_permission_rationale),
                    getString(R.string.permission_location_setting),
                    *locationPermissions
                )
            }
        }

        /** Show the vehicle side menu popup window. */
        fun showSideMenu() {
            // Delegates to the fragment's private method of the same name. The qualified this is
            // required, because an unqualified call would resolve to this inner method and
            // recurse.
            this@VehicleFragment.showSideMenu()
        }

        /** Show the garage switch popup window. */
        fun showGarageSwitcher() {
            // Lists the view model's temporary garage list. Selecting an entry either starts
            // binding or switches the vehicle, and the popup is dismissed in both cases.
            val builder = GarageSwitchPopupWindow(context, viewModel.garageListBeanTemp.value, true)

            builder.setListener { garageBean ->
                if (garageBean.vin == null) {
                    ARouter.getInstance().build("/carModule/car_bind").navigation()
                } else {
                    val vin = garageBean.vin
                    // Switches the current vehicle to this vin. The true flag is passed through to
                    // the view model.
                    viewModel.switchToVehicle(vin, true)
                }
                builder.dismiss()
            }

            // Anchored under eleventhTextView with an 8-pixel vertical offset. The switch icon is
            // reset to the same resource on show and on dismiss.
            builder.showAsDropDown(binding.eleventhTextView, 0, 8)
            binding.secondImageView.setImageResource(R.mipmap.icon_car_switch)
            builder.setOnDismissListener {
                binding.secondImageView.setImageResource(R.mipmap.icon_car_switch)
            }
        }

        /** Show the permission rationale dialog before requesting QR scan permission. */
        fun showQrPermissionRationale() {
            // The rationale dialog appears only while a camera/storage permission is missing. Once
            // all are granted, the scan starts directly.
            if (!PermissionUtils.hasPermissions(requireContext(), *QR_PERMISSIONS)) {
                MessageDialog.build()
                    .setStyle(MIUIStyle.style())
                    .setCancelable(false)
                    .setTitle("【相册和存储】使用权限说明")
                    .setMessage("示例汽车即将申请相册权限和存储权限，我们将用于选择照片等功能，点击确认以请求权限")
                    .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FFFFFF")))
                    .setCancelTextInfo(TextInfo().setFontColor(-16643037))
                    .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                    .setCancelButton("取消") { dialog, v ->
                        dialog.dismiss()
                        false
                    }
                    .setOkButton("确定") { dialog, v ->
                        dialog.dismiss()
                        // Confirming the rationale moves on to the real permission check, which
                        // either requests the permissions or starts scanning.
                        checkQrScanPermission()
                        false
                    }
                    .show()
            } else {
                startQrScan()
            }
        }

        // --- Remote / Charge / AC controls ---

        /** Handle remote control button click with protection check. */
        fun onRemoteControlClicked() {
            // The protect switches of the operation-protect settings, kept in the preferences
            val config = viewModel.dataManager2

            // Protection applies only while config.isKeepScreenOn is set and DialogUtil reports no
            // dialog shown recently. Otherwise the click falls through to the shared-key check and
            // then to the AC control screen.
            if (config.isKeepScreenOn && !DialogUtil.isRecentlyShown()) {
                // On the first protected use, the user is offered the operation-protect settings
                // instead of a password prompt.
                if (viewModel.dataManager2.isFirstProtect) {
                    DialogUtil.showCustomDialog(context, R.layout.dialog_first_protect) { result ->
                        if (result) {
                            ARouter.getInstance().build("/setting/settings_operation_activity")
                                .navigation()
                        }
                    }
                } else {
                    val title = getString(R.string.set_protect_air_tip)
                    val postcard = ARouter.getInstance().build("/base/control_pwd_activity")
                        .withString("ControlTitleStr", title)
                    // completion resolves the route into a concrete destination class and extras.
                    // An explicit Intent can then be started from this fragment, so the result
                    // reaches this fragment's onActivityResult.
                    LogisticsCenter.completion(postcard)
                    val intent = Intent(activity, postcard.destination)
                    intent.putExtras(postcard.extras)
                    // When the password succeeds, onActivityResult opens AcControlActivity.
                    startActivityForResult(intent, REQUEST_AC_PASSWORD)
                }
            } else if (viewModel.dataManager2.isShareKey) {
                // Vehicles opened through a shared key cannot use this control, so only a toast is
                // shown.
                ToastHelper.showShortToast(activity, "分享的车辆不支持")
            } else {
                val intent = Intent(activity, AcControlActivity::class.java)
                startActivity(intent)
            }
        }

        /** Handle charge button click with protection check. */
        fun onChargeClicked() {
            // The protect switches of the operation-protect settings, kept in the preferences
            val config = viewModel.dataManager2

            // Same gate as the remote control, but keyed on config.isDebugMode, and the password
            // result returns under REQUEST_CHARGE_PASSWORD.
            if (config.isDebugMode && !DialogUtil.isRecentlyShown()) {
                if (viewModel.dataManager2.isFirstProtect) {
                    DialogUtil.showCustomDialog(context, R.layout.dialog_first_protect) { result ->
                        if (result) {
                            ARouter.getInstance().build("/setting/settings_operation_activity")
                                .navigation()
                        }
                    }
                } else {
                    val title = getString(R.string.set_protect_recharge_tip)
                    val postcard = ARouter.getInstance().build("/base/control_pwd_activity")
                        .withString("ControlTitleStr", title)
                    LogisticsCenter.completion(postcard)
                    val intent = Intent(activity, postcard.destination)
                    intent.putExtras(postcard.extras)
                    startActivityForResult(intent, REQUEST_CHARGE_PASSWORD)
                }
            } else if (viewModel.dataManager2.isShareKey) {
                ToastHelper.showShortToast(activity, "分享的车辆不支持")
            } else {
                // Defaults of 1 and 0 apply while homeData is null. The same extras are built
                // again in onActivityResult after the password step, so the two places must stay
                // in step.
                var displayMode = 1
                var backgroundAlpha = 0
                if (viewModel.homeData.value != null) {
                    displayMode = viewModel.homeData.value!!.displayMode
                    backgroundAlpha = viewModel.homeData.value!!.backgroundAlpha
                }
                val intent = Intent(activity, VehicleChargeActivity::class.java)
                // displayMode is sent under the key "keepWarm" and backgroundAlpha under "curSoc",
                // because those are the keys the charge screen is given here.
                intent.putExtra("keepWarm", displayMode)
                intent.putExtra("curSoc", backgroundAlpha)
                startActivity(intent)
            }
        }

        /** No-op click handler. */
        fun onNoOpClicked() {
        }
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
        // Registered for onMessageEvent for the whole fragment lifetime. The matching unregister
        // happens in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i(TAG, "onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        // Unregistering here balances the register in onCreate. A second register without this
        // would throw from EventBus.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView")
        // Dismisses the side menu so that a popup is not left attached after its anchor view is
        // gone.
        sideMenuPopupWindow?.dismiss()
        // Removes the same lambda instance that initViews added, so the listener does not outlive
        // the view.
        NetworkMonitor.removeValidatedListener(connectionCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.i(TAG, "onSaveInstanceState $outState")
    }

    // =========================================================================
    // Abstract method implementations
    // =========================================================================

    override fun getLayoutId(): Int {
        return R.layout.fragment_vehicle_layout
    }

    override fun getBindingVariableId(): Int {
        // The view model is bound to the layout under this BR id, and bindExtraVariables adds the
        // click handler.
        return BR.vehicleViewModel
    }

    override fun bindExtraVariables() {
        // Exposes VehicleActions to the layout's data-binding click expressions.
        binding.setVariable(BR.vehicleActionHandler, actions)
    }

    override fun initArguments() {
        // Builds the car DI component on top of the application's base component and injects into
        // this fragment.
        DaggerCarComponent.builder()
            .setModule(CarViewModelFactory(BaseApplication.getInstance()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectVehicleFragment(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        Log.i(TAG, "initView")

        // The second relative layout starts hidden, and nothing else in this fragment shows it
        // again.
        binding.secondRelativeLayout.visibility = View.GONE

        viewModel.hasGarageCar.observe(this) { this.onFlagChanged(it) }
        viewModel.vehicleCardState.observe(this) { this.onAuthStateChanged(it) }

        // Starts the view model's RxBus subscription, and BarUtils switches the status bar to dark
        // icons for this light page.
        viewModel.subscribeRxBus()
        BarUtils.setStatusBarLightMode(baseActivity, true)

        // Request vehicle status activity
        viewModel.requestLoading.observe(this) { this.onStatusActivityRequested(it) }

        // Update home data
        viewModel.homeData.setValue(null)

        // Check unread messages for vehicle owners
        if (AppSpState.getInstance().userCarOwner) {
            // Unread messages are fetched only for users stored as car owners.
            viewModel.requestUnreadMsgCnt()
        }

        // Set refresh layout
        viewModel.loading.observe(this) { this.onRefreshingChanged(it) }
        // A pull-to-refresh reloads vehicle info, and the loading LiveData then ends the refresh
        // animation through onRefreshingChanged.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            // Refresh vehicle status
            onRefreshLoad(refreshLayout)
        }

        // Apply marquee
        binding.marqueeTextView.isSelected = true

        // Setup control child fragments
        if (!bleControlFragment.isAdded && !remoteControlFragment.isAdded) {
            // The BLE fragment is added first and then hidden in the second transaction, so remote
            // control is what shows at start.
            childFragmentManager.beginTransaction()
                .add(R.id.fl_control_container, bleControlFragment, "BleControlFragment")
                .commit()
            childFragmentManager.beginTransaction()
                .add(R.id.fl_control_container, remoteControlFragment, "RemoteControlFragment")
                .hide(bleControlFragment)
                .commit()
        }

        // The second radio button selects remote control and the first selects Bluetooth.
        binding.secondRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            this.onRemoteSwitchChanged(buttonView, isChecked)
        }
        binding.firstRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            this.onBluetoothSwitchChanged(buttonView, isChecked)
        }

        viewModel.observeCurVin(this)
        viewModel.observeVehicleMessages(this)

        // Opens QR login when the flag is true. The handler then sets it back to false.
        viewModel.vehicle.observe(this) { this.onQrLoginRequested(it) }
        viewModel.homeData.observe(this) { this.onVehicleStatusUpdated(it) }
        viewModel.garageListBeanTemp.observe(this) { this.onGarageListChanged(it) }

        // These observers read the shared vehicle state held by dataManager2. Two of them,
        // authText and qrcodeEnabled, have empty handlers.
        val status = viewModel.dataManager2.vehicleState
        // Turns the Bluetooth/remote switcher on or off. See onControlModeChanged.
        status.bleEnabled.observe(this) { this.onControlModeChanged(it) }
        status.vehicleStatusEnabled.observe(this) { this.onVehicleStatusVisibilityChanged(it) }
        status.chargeEnabled.observe(this) { this.onRechargeVisibilityChanged(it) }
        status.airEnabled.observe(this) { this.onAcVisibilityChanged(it) }
        status.authText.observe(this) { this.onNoOpStringChanged(it) }
        status.controlImg.observe(this) { this.onHomeVehicleImageChanged(it) }
        status.festivalImg.observe(this) { this.onVehicleBackgroundChanged(it) }
        status.qrcodeEnabled.observe(this) { this.onNoOpBooleanChanged(it) }
        viewModel.weather.observe(this) { this.onWeatherChanged(it) }

        // Register network validation listener
        NetworkMonitor.addValidatedListener(connectionCallback)
    }

    override fun startTracking(isFirst: Boolean, canStart: Boolean) {
        // Each time tracking starts, it reloads the location (which leads to weather), vehicle
        // info, SIM card state and the garage list.
        super.startTracking(isFirst, canStart)

        loadLocation()
        viewModel.refreshVehicleInfo()
        viewModel.requestCardState(false)
        viewModel.initGarage()
    }

    override fun getPageName(context: Context): String? {
        // Page name handed to the base fragment for page tracking.
        return "车辆"
    }

    /** Scroll the page back to the top. */
    fun scrollToTop() {
        binding.nestedScrollView.scrollTo(0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msgEvent: MessageEvent) {
        val type = msgEvent.type
        // Only type 13 leads to a refresh, and only while the network is connected. Every other
        // type is ignored.
        if (type != 6 && type == 13 && NetworkUtils.isConnected()) {
            viewModel.requestCardState(false)
        }
    }

    // =========================================================================
    // Permission callbacks
    // =========================================================================

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwarding to EasyPermissions lets it invoke the matching @AfterPermissionGranted
        // method, such as checkQrScanPermission, once every permission is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The scan contents are used directly as the vin to bind. Cancelled scans and other result
        // codes fall through to the later branches.
        if (requestCode == REQUEST_QR_SCAN && resultCode == Activity.RESULT_OK) {
            val scanResult = ScanIntentResult.parseActivityResult(resultCode, data)
            val vin = scanResult.contents
            Log.d(TAG, "get qr scan result: $vin")
            viewModel.bindVehicle(vin)
        } else if (requestCode == REQUEST_CHARGE_PASSWORD && resultCode == Activity.RESULT_OK) {
            // The password screen reports success as a boolean extra. data is assumed non-null on
            // RESULT_OK.
            val result = data!!.getBooleanExtra("ControlPwdResult", false)
            if (result) {
                var displayMode = 1
                var backgroundAlpha = 0
                if (viewModel.homeData.value != null) {
                    displayMode = viewModel.homeData.value!!.displayMode
                    backgroundAlpha = viewModel.homeData.value!!.backgroundAlpha
                }
                val intent = Intent(activity, VehicleChargeActivity::class.java)
                intent.putExtra("keepWarm", displayMode)
                intent.putExtra("curSoc", backgroundAlpha)
                startActivity(intent)
            }
        } else if (requestCode == REQUEST_AC_PASSWORD && resultCode == Activity.RESULT_OK) {
            val result = data!!.getBooleanExtra("ControlPwdResult", false)
            if (result) {
                startActivity(Intent(activity, AcControlActivity::class.java))
            }
        } else if (requestCode == REQUEST_VEHICLE_STATUS) {
            // Runs for any result code. Clearing the flag stops onStatusActivityRequested from
            // reopening the status screen on the next requestLoading change.
            viewModel.carOwnerFlag.setValue(false)
        }
    }

    // =========================================================================
    // Event handler methods for observables
    // =========================================================================

    private fun onFlagChanged(flag: Boolean?) {
    }

    private fun onStatusActivityRequested(requested: Boolean?) {
        // The argument is ignored, and carOwnerFlag decides instead. It must hold a non-null value
        // whenever requestLoading emits, or the !! throws.
        if (viewModel.carOwnerFlag.value!!) {
            startActivityForResult(Intent(activity, VehicleStatusActivity::class.java), REQUEST_VEHICLE_STATUS)
        }
    }

    private fun onRemoteSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Builds a tracking event with a switch key plus the page parameters, then sends it
        // through Tracker.
        val params = HashMap<String, Any>()
        params["key"] = "切换远控"
        params.putAll(getPageParams(requireActivity()) as Map<String, Any>)
        params.putAll(getPageParams(requireActivity()) as Map<String, Any>)
        Tracker.INSTANCE.trackEvent(params)

        // Show remote control fragment
        if (!remoteControlFragment.isVisible) {
            childFragmentManager.beginTransaction()
                .show(remoteControlFragment)
                .hide(bleControlFragment)
                .commit()
        }

        // Update text color
        if (isChecked) {
            // Only the text colour follows isChecked: the accent colour when selected, white
            // otherwise.
            buttonView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_2878B9))
        } else {
            buttonView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        }
    }

    private fun onBluetoothSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val params = HashMap<String, Any>()
        params["key"] = "切换蓝牙"
        params.putAll(getPageParams(requireActivity()) as Map<String, Any>)
        Tracker.INSTANCE.trackEvent(params)

        // Show BLE control fragment
        if (!bleControlFragment.isVisible) {
            childFragmentManager.beginTransaction()
                .show(bleControlFragment)
                .hide(remoteControlFragment)
                .commit()
        }

        // Update text color
        if (isChecked) {
            buttonView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_2878B9))
        } else {
            buttonView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        }
    }

    private fun onQrLoginRequested(state: Boolean) {
        if (state) {
            val intent = Intent(context, QrLoginActivity::class.java)
            // The pending vin from the view model is passed as the "sign" extra.
            intent.putExtra("sign", viewModel.pendingVin)
            startActivity(intent)
            // The flag goes back to false so the observer does not reopen QR login when it fires
            // again with the same value.
            viewModel.vehicle.setValue(false)
        }
    }

    private fun onVehicleStatusUpdated(bean: HomePageData?) {
        if (bean != null) {
            // Any warning count above zero uses the alert colour for fifthTextView, and zero or
            // less uses the normal colour.
            if (bean.warnCount > 0) {
                val info = viewModel.dataManager2.vehicleState.serviceHint.value
                binding.fifthTextView.setTextColor(Color.parseColor("#F84B3F"))
            } else {
                binding.fifthTextView.setTextColor(Color.parseColor("#5BB8C5"))
            }
        }

        if (bean == null) {
            // With no data, both the label and the value show the default_state string.
            viewModel.extraText.setValue(getText(R.string.default_state).toString())
            viewModel.rangeText.setValue(getText(R.string.default_state).toString())
        } else {
            // Check if this is for our vehicle
            if (bean.notice != viewModel.dataManager2.vin) {
                return
            }

            // badgeCount 1 shows the range label with currentMileage, and any other value shows
            // the total label with totalMileage. For example, badgeCount 1 with an empty
            // currentMileage shows the range label and default_state as the value.
            if (bean.badgeCount == 1) {
                viewModel.rangeText.setValue("续航里程")
                if (android.text.TextUtils.isEmpty(bean.currentMileage)) {
                    viewModel.extraText.setValue(
                        getText(R.string.default_state).toString()
                    )
                } else {
                    viewModel.extraText.setValue(bean.currentMileage)
                }
            } else {
                viewModel.rangeText.setValue("总里程")
                if (android.text.TextUtils.isEmpty(bean.totalMileage)) {
                    viewModel.extraText.setValue(
                        getText(R.string.default_state).toString()
                    )
                } else {
                    viewModel.extraText.setValue(bean.totalMileage)
                }
            }
        }
    }

    private fun onGarageListChanged(garageList: List<GarageBean>?) {
        // Decided by viewModel.hasCar, so a null or empty list goes through the same check.
        binding.secondImageView.visibility = if (viewModel.hasCar(garageList)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onControlModeChanged(enabled: Boolean) {
        // clearCheck comes before setChecked, so the change listener still fires when the remote
        // button was already checked. This leaves the remote fragment shown with the accent
        // colour.
        if (enabled) {
            binding.radioGroup.visibility = View.VISIBLE
            binding.radioGroup.clearCheck()
            binding.secondRadioButton.setChecked(true)
        } else {
            // Hiding the switcher while Bluetooth is selected first moves the selection back to
            // remote, so a hidden BLE mode is never left active.
            if (binding.firstRadioButton.isChecked) {
                binding.radioGroup.clearCheck()
                binding.secondRadioButton.setChecked(true)
            }
            binding.radioGroup.visibility = View.GONE
        }
    }

    private fun onVehicleStatusVisibilityChanged(visible: Boolean) {
        binding.fifthConstraintLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onRechargeVisibilityChanged(visible: Boolean) {
        binding.fourthConstraintLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onAcVisibilityChanged(visible: Boolean) {
        binding.thirdConstraintLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onNoOpBooleanChanged(value: Boolean?) {
    }

    private fun onNoOpStringChanged(value: String?) {
    }

    private fun onHomeVehicleImageChanged(imageUrl: String?) {
        val defaultRes = R.mipmap.icon_car_default
        // Loads the image URL into thirdImageView, passing a bundled default resource to
        // CommonUtil.loadImage.
        CommonUtil.loadImage(requireContext(), imageUrl, defaultRes, binding.thirdImageView)
    }

    private fun onVehicleBackgroundChanged(imageUrl: String?) {
        // Same loading as the vehicle image, but into fourthImageView with a background default.
        Log.i(TAG, "appVehicleProperty.vehicleControlImgBg $imageUrl")
        val defaultRes = R.mipmap.vehicle_gse_bg
        CommonUtil.loadImage(requireContext(), imageUrl, defaultRes, binding.fourthImageView)
    }

    private fun onWeatherChanged(weatherLive: WeatherBean?) {
        if (weatherLive == null) {
            // Without weather data, the card and its prompt text are shown if location permission
            // is missing. Otherwise the prompt is hidden and the card goes INVISIBLE, so it keeps
            // its layout space.
            if (!hasLocationPermission()) {
                binding.seventhConstraintLayout.visibility = View.VISIBLE
                binding.firstTextView.visibility = View.VISIBLE
            } else {
                binding.firstTextView.visibility = View.GONE
                binding.seventhConstraintLayout.visibility = View.INVISIBLE
            }

            val calendar = Calendar.getInstance()
            // Calendar.DAY_OF_WEEK is always one of the seven constants, so the else branch is
            // only there to make the when exhaustive.
            val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
            val weekText = when (weekDay) {
                Calendar.MONDAY -> "周一"
                Calendar.TUESDAY -> "周二"
                Calendar.WEDNESDAY -> "周三"
                Calendar.THURSDAY -> "周四"
                Calendar.FRIDAY -> "周五"
                Calendar.SATURDAY -> "周六"
                Calendar.SUNDAY -> "周日"
                else -> "周一"
            }
            binding.nineteenthTextView.text = weekText
        } else {
            binding.firstTextView.visibility = View.GONE
            binding.seventhConstraintLayout.visibility = View.VISIBLE

            // Only the first live entry is used. A null or empty lives list gives "--°C", and the
            // icon and text fall back to "--".
            binding.twentySecondTextView.text = "${weatherLive.lives?.firstOrNull()?.temperature ?: "--"}°C"

            binding.ninthImageView.setImageResource(
                CommonUtil.getWeatherIcon(weatherLive.lives?.firstOrNull()?.weather ?: "--")
            )
            binding.twentyFirstTextView.text = (weatherLive.lives?.firstOrNull()?.weather ?: "--")
            val festival = weatherLive.festival
            // With weather present, this view shows the festival, or "--" when there is none, in
            // place of the weekday.
            binding.nineteenthTextView.text = if (festival == null) "--" else festival.toString()
        }
    }

    private fun onAuthStateChanged(cardState: Int?) {
        val authRl = binding.firstRelativeLayout
        val tvContent = authRl.findViewById<TextView>(R.id.tv_content)
        val checkBox = authRl.findViewById<CheckBox>(R.id.check_box)
        val tvRefresh = authRl.findViewById<TextView>(R.id.tv_refresh)
        val confirm = authRl.findViewById<TextView>(R.id.btn_confirm)

        // Highlights the clickable part of the refresh hint in the accent colour, at the sp_15
        // size.
        tvRefresh.setText(
            CommonUtil.spanTipText(
                "点击刷新，获取最新状态",
                "点击刷新",
                Color.parseColor("#2878B9"),
                resources.getDimension(R.dimen.sp_15)
            )
        )

        // The confirm button is enabled only while the checkbox is ticked.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            confirm.setEnabled(isChecked)
        }

        // Listeners are set again on every state change and replace the earlier ones. Confirm
        // uploads the vehicle location for the current vin and opens the returned URL in
        // WebActivity.
        confirm.setOnClickListener {
            val vehicleLocationBean = VehicleLocationBean()
            vehicleLocationBean.setVin(viewModel.dataManager2.vin)
            viewModel.addDisposable(
                viewModel.dataManager2.uploadVehicleLocation(vehicleLocationBean)
                    .compose(ResultTransformers.transformWithLoadingAndLoginCheck(viewModel, ""))
                    .subscribe({ result ->
                        if (result.getData() is LinkedTreeMap<*, *>) {
                            val data = result.getData()!! as LinkedTreeMap<String, Any>
                            val url = data.get("url")
                            val isTest = data.get("test") as Boolean?

                            val intent = Intent(requireContext(), WebActivity::class.java)
                            intent.putExtra("keep", true)
                            intent.putExtra("title", "车主认证")
                            intent.putExtra("url", url.toString())
                            startActivity(intent)
                        }
                    }, { throwable ->
                        ResultTransformers.showError(viewModel, throwable)
                        CrashReport.postCatchedException(Exception(throwable))
                    })
            )
        }

        // Every state change resets the agreement, so the user has to tick it again before
        // confirming.
        checkBox.setChecked(false)
        confirm.setEnabled(false)

        tvRefresh.setOnClickListener { view ->
            viewModel.requestCardState(true)
        }

        // States 0 and 3 share the same message, while 1 and 4 each set their own text. 2, -1 and
        // 5 hide the card but keep its space. Null or any other value leaves the visibility and
        // text as they were.
        if (cardState == 0 || cardState == 3) {
            authRl.visibility = View.VISIBLE
            tvContent.text = "您尚未通过车机SIM卡实名认证，请先完成认证后，再尝试进入。"
        } else if (cardState == 1) {
            authRl.visibility = View.VISIBLE
            tvContent.text = "您提交的车机SIM卡实名认证正在受理中，请耐心等待，审核通过后可正常开启车控。"
        } else if (cardState == 2 || cardState == -1 || cardState == 5) {
            authRl.visibility = View.INVISIBLE
        } else if (cardState == 4) {
            authRl.visibility = View.VISIBLE
            tvContent.text = "您提交的车机SIM卡实名认证失败，请重试"
        }
    }

    private fun onRefreshingChanged(refreshing: Boolean) {
        val refreshLayout = binding.refreshLayout
        Log.d(TAG, "refreshing $refreshing  viewIsRefreshing:${refreshLayout.isRefreshing()}")
        if (refreshing) {
            // Each call is made only when the view is in the other state, so a repeated LiveData
            // value does not restart or end the animation twice.
            if (!refreshLayout.isRefreshing()) {
                refreshLayout.autoRefresh()
            }
        } else {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh()
            }
        }
    }

    // =========================================================================
    // Helper methods
    // =========================================================================

    private fun onRefreshLoad(refreshLayout: RefreshLayout) {
        HashMap<String, Any>()
        // The refresh layout argument is not used. The refresh simply reloads vehicle info through
        // the view model.
        viewModel.refreshVehicleInfo()
    }

    /** Load the current location and request weather data. */
    private fun loadLocation() {
        // Without location access, weather is requested from the city code of the saved map
        // address. If no city code is stored, the location prompt is shown.
        if (!hasLocationPermission()) {
            binding.seventhConstraintLayout.visibility = View.VISIBLE

            val mLoaclAddress = AppSpState.getInstance().addMapAddress
            if (mLoaclAddress != null && !android.text.TextUtils.isEmpty(mLoaclAddress.getCityCode())) {
                binding.firstTextView.visibility = View.GONE
                viewModel?.requestWeather(mLoaclAddress.getCityCode()!!)
            } else {
                binding.firstTextView.visibility = View.VISIBLE
            }
        } else {
            binding.firstTextView.visibility = View.GONE

            // With location access, the city's adCode from the located AMapLocation is used as the
            // weather key. A null location requests nothing.
            LocationHelper.getInstance().locateWithCallback(object : LocationHelper.LocationCallback {
                override fun onLocationReceived(aMapLocation: AMapLocation?) {
                    if (aMapLocation != null) {
                        val cityCode = aMapLocation.adCode
                        viewModel?.requestWeather(cityCode)
                    }
                }

                // The resolved city name is not used here.
                override fun onCityResolved(cityBean: CityNameBean?) {
                }
            })
        }
    }

    /** Show the auth dialog for SIM card verification. */
    private fun showAuthDialog() {
        if (authDialogFragment == null) {
            // The dialog is built once with the view model and shown again on later calls.
            authDialogFragment = AuthDialogFragment(viewModel)
        }
        authDialogFragment!!.show(childFragmentManager, "AuthDialogFragment")
    }

    /** Show the vehicle side menu popup window. */
    private fun showSideMenu() {
        if (sideMenuPopupWindow == null) {
            sideMenuPopupWindow = VehicleSideMenuPopupWindow(requireContext())
        }

        val menu = sideMenuPopupWindow!!
        // Reconfigured on each show, so the QR entry follows the current qrcodeEnabled value. A
        // null value counts as disabled.
        menu.configureActions(
            viewModel.dataManager2.vehicleState.qrcodeEnabled.value == true,
            { actions.showQrPermissionRationale() },
            { actions.openAccountSettings() }
        )
        // The menu is shown against thirdRelativeLayout.
        val margin = binding.thirdRelativeLayout
        menu.show(margin)
    }

    /** Start the QR code scan activity. */
    private fun startQrScan() {
        // Resolved through ARouter and started by explicit Intent, so the scan result comes back
        // under REQUEST_QR_SCAN.
        val postcard = ARouter.getInstance().build("/zxing/ivi_activity")
        LogisticsCenter.completion(postcard)
        val intent = Intent(activity, postcard.destination)
        intent.putExtras(postcard.extras)
        startActivityForResult(intent, REQUEST_QR_SCAN)
    }

    /** Check QR scan permission and start scan if granted. */
    @AfterPermissionGranted(REQUEST_QR_PERMISSION)
    private fun checkQrScanPermission() {
        if (!PermissionUtils.hasPermissions(requireContext(), *QR_PERMISSIONS)) {
            requestPermissions(
                REQUEST_QR_PERMISSION,
                getString(R.string.main_qrscan_rationale),
                getString(R.string.permission_camera_setting),
                *QR_PERMISSIONS
            )
        } else {
            startQrScan()
        }
    }

    /** Check if location permission is granted. */
    private fun hasLocationPermission(): Boolean {
        // Requires both the location service and every location permission. With no activity
        // attached, it returns true.
        if (activity != null) {
            if (!LocationHelper2.isLocationEnabled(activity)) {
                return false
            }
            return PermissionUtils.hasPermissions(requireActivity(), *locationPermissions)
        }
        return true
    }
}
