/*
 * Fetches the ad ids for an owner id through CarCommunityApi and passes the unwrapped list to an
 * OwnerAdView on the main thread, after BaseNetObserver's base handling.
 */
package com.belsaren.tab.carlibrary.presenter;

import com.galrato.basemodule.api.CarCommunityApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.find.VehicleAdIdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listeners.OwnerAdView;

public class OwnerAdPresenter extends BasePresenter<OwnerAdView> {

    public OwnerAdPresenter(OwnerAdView ownerAdView) {
        super(ownerAdView);
    }

    public void reset() {
    }

    /**
     * The owner id is sent as given. A null wrapper produces no callback. A non-null one forwards
     * getData(), which may itself be null, without checking the result flag.
     */
    public void loadOwnerAdIds(String ownerId) {
        RetrofitManager.getInstance().createService(CarCommunityApi.class)
                .getOwnerAdIdData(ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<VehicleAdIdBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<VehicleAdIdBean> vehicleAdIdBeanBaseArrayResponse) {
                        super.handleResponse(vehicleAdIdBeanBaseArrayResponse);
                        if (vehicleAdIdBeanBaseArrayResponse != null) {
                            getUiInterface().onAdIdsLoaded(vehicleAdIdBeanBaseArrayResponse.getData());
                        }
                    }
                });
    }

}
