/*
 * Shows a paged list of test drives for one work item inside a SmartRefreshLayout, together with a
 * header panel and an empty-state flag. initWithWorkId must run first: it stores the id and
 * creates the TestDrivePresenter2 that every load goes through, and loadTestDrives calls that
 * presenter without a null check. Refresh reloads both the header and page 1, while load-more
 * fetches only the next page of test drives. Results return through onTopHeadInfo and
 * onTestDriveDetail. Those two update the three LiveData fields and the adapter created in
 * setupRecyclerView.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.adapter.WorkTestDriveAdapter;
import com.belsaren.tab.minelibrary.presenter.TestDrivePresenter2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.WorkTestDriveDetailCallback;

public class WorkTestDriveListViewModel extends BaseViewModel implements WorkTestDriveDetailCallback, OnRefreshLoadMoreListener {
    private final MutableLiveData<WorkTopHeadInfoBean> headInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    /**
     * True only after a successful page-1 result with no items; any later page, or a non-empty
     * first page, sets it false.
     */
    private final MutableLiveData<Boolean> emptyStateLiveData = new MutableLiveData<>();
    private WorkTestDriveAdapter adapter;
    private int workId;
    private TestDrivePresenter2 presenter;
    /**
     * One-based page index: onRefresh resets it, onLoadMore increments it, and a failed later page
     * steps it back.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public WorkTestDriveListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void setHeadInfo(WorkTopHeadInfoBean headInfo) {
        getHeadInfoLiveData().setValue(headInfo);
    }

    private void setEmptyState(boolean isEmpty) {
        getEmptyStateLiveData().setValue(isEmpty);
    }

    private void setLoadingState(boolean isLoading) {
        getLoadingStateLiveData().setValue(isLoading);
    }

    /**
     * Skipped silently if initWithWorkId has not run yet.
     */
    private void loadHeadInfo() {
        if (presenter != null) {
            presenter.loadBusHeadInfo(workId);
        }
    }

    private void loadTestDrives(boolean followStatus) {
        presenter.loadTestDriveList(workId, pageNo, pageSize, followStatus);
    }

    public MutableLiveData<WorkTopHeadInfoBean> getHeadInfoLiveData() {
        return headInfoLiveData;
    }


    @Override
    public void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> headInfo) {
        // The loading flag is set to true on every header response, before the response is
        // checked.
        setLoadingState(true);
        if (headInfo != null) {
            // Header data is published only when the server marks the result successful; failed or
            // null responses leave the last header in place.
            if (headInfo.getResult()) {
                setHeadInfo(headInfo.getData());
            }
        }
    }


    public MutableLiveData<Boolean> getEmptyStateLiveData() {
        return emptyStateLiveData;
    }


    public MutableLiveData<Boolean> getLoadingStateLiveData() {
        return loadingStateLiveData;
    }

    public void finishRefreshing(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.pageNo = 1;
        // Refresh always asks with followStatus false, whatever value was passed to the last
        // loadData call.
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more fetches only the list page; the header is not requested again.
        this.pageNo++;
        loadTestDrives(false);
    }

    public void initWithWorkId(int workId) {
        this.workId = workId;
        // A new presenter replaces any earlier one each time this runs.
        presenter = new TestDrivePresenter2(this);
    }

    public void bindRefreshListener(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new WorkTestDriveAdapter(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onTestDriveDetail(BaseNetResponse<WorkTestDriveBean> response) {
        // Set to true for every list response, including failures.
        setLoadingState(true);
        if (response != null) {
            if (response.getResult()) {
                WorkTestDriveBean workTestDriveBean = response.getData();
                if (workTestDriveBean != null) {
                    List<TestDriveBean> list = workTestDriveBean.getList();
                    // On page 1 the adapter's items are replaced. An empty or missing first page
                    // raises the empty flag and clears the adapter's earlier items.
                    // Later pages always clear the flag and append whatever list came back.
                    if (pageNo == 1) {
                        if (list != null && list.size() > 0) {
                            setEmptyState(false);
                            adapter.setBeans(list);
                        } else {
                            setEmptyState(true);
                            adapter.setBeans(new ArrayList<>());
                        }
                    } else {
                        setEmptyState(false);
                        adapter.addBeans(list);
                    }
                }

            } else if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    /**
     * Requests the header first and then the current page of test drives, both for the stored
     * workId and at the current pageNo.
     */
    public void loadData(boolean followStatus) {
        loadHeadInfo();
        loadTestDrives(followStatus);
    }
}
