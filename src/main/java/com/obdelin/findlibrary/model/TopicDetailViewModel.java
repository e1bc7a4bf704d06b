/*
 * Backs a topic detail page. The topic header goes out through topicLiveData, a paged post list
 * fills a TopicDetailAdapter, and emptyLiveData reports whether page one came back empty.
 * handleRouter sets topicId, and loadTopic then requests the topic; its response stores the topic
 * and requests posts for the current pageNum. Refresh resets pageNum to 1 and load-more increments
 * it, and both use the same TopicPresenter callbacks. The stored topic also feeds the share
 * entries and the save-image data, and a successful share calls presenter.shareTopic.
 */
package com.obdelin.findlibrary.model;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.TopicView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.TopicDetailAdapter;
import com.obdelin.findlibrary.presenter.TopicPresenter;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.SharePopupBean;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.PopularTopicBean;
import com.belsaren.bean.find.SavePostImgBean;
import com.belsaren.umlibrary.beans.UmShareBean;
import com.belsaren.umlibrary.share.ShareManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import sharecallback.ShareCallback;

public class TopicDetailViewModel extends BaseViewModel implements TopicView,
        OnRefreshLoadMoreListener {

    private final TopicPresenter presenter;
    private MutableLiveData<PopularTopicBean> topicLiveData = new MutableLiveData<>();
    /**
     * Set to true whenever a topic or post response arrives.
     */
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();
    /**
     * The last topic from onTopicLoaded. While it is null, buildShareList returns an empty list
     * and the save-image path does nothing.
     */
    private PopularTopicBean topicInfo;

    private TopicDetailAdapter topicAdapter;

    /**
     * The 1-based post page: page 1 replaces the adapter contents and higher pages append to it.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int topicId;


    public TopicDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        presenter = new TopicPresenter(this);
    }

    public MutableLiveData<PopularTopicBean> getTopicLiveData() {
        return topicLiveData;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // Reloads the topic header first; its response then requests posts for page 1.
        loadTopic();
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getEmptyLiveData() {
        return emptyLiveData;
    }

    /** 刷新文章 */
    @Override
    public void onPostsLoaded(List<ColumnPostsBean> dataResult) {
        setLoadingLiveData(true);
        // A null result changes nothing. Only page 1 can switch the empty view, so an empty later
        // page just appends nothing.
        if (dataResult != null) {
            List<ColumnPostsBean> dataList = dataResult;
            if (pageNum == 1) {
                if (dataList.size() > 0) {
                    setEmptyState(false);
                    // Page 1 is set together with a source type tag, while later pages use plain
                    // addItems.
                    topicAdapter.setItemsWithSourceType(dataList, "source_topic_detail_type");
                } else {
                    setEmptyState(true);
                }
            } else {
                topicAdapter.addItems(dataList);
            }
        }
    }

    /** 构建分享dialog数据 */
    public List<SharePopupBean> buildShareList() {
        List<SharePopupBean> moreItems = new ArrayList<>();
        UmShareBean shareBean = new UmShareBean();
        // All three entries carry the same JSON of shareBean and differ only by label, icon and
        // type key. handleShare later tells them apart by that key.
        if (topicInfo!=null) {

            shareBean.setImageUrl(topicInfo.getTopicIcon());
            shareBean.setTitle(topicInfo.getTopicName());
            shareBean.setDescription(topicInfo.getTopicDesc());
            // The topic id is turned into a string to build the web URL that is shared.
            shareBean.setWebUrl(WebUrlProvider.getTopicDetailUrl(String.valueOf(topicInfo.getTopicId())));

            moreItems.add(new SharePopupBean(getString2(R.string.item_share_popup_wx_friend), R.mipmap.icon_share_wx_friend, 
                    "wx_friend", new Gson().toJson(shareBean)));
            moreItems.add(new SharePopupBean(getString2(R.string.item_share_popup_wx_circle), R.mipmap.icon_share_wx_circle, 
                    "wx_circle", new Gson().toJson(shareBean)));

            moreItems.add(new SharePopupBean(getString2(R.string.item_share_popup_download_img), R.mipmap.icon_share_downlod_img, 
                    "save_locally_img", new Gson().toJson(shareBean)));
        }
        return moreItems;
    }

    /** 请求话题数据 */
    public void loadTopic() {
        presenter.loadTopicDetail(topicId);
    }

    /** 请求话题下方布局 */
    public void loadPosts() {
        presenter.loadTopicPosts(topicId, pageNum, pageSize);
    }

    /** 使用者触发网络请求后 关闭刷新动画 */
    public void finishLoading(SmartRefreshLayout refreshLayout) {
        // Stops both animations, whichever one was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /** 文章信息 adapter */
    public void setupAdapter(RecyclerView postRecycler, Context context) {
        LinearLayoutManager postLinearManager = new LinearLayoutManager(context);
        postLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
        topicAdapter = new TopicDetailAdapter(context);
        postRecycler.setLayoutManager(postLinearManager);
        postRecycler.setAdapter(topicAdapter);
    }

    /** 绑定下拉刷新和上拉加载更多 */
    public void bindRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /** 处理分享 */
    public void handleShare(Activity act, UmShareBean shareBean, String shareType) {

        // A blank shareType does nothing.
        if (StringUtils.isNoneBlank(shareType)) {
            // The save-image entry builds a SavePostImgBean from the stored topic, formats
            // createDate as yyyy-MM-dd HH:mm, and opens that page. With no topic loaded it does
            // nothing.
            if (StringUtils.equals(shareType, "save_locally_img")) {
                // 保存图片到本地
                SavePostImgBean imgBean = new SavePostImgBean();
                if (topicInfo!= null) {
                    imgBean.setTitleName(topicInfo.getTopicName());
                    imgBean.setTitleImg(topicInfo.getTopicIcon());
                    imgBean.setTitleDescribe(topicInfo.getTopicDesc());
                    imgBean.setCreateTime(TimeUtils.millis2String(topicInfo.getCreateDate(), "yyyy-MM-dd HH:mm"));
                    AppRouteNavigator.openSavePostImg(imgBean);
                }

            } else {
                // Any other type is handed to ShareManager, and only a reported success leads on
                // to refreshTopicDetail.
                ShareManager.getInstance().share(act, shareBean, new ShareCallback() {
                    @Override
                    public void onShareResult(boolean success) {
                        if (success) {
                            refreshTopicDetail(TopicDetailViewModel.this);
                        }
                    }
                });
            }
        }
    }

    /** 话题数据 */
    @Override
    public void onTopicLoaded(BaseNetResponse<PopularTopicBean> topicResult) {
        setLoadingLiveData(true);
        if (topicResult != null) {
            PopularTopicBean topicData = topicResult.getData();
            // topicInfo becomes null if the response carries no data.
            this.topicInfo = topicData;
            setTopic(topicData);
        }
        // Called on every path, even for a null response, so posts are requested for the current
        // pageNum.
        loadPosts();
    }

    /** 是否显示空白页面 */
    public void setEmptyState (boolean empty) {
        emptyLiveData.setValue(empty);
    }

    public void setTopic(PopularTopicBean data) {
        topicLiveData.setValue(data);
    }

    public void setLoadingLiveData(boolean isLoading) {
        loadingLiveData.setValue(isLoading);
    }


    /**
     * Records the share through presenter.shareTopic, which then reloads the topic; pageNum stays as it is.
     */
    public static void refreshTopicDetail (TopicDetailViewModel viewModel) {
        // A static entry point that takes the instance, so the anonymous share callback can reach
        // the private reloadTopic.
        viewModel.reloadTopic();
    }

    // 话题Id进入详情页
    public void handleRouter(RouterBean router) {
        String type = router.getRouterType();
        if (StringUtils.isNotBlank(type)) {
            // Only this route type sets topicId; any other type leaves the previous value, 0 by
            // default.
            if (StringUtils.equals(type, "normal_topic_detail_type")) {
                topicId = router.getRouterId();
            } 
        }
    }

    /** 上拉加载更多 */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after a refresh pageNum is 1, so the first load-more asks for page 2 and
        // onPostsLoaded appends its posts.
        pageNum++;
        loadPosts();
    }

    /**************** 重载话题数据 ****************/
    private void reloadTopic() {
        if (presenter!=null) {
            // Sends presenter.shareTopic for the current topicId.
            presenter.shareTopic(topicId);
        }
    }


}
