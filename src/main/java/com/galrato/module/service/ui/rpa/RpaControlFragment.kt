/*
 * Runs a remote-parking control screen whose state comes from the view model's LiveData: step,
 * connectState, responseData and shouldDisconnect. The observers update the views, and three of
 * them can close the host activity. Every control writes fields into the one shared
 * viewModel.sendCommand object and then passes that object to sendApaCommand, so each send also
 * carries whatever earlier handlers left in it. viewModel.retryCount is zero until a parking side
 * is chosen, then holds 1 or 2; it picks the layout and is copied into the command. A
 * BooleanCallback is registered with the BLE client in onCreate and removed in onDestroy.
 */
package com.galrato.module.service.ui.rpa

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import bleclient.BluetoothClientProvider
import app.gatt.BooleanCallback
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.ui.view.LongPressCircleView
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.LocationHelper2
import com.galrato.basemodule.utils.PermissionGroups as LocationPermissions
import com.galrato.basemodule.utils.PermissionUtils
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.FragmentRpaControlBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.RpaViewModel
import com.tencent.mars.xlog.Log

/**
 * The layout calls into controlListener through data binding. Closing the screen is always done by
 * finishing the host activity.
 */
class RpaControlFragment : BaseFragment<FragmentRpaControlBinding, RpaViewModel>() {
    companion object {
        const val TAG = "RpaControlFragment"
        const val REQUEST_CODE_ALT = 4096
        const val REQUEST_PERMISSIONS = 4097
        private const val REQUEST_ENABLE_BLUETOOTH = 4097
    }

    var stepOne: Int = 0

    /**
     * Handed to the layout in bindExtraVariables, so the layout's click handlers call the methods
     * of this inner class.
     */
    var controlListener: ControlActionListener = ControlActionListener()

    /**
     * 显示加载图标
     */
    private fun showLoadingIcon() {
        // The animation is only loaded in initViews; if this runs before that, only the static
        // loading image is shown.
        binding.ivBleStatus.setImageResource(R.drawable.main_icon_control_loading)
        animation?.let { binding.ivBleStatus.startAnimation(it) }
    }
    /**
     * Loaded in initViews with a LinearInterpolator so the loading icon turns at a constant speed.
     */
    private var animation: Animation? = null    // 加载动画


    /**
     * Checks three gates in order: permissions, location services, then the Bluetooth adapter. A
     * failure at the first or second shows a prompt and returns false. A disabled adapter only
     * launches the system enable request and still returns true. With no activity attached, no
     * checks run and the result is true.
     */
    private fun checkLocationsPermissions() :Boolean {
        activity?.let {
            if (LocationPermissions.BLUETOOTH_LOCATION_PERMISSIONS.let { permissions ->
                    !PermissionUtils.hasPermissions(it, *permissions)
                }) {
                Log.i(TAG, "checkLocationsPermissions Permissions false")
                requestPermissions(
                    REQUEST_PERMISSIONS,
                    getString(R.string.permission_ble),
                    getString(R.string.permission_ble_setting),
                    *LocationPermissions.BLUETOOTH_LOCATION_PERMISSIONS
                )
                return false
            }

            if (!LocationHelper2.isLocationEnabled(it)) {
                Log.i(TAG, "checkLocationsPermissions isLocationProviderEnabled false")
                // Both buttons show the loading state; only the confirm button opens the location
                // settings, with request code 0.
                baseActivity.showDialog(DialogUtil.DialogParams()
                    .setContent(getString(R.string.location_request))
                    .setCancelText(getString(R.string.not_open))
                    .setConfirmText(getString(R.string.open))
                    .setCancelListener {
                        baseActivity.showLoading()
                    }
                    .setConfirmListener {
                        baseActivity.showLoading()
                        LocationHelper2.openLocationSettings(baseActivity, 0)
                    })
                return false
            }

            // bluetoothAdapter is assigned in initViews, so this assertion needs initViews to have
            // run first.
            if (!bluetoothAdapter!!.isEnabled) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH)
            }

        }
        return true
    }

    private var bluetoothAdapter: BluetoothAdapter? = null


    /**
     * Asks the view model to act on the BLE state only when checkLocationsPermissions passes;
     * otherwise it only logs.
     */
    @SuppressLint("MissingPermission")
    fun checkBluetoothEnabled() {
        if (checkLocationsPermissions()) {
            viewModel.clickBleState()
        } else {
            Log.i(TAG, "checkBluetoothEnabled false")
        }
    }


    /**
     * 清除加载动画
     */
    private fun clearBleAnimation() {
        binding.ivBleStatus.clearAnimation()
    }


    /**
     * Clears the loading animation first, so only the loading states (0, 2, 102, 201, 202) restart
     * it and every other state leaves the icon still. Codes with no branch keep the previous icon
     * and text. For example, 201 shows the spinning icon with the connecting text. 101, 200, 203
     * and 205 close the host activity.
     */
    private fun onBleStateChanged(state: Int) {
        Log.i(TAG, "RpaControlFragment onBleStateChanged: ${CommonUtil.getStateName(state)}")
        clearBleAnimation()
        if (204 == state) {
            binding.ivBleStatus.setImageResource(R.mipmap.icon_rpa_connect)

        }
        when(state) {
            -1 -> {
                binding.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                binding.tvBleStatus.setText(R.string.main_ble_not_connected)
            }
            0 -> {
                showLoadingIcon()
            }
            1 -> {
                binding.tvBleStatus.setText(R.string.main_ble_not_connected)
                binding.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
            }
            2 -> {
                showLoadingIcon()
            }
            3 -> {
                binding.tvBleStatus.setText(R.string.main_ble_initialize_failure_hint)
                binding.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
            }
            4 -> {
                binding.tvBleStatus.setText(R.string.main_ble_initialized_hint)
            }
            100 -> {
                binding.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                binding.tvBleStatus.setText(R.string.main_ble_inactivated_hint)
            }
            102 -> {
                showLoadingIcon()
                binding.tvBleStatus.setText(R.string.main_ble_activating_hint)
            }
            201 -> {
                showLoadingIcon()
                binding.tvBleStatus.setText(R.string.main_ble_connecting)
            }
            202 -> {
                showLoadingIcon()
                binding.tvBleStatus.setText(R.string.main_ble_connecting)
            }
            204 -> {
                binding.ivBleStatus.setImageResource(R.mipmap.icon_rpa_connect)
                binding.tvBleStatus.setText(R.string.main_ble_connected)
            }
            // 200 is also the value bleCallback pushes when the BLE client reports false, so that
            // report ends the screen through this branch.
            101, 200, 203 -> {
                binding.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                binding.tvBleStatus.setText(R.string.main_ble_not_connected)
                requireActivity().finish()
                Log.i(TAG, "RPA 蓝牙断开finish")
            }
            205 -> {
                binding.ivBleStatus.setImageResource(R.mipmap.main_icon_ble_failure)
                binding.tvBleStatus.setText(R.string.main_ble_not_connected)
                requireActivity().finish()
                Log.i(TAG, "RPA 蓝牙连接失败断开finish")
            }
        }
    }
    var stepTwo: Int = 0
    var stepThree: Int = 0
    var stepFour: Int = 0
    var stepFive: Int = 0
    var stepSix: Int = 0
    /**
     * Set once the park-in "parking complete" prompt has been shown. It stops that prompt and its
     * reset command from repeating, and it keeps the screen open when a later response reports a
     * lost connection.
     */
    var apaFinished = false


    /**
     * Applies a mode (1, 2 or 3) chosen through viewModel.step against the last reported
     * controlSts, which counts as 0 when no response has arrived. It hides the three control
     * groups, shows the one the mode needs, then writes the mode into sendCommand and sends it.
     * The responseData observer calls this on every connected response, so the mode command is
     * sent again each time.
     */
    fun onCommandSelected(command: Int) {
        val responseData = viewModel.responseData.value
        var resData = responseData?.controlSts ?: 0
        hideControls()

        when (command) {
            1 -> { // 直线召唤
                when (resData) {
                    // Finishing does not return early: the title, the views and the command below
                    // are still set and sent in this call.
                    4, 5, 6, 7, 8, 9 -> {
                        Log.i(TAG, "RPA $command 通知 finish $resData")
                        requireActivity().finish()
                    }
                }
                binding.tvTitle.text = "直线召唤"
                // controlSts 3 shows the direction buttons instead of the circle. For controlSts 2
                // the circle keeps its current progress, and any other value resets it.
                if (resData != 3) {
                    binding.circleView.isVisible = true
                    binding.tvCircleStatus.setText("请长按启动按钮唤醒车辆")
                    if (resData != 2) {
                        binding.circleView.reset()
                    }
                    binding.circleView.setProgressText("启动")// 根据状态更新进度条文本
                } else {
                    binding.directLL.isVisible = true
                }
                // Mode 1 sets only rpaParkModeReq; modes 2 and 3 also set rpaRemoteParkMode.
                viewModel.sendCommand.value!!.rpaParkModeReq = 1 // 设置模式
                viewModel.sendApaCommand(viewModel.sendCommand.value!!) // 发送指令

            }

            2 -> {// 遥控泊入
                binding.tvTitle.text = "遥控泊入"

                when (resData) {
                    4, 5, 6, 7, 8, 9 -> {

                        // Worked case: the first response with controlSts 5 resets the command
                        // fields, sends them, sets apaFinished and shows the prompt. A second
                        // response with 5 falls into the empty branch, which sends and shows
                        // nothing.
                        if (resData == 5 && apaFinished) {
                            // 已提示过泊车完成，不再重复发送与弹窗
                        } else if (resData == 5) {
                            viewModel.sendCommand.value!!.let {
                                it.resetFields()
                                viewModel.sendApaCommand(it)
                            }
                            apaFinished = true
                            // The cast needs the host to be an RPAControlActivity; any other host,
                            // or a detached fragment, throws here.
                            val activity = (getActivity() as RPAControlActivity?)!!
                            activity.showCancelConfirm(
                                "泊车完成是否下电？",
                                {
                                    activity.showLoading();
                                    requireActivity().finish();
                                },
                                {
                                    // The second choice sends the pending command and then
                                    // finishes after 2000 ms instead of at once.
                                    viewModel.sendPendingCommand()
                                    binding.tvTitle.postDelayed({
                                        activity.showLoading();
                                        requireActivity().finish();
                                    }, 2000) // 延迟 2 秒（2000 毫秒）执行
                                }

                            )
                        } else {
                            requireActivity().finish()
                        }

                        Log.i(TAG, "RPA $command 通知 finish $resData")
                    }
                }

                // With controlSts 3 the circle keeps its progress and its label switches to "开始",
                // the same text set when a long press completes.
                if (resData != 3) {
                    if (resData != 2) {
                        binding.circleView.reset()
                    }
                    binding.tvCircleStatus.setText("请长按启动按钮唤醒车辆")
                    binding.circleView.setProgressText("启动")// 根据状态更新进度条文本
                } else {
                    binding.circleView.setProgressText("开始")// 根据状态更新进度条文本
                }
                binding.circleView.isVisible = true
                viewModel.sendCommand.value!!.rpaParkModeReq = 2 // 设置模式
                viewModel.sendCommand.value!!.rpaRemoteParkMode = 2
                viewModel.sendApaCommand(viewModel.sendCommand.value!!) // 发送指令
            }

            3 -> {// 遥控泊出
                binding.tvTitle.text = "遥控泊出"
                when (resData) {
                    4, 5, 6, 7, 8, 9 -> {
                        requireActivity().finish()
                        Log.i(TAG, "RPA $command 通知 finish $resData")
                    }
                }
                // 更新界面布局
                updateLayoutForMode()
                // While retryCount is 0 no side has been chosen: updateLayoutForMode shows both
                // side groups and the circle stays hidden. The circle is prepared only after
                // selectSide has stored 1 or 2.
                if (viewModel.retryCount != 0) {
                    if (resData != 3) {
                        if (resData != 2) {
                            binding.circleView.reset()
                        }
                        binding.tvCircleStatus.setText("请长按启动按钮唤醒车辆")
                        binding.circleView.setProgressText("启动")// 根据状态更新进度条文本
                    } else {
                        binding.circleView.setProgressText("开始")// 根据状态更新进度条文本
                    }
                    binding.circleView.isVisible = true
                    binding.bochuRG.isVisible = true
                }
                viewModel.sendCommand.value!!.rpaParkModeReq = 2 // 设置模式
                // Park-out differs from park-in only in rpaRemoteParkMode, 3 instead of 2.
                viewModel.sendCommand.value!!.rpaRemoteParkMode = 3
                viewModel.sendApaCommand(viewModel.sendCommand.value!!) // 发送指令
            }
        }


    }

    /**
     * Listeners are attached and the controls hidden before any observer is registered, so the
     * first observed value works on views that are already wired. The animation is loaded before
     * the connectState observer, so loading states can animate as soon as they arrive.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        Log.i(TAG, "initView")


        // 为视图添加触摸及点击事件监听器
        setupListeners();
        // 初始化UI状态（默认隐藏所有控件）
        hideControls()

        // Observe ViewModel state changes
        viewModel.step.observe(this) { state ->
            onCommandSelected(state)
        }
        setupListeners()
        animation = AnimationUtils.loadAnimation(context, R.anim.main_icon_loading_anim)
        animation!!.interpolator = LinearInterpolator()

        viewModel.connectState.observe(this) {
            Log.i(TAG, "RpaControlFragment Observer onBleStateChanged ${CommonUtil.getStateName(it)}")
         onBleStateChanged(it);
        }

        // Asks the view model to refresh the BLE state; the connectState observer above shows the
        // result.
        viewModel.updateBleState(context)

        // Initialize Bluetooth adapter
        val bluetoothManager = (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
        // Kept for checkLocationsPermissions, which reads its isEnabled flag.
        bluetoothAdapter = bluetoothManager.adapter
        // Every response either closes the screen on a lost connection (connectionSts other than
        // 3), unless apaFinished is set, or drives the park control. controlSts 3 sets the second
        // park-control step and fills the circle. controlSts 2 sends nothing. Any other value
        // sends a park-control request of 0. After that, the current step is re-applied, and the
        // status text and error panel are refreshed.
        viewModel.responseData.observe(this) { responseData ->
            responseData?.let {
                Log.i(TAG, "apaState $it")
                if ( it.connectionSts != 3) {
                    if( !apaFinished){
                        Log.i(TAG, "RPA apaState 连接状态断开finish")
                        requireActivity().finish()
                    }else{
                        Log.i(TAG, "RPA apaState 连接状态断开no finish ")
                    }

                } else {
                    val controlSts = it.controlSts
                    when (controlSts) {
                        3 -> {
                            viewModel.sendCommand.value!!.setParkControlTwo()
                            viewModel.sendApaCommand(viewModel.sendCommand.value!!)

                            // The circle is driven to 99 and then to 100, so it ends full.
                            binding.circleView.setProgress(99f)
                            binding.circleView.setProgress(100f)

                        }

                        2 -> {
                        }


                        else -> {
                            viewModel.sendCommand.value!!.setRpaParkControlReq(0)
                            viewModel.sendApaCommand(viewModel.sendCommand.value!!)

                        }}
                    // Re-applies the current mode, so onCommandSelected sends the mode command
                    // again on each connected response.
                    viewModel.step.value?.let { step ->
                        onCommandSelected(step)
                    }

                    val parkInfoMessage = it.parkInfoMessage
                    // TextUtils.isEmpty treats null and "" the same, so a missing message clears
                    // the status text.
                    if (!TextUtils.isEmpty(parkInfoMessage)){
                        binding.tvBleStatus.text = parkInfoMessage
                    }else {
                        binding.tvBleStatus.text = ""
                    }

                    // Only parkInfo 26 or 27 shows the error panel; any other value hides it again
                    // on the next response.
                    when(it.parkInfo) {
                        26, 27 -> {
                            // 状态为 26 或 27 时，显示 errorLL
                            binding.errorLL.isVisible = true
                        }
                        else -> {
                            // 其他状态时，隐藏 errorLL
                            binding.errorLL.isVisible = false
                        }
                    }
                }

            }
        }

        // Only a true value closes the screen; false is ignored.
        viewModel.shouldDisconnect.observe(this){
            if (it){
                Log.i(TAG, "超出距离finish")
                requireActivity().finish()
            }
        }

    }

    /**
     * retryCount 0 hides the circle and content and shows both the vertical (v) and horizontal (h)
     * side groups for choosing. 1 keeps only the vertical group and 2, or any other value, keeps
     * only the horizontal group, with the circle and content shown.
     */
    fun updateLayoutForMode() {
        when (viewModel.retryCount) {
            0 -> {
                binding.circleView.isVisible = false
                binding.tvCircleStatus.isVisible = false
                binding.clContent.isVisible = false
                binding.bochuRG.isVisible = true
                binding.vTitle.isVisible = true
                binding.vCl.isVisible = true
                binding.hTitle.isVisible = true
                binding.hCl.isVisible = true
            }

            1 -> {
                binding.circleView.isVisible = true
                binding.tvCircleStatus.isVisible = true
                binding.clContent.isVisible = true
                binding.bochuRG.isVisible = true
                binding.vTitle.isVisible = true
                binding.vCl.isVisible = true
                binding.hTitle.isVisible = false
                binding.hCl.isVisible = false
            }

            else -> {
                binding.circleView.isVisible = true
                binding.tvCircleStatus.isVisible = true
                binding.clContent.isVisible = true
                binding.bochuRG.isVisible = true
                binding.vTitle.isVisible = false
                binding.vCl.isVisible = false
                binding.hTitle.isVisible = true
                binding.hCl.isVisible = true
            }
        }
    }

    /**
     * front and back are hold-to-move buttons. ACTION_DOWN sends direction 1 (front) or 2 (back),
     * and ACTION_UP sends 3. The circle's long press and touch callbacks drive the park-control
     * fields.
     */
    private fun setupListeners() {
        binding.front.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null && v != null) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            binding.tvCircleStatus.setText("松开手指即可暂停车辆")
                            viewModel.sendCommand.value!!.rpaDirectionControlReq = 1
                            viewModel.sendApaCommand(viewModel.sendCommand.value!!)
                        }

                        MotionEvent.ACTION_UP -> {
                            // 处理抬起事件
                            binding.tvCircleStatus.setText("长按开始，车辆将启动")

                            viewModel.sendCommand.value!!.rpaDirectionControlReq = 3
                            viewModel.sendApaCommand(viewModel.sendCommand.value!!)
                        }


                    }
                    // Returning true consumes the gesture, which Android needs before it will
                    // deliver the later ACTION_UP. Other actions, such as moves, are consumed
                    // without sending anything.
                    return true
                }
                // A null view or event is not consumed.
                return false
            }


        })


        binding.back.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null && v != null) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            binding.tvCircleStatus.setText("松开手指即可暂停车辆")
                            viewModel.sendCommand.value!!.rpaDirectionControlReq = 2
                            viewModel.sendApaCommand(viewModel.sendCommand.value!!)
                        }

                        MotionEvent.ACTION_UP -> {
                            // 抬起时进行相应的处理
                            binding.tvCircleStatus.setText("长按开始，车辆将启动")
                            viewModel.sendCommand.value!!.rpaDirectionControlReq = 3
                            viewModel.sendApaCommand(viewModel.sendCommand.value!!)
                        }


                    }
                    return true
                }
                return false
            }

        })

        // Only resets the circle, its label and the hint text; no command is written or sent here.
        binding.disconnect.setOnClickListener {
            binding.circleView.reset()
            binding.tvCircleStatus.text = "请长按启动按钮唤醒车辆"
            binding.circleView.setProgressText("启动")
        }





        // 设置点击事件
        binding.circleView.setOnCircleClickListener {

        }
        // A completed long press relabels the circle "开始", the same label onCommandSelected sets
        // when controlSts is 3.
        binding.circleView.setOnProgressCompleteListener {
            binding.circleView.setProgressText("开始")
        }
        // 设置长按状态事件
        binding.circleView.setOnLongPressStateListener(object : LongPressCircleView.LongPressStateListener {
            override fun onActiveChanged(isActive: Boolean) {
                Log.i(TAG, "onActiveEnd $isActive")
            }

            // A long press goes ahead only when the last response has parkInfo 10. It then sends
            // the command returned by setParkControlOne. Any other parkInfo cancels the press, and
            // with no response yet nothing happens.
            override fun onStarted() {
                Log.i(TAG, "onActiveEnd onActiveStart")
                var value = viewModel.responseData.value
                value?.let { if (it.parkInfo == 10){

                    viewModel.sendApaCommand( viewModel.sendCommand.value!!.setParkControlOne()) }

                else  binding.circleView.cancel()
                }
            }


        })

        // 设置触摸事件监听
        binding.circleView.setOnCircleTouchListener(object : LongPressCircleView.CircleTouchListener {
            // Outside mode 1, pressing and releasing only write 1 or 2 into the remote park
            // control field without sending. The value goes out with the next sendApaCommand, for
            // example the one made when a response arrives.
            override fun onTouchDown() {
                Log.i(TAG, "circleView onDown")
                if (viewModel.step.value != 1) {
                    binding.tvCircleStatus.setText("松开手指即可暂停车辆")
                    viewModel.sendCommand.value!!.setRpaRemoteParkControl(1)
                }
            }

            override fun onTouchUp() {
                Log.i(TAG, "circleView onUp")
                if (viewModel.step.value != 1) {
                    binding.tvCircleStatus.setText("长按开始，车辆将启动")
                    viewModel.sendCommand.value!!.setRpaRemoteParkControl(2)
                }
            }
        })
    }


    /**
     * 隐藏所有可能的控制控件
     */
    fun hideControls() {
        // Hides just the circle, the direction buttons and the park-out group; other views keep
        // their visibility.
        binding.circleView.isVisible = false
        binding.directLL.isVisible = false
        binding.bochuRG.isVisible = false
    }

    /**
     * Injects the dependencies, the view model included, through the service activity component
     * built on the application component.
     */
    override fun initArguments() {
        DaggerServiceActivityComponent.builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .activityModule(ServiceViewModelModule(activity))
            .build()
            .inject(this)
    }

    /**
     * Inner class, so it reads and writes this fragment's binding and view model; the layout calls
     * it through the bound listener variable.
     */
    inner class ControlActionListener {


        /**
         * Each option hides all highlights and selection icons, then shows its own and sets a
         * (direction1, direction2) pair. For example, v_t_left gives (1,1) and v_w_right gives
         * (2,2); both h options use direction1 1. It then locks the side group through selectSide.
         * Unknown ids do nothing.
         */
        fun onCheck(view: View?) {
            when (view?.id) {
                R.id.v_t_left -> {
                    clearSelections()
                    binding.vTLeft.isVisible = true
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection1(1)
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection2(1)
                    // Logs the sendCommand LiveData holder itself, under the view model's tag.
                    Log.i("RpaViewModel", "onCheck " + viewModel.sendCommand)
                    hideSelectIcons()
                    binding.vTLeftSelect.isVisible = true
                    selectSide(R.id.v_cl)
                }

                R.id.v_t_right -> {
                    clearSelections()
                    binding.vTRight.isVisible = true
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection1(1)
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection2(2)

                    Log.i("RpaViewModel", "onCheck " + viewModel.sendCommand)
                    hideSelectIcons()
                    binding.vTRightSelect.isVisible = true
                    selectSide(R.id.v_cl)

                }




                R.id.v_w_left -> {
                    clearSelections()
                    binding.vWLeft.isVisible = true
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection1(2)
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection2(1)


                    Log.i("RpaViewModel", "onCheck " + viewModel.sendCommand)
                    hideSelectIcons()
                    binding.vWLeftSelect.isVisible = true
                    selectSide(R.id.v_cl)

                }


                R.id.v_w_right -> {
                    clearSelections()
                    binding.vWRight.isVisible = true
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection1(2)
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection2(2)

                    Log.i("RpaViewModel", "onCheck " + viewModel.sendCommand)
                    hideSelectIcons()
                    binding.vWRightSelect.isVisible = true
                    selectSide(R.id.v_cl)
                }

                R.id.h_left -> {
                    clearSelections()
                    binding.hLeft.isVisible = true
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection1(1)
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection2(1)

                    Log.i("RpaViewModel", "onCheck " + viewModel.sendCommand)
                    hideSelectIcons()
                    binding.hLeftSelect.isVisible = true
                    selectSide(R.id.h_cl)

                }

                R.id.h_right -> {
                    clearSelections()
                    binding.hRight.isVisible = true
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection1(1)
                    viewModel.sendCommand.value!!.setRpaRemoteParkDirection2(2)
                    Log.i("RpaViewModel", "onCheck " + viewModel.sendCommand)
                    hideSelectIcons()
                    binding.hRightSelect.isVisible = true
                    selectSide(R.id.h_cl)
                }

            }
        }


        fun onBack(view: View?) {
            // Throws if the fragment is no longer attached to an activity.
            activity!!.finish()
        }

        /**
         * Uses isVisible = false (GONE), so hidden highlights give up their space.
         */
        fun clearSelections() {
            binding.vTLeft.isVisible = false
            binding.vTRight.isVisible = false
            binding.vWLeft.isVisible = false
            binding.vWRight.isVisible = false
            binding.hLeft.isVisible = false
            binding.hRight.isVisible = false
        }

        /**
         * Uses isInvisible (INVISIBLE), so the selection icons keep their space and the layout
         * does not shift.
         */
        fun hideSelectIcons() {
            binding.vTLeftSelect.isInvisible = true
            binding.vTRightSelect.isInvisible = true
            binding.vWLeftSelect.isInvisible = true
            binding.vWRightSelect.isInvisible = true
            binding.hLeftSelect.isInvisible = true
            binding.hRightSelect.isInvisible = true
        }

        fun onClickBleStateText() {
            Log.i(TAG, "onClickBleStateText ")
            // A missing response also counts as not connected, so the Bluetooth checks run in that
            // case too.
            if (!(viewModel.responseData.value?.connectionSts == 3)) {
                checkBluetoothEnabled()
            }

        }


        /**
         * Acts only while retryCount is 0, so the first chosen side group stays fixed and later
         * calls are ignored. v_cl stores 1 and h_cl stores 2, as both retryCount and
         * rpaRemoteParkType. Any other id keeps 0 but still refreshes the layout.
         */
        fun selectSide(type: Int) {

            if (viewModel.retryCount == 0) {
                if (type == R.id.v_cl) {
                    viewModel.retryCount = 1
                    viewModel.sendCommand.value!!.rpaRemoteParkType = viewModel.retryCount
                } else if (type == R.id.h_cl) {
                    viewModel.retryCount = 2
                    viewModel.sendCommand.value!!.rpaRemoteParkType = viewModel.retryCount
                }
                updateLayoutForMode()
            }
        }

        fun onSideClick(view: View) {
            selectSide(view.id)


        }

    }

    /**
     * A false report marks the send state as -1 and pushes connect state 200, which
     * onBleStateChanged treats as a disconnect and finishes. It then asks the view model to
     * disconnect the current vin.
     */
    private val bleCallback: BooleanCallback = object : BooleanCallback() {

        override fun onValue(value: Boolean) {
            if (!value) {
                viewModel.sendState.value = -1
                viewModel.connectState.value = 200
             viewModel.disconnect(viewModel.vin)
            }
        }
    }
    /**
     * Registered here and removed in onDestroy, so the callback lives exactly as long as the
     * fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BluetoothClientProvider.get(requireContext()).register(bleCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        BluetoothClientProvider.get(requireContext()).unregister(bleCallback)
    }

    /**
     * 获取布局ID
     */
    override fun getLayoutId(): Int = R.layout.fragment_rpa_control

    /**
     * 获取绑定变量ID
     */
    override fun getBindingVariableId(): Int = BR.viewModel

    /**
     * Supplies the layout's listener variable, through which the onCheck, onBack, onSideClick and
     * onClickBleStateText calls arrive.
     */
    override fun bindExtraVariables() {
        binding.setListener(controlListener)
    }

    /**
     * Returns the fixed name "RPA" for this page, whatever context is passed.
     */
    override fun getPageName(context: Context): String {
        return "RPA"
    }

}
