/*
 * Loads the full popular topic list with query parameters supplied by the caller and passes the
 * raw array response to PopularTopicView. observeOn is placed before subscribeOn, but the request
 * still runs on the IO scheduler and the result returns on the main thread.
 */
package com.obdelin.findlibrary.presenter;

import views.PopularTopicView;

import com.galrato.basemodule.api.RecommendApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.find.PopularTopicBean;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 热点主题更多Presenter
 **/

public class PopularTopicPresenter extends BasePresenter<PopularTopicView> {
    public PopularTopicPresenter(PopularTopicView iBaseUiInterface) {
        super(iBaseUiInterface);
    }

    /**
     * The map is passed to getPopularTopicAll as it stands, so its keys and values must already
     * match what the service expects.
     */
    public void loadPopularTopics(HashMap<String, Object> map, boolean showLoading) {
        RetrofitManager.getInstance().createService(RecommendApi.class)
                .getPopularTopicAll(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseArrayResponse<PopularTopicBean>>(getUiInterface(), showLoading) {
                    @Override
                    public void handleResponse(BaseArrayResponse<PopularTopicBean> responseBean) {
                        super.handleResponse(responseBean);
                        // Called after the base handling with the unchecked response, so
                        // showPopularTopics deals with failures.
                        getUiInterface().showPopularTopics(responseBean);
                    }
                });
    }
}
