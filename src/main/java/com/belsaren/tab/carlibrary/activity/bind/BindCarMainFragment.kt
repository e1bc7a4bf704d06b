/*
 * First step of binding a car: the user types a VIN or scans it from a QR code, and the shared
 * BindCarViewModel checks it. Every edit of the VIN field trims the text into viewModel.vin and
 * runs a fetchVehicle lookup with false, whose reply can only show an already-bound notice.
 * verifyVin checks the format locally, then runs fetchVehicle with true and moves on to the result
 * screen or the phone step. Scanning goes through a permission dialog, then EasyPermissions, then
 * the scanner activity, and the scanned text is written back into the VIN field, which starts the
 * same lookup as typing.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.utils.PermissionUtils
import com.journeyapps.barcodescanner.ScanIntentResult
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.util.TextInfo
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarMainBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.view.BindStepView
import pub.devrel.easypermissions.AfterPermissionGranted

class BindCarMainFragment : BaseFragment<FragmentBindCarMainBinding, BindCarViewModel>() {

    /**
     * Cleared to false on every VIN edit; no other assignment appears in this fragment.
     */
    val vinBoundHint = MutableLiveData<Boolean>(false)
    /**
     * Set true whenever tvVinTip gets a message (bound notice, server error or format error) and
     * reset to false on every edit, so a tip never outlives the text it was about.
     */
    val vinErrorVisible = MutableLiveData<Boolean>(false)

    private fun launchQrScanner() {
        val postcard = ARouter.getInstance().build("/zxing/ivi_activity")
        // Fills in the postcard's destination class from the route table; without it
        // postcard.destination is unset and the explicit Intent below has no target.
        LogisticsCenter.completion(postcard)
        val intent = Intent(activity, postcard.destination)
        val extras = postcard.extras
        extras.putString("tip", "扫描二维码")
        intent.putExtras(extras)
        // The scan comes back through onActivityResult under QR_SCAN_REQUEST.
        startActivityForResult(intent, QR_SCAN_REQUEST)
    }

    private fun onCancelClick(dialog: MessageDialog, view: View): Boolean {
        dialog.dismiss()
        return false
    }

    private fun onOkClick(dialog: MessageDialog, view: View): Boolean {
        dialog.dismiss()
        // After this request is granted, EasyPermissions calls checkQrScanPermission again because
        // it is annotated with the same request code.
        requestPermissions(
            CAMERA_PERMISSION_REQUEST,
            getString(R.string.main_qrscan_rationale),
            getString(R.string.permission_camera_write_setting),
            CAMERA_PERMISSION
        )
        return false
    }

    /**
     * Runs from onScanClick and again after the camera permission is granted. With the permission
     * held it opens the scanner at once; without it, it shows an explanation dialog first.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION_REQUEST)
    private fun checkQrScanPermission() {
        val context = requireContext()
        if (!PermissionUtils.hasPermission(context, CAMERA_PERMISSION)) {
            // The dialog cannot be cancelled by tapping outside it, so the user must pick one of
            // its two buttons; only OK goes on to the system permission request.
            MessageDialog.build()
                .setStyle(MIUIStyle.style())
                .setCancelable(false)
                .setTitle("【相机】使用权限说明")
                .setMessage("云帆出行即将申请相机权限，我们将用于扫描二维码功能，点击确认以请求权限")
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FFFFFF")))
                .setCancelTextInfo(TextInfo().setFontColor(-16643037))
                .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                .setCancelButton("取消") { dialog, view ->
                    onCancelClick(dialog, view)
                }
                .setOkButton("确定") { dialog, view ->
                    onOkClick(dialog, view)
                }
                .show()
        } else {
            launchQrScanner()
        }
    }

    private fun showAlreadyBoundWarning(result: Any?) {
        // The warning shows only when the callback passes true and band is true. Any other value
        // leaves the tip cleared by the text watcher.
        if (result is Boolean && result && viewModel.band.value == true) {
            viewDataBinding.tvVinTip.text = "车辆已被绑定，如重复操作，将导致原账号解绑"
            viewDataBinding.tvVinTip.setTextColor(Color.parseColor("#367AB9"))
            viewDataBinding.tvVinTip.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.bind_vin_hadbind, 0, 0, 0)
            vinErrorVisible.value = true
        }
    }

    /**
     * A String is a server error shown in red with the error icon. Only a true value moves on.
     * False or any other value changes nothing, so the previous tip stays.
     */
    private fun handleVinCheckResult(result: Any?) {
        if (result is String) {
            viewDataBinding.tvVinTip.text = result
            viewDataBinding.tvVinTip.setTextColor(Color.parseColor("#e55040"))
            viewDataBinding.tvVinTip.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.bind_vin_error, 0, 0, 0)
            vinErrorVisible.value = true
        } else if (result is Boolean && result) {
            // While auditing, the flow goes to the result screen with a BindResult in state 0.
            // Otherwise it goes to the phone step and marks the view model as verified.
            if (viewModel.auditing) {
                val bundle = Bundle()
                val br = BindCarResultFragment.BindResult()
                br.state = 0
                bundle.putSerializable("data", br)
                Navigation.findNavController(viewDataBinding.nextButton)
                    .navigate(R.id.bind_to_result, bundle)
            } else {
                Navigation.findNavController(viewDataBinding.nextButton).navigate(R.id.bind_to_phone)
                viewModel.verified = true
            }
        }
    }

    fun onScanClick() {
        checkQrScanPermission()
    }

    override fun initViews(view: View, bundle: Bundle?) {
        // Marks the step indicator as step one each time the view is set up.
        viewModel.bindStep.value = BindStepView.StepState.ONE
        val arguments = arguments
        // When this screen is opened with a BindResult under "data", its VIN is restored and the
        // same object is forwarded at once along main_to_xing.
        if (arguments != null) {
            val data = arguments.getSerializable("data")
            if (data is BindCarResultFragment.BindResult) {
                viewModel.vin.value = data.vin
                Navigation.findNavController(viewDataBinding.nextButton).navigate(R.id.main_to_xing, Bundle().apply {
                    putSerializable("data", data)
                })
            }
        }
        // Attached after the arguments are handled, so restoring viewModel.vin above does not run
        // a lookup through this watcher. Example: typing "  ABC12 " stores "ABC12" and clears both
        // flags before the lookup runs.
        viewDataBinding.etVin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                vinBoundHint.value = false
                vinErrorVisible.value = false
                viewModel.vin.value = editable.toString().trim()
                viewModel.fetchVehicle(
                    viewModel.vin.value.toString(),
                    "",
                    false
                ) { showAlreadyBoundWarning(it) }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun verifyVin() {
        // The format is checked locally first, so a badly formed VIN never reaches fetchVehicle.
        if (viewModel.isValidFormat(viewModel.vin.value.toString())) {
            viewModel.fetchVehicle(
                viewModel.vin.value.toString() ,
                "",
                true
            ) { handleVinCheckResult(it) }
        } else {
            // A local format failure uses the same red colour, icon and visibility flag as a
            // server error, but its text comes from a string resource.
            viewDataBinding.tvVinTip.text = getText(R.string.mine_bind_vin_error)
            viewDataBinding.tvVinTip.setTextColor(Color.parseColor("#e55040"))
            viewDataBinding.tvVinTip.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.bind_vin_error, 0, 0, 0)
            vinErrorVisible.value = true
        }
    }

    override fun initArguments() {
        // Injects this fragment through a component built on the application's app component and a
        // CarViewModelFactory over the host activity.
        DaggerCarComponent.builder()
            .setModule(CarViewModelFactory(requireActivity()))
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .build()
            .injectBindCarMainFragment(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_car_main
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun bindExtraVariables() {
        super.bindExtraVariables()
        // Exposes this fragment to the layout as mainFragment, next to the view model.
        viewDataBinding.mainFragment = this
        viewDataBinding.viewModel = viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan is ignored.
        if (requestCode == QR_SCAN_REQUEST && resultCode == Activity.RESULT_OK) {
            val sign = ScanIntentResult.parseActivityResult(resultCode, data).contents
            Log.d(TAG, "get qr scan result: $sign")
            if (!TextUtils.isEmpty(sign)) {
                // Spaces are removed everywhere and other whitespace only at the ends, e.g. " AB
                // C12 " becomes "ABC12". setText fires the text watcher, so a scan starts the same
                // lookup as typing.
                viewDataBinding.etVin.setText(sign.trim().replace(" ", ""))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    override fun getPageName(context: Context): String {
        // Page name reported while tracking is enabled above.
        return "绑定车辆校验vin"
    }

    companion object {
        private val TAG = BindCarMainFragment::class.java.simpleName
        /**
         * Two request codes tell apart the permission callback and the scanner result.
         */
        const val CAMERA_PERMISSION_REQUEST = 0x10001
        const val QR_SCAN_REQUEST = 0x10002
        private const val CAMERA_PERMISSION = "android.permission.CAMERA"
    }
}
