/*
 * Hosts a customer-service web page in an AdvancedWebView and is opened through the router path on
 * the class. initData configures the web view and restores any saved web state. It then asks the
 * view model for the server URL, using the source code from the intent; the observed
 * serverUrlLiveData loads that URL and messageLiveData sets the title. Resume, pause, destroy,
 * activity results and state saving are passed on to the web view. The view is hidden while a page
 * loads, and the Back key goes through web history before leaving.
 */
package com.galrato.basemodule.x5WebView

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.BR
import com.galrato.basemodule.R
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.databinding.ActivityOnlineCustomerLayoutBinding
import com.galrato.basemodule.di.component.DaggerActivityComponent
import com.galrato.basemodule.model.OnlineCustomerViewModel
import com.galrato.basemodule.ui.web.AdvancedWebView
import com.galrato.basemodule.ui.web.DownloadBlobFileJSInterface
import com.galrato.basemodule.ui.web.WebViewConfigurator
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import di.module.ActivityInjectModule

@Route(path = "/common/web_online_customer_view_activity")
class OnlineCustomerActivity: BaseActivity<ActivityOnlineCustomerLayoutBinding, OnlineCustomerViewModel>(),
    AdvancedWebView.WebViewListener {

    /**
     * Read lazily, on first use in initData; it is null when the launching intent lacks the extra,
     * and then an empty string is sent to the view model.
     */
    private val sourceCode by lazy {
        intent.getStringExtra("web_value_source_code")
    }

    /**
     * Builds the activity component on top of the application's component and injects this
     * activity's fields.
     */
    override fun initParams() {
        DaggerActivityComponent.builder().applicationComponent(BaseApplication.getInstance().appComponent)
            .activityInjectModule(ActivityInjectModule(this)).build().injectOnlineCustomerActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_online_customer_layout
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }


    override fun onDestroy() {
        super.onDestroy()
        // The web view is torn down after the base class has finished its own destroy work.
        binding.webView.onDestroy()
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        // Uses ?. so nothing is passed on while binding is null.
        binding?.webView?.onResume()
    }

    @SuppressLint("NewApi")
    override fun onPause() {
        // Pauses the web view before super.onPause, the reverse of the order used in onResume.
        binding?.webView?.onPause()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every result goes to the web view whatever its request code, so the web view can pick
        // out the requests it made itself.
        binding.webView.onActivityResult(requestCode, resultCode, intent)
    }

    override fun initEvents() {
        super.initEvents()

        // Clicks on the title's back arrow close the activity; they go through
        // setThrottledClick500 first.
        setThrottledClick500(binding.includeTitleView.rlTitleStartBack) {
            finish()
        }

        // Each URL emitted is loaded, so the requestServerUrl call in initData is what starts the
        // first page load.
        viewModel.serverUrlLiveData.observe(this) {
            binding.webView.loadUrl(it)
        }

        viewModel.messageLiveData.observe(this){
            // A null or empty message falls back to the fixed title string; any other message is
            // shown as the title.
            if (it.isNullOrEmpty()){
                binding.includeTitleView.tvTitleName.text = "示例汽车客服"
            }else{
                binding.includeTitleView.tvTitleName.text = it
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        binding.webView.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the web state into the same bundle that initData later passes to restoreState.
        binding.webView.saveState(outState)
    }

    /**
     * setupWebView runs on every start; on recreation the saved web state is then restored. The
     * server URL is requested in both cases.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding?.apply {
            setupWebView()
            if (savedInstanceState != null) {
                binding.webView.restoreState(savedInstanceState)
            }
        }
        // Runs on every start, including after recreation; a missing source code is sent as "".
        viewModel.requestServerUrl(sourceCode ?:"")
    }

    /**
     * Configures listeners, the JS bridge and cookie, content and geolocation settings. initData
     * calls this on every start.
     */
    private fun setupWebView(){
        binding?.let {
            it.webView.setListener(this, this)
            // Geolocation is turned off, while mixed content and first- and third-party cookies
            // are turned on.
            it.webView.setGeolocationEnabled(false)
            it.webView.setMixedContentAllowed(true)
            it.webView.setCookiesEnabled(true)
            it.webView.setThirdPartyCookiesEnabled(true)
            // Page scripts can reach this object as window.AndroidDownload.
            it.webView.addJavascriptInterface(DownloadBlobFileJSInterface(this), "AndroidDownload")
            // A second listener object is registered. It logs each event and forwards page start
            // and finish to this activity's handlers, which keeps the hide-while-loading
            // behaviour. External page requests and errors are only logged in this object.
            it.webView.setListener( this, object : AdvancedWebView.WebViewListener {
                override fun onPageFinished(url: String?) {
                    Log.e(TAG, "onPageFinished " + url)
                    this@OnlineCustomerActivity.onPageFinished(url)
                }

                override fun onPageStarted(url: String?, favicon: Bitmap?) {
                    Log.e(TAG, "onPageStarted " + url)
                    this@OnlineCustomerActivity.onPageStarted(url, favicon)
                }

                override fun onExternalPageRequest(url: String?) {
                    Log.e(TAG, "onExternalPageRequest " + url)
                }

                override fun onPageError(
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?,
                ) {
                    Log.e(TAG, "onPageError " + failingUrl + " " + errorCode + " " + description)
                }

                override fun onDownloadRequested(
                    url: String?,
                    suggestedFilename: String?,
                    mimeType: String?,
                    contentLength: Long,
                    contentDisposition: String?,
                    userAgent: String?,
                ) {
                    Log.e(
                        TAG, "onDownloadRequested "
                                + url + " "
                                + suggestedFilename + " "
                                + mimeType + " "
                                + contentLength + " "
                                + contentDisposition + " "
                                + userAgent
                    )
                    // If every permission in the group is granted, the download runs as JavaScript
                    // built from the URL, content disposition and MIME type; all three are forced
                    // non-null with !!.
                    if (PermissionUtils.hasPermissions(this@OnlineCustomerActivity, *PermissionGroups.CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
                        it.webView.evaluateJavascript(
                            DownloadBlobFileJSInterface.buildDownloadScript(
                                url!!,
                                contentDisposition!!,
                                mimeType!!
                            ), null
                        )
                    } else {
                        // Otherwise the permissions are requested under PERMISSION_REQUEST_CODE,
                        // with a rationale string and a settings string; the download itself is
                        // not started on this path.
                        requestPermissions(
                            PERMISSION_REQUEST_CODE,
                            getString(R.string.base_permission_rationale),
                            getString(R.string.permission_store_camera_audio_setting),
                            *PermissionGroups.CAMERA_AUDIO_STORAGE_PERMISSIONS
                        )
                    }
                }
            })
            // The shared configurator applies its setup after the listeners and the JS interface
            // are in place.
            WebViewConfigurator.getInstance().initWebView(it.webView, this, false)
        }
    }

    override fun onExternalPageRequest(url: String?) {

    }

    override fun onPageFinished(url: String?) {
        // For example, a page start makes the view INVISIBLE and the matching finish makes it
        // VISIBLE again. INVISIBLE keeps the view's layout space while it is hidden.
        binding?.webView?.visibility = View.VISIBLE
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        binding?.webView?.visibility = View.INVISIBLE
    }

    /**
     * Only logs the request parameters.
     */
    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?,
    ) {
        Log.i(
            TAG,
            "onDownloadRequested "
                    + "url " + url
                    + " suggestedFilename " + suggestedFilename
                    + " mimeType " + mimeType
                    + "  contentLength " + contentLength
                    + "  contentDisposition " + contentDisposition
                    + "  userAgent " + userAgent
        )
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        Log.i(
            TAG, "onPageError "
                    + "errorCode " + errorCode
                    + " description " + description
                    + " failingUrl " + failingUrl
        )
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Only ACTION_DOWN events for the Back key are handled here; every other key or action
        // falls through to the super call at the end.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back key navigates the web history first; the key is always consumed here
                binding?.let {
                    if (it.webView.canGoBack()) {
                        it.webView.goBack()
                    } else {
                        // With no web history left, the default key handling runs, but its return
                        // value is dropped.
                        super.onKeyDown(keyCode, event)
                    }
                }
                // Also returned when binding is null, so Back then does nothing here.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private val TAG: String = OnlineCustomerActivity::class.java.simpleName
        /**
         * Request code used when this activity asks for the download permissions.
         */
        const val PERMISSION_REQUEST_CODE = 4120
    }
}
