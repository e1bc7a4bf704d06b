/*
 * Lists shops in a three-column grid and opens the SKU list for a tapped shop. initData asks the
 * view model to load the shop list and observes its shops LiveData: a non-empty list hides the
 * empty view and goes to the adapter, while null or an empty list shows the empty view. Each cell
 * loads the shop's picture with Glide, shows its name and, when tapped, routes to
 * "/carModule/PATH_CAR_ADAS" with the shop as the "shop" extra, which AdasSuListActivity reads as
 * its selected shop.
 */
package com.belsaren.tab.carlibrary.activity.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragmentActivity
import com.galrato.basemodule.data.network.model.ShopBean.Shop
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.ActivityShopListBinding
import com.belsaren.tab.carlibrary.databinding.ActivityShopListItemBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent
import com.belsaren.tab.carlibrary.model.AdasViewModel

@Route(path = "/carModule/PATH_CAR_SHOP")
class ShopActivity : BaseFragmentActivity<ActivityShopListBinding, AdasViewModel>() {
    private val LOG_TAG = "TAG"

    override fun initParams() {
        DaggerCarComponent.builder().appComponent(BaseApplication.getInstance().appComponent)
            .carViewModelFactory(CarViewModelFactory(this)).build()
            .injectShopActivity(this)
    }

    override fun initViews() {
        binding.setShopActivity(this)
    }

    override fun getContainerId(): Int {
        return R.id.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_list
    }

    fun onBackClick() {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData(savedInstanceState: Bundle?) {
        viewModel.loadShopList()

        val listView = binding.recyclerView
        val shopListAdapter = ShopListAdapter(R.layout.activity_shop_list_item)
        binding.recyclerView.adapter = shopListAdapter
        // Three cells per row, so for example seven shops fill three rows, the last holding a
        // single cell.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // Observed with the activity as lifecycle owner; an empty or null emission only changes
        // the empty view's visibility, it does not resubmit anything to the adapter.
        viewModel.shops.observe(this) { shops ->
            if (shops != null && shops.isNotEmpty()) {
                binding.emptyView.visibility = View.GONE
                shopListAdapter.submitList(shops)
            } else {
                binding.emptyView.visibility = View.VISIBLE
            }
        }
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    @SuppressLint("SetTextI18n")
    class ShopListAdapter(layoutId: Int) :
        BaseDataBindingAdapter<Shop, ActivityShopListItemBinding>(
            layoutId
        ) {

        private fun onShopClick(item: Shop, view: View) {
            // Route and extra key must match those AdasSuListActivity declares and reads.
            ARouter.getInstance().build("/carModule/PATH_CAR_ADAS")
                .withSerializable("shop", item)
                .navigation()
        }

        override fun bindItem(dataBinding: ActivityShopListItemBinding, item: Shop, i: Int) {
            // Glide takes its context from the cell's view and loads the picture URL or path given
            // by getGoodsPic into the image view.
            Glide.with(dataBinding.item.context).load(item.getGoodsPic())
                .into(dataBinding.image);

            dataBinding.item.text = item.getGoodsName()
            // Listener is rebound on every bind so a recycled cell routes to the shop it currently
            // shows.
            dataBinding.rootLayout.setOnClickListener {
                onShopClick(item, it)
            }
        }

    }
}
