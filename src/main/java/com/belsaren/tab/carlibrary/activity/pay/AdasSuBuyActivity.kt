/*
 * Buys a driver-assist package for the sku handed in by the caller and pays for it with WeChat.
 * initData shows the sku's price and name, loads the feature list into a three-column grid, and
 * observes productOrder, starting a WeChat pay request for each non-null order. submitOrder,
 * reached through the activity set on the binding, asks the view model to buy the sku. The pay
 * result comes back as an EventBus MessageEvent on the main thread. onMessageEvent turns it into a
 * PayResultInfo, opens the result route and closes this screen; on a client-side success it first
 * asks the server for the order's trade state.
 */
package com.belsaren.tab.carlibrary.activity.pay

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragmentActivity
import com.galrato.basemodule.data.network.model.OrderState
import com.galrato.basemodule.data.network.model.ProductBean
import com.galrato.basemodule.data.network.model.ProductOrderBean
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter
import com.galrato.basemodule.utils.CommonUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.activity.pay.PayResultActivity.PayResultInfo
import com.belsaren.tab.carlibrary.databinding.ActivityAdasProductItemBinding
import com.belsaren.tab.carlibrary.databinding.ActivityAdasSuBuyBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.AdasViewModel
import events.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers this screen with ARouter, so other modules can open it by this path string without a
 * class reference.
 */
@Route(path = "/carModule/PATH_CAR_ADAS_BUY")
class AdasSuBuyActivity : BaseFragmentActivity<ActivityAdasSuBuyBinding, AdasViewModel>() {
    private var wxApi: IWXAPI? = null
    /**
     * Set once in initData from the "sku" extra. While it is null, submitOrder does nothing and
     * every price shown is the formatted value of 0.
     */
    private var selectedSku: ProductBean.Sku? = null
    private fun launchWxPay(bean: ProductOrderBean) {
        // A new API object is made on each call. The request fields are copied one-to-one from the
        // order's paymentResponse, with the same app id as createWXAPI.
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        val req = PayReq().apply {
            appId = "YOUR_WECHAT_APP_ID"
            partnerId = bean.paymentResponse.partnerId
            prepayId = bean.paymentResponse.prepayId
            packageValue = bean.paymentResponse.packageVal
            nonceStr = bean.paymentResponse.nonceStr
            timeStamp = bean.paymentResponse.timestamp
            sign = bean.paymentResponse.sign
        }

        // Returns without the pay outcome; the result arrives later through onMessageEvent.
        api.sendReq(req)
    }

    override fun initParams() {
        DaggerCarComponent.builder().setBaseComponent(BaseApplication.getInstance().appComponent)
            .setModule(CarViewModelFactory(this)).build().injectAdasSuBuyActivity(this)
    }

    override fun initViews() {
        binding.activity = this
    }

    override fun getContainerId(): Int {
        return R.id.root
    }

    /**
     * Does nothing without a sku; any payment starts only once productOrder emits an order, as
     * observed in initData.
     */
    fun submitOrder() {
        selectedSku?.let {
            viewModel.buySku(it)
        }
    }

    fun onBackClick() {
        onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_adas_su_buy
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wxApi?.unregisterApp()
        }
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Shows each feature as its title with the icon drawn above it; the zeros leave the left,
     * right and bottom drawables empty.
     */
    class ProductListAdapter(layoutId: Int) :
        BaseDataBindingAdapter<ProductItem, ActivityAdasProductItemBinding>(layoutId) {
        override fun bindItem(
            dataBinding: ActivityAdasProductItemBinding, item: ProductItem, position: Int
        ) {
            dataBinding.id.text = item.title
            dataBinding.id.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
        }
    }

    private val tag = "TAG"

    /**
     * Delivered on the main thread, so the handler can update views, navigate and finish directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // Only type 12 is handled, and its data is read as a WeChat SDK response; null events and
        // other types are ignored.
        if (event != null && event.type == 12) {
            val resp = event.data as BaseResp
            Log.d(tag, "onResp: $resp")
            if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                // Codes other than 0, -1 and -2 fall through with no navigation, so the screen
                // stays open.
                when (resp.errCode) {
                    0 -> {
                        Log.d(tag, "onResp: resp.errCode = 0   支付成功")
                        // A client success is not final: the order number from productOrder is
                        // checked with the server, and the result screen is opened only from the
                        // callback.
                        viewModel.queryOrderStatus(
                            viewModel.productOrder.value?.orderBaseInfo?.orderNo.toString()
                        ) {
                            // Callback results that are not an OrderState leave the user on this
                            // screen.
                            if (it is OrderState) {
                                val payResultInfo: PayResultInfo
                                // Only the exact trade state "SUCCESS" gives state 0. Any other
                                // state gives -1 and shows the server's description instead of the
                                // SDK message.
                                if (it.tradeState == "SUCCESS") {
                                    // 支付成功
                                    payResultInfo = PayResultInfo().apply {
                                        msg = resp.errStr ?: ""
                                        price = CommonUtil.formatScaledValue(selectedSku?.goodsSellingPrice ?: 0)
                                        state = 0
                                    }
                                } else {
                                    payResultInfo = PayResultInfo().apply {
                                        msg = it.tradeStateDesc
                                        price = CommonUtil.formatScaledValue(selectedSku?.goodsSellingPrice ?: 0)
                                        state = -1
                                    }
                                }
                                ARouter.getInstance()
                                    .build("/carModule/PATH_CAR_ADAS_RESULT")
                                    .withSerializable("data", payResultInfo)
                                    .navigation()
                                // Finishing after navigation takes this screen off the back stack,
                                // so leaving the result page does not return to a finished
                                // purchase.
                                finish()
                            }
                        }
                    }

                    -1 -> {
                        Log.d(tag, "onResp: ${resp.errCode}" + "  支付错误 " + resp.errStr)
                        // Failure and cancel pass the raw errCode as state, so the result screen
                        // gets -1 or -2, while the server-checked path gives 0 or -1.
                        val payResultInfo = PayResultInfo().apply {
                            msg = resp.errStr ?: ""
                            price = CommonUtil.formatScaledValue(selectedSku?.goodsSellingPrice ?: 0)
                            state = resp.errCode
                        }
                        ARouter.getInstance()
                            .build("/carModule/PATH_CAR_ADAS_RESULT")
                            .withSerializable("data", payResultInfo)
                            .navigation()
                        finish()
                    }

                    -2 -> {
                        // 用户取消微信支付
                        Log.d(tag, "onResp: ${resp.errCode}" + "  支付错误 " + resp.errStr)
                        val payResultInfo = PayResultInfo().apply {
                            msg = resp.errStr ?: ""
                            price = CommonUtil.formatScaledValue(selectedSku?.goodsSellingPrice ?: 0)
                            state = resp.errCode
                        }
                        ARouter.getInstance()
                            .build("/carModule/PATH_CAR_ADAS_RESULT")
                            .withSerializable("data", payResultInfo)
                            .navigation()
                        finish()
                    }

                }
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        Log.i(tag, "")
        // Yields null if the extra is missing; the price and name fields then show the formatted 0
        // and an empty string.
        selectedSku = intent.getSerializableExtra("sku") as ProductBean.Sku?
        binding.textView7.text =
            CommonUtil.formatScaledValue(selectedSku?.goodsSellingPrice ?: 0)
        binding.endTime.text = selectedSku?.skuName ?: ""
        viewModel.loadAdasList()
        // adapter is declared further down, but property initializers run when the object is
        // built, before initData is called, so it is already set here.
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(this, 3)

        viewModel.buyItems.observe(this@AdasSuBuyActivity) { items ->
            Log.i(tag, items.toString())
            adapter.submitList(items)
        }
        // Every non-null order emitted starts a new WeChat request.
        viewModel.productOrder.observe(this@AdasSuBuyActivity) { productOrder ->
            productOrder?.let { launchWxPay(productOrder) }
        }
    }


    private val adapter = ProductListAdapter(R.layout.activity_adas_product_item)
    /**
     * Opts this activity in to EventBus delivery; onMessageEvent depends on it to receive pay
     * results.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * A display holder for one grid cell. With iconRes left at 0, no icon is drawn above the
     * title.
     */
    class ProductItem {
        var iconRes = 0
        var title: String = ""
    }

    companion object {
        /**
         * Maps exact feature names to icons, 13 entries in all. Two names reuse another name's
         * icon (adas_qian_peng and adas_che_bao each appear twice), and a name that is not listed
         * gets null from a lookup.
         */
        val iconMap = mapOf(
            "车道偏离预警" to R.mipmap.adas_che_dao,
            "前碰预警" to R.mipmap.adas_qian_peng,
            "自动紧急制动" to R.mipmap.adas_zi_dong,
            "自适应巡航" to R.mipmap.adas_zi_xun,
            "行人前碰预警" to R.mipmap.adas_xing_ren,
            "交通标志识别" to R.mipmap.adas_jiao_tong,
            "自适应远灯光" to R.mipmap.adas_zi_yuan,
            "车道保持" to R.mipmap.adas_che_bao,
            "速度辅助系统" to R.mipmap.adas_su_du,
            "行车记录仪" to R.mipmap.adas_xing_che,
            "高速辅助驾驶" to R.mipmap.adas_gao_su,
            "紧急自动纠偏" to R.mipmap.adas_qian_peng,
            "行人自动紧急制动" to R.mipmap.adas_che_bao
        )
    }
}
