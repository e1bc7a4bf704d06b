/*
 * Backs the business-opportunity follow-up screen. It fills the follow-way and follow-content
 * pickers, registers itself as listener on the follow-up sub-views, and loads car series, next
 * step and opportunity details through a BusInfoPresenter; the presenter's answers arrive in the
 * overridden callbacks and update LiveData. initWithOpportunity must run first, because it sets
 * the opportunity id and creates the presenter that every load and submit checks for. Each submit
 * path merges a sub-view's map into the shared params map, adds id, way and content type, sends it
 * as JSON and empties the map. A confirmed save posts a bus event, shows a toast and sets
 * saveSuccess.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.WEditSelectBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.bean.work.NextStepBean;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemEditBusCompletedTestView;
import com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpJustContactView;
import com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpNextTestView;
import com.belsaren.tab.minelibrary.customizes.ItemWorkEditSelectView;
import com.belsaren.tab.minelibrary.presenter.BusInfoPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import app.callback.WorkFollowerCallback;

public class EditBusinessRecordViewModel extends BaseViewModel implements WorkFollowerCallback, ItemEditFollowUpNextTestView.FollowUpRecordInterface, ItemEditFollowUpJustContactView.JustContactListener {
    /**
     * Zero-based index of the chosen follow-content item. It starts at 0 to match the first item
     * that buildContentItems preselects, and submitFollowUp sends it plus one, so the default goes
     * out as 1.
     */
    private final MutableLiveData<Integer> followContentType = new MutableLiveData<>(0);
    /**
     * Already one-based when stored, because onFollowWaySelected adds one to the position; the
     * initial 1 matches the preselected first way item.
     */
    public MutableLiveData<Integer> followWay = new MutableLiveData<>(1);
    public MutableLiveData<List<CarSeriesBean>> carSeriesList = new MutableLiveData<>();//车系
    private final MutableLiveData<NextStepBean> nextStep = new MutableLiveData<>();//下一步
    /**
     * Emptied after each submit, so keys merged for an earlier submit don't reach a later one.
     */
    private final Map<String, Object> params = new HashMap<>();//跟进参数
    public MutableLiveData<List<TestDriveBean>> testDriveList = new MutableLiveData<>();//历史试驾
    private final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>(false);//保存成功
    private final MutableLiveData<Boolean> busInfoLoaded = new MutableLiveData<>();//加载完成商机详情
    /**
     * Null until initWithOpportunity runs; the load, request and submit methods test it and skip
     * the presenter call while it is null.
     */
    private BusInfoPresenter presenter;
    /**
     * Set by initWithOpportunity and sent as opptyId with every submit; it stays 0 before that.
     */
    private int opptyId;//商机Id

    public EditBusinessRecordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public MutableLiveData<List<CarSeriesBean>> getCarSeriesList() {
        return carSeriesList;
    }

    private void setCarSeriesList(List<CarSeriesBean> series) {
        getCarSeriesList().setValue(series);
    }

    public MutableLiveData<Boolean> getSaveSuccess() {
        return saveSuccess;
    }

    private void setSaveSuccess(boolean saved) {
        getSaveSuccess().setValue(saved);
    }

    public MutableLiveData<Boolean> getBusInfoLoaded() {
        return busInfoLoaded;
    }

    private void setBusInfoLoaded(boolean success) {
        getBusInfoLoaded().setValue(success);
    }

    public MutableLiveData<Integer> getFollowContentType() {
        return followContentType;
    }

    private void setFollowContentType(int position) {
        getFollowContentType().setValue(position);
    }

    public MutableLiveData<List<TestDriveBean>> getTestDriveList() {
        return testDriveList;
    }

    private void setTestDriveList(List<TestDriveBean> list) {
        getTestDriveList().setValue(list);
    }

    public MutableLiveData<NextStepBean> getNextStep() {
        return nextStep;
    }

    private void setNextStep(NextStepBean nextStep) {
        getNextStep().setValue(nextStep);
    }

    public MutableLiveData<Integer> getFollowWay() {
        return followWay;
    }

    private void setFollowWay(Integer followUp) {
        getFollowWay().setValue(followUp);
    }

    /**
     * @param busOppid 商机Id
     */
    public void initWithOpportunity(int busOppid) {
        // Must be called before bindFollowUpViews, which passes this id to the completed-test view
        // and triggers the first loads through the presenter created here.
        opptyId = busOppid;
        this.presenter = new BusInfoPresenter(this);
    }

    /**
     * 绑定商机跟进页面（各子view）
     *
     * @param itemJustContactView    刚联系了
     * @param itemEditFollowUpView   下一步跟进
     * @param itemEditBusCompletedTV 试驾完成
     */
    public void bindFollowUpViews(ItemEditFollowUpJustContactView itemJustContactView, ItemEditFollowUpNextTestView itemEditFollowUpView, ItemEditBusCompletedTestView itemEditBusCompletedTV) {
        // Makes this model the listener of the contact and next-step views and tags the next-step
        // view with the business-opportunity source code. It then hands the id to the
        // completed-test view and starts loading next step and details.
        itemJustContactView.setmJustInterface(this);
        itemEditFollowUpView.setmFollowUpNextRecordInterface(this);
        itemEditFollowUpView.setmSource("work_bench_business_opportunity_code");
        itemEditBusCompletedTV.setData(opptyId);
        loadBusinessInfo();
    }

    public void loadBusinessInfo() {//跟进下一步和商机详情
        // The two requests are independent; their answers come back through onNextStep and
        // onBusInformation.
        if (null != presenter) {
            presenter.loadNextStep(opptyId);
            presenter.loadBusDetail(opptyId);
        }
    }

    private void onContentSelected(int position, WEditSelectBean web) {
        setFollowContentType(position);
    }

    /**
     * 绑定跟进方式
     *
     * @param itemWorkEditSelectView 跟进方式
     */
    public void bindWaySelectView(ItemWorkEditSelectView itemWorkEditSelectView) {
        // A null view is ignored; otherwise the picker gets the way strings with the first
        // preselected, and taps go to onFollowWaySelected.
        if (null != itemWorkEditSelectView) {
            itemWorkEditSelectView.setupAdapter();
            itemWorkEditSelectView.setAdapterData(buildWayItems());
            itemWorkEditSelectView.setmItemSelectInterface(this::onFollowWaySelected);
        }
    }

    /**
     * 绑定跟进内容
     *
     * @param itemWorkEditSelectView 跟进内容
     */
    public void bindContentSelectView(ItemWorkEditSelectView itemWorkEditSelectView) {
        // Same wiring as bindWaySelectView, but with the content strings, and taps go to
        // onContentSelected.
        if (null != itemWorkEditSelectView) {
            itemWorkEditSelectView.setupAdapter();
            itemWorkEditSelectView.setAdapterData(buildContentItems());
            itemWorkEditSelectView.setmItemSelectInterface(this::onContentSelected);
        }
    }

    private void onFollowWaySelected(int position, WEditSelectBean web) {
        // Tapping position 2, the third item, stores 3.
        setFollowWay(position+1);
    }

    /**
     * 添加历史试驾
     *
     * @param rxBusBean 历史试驾事件
     */
    public void handleTestDriveEvent(RxBusBean rxBusBean) {
        // Only the test-drive-chosen event code is handled; a null event, a blank code or any
        // other code leaves the list untouched.
        if (null != rxBusBean) {
            final String tCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(tCode)) {
                if (StringUtils.equals(tCode, "event_choose_test_drive_succeed_type")) {
                    final String testJson = rxBusBean.getMsgContent();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<TestDriveBean>>() {
                    }.getType();
                    // The message content is a JSON array of TestDriveBean, and the parsed list
                    // replaces the current value.
                    final List<TestDriveBean> list = gson.fromJson(testJson, type);
                    final List<TestDriveBean> old = getTestDriveList().getValue();
                    // The previous list is emptied in place before the new one is posted, so any
                    // holder of the old reference sees it empty.
                    if (null != old) {
                        old.clear();
                    }
                    setTestDriveList(list);
                }
            }
        }
    }

    /**
     * 试驾完成调用
     * @param itemEditBusCompletedTV view
     */
    public void mergeCompletedTestData(ItemEditBusCompletedTestView itemEditBusCompletedTV) {
        // Copies the completed-test view's data into params and submits at once; a null view or a
        // null map sends nothing.
        if (null != itemEditBusCompletedTV) {
            HashMap<String, Object> map = itemEditBusCompletedTV.getAddData();
            if (null != map) {
                params.putAll(map);
                submitFollowUp();
            }
        }
    }

    @Override
    public void onCarSeriesList(List<CarSeriesBean> response) {
        // A null or empty answer keeps the previous car-series list.
        if (null != response && response.size() > 0) {
            setCarSeriesList(response);
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * 请求跟进数据
     */
    public void requestFollowUpData() {
        if (null != presenter) {
            presenter.loadCarSeries();
        }
    }

    /**
     * 刚联系了，提交
     * @param itemJustContactView view
     */
    public void clearJustContact(ItemEditFollowUpJustContactView itemJustContactView) {
        // Only asks the view to submit; params is not touched here.
        if (null != itemJustContactView) {
            itemJustContactView.submit();
        }
    }

    @Override
    public void onThreadFollowers(BaseArrayResponse<ThreadFollowerBean> response) {

    }

    /**
     * 添加下次试驾
     *
     * @param itemEditFollowUpView 下一步跟进
     */
    public void mergeNextTestData(ItemEditFollowUpNextTestView itemEditFollowUpView) {
        // Same flow as mergeCompletedTestData, but with the next-step view's data.
        if (null != itemEditFollowUpView) {
            HashMap<String, Object> map = itemEditFollowUpView.getAddData();
            if (null != map) {
                params.putAll(map);
                submitFollowUp();
            }
        }
    }

    @Override
    public void onNextStep(BaseNetResponse<NextStepBean> nextStepBeanBaseNetResponse) {
        // Only a successful response with non-null data updates nextStep; otherwise the last value
        // stays.
        if (null != nextStepBeanBaseNetResponse) {
            if (nextStepBeanBaseNetResponse.getResult()) {
                final NextStepBean nextStepBean = nextStepBeanBaseNetResponse.getData();
                if (null != nextStepBean) {
                    setNextStep(nextStepBean);
                }
            }
        }
    }

    /**
     * 构建跟进内容
     */
    private List<WEditSelectBean> buildContentItems() {
        // Makes one bean per string in the content array and marks only the first as selected; an
        // empty array gives an empty list.
        List<WEditSelectBean> list = new ArrayList<>();
        final String[] array = getResources().getStringArray(R.array.array_item_work_follow_up_content_text);
        for (int i = 0; i < array.length; i++) {
            WEditSelectBean bean = new WEditSelectBean();
            bean.setName(array[i]);
            if (i == 0) {
                bean.setSelectType(true);
            } else {
                bean.setSelectType(false);
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * 构建跟进方式
     */
    private List<WEditSelectBean> buildWayItems() {
        // Built the same way from the way array; its preselected first item matches followWay's
        // initial 1.
        List<WEditSelectBean> list = new ArrayList<>();
        final String[] array = getResources().getStringArray(R.array.array_item_work_follow_up_way_text);
        for (int i = 0; i < array.length; i++) {
            WEditSelectBean bean = new WEditSelectBean();
            bean.setName(array[i]);
            if (i == 0) {
                bean.setSelectType(true);
            } else {
                bean.setSelectType(false);
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Listener callback carrying a sub-view's field map. A null map is ignored; otherwise the map
     * goes out through submitFollowUp like the merge paths.
     */
    @Override
    public void onSubmit(HashMap<String, Object> obj) {
        if (null != obj) {
            params.putAll(obj);
            submitFollowUp();
        }
    }

    /**
     * 提交跟进数据
     */
    private void submitFollowUp() {
        // These keys are written after the view data has been merged, so they override any
        // same-named keys from the views.
        params.put("opptyId", opptyId);
        Integer way = getFollowWay().getValue();
        if (null != way) {
            params.put("followWay", way);
        }
        Integer contentType = getFollowContentType().getValue();
        if (null != contentType) {
            // Index 0 is sent as 1, and index 2 as 3.
            params.put("followContentType", contentType + 1);
        }
        if (null != presenter) {
            presenter.editThreadRecord(new Gson().toJson(params));
        }
        // The map is cleared even when the presenter is null and no request was sent.
        params.clear();
    }

    /**
     * A response counts as saved only when it succeeds and its data is TRUE. The bus event and
     * toast come before saveSuccess is set, so observers of the flag see it after the event has
     * been posted.
     */
    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> booleanBaseNetResponse) {
        if (null != booleanBaseNetResponse) {
            if (booleanBaseNetResponse.getResult()) {
                final boolean saved = Boolean.TRUE.equals(booleanBaseNetResponse.getData());
                if (saved) {
                    RxBusEvents.getInstance().postAddRecordSucceed();
                    ToastUtils.showShort("新增跟进记录成功");
                    setSaveSuccess(true);
                }
            }
        }
    }

    /**
     * Refetches car series through requestFollowUpData; the answer arrives in onCarSeriesList.
     */
    @Override
    public void onRevisitClick() {
        requestFollowUpData();
    }

    /**
     * The details are stored as JSON in WorkSpState before busInfoLoaded is set, so observers of
     * the flag can read them. A failed response or null data changes neither.
     */
    @Override
    public void onBusInformation(BaseNetResponse<BusInformationBean> information) {
        if (null != information) {
            if (information.getResult()) {
                final BusInformationBean informationBean = information.getData();
                if (null != informationBean) {
                    WorkSpState.getInstance().setBusBasicInformation(new Gson().toJson(informationBean));
                    setBusInfoLoaded(true);
                }
            }
        }
    }
}
