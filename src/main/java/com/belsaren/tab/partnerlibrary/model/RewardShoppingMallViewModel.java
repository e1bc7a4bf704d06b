/*
 * Backs the reward shopping mall screen: a paged goods list and a banner of start-page ads, both
 * requested through PartnerHomePresenter. The constructor loads page 1 at once, refresh resets to
 * page 1, and load-more advances the page. Each loadData call requests both the goods page and the
 * banner ads. Replies come back to onShoppingMallLoaded and onStartPageAdsLoaded, which use the
 * refresh layout, item adapter and banner adapter, so the three bind methods must run before the
 * first reply. Banner and item clicks route through AppRouteNavigator.
 */
package com.belsaren.tab.partnerlibrary.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.partner.RewardShoppingMallListBean;
import com.belsaren.tab.partnerlibrary.adapter.RewardShoppingMallItemAdapter;
import com.belsaren.tab.partnerlibrary.adapter.ShoppingImageBannerAdapter;
import com.belsaren.tab.partnerlibrary.presenter.PartnerHomePresenter;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import analytics2.AdAnalytics;

import app.partner.callback.RewardMallNetCallback;

public class RewardShoppingMallViewModel extends BaseViewModel implements RewardMallNetCallback,
         OnRefreshLoadMoreListener, RewardShoppingMallItemAdapter.OnRewardItemClickListener,
        OnBannerListener<StartPageAdBean> {

    private SmartRefreshLayout refreshLayout;
    private RewardShoppingMallItemAdapter itemAdapter;
    /**
     * A 1-based page number with 10 items per page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private final PartnerHomePresenter presenter;
    /**
     * Holds the banner ads. It is set to an empty list when the reply or its data is null.
     */
    public MutableLiveData<List<StartPageAdBean>> bannerList = new MutableLiveData<>();
    private ShoppingImageBannerAdapter bannerAdapter;

    public RewardShoppingMallViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        presenter = new PartnerHomePresenter(this);
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next goods reply replace the items. The banner ads are
        // refetched as well.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void OnBannerClick(StartPageAdBean data, int position) {
        // Navigation runs first, then the click is recorded for analytics.
        AppRouteNavigator.handleStartPageAd(data);
        AdAnalytics.getInstance().trackRewardMallBannerClick();
    }

    public void bindBannerAdapter(ShoppingImageBannerAdapter shoppingImageBannerAdapter) {
        this.bannerAdapter = shoppingImageBannerAdapter;
        shoppingImageBannerAdapter.setOnBannerListener(this);
    }

    public void bindRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void bindItemAdapter(RewardShoppingMallItemAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
        itemAdapter.setListener(this);
    }

    @Override
    public void onShoppingMallLoaded(BaseNetResponse<RewardShoppingMallListBean> data) {
        // Both indicators stop on every reply, whether a refresh or a load-more started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data.getResult()) {
            RewardShoppingMallListBean listBean = data.getData();
            if (listBean != null) {
                // Page 1 replaces the items, and any later page appends to them.
                if (pageIndex == 1) {
                    itemAdapter.setItems(listBean.getData());
                } else {
                    itemAdapter.addItems(listBean.getData());
                }
            }
        } else if (pageIndex > 1) {
            // A failed later page rolls back, so 2 returns to 1 and the next load-more asks for
            // page 2 again.
            pageIndex -= 1;
        }
    }

    @Override
    public void onItemClick(RewardShoppingMallListBean.DataDTO dataDTO, int position) {
        // The commodity id is passed as text. dataDTO is used without a null check.
        AppRouteNavigator.openShopWebPage(String.valueOf(dataDTO.getCommodityId()));
    }

    @Override
    public void onStartPageAdsLoaded(BaseArrayResponse<StartPageAdBean> response) {
        // Only non-null data reaches the banner adapter. On a null reply bannerList becomes empty
        // but the adapter keeps its previous banners.
        if (response != null && response.getData() != null) {
            bannerList.setValue(response.getData());
            bannerAdapter.updateDatas(response.getData());
        } else {
            bannerList.setValue(new ArrayList<>());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request. Through loadData, each load-more also refetches
        // the banner ads.
        pageIndex += 1;
        loadData();
    }

    /**
     * Uses the current pageIndex, so a direct call reloads whichever page is current along with
     * the ads.
     */
    public void loadData() {
        presenter.loadGoodsList(pageIndex, pageSize);
        presenter.loadStartPageAds();
    }
}
