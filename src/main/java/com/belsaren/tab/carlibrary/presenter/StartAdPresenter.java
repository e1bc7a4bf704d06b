/*
 * Loads the ads for a page id from the same AdPagerApi endpoint that AdTopicPresenter uses, but
 * forwards only the unwrapped list to a StartAdView. The observer is built with false as its
 * second argument.
 */
package com.belsaren.tab.carlibrary.presenter;

import com.galrato.basemodule.api.AdPagerApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listeners.StartAdView;

import java.util.List;

public class StartAdPresenter extends BasePresenter<StartAdView> {

    public StartAdPresenter(StartAdView startAdView) {
        super(startAdView);
    }

    public void loadStartAds(int pageId) {
        RetrofitManager.getInstance().createService(AdPagerApi.class)
                .getArrayAdPageView(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<StartPageAdBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<StartPageAdBean> startPageAdBeanBaseArrayResponse) {
                        super.handleResponse(startPageAdBeanBaseArrayResponse);
                        // The list is forwarded only when the wrapper is non-null and its result
                        // is true. Otherwise the view gets no callback at all, so a failed result
                        // is silent to it. A successful result whose data is null still passes
                        // null to onStartAdsLoaded.
                        if (startPageAdBeanBaseArrayResponse != null && startPageAdBeanBaseArrayResponse.getResult()) {
                            List<StartPageAdBean> startAdList = startPageAdBeanBaseArrayResponse.getData();
                            getUiInterface().onStartAdsLoaded(startAdList);
                        }
                    }
                });
    }
}
