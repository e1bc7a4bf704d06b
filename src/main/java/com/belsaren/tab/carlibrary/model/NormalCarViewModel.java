/*
 * Drives the screen for one vehicle tab. setVehicleTab stores the tab and queues its advertisement
 * and special-topic ids. The load methods request those ids one at a time, and each successful
 * callback fills an adapter and requests the next id. A second chain runs from location: a city
 * lookup, then nearby stores, with the first store published through LiveData. Bus events, tab
 * selections and local-code events choose between the main media area and the drive panel. Both
 * follow hasVideo, which bindMediaView sets.
 */
package com.belsaren.tab.carlibrary.model;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.charge.VehicleTabItem;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import listeners.AdStateCallback;
import listeners.CarTypeView;
import listeners.NearbyStoreView;

import app.player.ViewListener;

import io.reactivex.disposables.CompositeDisposable;

import logging2.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 普通车数据处理类
 */
public class NormalCarViewModel extends BaseViewModel implements AdStateCallback,
        NearbyStoreView,
        ViewListener {

    /**
     * Prefixes the log line written for each received bus event.
     */
    private static final String TAG = "NormalCarViewModel";

    /**
     * Tab currently shown, set by setVehicleTab. While it is null the ad and topic loaders do
     * nothing, and loadCarTypeData sends no carTypeId.
     */
    private NoVehicleTabBean tabBean;

    /**
     * 是否显示车型视频
     */
    private MutableLiveData<Boolean> mainVisibleLiveData = new MutableLiveData<>();

    /**
     * Receives hasVideo whenever notifyDrivePanel runs; observers use it for the drive panel's
     * visibility.
     */
    private MutableLiveData<Boolean> drivePanelLiveData = new MutableLiveData<>();

    /**
     * 最近的门店
     */
    private MutableLiveData<NearbyStoreBean> nearbyStoreLiveData = new MutableLiveData<>();

    /**
     * Copied from the tab in setVehicleTab and compared with the stored view code in
     * isLocalCodeMatch.
     */
    private String localCode;

    /**
     * 网络请求完成
     */
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Every call in this class passes true: after the owner check finishes and on several bus
     * events.
     */
    private MutableLiveData<Boolean> contentLiveData = new MutableLiveData<>();

    /**
     * 是否可配置
     */
    private MutableLiveData<Boolean> configEnabledLiveData = new MutableLiveData<>();

    /**
     * 是否可看详情
     */
    private MutableLiveData<Boolean> detailEnabledLiveData = new MutableLiveData<>();

    /**
     * 滑动状态
     */
    private final ScrollStateTracker scrollHelper;

    /**
     * 获取广告和专题
     */
    private final AdTopicPresenter carPresenter;

    /**
     * Cycles through 0, 1, 2 as topics arrive, so consecutive topics get different view types; see
     * addSpecialTopic.
     */
    private List<Integer> dataViewTypes = new ArrayList<>();
    /**
     * 广告数据id列表
     */
    private List<Integer> advertiseIds = new ArrayList<>();

    /**
     * 专题数据id列表
     */
    private List<Integer> specialIds = new ArrayList<>();

    /**
     * 是否包含视频播放器
     */
    private boolean hasVideo = false;

    /**
     * Runs the location chain: a city lookup first, then the nearby-store request.
     */
    private final NearbyStorePresenter cityPresenter;

    /**
     * 广告适配器
     */
    private AdOneAdapter adAdapter;

    /**
     * 专题广告适配器
     */
    private CarSpecialTopicAdapter specialTopicAdapter;

    /**
     * Guards ensureInitialized so its loads run once; setInitialized(false) re-arms it.
     */
    private Boolean initialized = false;

    /**
     * Both presenters receive this instance, which implements the callback interfaces whose
     * methods are overridden below.
     */
    public NormalCarViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
        scrollHelper = ScrollStateTracker.createInstance();
        carPresenter = new AdTopicPresenter(this);
        cityPresenter = new NearbyStorePresenter(this);
    }

    /**
     * True only when the stored view code and localCode are both non-blank and equal, so two blank
     * values still give false.
     */
    private boolean isLocalCodeMatch() {
        String localAreaCode = AppSpState.getInstance().getNoVehicleViewCode();
        return StringUtils.isNotBlank(localAreaCode) && StringUtils.isNotBlank(localCode) && StringUtils.equals(localAreaCode, localCode);
    }

    /**
     * The whole ad list is serialized into one JSON string inside a single banner bean, so the
     * adapter gets at most one item per response. A null or empty list passes an empty list, and
     * adAdapter must already exist from initAdList.
     */
    private void showAdBanners(List<StartPageAdBean> starPageAdList) {
        List<BannerInfoBean> advertisementList = new ArrayList<>();
        if (starPageAdList != null && starPageAdList.size() > 0) {
            BannerInfoBean bannerBean = new BannerInfoBean();
            String contentData = new Gson() // 使用Gson构造器创建Json对象
                    .toJson(starPageAdList); // 将List对象转为Json字符串
            bannerBean.setContents(contentData);
            bannerBean.setContentsType("column_car_vehicle_ad_type");
            advertisementList.add(bannerBean);
        }
        adAdapter.addBanners(advertisementList);
    }

    private void addSpecialTopic(SpecialTopicBean specialTopicBean) {
        List<SpecialTopicBean> specialTopicList = new ArrayList<>();
        // A topic with no articles is dropped without advancing the view-type cycle.
        if (specialTopicBean != null) {
            List<SpecialArticleListBean> articleList = specialTopicBean.getSpecialArticleList();
            if (articleList != null && articleList.size() > 0) {
                // Example: three topics take types 0, 1 and 2; the fourth finds size 3, clears the
                // list and takes 0 again, so types repeat every three topics.
                if (dataViewTypes.size() == 3) {
                    dataViewTypes.clear();
                }
                specialTopicBean.setDataViewType(dataViewTypes.size());
                dataViewTypes.add(dataViewTypes.size());
                specialTopicList.add(specialTopicBean);
                specialTopicAdapter.addTopics(specialTopicList);
            }
        }
    }

    private void setConfigEnabled(boolean enabled) {
        getConfigEnabledLiveData().setValue(enabled);
    }

    private void setDetailEnabled(boolean enabled) {
        getDetailEnabledLiveData().setValue(enabled);
    }

    /**
     * Falls back to a fixed city name when there is no stored address or its city name is blank.
     * onCityNameLoaded continues the chain with the nearby-store request.
     */
    public void loadCityCars() {
        MapLocationBean mapDataBean = AppSpState.getInstance().getAddMapAddress();
        String cityName;
        if (mapDataBean != null && StringUtils.isNotBlank(mapDataBean.getCityName())) {
            cityName = mapDataBean.getCityName();
        } else {
            cityName = "南昌市";
        }
        cityPresenter.loadCityByName(cityName);
    }

    /**
     * Rebuilds both id queues from the tab and clears both adapters before reloading, so a refresh
     * shows each ad and topic once instead of appending to what is already shown. Null adapters
     * are skipped. Unlike ensureInitialized, it leaves the main visibility untouched.
     */
    @Override
    public void onViewBound(@NonNull RefreshLayout refreshLayout) {
        if (advertiseIds != null) {
            advertiseIds.clear();
        }
        if (specialIds != null) {
            specialIds.clear();
        }
        if (tabBean != null) {
            List<Integer> advertiseList = tabBean.getAdvertises();
            List<Integer> specialList = tabBean.getSpecials();
            if (advertiseList != null) {
                advertiseIds.addAll(advertiseList);
            }
            if (specialList != null) {
                specialIds.addAll(specialList);
            }
        }
        if (adAdapter != null) {
            adAdapter.clearBanners();
        }
        if (specialTopicAdapter != null) {
            specialTopicAdapter.clearTopics();
        }
        loadNextAdvertise();
        loadNextSpecial();
        loadCityCars();
        registerDataListener();
    }

    public MutableLiveData<Boolean> getMainVisibleLiveData() {
        return mainVisibleLiveData;
    }

    /**
     * carTypeId is added only when a tab is set; otherwise an empty map is sent. The result comes
     * back in onNearbyStoresLoaded.
     */
    public void loadCarTypeData() {
        HashMap<String, Object> params = new HashMap<>();
        if (tabBean != null) {
            params.put("carTypeId", tabBean.getCarTypeId());
        }
        cityPresenter.loadNearbyStores(params);
    }

    /**
     * Starts the first ad and topic requests, sets the main area from hasVideo, then starts the
     * location chain and the owner check. All of this runs only while the flag is unset. hasVideo
     * is read here, so bindMediaView must already have run for the main area to match the tab.
     */
    public void ensureInitialized() {
        if (!initialized) {
            initialized = true;
            loadNextAdvertise();
            loadNextSpecial();
            updateMainVisible();
            loadCityCars();
            registerDataListener();
        }
    }

    public MutableLiveData<Boolean> getDrivePanelLiveData() {
        return drivePanelLiveData;
    }

    /**
     * Shows the content once the owner check reports it has finished; the callback ignores the
     * check's outcome.
     */
    public void registerDataListener() {
        LoginManager.getInstance().checkCarOwner(new LoginManager.CheckOwnerCallback() {
            @Override
            public void onFinished() {
                setContentVisible(true);
            }
        });
    }

    /**
     * Returns the new player view. Returns null and leaves the container untouched when the tab or
     * its video URL is missing. The tab's local code goes to the view along with the URL.
     */
    public ItemCarVideoViewLayout addVideoView(FrameLayout container, NoVehicleTabBean tabBean, Context context) {
        if (tabBean != null) {
            String videoUrl = tabBean.getVideoUrl();
            if (StringUtils.isNotBlank(videoUrl)) {
                container.removeAllViews();
                ItemCarVideoViewLayout viewLayout = new ItemCarVideoViewLayout(context);
                viewLayout.setVideoUrl(videoUrl);
                viewLayout.setVideoPosticon(tabBean.getLocalCode());
                container.addView(viewLayout);
                return viewLayout;
            }
        }
        return null;
    }

    public MutableLiveData<Boolean> getContentLiveData() {
        return contentLiveData;
    }

    public MutableLiveData<Boolean> getConfigEnabledLiveData() {
        return configEnabledLiveData;
    }

    public MutableLiveData<Boolean> getDetailEnabledLiveData() {
        return detailEnabledLiveData;
    }

    public MutableLiveData<NearbyStoreBean> getNearbyStoreLiveData() {
        return nearbyStoreLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public void bindRefreshLayout(SmartRefreshLayout tabSmartRefresh) {
        tabSmartRefresh.setOnRefreshListener(this);
    }


    /**
     * Must run before any topic response arrives, since addSpecialTopic uses the adapter without a
     * null check.
     */
    public void initSpecialTopicList(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        specialTopicAdapter = new CarSpecialTopicAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(specialTopicAdapter);
    }

    /**
     * finishRefresh is called only while a refresh is in progress.
     */
    public void stopRefreshing(SmartRefreshLayout tabSmartRefresh) {
        if (tabSmartRefresh.isRefreshing()) {
            tabSmartRefresh.finishRefresh();
        }
    }

    public void refreshInitialData() {
        ensureInitialized();
    }

    /**
     * Compares the item's title with the tab's local code. Equal shows the main area; different
     * updates the drive panel. A null item, an unset tab or a blank value on either side does
     * nothing.
     */
    public void onLocalCodeEvent(VehicleTabItem vehicleTabItem) {
        if (vehicleTabItem != null) {
            if (tabBean != null) {
                String tabLocalCode = tabBean.getLocalCode();
                String loginLocalCode = vehicleTabItem.getTitle();
                if (StringUtils.isNotBlank(loginLocalCode) && StringUtils.isNotBlank(tabLocalCode)) {
                    if (StringUtils.equals(loginLocalCode, tabLocalCode)) {
                        updateMainVisible();
                    } else {
                        notifyDrivePanel();
                    }
                }
            }
        }
    }

    /**
     * A blank stored code does nothing. If the stored code equals the no-car code, the main area
     * is shown only when isLocalCodeMatch also holds. Any other code updates the drive panel.
     */
    public void onCarTabSelected() {
        String localAreaCode = AppSpState.getInstance().getNoVehicleViewCode();
        if (StringUtils.isNotBlank(localAreaCode)) {
            if (StringUtils.equals(localAreaCode, "event_to_no_car_view_code")) {
                boolean matched = isLocalCodeMatch();
                if (matched) {
                    updateMainVisible();
                }
            } else {
                notifyDrivePanel();
            }
        }
    }

    /**
     * Dispatches on the message code; blank and unknown codes are ignored. On a bottom-tab click,
     * the car tab's tag shows content and reruns onCarTabSelected, and any other non-blank tag
     * updates the drive panel. A positioning success requests nearby stores directly, skipping the
     * city step.
     */
    public void onRxBusEvent(RxBusBean rxBusBean) {
        if (rxBusBean != null) {
            String localUserCode = rxBusBean.getMsgCode();
            AppLogger.log(TAG + " 收到通知 " + localUserCode);
            if (StringUtils.isNotBlank(localUserCode)) {
                if (StringUtils.equals(localUserCode, "event_to_no_car_view_code")) {
                    setContentVisible(true);
                    boolean matched = isLocalCodeMatch();
                    if (matched) {
                        updateMainVisible();
                    }
                } else if (StringUtils.equals(localUserCode, "event_app_bottom_tab_click_code")) {
                    String messageContent = rxBusBean.getMsgContent();
                    if (StringUtils.isNotBlank(messageContent)) {
                        if (StringUtils.equals(messageContent, "tab_car_main_fragment_item_tag")) {
                            setContentVisible(true);
                            onCarTabSelected();
                        } else {
                            notifyDrivePanel();
                        }
                    }
                } else if (StringUtils.equals(localUserCode, "event_user_is_car_owner_code")) {
                    setContentVisible(true);
                } else if (StringUtils.equals(localUserCode, "event_get_positioning_successfully")) {
                    loadCarTypeData();
                } else if (StringUtils.equals(localUserCode, "event_user_exit_succeed_type")) {
                    setContentVisible(true);
                    boolean matched = isLocalCodeMatch();
                    if (matched) {
                        updateMainVisible();
                    }
                }
            }
        }
    }

    /**
     * Copies hasVideo, so the main area stays hidden for image-only tabs.
     */
    public void updateMainVisible() {
        setMainVisible(hasVideo);
    }

    /**
     * Every response marks loading finished. Only a successful one adds the topic and requests the
     * next id, so an unsuccessful response leaves the remaining ids unrequested.
     */
    @Override
    public void onSpecialTopicLoaded(BaseNetResponse<SpecialTopicBean> response) {
        setLoadFinished(true);
        if (response != null && response.getResult()) {
            SpecialTopicBean specialTopicBeans = response.getData();
            addSpecialTopic(specialTopicBeans);
            loadNextSpecial();
        }
    }

    public void setInitialized(Boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * An empty list publishes null so observers can clear the store; a null response leaves the
     * last value in place.
     */
    @Override
    public void onNearbyStoresLoaded(List<NearbyStoreBean> response) {
        setLoadFinished(true);
        if (response != null) {
            if (response.size() > 0) {
                NearbyStoreBean nearbyStoreBean = response.get(0);
                setNearbyStore(nearbyStoreBean);
            } else {
                setNearbyStore(null);
            }
        }
    }

    public void setMainVisible(boolean isVisible) {
        mainVisibleLiveData.setValue(isVisible);
    }

    /**
     * Appends the tab's ids to the queues; only onViewBound clears them. Config and detail are
     * enabled exactly when their URLs are non-blank.
     */
    public void setVehicleTab(NoVehicleTabBean carTypeBean) {
        tabBean = carTypeBean;
        if (tabBean != null) {
            localCode = tabBean.getLocalCode();
            List<Integer> advertiseList = tabBean.getAdvertises();
            List<Integer> specialList = tabBean.getSpecials();
            if (advertiseList != null) {
                advertiseIds.addAll(advertiseList);
            }
            if (specialList != null) {
                specialIds.addAll(specialList);
            }
            String configUrl = tabBean.getCarConfigUrl();
            if (StringUtils.isNotBlank(configUrl)) {
                setConfigEnabled(true);
            } else {
                setConfigEnabled(false);
            }
            String detailUrl = tabBean.getCarDetailUrl();
            if (StringUtils.isNotBlank(detailUrl)) {
                setDetailEnabled(true);
            } else {
                setDetailEnabled(false);
            }
        }
    }

    /**
     * The response is not read: any city response, successful or not, moves on to the nearby-store
     * request.
     */
    @Override
    public void onCityNameLoaded(BaseNetResponse<CityNameBean> response) {
        setLoadFinished(true);
        loadCarTypeData();
    }

    /**
     * Does nothing until setVehicleTab has supplied a tab, since the tab's local code is passed to
     * the tracker.
     */
    public void bindScrollListener(NestedScrollView scrollView, CarTypeView helper) {
        if (scrollHelper != null) {
            if (tabBean != null) {
                scrollHelper.attachScrollListener(scrollView, helper, tabBean.getLocalCode());
            }
        }
    }

    public void initAdList(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adAdapter = new AdOneAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adAdapter);
    }

    public void setDrivePanelVisible(boolean isVisible) {
        drivePanelLiveData.setValue(isVisible);
    }

    /**
     * A non-blank video URL takes priority and only sets hasVideo; addVideoView adds the player
     * itself. Otherwise a non-blank image replaces the frame's content and clears hasVideo. With
     * both blank, the frame and hasVideo stay as they were.
     */
    public void bindMediaView(FrameLayout frameLayout, NoVehicleTabBean carTypeBean, Context context) {
        if (carTypeBean != null) {
            String videoUrl = carTypeBean.getVideoUrl();
            String imgUrl = carTypeBean.getIcon();
            if (StringUtils.isNotBlank(videoUrl)) {
                hasVideo = true;
            } else if (StringUtils.isNotBlank(imgUrl)) {
                frameLayout.removeAllViews();
                ItemCarImgBgViewLayout carImgBgViewLayout = new ItemCarImgBgViewLayout(context);
                frameLayout.addView(carImgBgViewLayout);
                carImgBgViewLayout.setData(imgUrl);
                hasVideo = false;
            }
        }
    }

    /**
     * Same chaining as topics: every response marks loading finished, but only a successful one
     * shows banners and requests the next ad id.
     */
    @Override
    public void onAdsLoaded(BaseArrayResponse<StartPageAdBean> response) {
        setLoadFinished(true);
        if (response != null && response.getResult()) {
            List<StartPageAdBean> starPageAdList = response.getData();
            showAdBanners(starPageAdList);
            loadNextAdvertise();
        }
    }

    /**
     * The three open methods share one shape: a null bean does nothing, and a blank URL shows the
     * same toast. They differ in the navigator call, and the config and detail variants also pass
     * the car type name.
     */
    public void openDriveUrl(final NoVehicleTabBean o) {
        if (o != null) {
            String url = o.getDriveUrl();
            if (StringUtils.isNotBlank(url)) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(o.getCarTypeName());
                webViewBean.setUrl(url);
                AppRouteNavigator.openWebViewAndTrack(webViewBean);
            } else {
                ToastUtils.showShort(getString2(R.string.item_toast_no_path_message));
            }
        }
    }

    public void openCarConfig(final NoVehicleTabBean o) {
        if (o != null) {
            String url = o.getCarConfigUrl();
            if (StringUtils.isNotBlank(url)) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(o.getCarTypeName());
                webViewBean.setUrl(url);
                AppRouteNavigator.openWebViewAndTrackCar(webViewBean, o.getCarTypeName());
            } else {
                ToastUtils.showShort(getString2(R.string.item_toast_no_path_message));
            }
        }
    }

    public void openCarDetail(final NoVehicleTabBean o) {
        if (o != null) {
            String url = o.getCarDetailUrl();
            if (StringUtils.isNotBlank(url)) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(o.getCarTypeName());
                webViewBean.setUrl(url);
                AppRouteNavigator.openWebViewWithCarTrack(webViewBean, o.getCarTypeName());
            } else {
                ToastUtils.showShort(getString2(R.string.item_toast_no_path_message));
            }
        }
    }


    /**
     * Posts the car-owner-view event, then updates the drive panel from hasVideo.
     */
    public void resetAndRefresh() {
        RxBusEvents.getInstance().postToCarOwnerView();
        notifyDrivePanel();
    }

    public void setContentVisible(boolean isVisible) {
        contentLiveData.setValue(isVisible);
    }

    public void setNearbyStore(NearbyStoreBean storeBean) {
        nearbyStoreLiveData.setValue(storeBean);
    }

    /**
     * Each presenter callback here sets true whatever the response; nothing in this class sets it
     * back to false.
     */
    public void setLoadFinished(boolean loaded) {
        loadingLiveData.setValue(loaded);
    }

    /**
     * Starts playback only for video tabs; a null player is ignored.
     */
    public void playVideoIfNeeded(ItemCarVideoViewLayout playerView) {
        if (hasVideo) {
            if (playerView != null) {
                playerView.startPlayback();
            }
        }
    }

    public void notifyDrivePanel() {
        setDrivePanelVisible(hasVideo);
    }

    /**
     * Takes the head of the queue, requests it, then removes it. Example: queue [5, 9] requests 5
     * and leaves [9]; a successful onAdsLoaded requests 9 and leaves [], after which calls do
     * nothing. An unset tab skips the request even with ids queued.
     */
    public void loadNextAdvertise() {
        if (tabBean != null) {
            if (advertiseIds != null && advertiseIds.size() > 0) {
                int position = 0;
                int advertiseId = advertiseIds.get(position);
                carPresenter.loadAds(advertiseId);
                if (advertiseIds.size() > 0) {
                    advertiseIds.remove(0);
                }
            }
        }
    }

    /**
     * Same head-first queue as loadNextAdvertise, advanced by successful onSpecialTopicLoaded
     * calls.
     */
    public void loadNextSpecial() {
        if (tabBean != null) {
            if (specialIds != null && specialIds.size() > 0) {
                int position = 0;
                int specialId = specialIds.get(position);
                carPresenter.loadSpecialTopics(specialId);
                if (specialIds.size() > 0) {
                    specialIds.remove(0);
                }
            }
        }
    }
}
