/*
 * Shows the coupon center as tabbed pages. initData sets the title and has the view model set up
 * the ViewPager. initEvents observes the view model's tab list, and each non-null list makes the
 * view model bind the pager and the MagicIndicator together. MineCouponActivity opens this screen
 * only after its location checks pass. The screen itself does no location or permission handling.
 */
package com.belsaren.tab.minelibrary.activity.coupon

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.belsaren.tab.minelibrary.BR
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.databinding.ActivityMoreCouponViewLayoutBinding
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl
import com.belsaren.tab.minelibrary.di.MineViewModelProvider
import com.belsaren.tab.minelibrary.model.MoreCouponViewModel

@Route(path = "/mineModule/path_mine_more_coupon_activity")
class MoreCouponActivity : BaseActivity<ActivityMoreCouponViewLayoutBinding, MoreCouponViewModel>() {
    override fun initParams() {
        ActivityComponentImpl
            .builder()
            .appComponent(BaseApplication.getInstance().getAppComponent())
            .mineViewModelProvider(MineViewModelProvider(this))
            .build()
            .injectMoreCouponActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_more_coupon_view_layout
    }

    override fun getBindingVariableId(): Int {
        return BR.ActivityTheme
    }

    override fun initEvents() {
        super.initEvents()
        // Back clicks are throttled to 500 ms before finishing, so quick repeated taps are treated
        // as one.
        setThrottledClick500(viewDataBinding.titleBarBinding.rlTitleStartBack,  {
            finish()
        })
        viewModel.getTabListLiveData().observe(this) { tabList ->
            if (tabList != null) {
                viewModel.bindData(viewDataBinding.viewPager, viewDataBinding.magicIndicator, tabList)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.titleBarBinding.tvTitleName.text = "领券中心"
        val viewPager = viewDataBinding.viewPager
        viewModel.setupPager(this, viewPager)
    }

}
