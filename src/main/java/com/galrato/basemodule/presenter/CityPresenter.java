/*
 * Loads the city list for an AddressView. loadCities builds the BaseApi service through
 * RetrofitManager and runs getBaseCity on the io scheduler, then delivers the result on the
 * Android main thread. There the view's onAddressLoaded receives the parsed AddressAllBean. The
 * view given to the constructor is held by BasePresenter and read back through getUiInterface.
 */
package com.galrato.basemodule.presenter;

import com.galrato.basemodule.api.BaseApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.AddressAllBean;

import app.contract.AddressView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取城市信息
 */

public class CityPresenter extends BasePresenter<AddressView> {

    public CityPresenter(AddressView addressView) {
        super(addressView);
    }

    public void loadCities(){
        Observable<AddressAllBean> observable = RetrofitManager.getInstance().createService(BaseApi.class).getBaseCity();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<AddressAllBean>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(AddressAllBean data) {
                        // The base handling runs first, and the view is told about the data only
                        // after it returns.
                        super.handleResponse(data);
                        ((AddressView) CityPresenter.this.getUiInterface()).onAddressLoaded(data);
                    }
                });
    }

}
