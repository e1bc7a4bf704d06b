/*
 * Lets the user pick how to bind a car. The options are certificate, driving licence, engine
 * number, phone, typing a certificate code, or scanning a QR code on the head unit. The first four
 * are navigation actions, and the typed code goes to viewModel.deviceText once isValidCode accepts
 * it. Scanning runs through showPermissionDialog, then checkQrScanPermission, then startQrScan,
 * with the scanned text arriving in onActivityResult and going to viewModel.checkCodeSign.
 * Whatever outcome the view model posts to resultState is picked up by the observer set in
 * initViews, and navigateToResult moves to the result screen and clears it.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.utils.EncryptUtils
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.journeyapps.barcodescanner.ScanIntentResult
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.util.TextInfo
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarSelectBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.BindStepView
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.Serializable

/**
 * Shares BindCarViewModel with the other binding steps; initArguments fills in the view model
 * through the Dagger component.
 */
class BindCarSelectFragment : BaseFragment<FragmentBindCarSelectBinding, BindCarViewModel>() {

    companion object {
        private val TAG: String = BindCarSelectFragment::class.java.simpleName
        private val PERMISSIONS = PermissionGroups.CAMERA_STORAGE_PERMISSIONS
        /**
         * Tags the scanner activity started in startQrScan so that onActivityResult can tell its
         * result apart from other results.
         */
        const val QR_SCAN_REQUEST_CODE = 0x1000
        const val QR_PERMISSION_REQUEST_CODE = 0x0100

        private fun navigateToResult(
            selectFragment: BindCarSelectFragment,
            state: BindCarResultFragment.BindResult?,
        ) {
            // The null check also stops a loop: writing null back to resultState below notifies
            // this observer again, and this return ends it.
            if (state == null) return
            val navController: NavController =
                Navigation.findNavController(selectFragment.binding.layoutContent)
            val bundle = Bundle()
            // Sends the current value of resultState under the key "data". When called from the
            // observer this is the same object as state.
            bundle.putSerializable("data", selectFragment.viewModel.resultState.value as Serializable?)
            navController.navigate(R.id.select_scan_to_result, bundle)
            // Clearing the LiveData matters because LiveData hands its latest value to a new
            // observer. Without this, coming back to this fragment would jump to the result screen
            // a second time.
            selectFragment.viewModel.resultState.value = null
        }

        private fun onCancelClick(dialog: MessageDialog, v: View): Boolean {
            dialog.dismiss()
            return false
        }

        /**
         * Dismisses the explanation dialog first and only then goes to the permission check, which
         * can bring up the system permission prompt.
         */
        private fun onConfirmClick(selectFragment: BindCarSelectFragment, dialog: MessageDialog, v: View): Boolean {
            dialog.dismiss()
            selectFragment.checkQrScanPermission()
            return false
        }
    }

    fun navigateToHege() {
        val navController = Navigation.findNavController(binding.layoutContent)
        navController.navigate(R.id.select_to_hege)
    }

    fun navigateToXin() {
        val navController = Navigation.findNavController(binding.layoutContent)
        navController.navigate(R.id.select_to_xin)
    }

    fun navigateToFaDong() {
        val navController = Navigation.findNavController(binding.layoutContent)
        navController.navigate(R.id.select_to_fa_dong)
    }

    fun showCertificateReference() {
        (requireActivity() as BindCarActivity).showImageDialog(R.drawable.mine_icon_certificate_reference)
    }

    fun navigateToPhone() {
        val navController = Navigation.findNavController(binding.layoutContent)
        navController.navigate(R.id.select_to_phone)
    }

    /**
     * Reads the certificate field when submitting. A code that isValidCode rejects only shows the
     * error string; an accepted code is written to deviceText for the view model to act on.
     */
    fun submitInput() {
        val code = binding.etCertificate.text.toString()
        if (viewModel.isValidCode(code)) {
            viewModel.deviceText.value = code
        } else {
            showErrorRes(R.string.mine_bind_certificate_error)
        }
    }

    fun showDrivingLicenseReference() {
        (requireActivity() as BindCarActivity).showImageDialog(R.drawable.mine_icon_xing_reference)
    }

    fun showEngineReference() {
        (requireActivity() as BindCarActivity).showImageDialog(R.drawable.mine_icon_fadongji_reference)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_car_select
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Marks step three in the progress view and ties the resultState observer to
     * viewLifecycleOwner, so it stops when this fragment's view is destroyed.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val encrypt =
            EncryptUtils.encrypt(viewModel.vin.value + "" + System.currentTimeMillis())
        Log.d(
            TAG,
            viewModel.vin.value + "" + System.currentTimeMillis() + " encrypt: " + encrypt + " "
        )
        //设置进度条为第三步
        viewModel.bindStep.value = BindStepView.StepState.THREE
        //接收结果
        viewModel.resultState.observe(viewLifecycleOwner) { state -> navigateToResult(this, state) }
        //如果没有绑定过且存在手机号，则展示绑定电话控件
        if (viewModel.band.value != true && viewModel.hasMobile) {
            // band.value != true treats null the same as false, so the phone option also shows
            // while the bound state is still unknown, as long as a mobile number exists.
            binding.layoutPhone.visibility = View.VISIBLE
        }
        //如果系列是GSE且没有绑定过
        if (viewModel.series == "GSE" && viewModel.band.value != true) {
            // The series must be exactly "GSE", compared with case sensitivity.
            binding.layoutGse.visibility = View.VISIBLE
        }
    }

    override fun initArguments() {
        DaggerCarComponent.builder()
            .setModule(CarViewModelFactory(requireActivity()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectBindCarSelectFragment(this)
    }

    override fun bindExtraVariables() {
        super.bindExtraVariables()
        // Exposes the fragment to the layout so that its click bindings can call methods here such
        // as submitInput and showPermissionDialog.
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }


    /**
     * If the permissions are already held, scanning starts at once. Otherwise a non-cancelable
     * explanation dialog appears first, so the user must choose one of its two buttons.
     */
    fun showPermissionDialog() {

        if (PermissionUtils.hasPermissions(requireContext(), *PERMISSIONS)) {
            startQrScan()
        } else {

            MessageDialog.build()
                .setStyle(MIUIStyle.style())
                .setCancelable(false)
                .setTitle("【相册和存储】使用权限说明")
                .setMessage("示例汽车即将申请相册权限和存储权限，我们将用于选择照片等功能，点击确认以请求权限")
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FFFFFF")))
                .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#020C23")))
                .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                .setCancelButton("取消") { dialog, v ->
                    onCancelClick(dialog, v)
                }
                .setOkButton("确定") { dialog, v ->
                    onConfirmClick(this, dialog, v)
                }.show()
        }
    }

    @AfterPermissionGranted(QR_PERMISSION_REQUEST_CODE)
    private fun checkQrScanPermission() {
        if (PermissionUtils.hasPermissions(requireContext(), *PERMISSIONS)) {
            startQrScan()
        } else {
            // Asks for the permissions with the rationale text. The grant comes back through
            // onRequestPermissionsResult, which hands it to EasyPermissions so that this annotated
            // method runs again and reaches startQrScan.
            requestPermissions(
                QR_PERMISSION_REQUEST_CODE,
                getString(R.string.base_permission_rationale),
                getString(R.string.permission_camera_write_setting),
                *PERMISSIONS
            )
        }
    }
    private fun startQrScan() {
        val activityPostcard =
            ARouter.getInstance().build("/zxing/ivi_activity")
        // LogisticsCenter.completion resolves the route path into its destination class and
        // extras, which the plain Intent below needs.
        LogisticsCenter.completion(activityPostcard)
        // The Intent is built by hand rather than through ARouter navigation so that
        // startActivityForResult on this fragment delivers the scan result to this fragment's
        // onActivityResult.
        val intent = Intent(activity, activityPostcard.destination)
        val bundle = activityPostcard.getExtras()
        // Adds the prompt text that the scanner screen receives in the "tip" extra.
        bundle.putString("tip", "扫描车机绑车二维码")
        intent.putExtras(bundle)
        startActivityForResult(intent, QR_SCAN_REQUEST_CODE)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled scans are ignored without any message.
        if (requestCode == QR_SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // ScanIntentResult.parseActivityResult gives null contents when no code was read, and
            // the emptiness check below handles that case.
            val result = ScanIntentResult.parseActivityResult(resultCode, data)
            val content = result.contents
            Log.d(TAG, "get qr scan result: $content")
            if (!TextUtils.isEmpty(content)) {
                try {
                    // Only exceptions thrown while checkCodeSign runs are caught here and turned
                    // into the bind-failure toast.
                    viewModel.checkCodeSign(content!!)
                } catch (e: Exception) {
                    ToastHelper.showShortToast(
                        requireActivity(),
                        getString(R.string.mine_bind_fail)
                    )
                    e.printStackTrace()
                }
            } else {
                ToastHelper.showShortToast(
                    requireActivity(),
                    getString(R.string.mine_bind_fail)
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted method after
        // the user grants the permissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Tracking is turned off for this page.
     */
    public override fun isTrackingEnabled(): Boolean {
        return false
    }

    public override fun getPageName(context: Context): String {
        return "绑定车辆选择方式"
    }

}
