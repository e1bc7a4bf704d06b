/*
 * Fetches the pieces of the home screen: two sets of ad pages, function icons and community posts.
 * Each request is independent, so the screen may start them in any order or repeat any one alone.
 * All four pass false to BaseNetObserver and return on the main thread. Only loadStartAds checks
 * the result and unwraps the data; the other three hand the whole response to HomeView.
 */
package com.obdelin.findlibrary.presenter;

import views.HomeView;

import com.galrato.basemodule.api.AdPagerApi;
import com.galrato.basemodule.api.CommunityApi;
import com.galrato.basemodule.api.RecommendApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.BaseFindCommunityBean;
import com.belsaren.bean.find.RecFunctionIconBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(HomeView iBaseUiInterface) {
        super(iBaseUiInterface);
    }

    /**
     * Requests the ad page set with code 21 and delivers only its data list.
     */
    public void loadStartAds() {
        RetrofitManager.getInstance()
                .createService(AdPagerApi.class)
                .getArrayAdPageView(21)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<StartPageAdBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<StartPageAdBean> response) {
                        super.handleResponse(response);
                        // A null response or a false result ends here silently, so
                        // onBannerListReady is never told about a failure.
                        if (response != null && response.getResult()) {
                            // The list itself is not checked and may be null or empty when it
                            // reaches the view.
                            List<StartPageAdBean> data = response.getData();
                            getUiInterface().onBannerListReady(data);
                        }
                    }
                });
    }

    /**
     * Requests the ad page set with code 20. Unlike loadStartAds, it forwards the whole response.
     */
    public void loadAds() {
        RetrofitManager.getInstance().createService(AdPagerApi.class)
                .getArrayAdPageView(20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<StartPageAdBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<StartPageAdBean> response) {
                        super.handleResponse(response);
                        // onAdsLoaded receives the response unfiltered, so it must check the
                        // result and data itself.
                        getUiInterface().onAdsLoaded(response);
                    }
                });
    }

    /**
     * Requests the function icons with argument 2 and forwards the raw response.
     */
    public void loadAppIcons() {
        RetrofitManager.getInstance().createService(RecommendApi.class)
                .getAppFunctionIcon(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<RecFunctionIconBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<RecFunctionIconBean> response) {
                        super.handleResponse(response);
                        // No result check is made here, so onIconsLoaded must handle a failure or
                        // null data.
                        getUiInterface().onIconsLoaded(response);
                    }
                });
    }

    /**
     * Requests community posts with argument 1 and forwards the raw array response.
     */
    public void loadCommunityPosts() {
        RetrofitManager.getInstance().createService(CommunityApi.class)
                .getCommunityPost(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<BaseFindCommunityBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<BaseFindCommunityBean> response) {
                        super.handleResponse(response);
                        // Error and empty cases are left entirely to onCommunityLoaded.
                        getUiInterface().onCommunityLoaded(response);
                    }
                });
    }
}
