/*
 * Drives the operating-profit screen: a summary of integral, share and recommend counts, and a
 * paged profit list. The constructor creates OperatingProfitPresenter and requests both at once.
 * Pull-to-refresh repeats both from page 1, while load-more fetches only the next list page.
 * Replies return through onProfitTopLoaded and onProfitListLoaded, which use the adapter and
 * refresh layout, so bindAdapter and bindRefreshLayout must run before the first reply. pageIndex
 * is shared across these paths: page 1 replaces the adapter items and later pages append.
 */
package com.belsaren.tab.partnerlibrary.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.partner.OperatingProfitListBean;
import com.belsaren.bean.partner.OperatingProfitTopBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.partnerlibrary.adapter.OperatingProfitItemAdapter;
import com.belsaren.tab.partnerlibrary.presenter.OperatingProfitPresenter;

import io.reactivex.disposables.CompositeDisposable;

import app.config3.HostUrls;

import app.partner.callback.OperatingProfitNetCallback;

public class OperatingProfitViewModel extends BaseViewModel implements OperatingProfitNetCallback, OnRefreshLoadMoreListener,
        OperatingProfitItemAdapter.OnItemClickListener {

    /**
     * The counts start as "0", so the summary shows zero until the first successful top reply.
     */
    public MutableLiveData<String> integralText = new MutableLiveData<String>("0");
    public MutableLiveData<String> shareCountText = new MutableLiveData<String>("0");
    public MutableLiveData<String> recommendCountText = new MutableLiveData<String>("0");
    public MutableLiveData<String> amountText = new MutableLiveData<>();
    public MutableLiveData<String> balanceText = new MutableLiveData<>();

    private SmartRefreshLayout refreshLayout;
    private OperatingProfitItemAdapter adapter;
    /**
     * A 1-based page number sent with each list request. pageSize fixes 10 items per page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private final OperatingProfitPresenter presenter;

    public OperatingProfitViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        // Requests start here, before any adapter or refresh layout is bound, so both bind methods
        // must run before the replies arrive.
        presenter = new OperatingProfitPresenter(this);
        presenter.loadOperatingProfit();
        loadData();
    }

    private void loadData() {
        presenter.loadOperatingProfitList(pageIndex, pageSize);
    }

    /**
     * Registers this view model as the adapter's click listener, so taps reach onItemClick.
     */
    public void bindAdapter(OperatingProfitItemAdapter operatingProfitItemAdapter) {
        this.adapter = operatingProfitItemAdapter;
        adapter.setListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next list reply replace the adapter items. The summary counts
        // are fetched again too.
        pageIndex = 1;
        presenter.loadOperatingProfit();
        loadData();
    }

    public void openPointsList() {
        WebViewBean webViewBean = new WebViewBean();
        // The page path is appended to the configured web base URL. The title is left empty and
        // setToTitle(true) is passed to the web view.
        webViewBean.setUrl(HostUrls.getWebBaseUrl() + "/partnerPointsList");
        webViewBean.setTitleName("");
        webViewBean.setToTitle(true);
        AppRouteNavigator.openBaseWebView(webViewBean);
    }

    public void openRecommendList() {
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setUrl(HostUrls.getWebBaseUrl() + "/partnerRecommendList");
        webViewBean.setTitleName("分享记录");
        AppRouteNavigator.openBaseWebView(webViewBean);
    }

    public void openShareList() {
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setUrl(HostUrls.getWebBaseUrl() + "/partnerShareList");
        webViewBean.setTitleName("分享记录");
        AppRouteNavigator.openBaseWebView(webViewBean);
    }

    @Override
    public void onProfitListLoaded(BaseNetResponse<OperatingProfitListBean> data) {
        // Both finish calls run on every reply, so neither the refresh indicator nor the load-more
        // indicator stays active, whichever one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data.getResult()) {
            OperatingProfitListBean profitListBean = data.getData();
            if (profitListBean != null) {
                // After two load-mores pageIndex is 3, so this reply is appended. After a refresh
                // it is 1 and replaces the list.
                if (pageIndex == 1) {
                    adapter.setItems(profitListBean.getList());
                } else {
                    adapter.addItems(profitListBean.getList());
                }
            }
        } else if (pageIndex > 1) {
            // A failed later page is undone: 3 drops back to 2, so the next load-more asks for
            // page 3 again. Page 1 is never lowered.
            pageIndex -= 1;
        }
    }

    @Override
    public void onItemClick(OperatingProfitListBean.ListDTO dataDTO, int position) {
        // Null items are ignored. Otherwise the item's partner activity id builds the detail URL.
        if (dataDTO != null) {
            WebViewBean webViewBean = new WebViewBean();
            webViewBean.setUrl(WebUrlProvider.getPartnerDetailUrl(dataDTO.getPartnerActivityId()));
            webViewBean.setTitleName("");
            webViewBean.setToTitle(true);
            AppRouteNavigator.openBaseWebView(webViewBean);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request and is rolled back if the request fails.
        pageIndex += 1;
        loadData();
    }

    @Override
    public void onProfitTopLoaded(BaseNetResponse<OperatingProfitTopBean> topBeanBaseNetResponse) {
        // On a successful reply getData() is read without a null check, so a success must carry
        // data. A failed reply keeps the previous counts.
        if (topBeanBaseNetResponse.getResult()) {
            integralText.setValue(String.valueOf(topBeanBaseNetResponse.getData().getIntegral()));
            shareCountText.setValue(String.valueOf(topBeanBaseNetResponse.getData().getShareCount()));
            recommendCountText.setValue(String.valueOf(topBeanBaseNetResponse.getData().getRecommendCount()));
        }
    }

    /**
     * Registers this view model as both the refresh and the load-more listener. onProfitListLoaded
     * later stops this layout's indicators.
     */
    public void bindRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }
}
