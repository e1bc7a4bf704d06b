/*
 * Loads one page of mall goods for a shop list view and passes the response to the
 * MallShopCallback given at construction. It sends the same getMallGoodsList request as the paged
 * load in the home presenter, with the work on the io scheduler and delivery on the main thread.
 * The presenter keeps no state, so each call is a separate request.
 */
package com.belsaren.tab.malllibrary.presenter;

import com.galrato.basemodule.api.PartnerApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mall.BaseMallShopBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mall.MallShopCallback;

public class ShopListPresenter extends BasePresenter<MallShopCallback> {
    public ShopListPresenter(MallShopCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * page, size and type reach the server unchanged; showLoading only sets the BaseNetObserver
     * flag.
     */
    public void loadGoodsList(int page,int size,int type,boolean showLoading){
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
}
