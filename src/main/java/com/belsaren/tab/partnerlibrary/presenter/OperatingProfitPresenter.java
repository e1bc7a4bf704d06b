/*
 * Loads the two parts of an operating profit screen from the partner API: a summary through
 * loadOperatingProfit and a page of entries through loadOperatingProfitList. The two calls share
 * no state, so either can run first. Each runs on an IO thread and lets the base observer handle
 * the response on the Android main thread. It then passes the response to its own view callback,
 * onProfitTopLoaded or onProfitListLoaded. In both calls, errors stay with the base observer.
 */
package com.belsaren.tab.partnerlibrary.presenter;

import androidx.annotation.NonNull;

import com.galrato.basemodule.api.PartnerApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.partner.OperatingProfitListBean;
import com.belsaren.bean.partner.OperatingProfitTopBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.partner.callback.OperatingProfitNetCallback;

public class OperatingProfitPresenter  extends BasePresenter<OperatingProfitNetCallback> {

    public OperatingProfitPresenter(OperatingProfitNetCallback baseUiInterface) {
        super(baseUiInterface);
    }

    public void loadOperatingProfit() {

        RetrofitManager.getInstance().createService(PartnerApi.class).getOperatingProfit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<OperatingProfitTopBean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<OperatingProfitTopBean> response) {
                        super.handleResponse(response);
                        // The outer-class qualifier makes the call use the presenter's view even
                        // if the anonymous observer has a getUiInterface of its own.
                        OperatingProfitPresenter.this.getUiInterface().onProfitTopLoaded(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * pager and limit are passed to the API unchanged and unchecked, so page numbering and page
     * size follow whatever the server expects.
     */
    public void loadOperatingProfitList(int pager,int limit) {
        RetrofitManager.getInstance().createService(PartnerApi.class).getOperatingProfitList(pager,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<OperatingProfitListBean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<OperatingProfitListBean> response) {
                        super.handleResponse(response);
                        OperatingProfitPresenter.this.getUiInterface().onProfitListLoaded(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
