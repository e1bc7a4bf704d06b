/*
 * Shows the vehicle Bluetooth control screen: it watches vehicle state LiveData from the data
 * manager and copies the MAC, key and VIN into the view model. The view model's status value then
 * decides whether the connect panel or the control grid is shown. To connect,
 * checkBluetoothAndConnect passes three gates in order (permissions, location services, Bluetooth
 * enabled) before calling onClickBleState. The Bluetooth enable result re-enters that path through
 * onActivityResult. A control click is tracked, may need a confirmation or password activity, and
 * ends in dispatchControl. controlPosition carries the command across the password activity round
 * trip. The disconnect listener is registered in onCreate and unregistered in onDestroy.
 */
package com.belsaren.tab.carlibrary.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import app.gatt.BooleanCallback
import bleclient.BluetoothClientProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.foolchen.lib.tracker.Tracker
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.LocationHelper2
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.library.bluetooth.NotifyType
import com.tencent.mars.xlog.Log
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.adapter.BleControlAdapter
import com.belsaren.tab.carlibrary.adapter.PagingScrollHelper
import com.belsaren.tab.carlibrary.databinding.FragmentBleControlBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BleControlViewModel
import com.belsaren.tab.carlibrary.utiles.BluetoothCommandMapper
import pub.devrel.easypermissions.EasyPermissions

class BleControlFragment : BaseFragment<FragmentBleControlBinding, BleControlViewModel>() {
    companion object {
        const val TAG = "BleControlFragment"
        /**
         * 4096 is the request code for the password activity; requestBlePermissions also passes it
         * to EasyPermissions. onActivityResult tells results apart only by request code and result
         * code.
         */
        const val REQUEST_CODE_CONTROL_PWD = 4096
        const val REQUEST_CODE_BLUETOOTH_ENABLE = 4097
        /**
         * Used only as the request code for the Bluetooth/location permission request in
         * checkLocationPermissions.
         */
        private const val REQUEST_CODE_LOCATION = 4097
    }

    /**
     * Holds the command picked before the password activity starts, so onActivityResult can
     * dispatch that same command once the password is confirmed.
     */
    private var controlPosition = 0
    /**
     * Loaded in initViews; startLoading only swaps the icon and skips the spin while this is still
     * null.
     */
    private var loadingAnimation: Animation? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    var ready = false
    /**
     * Only a disconnect (false) is handled; a true value is ignored. Status 200 is one of the
     * values updateBleState shows with the failure icon and the "not connected" text, so a drop
     * resets the screen to the connect panel. Operation state becomes -1.
     */
    private val bleStateListener: BooleanCallback = object : BooleanCallback() {
        override fun onValue(connected: Boolean) {
            if (!connected) {
                viewModel!!.operationState.value = -1
                viewModel!!.statusLiveData.value = 200
                viewModel!!.onDeviceConnected(viewModel!!.vin)
            }
        }
    }

    /**
     * Re-attached to the RecyclerView every time setupAdapter runs for a new state map.
     */
    var pagingScrollHelper: PagingScrollHelper = PagingScrollHelper()

    private val controlHandler = ControlClickHandler()

    /**
     * Returns true only when every gate passes; each failing gate starts its own prompt and
     * returns false, so the caller must retry later. A null activity skips all checks and returns
     * true.
     */
    private fun checkLocationPermissions(): Boolean {
        if (activity == null) return true
        if (!PermissionUtils.hasPermissions(activity!!, *PermissionGroups.BLUETOOTH_LOCATION_PERMISSIONS)) {
            Log.i(TAG, "checkLocationsPermissions Permissions false")
            requestPermissions(REQUEST_CODE_LOCATION,
                getString(R.string.permission_ble),
                getString(R.string.permission_ble_setting),
                *PermissionGroups.BLUETOOTH_LOCATION_PERMISSIONS)
            return false
        } else {
            // With location services off, both dialog buttons show the loading indicator; only
            // confirm opens the location settings screen.
            if (!LocationHelper2.isLocationEnabled(activity)) {
                Log.i(TAG, "checkLocationsPermissions isLocationProviderEnabled false")
                baseActivity.showDialog(DialogUtil.DialogParams()
                    .setContent(getString(R.string.location_request))
                    .setCancelText(getString(R.string.not_open))
                    .setConfirmText(getString(R.string.open))
                    .setCancelListener { baseActivity.showLoading() }
                    .setConfirmListener {
                        baseActivity.showLoading()
                        LocationHelper2.openLocationSettings(baseActivity, 0)
                    })
                return false
            }
            // 打开蓝牙
            if (!bluetoothAdapter!!.isEnabled) {
                // A RESULT_OK from this request makes onActivityResult run
                // checkBluetoothAndConnect again, which re-checks every gate.
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE_BLUETOOTH_ENABLE)
                return false
            }
        }
        return true
    }

    /**
     * Asks only when some default permission is missing; onHiddenChanged calls this each time the
     * fragment becomes visible.
     */
    private fun requestBlePermissions() {
        if (!EasyPermissions.hasPermissions(requireContext(), *BaseActivity.DEFAULT_PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.main_ble_permission_rationale),
                REQUEST_CODE_CONTROL_PWD, *BaseActivity.DEFAULT_PERMISSIONS)
        }
    }

    private fun clearLoadingAnimation() {
        binding!!.ivBleStatus.clearAnimation()
    }

    /**
     * Builds a fresh adapter on every emission of the state map and keeps only the items the map
     * allows. The list scrolls horizontally with page snapping from pagingScrollHelper. Any
     * exception is printed and swallowed, so the RecyclerView keeps whatever adapter it had
     * before.
     */
    private fun setupAdapter(map: Map<Int, Boolean>) {
        try {
            val adapter = BleControlAdapter(this, controlHandler, viewModel)
            val softItems = adapter.filterItems(map)
            // Logs the filtered list itself, not its size.
            Log.i("TAG", "softItems size $softItems")
            adapter.submitList(softItems)
            pagingScrollHelper.attachToRecyclerView(binding!!.recyclerView)
            pagingScrollHelper.setOnPageChangeListener { position -> onPageSelected(position) }
            val manager = LinearLayoutManager(activity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            binding!!.recyclerView.layoutManager = manager
            binding!!.recyclerView.adapter = adapter
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onPageSelected(position: Int) {
    }

    @SuppressLint("MissingPermission")
    private fun updateBleState(@NotifyType state: Int) {
        Log.i(TAG, "quariria onBleStateChanged: $" + CommonUtil.getStateName(state))
        clearLoadingAnimation()
        if (204 == state) {
            binding!!.clBleControl.visibility = View.VISIBLE
            binding!!.clBleConnect.visibility = View.GONE
        } else {
            binding!!.clBleControl.visibility = View.GONE
            binding!!.clBleConnect.visibility = View.VISIBLE
        }

        when (state) {
            -1 -> {
                binding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                binding!!.btnBleAction.setText(R.string.main_ble_not_connected)
            }
            0 -> {
                startLoading()
                binding!!.btnBleAction.setText(R.string.main_ble_check_state_hint)
            }
            1 -> {
                binding!!.btnBleAction.setText(R.string.main_ble_not_connected)
                binding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
            }
            2 -> {
                startLoading()
                binding!!.btnBleAction.setText(R.string.main_ble_initializing_hint)
            }
            3 -> {
                binding!!.btnBleAction.setText(R.string.main_ble_initialize_failure_hint)
                binding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
            }
            // Sets text only, so the icon stays as the previous state left it, now without
            // animation.
            4 -> {
                binding!!.btnBleAction.setText(R.string.main_ble_initialized_hint)
            }
            100 -> {
                binding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                binding!!.btnBleAction.setText(R.string.main_ble_inactivated_hint)
            }
            102 -> {
                startLoading()
                binding!!.btnBleAction.setText(R.string.main_ble_activating_hint)
            }
            204 -> {
                binding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_connected)
                binding!!.btnBleAction.setText(R.string.main_ble_connected)
            }
            101, 200, 203 -> {
                binding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                binding!!.btnBleAction.setText(R.string.main_ble_not_connected)
            }
            201, 202 -> {
                startLoading()
                binding!!.btnBleAction.setText(R.string.main_ble_connecting)
            }
            205 -> {
                // 取配对mac地址提示用户
                val errorMacAddress = viewModel!!.mBluetoothConnectManager.keyManager.deviceMac
                if (!TextUtils.isEmpty(errorMacAddress)) {
                    viewModel!!.setErrorMsg(errorMacAddress)
                }
                binding!!.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                binding!!.btnBleAction.setText(R.string.main_ble_not_connected)
            }
        }
    }

    /**
     * Sets the loading drawable first; startAnimation then spins it if initViews already loaded
     * the animation.
     */
    private fun startLoading() {
        binding!!.ivBleStatus.setImageResource(R.drawable.main_icon_control_loading)
        if (loadingAnimation != null) {
            binding!!.ivBleStatus.startAnimation(loadingAnimation)
        }
    }

    /**
     * Refreshes the Bluetooth status each time tracking starts, on top of the refresh in
     * initViews.
     */
    override fun startTracking(first: Boolean, tracking: Boolean) {
        super.startTracking(first, tracking)
        viewModel!!.updateBleState(context)
    }

    /**
     * Registers every observer before the first updateBleState call and sets bluetoothAdapter
     * last. Connect attempts therefore depend on this method having finished.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.main_icon_loading_anim)
        loadingAnimation!!.interpolator = LinearInterpolator()
        val vehicleStatusViewModel = viewModel!!.getDataManager2().vehicleState
        vehicleStatusViewModel.bleStateMap.observe(this, Observer { stringIntegerMap -> setupAdapter(stringIntegerMap) })
        // release runs only when the emitted value differs from the stored localMode, so a
        // repeated value does not release the connection.
        vehicleStatusViewModel.ready.observe(this, Observer { curOwnerBle -> //拥有者连接情况
            Log.i(TAG, "curOwnerBle $curOwnerBle")
            if (viewModel!!.localMode != curOwnerBle) {
                viewModel!!.release()
            }
            viewModel!!.localMode = curOwnerBle
        })
        // Empty values are ignored. Once BluetoothConnectManager is initialized, its default MAC
        // replaces the emitted value.
        vehicleStatusViewModel.vehicleName.observe(this, Observer { curBleMac ->
            Log.i(TAG, "curBleMac $curBleMac")
            if (TextUtils.isEmpty(curBleMac)) {
                return@Observer
            }
            if (BluetoothConnectManager.initialized) {
                viewModel!!.macLiveData.value = BluetoothConnectManager.defaultMacAddress
            } else viewModel!!.macLiveData.value = curBleMac
        })
        vehicleStatusViewModel.bindCode.observe(this, Observer { curIccid ->
            Log.i(TAG, "curIccid $curIccid")
            if (TextUtils.isEmpty(curIccid)) {
                return@Observer
            }
            // The key is looked up only when themeIndex is non-zero, under "<themeIndex>_<iccid>";
            // for example themeIndex 3 and "A1" give "3_A1". A missing key triggers
            // requestIccidKey, but the LiveData still gets the empty key unless the manager is
            // initialized, in which case its pairing password is used.
            if (viewModel!!.getDataManager2().themeIndex != 0) {
                val iccidKey = viewModel!!.getDataManager2().getCurIccidKey(viewModel!!.getDataManager2().themeIndex.toString() + "_" + curIccid)
                Log.i(TAG, "getIccidKey $iccidKey")
                if (TextUtils.isEmpty(iccidKey)) {
                    viewModel!!.requestIccidKey(curIccid)
                }
                if (BluetoothConnectManager.initialized) {
                    viewModel!!.iccidKeyLiveData.value = BluetoothConnectManager.pairingPassword
                } else viewModel!!.iccidKeyLiveData.value = iccidKey
            }
        })
        // Three cases: an empty VIN drops the old one and releases; a first VIN registers
        // callbacks, but only when themeIndex is non-zero; a different VIN switches and reloads
        // the vehicle key. The same VIN again changes nothing.
        vehicleStatusViewModel.curVin.observe(this, Observer { curVin ->
            val pastVin = viewModel!!.vin
            Log.i(TAG, "vinChange newVin:$curVin preVin:$pastVin userId:" + viewModel!!.getDataManager2().themeIndex)
            // TextUtils.isEmpty is true for null, so the !! is reached only with a non-null value.
            if (TextUtils.isEmpty(curVin) || curVin!!.isEmpty()) {
                viewModel!!.onDeviceConnected(viewModel!!.vin)
                viewModel!!.release()
                //清空保存的车辆信息
                viewModel!!.vin = curVin
                return@Observer
            }
            if (TextUtils.isEmpty(viewModel!!.vin)) {
                if (viewModel!!.getDataManager2().themeIndex != 0) {
                    viewModel!!.registerCallbacks()
                    viewModel!!.vin = curVin
                }
            } else if (!viewModel!!.vin.equals(curVin, ignoreCase = false)) {
                viewModel!!.onDeviceConnected(viewModel!!.vin)
                viewModel!!.vin = curVin
                viewModel!!.updateVehicleKey(curVin)
            }
        })

        // bleStateListener also writes into this LiveData, so disconnects reach updateBleState
        // through this observer.
        viewModel!!.statusLiveData.observe(this,
            Observer { state -> //获取当前蓝牙连接状态
                Log.i(TAG, "quariria Observer onBleStateChanged " + CommonUtil.getStateName(state))
                updateBleState(state)
            })

        viewModel!!.updateBleState(context)

        bluetoothAdapter = (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    @SuppressLint("MissingPermission")
    fun checkBluetoothAndConnect() {
        if (checkLocationPermissions()) {
            viewModel!!.onClickBleState()
        } else {
            Log.i(TAG, "checkBluetoothEnabled false")
        }
    }

    /**
     * Builds the Dagger component with a factory bound to this fragment and the application's base
     * component, then injects into this fragment.
     */
    override fun initArguments() {
        DaggerCarComponent.builder()
            .module(CarViewModelFactory(this))
            .baseComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectBleControlFragment(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ble_control
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun bindExtraVariables() {
        // Exposes ControlClickHandler to the layout under BR.handler, so layout click bindings
        // call its methods.
        binding!!.setVariable(BR.handler, controlHandler)
    }

    //车控密码设置回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles two cases. A Bluetooth enable OK retries the connection. A password OK
        // dispatches the saved controlPosition when the "ControlPwdResult" extra is true. Any
        // other request or a non-OK result is ignored.
        if (requestCode == REQUEST_CODE_BLUETOOTH_ENABLE && resultCode == Activity.RESULT_OK) checkBluetoothAndConnect() else if (requestCode == REQUEST_CODE_CONTROL_PWD && resultCode == Activity.RESULT_OK) {
            val controlPwdResult = data!!.getBooleanExtra("ControlPwdResult", false)
            if (controlPwdResult) {
                viewModel!!.dispatchControl(controlPosition)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy, so the listener lives exactly as long as
        // the fragment instance.
        BluetoothClientProvider.get(requireContext()).register(bleStateListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        BluetoothClientProvider.get(requireContext()).unregister(bleStateListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Re-checks the default permissions each time the fragment is shown again.
        if (!hidden) {
            requestBlePermissions()
        }
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    /**
     * Receives clicks from the data-bound layout and from the pager pages, then routes each
     * command to a dispatch path.
     */
    inner class ControlClickHandler {

        /**
         * Runs after command 3 is confirmed, with the same logic as the other branch of
         * onControlItemClick. If the command is supported and no dialog was recently shown, the
         * privacy flag either opens the protect dialog or leads to the password activity.
         * Otherwise the command is dispatched right away.
         */
        private fun onPasswordDialogConfirm(command: Int, dialog: DialogInterface, confirm: Int) {
            if (viewModel!!.isCommandSupported(command) && !DialogUtil.isRecentlyShown()) {
                if (viewModel!!.getDataManager2().isPrivacyAccepted) {
                    DialogUtil.showCustomDialog(context,
                        R.layout.dialog_first_protect) { accepted ->
                        if (accepted) {
                            ARouter.getInstance()
                                .build("/setting/settings_operation_activity")
                                .navigation()
                        }
                    }
                    // Returns without dispatching; the user reaches the settings route only by
                    // accepting the protect dialog.
                    return
                }
                controlPosition = command
                val controlTitleStr = viewModel!!.getControlLabel(command)
                val postcard = ARouter.getInstance().build("/base/control_pwd_activity")
                    .withString("ControlTitleStr", controlTitleStr)
                // completion fills in the route's destination class and extras. A plain Intent can
                // then be started for a result, which returns to this fragment's onActivityResult.
                LogisticsCenter.completion(postcard)
                val intent = Intent(requireActivity(), postcard.destination).apply {
                    putExtras(postcard.extras)
                }
                startActivityForResult(intent, REQUEST_CODE_CONTROL_PWD)
            } else {
                viewModel!!.dispatchControl(command)
            }
        }

        /**
         * Does nothing, so cancelling just closes the dialog and sends no command.
         */
        private fun onCancelDialog(dialog: DialogInterface, dismiss: Int) {
        }

        /**
         * Every click is tracked first, with the command title and the page parameters. Command 3
         * then needs a confirmation dialog before the shared password/dispatch logic runs; all
         * other commands go straight to that logic.
         */
        fun onControlItemClick(command: Int) {
            val param: MutableMap<String, Any> = HashMap()
            param["key"] = BluetoothCommandMapper.getBluetoothCommandTitle(command)
            // The page parameters are cast to Map<String, Any> without a check before merging into
            // the event.
            param.putAll(getPageParams(activity!!) as Map<String, Any>)
            Tracker.INSTANCE.trackEvent(param)

            if (command == 3) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(getActivity())
                    .setTitle("确认开启尾门")
                    .setMessage("开启尾门后，无法远程关闭尾门")
                    .setPositiveButton("确认") { dialog, confirm ->
                        onPasswordDialogConfirm(command, dialog, confirm)
                    }
                    .setNegativeButton("取消") { dialog, dismiss -> onCancelDialog(dialog, dismiss) }
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            } else {
                // Same gate as in onPasswordDialogConfirm: a supported command goes through the
                // privacy or password step, while an unsupported one is dispatched directly.
                if (viewModel!!.isCommandSupported(command) && !DialogUtil.isRecentlyShown()) {
                    if (viewModel!!.getDataManager2().isPrivacyAccepted) {
                        DialogUtil.showCustomDialog(context,
                            R.layout.dialog_first_protect) { accepted ->
                            if (accepted) {
                                ARouter.getInstance()
                                    .build("/setting/settings_operation_activity")
                                    .navigation()
                            }
                        }
                        return
                    }
                    controlPosition = command
                    val controlTitleStr = viewModel!!.getControlLabel(command)
                    val postcard = ARouter.getInstance().build("/base/control_pwd_activity")
                        .withString("ControlTitleStr", controlTitleStr)
                    LogisticsCenter.completion(postcard)
                    val intent = Intent(requireActivity(), postcard.destination).apply {
                        putExtras(postcard.extras)
                    }
                    startActivityForResult(intent, REQUEST_CODE_CONTROL_PWD)
                } else {
                    viewModel!!.dispatchControl(command)
                }
            }
        }

        fun onBleStateTextClick() {
            Log.i(TAG, "onClickBleStateText ")
            // Starts the same gated connect path that the Bluetooth enable result uses.
            checkBluetoothAndConnect()
        }
    }

    /**
     * Each layout id passed in becomes one page, in order. The page key is the page's
     * ViewDataBinding, not its view.
     */
    inner class BleControlPageAdapter(vararg layoutId: Int) : PagerAdapter() {
        private val layoutIds: MutableList<Int> = ArrayList()

        init {
            for (id in layoutId) {
                layoutIds.add(id)
            }
        }

        override fun getCount(): Int {
            return layoutIds.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Matches a page view against its key by comparing it with the binding's root view.
            return view === (`object` as ViewDataBinding).root
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // attachToParent is true, so the root is already inside the container when the binding
            // is returned as the key.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                layoutInflater,
                layoutIds[position], container, true)
            binding.setVariable(BR.handler, controlHandler)
            binding.setVariable(BR.viewModel, viewModel)
            // Uses the fragment as lifecycle owner, so LiveData in the page layouts updates while
            // the fragment is active.
            binding.lifecycleOwner = this@BleControlFragment
            binding.executePendingBindings()
            return binding
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the root of the binding key that instantiateItem returned.
            container.removeView((`object` as ViewDataBinding).root)
        }
    }
}
