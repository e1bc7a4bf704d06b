/*
 * Backs a paged list of order forms for one lead, plus that lead's header info, on a screen with a
 * SmartRefreshLayout and a non-scrolling RecyclerView. Requests go out through
 * WorkThreadPresenter2, which answers through the BusOrderDetailCallback methods of this model.
 * Those results land in orderForms, orderFormsLiveData and the adapter. setupRecyclerView must run
 * before the first order list arrives, since the adapter is created only there. loadOrderForms
 * must run once before refresh or load-more, since it is what records leadId.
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
import com.belsaren.tab.minelibrary.presenter.WorkThreadPresenter2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.BusOrderDetailCallback;

public class WorkOrderFormViewModel extends BaseViewModel implements BusOrderDetailCallback, OnRefreshLoadMoreListener {
    /**
     * Set only by loadOrderForms; refresh and load-more reuse whatever id that call last stored.
     */
    private int leadId;
    /**
     * One-based page index sent with each request: reset to 1 on refresh, raised on load-more, and
     * stepped back when a later page returns nothing.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<WorkTopHeadInfoBean> headInfo = new MutableLiveData<>();
    /**
     * Accumulates every page loaded since the last page-1 result; the same instance is handed to
     * the LiveData and the adapter each time.
     */
    public List<OrderFormListBean> orderForms = new ArrayList<>();
    public MutableLiveData<List<OrderFormListBean>> orderFormsLiveData = new MutableLiveData<>();
    private final WorkThreadPresenter2 presenter = new WorkThreadPresenter2(this);
    private WorkOrderFormAdapter orderFormAdapter;

    public WorkOrderFormViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Requests header info for the given id without storing it, so this call alone does not set
     * the id used by refresh.
     */
    public void loadHeadInfo(int leadId) {
        presenter.loadLeadHeadInfo(String.valueOf(leadId));
    }

    /**
     * Ends both the refresh and the load-more indicator, so whichever gesture started the load is
     * stopped.
     */
    public void finishRefreshing(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.pageNo = 1;
        loadHeadInfo(this.leadId);
        loadOrderForms(this.leadId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.pageNo++;
        loadOrderForms(this.leadId);
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView) {
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView never
        // scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        orderFormAdapter = new WorkOrderFormAdapter(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(orderFormAdapter);
    }

    public void bindRefreshListener(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onBusOrderForm(BaseNetResponse<BusOrderFormBean> response) {
        // Set to true as soon as any result arrives, before its content is checked.
        setLoadingState(true);
        if (response != null && response.getData() != null && response.getData().getList() != null) {
            // A page-1 result replaces the list and later pages append to it, so page 3 adds to
            // the items of pages 1 and 2.
            if (this.pageNo == 1) {
                orderForms.clear();
            }
            orderForms.addAll(response.getData().getList());
            orderFormsLiveData.setValue(orderForms);
            orderFormAdapter.setItems(orderForms);
        } else if (this.pageNo > 1) {
            this.pageNo = this.pageNo - 1;
        }
    }

    public void loadOrderForms(int id) {
        this.leadId = id;
        presenter.loadThreadOrderForms(id, this.pageNo, this.pageSize);
    }

    @Override
    public void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response) {
        // Header info is published only when the response carries data; otherwise the last header
        // stays on screen.
        if (response.getData() != null) {
            headInfo.setValue(response.getData());
        }
    }

    public void setLoadingState(boolean type) {
        loadingState.setValue(type);
    }
}
