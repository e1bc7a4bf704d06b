/*
 * Shows the user's past coupons as tabbed pages. initData sets the title and lets the view model
 * set up the ViewPager. initEvents observes the tab list and, for each non-null list, has the view
 * model bind the pager to the MagicIndicator. Setup of the pager and binding of the indicator are
 * split this way, so the indicator is bound only when tabs are published.
 */
package com.belsaren.tab.minelibrary.activity.coupon

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.belsaren.tab.minelibrary.BR
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.databinding.ActivityHistoryCouponViewLayoutBinding
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl
import com.belsaren.tab.minelibrary.di.MineViewModelProvider
import com.belsaren.tab.minelibrary.model.HistoryCouponViewModel

@Route(path = "/mineModule/path_mine_history_coupon_activity")
class HistoryCouponActivity : BaseActivity<ActivityHistoryCouponViewLayoutBinding, HistoryCouponViewModel>() {
    override fun initParams() {
        ActivityComponentImpl
            .builder()
            .appComponent(BaseApplication.getInstance().getAppComponent())
            .mineViewModelProvider(MineViewModelProvider(this))
            .build()
            .injectHistoryCouponActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_history_coupon_view_layout
    }

    override fun getBindingVariableId(): Int {
        return BR.ActivityTheme
    }

    override fun initEvents() {
        super.initEvents()
        // The back area is throttled to 500 ms, so quick repeated taps are treated as one.
        setThrottledClick500(viewDataBinding.titleBarBinding.rlTitleStartBack,{
            finish()
        })
        viewModel.tabs.observe(this) {
            // Null tab lists are skipped, so no indicator is bound until real tabs arrive.
            it?.let {
                viewModel.bindIndicator(viewDataBinding.viewPager, viewDataBinding.magicIndicator, it)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.titleBarBinding.tvTitleName.text = "我的历史券"
        val viewPager = viewDataBinding.viewPager
        viewModel.setupPager(this, viewPager)
    }

}
