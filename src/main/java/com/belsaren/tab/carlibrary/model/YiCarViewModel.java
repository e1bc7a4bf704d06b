/*
 * Drives a car-tab screen built from a NoVehicleTabBean. It puts a video or image header into a
 * FrameLayout, fills two non-scrolling RecyclerViews with ad banners and special topics, and
 * publishes visibility, refresh, request and nearest-store state through MutableLiveData for the
 * view to observe. The tab's ad and topic IDs are kept as first-in-first-out queues: each
 * presenter callback adds one result and then asks for the next ID, so items load one at a time,
 * in order. setVehicleTab and both setup list methods must run before loading starts, because the
 * load path reads the tab and writes into both adapters without null checks. initLoad runs the
 * first load once; the refresh callback clears and refills the queues and adapters, and RxBus
 * events and tab codes decide when the view is shown.
 */
package com.belsaren.tab.carlibrary.model;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.LoginManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.MapLocationBean;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.banner.BannerInfoBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.CityNameBean;
import com.belsaren.bean.base.NoVehicleTabBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.car.NearbyStoreBean;
import com.belsaren.bean.find.SpecialArticleListBean;
import com.belsaren.bean.find.SpecialTopicBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.AdOneAdapter;
import com.belsaren.tab.carlibrary.adapter.CarSpecialTopicAdapter;
import com.belsaren.tab.carlibrary.customizes.ItemCarImgBgViewLayout;
import com.belsaren.tab.carlibrary.customizes.ItemCarVideoViewLayout;
import com.belsaren.tab.carlibrary.presenter.AdTopicPresenter;
import com.belsaren.tab.carlibrary.presenter.NearbyStorePresenter;
import com.belsaren.tab.carlibrary.utiles.ScrollStateTracker;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import listeners.NearbyStoreView;
import listeners.CarTypeView;
import listeners.AdStateCallback;

import app.player.ViewListener;

import app.charge.VehicleTabItem;

import logging2.AppLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class YiCarViewModel extends BaseViewModel implements AdStateCallback, NearbyStoreView, ViewListener {

    /**
     * Prefix for the log line written for every RxBus event received.
     */
    private static final String TAG = "YiCarViewModel";

    /**
     * Every LiveData below is written with setValue, so its setter must be called on the main
     * thread.
     */
    private MutableLiveData<Boolean> noVehicleVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    private MutableLiveData<NearbyStoreBean> nearestStore = new MutableLiveData<>();
    private MutableLiveData<Boolean> requestDone = new MutableLiveData<>();
    private MutableLiveData<Boolean> dataRefreshed = new MutableLiveData<>();
    private MutableLiveData<Boolean> configButtonVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> detailButtonVisible = new MutableLiveData<>();

    /**
     * View types already handed to topics; addSpecialTopic cycles it through 0, 1 and 2.
     */
    private List<Integer> dataViewTypes = new ArrayList<>();
    /**
     * Queue of ad IDs; the head is requested and removed by loadNextAd, and it is filled by
     * setVehicleTab and the refresh callback.
     */
    private List<Integer> advertiseIds = new ArrayList<>();//推荐广告IDS
    /**
     * Queue of topic IDs, used by loadNextSpecial in the same way as the ad queue.
     */
    private List<Integer> specialIds = new ArrayList<>();//专题广告IDS
    private NoVehicleTabBean noVehicleTab;
    /**
     * Set only by addMediaLayout. It stays unchanged when the bean has neither a video URL nor an
     * icon, and it is the value that showNoVehicleView and updateRefreshState publish.
     */
    private boolean hasVideo = false;//如果不是视频则显示图片
    /**
     * Guards initLoad so that it runs once; setInitialized(false) re-enables it.
     */
    private Boolean initialized = false;
    private AdOneAdapter adOneAdapter;//推荐列表
    private CarSpecialTopicAdapter specialTopicAdapter;//专题页面列表
    private ScrollStateTracker trackHelper = ScrollStateTracker.createInstance();
    /**
     * Both presenters get this instance as their view, so their results come back through the
     * callback overrides below.
     */
    private final AdTopicPresenter adPresenter = new AdTopicPresenter(this);
    private final NearbyStorePresenter vehiclePresenter = new NearbyStorePresenter(this);


    public YiCarViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }




    /**
     * Returns true only when the stored view code is non-blank and equals the
     * R.string.item_tab_no_vehicle_yi_code resource; a missing or blank code gives false.
     */
    private boolean isNoVehicleCode() {
        String viewCode = AppSpState.getInstance().getNoVehicleViewCode();
        if (StringUtils.isNotBlank(viewCode)) {
            return StringUtils.equals(viewCode, getString(R.string.item_tab_no_vehicle_yi_code));
        }
        return false;
    }



    /**
     * 有视频地址时添加视频布局并返回，否则返回null
     */
    public ItemCarVideoViewLayout addVideoLayout(FrameLayout layout, NoVehicleTabBean bean, Context context) {
        // A null bean or a blank video URL leaves the layout untouched and returns null. Otherwise
        // the layout's children are replaced by a new video view, which the caller later hands to
        // playVideoLayout.
        if (bean != null) {
            String videoUrl = bean.getVideoUrl();
            if (StringUtils.isNotBlank(videoUrl)) {
                layout.removeAllViews();//先清除
                ItemCarVideoViewLayout videoLayout = new ItemCarVideoViewLayout(context);
                videoLayout.setVideoUrl(videoUrl);
                videoLayout.setVideoPosticon(bean.getLocalCode());
                layout.addView(videoLayout);
                return videoLayout;
            }
        }
        return null;
    }

    /**
     * Video takes priority: a non-blank video URL only sets hasVideo and leaves the layout for
     * addVideoLayout to fill. Only when there is no video but there is an icon is the layout
     * replaced by an image view, and hasVideo is cleared.
     */
    public void addMediaLayout(FrameLayout layout, NoVehicleTabBean bean, Context context) {
        if (bean != null) {
            String videoUrl = bean.getVideoUrl();
            String icon = bean.getIcon();
            if (StringUtils.isNotBlank(videoUrl)) {
                hasVideo = true;
            } else if (StringUtils.isNotBlank(icon)) {
                layout.removeAllViews();//先清除
                ItemCarImgBgViewLayout imgLayout = new ItemCarImgBgViewLayout(context);
                layout.addView(imgLayout);
                imgLayout.setData(icon);
                hasVideo = false;
            }
        }
    }

    /**
     * Plays only when addMediaLayout last found a video URL, so with an image header a non-null
     * video layout is ignored.
     */
    public void playVideoLayout(ItemCarVideoViewLayout videoLayout) {
        if (hasVideo && videoLayout != null) {
            videoLayout.startPlayback();//启动视频播放
        }
    }


    /**
     * Marks the data as refreshed only after the owner check calls back, not at once.
     */
    public void observeDataChanges() {
        LoginManager.getInstance().checkCarOwner(new LoginManager.CheckOwnerCallback() {
            @Override
            public void onFinished() {
                setDataRefreshed(true);//刷新界面数据
            }
        });
    }



    public void loadCarsForCity() {
        MapLocationBean location = AppSpState.getInstance().getAddMapAddress();
        String currentCity;
        // A null saved location, or one with a blank city name, falls back to a fixed city name.
        // The assignment inside the condition stores the city name when it is present.
        if (location == null || !StringUtils.isNotBlank(currentCity = location.getCityName())) {
            currentCity = "南昌市";
        }
        // The result arrives in onCityNameLoaded, which then runs loadCarsByType.
        vehiclePresenter.loadCityByName(currentCity);
    }

    public void loadCarsByType() {
        HashMap<String, Object> params = new HashMap<>();
        // The car type ID is fixed at 1, so the store search never depends on the current tab
        // bean.
        params.put("carTypeId", 1);
        vehiclePresenter.loadNearbyStores(params);
    }




    /**
     * 显示没有车界面
     */
    public void showNoVehicleView() {
        // Visibility follows hasVideo, so the view is shown only after addMediaLayout has seen a
        // video URL.
        boolean showView = hasVideo;
        setNoVehicleVisible(showView);
    }


    public void trackScroll(NestedScrollView scrollView, CarTypeView typeView) {
        // Does nothing until setVehicleTab has given a non-null tab, because the tab's local code
        // is passed to the tracker.
        if (trackHelper != null && noVehicleTab != null) {
            trackHelper.attachScrollListener(scrollView, typeView, noVehicleTab.getLocalCode());
        }
    }


    /**
     * Packs the whole ad list into one banner item as JSON, so N ads become a single banner, not
     * N.
     */
    private void updateAdBanners(List<StartPageAdBean> data) {
        List<BannerInfoBean> infoBeans = new ArrayList<>();
        if (data != null && data.size() > 0) {
            BannerInfoBean bannerInfoBean = new BannerInfoBean();
            Gson gson = new Gson();
            String dataJson = gson.toJson(data);
            bannerInfoBean.setContents(dataJson);
            bannerInfoBean.setContentsType("column_car_vehicle_ad_type");
            infoBeans.add(bannerInfoBean);
        }
        // An empty or null list still calls addBanners, with an empty list; adOneAdapter must
        // already exist from setupAdList.
        adOneAdapter.addBanners(infoBeans);
    }

    /**
     * Adds one topic only when it has at least one article. Each topic is given the current list
     * size as its view type, so successive topics get 0, 1, 2, then the list is cleared and the
     * next one gets 0 again.
     */
    private void addSpecialTopic(SpecialTopicBean data) {
        List<SpecialTopicBean> infoBeans = new ArrayList<>();
        if (data != null) {
            List<SpecialArticleListBean> articleList = data.getSpecialArticleList();
            if (articleList != null && articleList.size() > 0) {
                if (dataViewTypes.size() == 3) {
                    dataViewTypes.clear();
                }
                data.setDataViewType(dataViewTypes.size());
                dataViewTypes.add(dataViewTypes.size());
                infoBeans.add(data);
                specialTopicAdapter.addTopics(infoBeans);
            }
        }
    }


    /**
     * Requests the head of the ad queue and then removes it. onAdsLoaded calls this again after
     * each success, so the queue drains in order; a failed or null response ends the chain with
     * the remaining IDs left queued.
     */
    public void loadNextAd() {
        if (noVehicleTab != null) {
            if (advertiseIds != null && advertiseIds.size() > 0) {
                int advertId = advertiseIds.get(0);
                adPresenter.loadAds(advertId);
                if (advertiseIds.size() > 0) {
                    advertiseIds.remove(0);
                }
            }
        }
    }

    /**
     * Same chain as loadNextAd, for topic IDs; onSpecialTopicLoaded calls it again after each
     * successful result.
     */
    public void loadNextSpecial() {
        if (noVehicleTab != null) {
            if (specialIds != null && specialIds.size() > 0) {
                int specialId = specialIds.get(0);
                adPresenter.loadSpecialTopics(specialId);

                if (specialIds.size() > 0) {
                    specialIds.remove(0);
                }
            }
        }
    }

    /**
     * Registers this instance as the layout's pull-to-refresh listener.
     */
    public void bindRefreshLayout(SmartRefreshLayout layout) {
        layout.setOnRefreshListener(this);
    }

    /**
     * Has no effect once initLoad has run, unless setInitialized(false) is called first.
     */
    public void reload() {
        initLoad();
    }

    public void initLoad() {
        // Starts the ad chain, the topic chain, the visibility update, the city lookup and the
        // owner check in this order, each once.
        if (!initialized) {
            initialized = true;
            loadNextAd();
            loadNextSpecial();
            showNoVehicleView();
            loadCarsForCity();
            observeDataChanges();
        }
    }

    /**
     * Stops the refresh animation only when one is running.
     */
    public void finishRefreshIfNeeded(SmartRefreshLayout refreshLayout) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }


    /**
     * Sends the car-owner RxBus event and republishes the refresh state from hasVideo.
     */
    public void clearCacheAndRefresh() {
        RxBusEvents.getInstance().postToCarOwnerView();
        updateRefreshState();
    }

    public void setupAdList(RecyclerView adRecycler, Context mContext) {
        // Vertical scrolling is turned off, so the list lays out all its rows inside the enclosing
        // scroll view.
        LinearLayoutManager inlineManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        inlineManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Creates the adapter that updateAdBanners writes to; loading ads before this call would
        // hit a null adapter.
        adOneAdapter = new AdOneAdapter(mContext);
        adRecycler.setLayoutManager(inlineManager);
        adRecycler.setAdapter(adOneAdapter);
    }

    public void setupSpecialTopicList(RecyclerView recyclerView, Context mContext) {
        LinearLayoutManager inlineManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        inlineManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Creates the adapter that addSpecialTopic writes to, so this must run before any topic
        // result arrives.
        specialTopicAdapter = new CarSpecialTopicAdapter(mContext);
        recyclerView.setLayoutManager(inlineManager);
        recyclerView.setAdapter(specialTopicAdapter);
    }

    /**
     * Opens the virtual tours route through ARouter with no extra data.
     */
    public void openVirtualTours() {
        ARouter.getInstance()
                .build("/carModule/virtual_tours")
                .navigation();
    }

    /**
     * Opens the drive URL in a web view titled with the car type name. A blank URL shows a toast
     * instead, and a null bean does nothing.
     */
    public void openDrivePage(NoVehicleTabBean bean) {
        if (bean != null) {
            String url = bean.getDriveUrl();
            if (StringUtils.isNotBlank(url)) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(bean.getCarTypeName());
                webViewBean.setUrl(url);
                AppRouteNavigator.openWebViewAndTrack(webViewBean);
            } else {
                ToastUtils.showShort(getString(R.string.item_toast_no_path_message));
            }
        }
    }

    /**
     * Same flow as openDrivePage, but with the detail URL and a navigator call that also receives
     * the car type name.
     */
    public void openCarDetailPage(NoVehicleTabBean bean) {
        if (bean != null) {
            String url = bean.getCarDetailUrl();
            if (StringUtils.isNotBlank(url)) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(bean.getCarTypeName());
                webViewBean.setUrl(url);
                AppRouteNavigator.openWebViewWithCarTrack(webViewBean, bean.getCarTypeName());
            } else {
                ToastUtils.showShort(getString(R.string.item_toast_no_path_message));
            }
        }
    }


    /**
     * Same flow again for the config URL; setVehicleTab shows the config button only when this URL
     * is non-blank.
     */
    public void openCarConfigPage(NoVehicleTabBean bean) {
        if (bean != null) {
            String url = bean.getCarConfigUrl();
            if (StringUtils.isNotBlank(url)) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(bean.getCarTypeName());
                webViewBean.setUrl(url);
                AppRouteNavigator.openWebViewAndTrackCar(webViewBean, bean.getCarTypeName());
            } else {
                ToastUtils.showShort(getString(R.string.item_toast_no_path_message));
            }
        }
    }

    /**
     * Interface listeners...
     */
    @Override
    public void onViewBound(@NonNull RefreshLayout refreshLayout) {
        //重新装填广告和专题ID，清空列表后重新加载
        if (advertiseIds != null) {
            // The queues are emptied before they are refilled, so repeated refreshes do not queue
            // the same IDs twice.
            advertiseIds.clear();
        }
        if (specialIds != null) {
            specialIds.clear();
        }
        if (noVehicleTab != null) {
            List<Integer> intArray = noVehicleTab.getAdvertises();
            List<Integer> spArray = noVehicleTab.getSpecials();
            if (intArray != null) {
                advertiseIds.addAll(intArray);
            }
            if (spArray != null) {
                specialIds.addAll(spArray);
            }
        }
        // The lists are cleared before the chains restart, so the reloaded items replace the old
        // ones instead of being added after them.
        if (adOneAdapter != null) {
            adOneAdapter.clearBanners();
        }
        if (specialTopicAdapter != null) {
            specialTopicAdapter.clearTopics();
        }
        // Unlike initLoad, this does not republish the no-vehicle visibility.
        loadNextAd();
        loadNextSpecial();
        loadCarsForCity();
        observeDataChanges();
    }

    /**
     * Signals that a request finished, then runs the store search whatever the city result was.
     */
    @Override
    public void onCityNameLoaded(BaseNetResponse<CityNameBean> result) {
        setRequestDone(true);
        loadCarsByType();
    }

    /**
     * requestDone is set even on failure, but only a successful result moves the ad chain forward.
     */
    @Override
    public void onAdsLoaded(BaseArrayResponse<StartPageAdBean> result) {
        setRequestDone(true);
        if (result != null && result.getResult()) {
            updateAdBanners(result.getData());
            loadNextAd();
        }
    }

    /**
     * Same pattern as onAdsLoaded, for topics.
     */
    @Override
    public void onSpecialTopicLoaded(BaseNetResponse<SpecialTopicBean> result) {
        setRequestDone(true);
        if (result != null && result.getResult()) {
            addSpecialTopic(result.getData());
            loadNextSpecial();
        }
    }

    /**
     * A null list leaves the nearest store unchanged; an empty list publishes null; otherwise the
     * first store in the list is published.
     */
    @Override
    public void onNearbyStoresLoaded(List<NearbyStoreBean> storeList) {
        setRequestDone(true);
        if (storeList != null) {
            if (storeList.size() > 0) {
                setNearestStore(storeList.get(0));
            } else {
                setNearestStore(null);
            }
        }
    }


    /**
     * Rx Message Events
     * ----------------------------------------------------------------------------------------
     */
    public void handleRxBusEvent(RxBusBean event) {
        // Handles four message codes. No-car-view refreshes data and shows the view if the stored
        // code matches. Bottom-tab-click refreshes for the car main tab or republishes refresh
        // state for other tabs. Car-owner refreshes. Positioning success reruns the store search.
        // Other codes are only logged.
        if (event != null) {
            String code = event.getMsgCode();
            AppLogger.log(TAG + " 收到通知 " + code);
            if (StringUtils.isNotBlank(code)) {
                if (StringUtils.equals(code, "event_to_no_car_view_code")) {
                    setDataRefreshed(true);//刷新下界面数据
                    if (isNoVehicleCode()) {
                        showNoVehicleView();
                    }
                } else if (StringUtils.equals(code, "event_app_bottom_tab_click_code")) {
                    String content = event.getMsgContent();
                    if (StringUtils.isNotBlank(content)) {
                        // The car main tab refreshes data and lets handleNoCarEvent choose the
                        // view from the saved page type; any other non-blank tab tag only
                        // republishes the refresh state.
                        if (StringUtils.equals(content, "tab_car_main_fragment_item_tag")) {
                            setDataRefreshed(true);
                            handleNoCarEvent();
                        } else {
                            updateRefreshState();
                        }
                    }
                } else if (StringUtils.equals(code, "event_user_is_car_owner_code")) {
                    setDataRefreshed(true);//刷新页面
                } else if (StringUtils.equals(code, "event_get_positioning_successfully")) {
                    loadCarsByType();
                }
            }
        }
    }


    /**
     * A saved page type equal to the no-car view code shows the view when isNoVehicleCode also
     * matches. Any other non-blank type republishes the refresh state, and a blank type does
     * nothing.
     */
    public void handleNoCarEvent() {
        String code = AppSpState.getInstance().getCarMainPageNowType();
        if (StringUtils.isNotBlank(code)) {
            if (StringUtils.equals(code, "event_to_no_car_view_code")) {
                if (isNoVehicleCode()) {
                    showNoVehicleView();
                }
            } else {
                updateRefreshState();
            }

        }

    }

    /**
     * Uses the tab title as the code: a match with the resource code shows the view, another
     * non-blank title republishes the refresh state, and a blank title or null tab does nothing.
     */
    public void handleCodeEvent(VehicleTabItem carTab) {

        if (carTab != null) {
            String code = carTab.getTitle();
            if (StringUtils.isNotBlank(code)) {
                if (StringUtils.equals(code, getString(R.string.item_tab_no_vehicle_yi_code))) {
                    showNoVehicleView();
                } else {
                    updateRefreshState();
                }
            }
        }
    }


    /**
     * LiveData getters and setters
     * ---------------------------------------------------------------------------------------------
     */
    public MutableLiveData<Boolean> getRefreshState() {
        // The getters return the live objects themselves, so observers and outside callers can
        // also post values to them.
        return refreshState;
    }

    public MutableLiveData<Boolean> getNoVehicleVisible() {
        return noVehicleVisible;
    }

    public MutableLiveData<Boolean> getConfigButtonVisible() {
        return configButtonVisible;
    }

    public MutableLiveData<Boolean> getDetailButtonVisible() {
        return detailButtonVisible;
    }

    public MutableLiveData<Boolean> getDataRefreshed() {
        return dataRefreshed;
    }

    public MutableLiveData<NearbyStoreBean> getNearestStore() {
        return nearestStore;
    }

    public MutableLiveData<Boolean> getRequestDone() {
        return requestDone;
    }

    public void setDataRefreshed(boolean dataRefreshed) {
        this.dataRefreshed.setValue(dataRefreshed);
    }

    public void setNoVehicleVisible(boolean noVehicleVisible) {
        this.noVehicleVisible.setValue(noVehicleVisible);
    }

    public void setRefreshState(boolean isRefresh) {
        refreshState.setValue(isRefresh);
    }

    public void setNearestStore(NearbyStoreBean nearestStore) {
        this.nearestStore.setValue(nearestStore);
    }

    public void setRequestDone(boolean requestDone) {
        this.requestDone.setValue(requestDone);
    }

    /**
     * Passing false lets the next initLoad or reload run the full first load again.
     */
    public void setInitialized(Boolean initialized) {
        this.initialized = initialized;
    }

    private void setConfigButtonVisible(boolean visible) {
        configButtonVisible.setValue(visible);
    }

    private void setDetailButtonVisible(boolean visible) {
        detailButtonVisible.setValue(visible);
    }

    /**
     * Adds the tab's IDs to whatever is already queued without clearing the queues first, and sets
     * each button's visibility from whether its URL is non-blank. A null tab only clears the
     * stored tab.
     */
    public void setVehicleTab(NoVehicleTabBean noVehicleTab) {
        this.noVehicleTab = noVehicleTab;
        if (noVehicleTab != null) {
            List<Integer> intArray = noVehicleTab.getAdvertises();
            List<Integer> spArray = noVehicleTab.getSpecials();
            if (intArray != null) {
                advertiseIds.addAll(intArray);//广告ID集合
            }
            if (spArray != null) {
                specialIds.addAll(spArray);//专题ID集合
            }
            if (StringUtils.isNotBlank(noVehicleTab.getCarConfigUrl())) {
                setConfigButtonVisible(true);
            } else {
                setConfigButtonVisible(false);
            }
            if (StringUtils.isNotBlank(noVehicleTab.getCarDetailUrl())) {
                setDetailButtonVisible(true);
            } else {
                setDetailButtonVisible(false);
            }
        }
    }

    /**
     * Republishes hasVideo as the refresh state, so it is true only after a video header was
     * found.
     */
    public void updateRefreshState() {
        setRefreshState(hasVideo);
    }


}
