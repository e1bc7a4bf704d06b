/*
 * Offers the ways to bind a car from one screen: layout clicks go to ActionHandler, which
 * navigates to other destinations, shows a hotline dialog or starts QR scanning. Scanning first
 * checks the camera and storage permissions. If they are missing, an explanation dialog's confirm
 * button calls checkQrScanPermission, which requests them and is re-invoked by EasyPermissions
 * once they are granted. openQrScanner starts the scanner for a result. onActivityResult reads the
 * scanned text and navigates to bind_to_scan with it under "sign". initArguments injects this
 * fragment's dependencies through the mine component.
 */
package com.galrato.module.mine.ui.bind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.navigation.Navigation
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.galrato.module.mine.DataBindingIds
import com.galrato.module.mine.R
import com.galrato.module.mine.databinding.FragmentBindCarHostBinding
import com.galrato.module.mine.di.MineActivityComponent
import com.galrato.module.mine.di.MineViewModelModule
import com.galrato.module.mine.viewmodel.BindCarHostViewModel
import com.journeyapps.barcodescanner.ScanIntentResult
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.util.TextInfo
import pub.devrel.easypermissions.AfterPermissionGranted

class BindCarHostFragment : BaseFragment<FragmentBindCarHostBinding, BindCarHostViewModel>() {

    /**
     * Set as the layout's event listener in bindExtraVariables, so its public methods are the
     * click targets of the binding.
     */
    var actionHandler = ActionHandler()

    companion object {
        private val TAG = BindCarHostFragment::class.java.simpleName
        const val REQUEST_CAMERA_PERMISSION = 256
        const val REQUEST_QR_SCAN = 0x1000
        const val REQUEST_OPEN_SETTINGS = 0x1001
        const val REQUEST_PICK_IMAGE = 0x1002
        const val REQUEST_CODE_4101 = 0x1005

        // The same set is used by the pre-check in onScanClick and by the request in
        // checkQrScanPermission, so both decide on identical permissions.
        private val CAMERA_PERMISSIONS = PermissionGroups.CAMERA_STORAGE_PERMISSIONS
    }

    /**
     * completion resolves the route's destination class so a plain Intent can be built, and the
     * route's extras are copied onto it; starting it from the fragment sends the reply to this
     * fragment's onActivityResult with REQUEST_QR_SCAN.
     */
    private fun openQrScanner() {
        val cardQrScan = ARouter.getInstance().build("/zxing/ivi_activity")
        LogisticsCenter.completion(cardQrScan)
        val intent = Intent(activity, cardQrScan.destination)
        intent.putExtras(cardQrScan.extras)
        startActivityForResult(intent, REQUEST_QR_SCAN)
    }

    /**
     * Annotated so EasyPermissions calls it again after REQUEST_CAMERA_PERMISSION is granted; on
     * that second call the check passes and the scanner opens.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERMISSION)
    private fun checkQrScanPermission() {
        if (!PermissionUtils.hasPermissions(context, *CAMERA_PERMISSIONS)) {
            requestPermissions(
                REQUEST_CAMERA_PERMISSION,
                getString(R.string.main_qrscan_rationale),
                getString(R.string.permission_camera_write_setting),
                *CAMERA_PERMISSIONS
            )
        } else openQrScanner()
    }


    override fun initArguments() {
        // Builds the component from the host activity and the application component, then injects
        // this fragment's fields.
        MineActivityComponent.builder()
            .activityModule(MineViewModelModule(requireActivity()))
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectBindCarHostFragment(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_car_host
    }

    override fun getBindingVariableId(): Int {
        return DataBindingIds.viewModelVariableId
    }

    override fun bindExtraVariables() {
        // binding!! throws if the base class has not created the binding before calling this hook.
        binding!!.setEventListener(actionHandler)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only a REQUEST_QR_SCAN reply with RESULT_OK is handled; a cancelled scan or any other
        // request code does nothing beyond super.
        if (requestCode == REQUEST_QR_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                val scanResult = ScanIntentResult.parseActivityResult(resultCode, intent)
                val `result` = scanResult.contents
                Log.d(TAG, "get qr scan result: $result")
                // isEmpty treats null and "" alike, so a scan with no contents shows the
                // bind-failure toast instead of navigating.
                if (!TextUtils.isEmpty(`result`)) {
                    try {
                        val bundle = Bundle()
                        bundle.putString("sign", `result`)
                        // Any exception from finding the controller or from navigate, for example
                        // an action not valid from the current destination, is caught and reported
                        // as a bind failure.
                        val navController = Navigation.findNavController(binding!!.mergeClTitle)
                        navController.navigate(R.id.bind_to_scan, bundle)

                    } catch (e: Exception) {
                        ToastHelper.showShortToast(requireActivity(), getString(R.string.mine_bind_fail))
                        e.printStackTrace()
                    }
                } else {
                    ToastHelper.showShortToast(requireActivity(), getString(R.string.mine_bind_fail))
                }
            }
        }
    }


    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun getPageName(context: Context): String? {
        return "绑定车辆"
    }

    inner class ActionHandler {
        //退出

        fun onBackClick(view: View?) {
            // activity!! throws if the fragment is no longer attached when the click arrives.
            activity!!.finish()
        }

        //连接合格证
        fun onHegeClick(view: View?) {
            // view!! throws on a null view, and findNavController needs the view to sit inside a
            // navigation host.
            val navController = Navigation.findNavController(view!!)
            navController.navigate(R.id.bind_to_hege)
        }

        fun onPhoneClick(view: View?) {
            val navController = Navigation.findNavController(view!!)
            navController.navigate(R.id.bind_to_phone)

        }

        // 扫描
        fun onScanClick(view: View?) {
            // With every permission already held the dialog is skipped and the scanner opens at
            // once.
            if (!PermissionUtils.hasPermissions(requireContext(), *CAMERA_PERMISSIONS)) {

                // The dialog cannot be dismissed by tapping outside; cancel only closes it, and
                // the system permission prompt is reached only through the confirm button.
                MessageDialog.build()
                    .setStyle(MIUIStyle.style())
                    .setCancelable(false)
                    .setTitle("【相机】使用权限说明")
                    .setMessage("星河出行即将申请相机权限，我们将用于扫描二维码功能，点击确认以请求权限")
                    .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FFFFFF")))
                    .setCancelTextInfo(TextInfo().setFontColor(0xFF020C23.toInt()))
                    .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                    .setCancelButton("取消") { dialog, v ->
                        dialog.dismiss()
                        false
                    }.setOkButton("确定") { dialog, v ->
                        dialog.dismiss()
                        // Goes through the permission check again rather than opening the scanner,
                        // so the system request appears if permissions are still missing.
                        checkQrScanPermission()
                        false
                    }.show()
            } else {
                openQrScanner()
            }

        }

        // 拨打电话
        fun showHotlineDialog() {
            (activity as BaseActivity<*, *>).showDialog(
                DialogUtil.DialogParams()
                    .setContent(getString(R.string.mine_bind_consumer_hotline))
                    .setCancelText(getString(R.string.mine_service_tel_cancel))
                    .setConfirmText(getString(R.string.mine_service_tel_dial))
                    .setCancelListener {

                        (activity as BaseActivity<*, *>).showLoading();
                    }
                    .setConfirmListener {

                        (activity as BaseActivity<*, *>).showLoading();
                        (activity as BaseActivity<*, *>).callPhoneWithPermission(getString(R.string.mine_bind_consumer_hotline))
                    }
            )
        }
    }
}
