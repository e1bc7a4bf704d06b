/*
 * Shows a tab's coupon list in a refresh layout, with a no-coupon placeholder when it is empty,
 * and sends RxBus events to the view model. newInstance writes an index and a tab bean into the
 * arguments, and lazy properties read them back. initViews sets up the refresh layout, stores the
 * tab in the view model's channel LiveData, calls initPresenter, then sets up the list. Once the
 * view exists, the loading and empty LiveData, read through getter methods, finish refreshes and
 * toggle the placeholder. The bus subscription is kept in a field so onDestroyView can dispose it.
 */
package com.belsaren.tab.minelibrary.fragment.coupons

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.utils.RxBus
import com.belsaren.bean.base.BaseTabTitleBean
import com.belsaren.bean.base.RxBusBean
import com.belsaren.tab.minelibrary.BR
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.databinding.FragmentMoreCouponViewLayoutBinding
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl
import com.belsaren.tab.minelibrary.di.MineViewModelProvider
import com.belsaren.tab.minelibrary.model.MoreCouponFragmentViewModel
import io.reactivex.disposables.Disposable

class MoreCouponFragment : BaseFragment<FragmentMoreCouponViewLayoutBinding, MoreCouponFragmentViewModel>() {

    /**
     * Non-null only between afterViewCreated and onDestroyView, while the bus subscription for the
     * current view is live.
     */
    private var busDisposable: Disposable? = null

    /**
     * Unlike the other coupon fragments there is no explicit default, but Bundle.getInt still
     * returns 0 for a missing key; null only when there are no arguments.
     */
    private val tabIndex: Int? by lazy { arguments?.getInt("coupon_tab_index") }
    /**
     * Null if the arguments or the "coupon_tab_code" entry are missing; it is written into the
     * channel LiveData as is.
     */
    private val tabBean: BaseTabTitleBean? by
            lazy { arguments?.getParcelable<BaseTabTitleBean>("coupon_tab_code") }

    override fun getLayoutId(): Int = R.layout.fragment_more_coupon_view_layout

    override fun afterViewCreated() {
        super.afterViewCreated()
        // Both observers get values only while the fragment is at least started, and LiveData
        // removes them on destroy.
        viewModel.getLoadingLiveData().observe(this) { isRefreshing ->
            onRefreshFlagChanged(isRefreshing)
        }
        viewModel.getEmptyLiveData().observe(this) { isEmpty ->
            onEmptyStateChanged(isEmpty)
        }
        // Every RxBusBean on the bus arrives here regardless of tab. The view model also holds the
        // subscription; the fragment disposes it when its view is destroyed.
        val disposable = RxBus.getInstance().toObservable(RxBusBean::class.java).subscribe { bean ->
            onRxBusEvent(bean)
        }
        viewModel.addDisposable(disposable)
        busDisposable = disposable
    }

    override fun onDestroyView() {
        // Disposed before super runs, and then cleared so the next view creation subscribes again;
        // nothing happens if no subscription was made.
        busDisposable?.dispose()
        busDisposable = null
        super.onDestroyView()
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        viewModel.setupRefresh(getBinding().couponRefreshLayout)

        val tvNodes = getBinding().noDataView.findViewById<TextView>(R.id.tv_no_des)
        val ivDataImg = getBinding().noDataView.findViewById<ImageView>(R.id.iv_no_data_img)
        tvNodes.text = "暂无优惠券"
        ivDataImg.setBackgroundResource(R.mipmap.icon_no_coupon_view)

        // The tab goes in before initPresenter and setupList, so both see the channel already set,
        // even when it is null.
        viewModel.getChannelLiveData().value = tabBean
        viewModel.initPresenter()
        viewModel.setupList(appContext, getBinding().couponRecyclerView)
    }

    override fun getBindingVariableId(): Int = BR.activityTheme

    /**
     * The keys must match those read by tabIndex and tabBean, or they fall back to 0 and null.
     */
    fun newInstance(index: Int, tabBean: BaseTabTitleBean): MoreCouponFragment {
        val fragment = MoreCouponFragment()
        val bundle = Bundle()
        bundle.putInt("coupon_tab_index", index)
        bundle.putParcelable("coupon_tab_code", tabBean)
        fragment.setArguments(bundle)
        return fragment
    }

    private fun onRefreshFlagChanged(isRefreshing: Boolean) {
        if (isRefreshing) {
            // Only a true emission finishes the refresh on couponRefreshLayout; false is ignored.
            viewModel.finishRefreshing(getBinding().couponRefreshLayout)
        }
    }

    private fun onEmptyStateChanged(isEmpty: Boolean) {
        // The no-data frame and setNoMoreData are always given the same flag, keeping visibility and the
        // refresh layout consistent.
        if (isEmpty) {
            getBinding().noDataFrame.visibility = View.VISIBLE
            getBinding().couponRefreshLayout.setNoMoreData(true)
        }else {
            getBinding().noDataFrame.visibility = View.GONE
            getBinding().couponRefreshLayout.setNoMoreData(false)
        }
    }

    private fun onRxBusEvent(bean: RxBusBean) {
        // Each bean is passed through unchanged, and the view model decides how it applies to this
        // tab.
        viewModel.onRxBusEvent(bean)
    }

    // Injects the fragment's dependencies through the Dagger component
    override fun initArguments() {
        // Builds a new component per call from the application's app component and a provider
        // wrapping this fragment, then injects into this instance.
        ActivityComponentImpl.builder()
            .appComponent(BaseApplication.getInstance().appComponent)
            .mineViewModelProvider(MineViewModelProvider(this))
            .build()
            .injectMoreCouponFragment(this)
    }
}
