/*
 * Shows a relation list and a header record for one opportunity id. Both are fetched through
 * BusRelationPresenter and delivered to onWorkRelationList and onWorkTopHeadInfo. The whole list
 * arrives in one response and replaces the adapter rows. initWithBusOppId stores the id, creates
 * the presenter and requests both; before it runs, requests are skipped. setupRecyclerView must
 * run before the list response, because the callback writes to the adapter it creates.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkRelationBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.adapter.WorkBusRelationAdapterTwo;
import com.belsaren.tab.minelibrary.presenter.BusRelationPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.WorkRelationCallback;

public class WorkBusRelationViewModel extends BaseViewModel implements WorkRelationCallback, OnRefreshLoadMoreListener {
    private int busOppId;
    private int pageNo = 1;
    private int pageSize = 20;
    private BusRelationPresenter presenter;
    private WorkBusRelationAdapterTwo adapter;
    private final MutableLiveData<WorkTopHeadInfoBean> topHeadInfo = new MutableLiveData<>();
    /**
     * Both start as true, so observers read true for loading and for empty before any response
     * arrives.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(true);

    public WorkBusRelationViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Also used by onRefresh; the header and list requests go out together and are answered in any
     * order.
     */
    private void resetAndReload() {
        pageNo = 1;
        requestTopHeadInfo();
        requestList();
    }

    private void requestList() {
        if (presenter != null) {
            // Only the id is sent, so the list request carries no page number or size.
            presenter.loadBusRelationData(busOppId);
        }
    }

    private void postTopHeadInfo(WorkTopHeadInfoBean infoBean) {
        getTopHeadInfo().setValue(infoBean);
    }

    private void setLoadingState(boolean shouldHide) {
        getLoadingState().setValue(shouldHide);
    }

    private void setEmptyState(boolean should) {
        getEmptyState().setValue(should);
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.resetAndReload();
    }

    public void finishRefreshing(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    public void initWithBusOppId(int busOppId) {
        this.busOppId = busOppId;
        this.presenter = new BusRelationPresenter(this);
        resetAndReload();
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView) {
        // A plain LinearLayoutManager, so this RecyclerView scrolls its own rows.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new WorkBusRelationAdapterTwo(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Refresh, load-more and auto load-more are all switched off here, so the layout's pull
     * gestures do not start onRefresh or onLoadMore. The first list comes from initWithBusOppId.
     */
    public void bindRefreshLayout(SmartRefreshLayout layout) {
        layout.setOnRefreshLoadMoreListener(this);
        layout.setEnableAutoLoadMore(false);
        layout.setEnableRefresh(false);
        layout.setEnableLoadMore(false);
    }

    @Override
    public void onWorkRelationList(@Nullable BaseArrayResponse<WorkRelationBean> relationData) {
        // The empty view shows for a null response, a failed result or an empty list. On success
        // a null getData() is treated as an empty list before it goes to the adapter.
        if (relationData != null) {
            if (relationData.getResult()) {
                List<WorkRelationBean> relationBeans = relationData.getData() != null ? relationData.getData() : new ArrayList<>();
                adapter.setRelations(relationBeans);
                if (relationBeans.size() > 0) {
                    setEmptyState(false);
                } else {
                    setEmptyState(true);
                }
            } else {
                setEmptyState(true);
            }
        } else {
            setEmptyState(true);
        }
    }

    /**
     * Public so the header can be fetched on its own; it is skipped until initWithBusOppId has
     * created the presenter.
     */
    public void requestTopHeadInfo() {
        if (presenter != null) {
            presenter.loadBusHeadInfo(busOppId);
        }
    }

    @Override
    public void onWorkTopHeadInfo(@Nullable BaseNetResponse<WorkTopHeadInfoBean> topHeadInfoBean) {
        // A null, failed or data-less header response posts nothing and keeps the previous header.
        if (topHeadInfoBean != null) {
            if (topHeadInfoBean.getResult()) {
                WorkTopHeadInfoBean infoBean = topHeadInfoBean.getData();
                if (infoBean != null) {
                    postTopHeadInfo(infoBean);
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.pageNo = this.pageNo + 1;
    }

    public MutableLiveData<WorkTopHeadInfoBean> getTopHeadInfo() {
        return topHeadInfo;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }
}
