/*
 * Renders one coupon card from a MineCouponItemBean inside a FrameLayout and handles the card's
 * two click targets. bindData first collapses the detail panel and stores the source key, then
 * applies the channel background and colours, the discount layout and text, the optional sections
 * and the QR code, and finally the source-specific visibility. The bean, the source key and the
 * binding are shared state: the click handlers read the last bound bean and source key. sourceCode
 * must be stored before setHistoryData runs, and updateSourceViews runs last so its choices
 * override the earlier ones.
 */
package com.belsaren.tab.minelibrary.customizes

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.galrato.basemodule.base.AppRouteNavigator
import com.galrato.basemodule.utils.CalendarUtils
import com.galrato.basemodule.utils.QrCodeUtils
import com.belsaren.bean.community.CouponDiscountEnumType
import com.belsaren.bean.community.CouponEnumType
import com.belsaren.bean.coupon.MineCouponItemBean
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.databinding.ItemCouponListViewLayoutBinding

class ItemCouponListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated in init, so it is ready before bindData or any click handler runs.
     */
    private lateinit var viewBinding: ItemCouponListViewLayoutBinding
    /**
     * Holds the last non-null bean passed to bindData; a null bean keeps the previous one, and the
     * store-row click reads issueId from it.
     */
    private lateinit var couponItemBean: MineCouponItemBean
    /**
     * An empty string means no source-specific overrides; only the two literal keys compared below
     * change anything.
     */
    private var sourceCode: String = ""

    init {
        initView()
    }

    private fun initView() {
        // Inflation must come first because the later steps reach views through viewBinding.
        inflateViewBinding()
        initEmpty()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        viewBinding.llBotomShow.setOnClickListener { view ->
            toggleDetailPanel(this, view)
        }
        viewBinding.llApplicableStore.setOnClickListener { view ->
            onUseButtonClick(this, view)
        }
    }

    private fun inflateViewBinding() {
        // Passing this with attachToParent true adds the inflated layout as a child of this
        // FrameLayout.
        viewBinding = ItemCouponListViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initEmpty() {
    }

    /**
     * Only the two known keys change visibility; an empty or unknown key leaves these views as a
     * previous bind set them.
     */
    private fun updateSourceViews() {
        if (sourceCode.isNotEmpty()) {
            when (sourceCode) {
                "key_source_mine_coupon_code" -> {
                    viewBinding.rlHistoryFrontBg.visibility = View.GONE
                    viewBinding.flShowBottomView.visibility = View.VISIBLE
                }
                "key_source_history_coupon_code" -> {
                    // This hides the "New" or "快过期" tag for history cards even if bindData showed
                    // it.
                    viewBinding.tvCouponState.visibility = View.INVISIBLE
                    viewBinding.rlHistoryFrontBg.visibility = View.VISIBLE
                    viewBinding.flShowBottomView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Must be called before either click target is used, because couponItemBean is lateinit and
     * the store-row click reads it.
     */
    fun bindData(couponItemBean: MineCouponItemBean?, sourceCode: String?) {
        // 默认隐藏详情面板
        viewBinding.llShowBottonView.visibility = View.GONE

        // Stored before setHistoryData below, which reads this field to decide whether to set the
        // history icon.
        this.sourceCode = sourceCode ?: ""

        // With a null bean only the panel reset and updateSourceViews run, so text and images from
        // an earlier bind remain.
        couponItemBean?.let { couponBean ->
            this.couponItemBean = couponBean
            setHistoryData(couponBean)
            // A null channel type becomes 0, which takes the default branch unless 0 equals one of
            // the CouponEnumType values.
            setItemViewBg(couponBean.pChannelType ?: 0)
            setCouponStyle(couponBean.pChannelType ?: 0)
            // Chooses which of the three discount layouts is visible; setCouponDiscountData then
            // fills the matching texts.
            setCouponStateStyle(couponBean.discountType ?: 0)
            setCouponDiscountData(couponBean)
            viewBinding.tvCouponTitleName.text = couponBean.appCouponName

            // 设置优惠券类型
            couponBean.issueType?.let { type ->
                when (type.toInt()) {
                    1 -> viewBinding.tvPublisher.text = "官"
                    2 -> viewBinding.tvPublisher.text = "4S"
                }
            }

            // 设置发布者信息
            viewBinding.tvPublisherName.text = couponBean.dealerName

            // 设置有效期
            val startTime: String = CalendarUtils.millisToString(couponBean.useBeginTime, "yyyy.MM.dd HH:mm")
            // Both ends use the same pattern and are joined with " - " into one line.
            val endTime: String = CalendarUtils.millisToString(couponBean.useEndTime, "yyyy.MM.dd HH:mm")
            viewBinding.tvActivityDeadline.text = "$startTime - $endTime"

            // 设置状态显示
            when {
                // Checked before isNew, so a coupon flagged both ways shows "快过期".
                couponBean.isOverdueImmediately == 1 -> {
                    viewBinding.tvCouponState.visibility = View.VISIBLE
                    viewBinding.tvCouponState.text = "快过期"
                }
                couponBean.isNew == 1 -> {
                    viewBinding.tvCouponState.visibility = View.VISIBLE
                    viewBinding.tvCouponState.text = "New"
                }
                else -> viewBinding.tvCouponState.visibility = View.INVISIBLE
            }

            // 设置服务条件说明
            if (couponBean.limitDesc.isNullOrEmpty()) {
                viewBinding.llCouponDeso.visibility = View.GONE
            } else {
                viewBinding.llCouponDeso.visibility = View.VISIBLE
                viewBinding.tvServiceConditionsDeso.text = couponBean.limitDesc
            }

            // 设置使用指引
            if (couponBean.introduction.isNullOrEmpty()) {
                viewBinding.llExplainIntroduction.visibility = View.GONE
            } else {
                viewBinding.llExplainIntroduction.visibility = View.VISIBLE
                viewBinding.tvExplainShow.text = couponBean.introduction
            }

            // 设置可用门店数量
            if (couponBean.applicableDealerCount > 0) {
                viewBinding.llApplicableStore.visibility = View.VISIBLE
                viewBinding.tvStoreNum.text = "${couponBean.applicableDealerCount}家"
            } else {
                viewBinding.llApplicableStore.visibility = View.GONE
            }

            // 设置核销码
            if (couponBean.verificationCode.isNullOrEmpty()) {
                viewBinding.tvCouponWriteOffCode.visibility = View.GONE
            } else {
                viewBinding.tvCouponWriteOffCode.visibility = View.VISIBLE
                viewBinding.tvCouponWriteOffCode.text = "核销码: ${couponBean.verificationCode}"
            }

            // 设置二维码
            if (couponBean.verificationQrCode.isNullOrEmpty()) {
                viewBinding.ivDimensionalCode.visibility = View.GONE
            } else {
                viewBinding.ivDimensionalCode.visibility = View.VISIBLE
                // The bitmap is built at 93dp converted to pixels for the current screen density;
                // if the call returns null, setImageBitmap(null) leaves the image empty.
                val qrCodeBitmap: Bitmap? = QrCodeUtils.createQrCode(
                    couponBean.verificationQrCode,
                    SizeUtils.dp2px(93f),
                    SizeUtils.dp2px(93f),
                    null
                )
                viewBinding.ivDimensionalCode.setImageBitmap(qrCodeBitmap)
            }
        }

        // Runs after all bean-based settings so the source key has the final say over the shared
        // views.
        updateSourceViews()
    }

    /**
     * History cards ignore this click. Otherwise the panel and tvExplainShow are flipped together,
     * based only on the panel's current visibility.
     */
    private fun toggleDetailPanel(listView: ItemCouponListView, view: View?) {
        if (listView.sourceCode == "key_source_history_coupon_code") {
            return
        }

        if (listView.viewBinding.llShowBottonView.visibility == View.GONE) {
            listView.viewBinding.llShowBottonView.visibility = View.VISIBLE
            listView.viewBinding.tvExplainShow.visibility = View.VISIBLE
        } else {
            listView.viewBinding.llShowBottonView.visibility = View.GONE
            listView.viewBinding.tvExplainShow.visibility = View.GONE
        }
    }

    /**
     * Opens the stores page for the issueId of the most recently bound non-null bean.
     */
    private fun onUseButtonClick(listView: ItemCouponListView, view: View?) {
        AppRouteNavigator.openCouponApplicableStores(listView.couponItemBean.issueId)
    }

    /**
     * Full-subtraction and subtract coupons share the same layout, and any unrecognised type also
     * falls back to it. Exactly one of the three layouts ends up visible.
     */
    private fun setCouponStateStyle(discountType: Int) {
        when {
            discountType == CouponDiscountEnumType.COUPON_DISCOUNT_FULL_SUBTRACTION_TYPE.type ||
                    discountType == CouponDiscountEnumType.COUPON_DISCOUNT_SUBTRACT_TYPE.type -> {
                viewBinding.clFullSubtractionView.visibility = View.VISIBLE
                viewBinding.clDiscountView.visibility = View.GONE
                viewBinding.clConversionView.visibility = View.GONE
            }

            discountType == CouponDiscountEnumType.COUPON_DISCOUNT_DISCOUNT_TYPE.type -> {
                viewBinding.clFullSubtractionView.visibility = View.GONE
                viewBinding.clDiscountView.visibility = View.VISIBLE
                viewBinding.clConversionView.visibility = View.GONE
            }

            discountType == CouponDiscountEnumType.COUPON_DISCOUNT_CONVERSION_TYPE.type -> {
                viewBinding.clFullSubtractionView.visibility = View.GONE
                viewBinding.clDiscountView.visibility = View.GONE
                viewBinding.clConversionView.visibility = View.VISIBLE
            }

            else -> {
                viewBinding.clFullSubtractionView.visibility = View.VISIBLE
                viewBinding.clDiscountView.visibility = View.GONE
                viewBinding.clConversionView.visibility = View.GONE
            }
        }
    }

    /**
     * Compares the raw nullable discountType, so a null type matches no branch and takes the
     * default. Missing strings show "--". For example, a full-subtraction coupon with
     * discountConditionStr "100" shows "满100元可用", while a subtract coupon shows "立减".
     */
    private fun setCouponDiscountData(couponItemBean: MineCouponItemBean) {
        val discountAmountStr = "--"
        val discountConditionStr = "--"
        when {
            couponItemBean.discountType == CouponDiscountEnumType.COUPON_DISCOUNT_FULL_SUBTRACTION_TYPE.type -> {
                viewBinding.tvFullMoney.text = couponItemBean.discountAmountStr ?: discountAmountStr
                viewBinding.tvFullValue.text = "满${couponItemBean.discountConditionStr ?: discountConditionStr}元可用"
            }

            couponItemBean.discountType == CouponDiscountEnumType.COUPON_DISCOUNT_SUBTRACT_TYPE.type -> {
                viewBinding.tvFullMoney.text = couponItemBean.discountAmountStr ?: discountAmountStr
                viewBinding.tvFullValue.text = "立减"
            }

            couponItemBean.discountType == CouponDiscountEnumType.COUPON_DISCOUNT_DISCOUNT_TYPE.type -> {
                // Only the discount-layout amount is set here; the condition string is not shown
                // for this type.
                viewBinding.tvDiscountMoney.text = couponItemBean.discountAmountStr ?: discountConditionStr
            }

            else -> {
                viewBinding.tvFullMoney.text = couponItemBean.discountAmountStr ?: discountAmountStr
                viewBinding.tvFullValue.text = "满${couponItemBean.discountConditionStr ?: discountConditionStr}元可用"
            }
        }
    }

    /**
     * Each channel picks a publisher badge shape, an arrow icon and one text colour. An
     * unrecognised channel gets the same styling as the car channel.
     */
    private fun setCouponStyle(pChannelType: Int) {
        when {
            pChannelType == CouponEnumType.COUPON_CHANNEL_CAR.type -> {
                viewBinding.tvPublisher.setBackgroundResource(R.drawable.shape_coupon_type_bg_one)
                viewBinding.ivArrowCoupon.setBackgroundResource(R.mipmap.icon_arrow_coupon_car_one)
                setCouponTextState(ContextCompat.getColor(context, R.color.color_067281))
            }

            pChannelType == CouponEnumType.COUPON_CHANNEL_SERVE.type -> {
                viewBinding.tvPublisher.setBackgroundResource(R.drawable.shape_coupon_type_bg_two)
                viewBinding.ivArrowCoupon.setBackgroundResource(R.mipmap.icon_arrow_coupon_serve_one)
                setCouponTextState(ContextCompat.getColor(context, R.color.color_0A63AB))
            }

            pChannelType == CouponEnumType.COUPON_CHANNEL_CONVERSION.type -> {
                viewBinding.tvPublisher.setBackgroundResource(R.drawable.shape_coupon_type_bg_three)
                viewBinding.ivArrowCoupon.setBackgroundResource(R.mipmap.icon_arrow_coupon_conversion_one)
                setCouponTextState(ContextCompat.getColor(context, R.color.color_855701))
            }

            else -> {
                viewBinding.tvPublisher.setBackgroundResource(R.drawable.shape_coupon_type_bg_one)
                viewBinding.ivArrowCoupon.setBackgroundResource(R.mipmap.icon_arrow_coupon_car_one)
                setCouponTextState(ContextCompat.getColor(context, R.color.color_067281))
            }
        }
    }

    /**
     * Applies one colour to the title, the publisher badge text, the publisher name and the
     * validity line.
     */
    private fun setCouponTextState(tvStateColor: Int) {
        viewBinding.tvCouponTitleName.setTextColor(tvStateColor)
        viewBinding.tvPublisher.setTextColor(tvStateColor)
        viewBinding.tvPublisherName.setTextColor(tvStateColor)
        viewBinding.tvActivityDeadline.setTextColor(tvStateColor)
    }

    /**
     * Acts only for the history source. A couponStatus of 2 gets icon_coupon_already_user_view;
     * any other value, including null, gets icon_coupon_expired_view.
     */
    private fun setHistoryData(couponItemBean: MineCouponItemBean) {
        if (sourceCode == "key_source_history_coupon_code") {
            if (couponItemBean.couponStatus == null || couponItemBean.couponStatus != 2) {
                viewBinding.ivHistoryType.setBackgroundResource(R.mipmap.icon_coupon_expired_view)
            } else {
                viewBinding.ivHistoryType.setBackgroundResource(R.mipmap.icon_coupon_already_user_view)
            }
        }
    }

    /**
     * Sets the card background per channel; an unrecognised channel uses the car background,
     * matching the fallback in setCouponStyle.
     */
    private fun setItemViewBg(pChannelType: Int) {
        when {
            pChannelType == CouponEnumType.COUPON_CHANNEL_CAR.type -> {
                viewBinding.llCouponViewBg.setBackgroundResource(R.mipmap.icon_car_coupon_bg)
            }

            pChannelType == CouponEnumType.COUPON_CHANNEL_SERVE.type -> {
                viewBinding.llCouponViewBg.setBackgroundResource(R.mipmap.icon_serve_coupon_view)
            }

            pChannelType == CouponEnumType.COUPON_CHANNEL_CONVERSION.type -> {
                viewBinding.llCouponViewBg.setBackgroundResource(R.mipmap.icon_conversion_coupon_bg)
            }

            else -> {
                viewBinding.llCouponViewBg.setBackgroundResource(R.mipmap.icon_car_coupon_bg)
            }
        }
    }
}
