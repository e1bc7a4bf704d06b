/*
 * Drives a paged list of Q&A feed items for one category. initWithCategory stores the category and
 * creates the presenter, setupRecyclerView and setupRefresh wire the adapter and the pull
 * gestures, and loadData sends the page request. The presenter answers through onFeedResponse,
 * which replaces the adapter items on page 1, appends them on later pages, and updates the empty
 * LiveData. pageNo is shared by the refresh and load-more callbacks and the response handler, so a
 * failed later page rolls it back. initWithCategory and setupRecyclerView must both run before the
 * first response arrives.
 */
package com.obdelin.findlibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.QaFeedView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.adapters.QaClassifyDetailAdapter;
import com.obdelin.findlibrary.presenter.QaFeedPresenter;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTotalBean;
import com.belsaren.bean.find.FindQaBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

public class QaClassifyDetailViewModel extends BaseViewModel implements QaFeedView, OnRefreshLoadMoreListener {

    /**
     * Set true only when page 1 comes back with zero items; any non-empty page sets it false.
     */
    private final MutableLiveData<Boolean> empty;

    private final MutableLiveData<Boolean> refreshing;

    private QaClassifyDetailAdapter adapter;

    private int categoryId;

    private QaFeedPresenter presenter;
    /**
     * A 1-based page index: onRefresh resets it, onLoadMore advances it before sending, and
     * onFeedResponse undoes that advance on failure.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public QaClassifyDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        this.empty = new MutableLiveData<>();
        this.refreshing = new MutableLiveData<>(Boolean.FALSE);
    }

    private void setEmpty(boolean isEmpty) {
        getEmpty().setValue(isEmpty);
    }

    private void setRefreshing(boolean isRefreshing) {
        getRefreshing().setValue(isRefreshing);
    }

    public MutableLiveData<Boolean> getRefreshing() {
        return this.refreshing;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 before loading makes onFeedResponse replace the list rather than append
        // to it.
        this.pageNo = 1;
        loadData(false);
    }

    public void initWithCategory(int categoryId) {
        this.categoryId = categoryId;
        // loadData does nothing until this presenter exists, so this must be called before any
        // refresh or load.
        this.presenter = new QaFeedPresenter(this);
    }

    public void setupRecyclerView(Context context, RecyclerView listView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.adapter = new QaClassifyDetailAdapter(context);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(this.adapter);
    }

    public void setupRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, onLoadMore fires only from an explicit pull-up gesture.
        refreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so the response handler sees the page that was asked for;
        // from page 2 this requests page 3.
        this.pageNo++;
        loadData(false);
    }

    @Override
    public void onFeedResponse(@Nullable BaseNetResponse<BaseTotalBean<FindQaBean>> response) {
        setRefreshing(true);
        if (response != null && response.getResult()) {
            BaseTotalBean<FindQaBean> totalBean = response.getData();
            if (totalBean != null) {
                List<FindQaBean> items = totalBean.getList();
                if (items != null) {
                    // Page 1 replaces the adapter contents even when it is empty, which clears
                    // rows left from an earlier load.
                    if (this.pageNo == 1) {
                        if (items.size() > 0) {
                            setEmpty(false);
                        } else {
                            setEmpty(true);
                        }
                        this.adapter.replaceItems(items);
                        return;
                    }
                    // An empty later page leaves the list and the empty flag as they are and keeps
                    // pageNo advanced.
                    if (items.size() > 0) {
                        setEmpty(false);
                        this.adapter.addItems(items);
                    }
                }
            }
        } else if (this.pageNo > 1) {
            // Undoes the onLoadMore advance so the next pull-up retries the same page: if page 3
            // fails, pageNo returns to 2 and the next onLoadMore asks for 3 again. A successful
            // response with null data or a null list is not rolled back.
            this.pageNo--;
        }
    }

    public void loadData(boolean showLoading) {
        if (this.presenter != null) {
            // Parameters are rebuilt on every call from the current categoryId and pageNo, so they
            // reflect a change just made by onRefresh or onLoadMore.
            HashMap<String, Object> params = new HashMap<>();
            params.put("sortType", 2);
            params.put("questionCategoryId", this.categoryId);
            params.put("pageNo", this.pageNo);
            params.put("pageSize", this.pageSize);
            this.presenter.loadFeed(params, showLoading);
        }
    }

    public MutableLiveData<Boolean> getEmpty() {
        return this.empty;
    }
}
