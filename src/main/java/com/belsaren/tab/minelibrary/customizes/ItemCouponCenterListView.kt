/*
 * Renders one coupon in a coupon-center list as a FrameLayout and lets the user claim it with a
 * network request. setCouponData stores the bean, then runs styling helpers in turn. The channel
 * type sets the background, text color and badge. The discount type picks which value panel is
 * visible and fills it. The issue status and receive flag set the button label, its color and
 * whether a tap claims. A tap sends the request only while receiveState is 0, a value only
 * setCouponIssueStatusItem sets. The reply comes back on the main thread in CouponObtainCallback,
 * which marks the coupon as claimed and, after one second, posts a bus event.
 */
package com.belsaren.tab.minelibrary.customizes

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.dialog.LoadingDialogHelper
import app.ui.dialog.PopTipHelper
import com.galrato.basemodule.api.CouponApi
import com.galrato.basemodule.netManager.BaseNetObserver
import com.galrato.basemodule.netManager.RetrofitManager
import com.galrato.basemodule.utils.DateUtils
import com.galrato.basemodule.utils.RxBusEvents
import com.kongzue.dialogx.dialogs.WaitDialog
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.community.CouponDiscountEnumType
import com.belsaren.bean.community.CouponEnumType
import com.belsaren.bean.community.CouponIssueEnumStatus
import com.belsaren.bean.coupon.CouponCenterBean
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.databinding.ItemCouponCenterListViewLayoutBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import json.JsonRequestBuilder

/**
 * 领券中心列表中的单个优惠券控件
 */
class ItemCouponCenterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated during init, so every later method can use it.
     */
    private lateinit var binding: ItemCouponCenterListViewLayoutBinding

    /**
     * Holds the last non-null bean passed to setCouponData; the claim request and its callback
     * read it, and it stays null until data is first set.
     */
    private var couponBean: CouponCenterBean? = null

    /**
     * 当前的领取状态，0 表示可点击领取
     */
    private var receiveState = -1

    /**
     * Runs after the property initializers above, so receiveState is already -1 when the click
     * listener is installed.
     */
    init {
        initView()
    }

    private fun initView() {
        initBackgound()
    }

    private fun initBackgound() {
        // Passing this with attachToParent true adds the inflated layout as this FrameLayout's
        // child.
        binding =
            ItemCouponCenterListViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        onLayoutInflated()
        // Registered once; because receiveState is checked at tap time, the same listener follows
        // whatever data was bound last.
        binding.activityDraw.setOnClickListener {
            if (receiveState == 0) {
                getUserCouponObtain()
            }
        }
    }


    private fun onLayoutInflated() {

    }

    fun setCouponData(couponCenterBean: CouponCenterBean?) {
        // A null bean returns at once, so the previous bean, texts and styles stay as they were.
        if (couponCenterBean == null) return
        couponBean = couponCenterBean

        // A null channel type is treated as 0; when that matches no channel constant, the else
        // branches here and in setCouponStyle apply the car style.
        setItemViewBg(couponCenterBean.pChannelType ?: 0)

        setCouponStyle(couponCenterBean.pChannelType ?: 0)

        // This only toggles panel visibility; setCouponDiscountDetail below fills the texts of
        // whichever panel is shown.
        setCouponStateStyle(couponCenterBean.discountType ?: 0)

        setCouponDiscountDetail(couponCenterBean)

        binding.couponTitle.text = couponCenterBean.appCouponName ?: "--"

        couponCenterBean.issueType?.let {
            // Only values 1 and 2 set the badge text; any other value leaves the text from an
            // earlier bind in place.
            when (it.toInt()) {
                1 -> {
                    binding.publisher.text = "官"
                }
                2 -> {
                    binding.publisher.text = "4S"
                }

            }
        }
        binding.publisherName.text = couponCenterBean.dealerName

        // Channel types outside the three known ones leave the button's background and text color
        // unchanged.
        updateChannelColors(
            couponCenterBean.pChannelType ?: 0,
            couponCenterBean.issueStatus ?: 0,
            couponCenterBean.isReceive ?: 0
        )

        // Runs last and first resets receiveState to -1, so a claimable state from an earlier bean
        // is never carried over.
        setCouponIssueStatusItem(couponCenterBean)
    }

    private fun setItemViewBg(pChannelType: Int) {
        // For example, COUPON_CHANNEL_SERVE gets the service background and any unknown type gets
        // the car background.
        when (pChannelType) {
            CouponEnumType.COUPON_CHANNEL_CAR.type -> {
                binding.couponCenterLayout.setBackgroundResource(R.mipmap.icon_coupon_center_car_view)
            }
            CouponEnumType.COUPON_CHANNEL_SERVE.type -> {
                binding.couponCenterLayout.setBackgroundResource(R.mipmap.icon_coupon_center_service_view)
            }
            CouponEnumType.COUPON_CHANNEL_CONVERSION.type -> {
                binding.couponCenterLayout.setBackgroundResource(R.mipmap.icon_coupon_center_conversion_view)
            }
            else -> {
                binding.couponCenterLayout.setBackgroundResource(R.mipmap.icon_coupon_center_car_view)
            }
        }
    }

    private fun setCouponStateStyle(type: Int) {
        // 满减或者立减
        val isFullReductionOrReduction =
            type == CouponDiscountEnumType.COUPON_DISCOUNT_SUBTRACT_TYPE.type ||
                    type == CouponDiscountEnumType.COUPON_DISCOUNT_FULL_SUBTRACTION_TYPE.type
        // Exactly one of the three panels ends up visible; any unrecognised type falls back to the
        // full-subtraction panel, matching the else branch in setCouponDiscountDetail.
        if (isFullReductionOrReduction) {
            binding.fullSubtractionView.visibility = View.VISIBLE
            binding.discountView.visibility = View.GONE
            binding.conversionView.visibility = View.GONE
        } else {
            if (type == CouponDiscountEnumType.COUPON_DISCOUNT_DISCOUNT_TYPE.type) {
                binding.fullSubtractionView.visibility = View.GONE
                binding.discountView.visibility = View.VISIBLE
                binding.conversionView.visibility = View.GONE
            } else if (type == CouponDiscountEnumType.COUPON_DISCOUNT_CONVERSION_TYPE.type) {
                binding.fullSubtractionView.visibility = View.GONE
                binding.discountView.visibility = View.GONE
                binding.conversionView.visibility = View.VISIBLE
            } else {
                binding.fullSubtractionView.visibility = View.VISIBLE
                binding.discountView.visibility = View.GONE
                binding.conversionView.visibility = View.GONE
            }
        }
    }

    private fun setCouponStyle(pChannelType: Int) {
        // Uses the same mapping as setItemViewBg: an unknown channel gets the car color and the
        // first badge shape.
        when {
            pChannelType == CouponEnumType.COUPON_CHANNEL_CAR.type -> {
                // 车系
                setCouponTextState(ContextCompat.getColor(context, R.color.color_067281))
                binding.publisher.setBackgroundResource(R.drawable.shape_coupon_type_bg_one)
            }
            pChannelType == CouponEnumType.COUPON_CHANNEL_SERVE.type -> {
                binding.publisher.setBackgroundResource(R.drawable.shape_coupon_type_bg_two)
                setCouponTextState(ContextCompat.getColor(context, R.color.color_0A63AB))
            }
            pChannelType == CouponEnumType.COUPON_CHANNEL_CONVERSION.type -> {
                binding.publisher.setBackgroundResource(R.drawable.shape_coupon_type_bg_three)
                setCouponTextState(ContextCompat.getColor(context, R.color.color_855701))
            }
            else -> {
                binding.publisher.setBackgroundResource(R.drawable.shape_coupon_type_bg_one)
                setCouponTextState(ContextCompat.getColor(context, R.color.color_067281))
            }
        }

    }


    /**
     * Hidden panels are colored too, so a later bind that switches panels already shows the
     * channel color.
     */
    private fun setCouponTextState(textColor: Int) {
        binding.fullMoney.setTextColor(textColor)
        binding.fullDescription.setTextColor(textColor)
        binding.fullSign.setTextColor(textColor)
        binding.discountNum.setTextColor(textColor)
        binding.discountSign.setTextColor(textColor)
        binding.conversionName.setTextColor(textColor)
        binding.couponTitle.setTextColor(textColor)
        binding.publisher.setTextColor(textColor)
        binding.publisherName.setTextColor(textColor)
    }

    private fun setCouponDiscountDetail(couponCouponBean: CouponCenterBean) {

        // A null discountType matches no constant and takes the else branch. For example, a
        // full-subtraction coupon with amount "50" and condition "300" shows "50" and "满300元可用".
        when (couponCouponBean.discountType) {
            CouponDiscountEnumType.COUPON_DISCOUNT_FULL_SUBTRACTION_TYPE.type -> {
                binding.fullMoney.text = couponCouponBean.discountAmountStr ?: "--"
                binding.fullDescription.text = "满${couponCouponBean.discountConditionStr ?: "--"}元可用"
            }
            CouponDiscountEnumType.COUPON_DISCOUNT_SUBTRACT_TYPE.type -> {
                binding.fullMoney.text = couponCouponBean.discountAmountStr ?: "--"
                binding.fullDescription.text = "立减"
            }
            CouponDiscountEnumType.COUPON_DISCOUNT_DISCOUNT_TYPE.type -> {
                binding.discountNum.text = couponCouponBean.discountAmountStr ?: "--"
            }
            // Conversion coupons get no text here, so the conversion panel keeps whatever it last
            // showed.
            CouponDiscountEnumType.COUPON_DISCOUNT_CONVERSION_TYPE.type -> {

            }
            else -> {
                binding.fullMoney.text = couponCouponBean.discountAmountStr ?: "--"
                binding.fullDescription.text = "满${couponCouponBean.discountConditionStr ?: "--"}元可用"
            }
        }
    }

    private fun setCouponIssueStatusItem(couponCouponBean: CouponCenterBean) {
        // The period row starts hidden and is shown only for coupons not yet issued.
        binding.activityPeriod.visibility = View.GONE
        receiveState = -1
        when (couponCouponBean.issueStatus) {
            CouponIssueEnumStatus.NO_ISSUEE.status -> {
                // 可领取，显示开始领取时间
                binding.activityDraw.text = "可领取"
                binding.activityPeriod.visibility = View.VISIBLE
                // obtainBeginTime is read as epoch milliseconds; an empty formatted result leaves
                // the previous period text in place.
                couponCouponBean.obtainBeginTime?.let {
                    val time = DateUtils.millisToString(it.toLong(), "MM月dd日 HH:mm")
                    if (time.isNotEmpty()) {
                        binding.activityPeriod.text = time
                    }
                }
            }
            CouponIssueEnumStatus.ISSUE.status -> {
                // A null isReceive, or a value other than 0 or 1, leaves the button label
                // unchanged.
                couponCouponBean.isReceive?.let { isReceive ->
                    when (isReceive) {
                        0 -> {
                            // 未领取
                            binding.activityDraw.text = "立即领取"
                            // This is the only place that makes the button claimable.
                            receiveState = 0
                        }
                        1 -> {
                            // 已领取
                            binding.activityDraw.text = "已领取"
                        }
                    }
                }
            }
            // Finished issues and any unknown status both show the sold-out label and keep
            // receiveState at -1.
            CouponIssueEnumStatus.COMPLETED.status -> {
                // 已领完
                binding.activityDraw.text = "已抢光"
            }

            else -> {
                binding.activityDraw.text = "已抢光"
            }
        }
    }

    /**
     * Only an issued coupon with receive 0 gets the "one" background and the full channel color.
     * Every other combination gets the "two" background and the same color with a 0x99 alpha
     * prefix, about 60% opacity. For example, SERVE, issued, receive 1 gives
     * shape_coupon_center_two_bg and #992878B9.
     */
    private fun updateChannelColors(pChannelType: Int, issueStatus: Int, receive: Int) {
        if (pChannelType == CouponEnumType.COUPON_CHANNEL_CAR.type) {
            if (issueStatus == CouponIssueEnumStatus.ISSUE.status) {
                if (receive == 0) {
                    binding.activityDraw.setBackgroundResource(R.drawable.shape_coupon_center_one_bg)
                    binding.activityDraw.setTextColor(Color.parseColor("#5BB8C5"))
                } else {
                    binding.activityDraw.setBackgroundResource(R.drawable.shape_coupon_center_two_bg)
                    binding.activityDraw.setTextColor(Color.parseColor("#995BB8C5"))
                }
            } else {
                binding.activityDraw.setBackgroundResource(R.drawable.shape_coupon_center_two_bg)
                binding.activityDraw.setTextColor(Color.parseColor("#995BB8C5"))
            }
        } else if (pChannelType == CouponEnumType.COUPON_CHANNEL_SERVE.type) {
            if (issueStatus == CouponIssueEnumStatus.ISSUE.status) {
                if (receive == 0) {
                    binding.activityDraw.setBackgroundResource(R.drawable.shape_coupon_center_one_bg)
                    binding.activityDraw.setTextColor(Color.parseColor("#2878B9"))
                } else {
                    binding.activityDraw.setBackgroundResource(R.drawable.shape_coupon_center_two_bg)
                    binding.activityDraw.setTextColor(Color.parseColor("#992878B9"))
                }
            } else {
                binding.activityDraw.setBackgroundResource(R.drawable.shape_coupon_center_two_bg)
                binding.activityDraw.setTextColor(Color.parseColor("#992878B9"))
            }
        } else if (pChannelType == CouponEnumType.COUPON_CHANNEL_CONVERSION.type) {
            if (issueStatus == CouponIssueEnumStatus.ISSUE.status) {
                if (receive == 0) {
                    binding.activityDraw.setBackgroundResource(R.drawable.shape_coupon_center_one_bg)
                    binding.activityDraw.setTextColor(Color.parseColor("#DA9E2F"))
                } else {
                    binding.activityDraw.setBackgroundResource(R.drawable.shape_coupon_center_two_bg)
                    binding.activityDraw.setTextColor(Color.parseColor("#99DA9E2F"))
                }
            } else {
                binding.activityDraw.setBackgroundResource(R.drawable.shape_coupon_center_two_bg)
                binding.activityDraw.setTextColor(Color.parseColor("#99DA9E2F"))
            }
        }
    }

    private fun getUserCouponObtain() {

        // The callback later calls WaitDialog.dismiss on success and on completion.
        LoadingDialogHelper.showLoading()
        val map = HashMap<String, Any>()
        couponBean?.let {
            // Missing ids are sent as 0; if couponBean is null, the body is built from an empty
            // map.
            map["issueCode"] = it.issueCode ?: 0
            map["issueId"] = it.issueId ?: 0
        }

        // The map is sent as a JSON body. The response is observed on the main thread, so the
        // callback can update views directly.
        RetrofitManager
            .getInstance()
            .createService(CouponApi::class.java)
            .getUserCouponObtain(JsonRequestBuilder.toJsonRequestBody(map))
            .subscribeOn(Schedulers.io())  //网络请求线程
            .observeOn(AndroidSchedulers.mainThread())   //回调线程
            .subscribe(CouponObtainCallback(this))
    }

    /**
     * Called only from CouponObtainCallback after a confirmed claim, on the main thread.
     */
    private fun onReceiveSuccess() {
        WaitDialog.dismiss()
        //弹出提示信息
        PopTipHelper.showPopTip("已领取")
        // With no scheduler given, RxJava's timer emits on its computation scheduler, so the bus
        // event is posted off the main thread one second after the tip appears.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                RxBusEvents.getInstance().postCouponReceiveSuccess()
            }

    }

    /**
     * A nested, non-inner class that holds the view explicitly; Kotlin still lets it read the
     * outer class's private members such as binding and receiveState.
     */
    class CouponObtainCallback(private val view: ItemCouponCenterListView) :
        BaseNetObserver<BaseNetResponse<Boolean>?>(null, true) {
        override fun handleResponse(baseNetResponse: BaseNetResponse<Boolean>?) {
            super.handleResponse(baseNetResponse)
            // A null response stops here, after the base class has handled it.
            if (baseNetResponse == null) return

            // The claim counts as successful only when result is true and data is exactly true; a
            // null or false data does nothing further.
            if (baseNetResponse.result && baseNetResponse.data == true) {
                //领取成功
                view.couponBean?.let { couponBean ->
                    view.updateChannelColors(
                        couponBean.pChannelType ?: 0,
                        couponBean.discountType ?: 0,
                        1
                    )
                    // Together with resetting receiveState, this stops later taps from sending the
                    // claim request again.
                    view.binding.activityDraw.text = "已领取"
                    view.receiveState = -1
                    view.onReceiveSuccess()
                }
            }

        }

        /**
         * Runs when the request stream completes; RxJava does not call it when the stream ends
         * with an error.
         */
        override fun onComplete() {
            super.onComplete()
            WaitDialog.dismiss()
        }
    }
}
