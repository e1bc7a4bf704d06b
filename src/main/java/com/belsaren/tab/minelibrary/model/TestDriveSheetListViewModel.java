/*
 * Loads a paged list of test-drive reservations for one work item and lets the user pick several
 * to hand back to another screen. loadWithWork fixes the work id and business type, and loadData
 * picks one of two presenter requests from that type. Pull-to-refresh and load-more change pageNum
 * before calling loadData again. Replies arrive in onTestDriveRecord, which replaces or extends
 * the adapter's rows depending on the page. The adapter reports each check-box change to
 * onDriveAction, which keeps testDriveList free of duplicate reservation ids, and saveTestDrives
 * sends that selection over the bus as JSON and signals the screen to finish.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.belsaren.tab.minelibrary.adapter.TestDriveSheetAdapter;
import com.belsaren.tab.minelibrary.presenter.TestDrivePresenter3;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.CarSeriesTestDriveCallback;

public class TestDriveSheetListViewModel extends BaseViewModel
        implements OnRefreshLoadMoreListener, CarSeriesTestDriveCallback, TestDriveSheetAdapter.TestDriveActionListener {

    /**
     * Posted true by each list reply; nothing here posts false.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> finishLiveData = new MutableLiveData<>();
    private final TestDrivePresenter3 presenter;
    private TestDriveSheetAdapter adapter;
    /**
     * workId and bizType stay 0 until loadWithWork runs, and a bizType of 0 takes the bus branch
     * in loadData.
     */
    private int workId;
    private int bizType;
    /**
     * One-based page index, shared by refresh, load-more and the reply handler that rolls it back
     * on failure.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    //预约试驾条
    public List<TestDriveBean> testDriveList = new ArrayList<>();

    public TestDriveSheetListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        presenter = new TestDrivePresenter3(this);
    }

    private void postFinish(boolean finish) {
        getFinishLiveData().setValue(finish);
    }

    private void postEmpty(boolean empty) {
        getEmptyLiveData().setValue(empty);
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 so the reply replaces the adapter rows instead of appending.
        pageNum = 1;
        loadData(false);
    }

    public MutableLiveData<Boolean> getEmptyLiveData() {
        return emptyLiveData;
    }

    @Override
    public void onCarSeriesList(List<CarSeriesBean> data) {

    }

    @Override
    public void onIntegerResult(BaseNetResponse<Integer> data) {

    }

    @Override
    public void onTestDriveRecord(BaseNetResponse<WorkTestDriveBean> response) {
        setLoadingLiveData(true);
        if (response != null && response.getResult()) {
            WorkTestDriveBean data = response.getData();
            // Returning here keeps the incremented page number even though nothing was loaded.
            if (data == null)
                return;
            List<TestDriveBean> list = data.getList();
            if (list != null) {
                if (pageNum == 1) {
                    adapter.setTestDrives(list);
                    // Only the first page decides the empty state; an empty later page just
                    // appends nothing.
                    postEmpty(list.size() == 0);
                } else {
                    adapter.addTestDrives(list);
                }
            } else {
                if (pageNum == 1) {
                    postEmpty(true);
                }
            }
        } else if (pageNum > 1) {
            // A failed or null reply for a later page steps the index back, so the next load-more
            // asks for the same page again; for example, a failed request for page 3 leaves
            // pageNum at 2.
            pageNum -= 1;
        }
    }

    public void finishRefreshing(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    public void loadWithWork(int workId, int bizType) {
        this.workId = workId;
        this.bizType = bizType;
        loadData(true);
    }

    public void bindRefreshLayout(SmartRefreshLayout srlRecord) {
        srlRecord.setOnRefreshLoadMoreListener(this);
    }


    public void setupRecycler(Context context, RecyclerView rvTestDriveS) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // The list never scrolls vertically by itself.
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new TestDriveSheetAdapter(context);
        // The view model is the adapter's listener, so check-box changes land in onDriveAction.
        adapter.setListener(this);
        rvTestDriveS.setLayoutManager(layoutManager);
        rvTestDriveS.setAdapter(adapter);
    }

    public void saveTestDrives() {
        if (testDriveList != null) {
            // The selection is serialized before it is cleared, so the event carries the full
            // list.
            RxBusEvents.getInstance().postChooseTestDriveSucceed(new Gson().toJson(testDriveList));
            testDriveList.clear();
            postFinish(true);
        }
    }

    public void setLoadingLiveData(boolean loading) {
        loadingLiveData.setValue(loading);
    }

    @Override
    public void onDriveAction(TestDriveBean data, boolean checked) {
        //新增或删除
        if (checked) {
            //新增
            if (testDriveList != null) {
                if (testDriveList.size() > 0) {
                    // The loop records the last position whose reservation id matches; -1 means
                    // the id is not selected yet.
                    int index = -1;
                    for (int i = 0; i < testDriveList.size(); i++) {
                        TestDriveBean bean = testDriveList.get(i);
                        int id = data.getReservationDriveId();
                        if (bean != null && bean.getReservationDriveId() == id) {
                            index = i;
                        }
                    }
                    if (index == -1) {
                        // Adds only when the id is absent, so checking the same reservation twice
                        // keeps one entry.
                        testDriveList.add(data);
                    }
                } else {
                    testDriveList.add(data);
                }
            }
        } else {
            //删除
            if (testDriveList != null) {
                int index = -1;
                for (int i = 0; i < testDriveList.size(); i++) {
                    TestDriveBean bean = testDriveList.get(i);
                    int id = data.getReservationDriveId();
                    if (bean != null && bean.getReservationDriveId() == id) {
                        index = i;
                    }
                }
                if (index != -1) {
                    // Removes by position, dropping one matching entry; an id that was never
                    // selected changes nothing.
                    testDriveList.remove(index);
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before requesting; onTestDriveRecord rolls this back if the
        // request fails.
        pageNum += 1;
        loadData(false);
    }

    public void loadData(boolean loading) {
        if (bizType == 1) {
            // bizType 1 uses the thread request with a fixed "0" argument; every other value uses
            // the bus request. The loading flag is passed through to the presenter.
            presenter.loadThreadTestDriveList(workId, pageNum, pageSize, "0", loading);
        } else {
            presenter.loadBusTestDriveList(workId, pageNum, pageSize, loading);
        }
    }

    public MutableLiveData<Boolean> getFinishLiveData() {
        return finishLiveData;
    }

}
