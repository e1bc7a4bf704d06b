/*
 * Runs a keyword search over business opportunities and shows the paged results in a non-scrolling
 * RecyclerView inside a SmartRefreshLayout. Search, refresh, load-more and a follow-up-status
 * RxBus event all end in loadTasks, which sends the current keyword, page and page size to
 * WorkSearchPresenter. The presenter answers through onWorkTaskDetail, which merges the page into
 * tasks and pushes it to tasksLiveData and the adapter. Tapping a row comes back through
 * onOppSelected and opens that opportunity's record. setupRecyclerView must run before results
 * arrive, since searchAdapter is created there.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.work.AllWorkStateBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.belsaren.tab.minelibrary.adapter.WorkBusinessOppAdapter;
import com.belsaren.tab.minelibrary.presenter.WorkSearchPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.callback.AllWorkTaskCallback;

public class WorkSearchViewModel extends BaseViewModel implements AllWorkTaskCallback, OnRefreshLoadMoreListener, WorkBusinessOppAdapter.BusinessOppListener {
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<List<TodaySTaskBean>> tasksLiveData = new MutableLiveData<>();
    /**
     * Holds every page received since the last page-1 result; tasksLiveData and the adapter both
     * receive this same list.
     */
    private List<TodaySTaskBean> tasks = new ArrayList<>();
    private int pageSize = 20;
    /**
     * One-based page index shared by every load; it is public, so callers can also change it
     * before calling loadTasks.
     */
    public int pageNo = 1;
    private String keyword;
    private WorkSearchPresenter presenter = new WorkSearchPresenter(this);
    private WorkBusinessOppAdapter searchAdapter;

    public WorkSearchViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * A new keyword always restarts at page 1, so the first result of the new search clears the
     * previous search's rows.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        this.pageNo = 1;
        loadTasks();
    }

    public void finishRefreshing(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.pageNo = 1;
        loadTasks();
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
        searchAdapter = new WorkBusinessOppAdapter(context);
        searchAdapter.setListener(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(searchAdapter);
    }

    /**
     * Each call sends the fields as they stand; until search has run, keyword is still null and
     * goes into the map as null.
     */
    public void loadTasks() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("keyword", keyword);
        stringObjectHashMap.put("pageNo", pageNo);
        stringObjectHashMap.put("pageSize", pageSize);
        stringObjectHashMap.put("followStatus", "");
        presenter.loadBusOppData(stringObjectHashMap, true);

    }

    /**
     * Only the follow-up-status event triggers a reload, restarting from page 1 with the current
     * keyword; null events and blank codes are ignored.
     */
    public void onRxBusEvent(RxBusBean rxBusBean) {
        if (rxBusBean != null) {
            String msgCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                if (StringUtils.equals(msgCode, "event_update_bus_follow_up_status")) {
                    pageNo = 1;
                    loadTasks();
                }
            }
        }
    }

    @Override
    public void onWorkTaskDetail(BaseNetResponse<WorkTaskBean> response) {
        // Set to true whenever a result arrives, whatever it holds.
        setLoadingState(true);
        if (response.getData() != null && response.getData().getList() != null) {
            if (pageNo == 1) {
                tasks.clear();
            }
            tasks.addAll(response.getData().getList());
            tasksLiveData.setValue(tasks);
            // LiveData.setValue applies synchronously, so getValue here returns the tasks list
            // that was just set.
            searchAdapter.setTasks(tasksLiveData.getValue());
        } else {
            // A missing page pushes null to observers even when earlier pages are still held in
            // tasks, and the adapter keeps its rows; a missing page 3 also moves pageNo back to 2,
            // so the next load-more retries page 3.
            tasksLiveData.setValue(null);
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    @Override
    public void onWorkTask(BaseNetResponse<WorkTaskBean> response) {

    }

    @Override
    public void onAllWorkStates(BaseArrayResponse<AllWorkStateBean> response) {

    }

    @Override
    public void onOppSelected(TodaySTaskBean sTaskBean) {
        // Null selections are ignored; otherwise the opportunity id of the tapped row is handed to
        // the router.
        if (sTaskBean != null) {
            AppRouteNavigator.openBusinessRecord(sTaskBean.getOpptyId());
        }
    }

    public void setLoadingState(boolean type) {
        loadingState.setValue(type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.pageNo++;
        loadTasks();
    }
}
