/*
 * Decides which of two tabs, a vehicle page and a no-vehicle page, the car home screen's ViewPager
 * shows first, and moves between them. refreshTabs rebuilds the shared tabList with both tabs,
 * putting the vehicle tab first only when a login token is non-blank and the stored car owner flag
 * is true. The current page type is kept as a string in AppSpState, written by saveViewCode and
 * onTabSelected and read back by getCurrentViewCode. RxBus events and pager swipes find tabs by
 * title and publish the chosen index through selectedPage. refreshTabs must run before these
 * lookups find anything, since tabList starts empty.
 */
package com.belsaren.tab.carlibrary.model;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.LocationPermissionHelper;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.fragment.NoVehicleFragment;
import com.belsaren.tab.carlibrary.fragment.VehicleFragment;

import app.charge.VehicleTabItem;

import io.reactivex.disposables.CompositeDisposable;

import logging2.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 车主爱车主页 ViewModel
 * 根据登录状态和车主身份在车主页面与无车页面之间切换
 */
public class CarMainViewModel extends BaseViewModel {

    private static final String TAG = "CarMainViewModel";

    public CarMainViewModel(final DataManager dataManager, final CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Filled only by refreshTabs; getTabs returns this same instance, so holders see each refresh.
     */
    private final List<VehicleTabItem> tabList = new ArrayList<>();
    /**
     * Index of the tab to show, set by setSelectedPage for the view to observe.
     */
    private final MutableLiveData<Integer> selectedPage = new MutableLiveData<>();

    /**
     * @return 无车页面在前的标签列表
     */
    private List<VehicleTabItem> buildNoVehicleTabs() {
        // Both builders produce the same two tabs and differ only in order; each fragment receives
        // its index, so here the no-vehicle fragment gets 0.
        int count = 2;
        List<VehicleTabItem> tabList = new ArrayList<>();

        VehicleTabItem tabItem;
        for (int i = 0; i < count; i++) {
            tabItem = new VehicleTabItem();

            //初始化fragment
            if (i == 0) {
                tabItem.setTitle(getString(R.string.item_tab_no_vehicle_code));
                tabItem.setFragment(NoVehicleFragment.newInstance(i));
            } else {
                tabItem.setTitle(getString(R.string.item_tab_vehicle_code));
                tabItem.setFragment(VehicleFragment.newInstance(i));
            }
            tabList.add(tabItem);
        }

        return tabList;
    }

    /**
     * Does nothing when the stored type already says no-vehicle, or when no tab carries that
     * title, for example before refreshTabs has run.
     */
    private void selectNoVehicleTab() {
        if (getCurrentViewCode() != 1) {
            int targetIndex = indexOfTab(getString(R.string.item_tab_no_vehicle_code));
            if (targetIndex != -1) {
                setSelectedPage(targetIndex);
            }
        }
    }

    /**
     * @return 车主页面在前的标签列表
     */
    private List<VehicleTabItem> buildVehicleTabs() {
        int count = 2;

        List<VehicleTabItem> tabList = new ArrayList<>();

        VehicleTabItem tabItem;
        for (int i = 0; i < count; i++) {
            tabItem = new VehicleTabItem();

            //初始化fragment
            if (i == 0) {
                tabItem.setTitle(getString(R.string.item_tab_vehicle_code));
                tabItem.setFragment(VehicleFragment.newInstance(i));
            } else {
                tabItem.setTitle(getString(R.string.item_tab_no_vehicle_code));
                tabItem.setFragment(NoVehicleFragment.newInstance(i));
            }

            tabList.add(tabItem);
        }

        return tabList;
    }

    /**
     * @return 当前页面类型：2 车主页面，1 无车页面，-1 未知
     */
    private int getCurrentViewCode() {
        // Any stored string other than the two known page types, including a blank one, gives -1,
        // so callers comparing with 1 or 2 treat it as neither.
        int viewCode = -1;
        String currentPageType = AppSpState.getInstance().getCarMainPageNowType();
        if (StringUtils.isNotBlank(currentPageType)) {
            if (StringUtils.equals(currentPageType, "event_to_car_owner_view_code")) {
                viewCode = 2;
            } else if (StringUtils.equals(currentPageType, "event_to_no_car_view_code")) {
                viewCode = 1;
            }
        }

        return viewCode;
    }


    /**
     * @param position viewPager 中的位置
     * @return 该位置的标签，没有则为 null
     */
    public VehicleTabItem getTabAt(int position) {
        // Works as a bounds-checked get: a position outside the list, such as 2 for the two tabs,
        // or a null element yields null instead of throwing.
        VehicleTabItem targetVehicleTabItem = null;

        List<VehicleTabItem> viewTabList = getTabs();
        if (viewTabList != null) {
            for (int i = 0; i < viewTabList.size(); i++) {
                VehicleTabItem vehicleTabItem = viewTabList.get(i);
                if (vehicleTabItem != null) {
                    if (position == i) {
                        targetVehicleTabItem = vehicleTabItem;
                        break;
                    }
                }
            }
        }

        return targetVehicleTabItem;
    }


    /**
     * @param targetTitle 标签标题
     * @return 该标签在 viewPager 中的位置，没有则为 -1
     */
    public int indexOfTab(String targetTitle) {
        // Returns the index of the first tab whose title equals targetTitle; blank titles on
        // either side never match, so a blank target always gives -1.
        int selected = -1;
        List<VehicleTabItem> viewTabList = getTabs();
        if (viewTabList != null) {
            for (int i = 0; i < viewTabList.size(); i++) {
                VehicleTabItem vehicleTabItem = viewTabList.get(i);
                if (vehicleTabItem != null) {
                    String title = vehicleTabItem.getTitle();
                    if (StringUtils.isNotBlank(title)) {
                        if (StringUtils.isNotBlank(targetTitle)) {
                            if (StringUtils.equals(targetTitle, title)) {
                                selected = i;
                                break;
                            }
                        }
                    }
                }
            }
        }

        return selected;
    }

    //根据登录状态和车主身份构造 viewPager 的标签列表
    public List<VehicleTabItem> loadViewPageDataList() {
        // Returns a new list and leaves tabList untouched; through saveViewCode it also stores the
        // page type that matches the first tab.
        List<VehicleTabItem> viewTabList = new ArrayList<>();

        String loginToken = AppSpState.getInstance().getLoginAccessToken();
        boolean userCarOwner = AppSpState.getInstance().getUserCarOwner();
        AppLogger.debug(" 爱车 getViewPageDataList : " + userCarOwner);

        if (StringUtils.isNotBlank(loginToken) && userCarOwner) { //true为车主用户
            viewTabList.addAll(buildVehicleTabs());
        } else {
            viewTabList.addAll(buildNoVehicleTabs());
        }

        saveViewCode();

        return viewTabList;
    }

    //刷新标签列表
    public List<VehicleTabItem> refreshTabs() {
        // The contents are replaced in place rather than the field being reassigned, so a list
        // handed out earlier stays current.
        List<VehicleTabItem> viewTabList = loadViewPageDataList();
        //更新tabs
        if (tabList != null) {
            tabList.clear();
            tabList.addAll(viewTabList);
        }

        return tabList;
    }

    public List<VehicleTabItem> getTabs() {
        return tabList;
    }

    public MutableLiveData<Integer> getSelectedPage() {
        return selectedPage;
    }

    public void clearCache() {
        LocationPermissionHelper.getInstance().checkLocationPermission();
    }

    /**
     * 根据登录状态和车主身份保存当前页面类型
     */
    public void saveViewCode() {
        // Uses the same test as loadViewPageDataList, so the stored type names the tab that list
        // puts first.
        String loginToken = AppSpState.getInstance().getLoginAccessToken();
        boolean userCarOwner = AppSpState.getInstance().getUserCarOwner();
        if (StringUtils.isNotBlank(loginToken) && userCarOwner) { //true为车主用户
            AppSpState.getInstance().setCarMainPageNowType("event_to_car_owner_view_code");
        } else {
            AppSpState.getInstance().setCarMainPageNowType("event_to_no_car_view_code");
        }
    }

    /**
     * currentViewCode is read once before branching, so the checks compare against the type stored
     * before this event. Owner events move to the vehicle tab unless the stored type is already 2,
     * while no-vehicle and logout events go through selectNoVehicleTab, which makes its own check.
     */
    public void onRxEventData(final RxBusBean rxEventData) {
        if (rxEventData != null) {
            Log.i(TAG, "onRxEventData " + rxEventData);
            String msgCode = rxEventData.getMsgCode();
            int currentViewCode = getCurrentViewCode();

            if (StringUtils.isNotBlank(msgCode)) {
                //跳转车主界面
                if (StringUtils.equals(msgCode, "event_to_car_owner_view_code")) {
                    //无车人-》车主用户
                    if (currentViewCode != 2) {
                        int targetIndex = indexOfTab(getString(R.string.item_tab_vehicle_code));
                        if (targetIndex != -1) {
                            setSelectedPage(targetIndex);
                        }
                    }
                }
                //跳转无车人界面
                else if (StringUtils.equals(msgCode, "event_to_no_car_view_code")) {
                    //车主用户-》无车人
                    selectNoVehicleTab();
                } else if (StringUtils.equals(msgCode, "event_user_exit_succeed_type")) {
                    //用户登出事件
                    selectNoVehicleTab();
                } else if (StringUtils.equals(msgCode, "event_user_is_car_owner_code")) {
                    //车主身份变化时按身份选中对应界面
                    boolean userCarOwner = AppSpState.getInstance().getUserCarOwner();
                    // For an owner-status change the current flag in AppSpState picks the target;
                    // for example true with a stored type of 1 selects the vehicle tab.
                    if (userCarOwner) {
                        if (currentViewCode != 2) {
                            int targetIndex = indexOfTab(getString(R.string.item_tab_vehicle_code));
                            if (targetIndex != -1) {
                                setSelectedPage(targetIndex);
                            }
                        }
                    } else {
                        if (currentViewCode != 1) {
                            selectNoVehicleTab();
                        }
                    }
                }
            }
        }
    }

    /**
     * Only onPageSelected is handled and the scrolling callbacks are ignored. Each call adds
     * another listener, so binding the same pager twice runs onTabSelected twice per selection.
     */
    public void bindPager(ViewPager viewPager) {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换tab
                AppLogger.info(" 爱车 onPageSelected : " + position);
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Writes the page type of the selected tab, so later events compare against what is on screen,
     * then calls reserved on a no-vehicle fragment or scrollToTop on a vehicle fragment. Tabs are
     * identified by title, so a position with no tab or an unknown title changes nothing.
     */
    public void onTabSelected(int position) {
        VehicleTabItem vehicleTabItem = getTabAt(position);
        if (vehicleTabItem != null) {
            String title = vehicleTabItem.getTitle();
            Fragment fragment = vehicleTabItem.getFragment();

            if (StringUtils.isNotBlank(title)) {
                if (StringUtils.equals(title, getString(R.string.item_tab_no_vehicle_code))) {
                    //设置当前车主界面为无车人界面
                    AppSpState.getInstance().setCarMainPageNowType("event_to_no_car_view_code");
                    if (fragment instanceof NoVehicleFragment) {
                        ((NoVehicleFragment) fragment).reserved();
                    }
                } else if (StringUtils.equals(title, getString(R.string.item_tab_vehicle_code))) {
                    //设置当前车主界面为车主界面
                    AppSpState.getInstance().setCarMainPageNowType("event_to_car_owner_view_code");
                    if (fragment instanceof VehicleFragment) {
                        ((VehicleFragment) fragment).scrollToTop();
                    }
                }
            }
        }
    }

    /**
     * Only publishes the index; the stored page type is updated separately, in onTabSelected.
     */
    public void setSelectedPage(int position) {
        selectedPage.setValue(position);
    }
}
