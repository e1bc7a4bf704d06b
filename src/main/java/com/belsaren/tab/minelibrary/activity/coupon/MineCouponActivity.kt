/*
 * Shows the user's coupons in a tabbed ViewPager. The title bar's right action opens the history
 * coupon screen, and a "more coupons" entry is gated by location checks. initData sets up the
 * title bar and the pager. initEvents binds the tab list to the pager and indicator when it
 * arrives and wires the clicks. checkLocationPermission checks the system location switch first
 * and the location permissions second, and only opens the more-coupons screen when both pass. The
 * same method is annotated to run again through EasyPermissions once request code 1 is granted.
 */
package com.belsaren.tab.minelibrary.activity.coupon

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.AppRouteNavigator
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.LocationHelper2
import com.galrato.basemodule.utils.PermissionUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.util.TextInfo
import com.belsaren.tab.minelibrary.BR
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.databinding.ActivityMineCouponViewLayoutBinding
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl
import com.belsaren.tab.minelibrary.di.MineViewModelProvider
import com.belsaren.tab.minelibrary.model.MineCouponViewModel
import pub.devrel.easypermissions.AfterPermissionGranted

@Route(path = "/mineModule/path_mine_coupon_activity")
class MineCouponActivity : BaseActivity<ActivityMineCouponViewLayoutBinding, MineCouponViewModel>() {
    companion object {
        const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }

    override fun initParams() {
        ActivityComponentImpl
            .builder()
            .appComponent(BaseApplication.getInstance().getAppComponent())
            .mineViewModelProvider(MineViewModelProvider(this))
            .build()
            .injectMineCouponActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_coupon_view_layout
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun getBindingVariableId(): Int {
        return BR.ActivityTheme
    }

    override fun initEvents() {
        super.initEvents()
        setThrottledClick500(viewDataBinding.titleBarBinding.rlTitleStartBack, {
            finish()
        })
        // A null tab list is ignored. Each non-null list rebinds the pager and the indicator.
        viewModel.getTabListLiveData().observe(this) { tabList ->
            if (tabList != null) {
                viewModel.bindData(viewDataBinding.viewPager, viewDataBinding.magicIndicator, tabList)
            }
        }
        setThrottledClick500(viewDataBinding.titleBarBinding.rlTitleEnd, {
            // 跳转历史券入口
            AppRouteNavigator.openHistoryCoupons()
        })
        setThrottledClick500(viewDataBinding.moreCouponText, {
            // Tapping the more-coupons text never navigates directly; it always goes through the
            // location checks.
            checkLocationPermission()
        })
    }

    /**
     * 权限检测
     *
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_REQUEST_CODE)
    private fun checkLocationPermission() {
        // First branch: the device location switch is off. A dialog offers to open the system
        // settings, and the permission check is not reached at all.
        if (!LocationHelper2.isLocationEnabled(this)) { // 先检测系统的定位开关
            showDialog(
                DialogUtil
                    .DialogParams()
                    .setContent(getString(R.string.location_request))
                    .setCancelText(getString(R.string.not_open))
                    .setConfirmText(getString(R.string.open))
                    .setCancelListener {
                        // Both dialog buttons call showLoading. Only the confirm button goes on to
                        // open the location settings, with request code 0.
                        showLoading()
                    }
                    .setConfirmListener {
                        showLoading()
                        LocationHelper2.openLocationSettings(this, 0)
                    }
            )
        } else if (!PermissionUtils.hasPermissions(this, *PermissionGroups.LOCATION_PERMISSIONS)) {
            // 先检测系统定位开关，再检测预授权权限
            MessageDialog.build()
                .setStyle(MIUIStyle.style()) //主题
                .setCancelable(false)
                .setTitle("【定位权限】使用权限说明")
                .setMessage(
                    "示例出行即将申请定位权限，我们将用于获取周边好券功能，" +
                            "点击确认以请求权限"
                )
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FFFFFF"))) // 确定按钮文本颜色
                .setCancelTextInfo(TextInfo().setFontColor(-0xfdf3dd)) // 取消按钮文本颜色
                .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                .setCancelButton(
                    "取消"
                ) { dialog, v ->
                    dialog.dismiss()
                    // The cancel path only dismisses, so the user stays on this screen without a
                    // permission request.
                    false
                }
                .setOkButton(
                    "确定"
                ) { dialog, v ->
                    dialog.dismiss()
                    // Uses request code 1. If all permissions are then granted, EasyPermissions
                    // runs checkLocationPermission again, and it takes the final branch.
                    requestPermissions(
                        LOCATION_PERMISSION_REQUEST_CODE,
                        getString(R.string.base_permission_rationale),
                        getString(R.string.permission_location_setting),
                        *PermissionGroups.LOCATION_PERMISSIONS
                    )
                    false
                }
                .show()
        } else {
            // 直接跳转，不需要请求权限
            AppRouteNavigator.openMoreCoupons()
        }
    }

    /**
     * The title bar is configured here and the pager is set up after it. The tabs are bound later,
     * in the observer registered in initEvents.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.titleBarBinding.tvTitleName.text = "我的优惠券"
        // Makes the right title action visible so that the history-coupon click wired in
        // initEvents can be reached.
        viewDataBinding.titleBarBinding.rlTitleEnd.visibility = View.VISIBLE
        viewDataBinding.titleBarBinding.tvTitleRight.text = "历史券"
        viewDataBinding.titleBarBinding.tvTitleRight.setTextColor(resources.getColor(R.color.color_2878B9))
        val viewPager = viewDataBinding.viewPager
        viewModel.setupPager(this, viewPager)
    }

}
