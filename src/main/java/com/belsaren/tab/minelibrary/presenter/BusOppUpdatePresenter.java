/*
 * Sends a map of business opportunity fields to the update endpoint and reports the Boolean
 * outcome to a SimpleResultCallback on the main thread, after the base observer handling.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.netManager.RetrofitManager;
import app.callback.SimpleResultCallback;
import com.belsaren.bean.base.BaseNetResponse;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusOppUpdatePresenter extends BasePresenter<SimpleResultCallback> {


    public BusOppUpdatePresenter(SimpleResultCallback uiInterface) {
        super(uiInterface);
    }


    /**
     * 更新商机信息
     */
    public void updateBusOppInfo(HashMap<String, Object> data) {
        // The map is passed to updateBusOppInfo as is, without a JSON body. observeOn comes before
        // subscribeOn here, which still works in RxJava: subscribeOn moves the request to the io
        // scheduler wherever it sits, and observeOn moves the result to the main thread.
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).updateBusOppInfo(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> workTaskBean) {
                        super.handleResponse(workTaskBean);
                        ((SimpleResultCallback) accessBusOppUpdateView(BusOppUpdatePresenter.this)).onBooleanResult(workTaskBean);
                    }
                });
    }


    /**
     * Returns getUiInterface; the cast at the call site assumes it is the callback passed to the
     * constructor.
     */
    public static BaseUiInterface accessBusOppUpdateView(BusOppUpdatePresenter mPresent) {
        return mPresent.getUiInterface();
    }
}
