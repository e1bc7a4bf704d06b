/*
 * Shows one tab's coupon list in a refresh layout, with a no-coupon placeholder when the list is
 * empty. newInstance packs an index and a tab bean into the arguments, and the lazy properties
 * read them back. initViews hands the tab to the view model, which then sets up the refresh layout
 * and the recycler view. The view model's loading and empty LiveData then drive finishing the
 * refresh and showing or hiding the placeholder.
 */
package com.belsaren.tab.minelibrary.fragment.coupons

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.belsaren.bean.base.BaseTabTitleBean
import com.belsaren.tab.minelibrary.BR
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.databinding.FragmentHistoryCouponLayoutBinding
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl
import com.belsaren.tab.minelibrary.di.MineViewModelProvider
import com.belsaren.tab.minelibrary.model.HistoryCouponFmViewModel

class HistoryCouponFragment :
    BaseFragment<FragmentHistoryCouponLayoutBinding, HistoryCouponFmViewModel>() {

    /**
     * Read lazily: 0 when the key is absent, and null only when the fragment has no arguments at
     * all.
     */
    private val typeIndex: Int? by lazy { arguments?.getInt("coupon_type_index", 0) }
    /**
     * Null when either the arguments or the "coupon_tab_code" entry is missing, and it is passed
     * on to bindTab unchecked.
     */
    private val tabBean: BaseTabTitleBean? by
            lazy { arguments?.getParcelable<BaseTabTitleBean>("coupon_tab_code") }

    override fun getLayoutId(): Int = R.layout.fragment_history_coupon_layout

    override fun afterViewCreated() {
        super.afterViewCreated()
        // These observers get updates only while the fragment is at least started, and LiveData
        // removes them when it is destroyed.
        viewModel.loadingLiveData.observe(this) { isRefreshing ->
            onRefreshFlagChanged(isRefreshing)
        }
        viewModel.empty.observe(this) { isEmpty -> onEmptyStateChanged(isEmpty) }
    }

    private fun onRefreshFlagChanged(isRefreshing: Boolean) {
        // Only a true value does anything: it asks the view model to finish the refresh on this
        // layout; false is ignored.
        if (isRefreshing) {
            viewModel.finishRefresh(getBinding().smartRefreshLayout)
        }
    }

    private fun onEmptyStateChanged(isEmpty: Boolean) {
        // Both branches pass the same flag to the no-data frame and to setNoMoreData, so the two always stay
        // in step.
        if (isEmpty) {
            getBinding().flNoDataView.visibility = View.VISIBLE
            getBinding().smartRefreshLayout.setNoMoreData(true)
        } else {
            getBinding().flNoDataView.visibility = View.GONE
            getBinding().smartRefreshLayout.setNoMoreData(false)
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Both ids are looked up inside the included no-data layout, so they must exist there or
        // the assignments below throw.
        val tvNodes = getBinding().includeNoData.findViewById<TextView>(R.id.tv_no_des)
        val ivDataImg = getBinding().includeNoData.findViewById<ImageView>(R.id.iv_no_data_img)
        tvNodes.text = "暂无优惠券"
        ivDataImg.setBackgroundResource(R.mipmap.icon_no_coupon_view)

        viewModel.bindTab(tabBean)
        viewModel.setupRefresh(getBinding().smartRefreshLayout)
        viewModel.setupRecyclerView(appContext, getBinding().recyclerViewCoupon)
    }

    override fun getBindingVariableId(): Int = BR.activityTheme

    fun newInstance(
            typeIndex: Int,
            itemBean: BaseTabTitleBean
    ): HistoryCouponFragment {
        // These keys must match the ones typeIndex and tabBean read; with a mismatch the readers
        // fall back to 0 and null.
        val args = Bundle()
        args.putInt("coupon_type_index", typeIndex)
        args.putParcelable("coupon_tab_code", itemBean)
        val fragment = HistoryCouponFragment()
        fragment.setArguments(args)
        return fragment
    }

    // Injects the fragment's dependencies through the Dagger component
    override fun initArguments() {
        ActivityComponentImpl.builder()
            .appComponent(BaseApplication.getInstance().appComponent)
            .mineViewModelProvider(MineViewModelProvider(this))
            .build()
            .injectHistoryCouponFragment(this)
    }
}
