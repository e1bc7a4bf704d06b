/*
 * Opens either a cached external link or a stored start-page ad, and hands the result to
 * AppRouteNavigator. launchStartAd decides which: a cached external link wins over the stored ad
 * JSON. The link is a URI whose query parameters s, t and l give the link type, the target and
 * whether login is needed. showStartAd clears both cache keys before routing, so a routed entry is
 * not opened again.
 */
package com.galrato.basemodule.base

import android.net.Uri
import com.google.gson.Gson
import com.galrato.basemodule.dialog.LoginPrompts
import com.galrato.basemodule.utils.spState.AppSpState
import com.belsaren.bean.StartPageAdBean
import org.apache.commons.lang3.StringUtils

object StartPageAdLauncher {

    private fun showStartAd(item: StartPageAdBean) {
        AppSpState.getInstance().removeKey("sp_app_start_ad_type")
        AppSpState.getInstance().removeKey("sp_out_url_to_view_type")
        AppRouteNavigator.handleStartPageAd(item)
    }

    //处理外部链接
    private fun handleCachedLink() {
        val outUrlToViewType = AppSpState.getInstance().outUrlToViewType

        outUrlToViewType?.let {
            val uri = Uri.parse(outUrlToViewType)
            val type = uri.getQueryParameter("s")
            var url = uri.getQueryParameter("t")
            val needLogin = uri.getQueryParameter("l")
            if (url != null && StringUtils.startsWith(url, "http")) {
                url = StringUtils.replace(url, "_", ",")
            }
            // l, 是否需要登录 1需要
            if (!needLogin.isNullOrEmpty() && needLogin.isNotBlank() && "1" == needLogin) {
                val loginAccessToken = AppSpState.getInstance().loginAccessToken
                if (loginAccessToken.isNullOrEmpty()) {
                    //需要先登录
                    LoginPrompts.showLoginPrompt(true)
                    return
                }
            }
            val parsedType = type?.toIntOrNull()
            // For example, s "abc" parses to null, so the cached link is removed and nothing is
            // opened.
            if (type != null && parsedType == null) {
                AppSpState.getInstance().removeKey("sp_out_url_to_view_type")
            }
            // If s or t is absent, nothing is shown and the cached link is left in place.
            if (parsedType != null && url != null) {
                val item = StartPageAdBean().apply {
                    // A cached link whose s is not an integer is dropped above.
                    linkType = parsedType
                    linkUrl = url
                }
                showStartAd(item)
            }
        }

    }

    fun launchStartAd() {
        val outUrlToViewType = AppSpState.getInstance().outUrlToViewType
        val appStartAdType = AppSpState.getInstance().appStartAdType

        // cache for external link
        if (!outUrlToViewType.isNullOrEmpty()) {
            handleCachedLink()
        } else if (!appStartAdType.isNullOrEmpty()) {
            // Gson throws on malformed JSON here, so a corrupt cached ad stops the launch.
            val item: StartPageAdBean = Gson().fromJson(appStartAdType, StartPageAdBean::class.java)
            showStartAd(item)
        }
    }
}
