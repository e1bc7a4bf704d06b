/*
 * Runs a paged list through ManeuverPresenter. It collects the pages in dataList and shows them in
 * a WorkManeuverAdapter, with the header and loading state exposed as LiveData. The presenter
 * exists from construction, so requests work at once. requestList stores its id in oppTypeId, and
 * refresh and load-more reuse that id, so requestList must be called first for them to target the
 * right item. setupRecyclerView must run before list responses arrive, because onBusManeuver
 * writes to its adapter.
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
import com.belsaren.bean.workthread.BusManeuverBean;
import com.belsaren.bean.workthread.ManeuverListBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.adapter.WorkManeuverAdapter;
import com.belsaren.tab.minelibrary.presenter.ManeuverPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.BusManeuverDetailCallback;

public class WorkManeuverViewModel extends BaseViewModel implements OnRefreshLoadMoreListener, BusManeuverDetailCallback {
    private int pageNo = 1;
    private int pageSize = 20;
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<WorkTopHeadInfoBean> topHeadInfo = new MutableLiveData<>();
    /**
     * Every row loaded since the last page-1 response; this one list is both the adapter's data
     * and the value of dataListState.
     */
    public List<ManeuverListBean> dataList = new ArrayList<>();
    public MutableLiveData<List<ManeuverListBean>> dataListState = new MutableLiveData<>();
    /**
     * Built during field initialization, with this object as its callback.
     */
    private final ManeuverPresenter presenter = new ManeuverPresenter(this);
    private WorkManeuverAdapter adapter;
    private int oppTypeId;

    public WorkManeuverViewModel(DataManager dataManager, CompositeDisposable mCompositeDisposable) {
        super(dataManager, mCompositeDisposable);
    }

    /**
     * Only sends the request, with the id as a decimal string; it does not store oppTypeId.
     */
    public void requestTopHeadInfo(int oppTypeId) {
        presenter.submitLeadHeadInfo(String.valueOf(oppTypeId));
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        requestTopHeadInfo(oppTypeId);
        requestList(oppTypeId);
    }
    public void finishRefreshing(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new WorkManeuverAdapter(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onBusManeuver(BaseNetResponse<BusManeuverBean> result) {
        setLoadingState(true);
        // Page 1 clears the list first, then rows are appended. For example, page 1 with 20 rows
        // and page 2 with 5 rows leave 25 rows, and all of them go to the adapter again.
        if(result!=null && result.getData()!=null && result.getData().getList()!=null){
            if(pageNo ==1){
                dataList.clear();
            }
            // A response without data or without a list is skipped above.
            dataList.addAll(result.getData().getList());
            dataListState.setValue(dataList);

            adapter.setBeans(dataList);
        }else if(pageNo > 1){
            // A response with no data or no list rolls a raised page back so the next load-more
            // asks for it again; earlier rows stay.
            pageNo = pageNo - 1;
        }
    }

    public void bindRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(boolean shouldHide) {
        loadingState.setValue(shouldHide);
    }

    @Override
    public void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> result) {
        setLoadingState(true);
        if(result!=null){
            // The header is posted without checking the result flag, so a null data value can be
            // posted.
            topHeadInfo.setValue(result.getData());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.pageNo = this.pageNo + 1;
        requestList(oppTypeId);
    }

    public void requestList(int bizId) {
        // Storing the id lets onRefresh and onLoadMore request the same item later.
        this.oppTypeId = bizId;
        presenter.loadManeuverList(bizId, pageNo, pageSize);
    }
}
