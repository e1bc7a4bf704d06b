/*
 * Backs a car tab page shown to users without a vehicle. `bindData` stores a `NoVehicleTabBean`
 * and queues its advertisement and special-topic ids. Those ids are then requested one at a time
 * through `AdTopicPresenter`, and each successful callback adds its result to a `RecyclerView`
 * adapter and requests the next id. Store lookup runs from `loadStoresByCity` to
 * `onCityNameLoaded` to `requestCarType` to `onNearbyStoresLoaded`. Visibility flags, the chosen
 * store and the reload and finished signals are published as LiveData. The adapters come from
 * `initAdRecycler` and `initSpecialRecycler`, which must run before results arrive, and `bindData`
 * must run before any loading.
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

public class D180CarViewModel extends BaseViewModel implements AdStateCallback,
        NearbyStoreView, ViewListener {

    private static final String TAG = "D180CarViewModel";

    /**
     * Requests ads and special topics by id. It is built with this view model as its callback, so
     * results come back through `onAdsLoaded` and `onSpecialTopicLoaded`.
     */
    private final AdTopicPresenter contentPresenter;
    private AdOneAdapter adOneAdapter;

    /**
     * Set by `bindData`. While it is null, `showNextAdvertise`, `showNextSpecial` and
     * `setScrollListener` do nothing, and `onViewBound` refills the id queues from it.
     */
    private NoVehicleTabBean noVehicleTab;

    private final MutableLiveData<Boolean> videoVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> imageVisible = new MutableLiveData<>();

    private CarSpecialTopicAdapter specialTopicAdapter;
    /**
     * Only its size is used: it counts how many view types have been handed out in the current 0
     * to 2 cycle.
     */
    private final List<Integer> specialViewTypes = new ArrayList<>();

    private final NearbyStorePresenter vehiclePresenter;
    private final MutableLiveData<NearbyStoreBean> nearbyStore = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadFinished = new MutableLiveData<>();

    private final MutableLiveData<Boolean> needReload = new MutableLiveData<>();

    private final MutableLiveData<Boolean> carConfigVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> carDetailVisible = new MutableLiveData<>();

    /**
     * Ids still waiting to be requested, taken from the front; `specialIds` below works the same
     * way for topics.
     */
    private final List<Integer> advertiseIds = new ArrayList<>();
    private final List<Integer> specialIds = new ArrayList<>();
    /**
     * Set only by `bindCover` and read by `showVideoView`, `showImageView` and `pauseVideo`; stays
     * false until `bindCover` sees a non-blank video URL.
     */
    private boolean hasVideo = false;

    /**
     * Guard for `loadDataOnce`; `setDataLoaded(false)` re-arms it so the next `onPageShow` loads
     * again.
     */
    private Boolean dataLoaded = false;

    private final ScrollStateTracker exposureTracker;

    public D180CarViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        exposureTracker = ScrollStateTracker.createInstance();
        contentPresenter = new AdTopicPresenter(this);
        vehiclePresenter = new NearbyStorePresenter(this);
    }

    /**
     * True only when the stored no-vehicle view code is non-blank and equals one of the two D180
     * code string resources.
     */
    private boolean isNoVehicleD180Code() {
        String noVehicleViewCode = AppSpState.getInstance().getNoVehicleViewCode();
        return StringUtils.isNotBlank(noVehicleViewCode)
                &&
               (StringUtils.equals(noVehicleViewCode, getString2(R.string.item_tab_no_vehicle_d180_code))
                ||
                StringUtils.equals(noVehicleViewCode, getString2(R.string.item_tab_no_vehicle_d180_jx_code))
        );
    }

    /**
     * 将广告数据转为 json，然后加入adapter
     * @param beans 广告数据
     */
    private void setAdBanners(List<StartPageAdBean> beans) {
        // Yields at most one banner that carries the whole ad list serialized as JSON; a null or
        // empty list hands an empty list to `addBanners`. `adOneAdapter` is dereferenced
        // unchecked, so `initAdRecycler` must have run.
        List<BannerInfoBean> infoBeans = new ArrayList<>();
        if (beans != null) {
            if (beans.size() > 0) {
                BannerInfoBean infoBean = new BannerInfoBean();
                infoBean.setContents(new Gson().toJson(beans));
                infoBean.setContentsType("column_car_vehicle_ad_type");
                infoBeans.add(infoBean);
            }
        }
        adOneAdapter.addBanners(infoBeans);
    }

    /**
     * 添加专题
     * @param specialTopicBean 专题数据
     */
    private void addSpecialTopic(SpecialTopicBean specialTopicBean) {
        List<SpecialTopicBean> topicBeans = new ArrayList<>();
        if (specialTopicBean != null) {
            List<SpecialArticleListBean> articleList = specialTopicBean.getSpecialArticleList();
            if (articleList != null) {
                if (articleList.size() > 0) {
                    // After three types (0, 1, 2) have been handed out, the list is cleared so the
                    // next topic gets 0 again; four topics receive 0, 1, 2, 0. Topics with a null
                    // or empty article list are skipped and consume no type.
                    if (specialViewTypes.size() == 3) {
                        specialViewTypes.clear();
                    }
                    // 设置 viewType，在 0~2 之间循环
                    specialTopicBean.setDataViewType(specialViewTypes.size());
                    specialViewTypes.add(specialViewTypes.size());
                    topicBeans.add(specialTopicBean);
                    specialTopicAdapter.addTopics(topicBeans);
                }
            }
        }
    }

    /**
     * 设置显示车型配置入口
     * @param visible 是否显示
     */
    private void setCarConfigVisible(boolean visible) {
        getCarConfigVisible().setValue(visible);
    }

    /**
     * 设置显示车型详情入口
     * @param visible 是否显示
     */
    private void setCarDetailVisible(boolean visible) {
        getCarDetailVisible().setValue(visible);
    }

    /**
     * 通过 城市名称请求门店地址
     */
    public void loadStoresByCity() {
        MapLocationBean locationBean = AppSpState.getInstance().getAddMapAddress();
        // Fixed default city, used when there is no stored map address or its city name is blank.
        String cityName = "南昌市";
        if (locationBean != null) {
            if (StringUtils.isNotBlank(locationBean.getCityName())) {
                cityName = locationBean.getCityName();
            }
        }
        vehiclePresenter.loadCityByName(cityName);
    }

    /**
     * 下拉刷新回调，每次刷新
     * @param refreshLayout 下拉控件
     */
    @Override
    public void onViewBound(@NonNull RefreshLayout refreshLayout) {
        // 重置广告数据
        if (advertiseIds != null) {
            // The queues are emptied and refilled from `noVehicleTab`, so a refresh re-requests
            // every id from the start. A failed response ends the request chain with ids still
            // queued, and clearing keeps those leftovers from being requested again on top of the
            // refill.
            advertiseIds.clear();
        }
        // 重置专题数据
        if (specialIds != null) {
            specialIds.clear();
        }
        if (noVehicleTab != null) {
            // 设置广告 id 列表
            List<Integer> advertises = noVehicleTab.getAdvertises();
            // 设置专题 id 列表
            List<Integer> specials = noVehicleTab.getSpecials();
            if (advertises != null) {
                advertiseIds.addAll(advertises);
            }
            if (specials != null) {
                specialIds.addAll(specials);
            }
        }
        // 清空 banner
        if (adOneAdapter != null) {
            // Adapters are cleared before loading so that refreshed items replace the old ones
            // instead of being appended to them.
            adOneAdapter.clearBanners();
        }
        // 清空专题
        if (specialTopicAdapter != null) {
            specialTopicAdapter.clearTopics();
        }
        // 加载广告
        showNextAdvertise();
        // 加载专题列表
        showNextSpecial();
        // 加载门店信息
        loadStoresByCity();
        // 注册刷新回调，通知刷新
        registerRefreshCallback();
    }

    public MutableLiveData<Boolean> getVideoVisible() {
        return videoVisible;
    }

    /**
     * 请求 D180 门店地址
     */
    public void requestCarType() {
        HashMap<String, Object> map = new HashMap<>();
        // D180, 默认 D180 ，D180JX 为 6
        map.put("carTypeId", 4);
        // noVehicleTab must be bound first, or this throws a NullPointerException. This runs from
        // onCityNameLoaded and from the positioning event, so bindData has to precede both.
        String localCode = noVehicleTab.getLocalCode();
        // `put` replaces the default entry, so the map holds exactly one `carTypeId`: 4 unless the
        // bound local code equals the jx code resource, then 6.
        if (getString2(R.string.item_tab_no_vehicle_d180_jx_code).equals(localCode)) {
            map.put("carTypeId", 6);
        }
        vehiclePresenter.loadNearbyStores(map);
    }

    /**
     * 只加载一次数据
     */
    public void loadDataOnce() {
        // The flag is set before loading starts, so repeat calls do nothing. Unlike `onViewBound`,
        // this path also evaluates the video view and neither clears the queues nor the adapters.
        if (!dataLoaded) {
            dataLoaded = true;
            // 加载广告
            showNextAdvertise();
            // 加载专题列表
            showNextSpecial();
            // 判断 是否 显示视频
            showVideoView();
            // 加载门店信息
            loadStoresByCity();
            // 注册刷新回调，通知刷新
            registerRefreshCallback();
        }
    }

    public MutableLiveData<Boolean> getImageVisible() {
        return imageVisible;
    }

    /**
     * 检查车主，回调成功后准备刷新数据
     */
    public void registerRefreshCallback() {
        // Once the owner check finishes, true is published on `needReload`.
        LoginManager.getInstance().checkCarOwner(new LoginManager.CheckOwnerCallback() {
            @Override
            public void onFinished() {
                setNeedReload(true);
            }
        });
    }

    public ItemCarVideoViewLayout addVideoLayout(FrameLayout videoLayout, NoVehicleTabBean bodyBean, Context context) {
        // Returns null and leaves the container unchanged when the bean is null or has no video
        // URL. Otherwise it replaces the container's contents with a new video view and returns
        // it, so the caller can later pass it to `pauseVideo`.
        if (bodyBean != null) {
            String videoUrl = bodyBean.getVideoUrl();
            if (StringUtils.isNotBlank(videoUrl)) {
                // 清空布局
                videoLayout.removeAllViews();
                // 设置视频地址
                ItemCarVideoViewLayout carVideoViewLayout = new ItemCarVideoViewLayout(context);
                // 设置 videoView 参数
                carVideoViewLayout.setVideoUrl(videoUrl);
                carVideoViewLayout.setVideoPosticon(bodyBean.getLocalCode());
                // 添加 rootView
                videoLayout.addView(carVideoViewLayout);
                return carVideoViewLayout;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public MutableLiveData<Boolean> getNeedReload() {
        return needReload;
    }

    public MutableLiveData<Boolean> getCarConfigVisible() {
        return carConfigVisible;
    }

    public MutableLiveData<Boolean> getCarDetailVisible() {
        return carDetailVisible;
    }

    public MutableLiveData<NearbyStoreBean> getNearbyStore() {
        return nearbyStore;
    }

    public MutableLiveData<Boolean> getLoadFinished() {
        return loadFinished;
    }

    /**
     * 绑定下拉控件
     * @param refreshLayout
     */
    public void bindRefreshLayout(SmartRefreshLayout refreshLayout) {
        // Hands this view model to the layout as the listener for its pull-to-refresh gesture.
        refreshLayout.setOnRefreshListener(this);
    }

    public void initSpecialRecycler(RecyclerView itemRv, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        specialTopicAdapter = new CarSpecialTopicAdapter(context);
        itemRv.setLayoutManager(linearLayoutManager);
        itemRv.setAdapter(specialTopicAdapter);
    }

    public void finishRefreshIfNeeded(SmartRefreshLayout refreshLayout) {
        // 加载完成，就关闭刷新
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    public void onPageShow() {
        loadDataOnce();
    }

    public void onCarCodeChanged(VehicleTabItem vehicleTabItem) {
        // A title equal to either D180 code resource shows the video view and any other non-blank
        // title shows the image view; a null item or blank title changes nothing.
        if (vehicleTabItem != null) {
            String title = vehicleTabItem.getTitle();
            if (StringUtils.isNotBlank(title)) {
                if (StringUtils.equals(title, getString2(R.string.item_tab_no_vehicle_d180_code))
                        || StringUtils.equals(title, getString2(R.string.item_tab_no_vehicle_d180_jx_code))) {
                    showVideoView();
                } else {
                    showImageView();
                }
            }
        }
    }

    /**
     * 根据当前车型页面类型，显示视频或图片
     */
    public void handleTabEvent() {
        // Blank page type changes nothing. The no-car type shows video only when the stored view
        // code is a D180 code, and otherwise leaves the views as they are. Any other type shows
        // the image view.
        String carMainPageNowType = AppSpState.getInstance().getCarMainPageNowType();
        if (StringUtils.isNotBlank(carMainPageNowType)) {
            if (StringUtils.equals(carMainPageNowType, "event_to_no_car_view_code")) {
                // 判断是哪种车型
                if (isNoVehicleD180Code()) {
                    showVideoView();
                }
            } else {
                showImageView();
            }
        }
    }

    public void onRxBusEvent(RxBusBean rxBusBean) {
        // Dispatches on four message codes and ignores the rest. A bottom-tab click whose content
        // is the car main fragment tag requests a reload and re-evaluates the views through
        // `handleTabEvent`. Other non-blank content shows the image view, and blank content does
        // nothing.
        if (rxBusBean != null) {
            String msgCode = rxBusBean.getMsgCode();
            AppLogger.log(TAG + " 收到通知 " + msgCode);
            if (StringUtils.isNotBlank(msgCode)) {
                // 判断是哪种事件通知
                if (StringUtils.equals(msgCode, "event_to_no_car_view_code")) {
                    // 设置刷新
                    setNeedReload(true);
                    // 判断 更换车辆，是哪种车型
                    if (isNoVehicleD180Code()) {
                        showVideoView();
                    }
                } else
                // 切换底部 tab
                if (StringUtils.equals(msgCode, "event_app_bottom_tab_click_code")) {
                    String content = rxBusBean.getMsgContent();
                    if (StringUtils.isNotBlank(content)) {
                        if (StringUtils.equals(content, "tab_car_main_fragment_item_tag")) {
                            // 设置刷新
                            setNeedReload(true);
                            handleTabEvent();
                        } else {
                            showImageView();
                        }
                    }
                } else if (StringUtils.equals(msgCode, "event_user_is_car_owner_code")) {
                    // 用户是车主，设置刷新
                    setNeedReload(true);
                } else if (StringUtils.equals(msgCode, "event_get_positioning_successfully")) {
                    // 定位成功，切换门店信息
                    requestCarType();
                }
            }
        }
    }

    public void showVideoView() {
        // Publishes `hasVideo`, so this emits false when `bindCover` found no video URL, and also
        // when `bindCover` has not run.
        setVideoVisible(hasVideo);
    }

    @Override
    public void onSpecialTopicLoaded(BaseNetResponse<SpecialTopicBean> response) {
        // `loadFinished` is set even for null or failed responses. Only a successful response adds
        // the topic and requests the next id, so a failure stops the chain until the next refresh
        // or reload.
        setLoadFinished(true);
        if (response != null) {
            if (response.getResult()) {
                SpecialTopicBean specialTopicBean = response.getData();
                addSpecialTopic(specialTopicBean);
                // 加载下一个数据
                showNextSpecial();
            }
        }
    }

    public void setDataLoaded(Boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    @Override
    public void onNearbyStoresLoaded(List<NearbyStoreBean> stores) {
        // Only the first store is published, and an empty list publishes null. A null list leaves
        // the previous value in place.
        setLoadFinished(true);
        if (stores != null) {
            if (stores.size() > 0) {
                setNearbyStore(stores.get(0));
            } else {
                setNearbyStore(null);
            }
        }
    }

    /**
     * 设置 显视频布局与图片布局
     * @param videoVisible 是否显示视频
     */
    public void setVideoVisible(boolean videoVisible) {
        this.videoVisible.setValue(videoVisible);
    }

    public void bindData(NoVehicleTabBean bodyBean) {
        // The bean is stored even when null. Ids are appended without clearing the queues first,
        // so ids left from an earlier bind remain queued. The config and detail entries are shown
        // exactly when their URLs are non-blank.
        this.noVehicleTab = bodyBean;
        if (bodyBean != null) {
            // 设置广告 id 列表
            List<Integer> advertises = bodyBean.getAdvertises();
            // 设置专题 id 列表
            List<Integer> specials = bodyBean.getSpecials();
            if (advertises != null) {
                advertiseIds.addAll(advertises);
            }
            if (specials != null) {
                specialIds.addAll(specials);
            }
            setCarConfigVisible(StringUtils.isNotBlank(bodyBean.getCarConfigUrl()));
            setCarDetailVisible(StringUtils.isNotBlank(bodyBean.getCarDetailUrl()));
        }
    }

    @Override
    public void onCityNameLoaded(BaseNetResponse<CityNameBean> response) {
        // The response content is not inspected; any callback moves straight on to the store
        // request.
        setLoadFinished(true);
        requestCarType();
    }

    public void setScrollListener(NestedScrollView scrollView, CarTypeView carTypeView) {
        if (exposureTracker != null) {
            if (noVehicleTab != null) {
                // Attaches only when a bean is bound, passing its local code; calling this before
                // `bindData` does nothing.
                exposureTracker.attachScrollListener(scrollView, carTypeView, noVehicleTab.getLocalCode());
            }
        }
    }

    /**
     * 初始化广告布局
     * @param mOneRv 布局视图
     * @param context
     */
    public void initAdRecycler(RecyclerView mOneRv, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Creates the adapter that `setAdBanners` and `onViewBound` use; this must run before the
        // first ad result arrives.
        adOneAdapter = new AdOneAdapter(context);
        mOneRv.setLayoutManager(linearLayoutManager);
        mOneRv.setAdapter(adOneAdapter);
    }

    public void setImageVisible(boolean imageVisible) {
        this.imageVisible.setValue(imageVisible);
    }

    public void bindCover(FrameLayout mImageLayout, NoVehicleTabBean bodyBean, Context context) {
        if (bodyBean != null) {
            String videoUrl = bodyBean.getVideoUrl();
            String icon = bodyBean.getIcon();
            // A video URL takes priority over the icon. With a video, the layout is left as it is
            // and `hasVideo` becomes true. With only an icon, the layout's contents are replaced
            // by an image view and `hasVideo` becomes false. With neither, or a null bean,
            // `hasVideo` keeps its previous value.
            if (StringUtils.isNotBlank(videoUrl)) {
                // 有视频播放视频
                hasVideo = true;
            } else if (StringUtils.isNotBlank(icon)) {
                // 没有视频显示图片
                mImageLayout.removeAllViews();
                ItemCarImgBgViewLayout carImgBgViewLayout = new ItemCarImgBgViewLayout(context);
                mImageLayout.addView(carImgBgViewLayout);
                // 设置封面
                carImgBgViewLayout.setData(icon);
                hasVideo = false;
            }
        }
    }

    @Override
    public void onAdsLoaded(BaseArrayResponse<StartPageAdBean> response) {
        // 回调成功
        setLoadFinished(true);
        if (response != null) {
            // Same chain as for topics: only a successful response adds banners and requests the
            // next ad id.
            if (response.getResult()) {
                setAdBanners(response.getData());
                // 加载下一个广告
                showNextAdvertise();
            }
        }
    }

    /**
     * 打开 driveUrl 对应网页
     * @param bodyBean
     */
    public void openDriveWeb(NoVehicleTabBean bodyBean) {
        // A null bean does nothing, and a blank URL shows a toast instead of navigating.
        // `openCarConfig` and `openCarDetail` below follow the same pattern with their own URL and
        // navigator call, both also passing the car type name.
        if (bodyBean != null) {
            String driveUrl = bodyBean.getDriveUrl();
            if (StringUtils.isNotBlank(driveUrl)) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(bodyBean.getCarTypeName());
                webViewBean.setUrl(driveUrl);
                AppRouteNavigator.openWebViewAndTrack(webViewBean);
            } else {
                // 没有网址
                ToastUtils.showShort(getString2(R.string.item_toast_no_path_message));
            }
        }
    }

    /**
     * 打开车型配置页面
     * @param bodyBean
     */
    public void openCarConfig(NoVehicleTabBean bodyBean) {
        if (bodyBean != null) {
            String carConfigUrl = bodyBean.getCarConfigUrl();
            if (StringUtils.isNotBlank(carConfigUrl)) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(bodyBean.getCarTypeName());
                webViewBean.setUrl(carConfigUrl);
                AppRouteNavigator.openWebViewAndTrackCar(webViewBean,
                        bodyBean.getCarTypeName());
            } else {
                // 没有网址
                ToastUtils.showShort(getString2(R.string.item_toast_no_path_message));
            }
        }
    }

    /**
     * 打开车型详情页面
     * @param bodyBean
     */
    public void openCarDetail(NoVehicleTabBean bodyBean) {
        if (bodyBean != null) {
            String carDetailUrl = bodyBean.getCarDetailUrl();
            if (StringUtils.isNotBlank(carDetailUrl)) {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(bodyBean.getCarTypeName());
                webViewBean.setUrl(carDetailUrl);
                AppRouteNavigator.openWebViewWithCarTrack(webViewBean
                        , bodyBean.getCarTypeName());
            } else {
                // 没有网址
                ToastUtils.showShort(getString2(R.string.item_toast_no_path_message));
            }
        }
    }

    public void onNoVehicleRefresh() {
        // Posts the car-owner event on the bus before switching to the image view.
        RxBusEvents.getInstance().postToCarOwnerView();
        // 显示图片
        showImageView();
    }

    public void setNeedReload(boolean needReload) {
        this.needReload.setValue(needReload);
    }

    public void setNearbyStore(NearbyStoreBean store) {
        nearbyStore.setValue(store);
    }

    public void setLoadFinished(boolean loadFinished) {
        this.loadFinished.setValue(loadFinished);
    }

    public void pauseVideo(ItemCarVideoViewLayout carVideoLayout) {
        // Does nothing unless `bindCover` recorded a video and a layout was supplied.
        if (hasVideo) {
            if (carVideoLayout != null) {
                carVideoLayout.startPlayback();
            }
        }
    }

    public void showImageView() {
        // Like `showVideoView`, the emitted value comes from `hasVideo` as set by `bindCover`.
        setImageVisible(hasVideo);
    }

    /**
     * 请求广告，结果回调 onAdsLoaded（）
     * 请求后删除第 0 条广告 id
     */
    public void showNextAdvertise() {
        if (noVehicleTab != null) {
            if (advertiseIds != null) {
                if (advertiseIds.size() > 0) {
                    // Each call issues at most one request, and the next comes from `onAdsLoaded`,
                    // so ads load one after another in list order. With ids [5, 9]: request 5,
                    // leaving [9]; on success request 9, leaving []; the next success finds the
                    // queue empty and stops.
                    int id = advertiseIds.get(0);
                    contentPresenter.loadAds(id);
                    if (advertiseIds.size() > 0) {
                        advertiseIds.remove(0);
                    }
                }
            }
        }
    }

    /**
     * 请求专题，结果回调 onSpecialTopicLoaded（）
     * 请求后删除第 0 条专题 id
     */
    public void showNextSpecial() {
        if (noVehicleTab != null) {
            if (specialIds != null) {
                if (specialIds.size() > 0) {
                    // Same one-at-a-time scheme as ads, continued from `onSpecialTopicLoaded`, so
                    // topics reach the adapter in id order.
                    int id = specialIds.get(0);
                    contentPresenter.loadSpecialTopics(id);
                    if (specialIds.size() > 0) {
                        specialIds.remove(0);
                    }
                }
            }
        }
    }

}
