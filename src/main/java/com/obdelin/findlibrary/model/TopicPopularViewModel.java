/*
 * Runs a paged list of popular topics shown in a RecyclerView under a SmartRefreshLayout. A
 * pull-to-refresh resets pageNo to 1 and a load-more increments it. Both then call loadPage, which
 * sends sortType, pageNo and pageSize to PopularTopicPresenter. The presenter answers through
 * showPopularTopics, which stops the refresh animations and either replaces or appends adapter
 * items depending on pageNo. initList and bindRefreshLayout must run before results arrive, or
 * items and spinners are not updated. Tapping an item routes to that topic's detail screen.
 */
package com.obdelin.findlibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.PopularTopicView;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.TopicPopularAdapter;
import com.obdelin.findlibrary.presenter.PopularTopicPresenter;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.find.PopularTopicBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TopicPopularViewModel extends BaseViewModel implements PopularTopicView, TopicPopularAdapter.PopularListener, OnRefreshLoadMoreListener {

    private TopicPopularAdapter adapter;
    /**
     * 0 selects the popular ordering and 1 the latest, as set by selectSortType.
     */
    private int sortType = 0;
    private int pageNo = 1;
    private int pageSize = 10;
    private SmartRefreshLayout refreshLayout;
    private final PopularTopicPresenter presenter = new PopularTopicPresenter(this);

    public TopicPopularViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Both animations are stopped because the response callback cannot tell whether a refresh or a
     * load-more started the request.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void bindRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        this.refreshLayout = smartRefreshLayout;
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        loadPage(false);
    }

    public void initList(RecyclerView mRecyclerView, Context mContext) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TopicPopularAdapter(mContext);
        adapter.setPopularListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Text matching neither code leaves sortType unchanged. No reload happens here, so a caller
     * must invoke loadPage for the new order to take effect.
     */
    public void selectSortType(String sortText) {
        if (StringUtils.isNotBlank(sortText)) {
            if (StringUtils.equals(sortText, getString2(R.string.item_tab_topic_popular_code))) {
                sortType = 0;
            } else if (StringUtils.equals(sortText, getString2(R.string.item_tab_topic_latest_code))) {
                sortType = 1;
            }
        }
    }

    @Override
    public void showPopularTopics(BaseArrayResponse<PopularTopicBean> bases) {
        finishRefresh();
        // A null response leaves the list as it was, but the spinner has already been stopped
        // above.
        if (bases != null) {
            List<PopularTopicBean> data = bases.getData();
            // pageNo is read when the response arrives, not when the request was sent. After two
            // load-mores pageNo is 3, so the data is appended rather than replacing the list.
            if (pageNo == 1) {
                if (adapter != null) {
                    adapter.setItems(data);
                }
            } else {
                if (adapter != null) {
                    adapter.addItems(data);
                }
            }
        }
    }

    @Override
    public void onPopularClick(int position, PopularTopicBean popularTopicBean) {
        if (popularTopicBean != null) {
            RouterBean routerBean = new RouterBean();
            routerBean.setRouterId(popularTopicBean.getTopicId());
            // The route type is a fixed string that the navigator uses to pick the normal topic
            // detail screen.
            routerBean.setRouterType("normal_topic_detail_type");
            AppRouteNavigator.openTopicDetail(routerBean);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number advances before the request is made, so the response handler already
        // sees the new page.
        pageNo++;
        loadPage(false);
    }

    /**
     * A fresh map is built from the current field values on each call. Both listener callbacks
     * pass false for isRefresh.
     */
    public void loadPage(boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sortType", sortType);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        presenter.loadPopularTopics(params, isRefresh);
    }
}
