/*
 * Shows a vehicle page's ad lists, special-topic columns and a category zone, driven by presenters
 * that call back into this view. loadAdIdConfig asks the id presenter for ids. onAdIdsLoaded
 * splits them into an ad queue (type 1) and a topic queue (type 2), then requests the head of
 * each. Each load callback handles its result and then requests the next id from its own queue, so
 * ads and topics are fetched one at a time, in list order, until both queues are empty. Every
 * presenter callback also notifies the registered VehicleTopicAdCallback, and refresh clears
 * everything and reloads using the last config id.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.banner.BannerInfoBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.CategoryIconBean;
import com.belsaren.bean.find.SpecialArticleListBean;
import com.belsaren.bean.find.SpecialTopicBean;
import com.belsaren.bean.find.VehicleAdIdBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.AdOneAdapter;
import com.belsaren.tab.carlibrary.adapter.VehicleZoneAdapter;
import com.belsaren.tab.carlibrary.presenter.AdTopicPresenter;
import com.belsaren.tab.carlibrary.presenter.OwnerAdPresenter;

import listeners.AdStateCallback;
import listeners.EventListener;
import listeners.OwnerAdView;
import listeners.ZoneViewInterface;
import listeners.OwnerAdView;
import listeners.ZoneViewInterface;
import listeners.VehicleTopicAdCallback;

import events.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

public class ItemVehicleTopicAdViewLayout extends FrameLayout implements OwnerAdView, AdStateCallback, EventListener, ZoneViewInterface {

    private static final String TAG = "ItemVehicleTopicAdViewLayout";
    private Context context;
    private RecyclerView adRecyclerView;
    private RecyclerView topicRecyclerView;
    private AdOneAdapter adAdapter;
    private VehicleZoneAdapter topicAdapter;
    private FrameLayout adContainer;
    private OwnerAdPresenter vehicleAdIdPresenter;
    private AdTopicPresenter carAdPresenter;
    private VehicleAdShowroomViewLayout zoneLayout;
    private VehicleTopicAdCallback topicListener;
    /**
     * Ids still to be requested, in the order they arrived. The head is removed as soon as its
     * request is sent.
     */
    private List<Integer> carAdIds = new ArrayList<>();
    private List<Integer> topicIds = new ArrayList<>();
    /**
     * The last id given to loadAdIdConfig, which refresh reuses.
     */
    private String adConfigId;

    public ItemVehicleTopicAdViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void initViews() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_vehicle_topic_ad_layout, this);
        adRecyclerView = view.findViewById(R.id.recycler_view_ad);
        topicRecyclerView = view.findViewById(R.id.recycler_topic_view);
        zoneLayout = view.findViewById(R.id.zone_view_layout);
        adContainer = view.findViewById(R.id.fl_vehicle_ad_main);
    }

    private void initAdapters() {
        // Both presenters receive this view as their callback target, which is why the class
        // implements their view interfaces.
        vehicleAdIdPresenter = new OwnerAdPresenter(this);
        carAdPresenter = new AdTopicPresenter(this);
        zoneLayout.setZoneViewInterface(this);
        //广告列表
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        categoryLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adAdapter = new AdOneAdapter(context);  // 广告适配器
        adRecyclerView.setLayoutManager(categoryLayoutManager);
        adRecyclerView.setAdapter(adAdapter);

        //专栏列表
        LinearLayoutManager topicLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        topicLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        topicAdapter = new VehicleZoneAdapter(context);  // 专栏适配器
        topicRecyclerView.setLayoutManager(topicLayoutManager);
        topicRecyclerView.setAdapter(topicAdapter);
        vehicleAdIdPresenter.reset();
    }

    private void init(Context context) {
        this.context = context;
        initViews();
        initAdapters();
        initExtras();
    }

    /**
     * Empties both id queues and both adapters, so old queue entries and rows are dropped before
     * new ids are queued.
     */
    private void clearData() {
        if (carAdIds != null) {
            carAdIds.clear();
        }
        if (topicIds != null) {
            topicIds.clear();
        }
        if (adAdapter != null) {
            adAdapter.clearBanners();
        }
        if (topicAdapter != null) {
            topicAdapter.clearTopics();
        }
    }

    /**
     * Runs on every presenter callback, whether it succeeded or failed, before the result is
     * handled.
     */
    private void finishLoading() {
        if (topicListener != null) {
            topicListener.onTopicAdAction();
        }
    }

    private void getCarAdData() {
        if (carAdIds.size() > 0) {
            // Takes the head id, requests it, then removes it from the queue. The next ad id is
            // requested only from onAdsLoaded, which keeps the requests sequential.
            int currentAdId = carAdIds.get(0);  // 依次获取数据
            carAdPresenter.loadAds(currentAdId);
            if (carAdIds.size() > 0) {
                carAdIds.remove(0);  // 删除
            }
        }
    }

    @Override
    public void onSpecialTopicLoaded(BaseNetResponse<SpecialTopicBean> response) {
        // A topic is added only when the response succeeds and the topic has articles. The next
        // queued topic id is requested whatever the outcome, so one failed topic does not stop the
        // chain.
        finishLoading();
        boolean result = false;
        if (response != null) {
            result = response.getResult();
            if (result) {
                SpecialTopicBean data = response.getData();
                if (data != null) {
                    List<SpecialTopicBean> topicList = toTopicList(data);
                    topicAdapter.addTopics(topicList);
                }
            }
        }
        getCarSpecialTopic();
    }

    /**
     * Wraps the topic in a one-element list only if it has at least one article; otherwise the
     * list is empty.
     */
    private List<SpecialTopicBean> toTopicList(SpecialTopicBean topic) {
        List<SpecialTopicBean> topicListNew = new ArrayList<>();
        if (topic != null) {
            List<SpecialArticleListBean> specialArticleList = topic.getSpecialArticleList();
            if (specialArticleList != null && specialArticleList.size() > 0) {
                topicListNew.add(topic);
            }
        }
        return topicListNew;
    }

    @Override
    public void onCategoryIconsLoaded(BaseArrayResponse<CategoryIconBean> response) {
        // The zone is shown only after a successful response; a failed or null response hides it.
        // Unlike the ad and topic callbacks, this one does not advance any queue.
        finishLoading();
        if (response != null) {
            boolean result = response.getResult();
            if (result) {
                zoneLayout.setVisibility(VISIBLE);
                List<CategoryIconBean> data = response.getData();
                zoneLayout.setCategoryIcons(data);
            }
            else {
                zoneLayout.setVisibility(GONE);  // 隐藏自身
            }
        }
        else {
            zoneLayout.setVisibility(GONE);
        }
    }

    /**
     * Container visibility follows the latest response. A failed ad only hides the container when
     * no ads have been shown yet.
     */
    @Override
    public void onAdsLoaded(BaseArrayResponse<StartPageAdBean> response) {
        finishLoading();
        if (response != null) {
            boolean result = response.getResult();
            if (result) {
                adContainer.setVisibility(VISIBLE);
                setAdBannerData(response.getData());
            }
            else if (adAdapter.getItemCount() == 0) {
                adContainer.setVisibility(GONE);
            }
        }
        else if (adAdapter.getItemCount() == 0) {
            adContainer.setVisibility(GONE);
        }
        // Runs after success, failure and null alike, so the next ad id is always requested until
        // the queue is empty.
        getCarAdData();
    }

    private void setAdBannerData(List<StartPageAdBean> adList) {
        // All ads in one response are serialised with Gson into the contents of a single banner
        // item, tagged with a type string. For example, a response of five ads becomes one row,
        // and an empty or null list adds an empty list.
        List<BannerInfoBean> banners = new ArrayList<>();
        if (adList != null && adList.size() > 0) {
            BannerInfoBean banner = new BannerInfoBean();
            String json = new Gson().toJson(adList);
            banner.setContents(json);
            banner.setContentsType("column_car_vehicle_ad_type");
            banners.add(banner);
        }
        adAdapter.addBanners(banners);
    }

    public void getCarSpecialTopic() {
        // Same head-then-remove pattern as getCarAdData. The next topic id is requested only from
        // onSpecialTopicLoaded.
        if (topicIds != null && topicIds.size() > 0) {
            int currentTopicId = topicIds.get(0);
            carAdPresenter.loadSpecialTopics(currentTopicId);  // 获取 Id 专栏信息
            if (topicIds.size() > 0) {
                topicIds.remove(0);  // 移除已请求的 id
            }
        }
    }

    public void getOnCarAdData() {
        // Starts both chains together. After this, ads and topics advance independently, each from
        // its own callback.
        getCarAdData();  // 轮播广告
        getCarSpecialTopic();  // 专栏推荐
    }

    public void refresh() {
        // With a stored config id, the lists are cleared and the id config is requested again.
        // Without one, only the presenter is reset.
        if (StringUtils.isNotBlank(adConfigId)) {
            clearData();
            loadAdIdConfig(adConfigId);
        }
        if (vehicleAdIdPresenter != null) {
            vehicleAdIdPresenter.reset();
        }
    }

    @Override
    public void onAdIdsLoaded(List<VehicleAdIdBean> list) {
        finishLoading();
        // A null list leaves the current queues and rows untouched. Otherwise everything is
        // cleared and rebuilt, and types other than 1 and 2 are skipped. For example,
        // [{1,7},{2,9},{1,8}] queues ads 7 and 8 and topic 9, then requests 7 and 9.
        if (list != null) {
            clearData();
            for (int i = 0; i < list.size(); i++) {
                VehicleAdIdBean adIdBean = list.get(i);
                if (adIdBean != null) {
                    int type = adIdBean.getType();
                    Integer id = adIdBean.getId();
                    if (type == 1) {  // 广告
                        carAdIds.add(id);
                    } else if (type == 2) {  // 专栏
                        topicIds.add(id);
                    }
                }
            }
            getOnCarAdData();  // 获取广告、专栏
        }
    }

    public void loadAdIdConfig(String carId) {
        // The id is stored even when blank, so a later refresh with a blank id only resets the
        // presenter.
        this.adConfigId = carId;
        if (StringUtils.isNotBlank(carId) && vehicleAdIdPresenter != null) {
            AppLogger.info(TAG + " getVehicleAdIdConfig " + carId);
            vehicleAdIdPresenter.loadOwnerAdIds(carId);
        }
    }

    public void setVehicleTopicAdInterface(VehicleTopicAdCallback listener) {
        this.topicListener = listener;
    }

    @Override
    public void showError(String state) {

    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void onEvent(@Nullable MessageEvent event) {
        // Events go straight through to the registered callback and are dropped when none is set.
        if (topicListener != null) {
            topicListener.onMessageEvent(event);
        }
    }

    public ItemVehicleTopicAdViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemVehicleTopicAdViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initExtras() {
    }
}
