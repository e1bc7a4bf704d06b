/*
 * Pages through an operation log for a lead or another business item via WorkHeadPresenter. It
 * exposes a header record, an empty-view flag and a loading flag as LiveData, and shows rows in a
 * WorkOperatLogAdapter. initWithLead stores the id and bizType and sends the header and list
 * requests; bizType chooses the header request and goes with every list request. The presenter
 * exists from construction, but leadId is null until initWithLead runs. setupRecyclerView must run
 * before a log response arrives, as onOperatLog writes to its adapter.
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
import com.belsaren.bean.workthread.WorkLogDTOBean;
import com.belsaren.bean.workthread.WorkOperatLogBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.adapter.WorkOperatLogAdapter;
import com.belsaren.tab.minelibrary.presenter.WorkHeadPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.WorkOperatLogCallback;

public class WorkOperatLogViewModel extends BaseViewModel implements WorkOperatLogCallback, OnRefreshLoadMoreListener {
    /**
     * Kept as a string. For any bizType other than 1 it must parse as an int, because
     * requestTopHeadInfo calls Integer.parseInt on it.
     */
    private String leadId;
    private int bizType;
    private final WorkHeadPresenter presenter = new WorkHeadPresenter(this);
    private WorkOperatLogAdapter adapter;
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<WorkTopHeadInfoBean> topHeadInfo = new MutableLiveData<>();
    /**
     * Starts as false, so the empty view stays hidden until a first page comes back empty.
     */
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(false);
    private int pageNo = 1;
    private int pageSize = 20;

    public WorkOperatLogViewModel(DataManager dataManager, CompositeDisposable mCompositeDisposable) {
        super(dataManager, mCompositeDisposable);
    }

    /**
     * Does not reset pageNo: onRefresh sets it to 1 before calling, and initWithLead relies on its
     * starting value of 1.
     */
    private void reloadFirstPage() {
        this.requestTopHeadInfo();
        this.requestLogList();
    }

    private void postEmptyState(boolean should) {
        getEmptyState().setValue(should);
    }

    private void postTopHeadInfo(WorkTopHeadInfoBean infoData) {
        getTopHeadInfo().setValue(infoData);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        this.reloadFirstPage();
    }

    public MutableLiveData<WorkTopHeadInfoBean> getTopHeadInfo() {
        return topHeadInfo;
    }

    public void initWithLead(String leadId, int bizType) {
        this.leadId = leadId;
        this.bizType = bizType;
        this.reloadFirstPage();
    }

    public void finishRefreshing(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new WorkOperatLogAdapter(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void bindRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void requestTopHeadInfo() {
        // bizType 1 passes the id as a string; other types pass it parsed as an int
        if (bizType == 1) {
            presenter.submitLeadHeadInfo(leadId);
        } else {
            // A non-numeric or null leadId makes Integer.parseInt throw NumberFormatException
            // here.
            presenter.loadBusHeadInfo(Integer.parseInt(leadId));
        }
    }

    public void setLoadingState(boolean shouldHide) {
        loadingState.setValue(shouldHide);
    }

    @Override
    public void onOperatLog(BaseNetResponse<WorkOperatLogBean> operatLogContent) {
        // Every log response hides the loading indicator, even a null one.
        setLoadingState(true);
        if (operatLogContent == null) {
            return;
        }
        if (operatLogContent.getResult()) {
            WorkOperatLogBean operatLogBean = operatLogContent.getData();
            if (operatLogBean != null) {
                List<WorkLogDTOBean> logList = operatLogBean.getList();
                // With rows, page 1 replaces and later pages append. An empty later page changes
                // nothing. An empty first page shows the empty view and clears the old rows from the
                // adapter.
                if (logList != null && logList.size() > 0) {
                    postEmptyState(false);
                    if (pageNo == 1) {
                        adapter.setLogs(logList);
                    } else {
                        adapter.appendLogs(logList);
                    }
                } else {
                    if (pageNo == 1) {
                        adapter.setLogs(new ArrayList<>());
                        postEmptyState(true);
                    }
                }
            }
        } else if (pageNo > 1) {
            // A failed later page is handed back so load-more retries it; for example, if page 3
            // fails, pageNo returns to 2. A null response returns earlier and keeps the raised
            // page.
            pageNo = pageNo - 1;
        }
    }

    @Override
    public void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> data) {
        // Header callbacks never touch the loading indicator, and a null or failed response keeps
        // the previous header.
        if (data == null) {
            return;
        }
        if (data.getResult()) {
            WorkTopHeadInfoBean leadInfoBean = data.getData();
            if (leadInfoBean != null) {
                postTopHeadInfo(leadInfoBean);
            }
        }
    }

    /**
     * Handled the same way as onTopHeadInfo, so either presenter path updates the same header
     * LiveData.
     */
    @Override
    public void onTopHeadInfoRefresh(BaseNetResponse<WorkTopHeadInfoBean> data) {
        if (data == null) {
            return;
        }
        if (data.getResult()) {
            WorkTopHeadInfoBean leadInfoBean = data.getData();
            if (leadInfoBean != null) {
                postTopHeadInfo(leadInfoBean);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so loadChangeLogPage gets the new page and onOperatLog sees
        // pageNo above 1.
        this.pageNo = this.pageNo + 1;
        requestLogList();
    }

    public void requestLogList() {
        // Sends the current page with the id and bizType; before initWithLead the id is null.
        presenter.loadChangeLogPage(leadId, pageNo, pageSize, bizType);
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }
}
