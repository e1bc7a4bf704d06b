/*
 * Loads a special topic's header information and a sorted page of its articles through AdPagerApi.
 * Each response goes unchanged to the matching SpecialView callback on the main thread. The two
 * calls are independent of each other.
 */
package com.obdelin.findlibrary.presenter;

import views.SpecialView;

import com.galrato.basemodule.api.AdPagerApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.SpecialArticleListBean;
import com.belsaren.bean.find.SpecialTopicBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 专题P
 **/

public class SpecialPresenter extends BasePresenter<SpecialView> {
    public SpecialPresenter(SpecialView iBaseUiInterface) {
        super(iBaseUiInterface);
    }

    /**
     * sortCode is forwarded with the paging values, so the server orders the page. False is passed
     * to BaseNetObserver here.
     */
    public void loadSpecialArticles(int specialId, int pageIndex, int pageSize, int sortCode) {
        RetrofitManager.getInstance()
                .createService(AdPagerApi.class)
                .getSpecialArticleData(specialId, pageIndex, pageSize, sortCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseArrayResponse<SpecialArticleListBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<SpecialArticleListBean> responseBean) {
                        super.handleResponse(responseBean);
                        // The result flag is not checked, so onArticlesLoaded must handle a failed
                        // or empty page.
                        getUiInterface().onArticlesLoaded(responseBean);
                    }
                });
    }

    /**
     * Uses the one-argument BaseNetObserver constructor, unlike the article request, so the
     * observer runs with its default setting for that argument.
     */
    public void loadSpecialInfo(int specialId) {
        RetrofitManager.getInstance()
                .createService(AdPagerApi.class)
                .getSpecialInfoData(specialId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<SpecialTopicBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<SpecialTopicBean> response) {
                        super.handleResponse(response);
                        // The raw response, success or not, reaches onTopicLoaded.
                        getUiInterface().onTopicLoaded(response);
                    }
                });
    }
}
