/*
 * Backs a special-topic page with a horizontal strip of types and a paged vertical list of
 * articles, using adapters created from views the caller hands in. SpecialPresenter answers
 * through two callbacks. onTopicLoaded fills the strip and the first articles. onArticlesLoaded
 * replaces or appends articles depending on pageIndex. Refresh, load-more and strip taps each
 * reset or advance pageIndex before they request, while specialId and specialTypeId remember what
 * to ask for next. Both adapter setups must run before any response, because the callbacks use the
 * adapters without null checks.
 */
package com.obdelin.findlibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.SpecialView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.adapters.SpecialTopicMoreAdapter;
import com.obdelin.findlibrary.adapters.TopicMoreOneAdapter;
import com.obdelin.findlibrary.presenter.SpecialPresenter;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.SpecialArticleListBean;
import com.belsaren.bean.find.SpecialTopicBean;
import com.belsaren.bean.find.SpecialTopicTypeBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 本地专题更多数据填充
 */
public class SpecialTopMoreViewModel extends BaseViewModel implements SpecialView,
        TopicMoreOneAdapter.MoreOneListener, OnRefreshLoadMoreListener {

    private final SpecialPresenter presenter;
    /**
     * Kept so that responses can stop the refresh and load-more animations; it is null until
     * bindRefreshLayout runs.
     */
    private SmartRefreshLayout refreshLayout;

    private TopicMoreOneAdapter topicMoreAdapter;
    private SpecialTopicMoreAdapter specialTopicAdapter;

    private MutableLiveData<SpecialTopicBean> topicLiveData = new MutableLiveData<>();

    /**
     * The 1-based article page: page 1 replaces the list and higher pages append to it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Remembered from the last request so that onRefresh and onLoadMore can repeat it.
     */
    private int specialId, specialTypeId;

    public SpecialTopMoreViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        presenter = new SpecialPresenter(this);
    }

    private void setTopicData(SpecialTopicBean data) {
        topicLiveData.setValue(data);
    }



    /**
     * 1 加载特殊专题
     */
    public void loadSpecialTopic(int specialId) {
        this.specialId = specialId;
        // The answer comes back in onTopicLoaded.
        presenter.loadSpecialInfo(specialId);
    }

    /** 2.1 使用者释放刷新动画 */
    private void finishRefreshing() {
        if (refreshLayout != null) {
            // 完成刷新操作
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /** 3.1 刷新专题数据 */
    @Override
    public void onTopicLoaded(BaseNetResponse<SpecialTopicBean> topicResult) {
        finishRefreshing();
        if (topicResult != null) {
            if (topicResult.getResult()) {
                SpecialTopicBean data = topicResult.getData();
                // Only a successful response with data updates anything, but the animations are
                // stopped either way.
                if (data != null) {
                    setTopicData(data);
                    showTypes (data);
                    // Replaces the article list with the topic's embedded articles, which matches
                    // pageIndex being 1 after a refresh or a strip selection.
                    showArticles (data);
                }
            }
        }
    }


    /* 4 刷新文章列表 */
    public void loadSpecialArticles(int specialId, int typeDataId) {
        this.specialId = specialId;
        this.specialTypeId = typeDataId;
        // Sends the current pageIndex, which callers set before calling: 1 for a new type, +1 for
        // load-more.
        this.presenter.loadSpecialArticles(specialId, typeDataId, pageIndex, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset first so that the topic response and any later load-more start from page 1.
        pageIndex = 1;
        loadSpecialTopic(specialId);
    }


    /**  改变文章列表 */
    @Override
    public void onMoreOneSelected(int position, SpecialTopicTypeBean data) {
        if (data !=null) {
            pageIndex = 1;
            boolean isSelectType = data.isSelectType();
            // A type flagged isSelectType reloads the whole topic for its specialId. Any other
            // type reloads only the articles for that specialId and specialTypeId.
            if (isSelectType) {
                // 频道切换
                loadSpecialTopic(data.getSpecialId());
            } else {
                // 文章切换
                loadSpecialArticles(data.getSpecialId(), data.getSpecialTypeId());
            }
        }
    }

    /** 3.2 收到文章列表响应后，填充文章 */
    @Override
    public void onArticlesLoaded(BaseArrayResponse<SpecialArticleListBean> postsResult) {
        finishRefreshing();
        if (postsResult != null && postsResult.getResult() && postsResult.getData() != null) {
            List<SpecialArticleListBean> posts = postsResult.getData();
            // Example: after two load-mores pageIndex is 3, so these posts are appended after
            // pages 1 and 2.
            if (pageIndex == 1) {
                specialTopicAdapter.setItems(posts);
            } else {
                specialTopicAdapter.addItems(posts);
            }
        } else if (pageIndex > 1) {
            // The page was not loaded, so the next load-more asks for it again.
            pageIndex = pageIndex - 1;
        }
    }

    /** 3.3 加载更多 */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so onArticlesLoaded sees the new page number when the
        // response arrives.
        pageIndex = pageIndex + 1;
        loadSpecialArticles(specialId, specialTypeId);
    }

    /** 4.1 填充专题类型 */
    public void showTypes(SpecialTopicBean topicData) {
        if (topicData != null) {
            List<SpecialTopicTypeBean> types = topicData.getTypes();
            if (types != null) {
                // Null types leave the current strip as it is.
                topicMoreAdapter.replaceItems(types);
            }
        }
    }

    /** 4.2 初始化内容文章 */
    public void showArticles (SpecialTopicBean topicData) {
        if (topicData != null) {
            List<SpecialArticleListBean> articles = topicData.getSpecialArticleList();
            if (articles != null) {
                specialTopicAdapter.setItems(articles);
            }
        }
    }


    /**  5 获取绑定下拉刷新*/
    public void bindRefreshLayout(SmartRefreshLayout mRefreshLayout) {
        this.refreshLayout = mRefreshLayout;
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**  6 设置文章列表*/
    public void setupSpecialAdapter(RecyclerView postRecycler, Context context) {
        LinearLayoutManager postLinearManager = new LinearLayoutManager(context);
        postLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
        specialTopicAdapter = new SpecialTopicMoreAdapter(context);
        postRecycler.setLayoutManager(postLinearManager);
        postRecycler.setAdapter(specialTopicAdapter);
    }

    /**  6 设置上方专题adapter*/
    public void setupTopicMoreAdapter(RecyclerView topicMoreRecycler, Context context) {
        LinearLayoutManager linearManager = new LinearLayoutManager(context);
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicMoreAdapter = new TopicMoreOneAdapter(context);
        // This view model is the listener, so taps on the strip arrive in onMoreOneSelected.
        topicMoreAdapter.setMoreOneListener(this);
        topicMoreRecycler.setLayoutManager(linearManager);
        topicMoreRecycler.setAdapter(topicMoreAdapter);
    }

    public MutableLiveData<SpecialTopicBean> getTopicLiveData() {
        return topicLiveData;
    }
}
