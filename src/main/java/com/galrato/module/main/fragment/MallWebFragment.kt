/*
 * Shows one web page in an AdvancedWebView inside a fragment, loads the URL passed in its
 * arguments, and lets the host switch pages or pass back presses to it. onCreate reads the URL.
 * onViewCreated binds the view, pads it for the status bar, sets up the web view, and then either
 * restores saved state or loads the URL. Lifecycle, saved-state and activity-result calls are
 * passed on to the web view while it is bound, and its page and download events are only logged.
 */
package com.galrato.module.main.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.galrato.basemodule.ui.web.AdvancedWebView
import com.galrato.basemodule.ui.web.DownloadBlobFileJSInterface
import com.galrato.basemodule.ui.web.WebViewConfigurator
import com.galrato.module.main.R

class MallWebFragment : Fragment(), AdvancedWebView.WebViewListener {

    private var webView: AdvancedWebView? = null
    /**
     * Holds the last requested URL; empty means there is nothing to load.
     */
    private var currentUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentUrl = arguments?.getString(ARG_URL).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_mall_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.web_view)
        applyStatusBarPadding(view)
        setUpWebView()

        // Saved state wins over currentUrl, so recreation restores what saveState wrote instead of
        // reloading the start page.
        if (savedInstanceState != null) {
            webView?.restoreState(savedInstanceState)
        } else if (currentUrl.isNotEmpty()) {
            webView?.loadUrl(currentUrl)
        }
    }

    override fun onDestroyView() {
        webView?.onDestroy()
        // Once cleared, navigateTo, handleBackPressed and the lifecycle calls do nothing until a
        // new view is bound.
        webView = null
        super.onDestroyView()
    }

    @SuppressLint("NewApi")
    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    fun navigateTo(newUrl: String) {
        // Skips empty or repeated URLs, so calling navigateTo with the current page does not
        // reload it; if no view is bound yet, the URL is only stored and onViewCreated loads it
        // later.
        if (newUrl.isEmpty() || newUrl == currentUrl) return
        currentUrl = newUrl
        webView?.loadUrl(newUrl)
    }

    /**
     * With no web view bound, the result is true.
     */
    fun handleBackPressed(): Boolean = webView?.onBackPressed() ?: true

    private fun applyStatusBarPadding(view: View) {
        // Returns quietly if the layout has no view with this id.
        val root = view.findViewById<View>(R.id.mall_web_root) ?: return
        BarUtils.getStatusBarHeight().also {
            // Only the top padding is replaced with the status bar height; the other sides keep
            // their values.
            root.setPadding(root.paddingLeft, it, root.paddingRight, root.paddingBottom)
        }
    }

    private fun setUpWebView() {
        webView?.run {
            // Registers this fragment as the listener, which is how the on* overrides below get
            // page events.
            setListener(requireActivity(), this@MallWebFragment)
            setGeolocationEnabled(true)
            setMixedContentAllowed(true)
            setCookiesEnabled(true)
            setThirdPartyCookiesEnabled(true)
            // Exposes this object to page JavaScript under the name AndroidDownload.
            addJavascriptInterface(
                DownloadBlobFileJSInterface(requireContext()),
                "AndroidDownload"
            )
            WebViewConfigurator.getInstance().configure(this, requireActivity(), false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on so the web view can handle results of activities it started.
        webView?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        Log.d(TAG,"onPageStarted ${url}")
    }

    override fun onPageFinished(url: String?) {
        Log.d(TAG,"onPageFinished ${url}")
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        Log.e(TAG,"onPageError ${failingUrl} ${errorCode} ${description}")
    }

    override fun onDownloadRequested(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        contentLength: Long,
        mimeType: String?,
        extra: String?
    ) {
        Log.d(TAG,"onDownloadRequested ${url} ${userAgent} ${contentDisposition}")
    }

    override fun onExternalPageRequest(url: String?) {
        Log.d(TAG,"onExternalPageRequest ${url}")
    }

    companion object {
        private const val TAG = "MallWebFragment"
        private const val ARG_URL = "url"

        /**
         * Stores the URL in the arguments bundle, where onCreate reads it.
         */
        fun newInstance(url: String): MallWebFragment {
            return MallWebFragment().apply {
                arguments = Bundle().apply { putString(ARG_URL, url) }
            }
        }
    }
}
