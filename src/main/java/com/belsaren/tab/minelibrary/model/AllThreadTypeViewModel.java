/*
 * Shows one paged list of leads for a single follow-up status, chosen by the tab bean passed to
 * bindTabData. Pull-to-refresh, load-more and two bus events all lead to requestTaskList, which
 * sends the page number, page size and status to the presenter as JSON. Results return through
 * onWorkTask, which gathers the pages into one list shared with the adapter. bindTabData must run
 * before any request, because requestTaskList calls the presenter without a null check.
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
import com.belsaren.bean.base.BaseTabTitleBean;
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

public class AllThreadTypeViewModel extends BaseViewModel implements OnRefreshLoadMoreListener, AllWorkTaskCallback, WorkThreadAdapter.ThreadAdapterListener {

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(false);

    private WorkSearchPresenter presenter;

    private WorkThreadAdapter adapter;
    /**
     * Pages are 1-based. reloadFirstPage resets to 1 and onLoadMore advances by one.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Holds every page loaded so far; the adapter is handed this same instance each time.
     */
    private List<TodaySTaskBean> tasks = new ArrayList<>();
    /**
     * Stays 0 when bindTabData receives a null bean.
     */
    private int followStatus;

    public AllThreadTypeViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    private void postEmptyState(boolean type) {
        getEmptyState().setValue(type);
    }

    private void postLoadingState(boolean type) {
        getLoadingState().setValue(type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    /**
     * Ends both animations, since this listener serves both refresh and load-more.
     */
    public void finishRefreshing(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void setupList(Context fragmentContent, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentContent);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new WorkThreadAdapter(fragmentContent);
        // Row clicks arrive at onItemClick on this view model.
        adapter.setListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void bindTabData(BaseTabTitleBean titleBean) {
        presenter = new WorkSearchPresenter(this);
        if (titleBean != null) {
            followStatus = titleBean.getIntCode();
        }
    }

    public void bindRefreshListener(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void onRxBusEvent(RxBusBean bean) {
        if (bean != null) {
            String msgCode = bean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                if (StringUtils.equals(msgCode, "event_add_work_bus_succeed_type")) {
                    reloadFirstPage();
                } else if (StringUtils.equals(msgCode, "event_update_thread_follow_up_status")) {
                    reloadFirstPage();
                }
            }
        }
    }

    /**
     * Resetting to page 1 makes onWorkTask clear the gathered list before adding the new results.
     */
    public void reloadFirstPage() {
        pageNo = 1;
        requestTaskList(false);
    }

    @Override
    public void onItemClick(int position, TodaySTaskBean data) {
        if (data != null) {
            // Opens the record screen with the lead id converted to text.
            AppRouteNavigator.openWorkThreadRecord(String.valueOf(data.getLeadId()));
        }
    }

    @Override
    public void onWorkTask(BaseNetResponse<WorkTaskBean> response) {
        // Cleared first, so it turns off even when the response fails.
        postLoadingState(false);
        if (response != null && response.getResult()) {
            WorkTaskBean data = response.getData();
            if (data != null) {
                // Page 1 replaces the list and later pages append to it. For example, 20 rows from
                // page 1 plus 5 from page 2 give 25 rows.
                if (pageNo == 1) {
                    tasks.clear();
                }
                List<TodaySTaskBean> beans = data.getList();
                tasks.addAll(beans);
                // The empty state follows the gathered list, so a short or empty later page does
                // not show it once earlier rows exist.
                if(tasks.size() > 0) {
                    postEmptyState(false);
                } else {
                    postEmptyState(true);
                }
                adapter.setBeans(tasks);
            }
        } else if (pageNo > 1) {
            // A failed load-more steps back one page so the next load-more asks for it again.
            pageNo -= 1;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so that onWorkTask sees the page that was asked for; a
        // failed response steps it back.
        pageNo += 1;
        requestTaskList(false);
    }

    public void requestTaskList(boolean b) {
        Map<String, Object> infos = new HashMap<>();
        infos.put("pageNo", pageNo);
        infos.put("pageSize", pageSize);
        infos.put("followStatus", followStatus);
        // Produces a body such as {"pageNo":2,"pageSize":20,"followStatus":3}; key order follows
        // HashMap iteration and is not fixed.
        String jsonStr = new Gson().toJson(infos);
        presenter.searchLeads(jsonStr);
    }

    @Override
    public void onAllWorkStates(BaseArrayResponse<AllWorkStateBean> response) {

    }

    @Override
    public void onWorkTaskDetail(BaseNetResponse<WorkTaskBean> response) {

    }
}
