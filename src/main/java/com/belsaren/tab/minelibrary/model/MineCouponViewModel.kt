/*
 * Drives a tabbed coupon screen. setupPager installs a CouponViewPager2 adapter on the pager and
 * asks the presenter for the tab list. The presenter answers through onMineCouponTabList, which
 * turns each tab bean into a MineTabHolder that pairs a title with a MineCouponFragment, and
 * publishes the list on tabListLiveData. An observer is expected to hand that list to bindData
 * together with the pager and indicator. bindData fills the adapter, binds the indicator and
 * forwards page events to it. setupPager must run before bindData, because bindData reads the
 * lateinit adapter that only setupPager assigns.
 */
package com.belsaren.tab.minelibrary.model

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.callback.MineCouponTabCallback
import indicator.MagicIndicatorHelper
import app.mine.model.MineTabHolder
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.belsaren.bean.base.BaseArrayResponse
import com.belsaren.bean.base.BaseTabTitleBean
import com.belsaren.bean.coupon.MineCouponTabBean
import com.belsaren.tab.minelibrary.adapter.CouponViewPager2
import com.belsaren.tab.minelibrary.fragment.coupons.MineCouponFragment
import com.belsaren.tab.minelibrary.presenter.MineCouponTabPresenter
import io.reactivex.disposables.CompositeDisposable
import net.lucode.hackware.magicindicator.MagicIndicator

class MineCouponViewModel(
    dataManager: DataManager?,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable), MineCouponTabCallback {
    /**
     * The presenter is created on the first loadData call and is given this view model as its
     * callback, so responses come back to onMineCouponTabList.
     */
    private val presenter by lazy { MineCouponTabPresenter(this) }
    private val tabListLiveData = MutableLiveData<List<MineTabHolder>>()
    /**
     * Only setupPager assigns this, so calling bindData before setupPager throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCouponViewPager2: CouponViewPager2

    fun getTabListLiveData(): MutableLiveData<List<MineTabHolder>> = tabListLiveData

    fun loadData() {
        presenter.loadMineCouponTab()
    }

    /**
     * Each call builds a fresh adapter and issues a new tab request, replacing whatever the pager
     * showed before.
     */
    fun setupPager(fragmentActivity: FragmentActivity, viewPager2: ViewPager2) {
        mCouponViewPager2 = CouponViewPager2(fragmentActivity)
        viewPager2.adapter = mCouponViewPager2
        loadData()
    }

    fun bindData(pager: ViewPager2?, indicator: MagicIndicator?, beanList: List<MineTabHolder>) {
        // If either view is missing, nothing is bound and the adapter keeps its previous
        // fragments.
        if (pager == null || indicator == null) {
            return
        }

        mCouponViewPager2.setFragmentItems(beanList)
        MagicIndicatorHelper.getInstance().bind(beanList, pager, indicator)
        bindViewPage2(indicator, pager)
    }

    /**
     * Copies the ViewPager2 scroll state, offset and selection into the MagicIndicator so the tab
     * strip follows swipes.
     */
    private fun bindViewPage2(indicator: MagicIndicator, pager: ViewPager2) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
                // Swiping is turned back on after every page selection.
                pager.isUserInputEnabled = true
            }
        })
        pager.setPageTransformer { page, position -> transformPage(page, position) }
    }

    // Pages are left untransformed
    private fun transformPage(page: View, position: Float) {
    }


    override fun onMineCouponTabList(response: BaseArrayResponse<MineCouponTabBean>) {
        // A response whose result is false leaves tabListLiveData unchanged, so observers keep the
        // previous tabs.
        if (response.result) {
            val list = response.data
            val tabs = buildTabs(list)
            tabListLiveData.value = tabs
        }
    }

    private fun buildTabs(beans: List<MineCouponTabBean>): List<MineTabHolder> {
        val tabHolderList = ArrayList<MineTabHolder>()
        beans.forEachIndexed { index, couponTabBean ->
            val tabHolder = MineTabHolder()
            val tabTitleBean = BaseTabTitleBean()
            tabTitleBean.name = couponTabBean.channelName
            // The tab code comes from channelType via toInt(). A bean with a null channelType uses
            // its position instead: for example, the third bean becomes 2.
            tabTitleBean.intCode = couponTabBean.channelType?.toInt() ?: index
            tabHolder.tabTitleBean = tabTitleBean
            // Each fragment receives its index and the same title bean that labels its tab.
            tabHolder.fragment = MineCouponFragment().newInstance(index, tabTitleBean)
            tabHolderList.add(tabHolder)
        }
        return tabHolderList
    }

    private fun fitPagerHeight(view: View, viewPager2: ViewPager2) {
        // Posting defers measurement until the view has been laid out and has a real width.
        view.post { measureAndFit(view, viewPager2) }
    }

    /**
     * The view is measured at its current width exactly, with unbounded height, so measuredHeight
     * is the content's natural height.
     */
    private fun measureAndFit(view: View, viewPager2: ViewPager2) {
        // 测量 view
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = view.measuredHeight
        // The layout params are reassigned only when the height actually changes, which avoids a
        // needless relayout.
        if (viewPager2.layoutParams.height != height) {
            val layoutParams = viewPager2.layoutParams
            layoutParams.height = view.measuredHeight
            viewPager2.layoutParams = layoutParams
        }
    }

}
