/*
 * Loads a topic's detail and a page of its posts, and records a share of a topic, all through
 * RecommendApi. shareTopic chains into loadTopicDetail once the share response arrives, so
 * onTopicLoaded fires a second time with fresh data after a share. The detail request forwards the
 * raw response, while the post request forwards only the data list.
 */
package com.obdelin.findlibrary.presenter;

import views.TopicView;

import com.galrato.basemodule.api.RecommendApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.codes.ShareCode;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.PopularTopicBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 主题Presenter
 **/

public class TopicPresenter extends BasePresenter<TopicView> {
    public TopicPresenter(TopicView iBaseUiInterface) {
        super(iBaseUiInterface);
    }

    /**
     * Shared by the initial load and the post-share refresh, so onTopicLoaded must tolerate
     * repeated calls.
     */
    public void loadTopicDetail(int topicId) {
        RetrofitManager.getInstance()
                .createService(RecommendApi.class)
                .getTopicDetail(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<PopularTopicBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<PopularTopicBean> response) {
                        super.handleResponse(response);
                        // No result check is made, so onTopicLoaded receives failures too.
                        getUiInterface().onTopicLoaded(response);
                    }
                });
    }

    /**
     * The trailing 1 is a fixed fourth argument to getTopicPostList, so the caller controls only
     * the topic and the paging.
     */
    public void loadTopicPosts(int topicId, int pageIndex, int pageSize) {
        RetrofitManager.getInstance()
                .createService(RecommendApi.class)
                .getTopicPostList(topicId, pageIndex, pageSize, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<ColumnPostsBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<ColumnPostsBean> response) {
                        super.handleResponse(response);
                        // Only the data list reaches the view, so onPostsLoaded cannot see
                        // getResult(). It must accept null data when the body has none.
                        if (response != null) {
                            List<ColumnPostsBean> data = response.getData();
                            getUiInterface().onPostsLoaded(data);
                        }
                    }
                });
    }

    /*
     * 分享主题
     */
    public void shareTopic(int topicId) {
        // The share type comes from ShareCode, so the server records this as a topic share for
        // topicId.
        RetrofitManager.getInstance()
                .createService(RecommendApi.class)
                .setUserShare(topicId, ShareCode.SHARE_TYPE_TOPIC.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), false) {
                    // The topic is reloaded so the view shows the recorded share.
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> responseBean) {
                        super.handleResponse(responseBean);
                        // The refresh runs once handleResponse is reached, whatever the Boolean
                        // payload or result flag holds.
                        loadTopicDetail(topicId);
                    }
                });
    }
}
