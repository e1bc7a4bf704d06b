/*
 * Backs a vehicle tab screen by holding LiveData that the view observes for loading, readiness,
 * video playback, tab visibility, the nearest store and whether config or detail links exist.
 * bindTabData fills two id queues, one for advertisements and one for special topics.
 * showNextAdvertise and showNextSpecial each take one id and ask AdTopicPresenter for it; the
 * matching callback binds the result into a RecyclerView adapter and requests the next id, so each
 * queue is fetched one request at a time. A city lookup through NearbyStorePresenter leads into a
 * nearby store request whose first result is published. refreshAll runs the whole load once behind
 * the dataLoaded guard, while onViewBound clears the queues and adapters and reloads without that
 * guard.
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

import listeners.AdStateCallback;
import listeners.CarTypeView;
import listeners.NearbyStoreView;

import app.player.ViewListener;

import io.reactivex.disposables.CompositeDisposable;

import app.charge.VehicleTabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

public class SmallRadarViewModel extends BaseViewModel
        implements AdStateCallback, NearbyStoreView, ViewListener
{
    /**
     * Prefixes the log line written for each bus event in onRxBusEvent.
     */
    private static final String TAG = "SmallRadarViewModel";
    public SmallRadarViewModel(DataManager dataManager, CompositeDisposable compositeDisposable)
    {
        super(dataManager, compositeDisposable);
    }
    /**
     * Receives the videoPlaying field only through notifyVideoPlaying, so observers see the value
     * from the last bindCoverImage call.
     */
    private MutableLiveData<Boolean> videoPlayingLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getVideoPlayingLiveData()
    {
        return videoPlayingLiveData;
    }

    /**
     * Mirrors videoPlaying as well, but it is set through refreshTabVisible and not through
     * notifyVideoPlaying.
     */
    private MutableLiveData<Boolean> tabVisibleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getTabVisibleLiveData()
    {
        return tabVisibleLiveData;
    }

    /**
     * Both adapters stay null until initAdList and initSpecialTopicList run; bindAdBanner and
     * bindSpecialTopic use them without a null check.
     */
    private AdOneAdapter adOneAdapter;
    private CarSpecialTopicAdapter carSpecialTopicAdapter;

    private MutableLiveData<NearbyStoreBean> nearbyStoreLiveData = new MutableLiveData<>();
    /**
     * Every presenter callback sets this to true; nothing in this class sets it back to false.
     */
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Set to true when the owner check finishes, whatever its outcome, and by several bus events.
     */
    private MutableLiveData<Boolean> dataReadyLiveData = new MutableLiveData<>();
    /**
     * True exactly when the bound tab bean has a non-blank config URL; the detail flag below
     * follows the detail URL the same way.
     */
    private MutableLiveData<Boolean> configEnabledLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getConfigEnabledLiveData()
    {
        return configEnabledLiveData;
    }
    private MutableLiveData<Boolean> detailEnabledLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getDetailEnabledLiveData()
    {
        return detailEnabledLiveData;
    }
    private void setConfigEnabled(boolean enabled)
    {
        getConfigEnabledLiveData().setValue(enabled);
    }
    private void setDetailEnabled(boolean enabled)
    {
        getDetailEnabledLiveData().setValue(enabled);
    }

    public MutableLiveData<NearbyStoreBean> getNearbyStoreLiveData()
    {
        return nearbyStoreLiveData;
    }
    public MutableLiveData<Boolean> getLoadingLiveData()
    {
        return loadingLiveData;
    }
    public MutableLiveData<Boolean> getDataReadyLiveData()
    {
        return dataReadyLiveData;
    }

    /**
     * Set by bindTabData; while it is null the id queues are not drained and bindScrollView does
     * nothing.
     */
    private NoVehicleTabBean noVehicleTab;

    /**
     * Holds the view types already handed out, so its size is the next type to assign; it never
     * holds more than three entries.
     */
    private List<Integer> specialViewTypes = new ArrayList<>();
    /**
     * Both id lists are FIFO queues consumed from index 0, one id per finished request.
     */
    private List<Integer> advertiseIds = new ArrayList<>();
    private List<Integer> specialIds = new ArrayList<>();

    /**
     * Set only by bindCoverImage: true when the bean has a video URL, false when only a cover icon
     * is shown.
     */
    private boolean videoPlaying = false;
    /**
     * refreshAll unboxes this, so setDataLoaded must not be given null.
     */
    private Boolean dataLoaded = false;

    private final ScrollStateTracker scrollHelper = ScrollStateTracker.createInstance();

    /**
     * Both presenters report back to this object, through onAdsLoaded and onSpecialTopicLoaded,
     * and through onCityNameLoaded and onNearbyStoresLoaded.
     */
    private final AdTopicPresenter advertisePresenter = new AdTopicPresenter(this);
    private final NearbyStorePresenter carPresenter = new NearbyStorePresenter(this);

    /**
     * True only when the stored view code is non-blank and equals the small radar code resource
     * string.
     */
    private boolean isNoVehicleSmallRadarSelected()
    {
        String carCode = AppSpState.getInstance().getNoVehicleViewCode();
        return StringUtils.isNotBlank(carCode) && StringUtils.equals(carCode, getString2(R.string.item_tab_no_vehicle_small_radar_code));
    }
    /**
     * Runs the full load once; later calls do nothing until setDataLoaded(false) resets the guard.
     */
    public void refreshAll()
    {
        if (!dataLoaded)
        {
            dataLoaded = true;
            showNextAdvertise();
            showNextSpecial();
            // Publishes whatever videoPlaying holds now, so bindCoverImage has to run before this
            // for the video state to be current.
            notifyVideoPlaying();

            requestNearbyStores();
            registerRefreshListener();
        }
    }
    /**
     * Sends a one-entry parameter map with a fixed carTypeId; the reply arrives in
     * onNearbyStoresLoaded.
     */
    public void requestCarTypeData()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("carTypeId", 2);
        carPresenter.loadNearbyStores(map);
    }
    public void requestNearbyStores()
    {
        // Falls back to Nanchang when no stored location has a city name
        String displayAdministration = "\u5357\u660c\u5e02";
        // The city name from the stored map address replaces the default only when it is
        // non-blank; a null bean or a blank name keeps the default.
        MapLocationBean locationBean = AppSpState.getInstance().getAddMapAddress();
        if (locationBean != null)
        {
            String cityName = locationBean.getCityName();
            if (StringUtils.isNotBlank(cityName))
            {
                displayAdministration = cityName;
            }
        }
        // The reply goes to onCityNameLoaded, which chains into requestCarTypeData.
        carPresenter.loadCityByName(displayAdministration);
    }
    public void registerRefreshListener()
    {
        // The callback takes no result, so readiness is published whether or not the user turns
        // out to be an owner.
        LoginManager.getInstance().checkCarOwner(new LoginManager.CheckOwnerCallback()
        {
            @Override
            public void onFinished()
            {
                setDataReady(true);
            }
        });
    }
    /**
     * The city response is not read; it only marks loading finished and starts the store request.
     */
    @Override
    public void onCityNameLoaded(BaseNetResponse<CityNameBean> city)
    {
        setLoadFinished(true);
        requestCarTypeData();
    }

    @Override
    public void onNearbyStoresLoaded(List<NearbyStoreBean> ctyNearbyStoreList)
    {
        setLoadFinished(true);
        // A null list leaves the LiveData untouched, while an empty list publishes null; for
        // example, three stores publish only the first.
        if (ctyNearbyStoreList != null)
        {
            if (ctyNearbyStoreList.size() > 0)
            {
                setNearbyStore(ctyNearbyStoreList.get(0));
            }
            else
            {
                setNearbyStore(null);
            }
        }
    }
    public void initAdList(RecyclerView recyclerView, Context ctx)
    {
        // Returning false from canScrollVertically stops this list from scrolling vertically by
        // itself.
        LinearLayoutManager adLayoutManager = new LinearLayoutManager(ctx)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        adLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adOneAdapter = new AdOneAdapter(ctx);
        recyclerView.setLayoutManager(adLayoutManager);
        recyclerView.setAdapter(adOneAdapter);
    }
    /**
     * Uses the same non-scrolling vertical setup as initAdList, but with the special topic
     * adapter.
     */
    public void initSpecialTopicList(RecyclerView recyclerView, Context ctx)
    {
        LinearLayoutManager specialLayoutManager = new LinearLayoutManager(ctx)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        specialLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        carSpecialTopicAdapter = new CarSpecialTopicAdapter(ctx);
        recyclerView.setLayoutManager(specialLayoutManager);
        recyclerView.setAdapter(carSpecialTopicAdapter);
    }
    /**
     * Packs the whole ad list as JSON into a single banner with a fixed contents type; for
     * example, three ads become one BannerInfoBean whose contents is a JSON array of three. A null
     * or empty list still passes an empty list to addBanners.
     */
    private void bindAdBanner(List<StartPageAdBean> adBeans)
    {
        List<BannerInfoBean> banners = new ArrayList<>();
        if (adBeans != null)
        {
            if (adBeans.size() > 0)
            {
                BannerInfoBean bannerInfo = new BannerInfoBean();
                bannerInfo.setContents(new Gson().toJson(adBeans));
                bannerInfo.setContentsType("column_car_vehicle_ad_type");
                banners.add(bannerInfo);
            }
        }
        adOneAdapter.addBanners(banners);
    }
    /**
     * Topics that are null, or that have a null or empty article list, are dropped without
     * reaching the adapter.
     */
    private void bindSpecialTopic(SpecialTopicBean specialTopic)
    {
        List<SpecialTopicBean> specialTopics = new ArrayList<>();
        if (specialTopic != null)
        {
            List<SpecialArticleListBean> specialArticleList = specialTopic.getSpecialArticleList();
            if (specialArticleList != null)
            {
                if (specialArticleList.size() > 0)
                {
                    // View types cycle through 0, 1 and 2
                    if (specialViewTypes.size() == 3)
                    {
                        specialViewTypes.clear();
                    }
                    // Traced: with sizes 0, 1 and 2 the first three topics get types 0, 1 and 2;
                    // the fourth sees size 3, the list is cleared, and it gets type 0 again.
                    specialTopic.setDataViewType(specialViewTypes.size());
                    specialViewTypes.add(specialViewTypes.size());
                    specialTopics.add(specialTopic);
                    carSpecialTopicAdapter.addTopics(specialTopics);
                }
            }
        }
    }
    /**
     * Refills both queues from the current tab bean, clears the shown banners and topics, and
     * restarts both request chains and the store and owner requests. Unlike refreshAll it is not
     * guarded by dataLoaded and does not republish the video flag.
     */
    @Override
    public void onViewBound(@NonNull RefreshLayout refreshLayout)
    {
        if (advertiseIds != null)
        {
            advertiseIds.clear();
        }
        if (specialIds != null)
        {
            specialIds.clear();
        }
        if (noVehicleTab != null)
        {
            List<Integer> advertiseList = noVehicleTab.getAdvertises();
            List<Integer> specialList = noVehicleTab.getSpecials();
            if (advertiseList != null)
            {
                advertiseIds.addAll(advertiseList);
            }
            if (specialList != null)
            {
                specialIds.addAll(specialList);
            }
        }
        // The adapters can still be null here if the list setup methods have not run yet.
        if(adOneAdapter != null)
        {
            adOneAdapter.clearBanners();
        }
        if(carSpecialTopicAdapter != null)
        {
            carSpecialTopicAdapter.clearTopics();
        }
        showNextAdvertise();
        showNextSpecial();
        requestNearbyStores();
        registerRefreshListener();
    }
    /**
     * Replaces the frame's content with a new video view only when the bean has a non-blank video
     * URL; otherwise the frame is left as it is and null is returned.
     */
    public ItemCarVideoViewLayout bindVideoLayout(FrameLayout frameLayout, NoVehicleTabBean data, Context context)
    {
        if (data != null)
        {
            String videoUrl = data.getVideoUrl();
            if (StringUtils.isNotBlank(videoUrl))
            {
                frameLayout.removeAllViews();
                ItemCarVideoViewLayout videoLayout = new ItemCarVideoViewLayout(context);
                videoLayout.setVideoUrl(videoUrl);
                // The video view also receives the bean's local code, the same value
                // bindScrollView gives to the scroll tracker.
                videoLayout.setVideoPosticon(data.getLocalCode());
                frameLayout.addView(videoLayout);
                return videoLayout;
            }
        }
        return null;
    }
    public void setTabVisible(boolean visible)
    {
        tabVisibleLiveData.setValue(visible);
    }
    public void setNearbyStore(NearbyStoreBean nearbyStoreBean)
    {
        nearbyStoreLiveData.setValue(nearbyStoreBean);
    }
    public void setLoadFinished(boolean loaded)
    {
        // Despite the parameter name, this writes to the loading LiveData; every presenter
        // callback passes true.
        loadingLiveData.setValue(loaded);
    }
    public void setDataReady(boolean dataReady)
    {
        dataReadyLiveData.setValue(dataReady);
    }
    public void setVideoPlaying(boolean playing)
    {
        videoPlayingLiveData.setValue(playing);
    }
    public void notifyVideoPlaying()
    {
        setVideoPlaying(videoPlaying);
    }
    public void setDataLoaded(Boolean dataLoaded)
    {
        this.dataLoaded = dataLoaded;
    }
    /**
     * Starts playback only when bindCoverImage found a video URL; a null layout from
     * bindVideoLayout is skipped.
     */
    public void autoPlayVideo(ItemCarVideoViewLayout videoLayout)
    {
        if (videoPlaying)
        {
            if(videoLayout != null)
            {
                videoLayout.startPlayback();
            }
        }
    }
    /**
     * Tab visibility follows the video flag: true when a video was bound, false when a cover image
     * was shown.
     */
    public void refreshTabVisible()
    {
        setTabVisible(videoPlaying);
    }
    /**
     * Reads the stored main-page type. For the no-car view it republishes the video flag only when
     * small radar is the selected view code; any other non-blank type refreshes tab visibility; a
     * blank type does nothing.
     */
    public void handleTabClick()
    {
        String showViewCode = AppSpState.getInstance().getCarMainPageNowType();
        if (StringUtils.isNotBlank(showViewCode))
        {
            if (StringUtils.equals(showViewCode, "event_to_no_car_view_code"))
            {
                if (isNoVehicleSmallRadarSelected())
                {
                    notifyVideoPlaying();
                }
            }
            else
            {
                refreshTabVisible();
            }
        }
    }
    /**
     * Matches the tab item's title against the small radar code resource: on a match it
     * republishes the video flag, and any other non-blank title refreshes tab visibility.
     */
    public void handleTabEvent(VehicleTabItem vehicleTabItem)
    {
        if (vehicleTabItem != null)
        {
            String itemTag = vehicleTabItem.getTitle();
            if (StringUtils.isNotBlank(itemTag))
            {
                if (StringUtils.equals(itemTag, getString2(R.string.item_tab_no_vehicle_small_radar_code)))
                {
                    notifyVideoPlaying();
                }
                else
                {
                    refreshTabVisible();
                }
            }
        }
    }
    /**
     * Handles bus messages by code; unknown, blank or null messages are ignored after the log
     * line.
     */
    public void onRxBusEvent(RxBusBean rxBus)
    {
        if (rxBus != null)
        {
            String msgCode = rxBus.getMsgCode();
            AppLogger.log(TAG + " 收到通知 " + msgCode);
            if (StringUtils.isNotBlank(msgCode))
            {
                if (StringUtils.equals(msgCode, "event_to_no_car_view_code"))
                {
                    setDataReady(true);
                    if (isNoVehicleSmallRadarSelected())
                    {
                        notifyVideoPlaying();
                    }
                }
                else if (StringUtils.equals(msgCode, "event_app_bottom_tab_click_code"))
                {
                    String msgContent = rxBus.getMsgContent();
                    if (StringUtils.isNotBlank(msgContent))
                    {
                        if (StringUtils.equals(msgContent, "tab_car_main_fragment_item_tag"))
                        {
                            setDataReady(true);
                            handleTabClick();
                        }
                        else
                        {
                            refreshTabVisible();
                        }
                    }
                }
                else if (StringUtils.equals(msgCode, "event_user_is_car_owner_code"))
                {
                    setDataReady(true);
                }
                else if (StringUtils.equals(msgCode, "event_get_positioning_successfully"))
                {
                    requestCarTypeData();
                }
            }
        }
    }
    /**
     * Ads are requested one id at a time from the front of the queue. The next request is made
     * from onAdsLoaded, so the ids are loaded in list order. This does nothing until
     * bindTabData has set noVehicleTab.
     */
    public void showNextAdvertise()
    {
        if (noVehicleTab != null)
        {
            if (advertiseIds != null && advertiseIds.size() > 0)
            {
                // The id is removed right after its request is issued, so the call from
                // onAdsLoaded takes the next one. Queue [5, 8]: request 5 leaving [8]; its
                // response requests 8 leaving []; the last response finds the queue empty and
                // stops.
                Integer advertiseId = advertiseIds.get(0);
                int requestAdvertiseId = advertiseId;
                advertisePresenter.loadAds(requestAdvertiseId);
                if (advertiseIds.size() > 0)
                {
                    advertiseIds.remove(0);
                }

            }
        }
    }
    /**
     * Works like showNextAdvertise for special topic ids; onSpecialTopicLoaded calls it again
     * after each successful response.
     */
    public void showNextSpecial()
    {
        if (noVehicleTab != null)
        {
            if (specialIds != null && specialIds.size() > 0)
            {
                Integer specialId = specialIds.get(0);
                int requestSpecialIdId = specialId;
                advertisePresenter.loadSpecialTopics(requestSpecialIdId);
                if (specialIds.size() > 0)
                {
                    specialIds.remove(0);
                }
            }

        }
    }
    /**
     * Attaches the scroll tracker only after bindTabData has supplied a bean, keyed by its local
     * code.
     */
    public void bindScrollView(NestedScrollView scrollView, CarTypeView fragment)
    {
        if (scrollHelper != null)
        {
            if (noVehicleTab != null)
            {
                scrollHelper.attachScrollListener(scrollView, fragment, noVehicleTab.getLocalCode());
            }
        }
    }
    /**
     * A video URL takes priority and only sets the flag, leaving the frame to bindVideoLayout;
     * otherwise a non-blank icon replaces the frame content with a cover image. A bean with
     * neither leaves videoPlaying unchanged.
     */
    public void bindCoverImage(FrameLayout frameLayout, NoVehicleTabBean bean, Context context)
    {
        if (bean != null)
        {
            String videoUrl = bean.getVideoUrl();
            String videoCoverIcon = bean.getIcon();
            if (StringUtils.isNotBlank(videoUrl))
            {
                videoPlaying = true;
            }
            else if (StringUtils.isNotBlank(videoCoverIcon))
            {
                frameLayout.removeAllViews();
                ItemCarImgBgViewLayout imgLayout = new ItemCarImgBgViewLayout(context);
                frameLayout.addView(imgLayout);
                imgLayout.setData(videoCoverIcon);
                videoPlaying = false;
            }
        }
    }
    /**
     * Adds the bean's ids to whatever is already queued rather than replacing them. A null bean
     * clears noVehicleTab and leaves both link flags as they were.
     */
    public void bindTabData(NoVehicleTabBean bean)
    {
        noVehicleTab = bean;
        if (bean != null)
        {
            List<Integer> advertiseList = bean.getAdvertises();
            List<Integer> specialList = bean.getSpecials();
            if (advertiseList != null)
            {
                advertiseIds.addAll(advertiseList);
            }
            if (specialList != null)
            {
                specialIds.addAll(specialList);
            }
            if(StringUtils.isNotBlank(bean.getCarConfigUrl()))
            {
                setConfigEnabled(true);
            }
            else
            {
                setConfigEnabled(false);
            }
            if(StringUtils.isNotBlank(bean.getCarDetailUrl()))
            {
                setDetailEnabled(true);
            }
            else
            {
                setDetailEnabled(false);
            }
        }
    }
    /**
     * Loading is marked finished even for a null or unsuccessful response, but only a successful
     * one binds banners and continues the chain; after a failure the remaining ids stay queued
     * until onViewBound refills the queues.
     */
    @Override
    public void onAdsLoaded(BaseArrayResponse<StartPageAdBean> response)
    {
        setLoadFinished(true);
        if (response != null)
        {
            if (response.getResult())
            {
                List<StartPageAdBean> adData = response.getData();
                bindAdBanner(adData);
                showNextAdvertise();
            }
        }
    }
    /**
     * Same rule as onAdsLoaded: a failed topic response stops the special chain at its current
     * position.
     */
    @Override
    public void onSpecialTopicLoaded(BaseNetResponse<SpecialTopicBean> topicBean)
    {
        setLoadFinished(true);
        if (topicBean != null)
        {
            if (topicBean.getResult())
            {
                SpecialTopicBean topicData = topicBean.getData();
                bindSpecialTopic(topicData);
                showNextSpecial();
            }
        }
    }
    /**
     * Opens the drive URL in a web view titled with the car type name, or shows a toast when the
     * URL is blank; a null bean does nothing.
     */
    public void openDrivePage(NoVehicleTabBean bean)
    {
        if (bean != null)
        {
            String driveUrl = bean.getDriveUrl();
            if (StringUtils.isNotBlank(driveUrl))
            {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(bean.getCarTypeName());
                webViewBean.setUrl(driveUrl);
                AppRouteNavigator.openWebViewAndTrack(webViewBean);
            }
            else
            {
                ToastUtils.showShort(getString2(R.string.item_toast_no_path_message));
            }
        }
    }
    /**
     * Same as openDrivePage for the config URL, but tracked with the car type name passed
     * separately.
     */
    public void openCarConfigPage(NoVehicleTabBean bean)
    {
        if (bean != null)
        {
            String carConfigUrl = bean.getCarConfigUrl();
            if (StringUtils.isNotBlank(carConfigUrl))
            {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(bean.getCarTypeName());
                webViewBean.setUrl(carConfigUrl);
                AppRouteNavigator.openWebViewAndTrackCar(webViewBean, bean.getCarTypeName());
            }
            else
            {
                ToastUtils.showShort(getString2(R.string.item_toast_no_path_message));
            }
        }
    }
    /**
     * Same pattern for the detail URL, using its own car-tracking navigator method.
     */
    public void openCarDetailPage(NoVehicleTabBean bean)
    {
        if (bean != null)
        {
            String carDetailUrl = bean.getCarDetailUrl();
            if (StringUtils.isNotBlank(carDetailUrl))
            {
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setTitleName(bean.getCarTypeName());
                webViewBean.setUrl(carDetailUrl);
                AppRouteNavigator.openWebViewWithCarTrack(webViewBean, bean.getCarTypeName());
            }
            else
            {
                ToastUtils.showShort(getString2(R.string.item_toast_no_path_message));
            }
        }
    }
    /**
     * Posts the car-owner bus event before republishing tab visibility from the video flag.
     */
    public void resetTabState()
    {
        RxBusEvents.getInstance().postToCarOwnerView();
        refreshTabVisible();
    }
    /**
     * Finishes the refresh animation only if one is running, so calling it when idle has no
     * effect.
     */
    public void finishRefreshIfNeeded(SmartRefreshLayout smartRefreshLayout)
    {
        if (smartRefreshLayout.isRefreshing())
        {
            smartRefreshLayout.finishRefresh();
        }
    }
    /**
     * Registers this view model as the layout's refresh listener.
     */
    public void setRefreshListener(SmartRefreshLayout smartRefreshLayout)
    {
        smartRefreshLayout.setOnRefreshListener(this);
    }
    /**
     * Delegates to refreshAll, so it does nothing unless dataLoaded has been reset to false.
     */
    public void reloadData()
    {
        refreshAll();
    }
}
