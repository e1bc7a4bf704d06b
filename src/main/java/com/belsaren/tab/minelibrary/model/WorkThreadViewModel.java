/*
 * Drives the work-thread home screen: a paged list of today's leads with a grid of statistics
 * panels above it. requestTaskList asks the presenter, which the constructor builds with this
 * object as its callback, for the current page and for the statistics panel together, and the
 * results come back through onWorkTask2 and onStatisticsList. Lead pages pile up in tasks and are
 * exposed through taskList and totalCount, while the statistics go straight to the top adapter.
 * For that reason setupRecyclerView and setupTopRecyclerView must both run before any results
 * arrive. Refresh, load-more and three bus events send the request again, and taps on rows or
 * panels open other screens.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.belsaren.tab.minelibrary.adapter.WorkThreadAdapter;
import com.belsaren.tab.minelibrary.adapter.WorkThreadTopAdapter;
import com.belsaren.tab.minelibrary.presenter.WorkTaskPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.callback.WorkStatisticsListCallback;

public class WorkThreadViewModel extends BaseViewModel implements
        OnRefreshLoadMoreListener,
        WorkStatisticsListCallback,
        WorkThreadTopAdapter.TopAdapterListener,
        WorkThreadAdapter.ThreadAdapterListener {

    private WorkThreadTopAdapter topAdapter;
    private WorkThreadAdapter adapter;
    private final WorkTaskPresenter presenter;

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * Page number counting from 1: refresh and bus events reset it to 1, load-more advances it,
     * and a page that comes back with no list steps it back.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    public List<TodaySTaskBean> tasks = new ArrayList<>();
    public MutableLiveData<List<TodaySTaskBean>> taskList = new MutableLiveData<>();

    /**
     * Total reported with the latest page rather than the number of rows loaded so far; starts at
     * 0.
     */
    public MutableLiveData<Integer> totalCount = new MutableLiveData<>(0);

    public WorkThreadViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

        presenter =  new WorkTaskPresenter(this);
    }

    //拉取工作进度列表
    public void requestTaskList() {
        // The statistics panel is reloaded along with the page, so every load-more also refreshes
        // the top grid.
        presenter.loadTodayLeadPage(pageNo, pageSize);
        presenter.loadUserLeadStatPanel();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number moves on before the request; onWorkTask2 undoes that if the page comes
        // back without a list.
        pageNo++;
        requestTaskList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        requestTaskList();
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

    public void setupTopRecyclerView(Context context, RecyclerView recyclerView) {

        // GridLayoutManager extends LinearLayoutManager, so it fits this variable type; the grid
        // shows four panels per row.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        topAdapter = new WorkThreadTopAdapter(context);
        topAdapter.setListener(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(topAdapter);
    }

    public void onRxBusEvent(RxBusBean bus) {

        if (bus != null) {

            String eventCode = bus.getMsgCode();
            if (StringUtils.isNotBlank(eventCode)) {

                // Adding a record, adding a thread or changing follow-up status all restart the
                // list from page 1; other codes are ignored.
                if (StringUtils.equals(eventCode, "event_add_thread_record_succeed_type")
                        || StringUtils.equals(eventCode, "event_add_work_thread_succeed_type")
                        || StringUtils.equals(eventCode, "event_update_thread_follow_up_status")) {

                    pageNo = 1;

                    requestTaskList();
                }
            }
        }
    }

    public void setLoadingState(boolean type) {
        loadingState.setValue(type);
    }

    @Override
    public void onStatisticsList(BaseNetResponse<List<WorkStatisticsBean>> response) {
        // A null or empty statistics list leaves the grid showing its previous entries instead of
        // clearing it.
        if (response.getData() != null && response.getData().size() > 0) {
            topAdapter.setBeans(response.getData());
        }
    }

    @Override
    public void onStatisticClick(int position, WorkStatisticsBean bean) {

        if (bean != null) {
            // The panel's type is passed on to the all-threads screen.
            AppRouteNavigator.openAllWorkThreads(bean.getType());
        }
    }

    @Override
    public void onItemClick(int position, TodaySTaskBean bean) {

        if (bean != null) {
            AppRouteNavigator.openWorkThreadRecord(String.valueOf(bean.getLeadId()));
        }
    }

    @Override
    public void onWorkTask2(BaseNetResponse<WorkTaskBean> response) {
        // A response without data or without a page list is skipped.
        if (response.getData() != null && response.getData().getList() != null) {
            // Page 1 replaces the rows and later pages append, while an empty page still
            // republishes the list and updates totalCount. Pages 1 and 2 of 20 items give 40 rows,
            // and a refresh goes back to 20.
            if (pageNo ==1) {
                tasks.clear();
            }
            if (response.getData().getList().size() > 0)
                tasks.addAll(response.getData().getList());
            taskList.setValue(tasks);
            adapter.setBeans(taskList.getValue());
            totalCount.setValue(response.getData().getTotal());
        } else if (pageNo > 1) {
            pageNo--;
        }
        // loadingState becomes true after every response, on both branches.
        setLoadingState(true);
    }
}
