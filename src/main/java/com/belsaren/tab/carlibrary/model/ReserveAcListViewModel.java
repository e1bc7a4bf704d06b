/*
 * Loads, deletes and switches scheduled AC tasks for the current VIN. The task list is kept in
 * acTaskList, and taskLimitReached records whether the server's count limit is reached. Every
 * request passes through the loading-and-login-check transformer and is added as a disposable, and
 * errors go to the shared error display. A deletion publishes a copy of the list without the task
 * and clears the limit flag. A switch updates the task object in place and reports through
 * setErrorMsg. A failed switch publishes that task's index in selectedIndex, which clearSelection
 * sets back to -1.
 */
package com.belsaren.tab.carlibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.AcTaskBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqModifyAcTask;
import com.belsaren.tab.carlibrary.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ReserveAcListViewModel extends BaseViewModel {

    public MutableLiveData<List<AcTaskBean.DataBean>> acTaskList = new MutableLiveData<>();
    public MutableLiveData<Boolean> taskLimitReached = new MutableLiveData<>(false);

    /**
     * -1 means no task is selected.
     */
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);

    public ReserveAcListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public void clearSelection() {
        this.selectedIndex.setValue(-1);
    }

    public void deleteTask(AcTaskBean.DataBean acTask) {
        addDisposable(getDataManager().deleteAcTask(acTask.getVin(), acTask.getId())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_deleting)))
                .subscribe(result -> onDeleteSuccess(acTask, result), this::onDeleteError));
    }

    /**
     * Requires acTaskList to hold a list, because copying null throws. The copy is published as a
     * new value, so observers get a distinct list.
     */
    private void onDeleteSuccess(AcTaskBean.DataBean acTask, HttpResult result) throws Exception {
        List<AcTaskBean.DataBean> tasks = new ArrayList<>(acTaskList.getValue());
        // Removes the first element equal to acTask under the task class's equals.
        tasks.remove(acTask);
        acTaskList.setValue(tasks);
        ToastUtils.showShort("");
        // With one task fewer, the flag is cleared without rechecking the count against the limit.
        if (taskLimitReached.getValue()) {
            taskLimitReached.setValue(false);
        }
    }

    private void onDeleteError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    public void loadTaskList() {
        addDisposable(getDataManager().getAcTask(getDataManager().getVin())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe(this::onTaskListLoaded, this::onTaskListError));
    }

    private void onTaskListLoaded(HttpResult result) throws Exception {
        // The list is published as returned, which may be null.
        acTaskList.setValue(((AcTaskBean) result.getData()).getTaskList());
        // A null list counts as 0. For example, 3 tasks with a limit of 3 sets the flag to true,
        // while 2 tasks leaves it false.
        int size = ((AcTaskBean) result.getData()).getTaskList() != null ? ((AcTaskBean) result.getData()).getTaskList().size() : 0;
        taskLimitReached.setValue(size >= ((AcTaskBean) result.getData()).getCountLimit());
    }

    private void onTaskListError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    /**
     * Resends every field of the task unchanged except the switch status.
     */
    public void modifyTask(AcTaskBean.DataBean acTask, boolean status) {
        ReqModifyAcTask request = new ReqModifyAcTask(acTask.getVin(), acTask.getId(), acTask.getReservationTime(),
                acTask.getDuration(), acTask.getTemperature(), acTask.getAirVolume(), acTask.getDayOfWeek(),
                status);

        addDisposable(getDataManager().modifyAcTask(request)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onSwitchSuccess(acTask, status, result), e -> onSwitchError(acTask, e)));
    }

    private void onSwitchSuccess(AcTaskBean.DataBean acTask, boolean status, HttpResult result) throws Exception {
        // The task object is changed in place and acTaskList is not set again, so list observers
        // are not notified.
        acTask.setSwitchStatus(status);
        if (status) {
            // setErrorMsg carries the success message here.
            setErrorMsg(getString(R.string.main_ac_reserve_open));
        } else {
            setErrorMsg(getString(R.string.main_ac_reserve_close));
        }
    }

    private void onSwitchError(AcTaskBean.DataBean acTask, Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
        // The local switch status was never changed. Publishes the task's position in acTaskList,
        // or -1 if it is no longer there.
        selectedIndex.setValue(acTaskList.getValue().indexOf(acTask));
    }

}
