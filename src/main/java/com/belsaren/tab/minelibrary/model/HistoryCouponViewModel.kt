/*
 * Builds the history coupon screen as a ViewPager2 with one fragment per tab, kept in step with a
 * MagicIndicator. setupPager creates the pager adapter and publishes the tab list in tabs.
 * bindIndicator must come after it, because it passes that list to the adapter created in
 * setupPager and then binds the indicator and the page callbacks. Each tab pairs a name from one
 * string array with an integer code taken from a second array at the same index. Its fragment
 * receives that index and the tab bean.
 */
package com.belsaren.tab.minelibrary.model

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.belsaren.bean.base.BaseTabTitleBean
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.adapter.MoreCouponCentreViewPager2
import com.belsaren.tab.minelibrary.fragment.coupons.HistoryCouponFragment
import app.mine.model.MineTabHolder
import io.reactivex.disposables.CompositeDisposable
import indicator.MagicIndicatorHelper
import net.lucode.hackware.magicindicator.MagicIndicator

//历史优惠券
class HistoryCouponViewModel(
    dataManager: DataManager?,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable) {

    /**
     * lateinit and assigned by setupPager; bindIndicator throws if it is called first.
     */
    private lateinit var mCouponCentreViewPager2: MoreCouponCentreViewPager2

    //tab列表
    val tabs = MutableLiveData<List<MineTabHolder>>()

    private fun bindViewPage2(
        magicIndicator: MagicIndicator,
        viewPager2: ViewPager2
    ) {

        // Forwards every ViewPager2 scroll event to the indicator so its highlight follows swipes.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels) // 页面滑动时同步更新 MagicIndicator
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position) // 设置 MagicIndicator 选中位置
                // Turns swiping back on after each page selection.
                viewPager2.setUserInputEnabled(true) // 允许用户滑动切换页面
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state) // 同步 MagicIndicator 滚动状态
            }
        })
        
        // 设置页面切换效果
        viewPager2.setPageTransformer { page: View, position: Float ->
            transformPage(page, position)
        }
    }

    /**
     * Empty, so the page transformer registered above leaves pages unchanged.
     */
    private fun transformPage(page: View, position: Float) {}

    // 动态设置 ViewPager2 的高度
    private fun adjustPagerHeight(view: View, viewPager2: ViewPager2): Unit {
        // Measures at the view's current width with an unbounded height to get the content's
        // natural height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val params = viewPager2.layoutParams
        // The layout params are reassigned only when the height differs from the measured one.
        if (params.height != view.measuredHeight) {
            params.height = view.measuredHeight
            viewPager2.setLayoutParams(params)
        }
    }

    private fun postMeasure(view: View, viewPager2: ViewPager2): Unit {
        // 待视图布局后再测量
        view.post {
            adjustPagerHeight(view, viewPager2)
        }
    }

    //创建当前界面的tab列表
    private fun createTabs(): MutableList<MineTabHolder> {

        val array = ArrayList<MineTabHolder>()
        val mineTabNames = resources.getStringArray(R.array.array_mine_history_coupon_text)
        val tabCodeList = resources.getStringArray(R.array.array_mine_history_coupon_code)
        // The names drive the loop. Precondition: the code array has at least as many entries, and
        // each one parses as an int, otherwise the index lookup or parseInt throws.
        mineTabNames.forEachIndexed { index, name ->
            val tabHolder = MineTabHolder()

            val bean = BaseTabTitleBean()
            bean.name = name
            bean.intCode = Integer.parseInt(tabCodeList[index])
            tabHolder.setTabTitleBean(bean)
            tabHolder.setFragment(HistoryCouponFragment().newInstance(index, bean))

            array.add(tabHolder)
        }
        return array
    }

    /*
    * 初始化ViewPager2的适配器,并生成tab列表
    * */
    fun setupPager(
        fragmentActivity: FragmentActivity,
        viewPager2: ViewPager2
    ): Unit {
        mCouponCentreViewPager2 = MoreCouponCentreViewPager2(fragmentActivity)
        viewPager2.setAdapter(mCouponCentreViewPager2)

        tabs.value = createTabs()
    }

    /*
    * 绑定
    * */
    fun bindIndicator(
        viewPager: ViewPager2?,
        indicator: MagicIndicator?,
        beanList: List<MineTabHolder>
    ) {
        // Null views make this call do nothing, and the adapter items stay unset.
        viewPager ?: return
        indicator ?: return
        mCouponCentreViewPager2.setFragmentItems(beanList)

        MagicIndicatorHelper.getInstance()
            .bind(beanList, viewPager, indicator)

        //页面切换回调
        bindViewPage2(indicator, viewPager)
    }
}
