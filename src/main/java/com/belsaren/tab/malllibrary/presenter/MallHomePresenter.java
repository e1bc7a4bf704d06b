/*
 * Fetches the mall home screen's data over the network and passes each result to the MallCallback
 * view given to the constructor. Every load method has the same shape: it gets a Retrofit service
 * from the shared RetrofitManager, subscribes on the io scheduler, observes on the Android main
 * thread, and delivers through a BaseNetObserver whose handleResponse runs the base handling first
 * and then calls one view method. The presenter keeps no state between calls and needs no call
 * order, so each call is an independent request and calling a method twice sends two requests.
 */
package com.belsaren.tab.malllibrary.presenter;

import com.galrato.basemodule.api.AdPagerApi;
import com.galrato.basemodule.api.MallApi;
import com.galrato.basemodule.api.PartnerApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mall.BaseMallShopBean;
import com.belsaren.bean.mall.MallTypeBean;
import com.belsaren.bean.mall.UserOverdueCreditBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mall.MallCallback;

public class MallHomePresenter extends BasePresenter<MallCallback> {
    public MallHomePresenter(MallCallback uiInterface) {
        super(uiInterface);
    }



    /**
     * Requests the mall shop types and reports them through onMallTypesResult; the false given to
     * BaseNetObserver is the argument that loadGoods exposes as showLoading, so this request never
     * asks for it.
     */
    public void loadMallTypes(){
        MallApi apiService=RetrofitManager.getInstance().createService(MallApi.class);
        apiService.getMallShopType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<MallTypeBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<MallTypeBean> data) {
                        // The base observer's handling runs before the view callback in every
                        // observer here, so the view only sees data after that shared step.
                        super.handleResponse(data);
                        getUiInterface().onMallTypesResult(data);
                    }
                });


    }
    //获取首页推荐广告
    public void loadAds(){
        AdPagerApi apiService= RetrofitManager.getInstance().createService(AdPagerApi.class);
        // The argument 4 goes to getArrayAdPageView unchanged, and the StartPageAdBean array is
        // delivered through onStartPageAdsResult.
        apiService.getArrayAdPageView(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<StartPageAdBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<StartPageAdBean> data) {
                        super.handleResponse(data);
                        getUiInterface().onStartPageAdsResult(data);
                    }
                });


    }

    /**获取推荐商品列表*/
    public void loadRecommendGoods(){
        PartnerApi apiService=RetrofitManager.getInstance().createService(PartnerApi.class);
        // Fixed query of page 1, size 10, type 0 on the same endpoint that loadGoods calls with
        // caller values; the result goes to onMallShopsLoaded rather than onMallShopResult, so the
        // view can tell this block apart from a paged list.
        apiService.getMallGoodsList(1,10,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<BaseMallShopBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<BaseMallShopBean> data) {
                        super.handleResponse(data);
                        getUiInterface().onMallShopsLoaded(data);
                    }
                });
    }


    /**
     * page, size and type are forwarded unchanged to getMallGoodsList, and showLoading goes
     * straight to BaseNetObserver; this is the only method in this presenter that lets the caller
     * choose that flag, and its results arrive through onMallShopResult.
     */
    public void loadGoods(int page,int size,int type,boolean showLoading){
        PartnerApi apiService=RetrofitManager.getInstance().createService(PartnerApi.class);
        apiService.getMallGoodsList(page,size,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<BaseMallShopBean>>(getUiInterface(),showLoading) {
                    @Override
                    public void handleResponse(BaseNetResponse<BaseMallShopBean> data) {
                        super.handleResponse(data);
                        getUiInterface().onMallShopResult(data);
                    }
                });
    }
    /**
     * Fetches a UserOverdueCreditBean response from MallApi and hands it to onOverdueCreditResult,
     * with the loading flag fixed at false.
     */
    public void loadOverdueCredit(){
        MallApi apiService=RetrofitManager.getInstance().createService(MallApi.class);
        apiService.getUserOverdueCredit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<UserOverdueCreditBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<UserOverdueCreditBean> data) {
                        super.handleResponse(data);
                        getUiInterface().onOverdueCreditResult(data);
                    }
                });
    }




}
