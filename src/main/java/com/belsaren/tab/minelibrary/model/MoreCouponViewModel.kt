/*
 * Drives the coupon center's tabbed pager. setupPager first starts a location permission request,
 * then installs a MoreCouponCentreViewPager2 adapter and requests the tabs through
 * MineCouponTabRetryPresenter. The tab list arrives in onMineCouponTabArrayList, where each bean
 * becomes a MineTabHolder carrying a MoreCouponFragment, and the list is published on
 * tabListLiveData. An observer then passes it to bindData, which fills the adapter, binds the
 * MagicIndicator and forwards page events to it. Because bindData reads the lateinit adapter,
 * setupPager must run first.
 */
package com.belsaren.tab.minelibrary.model

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.callback.MineCouponTabArrayCallback
import indicator.MagicIndicatorHelper
import app.mine.model.MineTabHolder
import com.blankj.utilcode.util.ToastUtils
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.utils.LocationPermissionHelper
import com.belsaren.bean.base.BaseArrayResponse
import com.belsaren.bean.base.BaseTabTitleBean
import com.belsaren.bean.community.ManifestEnumType
import com.belsaren.bean.coupon.MineCouponTabBean
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.adapter.MoreCouponCentreViewPager2
import com.belsaren.tab.minelibrary.fragment.coupons.MoreCouponFragment
import com.belsaren.tab.minelibrary.presenter.MineCouponTabRetryPresenter
import io.reactivex.disposables.CompositeDisposable
import net.lucode.hackware.magicindicator.MagicIndicator

class MoreCouponViewModel(
    dataManager: DataManager?,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable), MineCouponTabArrayCallback {
    /**
     * Only setupPager assigns this, so calling bindData earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCouponCentreViewPager2: MoreCouponCentreViewPager2
    private val tabListLiveData = MutableLiveData<List<MineTabHolder>>()
    /**
     * The presenter is created lazily on the first loadData call, and its responses return through
     * onMineCouponTabArrayList.
     */
    private val presenter by lazy { MineCouponTabRetryPresenter(this) }

    fun getTabListLiveData(): MutableLiveData<List<MineTabHolder>> = tabListLiveData

    private fun observeLocation() {
        // The callback receives a permission state. Only the "not have" and "turned down" types
        // show a toast, and any other value is ignored.
        LocationPermissionHelper.getInstance().setCallbackAndRequest {
            if (it == ManifestEnumType.MANIFEST_LOCATION_NOT_HAVE.type || it == ManifestEnumType.MANIFEST_LOCATION_TURN_DOWN.type) {
                ToastUtils.showShort(getString(R.string.item_toast_coupon_center_no_open_location))
            }
        }
    }

    fun loadData() {
        presenter.loadMineCouponTab()
    }

    fun setupPager(fragmentActivity: FragmentActivity, viewPager2: ViewPager2) {
        // setupPager does not wait for the permission callback; it goes straight on to the adapter
        // and tab request.
        observeLocation()

        // Each call creates a new adapter and sends a new tab request.
        mCouponCentreViewPager2 = MoreCouponCentreViewPager2(fragmentActivity)
        viewPager2.adapter = mCouponCentreViewPager2
        loadData()
    }

    fun bindData(pager: ViewPager2?, indicator: MagicIndicator?, beanList: List<MineTabHolder>) {
        // If either view is missing, nothing is bound and the adapter keeps its previous
        // fragments.
        if (pager == null || indicator == null) {
            return
        }

        mCouponCentreViewPager2.setFragmentItems(beanList)
        MagicIndicatorHelper.getInstance().bind(beanList, pager, indicator)
        bindViewPage2(indicator, pager)
    }

    /**
     * Mirrors the ViewPager2 scroll state, offsets and selection into the indicator so the tab
     * strip tracks swipes.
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


    override fun onMineCouponTabArrayList(response: BaseArrayResponse<MineCouponTabBean>) {
        // A response whose result is false publishes nothing, so observers keep the tabs they
        // already have.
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
            // A null channelType falls back to the bean's position. For example, the first bean
            // without a type gets code 0.
            tabTitleBean.intCode = couponTabBean.channelType?.toInt() ?: index
            tabHolder.tabTitleBean = tabTitleBean
            // Each MoreCouponFragment receives its tab index and the title bean shown on its tab.
            tabHolder.fragment = MoreCouponFragment().newInstance(index, tabTitleBean)
            tabHolderList.add(tabHolder)
        }
        return tabHolderList
    }

    private fun fitPagerHeight(view: View, viewPager2: ViewPager2) {
        // Posting lets the view finish layout so that its width is known before it is measured.
        view.post { measureAndFit(view, viewPager2) }
    }

    private fun measureAndFit(view: View, viewPager2: ViewPager2) {
        // 测量 view
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = view.measuredHeight
        // The pager's layout params are written only when the height differs, which avoids an
        // extra layout pass.
        if (viewPager2.layoutParams.height != height) {
            val layoutParams = viewPager2.layoutParams
            layoutParams.height = view.measuredHeight
            viewPager2.layoutParams = layoutParams
        }
    }

}
