/*
 * Shows a tab's coupon list in a refresh layout, with a no-coupon placeholder when it is empty,
 * and passes coupon events from the app-wide RxBus to the view model. newInstance stores an index
 * and a tab bean in the arguments, and the lazy properties read them back. initViews sets up the
 * refresh layout first, then places the tab in the view model's tab LiveData before calling
 * initPresenter and setting up the recycler view. After the view is created, loading and empty
 * LiveData drive the refresh and the placeholder. The bus subscription lives until onDestroyView
 * disposes it.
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
import com.belsaren.tab.minelibrary.databinding.FragmentMineCouponViewLayoutBinding
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl
import com.belsaren.tab.minelibrary.di.MineViewModelProvider
import com.belsaren.tab.minelibrary.model.MineCouponFragmentViewModel
import io.reactivex.disposables.Disposable

class MineCouponFragment : BaseFragment<FragmentMineCouponViewLayoutBinding, MineCouponFragmentViewModel>() {

    /**
     * Holds the bus subscription for the current view only; null before afterViewCreated and after
     * onDestroyView.
     */
    private var busDisposable: Disposable? = null

    /**
     * getInt with a default of 0 covers a missing key; the value is null only when there are no
     * arguments.
     */
    private val tabIndex: Int? by lazy { arguments?.getInt("coupon_tab_index", 0) }
    private val tabBean: BaseTabTitleBean? by
            lazy { arguments?.getParcelable<BaseTabTitleBean>("coupon_tab_code") }

    override fun afterViewCreated() {
        super.afterViewCreated()
        // These observers receive values only while the fragment is at least started, and are
        // dropped when it is destroyed.
        viewModel.loadingLiveData.observe(this) { isRefreshing -> onRefreshFlagChanged(isRefreshing) }
        viewModel.empty.observe(this) { isEmpty -> onEmptyStateChanged(isEmpty) }
        // This receives every RxBusBean posted on the bus, with no filtering by tab. The view model
        // also holds the subscription; the fragment disposes it when its view is destroyed.
        val disposable = RxBus.getInstance().toObservable(RxBusBean::class.java).subscribe { bean ->
            onRxBusEvent(bean)
        }
        viewModel.addDisposable(disposable)
        busDisposable = disposable
    }

    override fun onDestroyView() {
        // Disposing before super and then clearing the field means a recreated view subscribes
        // again from scratch; the safe call makes this a no-op if no subscription was made.
        busDisposable?.dispose()
        busDisposable = null
        super.onDestroyView()
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        viewModel.setupRefresh(getBinding().couponRefresh)

        val tvNodes = getBinding().noDataView.findViewById<TextView>(R.id.tv_no_des)
        val ivDataImg = getBinding().noDataView.findViewById<ImageView>(R.id.iv_no_data_img)
        tvNodes.text = "暂无优惠券"
        ivDataImg.setBackgroundResource(R.mipmap.icon_no_coupon_view)

        // The tab, null if the arguments lacked it, is set before initPresenter, so that call runs
        // with the tab already in place.
        viewModel.tab.value = tabBean
        viewModel.initPresenter()
        viewModel.setupRecyclerView(appContext, getBinding().couponRecycler)
    }

    override fun getBindingVariableId(): Int = BR.activityTheme

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_coupon_view_layout
    }

    /**
     * The keys must match those read by tabIndex and tabBean, or the readers fall back to 0 and
     * null.
     */
    fun newInstance(index: Int, tabBean: BaseTabTitleBean): MineCouponFragment {
        val fragment = MineCouponFragment()
        val bundle = Bundle()
        bundle.putInt("coupon_tab_index", index)
        bundle.putParcelable("coupon_tab_code", tabBean)
        fragment.setArguments(bundle)
        return fragment
    }

    private fun onRefreshFlagChanged(isRefreshing: Boolean) {
        // Only true triggers finishRefresh on couponRefresh; a false value leaves the layout
        // alone.
        if (isRefreshing) {
            viewModel.finishRefresh(getBinding().couponRefresh)
        }
    }

    private fun onEmptyStateChanged(isEmpty: Boolean) {
        // The no-data layout and setNoMoreData always receive the same flag, so they never disagree.
        if (isEmpty) {
            getBinding().noDataLayout.visibility = View.VISIBLE
            getBinding().couponRefresh.setNoMoreData(true)
        } else {
            getBinding().noDataLayout.visibility = View.GONE
            getBinding().couponRefresh.setNoMoreData(false)
        }
    }

    private fun onRxBusEvent(bean: RxBusBean) {
        // Each bean is forwarded unchanged, and the view model decides whether it applies to this
        // tab.
        viewModel.onCouponReceived(bean)
    }

    // Injects the fragment's dependencies through the Dagger component
    override fun initArguments() {
        // Builds a new component per call from the application's app component and a provider
        // wrapping this fragment, then injects into this instance.
        ActivityComponentImpl.builder()
            .appComponent(BaseApplication.getInstance().appComponent)
            .mineViewModelProvider(MineViewModelProvider(this))
            .build()
            .injectMineCouponFragment(this)
    }
}
