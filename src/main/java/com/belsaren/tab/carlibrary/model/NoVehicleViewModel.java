/*
 * Holds the no-vehicle screen's tab list and routes events to the fragments behind each tab. A
 * car-type response arrives through showCarTypes and goes to buildTabs, which maps each bean's car
 * type id to a local code and a fragment, fills the shared tabs list and saves codes in
 * AppSpState. setupTabs then hands that same list to the pager adapter and the tab layout and
 * attaches a page listener. On each page change the selected tab is refreshed, its code is stored,
 * and it is pushed to the fragments. The bus event and resetTabType clear the cached type key and
 * reload through the presenter.
 */
package com.belsaren.tab.carlibrary.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.NoVehicleTabBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.NoVehicleViewPagerAdapter;
import com.belsaren.tab.carlibrary.customizes.ItemNoVehicleFragmentTabLayout;
import com.belsaren.tab.carlibrary.fragment.D180CarFragment;
import com.belsaren.tab.carlibrary.fragment.NormalCarFragment;
import com.belsaren.tab.carlibrary.fragment.SmallRadarFragment;
import com.belsaren.tab.carlibrary.fragment.YiFragment;
import com.belsaren.tab.carlibrary.presenter.CarTypePresenter;

import listeners.CarTypeView;

import io.reactivex.disposables.CompositeDisposable;

import app.charge.VehicleTabItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

/**
 * Acts as the CarTypeView for its own presenter and is passed to each fragment built in buildTabs
 * as that fragment's listener.
 */
public class NoVehicleViewModel extends BaseViewModel implements CarTypeView {

    private static final String TAG = "NoVehicleViewModel";

    public NoVehicleViewModel(DataManager mRepository, CompositeDisposable disposable) {
        super(mRepository, disposable);
    }

    /**
     * Lets the anonymous page listener reach the private tab layout; returns null until
     * setTabLayout or setupTabs has run.
     */
    public static ItemNoVehicleFragmentTabLayout getTabLayout(NoVehicleViewModel viewModel) {
        return viewModel.tabLayout;
    }

    /**
     * Static entry to the private dispatch, used by the page listener after a page is selected.
     */
    public static void sendTabData(NoVehicleViewModel viewModel,
                                          VehicleTabItem data) {
        viewModel.dispatchTabData(data);
    }

    /**
     * Writes a tab title into AppSpState as the no-vehicle view code; a null list writes nothing,
     * and null items or blank titles are skipped.
     */
    private void saveTabCodes(List<VehicleTabItem> tabs) {
        if(null != tabs){
            for(int i = 0; i < tabs.size(); i++){
                VehicleTabItem tabItem = tabs.get(0);
                if (null != tabItem) {
                    String tabCode = tabItem.getTitle();
                    if (StringUtils.isNotBlank(tabCode)) {
                        AppSpState.getInstance().setNoVehicleViewCode(tabCode);
                    }
                }
            }
        }
    }

    /**
     * Stores the selected tab's code, then offers the selected tab to every fragment in the list.
     * Which method is called depends on each fragment's own title code, not on the selected tab's
     * code. A blank selected code sends nothing.
     */
    private void dispatchTabData(VehicleTabItem tab) {
        String tabCode = tab.getTitle();
        if (StringUtils.isNotBlank(tabCode)) {
            AppSpState.getInstance().setNoVehicleViewCode(tabCode);
            // This is the live tabs list, so it reflects the last buildTabs call.
            List<VehicleTabItem> allTabs = getTabs();
            for(int i = 0; i < allTabs.size(); i++) {
                VehicleTabItem tabItem = allTabs.get(i);
                if (null != tabItem) {
                    Fragment fragment = tabItem.getFragment();
                    String fragmentCode = tabItem.getTitle();
                    if (StringUtils.isNotBlank(fragmentCode)) {
                        // Each branch also checks the fragment type, so a tab whose title and
                        // fragment do not match gets no call.
                        if (StringUtils.equals(fragmentCode, getString2(R.string.item_tab_no_vehicle_yi_code))) {
                            if (fragment instanceof YiFragment) {
                                ((YiFragment)fragment).bindPageData(tab);
                            }
                        } else if(StringUtils.equals(fragmentCode, getString2(R.string.item_tab_no_vehicle_small_radar_code))) {
                            if(fragment instanceof SmallRadarFragment) {
                                ((SmallRadarFragment)fragment).setBeanData(tab);
                            }
                        } else if(StringUtils.equals(fragmentCode, getString2(R.string.item_tab_no_vehicle_d180_code)) || StringUtils.equals(fragmentCode, getString2(R.string.item_tab_no_vehicle_d180_jx_code))) {
                            if (fragment instanceof D180CarFragment) {
                                ((D180CarFragment) fragment).onEventReceived(tab);
                            }
                        } else {
                            // Any code not matched above, such as the other_code with an index
                            // suffix, is treated as a normal car tab.
                            if (fragment instanceof NormalCarFragment) {
                                ((NormalCarFragment) fragment).onLocalCodeEvent(tab);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by setupTabs or setTabLayout; the page listener and onScrollStateChanged read it.
     */
    private ItemNoVehicleFragmentTabLayout tabLayout;

    /**
     * Final and never replaced: buildTabs clears and refills it, so the adapter and indicator that
     * got this list see the same object.
     */
    private final List<VehicleTabItem> tabs = new ArrayList<>();

    /**
     * Starts false, and is set to true only when showCarTypes gets a null response.
     */
    public MutableLiveData<Boolean> loadFailed = new MutableLiveData<>(false);

    /**
     * Has no initial value, so observers get nothing until showCarTypes calls setDataReady(true).
     */
    private final MutableLiveData<Boolean> dataReady = new MutableLiveData<>();
    public  MutableLiveData<Boolean> getDataReadyLiveData() {
        return dataReady;
    }
    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setDataReady(Boolean isOpenService) {
        dataReady.setValue(isOpenService);
    }


    /**
     * 通过fragment查找D180车辆的tab信息
     * @return tab信息
     */
    public VehicleTabItem findD180Tab() {
        // Type ids 4 and 6 both make a D180CarFragment, so this returns whichever of the two comes
        // first in the list, or null if neither exists.
        if (tabs != null && tabs.size() > 0) {
            // 遍历所有的Tab信息
            for (int i = 0; i < tabs.size(); i++) {
                VehicleTabItem tab = tabs.get(i);
                if (null != tab) {
                    Fragment fragment = tab.getFragment();
                    if (fragment != null) {
                        if (fragment instanceof D180CarFragment) {
                            return tab;
                        }
                    }
                }
            }
        }
        return null;
    }

    public List<VehicleTabItem> getTabs() {
        return tabs;
    }

    /**
     * Clearing the cached type key and then asking the presenter to reload is what rebuilds the
     * tabs.
     */
    public void resetTabType() {
        AppSpState.getInstance().removeKey("sp_car_no_vehicle_top_value_type");
        presenter.loadCarTypes();
    }

    /**
     * 通过fragment查找普通车辆的tab信息
     * @return tab信息
     */
    public VehicleTabItem findNormalCarTab() {
        // Normal tabs are built for every type id other than 1, 2, 4 and 6, so there may be
        // several; only the first is returned.
        if (tabs != null && tabs.size() > 0) {
            // 遍历所有的Tab信息
            for (int i = 0; i < tabs.size(); i++) {
                VehicleTabItem tab = tabs.get(i);
                if (null != tab) {
                    Fragment fragment = tab.getFragment();
                    if (fragment != null) {
                        if (fragment instanceof NormalCarFragment) {
                            return tab;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过fragment查找小雷达tab信息
     * @return tab信息
     */
    public VehicleTabItem findSmallRadarTab() {
        // Returns null before buildTabs has run or when no bean had type id 2.
        if (tabs != null && tabs.size() > 0) {
            // 遍历所有的Tab信息
            for (int i = 0; i < tabs.size(); i++) {
                VehicleTabItem tab = tabs.get(i);
                if (null != tab) {
                    Fragment fragment = tab.getFragment();
                    if (fragment != null) {
                        if (fragment instanceof SmallRadarFragment) {
                            return tab;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过code查找tab信息
     * @return tab信息
     */
    public VehicleTabItem findTabByCode(String code) {
        // Matches on the exact local code set in buildTabs, for example other_code plus "_3" for a
        // normal tab at index 3; a blank code returns null at once.
        if (StringUtils.isNotBlank(code) && tabs != null && tabs.size() > 0) {
            // 遍历所有的Tab信息
            for (int i = 0; i < tabs.size(); i++) {
                VehicleTabItem tab = tabs.get(i);
                if (null != tab) {
                    String tabCode = tab.getTitle();
                    if (StringUtils.isNotBlank(tabCode)) {
                        if (StringUtils.equals(tabCode, code)) {
                            return tab;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the item at index when 0 <= index < size; a negative or too-large index, or an empty
     * list, gives null rather than an exception.
     */
    public VehicleTabItem getTabAt(int index) {
        VehicleTabItem tabInfo = null;
        if (tabs != null && tabs.size() > 0) {
            // 遍历所有的Tab信息
            for (int i = 0; i < tabs.size(); i++) {
                if (i == index) {
                    return tabs.get(i);
                }
            }
        }
        return tabInfo;
    }

    /**
     * 通过fragment查找依车辆的tab信息
     * @return tab信息
     */
    public VehicleTabItem findYiTab() {
        // Only type id 1 builds a YiFragment, so at most one match is expected per bean with that
        // id.
        if (tabs != null && tabs.size() > 0) {
            // 遍历所有的Tab信息
            for (int i = 0; i < tabs.size(); i++) {
                VehicleTabItem tab = tabs.get(i);
                if (null != tab) {
                    Fragment fragment = tab.getFragment();
                    if (fragment != null) {
                        if (fragment instanceof YiFragment) {
                            return tab;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reloads the car types only for a bottom-tab click on the car main tab, and only while no top
     * values are cached, so repeated clicks after a load do nothing.
     */
    public void onRxBusEvent(RxBusBean rxBusBean) {
        if(null != rxBusBean){
            String msgCode = rxBusBean.getMsgCode();
            AppLogger.debug(TAG + " 收到通知 " + msgCode);
            if(StringUtils.isNotBlank(msgCode) && StringUtils.equals(msgCode, "event_app_bottom_tab_click_code")) {
                String tabType = rxBusBean.getMsgContent();
                if(StringUtils.isNotBlank(tabType) && StringUtils.equals(tabType, "tab_car_main_fragment_item_tag")
                        && AppSpState.getInstance().getCarNoVehicleTopValues() == null) {
                    resetTabType();
                }
            }
        }
    }

    /**
     * 绑定viewPager事件
     */
    public void bindViewPager(ViewPager viewPager) {
        // Each call adds another listener, so calling this twice on the same pager forwards every
        // event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                getTabLayout(NoVehicleViewModel.this).onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The order here is: move the indicator, refresh the page, dispatch the tab data,
                // then apply the tab state by title.
                getTabLayout(NoVehicleViewModel.this).setOnPageSelected(position);
                AppLogger.info(" onViewPagerChangeListener onPageSelected "+position);
                VehicleTabItem tab = getTabAt(position);
                // getTabAt gives the tab at the same position the adapter shows, because both use
                // the same tabs list.
                refreshTab(tab);
                sendTabData(NoVehicleViewModel.this, tab);
                getTabLayout(NoVehicleViewModel.this).applyTabState(tab.getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll state changes only go to the tab layout; no fragment is notified.
                getTabLayout(NoVehicleViewModel.this).setOnPageScrollStateChanged(state);
            }
        });
    }

    //刷新当前页面
    public void refreshTab(VehicleTabItem tab) {
        // Calls the reload method for the given tab only, picked by its title code and guarded by
        // the fragment type; a null tab or fragment does nothing.
        if(null != tab){
            String tabCode = tab.getTitle();
            Fragment fragment = tab.getFragment();
            if(null != fragment) {
                if (StringUtils.equals(tabCode, getString2(R.string.item_tab_no_vehicle_yi_code))) {
                    if (fragment instanceof YiFragment) {
                        ((YiFragment) fragment).refreshPage();
                    }
                } else if(StringUtils.equals(tabCode, getString2(R.string.item_tab_no_vehicle_small_radar_code))) {
                    if (fragment instanceof SmallRadarFragment) {
                        ((SmallRadarFragment) fragment).refreshPromotions();
                    }
                } else if(StringUtils.equals(tabCode, getString2(R.string.item_tab_no_vehicle_d180_code)) || StringUtils.equals(tabCode, getString2(R.string.item_tab_no_vehicle_d180_jx_code))){
                    if (fragment instanceof D180CarFragment) {
                        ((D180CarFragment) fragment).triggerUpdate();
                    }
                } else {
                    if (fragment instanceof NormalCarFragment) {
                        ((NormalCarFragment) fragment).refreshContent();
                    }
                }
            }
        }
    }

    /**
     * buildTabs must have filled the list before this runs, or the adapter and indicator get an
     * empty list. The tab layout is set first because the listener added last reads it.
     */
    public void setupTabs(ViewPager viewPager, NoVehicleViewPagerAdapter noVehicleViewPagerAdapter, ItemNoVehicleFragmentTabLayout itemNoVehicleFragmentTabLayout) {
        setTabLayout(itemNoVehicleFragmentTabLayout);
        // 初始化页面
        noVehicleViewPagerAdapter.setPages(getTabs());
        // The indicator gets the same list instance as the adapter, so positions line up one to
        // one.
        itemNoVehicleFragmentTabLayout.initIndicator(getTabs(), viewPager);
        // 绑定滑动事件
        bindViewPager(viewPager);
    }

    public void setTabLayout(ItemNoVehicleFragmentTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * Maps each bean to a tab by car type id: 1 Yi, 2 small radar, 4 D180, 6 D180 jx, and anything
     * else normal. For example, a bean with id 5 at index 3 gets title and local code other_code
     * plus "_3".
     */
    public List<VehicleTabItem> buildTabs(List<NoVehicleTabBean> routers) {
        List<VehicleTabItem> tmpTabs = new ArrayList<>();
        if(routers != null){
            for(int i = 0; i < routers.size(); i++){
                // A tab is added for every bean, even a null one, so tab positions always match
                // bean indexes.
                VehicleTabItem tab = new VehicleTabItem();
                NoVehicleTabBean item = routers.get(i);
                if(item != null){
                    tab.setTabBean(item);
                    String key = item.getCarTypeName();
                    if(StringUtils.isNotBlank(key)){
                        tab.setTabKey(key);
                    }
                    // A null type id leaves the tab with its bean and key but with no title and no
                    // fragment.
                    Integer typeId = item.getCarTypeId();
                    if (typeId != null) {
                        // The same code is written to both the tab title and the bean's local
                        // code, so later lookups by code find both.
                        if (typeId.intValue() == 1) {
                            tab.setTitle(getString2(R.string.item_tab_no_vehicle_yi_code));
                            item.setLocalCode(getString2(R.string.item_tab_no_vehicle_yi_code));
                            YiFragment fragment = YiFragment.newInstance(i, item);
                            fragment.setPageListener(this);
                            tab.setFragment(fragment);
                            fragment.onPromotionsChanged(item.getPromotions());
                        } else if (typeId.intValue() == 2) {
                            tab.setTitle(getString2(R.string.item_tab_no_vehicle_small_radar_code));
                            item.setLocalCode(getString2(R.string.item_tab_no_vehicle_small_radar_code));
                            SmallRadarFragment fragment = SmallRadarFragment.newInstance(i, item);
                            fragment.setRadarListener(this);
                            tab.setFragment(fragment);
                        } else if(typeId.intValue() == 4) {
                            tab.setTitle(getString2(R.string.item_tab_no_vehicle_d180_code));
                            item.setLocalCode(getString2(R.string.item_tab_no_vehicle_d180_code));
                            D180CarFragment fragment = D180CarFragment.newInstance(i, item);
                            fragment.setConfigData(this);
                            tab.setFragment(fragment);
                        } else if(typeId.intValue() == 6) {
                            tab.setTitle(getString2(R.string.item_tab_no_vehicle_d180_jx_code));
                            item.setLocalCode(getString2(R.string.item_tab_no_vehicle_d180_jx_code));
                            D180CarFragment fragment = D180CarFragment.newInstance(i, item);
                            fragment.setConfigData(this);
                            tab.setFragment(fragment);
                        }else {
                            // The index suffix keeps several normal tabs apart, since they all
                            // share one base code.
                            tab.setTitle(getString2(R.string.item_tab_no_vehicle_other_code) + "_" + i);
                            item.setLocalCode(getString2(R.string.item_tab_no_vehicle_other_code) + "_" + i);
                            NormalCarFragment fragment = NormalCarFragment.newInstance(i, item);
                            fragment.setCarTypeView(this);
                            tab.setFragment(fragment);
                        }
                    }
                }
                tmpTabs.add(tab);
            }
        }
        // The list is replaced in place rather than reassigned, so earlier holders of the list see
        // the new tabs.
        if(null != tabs) {
            tabs.clear();
            tabs.addAll(tmpTabs);
        }
        // Saved after the list is rebuilt; the returned value is the live tabs list, not tmpTabs.
        saveTabCodes(tmpTabs);
        return tabs;
    }

    /**
     * Built when the instance is initialised, with this ViewModel as its CarTypeView.
     */
    private final CarTypePresenter presenter = new CarTypePresenter(this);


    @Override
    public void showCarTypes(BaseArrayResponse<NoVehicleTabBean> response) {
        if(null != response){
            // A response whose result is false changes neither loadFailed nor dataReady.
            if(response.getResult()){
                loadFailed.setValue(false);
                List<NoVehicleTabBean> data = response.getData();
                buildTabs(data);
                setDataReady(true);
                // The bean list is cached as Gson JSON after the tabs are built and dataReady is
                // set.
                AppSpState.getInstance().setCarNoVehicleTopValueType(new Gson().toJson(data));
            }
        }else{
            // Only a null response marks the load as failed.
            loadFailed.setValue(true);
        }
    }

    @Override
    public void onScrollStateChanged(int code, String msg) {
        // Forwards to the tab layout only when the message is not blank and a layout has already
        // been set.
        if (StringUtils.isNotBlank(msg)) {
            if (null != tabLayout) {
                tabLayout.onTabSelected(code, msg);
            }
        }
    }
}
