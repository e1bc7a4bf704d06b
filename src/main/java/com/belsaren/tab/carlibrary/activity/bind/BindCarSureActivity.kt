/*
 * Confirms a binding from a scanned sign that arrives in the EXTRA_SIGN intent extra. initData
 * stores the sign, shows the first SIGN_LENGTH characters of its decrypted form in the title, and
 * observes viewModel.androidAction. submitSign sends the sign to activateByCode, and whatever
 * target the view model then posts to androidAction reaches openTarget. openTarget opens an http
 * link in WebActivity or routes any other text through ARouter, then closes the screen.
 * showServiceTelDialog offers a call to the hotline.
 */
package com.belsaren.tab.carlibrary.activity.bind

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.ui.web.WebActivity
import com.galrato.basemodule.utils.EncryptUtils
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.ActivityBindCarSureBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.BindCarViewModel

class BindCarSureActivity : BaseActivity<ActivityBindCarSureBinding, BindCarViewModel>() {

    companion object {
        const val EXTRA_SIGN = "sign"
        /**
         * Number of leading characters of the decrypted sign shown in the tip. For example, a
         * 20-character decrypted text shows its first 17 characters, and a 10-character one shows
         * nothing.
         */
        private const val SIGN_LENGTH = 17

        /**
         * A null action is ignored, so the screen stays as it is until the view model posts a
         * non-null target.
         */
        private fun handleSignResult(activity: BindCarSureActivity,result: String?) {
            if (result == null) {
                return
            }
            activity.openTarget(result)
        }


        private fun onDialogCancelClick(activity: BindCarSureActivity, v: View?) {
            activity.showLoading()
        }

        private fun onDialogHotlineClick(activity: BindCarSureActivity,v: View?) {
            activity.showLoading()
            activity.callPhoneWithPermission(activity.getString(R.string.mine_bind_consumer_hotline_num))
        }
    }

    private var sign: String = ""

    override fun initParams() {
        DaggerCarComponent.builder()
            .setBaseComponent(BaseApplication.getInstance().appComponent)
            .setModule(CarViewModelFactory(this))
            .build()
            .injectBindCarSureActivity(this)

    }

    override fun initViews() {
        super.initViews()
        binding.setActivity(this)
        binding.setViewModel(viewModel)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_car_sure
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty sign. showSignTip then shows an empty tip, and
        // submitSign refuses to submit it.
        sign = intent.getStringExtra(EXTRA_SIGN) ?: ""
        showSignTip()

        // Each value posted to androidAction runs openTarget, which finishes the activity unless
        // the target is blank.
        viewModel.androidAction.observe(this) { s -> handleSignResult(this,s) }
    }
    override fun isTrackingEnabled(): Boolean {
        return true
    }

    fun closeScreen(){
        finish()
    }

    fun submitSign() {
        // Stops before any request is made when the sign is empty, showing the bind-failure toast
        // instead.
        if(TextUtils.isEmpty(sign)){
            ToastHelper.showShortToast(this,getString(R.string.mine_bind_fail))
            return
        }
        viewModel.activateByCode(sign)
    }



    private fun openTarget(target: String) {
        val link = target.trim()
        // A blank target shows activationMessage and leaves the screen open. The early return skips
        // finish().
        if (TextUtils.isEmpty(link)) {
            ToastHelper.showCenterToast(this, viewModel.activationMessage)
            return
        }
        //如果以http开始
        if (link.startsWith("http", true)) {
            // The prefix test ignores case, so "https" and "HTTP" links also open here with the
            // trimmed link in the "url" extra.
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", link)
            startActivity(intent)
        } else {
            try {
                // Any other text is treated as an ARouter path. A routing exception is only
                // printed, and the screen still finishes below.
                ARouter.getInstance().build(link).navigation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        finish()
    }

    fun showServiceTelDialog() {
        // Both the cancel and dial listeners call showLoading, and dialling then asks for the
        // phone permission and calls the hotline number string.
        val params = DialogUtil.DialogParams()
            .setContent(getString(R.string.mine_bind_consumer_hotline))
            .setCancelText(getString(R.string.mine_service_tel_cancel))
            .setConfirmText(getString(R.string.mine_service_tel_dial))
            .setCancelListener { v -> onDialogCancelClick(this,v) }
            .setConfirmListener { v -> onDialogHotlineClick(this,v) }
        showDialog(params)
    }

    private fun showSignTip() {
        val decode = try {
            // A decryption exception and a result shorter than SIGN_LENGTH both give an empty
            // decode, so a bad sign never stops the screen.
            val decrypted = EncryptUtils.decrypt(sign)
            if (decrypted.length >= SIGN_LENGTH) {
                decrypted.substring(0, SIGN_LENGTH)
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }

        // Both branches fill the same format string; the empty case simply passes "" as its
        // argument.
        binding.titleTip.text = if (TextUtils.isEmpty(decode)) {
            getString(R.string.string_bind_car_scan_success_tip1, "")
        } else {
            getString(R.string.string_bind_car_scan_success_tip1, decode)
        }
    }
}
