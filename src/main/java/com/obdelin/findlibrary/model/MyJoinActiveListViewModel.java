/*
 * Loads the user activity list page by page into joinList and publishes it through listLive.
 * bindRefresh stores the layout and registers this model for refresh and load-more, which reset or
 * advance pageNo before calling loadJoined. The presenter answers in onUserActivitiesLoaded, which
 * stops the layout's animations and merges the page into the list.
 */
package com.obdelin.findlibrary.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.presenter.UserActivityPresenter;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.movable.MovableBean;
import com.belsaren.bean.movable.MovableItemBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import views.UserActivityView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MyJoinActiveListViewModel extends BaseViewModel implements OnRefreshLoadMoreListener, UserActivityView {

    private SmartRefreshLayout refreshLayout;
    public MutableLiveData<List<MovableBean>> listLive = new MutableLiveData<>();
    private int pageSize = 10;
    private int pageNo = 1;
    /**
     * Holds every page loaded since the last page-1 response; listLive is given this same instance
     * each time.
     */
    public List<MovableBean> joinList = new ArrayList<>();
    @SuppressLint("UseCompatLoadingForDrawables")
    public MyJoinActiveListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private UserActivityPresenter presenter = new UserActivityPresenter(this);

    private void finishRefreshing() {
        // Null until bindRefresh runs, in which case there is nothing to stop.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void bindRefresh(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        loadJoined();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        loadJoined();
    }

    public void loadJoined() {
        presenter.loadUserActivities(pageNo, pageSize);
    }

    @Override
    public void onUserActivitiesLoaded(BaseNetResponse<MovableItemBean> response) {
        finishRefreshing();
        // A null response or null data leaves the list and pageNo unchanged, though the animations
        // have already stopped.
        if (response == null) return;
        MovableItemBean data = response.getData();
        if (data == null) return;
        if (pageNo == 1) {
            joinList.clear();
        }
        // A null list adds nothing, but listLive is still set, so page 1 with a null list
        // publishes an empty list.
        if (data.getList() != null) {
            joinList.addAll(data.getList());
        }
        listLive.setValue(joinList);
    }
}
