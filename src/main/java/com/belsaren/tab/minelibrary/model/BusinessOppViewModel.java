/*
 * Drives a screen with a four-column statistics grid and a paged task list, each shown in a
 * RecyclerView whose layout manager refuses vertical scrolling. The expected order is initTopList
 * and initOppList to create the two adapters, then bindRefresh, then initPresenter, which creates
 * the presenter and sends the first requests; before that, the request methods do nothing. Results
 * arrive in onWorkStatistics and onWorkTask, which fill the adapters and LiveData. pageNum links
 * the request side to onWorkTask: it decides whether a response replaces or appends rows, and it
 * is rolled back when a later page fails.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.belsaren.tab.minelibrary.adapter.WorkBusinessOppAdapter;
import com.belsaren.tab.minelibrary.adapter.WorkBusinessTopAdapter;
import com.belsaren.tab.minelibrary.presenter.TodayOpptyPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.callback.WorkStatisticsCallback;

public class BusinessOppViewModel extends BaseViewModel implements OnRefreshLoadMoreListener, WorkStatisticsCallback, WorkBusinessOppAdapter.BusinessOppListener, WorkBusinessTopAdapter.TopItemListener {

    /**
     * Set to true after every statistics or task-list response, whether or not it succeeded.
     */
    private final MutableLiveData<Boolean> loadingFinished = new MutableLiveData<>();
    /**
     * Becomes false whenever a task response carries data, and true only when page 1 comes back
     * with an empty list.
     */
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    private final MutableLiveData<WorkTaskBean> taskData = new MutableLiveData<>();
    /**
     * Starts at false, so the empty view stays hidden until the first page answers.
     */
    private final MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>(false);
    /**
     * Null until initPresenter runs, and requestTaskList and requestStatistics skip their calls
     * while it is null.
     */
    private TodayOpptyPresenter presenter;
    private WorkBusinessTopAdapter topAdapter;
    private WorkBusinessOppAdapter oppAdapter;

    /**
     * 1-based page number. When it is 1, the next list response replaces the adapter contents.
     * Each onLoadMore call adds 1, and refreshFirstPage and onRefresh reset it to 1.
     */
    private int pageNum = 1;
    /**
     * Every task-list request asks for 10 rows.
     */
    private int pageSize = 10;


    public BusinessOppViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Sends both requests together; isProgress applies only to the statistics request.
     */
    private void loadData(boolean isProgress) {
        requestStatistics(isProgress);
        requestTaskList();
    }

    private void setEmptyState(boolean emptyState) {
        getEmptyState().setValue(emptyState);
    }

    private void setEmptyVisible(boolean emptyVisible) {
        this.emptyVisible.setValue(emptyVisible);
    }

    private void setLoadingFinished(boolean loadingFinished) {
        getLoadingFinished().setValue(loadingFinished);
    }

    private void setTaskData(WorkTaskBean data) {
        getTaskData().setValue(data);
    }

    /**
     * For page 1, the adapter contents are replaced even by an empty list, which clears rows left
     * from an earlier load. For later pages, a non-empty list is appended.
     */
    @Override
    public void onWorkTask(BaseNetResponse<WorkTaskBean> response) {
        setLoadingFinished(true);
        if (response.getResult()) {
            WorkTaskBean data = response.getData();
            if (data != null) {
                data.getTotal();
                setEmptyState(false);
                setTaskData(data);
                List<TodaySTaskBean> list = data.getList();
                if (pageNum == 1) {
                    if (list.size() > 0) {
                        setEmptyVisible(false);
                    } else {
                        setEmptyState(true);
                        setEmptyVisible(true);
                    }
                    oppAdapter.setTasks(list);
                } else {
                    if (list.size() > 0) {
                        oppAdapter.addTasks(list);
                    }
                }
            }
        } else if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshFirstPage();
    }

    public MutableLiveData<Boolean> getEmptyVisible() {
        return emptyVisible;
    }

    public MutableLiveData<Boolean> getLoadingFinished() {
        return loadingFinished;
    }

    public MutableLiveData<WorkTaskBean> getTaskData() {
        return taskData;
    }

    /**
     * Stops both indicators, since the caller may not know whether a refresh or a load-more was
     * running.
     */
    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onOppSelected(TodaySTaskBean bean) {
        if (bean != null) {
            AppRouteNavigator.openBusinessDetail(bean.getOpptyId());
        }
    }

    /**
     * Must run before any task response arrives, because onWorkTask writes to the adapter created
     * here.
     */
    public void initOppList(Context context, RecyclerView mRecyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        oppAdapter = new WorkBusinessOppAdapter(context);
        oppAdapter.setListener(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(oppAdapter);
    }

    /**
     * Call this after both list init methods, because the responses it triggers write into their
     * adapters. The first statistics load shows progress.
     */
    public void initPresenter() {
        presenter = new TodayOpptyPresenter(this);
        loadData(true);
    }

    public void bindRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    /**
     * Lays the statistics out four per row, and a tap on a cell is handled by onItemClick.
     */
    public void initTopList(Context context, RecyclerView topRecyclerView) {
        GridLayoutManager manager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        topAdapter = new WorkBusinessTopAdapter(context);
        topAdapter.setListener(this);
        topRecyclerView.setLayoutManager(manager);
        topRecyclerView.setAdapter(topAdapter);
    }

    /**
     * The add-succeeded code reloads only the statistics, with progress. The follow-up-status code
     * reloads page 1 of both statistics and tasks. Blank or other codes are ignored.
     */
    public void onRxBusEvent(RxBusBean rxBusBean) {
        if (rxBusBean != null) {
            String msgCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                if (StringUtils.equals(msgCode, "event_add_work_bus_succeed_type")) {
                    requestStatistics(true);
                } else if (StringUtils.equals(msgCode, "event_update_bus_follow_up_status")) {
                    refreshFirstPage();
                }
            }
        }
    }

    /**
     * pageNum is reset before the request goes out, so the response replaces the list rather than
     * appending to it.
     */
    public void refreshFirstPage() {
        pageNum = 1;
        loadData(false);
    }

    @Override
    public void onItemClick(int position, WorkStatisticsBean bean) {
        if (bean != null) {
            AppRouteNavigator.openAllBusiness(bean.getType());
        }
    }

    /**
     * The increment comes before the request, so onWorkTask sees the page it asked for; a failure
     * rolls it back.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum += 1;
        requestTaskList();
    }

    /**
     * On failure, the grid keeps its previous beans.
     */
    @Override
    public void onWorkStatistics(BaseArrayResponse<WorkStatisticsBean> response) {
        setLoadingFinished(true);
        if (response.getResult()) {
            List<WorkStatisticsBean> beans = response.getData();
            topAdapter.setBeans(beans);
        }
    }

    public void requestTaskList() {
        if (presenter != null) {
            presenter.loadTodayOpptyPage(pageNum, pageSize);
        }
    }

    public void requestStatistics(boolean progress) {
        if (presenter != null) {
            presenter.loadBusinessTopData(progress);
        }
    }
}
