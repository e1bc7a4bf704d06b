/*
 * Runs a paged order-form list for one opportunity type id. BusOrderFormPresenter fetches a header
 * record and list pages, and the callbacks feed LiveData for the header, the empty view and the
 * loading indicator, plus rows in a WorkOrderFormAdapter. initWithOppTypeId creates the presenter
 * and calls reloadAll; before that, requests are skipped because presenter is null.
 * setupRecyclerView must run before list responses arrive, because onBusOrderForm writes to the
 * adapter it creates. Refresh and load-more arrive from the SmartRefreshLayout given to
 * bindRefreshLayout, and pageNo links each request to how its response is applied.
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
import com.belsaren.bean.workthread.BusOrderFormBean;
import com.belsaren.bean.workthread.OrderFormListBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.adapter.WorkOrderFormAdapter;
import com.belsaren.tab.minelibrary.presenter.BusOrderFormPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.BusOrderFormCallback;

public class WorkBusOrderFormViewModel extends BaseViewModel implements BusOrderFormCallback, OnRefreshLoadMoreListener {
    private int oppTypeId;
    /**
     * Page to request next: it is 1 after reloadAll, raised by onLoadMore and stepped back when a
     * later page fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private BusOrderFormPresenter presenter;
    private WorkOrderFormAdapter adapter;
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<WorkTopHeadInfoBean> topHeadInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    public WorkBusOrderFormViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void postTopHeadInfo(WorkTopHeadInfoBean infoData) {
        getTopHeadInfo().setValue(infoData);
    }

    private void postEmptyState(boolean should) {
        getEmptyState().setValue(should);
    }

    public void initWithOppTypeId(int oppTypeId) {
        this.oppTypeId = oppTypeId;
        // The presenter reports to this object, so results come back through onTopHeadInfo and
        // onBusOrderForm.
        presenter = new BusOrderFormPresenter(this);
        this.reloadAll();
    }

    private void requestTopHeadInfo() {
        if (presenter != null) {
            presenter.loadBusHeadInfo(oppTypeId);
        }
    }

    private void requestOrderFormList() {
        if (presenter != null) {
            presenter.loadOrderFormList(oppTypeId, pageNo, pageSize);
        }
    }

    public MutableLiveData<WorkTopHeadInfoBean> getTopHeadInfo() {
        return topHeadInfo;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        this.reloadAll();
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void finishRefreshing(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView) {
        // This layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll its own rows.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new WorkOrderFormAdapter(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void bindRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void setLoadingState(boolean shouldHide) {
        loadingState.setValue(shouldHide);
    }

    /**
     * Public entry point for a full reload. It goes back to page 1, then sends the header and list
     * requests together; separate callbacks answer them in any order.
     */
    public void reloadAll() {
        pageNo = 1;
        requestTopHeadInfo();
        requestOrderFormList();
    }

    @Override
    public void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> headInfoBean) {
        // Every header response hides the loading indicator, and a null or failed one leaves the
        // previous header in place.
        setLoadingState(true);
        if (headInfoBean == null) {
            return;
        }
        if (headInfoBean.getResult()) {
            WorkTopHeadInfoBean infoBean = headInfoBean.getData();
            if (infoBean != null) {
                postTopHeadInfo(infoBean);
            }
        }
    }

    @Override
    public void onBusOrderForm(BaseNetResponse<BusOrderFormBean> workOrderForms) {
        // The loading indicator is hidden even when the response is null or failed.
        setLoadingState(true);
        // A failed page is handed back so that load-more retries it. For example, if page 2 fails,
        // pageNo drops to 1 and the next load-more requests 2 again; page 1 never drops below 1.
        if (workOrderForms == null || !workOrderForms.getResult()) {
            if (this.pageNo > 1) {
                this.pageNo = this.pageNo - 1;
            }
            return;
        }
        BusOrderFormBean busOrderFormBean = workOrderForms.getData();
        if (busOrderFormBean != null) {
            List<OrderFormListBean> formList = busOrderFormBean.getList();
            // Page 1 replaces the rows, or empties them and shows the empty view. A later
            // page appends only when it has rows; an empty later page changes neither the rows
            // nor the empty state.
            if (this.pageNo == 1) {
                if (formList != null && formList.size() > 0) {
                    postEmptyState(false);
                    adapter.setItems(formList);
                } else {
                    postEmptyState(true);
                    adapter.setItems(new ArrayList<>());
                }
            } else {
                if (formList != null && formList.size() > 0) {
                    postEmptyState(false);
                    adapter.appendItems(formList);
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is raised first so the request names the new page and onBusOrderForm can tell the
        // response is not page 1.
        this.pageNo = this.pageNo + 1;
        requestOrderFormList();
    }
}
