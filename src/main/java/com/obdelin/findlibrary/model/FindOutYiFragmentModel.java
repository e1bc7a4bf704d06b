/*
 * Backs a fragment that shows a web page in an embedded web view, with a pull-to-refresh layout
 * and a loading flag exposed as LiveData. initWebView wires the web view's clients, turns on its
 * progress bar and loads the URL supplied by WebUrlProvider. bindRefresh registers this model as
 * the layout's refresh listener, and stopRefresh ends the refresh animation.
 */
package com.obdelin.findlibrary.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.x5WebView.ItemX5WebViewLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;

public class FindOutYiFragmentModel extends BaseViewModel implements OnRefreshListener {

    private final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();

    public FindOutYiFragmentModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    public void stopRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }

    public void bindRefresh(SmartRefreshLayout refreshLayout) {
        // A null layout is ignored, leaving no listener registered.
        if (refreshLayout == null) return;
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Observers read this flag through getLoadingLive; setValue must be called on the main thread.
     */
    public void setLoadingLive(boolean isSuccess){
        loadingLive.setValue(isSuccess);
    }

    public MutableLiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }

    /**
     * attachWebClients is called before the progress bar type is set and before the find-out page is loaded.
     */
    public void initWebView(ItemX5WebViewLayout x5WebView) {
        x5WebView.attachWebClients();
        x5WebView.setLoadProgressBarType(true);
        x5WebView.loadUrl(WebUrlProvider.getFindOutUrl());
    }
}
