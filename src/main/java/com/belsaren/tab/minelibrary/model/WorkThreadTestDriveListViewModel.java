/*
 * Loads a paged list of test-drive records for one work item and, by a separate call, its header
 * info. initWithWorkId stores the id, builds the presenter with this object as its callback and
 * requests page 1. Refresh and load-more change pageNo and request again, and the presenter
 * answers through onTestDriveRecord and onTopHeadInfo. Records pile up in testDrives and are
 * published through testDriveList and the adapter, so setupRecyclerView must run before the first
 * response. requestTestDriveList uses the presenter without a null check, so initWithWorkId has to
 * come before any refresh or load-more.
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
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.adapter.WorkTestDriveAdapter;
import com.belsaren.tab.minelibrary.presenter.TestDrivePresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import app.callback.WorkTestDriveCallback;

public class WorkThreadTestDriveListViewModel extends BaseViewModel implements
        WorkTestDriveCallback,
        OnRefreshLoadMoreListener {

    private final MutableLiveData<WorkTopHeadInfoBean> headInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * Id sent with both the list and header requests; it is zero until initWithWorkId sets it.
     */
    private int workId;
    public int pageNo = 1;
    public int pageSize= 20;
    private TestDrivePresenter presenter ;

    private WorkTestDriveAdapter adapter;

    private ArrayList<TestDriveBean> testDrives = new ArrayList<>();

    public MutableLiveData<ArrayList<TestDriveBean>> testDriveList = new MutableLiveData<>();

    public WorkThreadTestDriveListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void setHeadInfo(WorkTopHeadInfoBean bean) {
        getHeadInfo().setValue(bean);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number moves on before the request; a response without data makes
        // onTestDriveRecord move it back.
        pageNo ++;
        requestTestDriveList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        requestTestDriveList();
    }

    public void finishRefreshing(final SmartRefreshLayout mRefreshLayout) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void initWithWorkId(int id) {
        this.workId = id;
        presenter = new TestDrivePresenter(this);
        requestTestDriveList();
    }

    @Override
    public void onTestDriveRecord(BaseNetResponse<WorkTestDriveBean> response) {
        // loadingState is set to true on every response.
        setLoadingState(true);
        WorkTestDriveBean bean = response.getData();
        if (bean != null) {
            // Page 1 replaces the list and later pages append to it; after pages 1 and 2 of 20
            // rows each, testDrives holds 40 entries.
            if (pageNo == 1) {
                testDrives.clear();
            }
            testDrives.addAll(bean.getList());
            testDriveList.setValue(testDrives);
            adapter.setBeans(testDriveList.getValue());
        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response) {
        // Any successful response is published as it is, even one whose data is null.
        if (response != null && response.getResult()) {
            setHeadInfo(response.getData());
        }
    }

    public void setupRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new WorkTestDriveAdapter(context);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setLoadingState(boolean type) {
        loadingState.setValue(type);
    }

    public void requestHeadInfo() {
        // initWithWorkId does not call this, so the caller requests header info separately; before
        // the presenter exists the call does nothing.
        if (presenter != null) {
            presenter.loadTestDriveHeadInfo(String.valueOf(workId));
        }
    }

    public MutableLiveData<WorkTopHeadInfoBean> getHeadInfo() {
        return headInfo;
    }

    public void requestTestDriveList() {
        // Every list request passes an empty string as the last argument.
        presenter.loadTestDriveList(workId, pageNo, pageSize, "");
    }
}
