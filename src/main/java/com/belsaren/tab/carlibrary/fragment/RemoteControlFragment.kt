/*
 * Shows the vehicle's remote-control buttons as a horizontally paged, draggable list, and sends a
 * control command when a button is clicked, sometimes only after a confirmation dialog or a
 * password check. Each time the remote list LiveData emits, the list view is rebuilt, and every
 * adapter gets the same ControlClickHandler. A click is tracked and logged, then checked for a
 * shared key and for a command still in flight. After that, the command is either sent at once
 * through the view model or stored in pendingCommand while the password activity opens.
 * onActivityResult reads pendingCommand back, so that field links the click to the later send.
 */
package com.belsaren.tab.carlibrary.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.foolchen.lib.tracker.Tracker
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.ui.UiFlag
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.adapter.CustomItemTouchCallback
import com.belsaren.tab.carlibrary.adapter.PagingScrollHelper
import com.belsaren.tab.carlibrary.adapter.RemoteControlAdapter
import com.belsaren.tab.carlibrary.databinding.FragmentRemoteControlBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.RemoteControlViewModel
import com.belsaren.tab.carlibrary.utiles.BluetoothCommandMapper
import com.belsaren.tab.carlibrary.utiles.ToastHelper

/**
 * The view model and data binding come from BaseFragment; this class reaches the view model
 * through viewModel!! and dataManager2 everywhere.
 */
class RemoteControlFragment : BaseFragment<FragmentRemoteControlBinding, RemoteControlViewModel>() {

    override fun isTrackingEnabled() = true

    /**
     * Only written and read through setControlFlag and getControlFlag; no logic in this fragment
     * branches on it.
     */
    private var controlFlag: Boolean = false

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Every emission of the remote map rebuilds the whole list from scratch through
        // setupPagingView, with this fragment as the lifecycle owner.
        viewModel!!.dataManager2.vehicleState.getRemoteListLiveData().observe(this) { remoteMap -> setupPagingView(remoteMap) }
    }

    @Deprecated("通过车辆配置接口实现")
    fun updateGseState() {
        // buttonEnabled is true only when the vehicle model is exactly "GSE".
        if (viewModel!!.dataManager2.vehicleModel == "GSE") {
            viewModel!!.buttonEnabled.value = true
        } else
            viewModel!!.buttonEnabled.value = false
    }

    /**
     * Clears bleControlLayout, builds a new RecyclerView, adapter, paging helper and drag helper,
     * then adds the view filling the layout. Nothing from the previous build is reused.
     */
    private fun setupPagingView(remoteMap: Map<Int, Boolean>) {
        // If the fragment is detached, it returns before clearing, so the earlier list stays on
        // screen.
        val context = context ?: return

        // 清空之前的布局
        viewDataBinding!!.bleControlLayout.removeAllViews()

        // 创建 RecyclerView
        val recyclerView = RecyclerView(context)

        // The same helper goes to the adapter and to the RecyclerView, so both work with one
        // paging state.
        val pagingScrollHelper = PagingScrollHelper()

        // 创建适配器
        val adapter = RemoteControlAdapter(this, clickHandler, viewModel, pagingScrollHelper)

        // 构建项目列表
        val items = adapter.buildItems(remoteMap)
        // The items come from the map, so the indicator choice below depends on how many entries
        // buildItems makes.
        adapter.submitList(items)

        pagingScrollHelper.attachToRecyclerView(recyclerView)

        // With 4 or fewer items the indicator row is hidden but still takes its space; for
        // example, 4 items give INVISIBLE and 5 give VISIBLE.
        val visibility = if (items.size <= 4) View.INVISIBLE else View.VISIBLE
        viewDataBinding!!.pageIndexLayout.visibility = visibility
        viewDataBinding!!.apply {
            // Each rebuild resets the indicators to the first page, to match the fresh
            // RecyclerView.
            firstPageIndicator.setImageResource(R.drawable.main_indicator_selected)
            secondPageIndicator.setImageResource(R.drawable.main_indicator_normal)
            // Only two indicators exist, so page 0 selects the first one and any other index
            // selects the second.
            pagingScrollHelper.setOnPageChangeListener { curIndex ->
                if (curIndex == 0) {
                    viewDataBinding!!.firstPageIndicator.setImageResource(R.drawable.main_indicator_selected)
                    viewDataBinding!!.secondPageIndicator.setImageResource(R.drawable.main_indicator_normal)
                } else {
                    viewDataBinding!!.firstPageIndicator.setImageResource(R.drawable.main_indicator_normal)
                    viewDataBinding!!.secondPageIndicator.setImageResource(R.drawable.main_indicator_selected)
                }
            }
        }

        // 设置拖拽触摸助手
        val itemTouchHelper = ItemTouchHelper(CustomItemTouchCallback(adapter))
        // Drag gestures go through CustomItemTouchCallback, which wraps this adapter.
        itemTouchHelper.attachToRecyclerView(recyclerView)

        val layoutManager = LinearLayoutManager(getActivity())
        // Horizontal orientation lets the paging helper flip pages sideways.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        // 设置适配器
        recyclerView.adapter = adapter

        // 添加到布局
        viewDataBinding!!.bleControlLayout.addView(
            recyclerView, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun setControlFlag(controlFlag: Boolean) {
        this.controlFlag = controlFlag
    }

    fun getControlFlag(): Boolean {
        return this.controlFlag
    }

    /**
     * Builds the Dagger component from this fragment's view-model factory and the application
     * component, then injects this fragment. The many viewModel!! calls depend on this injection
     * having run first.
     */
    override fun initArguments() {
        DaggerCarComponent.builder()
            .module(CarViewModelFactory(this))
            .baseComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectRemoteControlFragment(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_remote_control
    }

    /**
     * Binds the view model to the layout's viewModel variable.
     */
    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * One handler instance is shared by every adapter that setupPagingView creates.
     */
    private val clickHandler: ControlClickHandler = ControlClickHandler()

    inner class ControlClickHandler {
        // func is a UiFlag command code. Tracking and the step0 log always run first; the checks
        // after them can stop the command before it is sent.
        fun onControlClick(@UiFlag func: Int) {

            // 数据埋点
            val properties: MutableMap<String, Any> = HashMap()
            // The tracked event carries the command's display text plus the page parameters taken
            // from the host activity.
            properties["key"] = BluetoothCommandMapper.getCommandDisplayText(func)
            properties.putAll(getPageParams(activity!!) as Map<String, Any>)
            Tracker.INSTANCE.trackEvent(properties)

            //功能埋点
            val category: Int = BluetoothCommandMapper.getBluetoothCommandCategory(func)
            // Logged before any check, so even clicks that get rejected leave a step0 entry.
            viewModel!!.dataManager2.messageLogHelper.saveMessageLog(category, "step0", "onClickRemoteControl", false)

            // Shared-key vehicles get only a toast. No fail log is written and no command is sent.
            if (viewModel!!.dataManager2.isShareKey) {
                ToastHelper.showShortToast(getActivity(), "分享的车辆不支持远控")
                return
            }
            // While an earlier command is pending, the click is refused with a toast and a fail
            // log entry.
            if (viewModel!!.hasPendingControl()) {
                ToastHelper.showToastWithIcon(
                    BaseApplication.getInstance(),
                    getString(R.string.main_control_working_hint),
                    R.mipmap.icon_close_update
                )
                //功能埋点
                val category: Int = BluetoothCommandMapper.getBluetoothCommandCategory(func)
                viewModel!!.dataManager2.messageLogHelper.saveMessageLog(category, "fail", "上一指令执行中，请稍候", true)
                return
            }
            when (func) {
                // Command 17 first shows the dialog_car_start layout. The cancel button only
                // closes it, and the confirm button decides how the command goes out.
                17 -> {
                    // 1. 构建自定义布局
                    val dialogView = layoutInflater.inflate(R.layout.dialog_car_start, null)
                    // 2. 使用 AlertDialog.Builder 创建 AlertDialog 实例，并设置自定义布局
                    val alertDialogBuilder = AlertDialog.Builder(getActivity())
                    alertDialogBuilder.setView(dialogView)
                    // 3. 创建并显示 Dialog
                    val alertDialog = alertDialogBuilder.create()
                    alertDialog.show()
                    // 4. 设置按钮点击事件
                    dialogView.findViewById<View>(R.id.btn_confirm).setOnClickListener { view ->
                        if (!viewModel!!.isControlAvailable(func) || DialogUtil.isRecentlyShown()) {
                            viewModel!!.sendControl(func)
                        } else {
                            if (viewModel!!.dataManager2.isFirstProtect) {
                                DialogUtil.showCustomDialog(context, R.layout.dialog_first_protect) { showPwdControlPage ->
                                    if (showPwdControlPage) {
                                        ARouter.getInstance().build("/setting/settings_operation_activity").navigation()
                                    }
                                }
                                // Returning here skips the dismiss below, so the start dialog
                                // stays open behind the first-protect dialog.
                                return@setOnClickListener
                            }
                            // Stored so onActivityResult knows which command to send once the
                            // password is confirmed.
                            pendingCommand = func
                            val controlTitleStr = viewModel!!.getControlTip(func)
                            val postcard: Postcard =
                                ARouter.getInstance().build("/base/control_pwd_activity")
                                    .withString("ControlTitleStr", controlTitleStr)
                            // Resolves the route to its destination class, so a plain Intent can
                            // be started for a result through this fragment instead of through
                            // ARouter navigation.
                            LogisticsCenter.completion(postcard)
                            val intent = Intent(getActivity(), postcard.destination)
                            intent.putExtras(postcard.extras)
                            startActivityForResult(intent, REQUEST_CONTROL_PWD)
                        }
                        // 关闭对话框
                        alertDialog.dismiss()
                    }
                    dialogView.findViewById<View>(R.id.btn_cancel).setOnClickListener { view: View? ->
                        // 关闭对话框
                        alertDialog.dismiss()
                    }
                }

                // Command 3 asks for confirmation first: the dialog text says the tailgate cannot
                // be closed remotely once it is opened.
                3 -> {
                    // 弹出模态提示框
                    val dialogBase = AlertDialog.Builder(getActivity())//创建对话框
                        .setTitle("确认开启尾门")
                        .setMessage("开启尾门后，无法远程关闭尾门")
                        .setPositiveButton("确认") { dialog, which ->
                            if (viewModel!!.isControlAvailable(func) && !DialogUtil.isRecentlyShown()) {
                                if (viewModel!!.dataManager2.isFirstProtect) {
                                    DialogUtil.showCustomDialog(context, R.layout.dialog_first_protect) { showPwdControlPage ->
                                        if (showPwdControlPage) {
                                            ARouter.getInstance().build("/setting/settings_operation_activity")
                                                .navigation()
                                        }
                                    }
                                    return@setPositiveButton
                                }
                                pendingCommand = func
                                val controlTitleStr = viewModel!!.getControlTip(func)
                                val postcard: Postcard =
                                    ARouter.getInstance().build("/base/control_pwd_activity")
                                        .withString("ControlTitleStr", controlTitleStr)
                                LogisticsCenter.completion(postcard)
                                val intent = Intent(getActivity(), postcard.destination)
                                intent.putExtras(postcard.extras)
                                startActivityForResult(intent, REQUEST_CONTROL_PWD)
                            } else {
                                viewModel!!.sendControl(func)
                            }
                        }
                        .setNegativeButton("取消",
                        DialogInterface.OnClickListener { dialog, which ->
                        })
                    val dialog = dialogBase.create()
                    dialog.show()
                }

                else -> {
                    // Every other command follows the same gate as command 3 but with no
                    // confirmation dialog.
                    if (viewModel!!.isControlAvailable(func) && !DialogUtil.isRecentlyShown()) {
                        if (viewModel!!.dataManager2.isFirstProtect) {
                            DialogUtil.showCustomDialog(context, R.layout.dialog_first_protect) { showPwdControlPage ->
                                if (showPwdControlPage) {
                                    ARouter.getInstance().build("/setting/settings_operation_activity").navigation()
                                }
                            }
                            // The first-protect dialog replaces the password page for this click,
                            // so nothing is sent. Choosing it opens the settings screen.
                            return
                        }
                        pendingCommand = func
                        val controlTitleStr = viewModel!!.getControlTip(func)
                        val postcard: Postcard =
                            ARouter.getInstance().build("/base/control_pwd_activity")
                                .withString("ControlTitleStr", controlTitleStr)
                        LogisticsCenter.completion(postcard)
                        val intent = Intent(getActivity(), postcard.destination)
                        intent.putExtras(postcard.extras)
                        startActivityForResult(intent, REQUEST_CONTROL_PWD)
                    } else {
                        viewModel!!.sendControl(func)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Starts at 0 and is overwritten only just before the password activity starts. A cancelled
     * password attempt leaves the old value in place.
     */
    private var pendingCommand = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with ControlPwdResult set to true sends anything. A missing extra counts
        // as false.
        if (requestCode == REQUEST_CONTROL_PWD && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("ControlPwdResult", false)) {
                // Command 17 is sent after a short delay
                if (pendingCommand == 17) {
                    // Command 17 is sent 500 ms later. The lambda reads pendingCommand when it
                    // runs, not when it is posted.
                    Handler().postDelayed({ viewModel!!.sendControl(pendingCommand) }, 500)
                } else viewModel!!.sendControl(pendingCommand)
            }
        }
    }

    companion object {
        /**
         * Holds the class's simple name, returned by getTag as the page tag.
         */
        private val TAG: String = RemoteControlFragment::class.java.simpleName

        /**
         * @return Page Tag
         */
        fun getTag(): String {
            return TAG
        }

        /**
         * 0x1000 is 4096, which fits the 16-bit limit on fragment request codes.
         */
        const val REQUEST_CONTROL_PWD: Int = 0x1000
    }
}
