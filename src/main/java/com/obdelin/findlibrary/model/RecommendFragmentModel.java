/*
 * Drives the recommend tab of the find screen. It holds the LiveData a fragment observes for the
 * ad strip, the icon block, the banners and the post-load flag, and it fills two RecyclerView
 * adapters that the fragment hands in. HomePresenter answers through the HomeView callbacks below.
 * An ad response leads to presenter.loadAppIcons, and an icon response leads to
 * presenter.loadStartAds, so these requests run one after another. Successful results are also
 * written to FindSpState as JSON, and loadCachedData reads them back. Touch and scroll listeners
 * on the list post pager events to RxBusEvents and report view states to a RecommendCallback
 * tracker.
 */
package com.obdelin.findlibrary.model;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.HomeView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.spState.FindSpState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.Providers.FindRecyclerViewProvider;
import com.obdelin.findlibrary.adapters.RecIconItemAdapter;
import com.obdelin.findlibrary.adapters.RecPostViewAdapter;
import com.obdelin.findlibrary.presenter.HomePresenter;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.banner.BannerInfoBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.AppFunctionIconsBean;
import com.belsaren.bean.find.BaseFindCommunityBean;
import com.belsaren.bean.find.ColumnSplitBean;
import com.belsaren.bean.find.RecFunctionIconBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import recommend.RecommendCallback;
import com.obdelin.findlibrary.popup.AdBannerDialog;
import helper.ColumnSplitHelper;

/**
 * 发现-首页
 */
public class RecommendFragmentModel extends BaseViewModel
        implements HomeView, OnRefreshListener {

    /**
     * Created with this view model as its HomeView, so each request started here answers through
     * the callbacks in section 3.
     */
    private final HomePresenter presenter;
    /**
     * Filled through setBannerList; onBannerListReady passes it only non-empty lists.
     */
    private final MutableLiveData<List<StartPageAdBean>> bannerLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<StartPageAdBean>> adList = new MutableLiveData<>();

    // 推荐icon组件是否可见
    private final MutableLiveData<Boolean> iconVisible = new MutableLiveData<>();

    /**
     * Starts as false rather than null, so reportRecommendView, which returns early on null, can
     * still report before any ad response arrives.
     */
    private final MutableLiveData<Boolean> adAvailable = new MutableLiveData<>(false);
    /**
     * Stays null until the first onCommunityLoaded, which sets it to true for any response,
     * including a null one.
     */
    private MutableLiveData<Boolean> communityLoaded=new MutableLiveData<>();

    /**************************** 初始化列表appAdapter ******************************/
    private RecIconItemAdapter iconAdapter;
    /**
     * Null until setupPostRecycler runs. onCommunityLoaded writes to it without a check, so
     * setupPostRecycler must run before any post response arrives.
     */
    private RecPostViewAdapter postAdapter;

    /**************************** 滚动过程记录 用于上报埋点 ******************************/
    private int halfScreenHeight = 0;    // 屏幕的一半
    /**
     * Holds the last state sent to the tracker. The scroll listener compares against it, so each
     * state is reported once until a different state is reached.
     */
    private int scrollState = 0;// 0-初始化;1-下滑;2-上滑;3-滚动到顶部
    /**
     * The offset at which state 1 was last reported. A later scroll back up must end at least
     * 150dp above this offset to report state 2.
     */
    private int scrollDownY = 0; // 下滚动偏移量
    /**
     * The offset at which state 2 was last reported, 0 before that. A scroll down must pass it by
     * at least 150dp to report state 1.
     */
    private int scrollUpY = 0; // 上滚动偏移量
    /**
     * Set on ACTION_DOWN and cleared on release, so repeated down events in one gesture post the
     * pager-lock event only once.
     */
    private boolean touching = false; // 表示是否正在触摸发现推荐列表
    /**
     * Cleared on ACTION_DOWN and set on the first UP or CANCEL, so the pager-release event is
     * posted once per gesture.
     */
    private boolean scrollSettled = false;  // 表示推荐列表是否已经滑动完毕


    /**
     * Half the app screen height is read once here. The scroll listener uses it as the boundary
     * between reporting states 1 and 2.
     */
    public RecommendFragmentModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        presenter = new HomePresenter(this);

        // 初始化屏幕相关
        halfScreenHeight = ScreenUtils.getAppScreenHeight() / 2;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads only the post list; refreshAll is the path that also restarts
        // the ad request.
        loadCommunity();
    }


    /********************************** 1、 接口数据相关 *********************************/

    // 1.1 发现广告LiveData
    public MutableLiveData<List<StartPageAdBean>> getAdList() {
        return adList;
    }

    // 1.2 发现广告是否存在LiveData
    public MutableLiveData<Boolean> getAdAvailable() {
        return adAvailable;
    }

    // 1.4 发现icon部分组件是否可见
    public MutableLiveData<Boolean> getIconVisible() {
        return iconVisible;
    }

    // 1.5 推荐文章是否加载成功 LiveData
    public MutableLiveData<Boolean> getCommunityLoaded() {
        return communityLoaded;
    }

    /** 1.6 读取本地缓存的发现广告、推荐icon和文章 */
    public void loadCachedData() {
        // Read once up front. Cached icons and posts below are applied only when there is no
        // connection, while cached ads are applied in either case.
        boolean available = NetworkUtils.isConnected();
        // 发现广告
        List<StartPageAdBean> ads = FindSpState.getInstance().getTopBanners();
        // A missing or empty cache leaves adAvailable and adList untouched, so any earlier values
        // survive.
        if (ads != null && ads.size() > 0) {
            setAdAvailable(true);
            setAdList(ads);
        }

        // 没网络情况下 填充发现icon
        if (!available) {
            RecFunctionIconBean recFunctionIconBean = FindSpState.getInstance().getTopIcon();
            if (recFunctionIconBean != null) {
                handleFunctionIcons (recFunctionIconBean);
            }

            // 文章列表
            List<ColumnSplitBean> recList = FindSpState.getInstance().getRecList();
            if (recList != null && recList.size() > 0) {
                // If the post recycler is not set up yet, the cached posts are dropped.
                if (postAdapter!=null) {
                    postAdapter.setItems(recList);
                }
            }
        }
    }

    /** 1.7 发现广告响应处理完后调用 */
    public void finishAdLoad() {
        if (presenter!=null) {
            // Runs at the end of onAdsLoaded, so the icon request starts only after the ad
            // response is handled, whether it succeeded or not.
            presenter.loadAppIcons();
        }
    }

    /** 1.8 发现icon响应处理完后调用 */
    public void finishIconLoad() {
        if (presenter!=null) {
            // Runs at the end of onIconsLoaded and moves the chain on to the start-page ad
            // request.
            presenter.loadStartAds();
        }
    }

    /** 1.9 刷新接口*/
    public void refreshAll() {
        // Cached data is shown first. Then the post request and, through cancelRequests, the ad
        // request are started; the ad response in turn leads to the icon and start-ad requests.
        loadCachedData();
        loadCommunity();
        cancelRequests();
    }

    /** 1.10 请求文章数据 */
    public void loadCommunity() {
        if (presenter!=null) {
            presenter.loadCommunityPosts();
        }
    }

    /** 1.11 刷新时调用 */
    private void cancelRequests() {
        if (presenter!=null) {
            // Starts the ad request; its answer arrives in onAdsLoaded, which continues the
            // request chain.
            presenter.loadAds();
        }
    }

    /** 1.12 正在刷新时结束刷新 */
    public void closeRefresh(SmartRefreshLayout refreshLayout) {
        // Stops the animation only when one is running, so this can be called after any response.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();//完成刷新
        }
    }

    // 1.13 为下拉刷新设置 监听对象
    public void bindRefreshLayout(SmartRefreshLayout refreshLayout) {
        // Hands the pull gesture to onRefresh in this view model.
        refreshLayout.setOnRefreshListener(this);
    }


    /********************************** 2、 设置ui *********************************/

    //2.1 初始化 推荐icon adapter
    public void setupIconRecycler(Context context, RecyclerView iconRecycler) {
        // The layout manager disables vertical scrolling, which leaves vertical drags to the
        // enclosing container; attachScrollListener listens on a NestedScrollView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iconAdapter = new RecIconItemAdapter(context);
        iconRecycler.setLayoutManager(linearLayoutManager);
        iconRecycler.setAdapter(iconAdapter);
        // Touch handling for the icon list is delegated to FindRecyclerViewProvider; the post list
        // gets no such call here.
        FindRecyclerViewProvider.INSTANCE.onRecyclerSlideTouch(iconRecycler);
    }

    //2.2 初始化 推荐文章 adapter
    public void setupPostRecycler(Context context, RecyclerView postRecycler) {
        // Vertical scrolling is disabled here for the same reason as in the icon list.
        LinearLayoutManager postLinearManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        postLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
        postAdapter = new RecPostViewAdapter(context);
        postRecycler.setLayoutManager(postLinearManager);
        postRecycler.setAdapter(postAdapter);
    }

    /** 2.3 设置 发现广告列表 */
    public void setAdList(List<StartPageAdBean> result) {
        // LiveData.setValue must run on the main thread, as must every setter in this class that
        // calls it.
        adList.setValue(result);
    }

    /** 2.4 设置发现广告是否存在LiveData */
    public void setAdAvailable(boolean available) {
        getAdAvailable().setValue(available);
    }

    /** 2.5 设置发现Icon是否存在 LiveData*/
    private void setIconVisible (boolean visible) {
        getIconVisible().setValue(visible);
    }

    /** 2.6 监听recyclerView item触摸事件 */
    public void attachTouchListener(RecyclerView recList) {
        recList.addOnItemTouchListener(
                new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(
                            @NonNull RecyclerView recyclerView,
                            @NonNull MotionEvent motionEvent) {
                        // ACTION_DOWN posts false so the pager should not slide while the list is
                        // touched. UP or CANCEL posts true to release it. The flags make each
                        // event go out once per gesture.
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                scrollSettled = false;
                                // 按下时只发送一次 false
                                if (!touching) {
                                    touching = true;
                                    RxBusEvents.getInstance().postFindViewPagerSlide(false);
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                touching = false;
                                // 抬起时只发送一次 true
                                if (!scrollSettled) {
                                    scrollSettled = true;
                                    RxBusEvents.getInstance().postFindViewPagerSlide(true);
                                }
                                break;
                        }
                        // Returning false never claims the gesture, so the RecyclerView and its
                        // children still receive every event.
                        return false;
                    }

                    @Override
                    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                    }
                });
    }


    /** 2.7 监听recyclerView item滚动事件 */
    public void attachScrollListener(NestedScrollView scrollView, RecommendCallback tracker) {
        // Worked example: with a 2000px screen (half is 1000) and 150dp = 450px, scrolling down to
        // 1100 reports 1, since 1100 − 0 ≥ 450, and sets scrollDownY to 1100. Scrolling back to
        // 600 reports 2, since 600 < 1000 and 1100 − 600 = 500 ≥ 450. Reaching 0 reports 3.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 1. 向上滑动
            if (scrollY > oldScrollY) {
                // 1.1  没有变化则直接返回
                if (scrollState == 1) return;

                // 1.2 滚动位置是否超过屏幕一半
                if (scrollY < halfScreenHeight) return;

                // 1.3 计算滑动的距离  超过特定距离 则上报
                int scrollDis = scrollY - scrollUpY;
                // 150dp is converted to pixels for the device, so the threshold scales with screen
                // density.
                if (scrollDis < SizeUtils.dp2px(150)) return;
                scrollState = 1;
                scrollDownY = scrollY;

            } else if (scrollY == 0) {
                // The top is reported once. Reaching 0 skips both the half-screen check and the
                // distance check.
                if (scrollState == 3) return;
                scrollState = 3;

            } else {
                // 2. 向下下滑动
                // 2.1  没有变化则直接返回
                if (scrollState == 2) return;
                // 2.2 滚动位置是否在屏幕一半以内
                if (scrollY >= halfScreenHeight) return;

                // 2.3 计算滑动的距离  超过特定距离 则上报
                int scrollDis = scrollDownY - scrollY;
                if (scrollDis < SizeUtils.dp2px(150)) return;
                scrollState = 2;
                scrollUpY = scrollY;
            }
            // Reached only when scrollState has just changed; every early return above skips
            // reporting.
            reportRecommendView(scrollState, tracker);
        });
    }

    /********************************** 3、 跟presenter通讯 *********************************/


    /**
     * 3.1 刷新推荐列表
     */
    @Override
    public void onCommunityLoaded(BaseArrayResponse<BaseFindCommunityBean> communityBeanResult) {
        // Set before the null check, so the flag becomes true even when the request produced no
        // result.
        setCommunityLoaded(true);
        if (communityBeanResult !=null ) {
            List<BaseFindCommunityBean> items = communityBeanResult.getData();
            // Raw posts are regrouped by ColumnSplitHelper. The same split list is shown and
            // cached, so loadCachedData can pass it straight to the adapter.
            List<ColumnSplitBean> filterList = ColumnSplitHelper.getInstance().splitColumns(items);
            postAdapter.setItems(filterList);
            FindSpState.getInstance().setRecList(new Gson().toJson(filterList));
        }
    }
    /** 2.10 设置文章数据加载是否成功 */
    public void setCommunityLoaded (boolean loaded) {
        getCommunityLoaded().setValue(loaded);
    }


    /**
     * 3.2 发现 广告
     */
    @Override
    public void onAdsLoaded(BaseArrayResponse<StartPageAdBean> response) {
        if (response != null) {
            // Every failure path sets adAvailable to false, while adList and the cached banners
            // keep their previous values.
            if (response.getResult()) {
                List<StartPageAdBean> result = response.getData();
                if (result.size() > 0) {
                    setAdAvailable(true);
                    //发现广告的数据
                    setAdList(result);
                    FindSpState.getInstance().setTopBanners(new Gson().toJson(result)); // 保存到本地用
                } else {
                    setAdAvailable(false);
                }
            } else {
                setAdAvailable(false);
            }
        } else {
            setAdAvailable(false);
        }
        // Runs on every path, so the icon request follows even after a failed ad request.
        finishAdLoad();
    }


    /**
     * 3.3 发现图片icons
     */
    @Override
    public void onIconsLoaded(BaseNetResponse<RecFunctionIconBean> iconBeanResult) {
        if (iconBeanResult != null) {
            // Icons are applied only on a successful response with data. Any other outcome leaves
            // the icon block and iconVisible unchanged.
            if (iconBeanResult.getResult()) {
                RecFunctionIconBean functionIconBean = iconBeanResult.getData();
                if (functionIconBean != null) {
                    handleFunctionIcons(functionIconBean);
                }
            }
        }
        // Always called, so the chain moves on to presenter.loadStartAds.
        finishIconLoad();
    }

    /** 3.4 处理 icon数据 */
    public void handleFunctionIcons(RecFunctionIconBean response) {
        if (response!=null) {
            List<AppFunctionIconsBean> functionIts = response.getAppFunctionIcons();
            // A bean without function icons hides the block; a null bean changes nothing.
            if (functionIts != null && functionIts.size() > 0) {
                setIconVisible(true);
                // The whole bean becomes the adapter's single item. iconAdapter must already
                // exist, so setupIconRecycler has to run first.
                List<RecFunctionIconBean> iconList = new ArrayList<>();
                iconList.add(response);
                iconAdapter.replaceItems(iconList);
                // Cached so that loadCachedData can show the icons when offline.
                FindSpState.getInstance().setTopIcon(new Gson().toJson(response));
            } else {
                setIconVisible(false);
            }
        }
    }


    /**
     * 3.5 发现广告/icon 收到 banner
     */
    @Override
    public void onBannerListReady(List<StartPageAdBean> startPageAds) {
        // Null or empty lists are ignored, which keeps the previous banners.
        if (startPageAds != null && startPageAds.size() > 0) {
            setBannerList(startPageAds);
        }
    }

    /** 3.6 本地收到banner数据 */
    public void setBannerList(List<StartPageAdBean> startPageAds) {
        bannerLiveData.setValue(startPageAds);
    }

    /** 3.7 上报发现推荐列表浏览状态 */
    public void reportRecommendView(int scrollState, RecommendCallback mViewTracker) {
        if (mViewTracker != null) {
            // Nothing is reported while adAvailable is null. With ads, the tracker gets the real
            // scroll state; without ads, it always gets 1 whatever the state.
            Boolean hasAd = getAdAvailable().getValue();
            if (hasAd == null) return;
            // 发现推荐列表有广告 总共3个item
            if (hasAd) {
                mViewTracker.trackView(scrollState, "tab_find_recommend_view_item_tag");
            } else {
                // 发现推荐列表没有广告 总共2个item
                mViewTracker.trackView(1, "tab_find_recommend_view_item_tag");
            }
        }
    }

    /** 3.9 获取 banner LiveData */
    public MutableLiveData<List<StartPageAdBean>> getBannerLiveData() {
        return bannerLiveData;
    }


    /** 3.11 发现-banner 弹窗*/
    public void showBannerPopup (List<StartPageAdBean> adList) {
        List<BannerInfoBean> bannerList = new ArrayList<>();
        // Each ad is serialised to JSON in the banner contents so the click handler can rebuild
        // it. The image URL is set only when it is not blank.
        for (int i = 0; i < adList.size(); i++) {
            BannerInfoBean banner = new BannerInfoBean();
            StartPageAdBean adBean = adList.get(i);
            String adString = new Gson().toJson(adBean);
            String imgUrl = adBean.getAdvertiseImage();
            if (StringUtils.isNotBlank(imgUrl)) {
                banner.setImgUrl(imgUrl);
            }
            banner.setContents(adString);
            bannerList.add(banner);
        }

        // The dialog opens on the current top activity, and only when at least one ad was passed
        // in.
        if (bannerList.size() > 0 ) {
            AdBannerDialog.INSTANCE.showAdDialog(ActivityUtils.getTopActivity(), bannerList, new AdBannerDialog.OnAdClickListener() {
                @Override
                public void onAdClick(@Nullable BannerInfoBean banner, int position) {
                    if (banner != null) {
                        String json = banner.getContents();
                        if (StringUtils.isNotBlank(json)) {
                            // The ad is rebuilt from the stored JSON and routed by
                            // AppRouteNavigator. A banner with blank contents does nothing when
                            // clicked.
                            StartPageAdBean pageAdBean = new Gson().fromJson(json, StartPageAdBean.class);
                            AppRouteNavigator.handleStartPageAd(pageAdBean);
                        }
                    }
                }
            });
        }
    }
}
