/*
 * Shows a full-screen, focusable consent popup over an activity and reports the user's choice
 * through two callbacks. show inflates the layout, fills its text views from the companion
 * constants, and uses PrivacyLinkSpan to make the two bracketed titles in the bottom line open web
 * pages. It keeps the PopupWindow in popupWindow so that isShowing and dismiss can reach it. Both
 * buttons dismiss first, so the popup is gone before any callback runs.
 */
package app.privacy

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.galrato.basemodule.base.AppRouteNavigator
import com.galrato.basemodule.utils.LinkClickMovementMethod
import com.galrato.module.main.R
import com.belsaren.bean.web.WebViewBean
import ib.ClickAction

class PrivacyPopup(private val activity: Activity) {

    /**
     * Null when no popup is held; show sets it and dismiss clears it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * With no popup held, the null-safe call makes this do nothing, so the button handlers can
     * call it freely.
     */
    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Reads false both when nothing is held and when the held window is no longer on screen.
     */
    fun isShowing(): Boolean = popupWindow?.isShowing == true

    fun show(
        parent: View,
        entranceFrom: String?,
        onCancelEmptyUrl: ClickAction<Unit?>,
        onAgree: ClickAction<Unit?>
    ) {
        // A second call while one popup is visible returns early, so the callbacks from the first
        // call stay in effect.
        if (isShowing()) {
            return
        }
        // No root is passed, so the popup's size comes from the PopupWindow's MATCH_PARENT
        // arguments below.
        val view = LayoutInflater.from(activity).inflate(R.layout.activity_privacy_view_layout, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_privacy_title_view)
        val tvTop = view.findViewById<TextView>(R.id.tv_privacy_top_value)
        val tvCenter = view.findViewById<TextView>(R.id.tv_privacy_center_value)
        val tvBottom = view.findViewById<TextView>(R.id.tv_bottom_value)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel_view)
        val tvAgree = view.findViewById<TextView>(R.id.tv_ok_view)
        val llProgress = view.findViewById<View>(R.id.ll_load_ing_main)

        tvTitle.text = titleText
        tvTop.text = contentText
        tvCenter.visibility = View.GONE
        tvBottom.text = buildAgreementText()
        // Without a link movement method the ClickableSpans would not receive taps, and the
        // transparent highlight keeps a tapped link from being painted with a selection colour.
        tvBottom.movementMethod = LinkClickMovementMethod.getInstance()
        tvBottom.highlightColor = Color.TRANSPARENT
        tvCancel.text = cancelText
        tvAgree.text = agreeText
        llProgress.visibility = View.GONE

        // The final true makes the window focusable, so it takes key and touch input ahead of the
        // activity beneath it.
        val pw = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        pw.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pw.setOutsideTouchable(false)
        popupWindow = pw

        tvCancel.setOnClickListener {
            dismiss()
            // An empty entrance counts the same as null, so only then does onCancelEmptyUrl run;
            // any other value just closes the popup.
            if (entranceFrom.isNullOrEmpty()) {
                onCancelEmptyUrl.invoke()
            }
        }
        tvAgree.setOnClickListener {
            dismiss()
            onAgree.invoke()
        }
        pw.showAtLocation(parent, Gravity.CENTER, 0, 0)
    }

    /**
     * Each token is searched in the same string that backs the SpannableString, so the found index
     * matches the span's character range.
     */
    private fun buildAgreementText(): SpannableString {
        val full = "查看《隐私政策》、《用户协议》"
        val string = SpannableString(full)
        applyLinkSpan(string, full, "《隐私政策》", "隐私政策", privacyUrl)
        applyLinkSpan(string, full, "《用户协议》", "用户协议", userAgreementUrl)
        return string
    }

    private fun applyLinkSpan(
        string: SpannableString,
        full: String,
        token: String,
        titleName: String,
        url: String
    ) {
        // Only the first occurrence is linked. A token missing from the text is skipped rather
        // than reaching setSpan with a negative start.
        val start = full.indexOf(token)
        if (start < 0) {
            return
        }
        // The range includes the brackets, so tapping a bracket also opens the page.
        string.setSpan(PrivacyLinkSpan(titleName, url), start, start + token.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * It is an inner class so that onClick can use the outer activity to open the web page.
     */
    private inner class PrivacyLinkSpan(
        private val titleName: String,
        private val url: String
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            val webViewBean = WebViewBean()
            webViewBean.setTitleName(titleName)
            webViewBean.setToTitle(true)
            webViewBean.setUrl(url)
            AppRouteNavigator.openNormalWebView(activity, webViewBean)
        }

        /**
         * Keeps the base link styling, then replaces the colour with a fixed one and removes the
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#FF2878B9")
            ds.isUnderlineText = false
        }
    }

    companion object {
        private const val titleText = "授权提醒"
        private const val contentText = "欢迎您使用商城\n商城由示例公司及其合作平台提供技术及服务支持。为正常提供购物、物流等服务，您授权我们与其分享您的昵称、手机号、收货地址等信息。相关信息仅用于商城服务履约，将依法依规加密保护。"
        private const val cancelText = "暂不同意"
        private const val agreeText = "已阅读并同意"
        private const val privacyUrl = "https://mall.example/pages/user/privacy?showTitle=1&mallId=YOUR_MALL_ID"
        private const val userAgreementUrl = "https://mall.example/pages/user/agree?showTitle=1&mallId=YOUR_MALL_ID"
    }

}
