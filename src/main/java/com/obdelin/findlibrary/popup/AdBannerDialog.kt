/*
 * Shows a custom DialogX dialog that holds a swipeable image banner of the given ad list.
 * AdBannerBindView wires the banner adapter, the indicator style, the close button and the
 * ad-click forwarding when the dialog inflates its layout. A close tap records a popup-close
 * analytics event and dismisses the dialog. An ad tap calls the optional listener with the item
 * and its position, then dismisses.
 */
package com.obdelin.findlibrary.popup

import analytics2.AdAnalytics

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.obdelin.findlibrary.R
import com.obdelin.findlibrary.adapters.AdImageBannerAdapter
import com.belsaren.bean.banner.BannerInfoBean
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

object AdBannerDialog {

    interface OnAdClickListener {
        fun onAdClick(bannerInfoBean: BannerInfoBean?, position: Int)
    }

    /**
     * Selected and normal segments share the same 30dp width and 2dp height, with zero spacing and
     * radius, so they form square-ended bars side by side that differ only in colour: white for
     * the selected one, translucent white for the rest.
     */
    private fun styleIndicator(bannerView: Banner<BannerInfoBean, AdImageBannerAdapter>, context: Context) {
        bannerView.setIndicator(RectangleIndicator(context))
        bannerView.setIndicatorSelectedColor(Color.WHITE)
        bannerView.setIndicatorNormalColor(Color.parseColor("#4DFFFFFF"))
        bannerView.setIndicatorSelectedWidth(SizeUtils.dp2px(30f))
        bannerView.setIndicatorNormalWidth(SizeUtils.dp2px(30f))
        bannerView.setIndicatorHeight(SizeUtils.dp2px(2f))
        bannerView.setIndicatorSpace(0)
        bannerView.setIndicatorRadius(0)
    }

    fun showAdDialog(context: Context, mBannerInfoList: List<BannerInfoBean>, listener: OnAdClickListener?) {

        // The layout must contain banner_ad_view and iv_close_view. If either is missing, onBind
        // skips that view's setup without failing.
        CustomDialog.build()
            .setCustomView(AdBannerBindView(mBannerInfoList, context, listener, R.layout.popup_find_ad_view_layout_two))
            .setAutoUnsafePlacePadding(false)
            .show()
    }

    /**
     * Holds the ad list, context and listener until onBind runs, which is when the views exist.
     */
    class AdBannerBindView(private val bannerInfoList: List<BannerInfoBean>,
                           private val context: Context,
                           private val listener: OnAdClickListener?,
                           layoutId: Int) :
        OnBindView<CustomDialog?>(layoutId) {
        override fun onBind(dialog: CustomDialog?, v: View?) {
            val bannerLayout: Banner<BannerInfoBean, AdImageBannerAdapter>? = v?.findViewById(R.id.banner_ad_view)
            val closeImage: ImageView? = v?.findViewById(R.id.iv_close_view)
            // The adapter is created and given its click listener even when the banner view is
            // missing, in which case it is never shown.
            val imageBannerAdapter = AdImageBannerAdapter(bannerInfoList, context)
            bannerLayout?.setAdapter(imageBannerAdapter)
            if (bannerLayout != null) {
                styleIndicator(bannerLayout, context)
            }
            // Closing logs analytics first, then dismisses.
            closeImage?.setOnClickListener { onCloseClick(dialog, it) }
            imageBannerAdapter.setOnBannerListener(object : OnBannerListener<BannerInfoBean?> {
                override fun OnBannerClick(data: BannerInfoBean?, position: Int) {
                    dispatchAdClick(listener, dialog, data, position)
                }
            })
        }

        companion object {
            private fun onCloseClick(dialog: CustomDialog?, view: View?) {
                AdAnalytics.getInstance().trackPopupClose()
                dialog?.dismiss()
            }

            private fun dispatchAdClick(listener: OnAdClickListener?, dialog: CustomDialog?,
                                        data: BannerInfoBean?,
                                        position: Int) {

                // The listener runs before the dialog is dismissed; with a null listener the tap
                // only dismisses.
                listener?.onAdClick(data, position)
                dialog?.dismiss()
            }
        }
    }
}
