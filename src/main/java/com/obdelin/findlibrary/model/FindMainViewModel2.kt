/*
 * Builds the tabs of a ViewPager2 from a string-array resource and keeps them in one shared list,
 * tabItems, which the pager adapter, the tab layout and the page-change hooks all read. Each title
 * that matches one of four known tab texts gets its own fragment. setupPager fills that list,
 * attachTabLayout reuses it and registers a page callback. The callback forwards scroll and
 * selection to the tab layout and runs a per-fragment hook plus analytics. Two LiveData fields
 * carry outside signals to the view: the recommend fragment's trackView reports and an RxBus event
 * that turns pager sliding on or off.
 */
package com.obdelin.findlibrary.model

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2

import analytics2.ActivityAnalytics

import recommend.RecommendCallback

import app.contract.AddressView
import app.tabs2.TabTitleBean
import logging2.AppLogger

import com.google.gson.Gson
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.base.StartPageAdLauncher
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.presenter.CityPresenter
import com.galrato.basemodule.utils.spState.AppSpState
import com.obdelin.findlibrary.R
import com.obdelin.findlibrary.adapters.FindMainViewPager2Adapter
import com.obdelin.findlibrary.customizes.ItemFindFragmentTabLayout
import com.obdelin.findlibrary.fragment.FindOutYiFragment
import com.obdelin.findlibrary.fragment.FindQaFragment
import com.obdelin.findlibrary.fragment.MovableFragment
import com.obdelin.findlibrary.fragment.RecommendFragment
import com.belsaren.bean.AddressAllBean
import com.belsaren.bean.base.RxBusBean

import io.reactivex.disposables.CompositeDisposable
import org.apache.commons.lang3.StringUtils

class FindMainViewModel2(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) :
    BaseViewModel(dataManager, compositeDisposable), AddressView, RecommendCallback {

    /**
     * A single list instance: buildTabs clears and refills it instead of replacing it, so every
     * holder of this reference sees the newest tabs.
     */
    private var tabItems: ArrayList<TabTitleBean> = ArrayList()
    /**
     * Written only by trackView, and only for the recommend item tag.
     */
    val recommendPosition: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Starts true; only onRxBusEvent changes it, to the event's isMsgType.
     */
    val pagerSlideEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Only the upper bound is checked, so callers must pass a non-negative position. The tab comes
     * from the list the pager shows, so the bean holds the fragment on screen.
     */
    private fun getTabAt(index: Int): TabTitleBean? {
        val tabList = tabItems
        return if (tabList.size > index) tabList[index] else null
    }

    /**
     * Returns the first tab whose fragment is a RecommendFragment, or null when there is none or
     * no tabs have been built yet.
     */
    private fun findRecommendTab(): TabTitleBean? {
        val tabList = tabItems
        for (tab in tabList) {
            if (tab.fragment is RecommendFragment) {
                return tab
            }
        }
        return null
    }

    private fun loadTabTitles(): Array<out String> = resources.getStringArray(R.array.array_tab_find_view_text)

    private fun buildTabs(): MutableList<TabTitleBean> {
        val tabHeadInfoList: MutableList<TabTitleBean> = ArrayList()
        val arrayTabView: Array<out String> = loadTabTitles()
        // Counts every array entry, blank ones included, so index - 1 is the position in the
        // resource array, not in the tab list. For example, with titles [recommend, "", movable],
        // MovableFragment gets 2 but sits at tab position 1.
        var index = 0

        for (item in arrayTabView) {
            ++index
            // Skips null, empty and whitespace-only titles. Titles matching none of the four texts
            // below are also dropped, and duplicate titles produce duplicate tabs.
            if (!StringUtils.isNotBlank(item)) {
                continue
            }
            if (StringUtils.equals(item, getString2(R.string.item_tab_recommend_text))) {
                val recommendFragment = RecommendFragment.newInstance(index - 1)
                // Only the recommend fragment reports item tags back through trackView.
                recommendFragment.setCallback(this)
                tabHeadInfoList.add(TabTitleBean(item, fragment = recommendFragment))
                continue
            }

            if (StringUtils.equals(item, getString2(R.string.item_tab_movable_text))) {
                val movableFragment = MovableFragment.newInstance(index - 1)
                tabHeadInfoList.add(TabTitleBean(item, fragment = movableFragment))
                continue
            }

            if (StringUtils.equals(item, getString2(R.string.item_tab_find_out_yi_text))) {
                val findOutYiFragment = FindOutYiFragment.newInstance(index - 1)
                tabHeadInfoList.add(TabTitleBean(item, fragment = findOutYiFragment))
                continue
            }

            if (StringUtils.equals(item, getString2(R.string.item_tab_qa_and_answers_text))) {
                // Unlike the other three, this fragment is created without an index.
                val findQaFragment = FindQaFragment.newInstance()
                tabHeadInfoList.add(TabTitleBean(item, fragment = findQaFragment))
            }

        }

        // Clears and refills in place rather than assigning a new list, so references handed out
        // earlier stay valid.
        tabItems.clear()
        tabItems.addAll(tabHeadInfoList)
        return tabItems
    }

    private fun setInitViewPage2(viewPager: ViewPager2, tabLayout: ItemFindFragmentTabLayout) {
        // Each call registers another callback, so attaching twice would run every hook below
        // twice per event.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                AppLogger.logEvent(" FindMainViewModel onPageSelected $position")
                tabLayout.setOnPageSelected(position)
                // getTabAt returns null for a position beyond the tab list, and that null is
                // passed on as is.
                tabLayout.onFragmentSelected(getTabAt(position))
                onTabSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                tabLayout.setOnPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Picks the hook by fragment type, and the first match returns. A FindQaFragment tab gets no
     * hook and no analytics event.
     */
    private fun onTabSelected(position: Int) {
        val tabItem = getTabAt(position)
        if (tabItem == null) {
            return
        }

        val fragment = tabItem.fragment
        if (fragment is RecommendFragment) {
            fragment.release()
            ActivityAnalytics.getInstance().trackTopCategoryRecommend()
            return
        }

        if (fragment is MovableFragment) {
            fragment.onPageChangeSelect()
            ActivityAnalytics.getInstance().trackTopCategoryActivity()
            return
        }

        if (fragment is FindOutYiFragment) {
            fragment.onPageReset()
            ActivityAnalytics.getInstance().trackTopCategoryUnderstand()
        }

    }

    fun releaseResources() {
        StartPageAdLauncher.launchStartAd()
    }

    fun initPresenter() {
        // This view model is passed as the AddressView, whose onAddressLoaded below stores the
        // loaded addresses.
        val presenter = CityPresenter(this)
        presenter.loadCities()
    }

    fun setupPager(viewPager2: ViewPager2, fragmentActivity: FragmentActivity) {
        val viewPagerAdapter = FindMainViewPager2Adapter(fragmentActivity)
        // The adapter is attached before it receives tabs. Each call builds fresh fragments into
        // tabItems.
        viewPager2.adapter = viewPagerAdapter
        viewPagerAdapter.setTabItems(buildTabs())
    }

    fun onRxBusEvent(bean: RxBusBean?) {
        if (bean == null) {
            return
        }
        val msgCode = bean.msgCode
        if (StringUtils.isNotBlank(msgCode)) {
            // Only this message code is handled. Blank and other codes are ignored, and the slide
            // flag keeps its value.
            if (StringUtils.equals(msgCode, "event_find_view_pager_slide_type")) {
                // Assigning value is LiveData's setValue, so this must run on the main thread.
                pagerSlideEnabled.value = bean.isMsgType
                return
            }
        }
    }

    fun attachTabLayout(viewPager: ViewPager2, tabLayout: ItemFindFragmentTabLayout) {
        // The navigator is bound before the page callback is registered, so selection events
        // always find the tabs in place. The tabs the pager shows (setupPager) are reused, so the
        // page hooks reach the fragments on screen.
        tabLayout.bindNavigator(if (tabItems.isEmpty()) buildTabs() else tabItems, viewPager)
        setInitViewPage2(viewPager, tabLayout)
    }

    fun selectTab(position: Int, tabLayout: ItemFindFragmentTabLayout) {
        // The recommend tab may be null if no title matched it.
        tabLayout.onPageTypeChanged(position, findRecommendTab())

    }

    override fun onAddressLoaded(beans: AddressAllBean?) {
        if (beans == null) {
            return
        }
        // Stores the whole bean as a JSON string; a null bean leaves the stored value unchanged.
        AppSpState.getInstance().setCityDateValue(Gson().toJson(beans))
    }

    override fun trackView(type: Int, tag: String?) {
        AppLogger.logMessage(" 接收到 type $type")
        if (StringUtils.isNotBlank(tag)) {
            if (StringUtils.equals(tag, "tab_find_recommend_view_item_tag")) {
                // setValue must be called on the main thread; any other tag leaves
                // recommendPosition untouched.
                recommendPosition.setValue(type)
                return
            }
        }
    }
}
