/*
 * Sends an opportunity info update built from an ItemEditBusinessInfoView's data map, with
 * "opptyId" added from initBusinessInfo. initBusinessInfo also creates the presenter, so it must
 * run before submitting. On a true result, a bus event is posted, a toast is shown and saveSuccess
 * becomes true.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.tab.minelibrary.customizes.ItemEditBusinessInfoView;
import com.belsaren.tab.minelibrary.presenter.BusOppUpdatePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import app.callback.SimpleResultCallback;

public class EditBusinessInfoViewModel extends BaseViewModel implements SimpleResultCallback {

    private final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    private int opptyId;
    private BusOppUpdatePresenter presenter;


    public EditBusinessInfoViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void setSaveSuccess(boolean saveSuccess) {
        getSaveSuccess().setValue(saveSuccess);
    }

    /**
     * The view's map gains "opptyId" in place. A null map means no request is sent.
     */
    public void submitBusinessInfo(ItemEditBusinessInfoView editBusinessInfoView) {
        HashMap<String, Object> dataMap = editBusinessInfoView.getDataMap();
        if (dataMap != null) {
            dataMap.put("opptyId", opptyId);
            presenter.updateBusOppInfo(dataMap);
        }
    }

    /**
     * Only a successful response with data true counts as saved, and null data is treated as
     * false. The bus event is posted before saveSuccess changes.
     */
    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> response) {
        if (response != null && response.getResult()) {
            boolean result = Boolean.TRUE.equals(response.getData());
            if (result) {
                RxBusEvents.getInstance().postBusInfoDataUpdate();
                ToastUtils.showShort("更新成功");
                setSaveSuccess(true);
            } else {
                ToastUtils.showShort("更新失败");
            }
        }
    }

    public MutableLiveData<Boolean> getSaveSuccess() {
        return saveSuccess;
    }

    public void initBusinessInfo(int busOppID) {
        opptyId = busOppID;
        presenter = new BusOppUpdatePresenter(this);
    }
}
