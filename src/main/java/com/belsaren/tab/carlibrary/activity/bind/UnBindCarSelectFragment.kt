/*
 * Lets the user choose how to unbind a car, either by moving to one of four method screens or by
 * scanning a QR code. It works through the BindCarViewModel that Dagger injects, using a factory
 * built from the host activity. The scan follows a fixed chain: showPermissionRationale, then
 * checkQrScanPermission, then openQrScanner, then onActivityResult, which hands the scanned text
 * to viewModel.checkCodeSign. If viewModel.auditing is set, initViews leaves the screen at once
 * and opens the result page.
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
import androidx.navigation.Navigation
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.journeyapps.barcodescanner.ScanIntentResult
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.util.TextInfo
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.FragmentUnbindCarSelectBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.UnBindStepView
import pub.devrel.easypermissions.AfterPermissionGranted

class UnBindCarSelectFragment : BaseFragment<FragmentUnbindCarSelectBinding, BindCarViewModel>() {

    companion object {
        private val LOG_TAG = UnBindCarSelectFragment::class.java.simpleName
        /**
         * Both permission checks test this group, and it is the same group that requestPermissions
         * asks for, so a full grant lets the next check pass.
         */
        private val PERMISSIONS = PermissionGroups.CAMERA_STORAGE_PERMISSIONS

        const val REQUEST_PERMISSION_QR = 0x0100

        /**
         * onActivityResult ignores any result whose request code differs from this one.
         */
        const val REQUEST_QR_SCAN = 0x1000
    }

    /**
     * Created on first use and then reused, so each later show displays the same instance, built
     * with the same view model.
     */
    private var unBindCodeDialog: EditUnBindCodeDialogFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_unbind_car_select
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun initArguments() {
        // The component gets its view model factory from the host activity and its base component
        // from the application, then injects into this fragment.
        DaggerCarComponent.builder()
            .setModule(CarViewModelFactory(requireActivity()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build().injectUnBindCarSelectFragment(this)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // When auditing is set, this screen is skipped and the result page opens with state 0.
        // In that case no step, observer or certificate setup below runs.
        if (viewModel.auditing) {
            // Sends a BindResult with state 0 under "data" and false under "bind", the same keys
            // UnBindCarXingFragment uses when it opens its result page.
            Navigation.findNavController(binding.layoutRoot)
                .navigate(
                    R.id.bind_to_result,
                    Bundle().apply {
                        putSerializable("data", BindCarResultFragment.BindResult().also {
                            it.state = 0
                        })
                        putBoolean("bind", false)
                    }
                )
        } else {
            // Step one is shown on the shared step view. keyCheckFailed is observed with this fragment's
            // view as owner, so the tip stops when the view is destroyed.
            viewModel.unbindStep.value = UnBindStepView.Step.ONE
            viewModel.keyCheckFailed.observe(viewLifecycleOwner, ::onTipShowChanged)

            // TextUtils.isEmpty is true for both null and "", so an unset certificate number also
            // hides the certificate layout.
            if (TextUtils.isEmpty(viewModel.certificateNo.value)) {
                binding.layoutCertificate.setVisibility(View.GONE)
            }
        }
    }

    /**
     * EasyPermissions calls this method again once every permission for REQUEST_PERMISSION_QR is
     * granted, and on that run the else branch opens the scanner.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_QR)
    private fun checkQrScanPermission() {
        if (!PermissionUtils.hasPermissions(requireContext(), *PERMISSIONS)) {
            requestPermissions(
                REQUEST_PERMISSION_QR,
                getString(R.string.base_permission_rationale),
                getString(R.string.permission_camera_write_setting),
                *PermissionGroups.CAMERA_STORAGE_PERMISSIONS
            )
        } else {
            openQrScanner()
        }
    }

    override fun bindExtraVariables() {
        super.bindExtraVariables()
        // The fragment and the view model are set as layout variables, which lets the layout call
        // public methods such as navigateToXin and submitUnBindCode.
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }

    private fun onTipShowChanged(show: Boolean?) {
        // A null or false value does nothing, so the warning only ever appears and is never hidden
        // from here.
        if (show == true) {
            showAbnormalFeedbackTip()
        }
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun getPageName(context: Context): String {
        return "解绑车辆选择方式"
    }

    fun navigateToXin() {
        Navigation.findNavController(binding.layoutRoot)
            .navigate(R.id.select_to_xin)
    }

    fun navigateToPhone() {
        Navigation.findNavController(binding.layoutRoot)
            .navigate(R.id.select_to_phone)
    }

    fun navigateToEngine() {
        Navigation.findNavController(binding.layoutRoot)
            .navigate(R.id.select_to_fa_dong)
    }

    /**
     * 解绑合格证
     */
    fun navigateToQualified() {
        Navigation.findNavController(binding.layoutRoot)
            .navigate(R.id.select_to_hege)
    }

    /**
     * 提交解绑编码
     */
    fun submitUnBindCode() {
        val code = binding.etUnbindCode.text.toString()
        // An invalid code leaves deviceText as it was and shows the certificate error.
        if (viewModel.isValidCode(code)) {
            viewModel.deviceText.value = code
        } else {
            showErrorRes(R.string.mine_bind_certificate_error)
        }
    }

    fun setCertificateReferenceIcon() {
        (requireActivity() as UnBindCarActivity).showImageDialog(R.drawable.mine_icon_certificate_reference)
    }

    fun setFadongjiReferenceIcon() {
        (requireActivity() as UnBindCarActivity).showImageDialog(R.drawable.mine_icon_fadongji_reference)
    }

    fun setXingReferenceIcon() {
        (requireActivity() as UnBindCarActivity).showImageDialog(R.drawable.mine_icon_xing_reference)
    }

    private fun showUnbindCodeDialog() {
        if (unBindCodeDialog == null) {
            unBindCodeDialog = EditUnBindCodeDialogFragment(viewModel)
        }
        unBindCodeDialog!!.show(requireFragmentManager(), "UnbindCertificate")
    }

    private fun showAbnormalFeedbackTip() {
        (requireActivity() as UnBindCarActivity)
            .showWarning("解绑车辆出现异常，请到意见反馈页面提交日志。")
    }

    /**
     * Without the permissions, a dialog the user cannot dismiss is shown first. OK dismisses it
     * and starts the system request, while cancel only dismisses it. With the permissions already
     * granted, the scanner opens directly.
     */
    fun showPermissionRationale() {
        if (!PermissionUtils.hasPermissions(requireContext(), *PERMISSIONS)) {
            MessageDialog.build()
                .setStyle(MIUIStyle.style())
                .setCancelable(false)
                .setTitle("【相册和存储】使用权限说明")
                .setMessage("示例出行即将申请相册权限和存储权限，我们将用于选择照片等功能，点击确认以请求权限")
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FFFFFF")))
                .setCancelTextInfo(TextInfo().setFontColor(0xFF020C23.toInt()))
                .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                .setCancelButton("取消", { dialog, v ->
                    dialog.dismiss()
                    false
                })
                .setOkButton("确定", { dialog, v ->
                    dialog.dismiss()
                    checkQrScanPermission()
                    false
                })
                .show()
        } else {
            openQrScanner()
        }
    }

    private fun openQrScanner() {
        // LogisticsCenter.completion resolves the route to its destination class. That class is
        // used to build an explicit Intent for startActivityForResult, so the scan returns through
        // onActivityResult.
        val postcard: Postcard = ARouter.getInstance().build("/zxing/ivi_activity")
        LogisticsCenter.completion(postcard)
        val intent = Intent(activity, postcard.getDestination())
        val bundle: Bundle = postcard.getExtras()
        // The postcard's extras are kept and the prompt text is added under "tip".
        bundle.putString("tip", "扫描车机绑车二维码")
        intent.putExtras(bundle)
        startActivityForResult(intent, REQUEST_QR_SCAN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_QR_SCAN) {
            // A cancelled or failed scan is ignored without any message.
            if (resultCode == Activity.RESULT_OK) {
                val result = ScanIntentResult.parseActivityResult(resultCode, data).contents
                Log.d(LOG_TAG, "get qr scan result: $result")
                // A null or empty scan result shows the same bind-failure toast as an exception
                // thrown by checkCodeSign.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        viewModel.checkCodeSign(result!!)
                    } catch (e: Exception) {
                        ToastHelper.showShortToast(
                            requireActivity(),
                            getString(R.string.mine_bind_fail)
                        )
                        e.printStackTrace()
                    }
                } else {
                    ToastHelper.showShortToast(requireActivity(), getString(R.string.mine_bind_fail))
                }
            }
        }
    }
}
