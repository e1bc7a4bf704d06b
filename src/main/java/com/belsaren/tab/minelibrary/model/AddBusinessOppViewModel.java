/*
 * Connects the add-opportunity item view to WorkThreadPresenter and exposes the answers as
 * LiveData. setAddBusView registers this model as the view's listener, which turns the view's four
 * option requests into presenter loads. The presenter, built with this model as its callback,
 * answers through the WorkThreadCallback methods, which publish successful results to the matching
 * LiveData. addBusinessOpp forwards the form map for submission, and onThreadCount reports the
 * outcome through addResult. LiveData.setValue requires the main thread, so these callbacks have
 * to arrive there.
 */
package com.belsaren.tab.minelibrary.model;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;
import com.belsaren.tab.minelibrary.customizes.ItemAddBusinessOppView;
import com.belsaren.tab.minelibrary.presenter.WorkThreadPresenter;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBusEvents;

import java.util.HashMap;
import java.util.List;

import app.callback.WorkThreadCallback;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 添加商机画面的ViewModel: the item view asks for its option lists through BusinessOppListener,
 * WorkThreadPresenter loads them and submits the new opportunity (oppty/addBizOppty).
 */
public class AddBusinessOppViewModel extends BaseViewModel implements WorkThreadCallback, ItemAddBusinessOppView.BusinessOppListener {

    /**
     * Each holder keeps its last successful value; a failed or null response leaves it unchanged
     * and notifies no observer.
     */
    private final MutableLiveData<ThreadSourceAndActionBean> busSourceData = new MutableLiveData<>();
    private final MutableLiveData<ThreadSourceAndActionBean> busBehaviorData = new MutableLiveData<>();
    private final MutableLiveData<List<ThreadFollowerBean>> followerData = new MutableLiveData<>();
    private final MutableLiveData<List<CarSeriesBean>> carSeriesData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> addResult = new MutableLiveData<>();
    /**
     * Created with the model itself as its callback, so each presenter answer comes back to the
     * methods below.
     */
    private final WorkThreadPresenter presenter = new WorkThreadPresenter(this);
    private Activity activity;

    public AddBusinessOppViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAddBusView(ItemAddBusinessOppView addBusView) {
        // Registers this model as the item view's listener, routing the view's option requests to
        // the presenter.
        addBusView.setmOppInterface(this);
    }

    public void addBusinessOpp(HashMap<String, Object> addData) {
        presenter.submitBusinessOpportunity(addData);
    }

    public MutableLiveData<ThreadSourceAndActionBean> getBusSourceData() {
        return busSourceData;
    }

    public MutableLiveData<ThreadSourceAndActionBean> getBusBehaviorData() {
        return busBehaviorData;
    }

    public MutableLiveData<List<ThreadFollowerBean>> getFollowerData() {
        return followerData;
    }

    public MutableLiveData<List<CarSeriesBean>> getCarSeriesData() {
        return carSeriesData;
    }

    public MutableLiveData<Boolean> getAddResult() {
        return addResult;
    }

    @Override
    public void onRequestSourceTypes() {
        // Source types come from the head variant of the source-and-action load, while behavior
        // types below use the list variant.
        presenter.loadLeadSourceActionForHead();
    }

    @Override
    public void onRequestFollowUpPeople() {
        presenter.loadFollowerList();
    }

    @Override
    public void onRequestCarTypes() {
        presenter.loadAuthorizedCarTypes();
    }

    @Override
    public void onRequestBehaviorTypes() {
        presenter.loadLeadSourceActionForList();
    }

    @Override
    public void onThreadFollowers(BaseArrayResponse<ThreadFollowerBean> response) {
        // A null response or a false result is dropped without any signal to observers.
        if (response != null && response.getResult()) {
            followerData.setValue(response.getData());
        }
    }

    @Override
    public void onCarSeriesList(BaseArrayResponse<CarSeriesBean> response) {
        if (response != null && response.getResult()) {
            carSeriesData.setValue(response.getData());
        }
    }

    @Override
    public void onThreadSourceAndAction(BaseNetResponse<ThreadSourceAndActionBean> response) {
        if (response != null && response.getResult()) {
            busSourceData.setValue(response.getData());
        }
    }

    @Override
    public void onThreadSourceAndActionUpdate(BaseNetResponse<ThreadSourceAndActionBean> response) {
        if (response != null && response.getResult()) {
            busBehaviorData.setValue(response.getData());
        }
    }

    @Override
    public void onThreadCount(BaseNetResponse<Integer> response) {
        // The success event is posted before addResult changes, so bus listeners see it first.
        if (response != null && response.getResult()) {
            RxBusEvents.getInstance().postAddWorkBusSucceed(); // the opportunities' screens reload on it
        }
        // Always emits: true only for a non-null successful response, false otherwise, so
        // observers learn of failures too.
        addResult.setValue(response != null && response.getResult());
    }
}
