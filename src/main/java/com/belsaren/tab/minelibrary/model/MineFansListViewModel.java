/*
 * Pages through a user's fans list and lets the user follow or unfollow entries in place.
 * AttentionPresenter is built with this object, so list and follow results arrive on the
 * AttentionCallback methods. loadFans stores the list type and user id, and pull-to-refresh and
 * load-more reuse them with a new page number. Pages are merged into the public fans list, and
 * that list is posted to fansLiveData. Unlike a plain success check, onAttentionList ignores empty
 * pages.
 */
package com.belsaren.tab.minelibrary.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.AttentionListBean;
import com.belsaren.tab.minelibrary.adapter.MineFansListAdapter;
import com.belsaren.tab.minelibrary.presenter.AttentionPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.AttentionCallback;

public class MineFansListViewModel extends BaseViewModel implements AttentionCallback, OnRefreshLoadMoreListener {

    public MutableLiveData<List<AttentionListBean>> fansLiveData = new MutableLiveData<>();
    /**
     * Public and mutated in place. Each post to fansLiveData hands out this same instance.
     */
    public List<AttentionListBean> fans = new ArrayList<>();
    private int pageSize = 10;
    /**
     * One-based page cursor: page 1 replaces fans and higher pages append.
     */
    private int page = 1;
    /**
     * Null until bindRefreshLayout runs, and finishRefresh guards against that.
     */
    private SmartRefreshLayout refreshLayout;
    private MineFansListAdapter adapter;
    private final AttentionPresenter followPresenter;
    private int listType;
    private String userId;

    @SuppressLint("UseCompatLoadingForDrawables")
    public MineFansListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        followPresenter = new AttentionPresenter(this);
    }

    /**
     * Stops both refresh and load-more animations, because the list callback cannot tell which
     * gesture started the request.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The relation flips locally and is re-posted without waiting for the server. 0 or 2 sends a
     * follow and becomes 1, and any other value sends an unfollow and becomes 2. position must
     * index into fans.
     */
    public void toggleFollow(int position, AttentionListBean item) {
        if (item.getFriendRelation() == 2 || item.getFriendRelation() == 0) {// 0 or 2: not following yet
            follow(String.valueOf(item.getUserIdStr()));
            fans.get(position).setFriendRelation(1);
        } else {
            unfollow(String.valueOf(item.getUserIdStr()));
            fans.get(position).setFriendRelation(2);
        }
        fansLiveData.setValue(fans);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next list result clear fans before adding to it.
        page = 1;
        loadFans(listType, userId);
    }

    public void setAdapter(MineFansListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Registers this object for both pull-down refresh and pull-up load-more on the given layout.
     */
    public void bindRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void follow(String userId) {
        followPresenter.attentUser(userId);
    }

    @Override
    public void onAttentionList(BaseNetResponse<List<AttentionListBean>> response) {
        finishRefresh();
        // An empty page is treated like no data. Example: a refresh that returns [] keeps the old
        // fans on screen. A load-more that returns [] on page 4 leaves page at 4 and posts
        // nothing.
        if (response.getResult() && response.getData() != null && response.getData().size() > 0) {
            if (page > 1) {
                fans.addAll(response.getData());
            } else {
                fans.clear();
                fans.addAll(response.getData());
            }
            fansLiveData.setValue(fans);
        } else if (page > 1 && !response.getResult()) {
            page--;
        }
    }

    public void unfollow(String userId) {
        followPresenter.cancelAttention(userId);
    }

    @Override
    public void onObjectResult(BaseNetResponse<Object> response) {
        // Shows a message through setErrorMsg only when the follow succeeds, and it does not undo
        // toggleFollow's local change on failure.
        if (response.getResult()) {
            setErrorMsg("关注成功");
        }
    }

    @Override
    public void onIntegerResult(BaseNetResponse<Integer> response) {
        // Handles the unfollow outcome the same way, with a message on success only.
        if (response.getResult()) {
            setErrorMsg("取关成功");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number rises before the request is sent. An unsuccessful result, or the next
        // page-1 reset, brings it back.
        page++;
        loadFans(listType, userId);
    }

    /**
     * Saves the query for later refresh and load-more calls. It uses whatever page is current,
     * starting at 1, and leaves page untouched.
     */
    public void loadFans(int type, String pageUserId) {
        listType = type;
        userId = pageUserId;
        followPresenter.loadUserFriends(page, pageSize, type, pageUserId);
    }

}
