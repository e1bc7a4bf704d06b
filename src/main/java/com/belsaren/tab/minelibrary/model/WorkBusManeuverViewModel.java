/*
 * Drives a paged list screen for one opportunity type id. It asks BusManeuverPresenter for a
 * header record and for list pages, then turns the callbacks into LiveData for the header, the
 * empty view and the loading indicator, and feeds rows to a WorkManeuverAdapter. initWithOppTypeId
 * creates the presenter and starts the first load; until then every request is skipped because
 * presenter is null. setupRecyclerView must run before any list response arrives, since
 * onBusManeuver writes to the adapter it creates. Refresh and load-more come from the
 * SmartRefreshLayout registered in bindRefreshLayout, and pageNo is the state the request and
 * response paths share.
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
import com.belsaren.tab.minelibrary.presenter.BusManeuverPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.BusManeuverCallback;

public class WorkBusManeuverViewModel extends BaseViewModel implements BusManeuverCallback, OnRefreshLoadMoreListener {
    private int oppTypeId;
    /**
     * Page to request next: it starts at 1, rises on load-more and is stepped back when that page
     * fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private BusManeuverPresenter presenter;
    private WorkManeuverAdapter adapter;
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<WorkTopHeadInfoBean> topHeadInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    public WorkBusManeuverViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void postTopHeadInfo(WorkTopHeadInfoBean infoData) {
        getTopHeadInfo().setValue(infoData);
    }

    private void postEmptyState(boolean should) {
        getEmptyState().setValue(should);
    }

    /**
     * Resets to page 1 and sends the header and list requests together; their responses come back
     * through separate callbacks in no fixed order.
     */
    private void reloadList(boolean queryType) {
        pageNo = 1;
        requestTopHeadInfo();
        requestList(queryType);
    }

    private void requestList(boolean queryType) {
        if (presenter != null) {
            // queryType goes to the presenter as given: true for the first load from
            // initWithOppTypeId, false for refresh and load-more.
            presenter.loadBusManeuverList(oppTypeId, pageNo, pageSize, queryType);
        }
    }

    private void requestTopHeadInfo() {
        if (presenter != null) {
            presenter.loadBusHeadInfo(oppTypeId);
        }
    }

    public MutableLiveData<WorkTopHeadInfoBean> getTopHeadInfo() {
        return topHeadInfo;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        reloadList(false);
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void initWithOppTypeId(int oppTypeId) {
        this.oppTypeId = oppTypeId;
        // The presenter gets this object as its callback, so its results return to onBusManeuver
        // and onTopHeadInfo.
        presenter = new BusManeuverPresenter(this);
        reloadList(true);
    }

    public void finishRefreshing(SmartRefreshLayout layout) {
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    @Override
    public void onBusManeuver(BaseNetResponse<BusManeuverBean> data) {
        // The loading indicator is hidden for every list response, failures included.
        setLoadingState(true);
        // On failure a page raised by onLoadMore is given back, so the next load-more retries it.
        // For example, if pageNo 3 fails it becomes 2, and the next load-more asks for 3 again;
        // page 1 stays at 1.
        if (data == null || !data.getResult()) {
            if (pageNo > 1) {
                pageNo = pageNo - 1;
            }
            return;
        }
        BusManeuverBean busManeuverBean = data.getData();
        if (busManeuverBean != null) {
            List<ManeuverListBean> maneuverList = busManeuverBean.getList();
            // Page 1 replaces the rows, and an empty or missing list clears them and shows the
            // empty view. Later pages append and hide the empty view.
            if (pageNo == 1) {
                if (maneuverList != null && maneuverList.size() > 0) {
                    postEmptyState(false);
                    adapter.setBeans(maneuverList);
                } else {
                    postEmptyState(true);
                    adapter.setBeans(new ArrayList<>());
                }
            } else {
                postEmptyState(false);
                adapter.appendBeans(maneuverList);
            }
        }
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
        adapter = new WorkManeuverAdapter(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void bindRefreshLayout(SmartRefreshLayout layout) {
        layout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * The value is posted as given; both response callbacks pass true once a response arrives.
     */
    public void setLoadingState(boolean shouldHide) {
        loadingState.setValue(shouldHide);
    }

    @Override
    public void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> data) {
        // A null or failed header response leaves the last posted header in place.
        setLoadingState(true);
        if (data == null) {
            return;
        }
        if (data.getResult()) {
            WorkTopHeadInfoBean infoBean = data.getData();
            if (infoBean != null) {
                postTopHeadInfo(infoBean);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is raised before the request so that it names the page being asked for;
        // onBusManeuver steps it back if that page fails.
        this.pageNo = this.pageNo + 1;
        requestList(false);
    }
}
