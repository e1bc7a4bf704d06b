/*
 * Fetches two kinds of promotional content through AdPagerApi and hands each raw response wrapper
 * to the AdStateCallback view. Each load method builds a fresh service from the RetrofitManager
 * singleton. It runs the request on the RxJava io scheduler and delivers the result on the Android
 * main thread. BaseNetObserver's own handleResponse runs before the view callback. The two loads
 * share no state, so they can be called in any order or at the same time.
 */
package com.belsaren.tab.carlibrary.presenter;

import com.galrato.basemodule.api.AdPagerApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.SpecialTopicBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listeners.AdStateCallback;

public class AdTopicPresenter extends BasePresenter<AdStateCallback> {

    public AdTopicPresenter(AdStateCallback adTopicCallback) {
        super(adTopicCallback);
    }

    /**
     * The whole BaseArrayResponse goes to onAdsLoaded with no null or result check, so the view
     * must inspect the wrapper itself.
     */
    public void loadAds(int pageId) {
        RetrofitManager.getInstance().createService(AdPagerApi.class)
                .getArrayAdPageView(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<StartPageAdBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<StartPageAdBean> startPageAdBeanBaseArrayResponse) {
                        super.handleResponse(startPageAdBeanBaseArrayResponse);
                        getUiInterface().onAdsLoaded(startPageAdBeanBaseArrayResponse);
                    }
                });
    }

    /**
     * Unlike loadAds, this forwards a single-object BaseNetResponse rather than an array wrapper,
     * again without checking it.
     */
    public void loadSpecialTopics(int topicId) {
        RetrofitManager.getInstance().createService(AdPagerApi.class)
                .getSpecialTopData(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<SpecialTopicBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<SpecialTopicBean> specialTopicBeanBaseNetResponse) {
                        super.handleResponse(specialTopicBeanBaseNetResponse);
                        getUiInterface().onSpecialTopicLoaded(specialTopicBeanBaseNetResponse);
                    }
                });
    }
}
