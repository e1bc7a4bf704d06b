/*
 * Scans a QR code with the camera and turns the result into a navigation target. initData starts
 * continuous decoding. The first non-empty code sets scanned, stops the scan line and the camera,
 * keeps the code as signCode and passes it to viewModel.checkActivateCode. The answer comes back
 * through the activateAction LiveData into handleScanResult, which opens a web page, the bind
 * confirm screen with signCode, or an ARouter route, and then finishes. The scanned flag, the
 * camera permission and the pause and resume callbacks together decide when the camera and the
 * scan line run.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.ui.web.WebActivity
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.ActivityBindCarScanQrDetailBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel

@Route(path = "/carModule/car_bind_scan_qr_detail")
class BindCarScanQrDetailActivity : BaseActivity<ActivityBindCarScanQrDetailBinding, BindCarViewModel>() {

    /**
     * Set on the first accepted code and cleared when scanning restarts. It stops repeated
     * decodeContinuous callbacks from sending a second code, and stops onResume from restarting
     * the camera after a scan.
     */
    private var scanned = false
    private var torchOn = false
    /**
     * Holds the last accepted code, which is passed to the bind confirm screen as "sign".
     */
    private var signCode = ""

    private fun startScanning() {
        if (hasCameraPermission()) {
            startScanLineAnimation()
            binding!!.barcodeView.resume()
        } else {
            // If permission is denied, onPermissionResult finishes the activity.
            requestPermissions(
                REQUEST_CAMERA, getString(R.string.main_qrscan_rationale),
                getString(R.string.permission_camera_setting), *PERMISSIONS
            )
        }
    }

    private fun hasCameraPermission(): Boolean {
        return PermissionUtils.hasPermissions(this, *PERMISSIONS)
    }

    private fun onScanResult(result: String?) {
        // A null result leaves scanned true and the camera paused.
        result ?: return
        handleScanResult(result)
    }

    private fun handleScanResult(rawResult: String) {
        // The result is trimmed before mapping, so " /vehicle/bind_activity " still maps to
        // "/carModule/car_bind" and goes through ARouter.
        var path = rawResult.trim()
        path = mapLegacyPath(path)

        // An empty path restarts scanning instead of finishing.
        if (TextUtils.isEmpty(path)) {
            resumeScanning()
            return
        }

        // The match ignores case and covers both http and https prefixes.
        if (path.startsWith("http", ignoreCase = true)) {
            val intent = Intent(this, WebActivity::class.java).apply {
                putExtra("url", path)
            }
            startActivity(intent)

        } else if ("/vehicle/bind_sure" == path) {
            val intent = Intent(this, BindCarSureActivity::class.java).apply {
                putExtra("sign", signCode)
            }
            startActivity(intent)
        } else {
            try {
                // Navigation errors are printed, and the activity still finishes below.
                ARouter.getInstance().build(path).navigation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        finish()
    }

    private fun mapLegacyPath(path: String): String {
        return when (path) {
            "/vehicle/bind_activity" -> "/carModule/car_bind"
            else -> path
        }
    }

    private fun resumeScanning() {
        // The scan line starts even without permission; the camera resumes only with it.
        scanned = false
        startScanLineAnimation()
        if (hasCameraPermission()) {
            binding!!.barcodeView.resume()
        }
    }

    private fun startScanLineAnimation() {
        // Moves the scan line from the top to 90% of the parent's height in 3 seconds, then jumps
        // back to the top and repeats until it is cancelled in onPause or on a scan.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.9f
        ).apply {
            duration = 3000L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
        }
        binding!!.divider1.startAnimation(animation)
    }

    override fun onPermissionResult(granted: Boolean, requestCode: Int) {
        super.onPermissionResult(granted, requestCode)
        if (requestCode == REQUEST_CAMERA) {
            if (granted) {
                startScanLineAnimation()
                binding!!.barcodeView.resume()
            } else {
                finish()
            }
        }
    }

    override fun initParams() {
       DaggerCarComponent.builder()
           .setBaseComponent(BaseApplication.getInstance().appComponent)
           .setModule(CarViewModelFactory(this))
           .build()
           .injectBindCarScanQrDetailActivity(this)
    }

    override fun initViews() {
        super.initViews()
        binding!!.activity = this
        binding!!.viewModel = viewModel
    }

    fun exit() {
        finish()
    }

    fun toggleTorch() {
        // torchOn records the last call made here and flips after each toggle; it starts false, so
        // the first call turns the torch on.
        if (!torchOn) {
            binding!!.barcodeView.setTorchOn()
        } else {
            binding!!.barcodeView.setTorchOff()
        }
        torchOn = !torchOn
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_car_scan_qr_detail

    override fun onPause() {
        // Stops the line and the camera before the base pause; onResume restarts both only while
        // no code has been accepted.
        val animation = binding!!.divider1.animation
        animation?.cancel()
        binding!!.barcodeView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission() && !scanned) {
            startScanLineAnimation()
            binding!!.barcodeView.resume()
        }
    }

    override fun getBindingVariableId(): Int = BR.viewModel

    override fun initData(savedInstanceState: Bundle?) {
        binding!!.barcodeView.setStatusText("")
        startScanLineAnimation()
        binding!!.barcodeView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                val code = result?.text
                // TextUtils.isEmpty is true for null, so code is non-null below and code!! cannot
                // fail.
                if (!scanned && !TextUtils.isEmpty(code)) {
                    scanned = true
                    val animation = binding!!.divider1.animation
                    animation?.cancel()
                    binding!!.barcodeView.pause()
                    android.util.Log.d(TAG, "get bind qr scan result: $code")
                    try {
                        signCode = code!!
                        // If this call throws, a toast shows and scanning restarts with scanned
                        // cleared.
                        viewModel.checkActivateCode(code)
                    } catch (e: Exception) {
                        ToastHelper.showShortToast(this@BindCarScanQrDetailActivity, getString(R.string.mine_bind_fail))
                        scanned = false
                        startScanLineAnimation()
                        binding!!.barcodeView.resume()
                        e.printStackTrace()
                    }
                }
            }

        })
        // Results of checkActivateCode arrive here, observed for this activity's lifecycle.
        viewModel.activateAction.observe(this) { this.onScanResult(it) }
        // Asks for permission when it is missing; otherwise starts the line again and resumes the
        // camera.
        startScanning()
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    companion object {
        private val TAG = BindCarScanQrDetailActivity::class.java.simpleName
        private val PERMISSIONS = PermissionGroups.CAMERA_STORAGE_PERMISSIONS
        /**
         * Request code matched in onPermissionResult; results for other codes get no camera
         * handling here.
         */
        private const val REQUEST_CAMERA = 0x100
    }
}
