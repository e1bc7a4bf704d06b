/*
 * Runs a paged keyword search over leads. search stores the keyword and asks for page 1, and
 * onLoadMore and onRefresh change pageNo and send the same request again. The presenter replies
 * through onWorkTask, which adds each page to tasks, publishes it through taskList and pushes it
 * into the adapter, so setupRecyclerView must run before results arrive. Tapping a row opens that
 * lead's record screen, and a follow-up status event from the bus restarts the search at page 1
 * with the current keyword.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.work.AllWorkStateBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.belsaren.tab.minelibrary.adapter.WorkThreadAdapter;
import com.belsaren.tab.minelibrary.presenter.WorkSearchPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import app.callback.AllWorkTaskCallback;

public class WorkThreadSearchViewModel extends BaseViewModel implements
        OnRefreshLoadMoreListener,
        AllWorkTaskCallback,
        WorkThreadAdapter.ThreadAdapterListener {

    /**
     * Last keyword passed to search; it is reused by every later page, refresh or bus-triggered
     * request.
     */
    private String keyword;

    private WorkSearchPresenter presenter;
    private WorkThreadAdapter adapter;

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public MutableLiveData<List<TodaySTaskBean>> taskList = new MutableLiveData<>();
    private List<TodaySTaskBean> tasks = new ArrayList<>();

    /**
     * Sent with every request; pageNo counts from 1 and is reset to 1 by a new search, a refresh
     * or a follow-up event.
     */
    private int pageSize = 20;
    public int pageNo = 1;

    public WorkThreadSearchViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

        // The presenter is created here, so search can be called right after construction.
        presenter = new WorkSearchPresenter(this);
    }

    /**
     * Serializes the keyword, the current page, the page size and an empty followStatus into a
     * JSON body; for the second page of keyword x that means pageNo 2 and pageSize 20.
     */
    private void requestSearch() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("followStatus", "");
        presenter.searchLeads(new Gson().toJson(map));
    }

    public void search(String keyword) {

        this.keyword = keyword;
        pageNo = 1;

        requestSearch();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request; if that page comes back without data,
        // onWorkTask steps pageNo back so the next load-more asks for the same page again.
        pageNo++;
        requestSearch();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        requestSearch();
    }

    @Override
    public void onWorkTask(BaseNetResponse<WorkTaskBean> response) {
        // loadingState is set to true on every response, whether it carries data or not.
        setLoadingState(true);
        if (response.getData() != null && response.getData().getList() != null ) {

            // Page 1 replaces the accumulated rows and later pages append. After pages 1 and 2 of
            // 20 items each, tasks holds 40 entries, and a refresh brings it back to the 20 of
            // page 1.
            if (pageNo == 1) {
                tasks.clear();
            }

            tasks.addAll(response.getData().getList());
            taskList.setValue(tasks);
            adapter.setBeans(taskList.getValue());
        } else {
            // A missing page publishes null to taskList but leaves the adapter's rows untouched.
            // If page 3 comes back with no data, pageNo goes back to 2.
            taskList.setValue(null);
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    @Override
    public void onWorkTaskDetail(BaseNetResponse<WorkTaskBean> response) {

    }

    @Override
    public void onAllWorkStates(BaseArrayResponse<AllWorkStateBean> response) {

    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void setupRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void finishRefreshing(final SmartRefreshLayout mRefreshLayout) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView) {

        // This layout manager reports that it cannot scroll vertically, so the RecyclerView itself
        // does not scroll.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new WorkThreadAdapter(context);
        adapter.setListener(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void onRxBusEvent(RxBusBean bus) {

        if (bus != null) {

            String eventCode = bus.getMsgCode();
            if (StringUtils.isNotBlank(eventCode)) {

                // Only this event code restarts the search; blank codes and other codes are
                // ignored.
                if (StringUtils.equals(eventCode, "event_update_thread_follow_up_status")) {

                    pageNo = 1;

                    requestSearch();
                }
            }
        }
    }

    public void setLoadingState(boolean type) {
        loadingState.setValue(type);
    }

    @Override
    public void onItemClick(int position, TodaySTaskBean bean) {
        if (bean != null) {
            // The lead id is handed to the record screen as a string.
            AppRouteNavigator.openWorkThreadRecord(String.valueOf(bean.getLeadId()));
        }
    }
}
