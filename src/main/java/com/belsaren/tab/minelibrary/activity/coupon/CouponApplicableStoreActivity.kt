/*
 * Lists the stores where one coupon issue applies, with pull-to-refresh, an empty-state view and a
 * navigation popup for a chosen store. The coupon issue id comes lazily from the intent. initData
 * writes it into the view model's couponIssueId and then sets up the recycler and refresh layout.
 * initEvents reacts to three view-model streams. The loading stream ends the refresh animation,
 * the empty stream shows or hides the no-data view, and the selected-store stream opens a
 * navigation popup anchored to the store list.
 */
package com.belsaren.tab.minelibrary.activity.coupon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.belsaren.tab.minelibrary.BR
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.databinding.ActivityCouponApplicableStoreLayoutBinding
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl
import com.belsaren.tab.minelibrary.di.MineViewModelProvider
import com.belsaren.tab.minelibrary.model.CouponApplicableStoreViewModel

@Route(path = "/mineModule/path_coupon_applicable_store_activity")
class CouponApplicableStoreActivity : BaseActivity<ActivityCouponApplicableStoreLayoutBinding, CouponApplicableStoreViewModel>() {
    companion object {
        /**
         * Intent extra key under which the caller passes the coupon issue id as an Int.
         */
        private const val KEY_COUPON_ISSUE_ID = "coupon_issue_id"
    }

    /**
     * Read on first access, which is in initData. It falls back to 0 when the extra is missing,
     * and that 0 is still written to the view model.
     */
    private val couponIssueId: Int by lazy { intent.getIntExtra(KEY_COUPON_ISSUE_ID, 0) }
    override fun initParams() {
        ActivityComponentImpl
            .builder()
            .appComponent(BaseApplication.getInstance().getAppComponent())
            .mineViewModelProvider(MineViewModelProvider(this))
            .build()
            .injectCouponApplicableStoreActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_applicable_store_layout
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun initEvents() {
        super.initEvents()
        setThrottledClick500(
            viewDataBinding.includeTitleView.rlTitleStartBack,
            {
                finish()
            }
        )
        // Only a true value ends the refresh. A false value leaves the refresh layout as it is.
        viewModel.loadingLiveData.observe(this) { isFinished ->
            if (isFinished) {
                viewModel.finishRefresh(viewDataBinding.smartRefreshLayout)
            }
        }
        viewModel.empty.observe(this) { showEmpty ->
            if (showEmpty) {
                // The no-data view is shown when the view model reports an empty result.
                viewDataBinding.flNoDataView.visibility = View.VISIBLE
            } else {
                // GONE also removes the no-data view from layout, so the list gets its space back.
                viewDataBinding.flNoDataView.visibility = View.GONE
            }
        }
        // A null store is ignored, so clearing the selection never opens a popup.
        viewModel.selectedStore.observe(this) { store ->
            store?.let {
                viewModel.showNavigationPopup(it, this, viewDataBinding.recyclerStoreView)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.includeTitleView.tvTitleName.text = "适用门店"
        // The empty-state text and image live inside the included no-data layout, so they are
        // looked up by id within it.
        val tvNoDes = viewDataBinding.includeNoData.findViewById<TextView>(R.id.tv_no_des)
        val ivNoDataImg = viewDataBinding.includeNoData.findViewById<ImageView>(R.id.iv_no_data_img)
        tvNoDes.text = "暂无适用门店"
        ivNoDataImg.setBackgroundResource(R.mipmap.icon_no_coupon_view)
        // The id is set before the recycler and refresh layout are set up in this method.
        viewModel.couponIssueId.value = couponIssueId
        viewModel.setupRecyclerView(viewDataBinding.recyclerStoreView, this)
        viewModel.setupRefresh(viewDataBinding.smartRefreshLayout)
    }
}
