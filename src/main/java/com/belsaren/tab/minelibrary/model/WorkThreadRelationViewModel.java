/*
 * Backs a screen that shows items related to one thread. initThread stores the id, builds the
 * presenter with this object as its callback and sends two presenter requests. The presenter
 * answers through onWorkRelationListLoaded and onWorkTopHeadLoaded, and the results go into the
 * adapter and into the headInfo and emptyState LiveData that the view observes. setupRecyclerView
 * must run before a successful list response arrives, because the list callback writes to the
 * adapter without a null check.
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
import com.belsaren.tab.minelibrary.adapter.WorkThreadRelationAdapterTwo;
import com.belsaren.tab.minelibrary.presenter.ThreadRelationPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.WorkHeadCallback;

public class WorkThreadRelationViewModel extends BaseViewModel implements
        WorkHeadCallback,
        OnRefreshLoadMoreListener {

    /**
     * Id passed to both presenter requests; it is zero until initThread sets it.
     */
    private int threadId;
    private ThreadRelationPresenter presenter ;
    private WorkThreadRelationAdapterTwo adapter;

    private final MutableLiveData<WorkTopHeadInfoBean> headInfo = new MutableLiveData<>();
    /**
     * Starts as true, so the view shows its empty state until a non-empty list arrives.
     */
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(true);

    public WorkThreadRelationViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Both requests go out back to back without waiting, and their responses come back through
     * separate callbacks in whatever order the presenter delivers them.
     */
    private void loadData() {
        requestRelationList();
        requestHeadInfo();
    }

    private void requestRelationList() {
        // The presenter exists only after initThread, so calls made before that do nothing.
        if (presenter != null) {
            presenter.loadLeadHeadInfo(threadId);
        }
    }

    private void requestHeadInfo() {
        if (presenter != null) {
            presenter.loadThreadRelations(threadId);
        }
    }

    private void setHeadInfo(WorkTopHeadInfoBean bean) {
        getHeadInfo().setValue(bean);
    }

    private void setLoadingState(boolean type) {
        getLoadingState().setValue(type);
    }

    private void setEmptyState(boolean type) {
        getEmptyState().setValue(type);
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    public void finishRefreshing(final SmartRefreshLayout mRefreshLayout) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void initThread(int id) {
        this.threadId = id;
        // A new presenter is built on every call, so calling initThread again with another id
        // repeats both requests for that id.
        presenter = new ThreadRelationPresenter(this);
        loadData();
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new WorkThreadRelationAdapterTwo(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setupRefreshLayout(SmartRefreshLayout refreshLayout) {
        // The listener is attached, but refresh, auto-load and load-more are all switched off
        // below, so the layout does not start refreshing or loading from user gestures.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onWorkRelationListLoaded(@Nullable BaseArrayResponse<WorkRelationBean> response) {
        // A null response or a false result shows the empty state and leaves the adapter holding
        // whatever rows it had before.
        if (response != null) {
            if (response.getResult()) {
                List<WorkRelationBean> relationBeanList = response.getData();
                // A successful response with null data is treated as an empty list, so the adapter
                // is cleared and the empty state is shown.
                if (relationBeanList == null) {
                    relationBeanList = new ArrayList<>();
                }
                adapter.setBeans(relationBeanList);
                if (relationBeanList.size() > 0) {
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

    @Override
    public void onWorkTopHeadLoaded(@Nullable BaseNetResponse<WorkTopHeadInfoBean> response) {
        // Head info is published only for a successful response with non-null data; otherwise the
        // previous value stays and no error state is set.
        if (response != null) {
            if (response.getResult()) {
                WorkTopHeadInfoBean infoBean = response.getData();
                if (infoBean != null) {
                    setHeadInfo(infoBean);
                }
            }
        }
    }

    public MutableLiveData<WorkTopHeadInfoBean> getHeadInfo() {
        return headInfo;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }
}
