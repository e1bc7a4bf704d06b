package com.galrato.module.service.ui.rpa

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.model.CommonViewModel
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.ActivityParkingAssistBinding
import com.galrato.module.service.di.ServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule

/**
 * @Desc 泊车辅助页面 (Parking Assistance Page Activity)
 */
@Route(path = "/service/service_parking_assist_activity")
class ParkingAssistActivity : BaseActivity<ActivityParkingAssistBinding, CommonViewModel>() {

    /**
     * This is created when the activity is constructed and is bound to the layout in initViews.
     */
    private val clickHandler = ParkingAssistClickHandler()

    override fun initParams() {
        ServiceActivityComponent
            .builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .activityModule(ServiceViewModelModule(this))
            .build()
            .inject(this)
    }

    override fun initViews() {
        binding.eventListener = clickHandler
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_parking_assist
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(bundle: Bundle?) {
        binding.tvTitle.text = getString(R.string.parking_assist_page_title)

        // 初始化时根据功能配置控制卡片可见性
        // Initialize card visibility based on function config
        val functions = viewModel.dataManager2.vehicleState.functions.value ?: ""
        // The current value is applied straight away. The observer below may apply the same value
        // again, which gives the same result.
        updateFunctionVisibility(functions)

        // 监听配置变化，动态更新卡片可见性
        // Observe config changes, update card visibility dynamically
        viewModel.dataManager2.vehicleState.functions.observe(this) { newFunctions ->
            onFunctionsChanged(newFunctions)
        }
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    /**
     * 当functions字段变化时，更新卡片可见性 (Update card visibility when functions field changes)
     *
     * @param newFunctions 新的配置text，可为 null
     *                     New config string, may be null
     */
    private fun onFunctionsChanged(newFunctions: String?) {
        // null 按空串处理
        // null is treated as an empty string
        updateFunctionVisibility(newFunctions ?: "")
    }

    /**
     * 根据 functions 配置控制泊车辅助的三个功能卡片和空态的可见性 (Update function card visibility per functions config)
     *
     * functions 格式为逗号相连词条如 "lineSummon,remoteIn"
     * functions format is comma-separated, e.g. "lineSummon,remoteIn"
     *
     * - 无 functions 配置 / unknown config / 三个功能都没有：三个卡片全部 GONE + 空态 Visible
     *   No config / unknown config / none of 3 functions -> all cards GONE + empty state Visible
     * - lineSummon/remoteIn/remoteOut 任一存在：只显示对应卡片，空态 GONE
     *   Any present -> show matching cards, hide empty state
     */
    private fun updateFunctionVisibility(functions: String) {
        // Entries are trimmed, blanks are dropped and duplicates merged. For example, "
        // lineSummon, ,remoteOut,lineSummon" gives {lineSummon, remoteOut}, and "" gives an empty
        // set, which shows the empty state.
        val items = functions.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()

        // Matching is exact and case-sensitive, so "LineSummon" counts as unknown and shows no
        // card.
        val hasLineSummon = "lineSummon" in items
        val hasRemoteIn = "remoteIn" in items
        val hasRemoteOut = "remoteOut" in items

        binding.cardLineSummon.visibility = if (hasLineSummon) View.VISIBLE else View.GONE
        binding.cardRemoteIn.visibility = if (hasRemoteIn) View.VISIBLE else View.GONE
        binding.cardRemoteOut.visibility = if (hasRemoteOut) View.VISIBLE else View.GONE

        // 三个功能都没有时展示空态；反之隐藏
        // Show empty state only when none of the three functions are present; otherwise hide
        binding.tvEmpty.visibility =
            if (hasLineSummon || hasRemoteIn || hasRemoteOut) View.GONE else View.VISIBLE
    }

    /**
     * 点击事件 (Click Handler)
     */
    inner class ParkingAssistClickHandler {

        fun onBackClick(v: View?) {
            finish()
        }

        /**
         * 跳转 RpaStartActivity，parkModel=1
         */
        fun onLineSummonClick(v: View?) {
            launchRpaStart(1)
        }

        /**
         * 跳转 RpaStartActivity，parkModel=2
         */
        fun onRemoteInClick(v: View?) {
            launchRpaStart(2)
        }

        /**
         * 跳转 RpaStartActivity，parkModel=3
         */
        fun onRemoteOutClick(v: View?) {
            launchRpaStart(3)
        }
    }

    /**
     * 跳转 RpaStartActivity (Launch RpaStartActivity with specified parking model)
     */
    private fun launchRpaStart(parkModel: Int) {
        // parkModel is 1, 2 or 3, matching the lineSummon, remoteIn and remoteOut cards.
        ARouter.getInstance().build("/service/service_rpa_start_activity")
            .withInt("parkModel", parkModel)
            .navigation()
    }

}
