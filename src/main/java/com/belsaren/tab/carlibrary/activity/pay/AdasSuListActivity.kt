/*
 * Shows the SKUs of one shop item received as the "shop" extra, lets the user pick one and opens
 * the buy screen with it. initData stores the shop in the view model, asks it to load the product
 * and observes the product LiveData, so each emission replaces the adapter's rows with that
 * product's SKU list. Tapping a row clears the select flag on every listed SKU, marks the tapped
 * one, records it as the adapter's selectedSku and reports true through the selection listener,
 * which the activity forwards into the view model's loadingState. onBuyClick passes the recorded
 * SKU on, and the activity finishes when a MessageEvent of type 11 arrives on the main thread.
 */
package com.belsaren.tab.carlibrary.activity.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragmentActivity
import com.galrato.basemodule.base.BooleanCallback
import com.galrato.basemodule.data.network.model.ProductBean
import com.galrato.basemodule.data.network.model.ProductBean.Sku
import com.galrato.basemodule.data.network.model.ShopBean
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter
import com.galrato.basemodule.utils.CommonUtil
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.ActivityAdasSuListBinding
import com.belsaren.tab.carlibrary.databinding.ActivityAdasSuListItemBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.AdasViewModel
import events.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/carModule/PATH_CAR_ADAS")
class AdasSuListActivity : BaseFragmentActivity<ActivityAdasSuListBinding, AdasViewModel>() {

    private val LOG_TAG = "TAG"
    /**
     * Created with the activity, so initData, the click handlers and onBuyClick all share one
     * adapter and its recorded selection.
     */
    private val productAdapter = ProductListAdapter(R.layout.activity_adas_su_list_item)

    override fun initParams() {
        DaggerCarComponent.builder().appComponent(BaseApplication.getInstance().appComponent)
            .carViewModelFactory(CarViewModelFactory(this)).build()
            .injectAdasSuListActivity(this)
    }

    override fun initViews() {
        binding.setActivity(this)
    }

    override fun getContainerId(): Int {
        return R.id.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_adas_su_list
    }

    override fun useEventBus(): Boolean {
        return true
    }

    fun onBuyClick() {
        val selectedSku = productAdapter.getSelectedSku()
        if (selectedSku != null) {
            // Routes only after a row has been tapped; with no selection the click does nothing.
            // The SKU travels as a Serializable extra under "sku".
            ARouter.getInstance().build("/carModule/PATH_CAR_ADAS_BUY").withSerializable("sku", selectedSku).navigation()
        }
    }

    fun onBackClick() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // The nullable cast lets a missing extra through as null, in which case the title below
        // falls back to an empty string.
        viewModel.selectedShop = intent.getSerializableExtra("shop") as ShopBean.Shop?
        viewModel.loadProduct()
        binding.titleText.text = viewModel.selectedShop?.getGoodsName() ?: ""
        binding.recyclerView.adapter = productAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel.product.observe(this) {
            updateSkuList(it)
        }
        // The adapter reports only true, from its row click, so loadingState becomes true on every
        // tap.
        productAdapter.setSelectionListener(object : BooleanCallback {
            override fun onResult(selected: Boolean) {
                pushSelectionState(selected)
            }

        })
    }

    // Event type 11 is posted once the payment result screen is left
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event != null) {
            // A null event or any other type is ignored.
            if (event.type == 11) {
                finish()
            }
        }
    }

    private fun updateSkuList(adas: ProductBean) {
        Log.i(LOG_TAG, adas.toString())
        productAdapter.submitList(adas.getSkuList())
    }

    private fun pushSelectionState(selected: Boolean) {
        viewModel.loadingState.value = selected
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }


    class ProductListAdapter(layoutId: Int) :
        BaseDataBindingAdapter<Sku, ActivityAdasSuListItemBinding>(layoutId) {

        private var selectionListener: BooleanCallback? = null
        /**
         * Kept apart from the per-item select flags; setSelectedSku changes only this field and
         * leaves the flags as they are.
         */
        private var selectedSku: Sku? = null

        /**
         * Clears every flag first so at most one item in currentList is marked, then redraws all
         * rows so the previously chosen row loses its highlight and tag.
         */
        private fun onItemClick(item: Sku, view: View) {
            for (sku in currentList) {
                sku.setSelect(false)
            }
            item.setSelect(true)
            selectedSku = item
            selectionListener?.onResult(true)
            notifyDataSetChanged()
        }

        fun getSelectionListener(): BooleanCallback? {
            return selectionListener
        }

        fun getSelectedSku(): Sku? {
            return selectedSku
        }

        override fun bindItem(dataBinding: ActivityAdasSuListItemBinding, item: Sku, i1: Int) {
            dataBinding.priceText.text =
                CommonUtil.formatScaledValue(item.getGoodsSellingPrice())
            dataBinding.skuNameText.text = item.getSkuName()
            dataBinding.skuLayout.isSelected = item.isSelect()

            // The selected mark takes precedence over the recommended mark
            dataBinding.tagImage.setImageResource(0)
            // The reset above matters because rows are recycled. Example: recommendState 1 and
            // selected ends on the select image, recommended only shows the recommended image,
            // neither leaves the tag empty.
            if (item.getRecommendState() == 1)
                dataBinding.tagImage.setImageResource(R.mipmap.adas_sku_recom)
            if (dataBinding.skuLayout.isSelected)
                dataBinding.tagImage.setImageResource(R.mipmap.adas_sku_select)

            // Set on every bind so a recycled row handles the item it now shows.
            dataBinding.skuLayout.setOnClickListener {
                onItemClick(item, it)
            }
        }

        fun setSelectionListener(c: BooleanCallback?) {
            selectionListener = c
        }

        fun setSelectedSku(b: Sku?) {
            selectedSku = b
        }

    }
}
