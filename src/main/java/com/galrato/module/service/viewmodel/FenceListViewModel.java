/*
 * Keeps the vehicle's fence list for a list screen and handles switching a fence on or off and
 * deleting one. loadFences replaces fenceList from the server and sets hasMore when at least
 * FULL_PAGE_SIZE entries arrive. switchFence changes the bean's fenceIsUse before the request and
 * undoes it on failure, posting the row index through selectedPosition so the view can redraw that
 * row. deleteFence removes the bean locally only after the server confirms.
 */
package com.galrato.module.service.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.ezoom.ExceptionReporter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FenceListViewModel extends BaseViewModel {
    /**
     * A list of this size or longer sets hasMore; for example 4 fences give true and 3 give false.
     */
    public static final int FULL_PAGE_SIZE = 4;

    public MutableLiveData<List<ElectricFenceBean>> fenceList = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>(false);
    /**
     * Index of a row whose switch was rolled back; -1 until the first failed switch.
     */
    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);

    private List<ElectricFenceBean> selectedFences = new ArrayList<>();
    public MutableLiveData<Integer> fenceCount = new MutableLiveData<>(0);

    public FenceListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public void switchFence(ElectricFenceBean fenceBean, boolean isChecked) {
        // Set before the request so the bean matches the tapped switch right away.
        fenceBean.fenceIsUse = (isChecked ? 1 : 0);
        addDisposable(getDataManager().updateFence(fenceBean).compose(ResultTransformers.transformWithLoginCheckObserved(this)).subscribe(data -> onSwitchSuccess(isChecked, (HttpResult) data), e -> onSwitchError(isChecked, fenceBean, e)));
    }

    public void deleteFence(ElectricFenceBean fenceBean) {
        selectedFences.clear();
        selectedFences.add(fenceBean);
        addDisposable(getDataManager().deleteFenceList(selectedFences).compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_deleting))).subscribe(data -> onDeleteSuccess(fenceBean, (HttpResult) data), e -> onDeleteError(e)));
    }

    public void loadFences() {
        addDisposable(getDataManager().getFenceList(getDataManager().getUserId() + "", getDataManager().getVin()).compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading))).subscribe(data -> onLoadSuccess((HttpResult) data), e -> onLoadError(e)));
    }

    private static void onSwitchSuccess(boolean on, HttpResult result) throws Exception {
        if (on) {
            ToastUtils.showShort("开启成功");
        } else {
            ToastUtils.showShort("关闭成功");
        }
    }

    private void onSwitchError(boolean on, ElectricFenceBean fenceBean, Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
        // Restores the value switchFence replaced, so a failed turn-on puts 0 back; indexOf yields
        // -1 if the bean is no longer in the list.
        fenceBean.fenceIsUse = on ? 0 : 1;
        selectedPosition.setValue(fenceList.getValue().indexOf(fenceBean));
    }

    private void onDeleteSuccess(ElectricFenceBean fenceBean, HttpResult result) throws Exception {
        ToastUtils.showShort("删除成功");
        // The current list is mutated, then a new ArrayList is posted so observers receive a
        // different instance and notice the change. hasMore drops to false after any delete, e.g.
        // 4 fences become 3.
        fenceList.getValue().remove(fenceBean);
        fenceList.setValue(new ArrayList<>(fenceList.getValue()));
        if (hasMore.getValue()) {
            hasMore.setValue(false);
        }
    }

    private void onDeleteError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    private void onLoadSuccess(HttpResult result) throws Exception {
        fenceList.setValue((List<ElectricFenceBean>) result.getData());
        // Null data sets fenceList to null and hasMore to false.
        hasMore.setValue(result.getData() != null && ((List<ElectricFenceBean>) result.getData()).size() >= FULL_PAGE_SIZE);
    }

    private void onLoadError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }
}
