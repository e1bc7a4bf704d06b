/*
 * Drives the screen that connects to the vehicle over Bluetooth and then over RPA. It checks
 * permissions, the location service and the adapter before asking the view model to connect, and
 * it shows progress with a status icon and text. Observers set up in initViews react to vehicle
 * state: a bind code resolves an auth key, and each non-empty MAC value disconnects and then
 * starts a new connect attempt. BLE state codes from connectState go through updateBleState, which
 * sends a reset-and-connect command at 204. RPA statuses then arrive on responseData, and status 3
 * sends a second request and navigates to the control screen.
 */
package com.galrato.module.service.ui.rpa

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.navigation.Navigation
import app.gatt.BooleanCallback
import app.park.CommandBean
import app.park.CommandSendBean
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.LocationHelper2 as LocationUtils
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.galrato.library.bluetooth.BleState
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.FragmentRpaConnectBinding
import com.galrato.module.service.di.ActivityModule
import com.galrato.module.service.di.DiComponentBuilder
import com.galrato.module.service.viewmodel.RpaViewModel
import com.tencent.mars.xlog.Log
import bleclient.BluetoothClientProvider

class RpaConnectFragment : BaseFragment<FragmentRpaConnectBinding, RpaViewModel>() {

    companion object {
        const val TAG = "RpaConnectFragment"
        /**
         * REQUEST_CODE_BLUETOOTH tags the adapter-enable request started in checkBleEnvironment,
         * and REQUEST_CODE_PERMISSION tags the permission request made there.
         */
        const val REQUEST_CODE_BLUETOOTH = 4097
        const val REQUEST_CODE_ALT = 4096
        private const val REQUEST_CODE_PERMISSION = 4097
    }

    override fun getBindingVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.fragment_rpa_connect

    /**
     * Loaded in initViews with a linear interpolator. While it is null, startLoadingAnimation only
     * swaps the icon.
     */
    private var loadingAnimation: Animation? = null

    /**
     * A false value marks the send as failed (-1), sets connectState to 200, which updateBleState
     * shows as not connected, and disconnects by vin. A true value changes nothing.
     */
    private val connectionListener: BooleanCallback = object : BooleanCallback() {
        override fun onValue(`object`: Boolean) {
            if (!`object`) {
                mViewModel!!.sendState.value = -1
                mViewModel!!.connectState.value = 200
                mViewModel!!.disconnect(mViewModel!!.vin)
            }
        }
    }

    /**
     * Bound into the layout as its listener variable by bindExtraVariables.
     */
    var clickHandler: ClickHandler = ClickHandler()
    override fun bindExtraVariables() {
        viewDataBinding!!.listener = clickHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same listener instance is passed to register here and to unregister in onDestroy, so
        // it must stay a single field.
        BluetoothClientProvider.get(requireContext()).register(connectionListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        BluetoothClientProvider.get(requireContext()).unregister(connectionListener)
    }

    inner class ClickHandler
    {
        // Finishes the whole host activity rather than stepping back within navigation.
        fun onBackClick(view: View?){
            requireActivity().finish()
        }
        // Tapping the status text reruns the full environment check before trying to connect
        // again.
        fun onBleStateTextClick() {
            Log.i(TAG, "onClickBleStateText ")
            startBleConnect()
        }
    }

    @SuppressLint("MissingPermission")
    fun startBleConnect() {
        if (checkBleEnvironment()) {
            mViewModel!!.clickBleState()
        } else Log.i(TAG, "checkBluetoothEnabled false")
    }

    /**
     * Every call clears the animation first. States that do not restart it therefore leave a still
     * icon, and states that set only text, such as 4, keep whatever icon was showing before.
     */
    private fun updateBleState(@BleState state: Int) {
        Log.i(TAG, "quariria onBleStateChanged: " + CommonUtil.getStateName(state))
        hideLoadingAnimation()
        // State 204 also sends resetAndConnectOne() built from sendCommand. sendCommand must hold a
        // CommandSendBean here or the cast throws. The text set here is replaced by the 204 branch below.
        if (204 == state)
        {
            val command = mViewModel.sendCommand.value as CommandSendBean
            mViewModel!!.sendApaCommand(command.resetAndConnectOne())
            viewDataBinding!!.tvBleStatus.setText("RPA尝试连接")
        }
        // 按蓝牙状态码更新图标与提示
        when (state) {
            -1 -> {
                viewDataBinding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                viewDataBinding!!.tvBleStatus.setText(R.string.main_ble_not_connected)
            }
            // States 0, 2, 102, 201 and 202 show the spinner. Codes with no branch change nothing
            // beyond the cleared animation.
            0 -> startLoadingAnimation()
            1 -> {
                viewDataBinding!!.tvBleStatus.setText(R.string.main_ble_not_connected)
                viewDataBinding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
            }
            2 -> startLoadingAnimation()
            3 -> {
                viewDataBinding!!.tvBleStatus.setText(R.string.main_ble_initialize_failure_hint)
                viewDataBinding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
            }
            4 -> viewDataBinding!!.tvBleStatus.setText(R.string.main_ble_initialized_hint)
            100 -> {
                viewDataBinding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                viewDataBinding!!.tvBleStatus.setText(R.string.main_ble_inactivated_hint)
            }
            // These codes look the same as -1, 1 and 205: a failure icon with the not-connected
            // text.
            101, 200, 203 -> {
                viewDataBinding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                viewDataBinding!!.tvBleStatus.setText(R.string.main_ble_not_connected)
            }
            102 -> {
                startLoadingAnimation()
                viewDataBinding!!.tvBleStatus.setText(R.string.main_ble_activating_hint)
            }
            201, 202 -> {
                startLoadingAnimation()
                viewDataBinding!!.tvBleStatus.setText(R.string.main_ble_connecting)
            }
            204 -> {
                viewDataBinding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_connected)
                viewDataBinding!!.tvBleStatus.setText(R.string.main_ble_connected)
            }
            205 -> {
                viewDataBinding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                viewDataBinding!!.tvBleStatus.setText(R.string.main_ble_not_connected)
            }
            else -> {}
        }
    }

    /**
     * Swaps in the loading drawable and then spins it. hideLoadingAnimation stops only the motion,
     * so the loading drawable stays until a later branch sets another icon.
     */
    private fun startLoadingAnimation() {
        viewDataBinding!!.ivBleStatus.setImageResource(R.drawable.main_icon_control_loading)
        if (null != loadingAnimation) {
            viewDataBinding!!.ivBleStatus.startAnimation(loadingAnimation)
        }
    }

    private fun hideLoadingAnimation() {
        viewDataBinding!!.ivBleStatus.clearAnimation()
    }

    override fun getPageName(context: Context): String? {
        return "RPA"
    }


    // 蓝牙环境检查
    private fun checkBleEnvironment(): Boolean {
        // With no activity attached, all checks are skipped and true is returned. Otherwise the
        // checks run in order: permissions, then location service, then adapter. Only the first
        // failing check prompts, and true is returned only when all three pass.
        if (null == activity) {
            return true
        }
        val permissions: Array<String> = PermissionGroups.BLUETOOTH_LOCATION_PERMISSIONS
        if (!PermissionUtils.hasPermissions(activity, *permissions)) {
            Log.i(TAG, "checkLocationsPermissions Permissions false")
            // The request is made through the base class with the rationale and settings texts.
            // The method then falls through to return false.
            requestPermissions(
                    REQUEST_CODE_PERMISSION,
                    getString(R.string.permission_ble),
                    getString(R.string.permission_ble_setting), *permissions
            )
        } else if (!LocationUtils.isLocationEnabled(activity)) {
            Log.i(TAG, "checkLocationsPermissions isLocationProviderEnabled false")
            // Both buttons show loading. Confirm also opens the location settings with request
            // code 0. Either way false is returned, so the connect waits for a later attempt.
            baseActivity.showDialog(DialogUtil.DialogParams()
                    .setContent(getString(R.string.location_request))
                    .setCancelText(getString(R.string.not_open))
                    .setConfirmText(getString(R.string.open))
                    .setCancelListener { baseActivity.showLoading() }
                    .setConfirmListener {
                        baseActivity.showLoading()
                        LocationUtils.openLocationSettings(baseActivity, 0)
                    })
        } else {
            val manager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val adapter = manager.adapter
            // A disabled adapter returns false once the enable prompt is started, so clickBleState
            // does not run on it.
            if (!adapter.isEnabled) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(intent, REQUEST_CODE_BLUETOOTH)
                return false
            }
            return true
        }
        return false
    }

    /**
     * Builds the DI component from the application's app component and an ActivityModule for the
     * host activity, then injects this fragment.
     */
    override fun initArguments() {
        DiComponentBuilder.builder()
            .appComponent(BaseApplication.getInstance().appComponent)
            .activityModule(ActivityModule(activity))
            .build()
            .inject(this)
    }

    override fun initViews(view: View,savedInstanceState: Bundle?) {
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.main_icon_loading_anim)
        loadingAnimation!!.interpolator = LinearInterpolator()
        // The three vehicle-state observers below use the fragment as lifecycle owner. The two
        // view-model observers further down use viewLifecycleOwner.
        val status = mViewModel!!.dataManager2.getVehicleState()
        // Runs only for a non-empty bind code and a theme index other than 0. The stored key is
        // looked up under "<themeIndex>_<code>", so theme 2 and code 8986 give "2_8986". An empty
        // result calls fetchAuthKey. Even so, authKey is set at once: to the pairing password when
        // BluetoothConnectManager is initialized, otherwise to the looked-up key, which may be
        // empty.
        status.bindCode.observe(this) { curIccid ->
            Log.i(TAG, "curIccid $curIccid")
            if (!curIccid.isNullOrEmpty()) {
                if (mViewModel!!.dataManager2.getThemeIndex() != 0) {
                    val iccidKey = mViewModel!!.dataManager2.getCurIccidKey(
                        mViewModel!!.dataManager2.getThemeIndex().toString() + "_" + curIccid
                    )
                    Log.i(TAG, "getIccidKey $iccidKey")
                    if (iccidKey.isNullOrEmpty()) {
                        mViewModel!!.fetchAuthKey(curIccid)
                    }
                    if (BluetoothConnectManager.initialized) {
                        mViewModel!!.authKey.value = BluetoothConnectManager.pairingPassword
                    } else {
                        mViewModel!!.authKey.value = iccidKey
                    }
                }
            }
        }
        // The value observed here is used as the BLE MAC address. An initialized
        // BluetoothConnectManager replaces it with its default MAC.
        status.vehicleName.observe(this) { curBleMac ->
            Log.i(TAG, "curBleMac $curBleMac")
            if (!curBleMac.isNullOrEmpty()) {
                if (BluetoothConnectManager.initialized) {
                    mViewModel!!.macAddress.value = BluetoothConnectManager.defaultMacAddress
                } else {
                    mViewModel!!.macAddress.value = curBleMac
                }
                // macAddress is read back after being set, so disconnect(...) receives whichever address
                // was chosen. A connect attempt starts on every non-empty value.
                BluetoothClientProvider.get(BaseApplication.getInstance())
                        .disconnect(mViewModel!!.macAddress.value)
                startBleConnect()
            }
        }

        // Loads the control image URL into the vehicle view, with the default car icon as
        // placeholder.
        status.controlImg.observe(
            this
        ) { url: String? ->
            CommonUtil.loadImage(
                requireContext(),
                url,
                R.mipmap.icon_car_default,
                viewDataBinding!!.ivHomeVehicle
            )
        }

        // Each state code emitted is logged and rendered through updateBleState.
        mViewModel!!.connectState.observe(viewLifecycleOwner
        ) { curBleState: Int? ->
            Log.i(TAG, "quariria Observer onBleStateChanged " + CommonUtil.getStateName(curBleState!!))
            updateBleState(curBleState)
        }
        // Asks the view model to refresh the BLE state once the connectState observer is in place.
        mViewModel!!.updateBleState(context)

        mViewModel!!.responseData.observe(viewLifecycleOwner) {
            Log.i(TAG, "apaState  callBack $it")
            it?.let {
                // Status 3 completes the connection, sends setConnectionReqTwo() and opens control. Status
                // 2 shows in-progress. Statuses 4 to 8 show failure with the code, e.g.
                // "RPA连接失败：5". Other values change nothing.
                if (it.connectionSts == 3) {
                    viewDataBinding!!.ivBleStatus.setImageResource(R.mipmap.bind_car_success)
                    viewDataBinding!!.tvBleStatus.setText("RPA连接完成")
                    // As at state 204, sendCommand must hold a CommandSendBean here, or the cast
                    // throws.
                    val request: CommandSendBean = (mViewModel!!.sendCommand.value as CommandSendBean).setConnectionReqTwo()
                    mViewModel!!.sendApaCommand(request)
                    // The NavController is found from the title view, so that view must still sit
                    // inside the navigation host when status 3 arrives.
                    Navigation.findNavController(viewDataBinding!!.clTitle)
                        .navigate(R.id.action_rpaConnectFragment_to_rpaControlFragment)

                }else if(it.connectionSts == 2) {

                    viewDataBinding!!.ivBleStatus.setImageResource(R.mipmap.bind_car_reading)
                    viewDataBinding!!.tvBleStatus.setText("RPA连接中")
                } else if(it.connectionSts == 4
                    ||it.connectionSts== 5
                    ||it.connectionSts == 6
                    ||it.connectionSts == 7
                    ||it.connectionSts == 8) {

                    viewDataBinding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                    viewDataBinding!!.tvBleStatus.setText("RPA连接失败："+ it.connectionSts)
                }
            }
        }
    }
}
