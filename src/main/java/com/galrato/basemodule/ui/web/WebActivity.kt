/*
 * Shows a routed WebView screen whose URL, titles, zoom and foreground-service options come from
 * intent extras. initData inflates the binding. Without a saved bundle, it wires the listeners and
 * the AndroidDownload bridge and then loads the url extra; with a bundle, it only restores WebView
 * state. applyIntentExtras then fills in the title views. Page start and finish toggle the
 * WebView's visibility, and download callbacks become scripts from DownloadBlobFileJSInterface
 * once storage permission is held. Lifecycle callbacks are forwarded to the WebView, and the
 * "keep" extra pairs a ForegroundService start in onCreate with a stop in onDestroy.
 */
package com.galrato.basemodule.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.R
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.databinding.ActivityWebBinding
import com.galrato.basemodule.service.ForegroundService
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.PermissionUtils
import events.MessageEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/base/web_activity")
class WebActivity : BaseActivity<ActivityWebBinding, BaseViewModel>(),AdvancedWebView.WebViewListener {
    /**
     * Read from the supportZoom extra before super.onCreate, and passed to WebViewConfigurator in
     * setupWebView.
     */
    private var supportZoom = false
    /**
     * Null until initData runs. Every callback guards it with let, so callbacks made earlier do
     * nothing.
     */
    private var webBinding: ActivityWebBinding? = null
    /**
     * Taken from the menuUrl and menuTitle extras, and used by openMenuPage.
     */
    private var menuUrl: String? = null
    private var menuTitle: String = ""
    /**
     * First registers this activity as the listener. The anonymous listener passed next logs each
     * event, forwards page start and finish to this activity's handlers, and handles downloads,
     * which the activity's own onDownloadRequested leaves empty. The configurator runs last with
     * the zoom flag.
     */
    private fun setupWebView() {
        webBinding?.let { binding ->
            binding.webView.setListener(this, this)
            // 配置WebView
            binding.webView.setGeolocationEnabled(false)
            binding.webView.setMixedContentAllowed(true)
            binding.webView.setCookiesEnabled(true)
            binding.webView.setThirdPartyCookiesEnabled(true)
            // 添加JavaScript接口
            binding.webView.addJavascriptInterface(DownloadBlobFileJSInterface(this), "AndroidDownload")
            // 设置WebViewListener
            binding.webView.setListener(this, object : AdvancedWebView.WebViewListener {
                override fun onExternalPageRequest(url: String?) {
                    Log.e(TAG, "onExternalPageRequest $url")

                }

                override fun onPageFinished(url: String?) {
                    Log.e(TAG, "onPageFinished $url")
                    this@WebActivity.onPageFinished(url)

                }

                override fun onPageStarted(url: String?, favicon: Bitmap?) {
                    Log.e(TAG, "onPageStarted $url")
                    this@WebActivity.onPageStarted(url, favicon)

                }

                override fun onDownloadRequested(
                    url: String?,
                    userAgent: String?,
                    mimetype: String?,
                    contentLength: Long,
                    contentDisposition: String?,
                    extra: String?
                ) {
                    Log.e(
                        TAG,
                        "onDownloadRequested $url $userAgent $mimetype $contentLength $contentDisposition $extra"
                    )
                    // Without storage permission, the script is not built, and permission is
                    // requested under REQUEST_PERMISSION_CODE.
                    val basePermissions = PermissionGroups.STORAGE_PERMISSIONS
                    if (PermissionUtils.hasPermissions(
                            this@WebActivity,
                            *basePermissions
                        )
                    ) {
                        // Building the script arms downloadPending before the page runs it and
                        // calls back into receiveBase64.
                        binding.webView.evaluateJavascript(
                            DownloadBlobFileJSInterface.buildDownloadScript(
                                url!!,
                                contentDisposition!!,
                                mimetype!!
                            ), null
                        )
                    } else {
                        requestPermissions(
                            REQUEST_PERMISSION_CODE,
                            getString(R.string.base_permission_rationale),
                            getString(R.string.permission_call_setting),
                            *basePermissions
                        )
                    }
                }

                override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
                    Log.e(TAG, "onPageError $failingUrl $errorCode $description")
                }
            })
            WebViewConfigurator.getInstance().configure(binding.webView, this, supportZoom)
        }
    }

    override fun onExternalPageRequest(url: String?) {
    }

    /**
     * Reveals the WebView once loading ends, undoing onPageStarted.
     */
    override fun onPageFinished(url: String?) {
        webBinding?.let {
            it.webView?.let {
                it.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Does nothing when menuUrl is null or empty. The child screen gets only title and url, so it
     * shows no menu title of its own.
     */
    fun openMenuPage() {
        if (!TextUtils.isEmpty(menuUrl)) {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", menuTitle)
            intent.putExtra("url", menuUrl)
            startActivity(intent)
        }
    }

    /**
     * INVISIBLE hides the half-loaded page while keeping its layout space.
     */
    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        webBinding?.let {
            it.webView?.let {
                it.visibility = View.INVISIBLE

            }
        }
    }

    override fun onDownloadRequested(
        url: String?,
        userAgent: String?,
        mimetype: String?,
        contentLength: Long,
        contentDisposition: String?,
        extra: String?
    ) {
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
    }
    /**
     * The url extra is only logged here, because initData is what loads it. Each title is set only
     * when its extra is non-empty; otherwise the layout's text stays.
     */
    private fun applyIntentExtras() {
        val intent = intent
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        Log.i(TAG, "$url ")
        menuUrl = intent.getStringExtra("menuUrl")
        val extra = intent.getStringExtra("menuTitle")
        if (!TextUtils.isEmpty(extra)) {
            // TextUtils.isEmpty does not smart-cast, hence the elvis fallback.
            menuTitle = extra ?: ""
            webBinding?.tvRightTitle?.text = extra
        }
        if (!TextUtils.isEmpty(title)) {
            webBinding?.tvTitle?.text = title
        }
    }

    private fun setLoadingState(loading: Boolean) {

    }

    private fun resetLoadingState() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initParams() {
    }

    override fun getBindingVariableId(): Int = 0

    /**
     * Passes every activity result on to the WebView after the base class has handled it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        webBinding?.let {
            it.webView?.let { webView ->
                webView.onActivityResult(requestCode, resultCode, intent)

            }
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }
    /**
     * The "keep" extra read here is read again in onDestroy to stop the same service.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportZoom = intent.getBooleanExtra("supportZoom", false)
        super.onCreate(savedInstanceState)
        val needForeground = intent.getBooleanExtra("keep", false)
        if (needForeground) {
            ForegroundService.start(this)
        }

    }
    /**
     * The WebView is destroyed before super.onDestroy.
     */
    override fun onDestroy() {
        webBinding?.let { binding ->
            binding.webView?.let { webView ->
                webView.onDestroy()
            }
        }
        val keep = intent.getBooleanExtra("keep", false)
        if (keep) {
            ForegroundService.stop(this)
        }
        val title = intent.getStringExtra("title")
        // Titles with this suffix post MessageEvent(6) carrying false to EventBus subscribers as
        // the screen closes.
        if (title?.endsWith("车主认证") == true) {
            val messageEvent = MessageEvent(6)
            messageEvent.data = false
            EventBus.getDefault().post(messageEvent)
        }
        super.onDestroy()
    }

    /**
     * The back key walks WebView history first and reaches super only at the first page. Returning
     * true consumes the key either way.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            webBinding?.let {
                if (it.webView.canGoBack()) {
                    it.webView.goBack()
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("NewApi")
    override fun onPause() {
        // The WebView pauses before super.onPause, and resumes after super.onResume, mirroring the
        // order.
        webBinding?.let {
            it.webView?.let {webView->
                webView.onPause()
            }
        }
        super.onPause()
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        webBinding?.let {
            it.webView?.let {
                it.onResume()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores WebView history in the same bundle, for restoreState in initData.
        webBinding?.let {
            it.webView?.let {webView->
                webView.saveState(outState)
            }
        }
    }

    override fun initData(extras: Bundle?) {
        // The layout's activity variable lets binding expressions call methods such as
        // openMenuPage.
        webBinding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        webBinding?.let { binding ->
            binding.activity = this
            binding.lifecycleOwner = this
            binding.executePendingBindings()
            val background_dark = resources.getDrawable(R.drawable.background_dark)
            binding.clBg.background = background_dark

            // A restored bundle skips setupWebView and loadUrl, so listener and bridge
            // registration happen only on a fresh start.
            if (extras != null) {
                binding.webView.restoreState(extras)
            } else {
                setupWebView()
                binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
            }
        }
        applyIntentExtras()
    }

    companion object {
        /**
         * Request code passed with the storage-permission request in the download callback.
         */
        const val REQUEST_PERMISSION_CODE = 4120
        private val TAG = WebActivity::class.java.simpleName
    }
}
