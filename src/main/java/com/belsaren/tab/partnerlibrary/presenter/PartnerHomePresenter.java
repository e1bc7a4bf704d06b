/*
 * Loads the content of a partner home screen: a page of reward mall goods from the partner API and
 * a set of ads from the ad API. Both requests run on an IO thread and report on the Android main
 * thread. There the base observer handles each response before the matching view callback,
 * onShoppingMallLoaded or onStartPageAdsLoaded, receives it.
 */
package com.belsaren.tab.partnerlibrary.presenter;

import androidx.annotation.NonNull;

import com.galrato.basemodule.api.AdPagerApi;
import com.galrato.basemodule.api.PartnerApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.partner.RewardShoppingMallListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.partner.callback.RewardMallNetCallback;

public class PartnerHomePresenter extends BasePresenter<RewardMallNetCallback> {

    public PartnerHomePresenter(RewardMallNetCallback baseUiInterface) {
        super(baseUiInterface);
    }

    /**
     * pager and limit are forwarded to getGoodsList without checks, and a failed request reaches
     * only the base observer's onError.
     */
    public void loadGoodsList(int pager, int limit) {
        RetrofitManager.getInstance().createService(PartnerApi.class).getGoodsList(pager,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<RewardShoppingMallListBean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<RewardShoppingMallListBean> response) {
                        super.handleResponse(response);
                        PartnerHomePresenter.this.getUiInterface().onShoppingMallLoaded(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void loadStartPageAds() {
        // The ad request returns an array, so its result arrives as a BaseArrayResponse rather
        // than a BaseNetResponse. Its observer gets false where the goods request passes true.
        RetrofitManager.getInstance().createService(AdPagerApi.class).getArrayAdPageView(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<StartPageAdBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<StartPageAdBean> response) {
                        super.handleResponse(response);
                        PartnerHomePresenter.this.getUiInterface().onStartPageAdsLoaded(response);
                    }
                });
    }
}
