/*
 * Sends a map of fields to update one record through the work API and reports the Boolean result
 * to a ToggleCallback on the main thread.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.netManager.RetrofitManager;
import app.callback.ToggleCallback;
import com.belsaren.bean.base.BaseNetResponse;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 编辑个人记录
 */
public class WorkRecordUpdatePresenter extends BasePresenter<ToggleCallback> {


    public WorkRecordUpdatePresenter(ToggleCallback uiInterface) {
        super(uiInterface);
    }


    /**
     * The map goes to updateOneRecord as is; the observer uses the one-argument constructor, and
     * the result reaches onBooleanResult only after the base handleResponse.
     */
    public void updateOneRecord(HashMap<String, Object> data) {
        RetrofitManager.getInstance().createService(WorkApi.class).updateOneRecord(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        ((ToggleCallback) accessRecordUpdateView(WorkRecordUpdatePresenter.this)).onBooleanResult(response);
                    }
                });
    }


    /**
     * Returns getUiInterface, which the observer casts to ToggleCallback, so the constructor's
     * argument must be that callback.
     */
    public static BaseUiInterface accessRecordUpdateView(WorkRecordUpdatePresenter mPresent) {
        return mPresent.getUiInterface();
    }

}
