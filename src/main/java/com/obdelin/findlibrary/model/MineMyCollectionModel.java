/*
 * Loads a paged list of column posts into collectionList and publishes it through collectionLive:
 * the user's published posts when type is 0, the collections for any other type. initRefresh
 * stores the type and layout, registers this model for refresh and load-more, and makes the first
 * load. Both presenter callbacks end in onCollectionsLoaded, which clears the list on page 1,
 * appends the page and posts the same list object again.
 */
package com.obdelin.findlibrary.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import views.AccountView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.presenter.AccountPresenter;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.UserInfoBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MineMyCollectionModel extends BaseViewModel implements AccountView,
        OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private int type;
    private int pageSize = 10;
    private int pageNo = 1;
    public MutableLiveData<List<ColumnPostsBean>> collectionLive = new MutableLiveData<>();
    /**
     * Accumulates all loaded pages; collectionLive is given this same instance on each update.
     */
    public List<ColumnPostsBean> collectionList = new ArrayList<>();
    public MineMyCollectionModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private AccountPresenter presenter = new AccountPresenter(this);

    private void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void initRefresh(SmartRefreshLayout refreshLayout, int type) {
        this.type = type;
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadCollection();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        loadCollection();
    }

    @Override
    public void onCollectionsLoaded(BaseNetResponse<List<ColumnPostsBean>> response) {
        // The refresh and load-more animations stop before the response is examined, whatever its
        // outcome.
        finishRefreshing();
        if (response.getResult() && response.getData() != null) {
            if (pageNo == 1) {
                collectionList.clear();
            }
            collectionList.addAll(response.getData());
            collectionLive.setValue(collectionList);
        } else if (pageNo > 1 && !response.getResult()) {
            pageNo--;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        loadCollection();
    }

    @Override
    public void onPublishListLoaded(BaseNetResponse<List<ColumnPostsBean>> response) {
        // The published posts fill the same list as the collections do.
        onCollectionsLoaded(response);
    }

    public void loadCollection() {
        // Type 0 needs the user's id string from getUserInfo; without user info or with a blank id
        // nothing is requested and the animations are just stopped.
        if (type == 0) {
            UserInfoBean userInfo = getUserInfo();
            if (userInfo != null) {
                String userSn = userInfo.getUserIdStr();
                if (StringUtils.isNotBlank(userSn)) {
                    presenter.loadPublishList("0", userSn, pageNo, pageSize);
                    // Returning here skips the finishRefreshing below, since the presenter's
                    // callback stops the animations.
                    return;
                }
            }
            finishRefreshing();
        }else {
            presenter.loadCollections(pageNo, pageSize);
        }
    }
}
