/*
 * Holds banner image URLs and their matching start-page ads, and builds a banner adapter whose
 * click listener records an analytics event and then routes to the clicked ad.
 */
package post

import analytics2.AdAnalytics
import com.galrato.basemodule.base.AppRouteNavigator
import com.galrato.module.post.ui.adapter.BannerImageAdapter
import com.belsaren.bean.StartPageAdBean

/**
 * 特此申明:banner数据管理类
 */
class BannerHolder {
    var bannerUrls: ArrayList<String>? = arrayListOf<String>()
    var startPageAds: List<StartPageAdBean> = arrayListOf()
    /**
     * The adapter takes the list bannerUrls points to at construction, so assigning a new list to
     * bannerUrls later leaves the adapter's list unchanged.
     */
    val bannerAdapter = BannerImageAdapter(bannerUrls).also {
        it.setOnBannerListener { _, position ->
            AdAnalytics.getInstance().trackPostBannerClick()
            if (it.itemCount <= 0) return@setOnBannerListener
            // Maps position into the adapter's range: position 7 with 3 items gives 2. The next
            // check also guards against startPageAds being shorter.
            val realIndex = position % it.itemCount
            if (realIndex >= 0 && realIndex < startPageAds.size) {
                val ad = startPageAds[realIndex]
                AppRouteNavigator.handleStartPageAd(ad)
            }
        }
    }
}
