/*
 * Backs the lead follow-up edit screen. It fills the way, content and next-step pickers, and loads
 * lead details, car series and participants through ThreadDetailPresenter. initWithLead stores the
 * lead id and fetches details, which are saved to WorkSpState before detailLoaded fires.
 * Participant loads fill followerList and then raise contactFlag or followFlag according to
 * followerMode, which onCancel sets to 1. bindFollowerList and bindCompletedTest pass participants
 * on only once followerList has a value. A submit from the contact view adds lead id, way and
 * one-based content type to the view's map before saving.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.WEditSelectBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpJustContactView;
import com.belsaren.tab.minelibrary.customizes.ItemThreadCompletedTestView;
import com.belsaren.tab.minelibrary.customizes.ItemWorkEditSelectView;
import com.belsaren.tab.minelibrary.presenter.ThreadDetailPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import app.callback.WorkThreadDetailListCallback;

public class EditThreadRecordViewModel extends BaseViewModel implements WorkThreadDetailListCallback, ItemEditFollowUpJustContactView.JustContactListener {
    /**
     * Zero-based picker index, sent as index plus one. It starts at 0 and is only set from a
     * position, which submitFollowUp relies on when it unboxes the value.
     */
    private final MutableLiveData<Integer> followContentType = new MutableLiveData<>(0);
    public MutableLiveData<Integer> followWay = new MutableLiveData<>(1);
    public MutableLiveData<List<CarSeriesBean>> carSeriesList = new MutableLiveData<>();//车系
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>(false);//保存成功
    public MutableLiveData<List<TestDriveBean>> testDriveList = new MutableLiveData<>();//历史试驾
    private final ThreadDetailPresenter presenter;
    private final MutableLiveData<Boolean> followFlag = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> contactFlag = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> detailLoaded = new MutableLiveData<>();
    private final MutableLiveData<List<ThreadFollowerBean>> followerList = new MutableLiveData<>();//参与人员
    /**
     * 0 until initWithLead runs. requestWorkThread sends it as a string, and onSubmit sends it as
     * leadId.
     */
    private int leadId;
    /**
     * onCancel is the only place in this class that assigns it, so once it is 1 every later
     * participant load raises followFlag.
     */
    private int followerMode;//为1时参与人员加载后通知followFlag，否则通知contactFlag

    public EditThreadRecordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        presenter = new ThreadDetailPresenter(this);
    }

    private void setContactFlag(boolean success) {
        getContactFlag().setValue(success);
    }

    public MutableLiveData<Boolean> getContactFlag() {
        return contactFlag;
    }

    private void setFollowFlag(boolean followFlag) {
        getFollowFlag().setValue(followFlag);
    }

    public MutableLiveData<Boolean> getFollowFlag() {
        return followFlag;
    }

    public MutableLiveData<Boolean> getDetailLoaded() {
        return detailLoaded;
    }

    private void setDetailLoaded(boolean success) {
        getDetailLoaded().setValue(success);
    }

    public MutableLiveData<Integer> getFollowContentType() {
        return followContentType;
    }

    private void setFollowContentType(int position) {
        getFollowContentType().setValue(position);
    }

    public void requestDetail() {
        // Asks only for car series; the answer arrives in onCarSeriesList.
        presenter.loadCarSeries();
    }

    public void loadFollowerList() {
        // The answer arrives in onThreadFollowers, which picks the flag to raise by followerMode.
        if (null != presenter) {
            presenter.loadFollowers();
        }
    }

    public void requestWorkThread() {
        if (null != presenter) {
            presenter.loadThreadDetail(String.valueOf(leadId));
        }
    }

    /**
     * 绑定跟进内容
     *
     * @param itemWorkEditSelectView view
     */
    public void bindContentSelect(ItemWorkEditSelectView itemWorkEditSelectView) {
        if (null != itemWorkEditSelectView) {
            itemWorkEditSelectView.setupAdapter();
            itemWorkEditSelectView.setAdapterData(buildContentItems());
            itemWorkEditSelectView.setmItemSelectInterface(this::onContentSelected);
        }
    }

    private void onContentSelected(int position, WEditSelectBean web) {
        setFollowContentType(position);
    }

    /**
     * @param id 线索ID
     */
    public void initWithLead(int id) {
        // The id is stored before requestWorkThread reads it, so the detail request uses this id.
        leadId = id;
        requestWorkThread();
    }

    /*绑定下一步跟进方向*/
    public void bindNextStepView(ItemEditFollowUpJustContactView itemEditFollowUpJustContact) {
        if (null != itemEditFollowUpJustContact) {
            // Makes this model the view's listener and gives it the next-step options with the
            // lead source code.
            itemEditFollowUpJustContact.setmJustInterface(this);
            itemEditFollowUpJustContact.setThreadSelect(buildNextStepItems(), "work_bench_thread_code");
        }
    }

    /**
     * 绑定跟进方式
     *
     * @param itemWorkEditSelectView 跟进方式
     */
    public void bindWaySelect(ItemWorkEditSelectView itemWorkEditSelectView) {
        if (null != itemWorkEditSelectView) {
            itemWorkEditSelectView.setupAdapter();
            itemWorkEditSelectView.setAdapterData(buildWayItems());
            itemWorkEditSelectView.setmItemSelectInterface(this::onFollowWaySelected);
        }
    }

    /**
     * 绑定参与人员
     *
     * @param itemEditFollowUpJustContactView 参与人员
     */
    public void bindFollowerList(ItemEditFollowUpJustContactView itemEditFollowUpJustContactView) {
        // Does nothing while followerList has no value, so it belongs after contactFlag or
        // followFlag has fired.
        final List<ThreadFollowerBean> followers = followerList.getValue();
        if (null != followers) {
            itemEditFollowUpJustContactView.setFollowers(followers);
        }
    }

    public void bindCompletedTest(ItemThreadCompletedTestView workInCompletedTestView){
        // Same rule as bindFollowerList, but it gives the participants to the completed-test view.
        List<ThreadFollowerBean> followers = followerList.getValue();
        if (null != followers){
            workInCompletedTestView.setFollowerIntention(followers);
        }
    }

    private void onFollowWaySelected(int position, WEditSelectBean web) {
        // Stored one-based: position 0 becomes 1.
        followWay.setValue(position + 1);
    }

    /**
     * 添加历史试驾
     *
     * @param rxBusBean 历史试驾事件
     */
    public void handleTestDriveEvent(RxBusBean rxBusBean) {
        // Only the test-drive-chosen code replaces testDriveList, after the old list has been
        // emptied in place; any other event is ignored.
        if (null != rxBusBean) {
            final String tCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(tCode)) {
                if (StringUtils.equals(tCode, "event_choose_test_drive_succeed_type")) {
                    final String testJson = rxBusBean.getMsgContent();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<TestDriveBean>>() {
                    }.getType();
                    final List<TestDriveBean> list = gson.fromJson(testJson, type);
                    final List<TestDriveBean> old = testDriveList.getValue();
                    if (null != old) {
                        old.clear();
                    }
                    testDriveList.setValue(list);
                }
            }
        }
    }

    /**
     * 构建跟进内容
     */
    private List<WEditSelectBean> buildContentItems() {
        // Each builder turns a string array into beans with only the first preselected, matching
        // the defaults of 0 for followContentType and 1 for followWay.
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
     * 构建下一步跟进方向
     */
    private List<WEditSelectBean> buildNextStepItems() {
        // Same construction from the next-step array, handed to the contact view in
        // bindNextStepView.
        List<WEditSelectBean> list = new ArrayList<>();
        final String[] array = getResources().getStringArray(R.array.array_item_work_next_step_way_text);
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

    public void submitFollowUp(int lead, Map<String, Object> params) {
        // Writes into the caller's map, so the passed map ends up holding these three keys too,
        // overwriting any the caller had set.
        params.put("leadId", lead);
        params.put("followWay", followWay.getValue());
        // Content index 1 is sent as 2.
        params.put("followContentType", followContentType.getValue() + 1);
        Gson gson = new Gson();
        presenter.saveThreadRecord(gson.toJson(params));
    }

    /**
     * 提交跟进
     */
    @Override
    public void onSubmit(HashMap<String, Object> hashMap) {
        // Uses the stored leadId, not one taken from the view.
        submitFollowUp(leadId, hashMap);
    }

    /**
     * 保存成功
     */
    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> booleanBaseNetResponse) {
        // Null or false data leaves saveSuccess as it was.
        if (null != booleanBaseNetResponse.getData() && booleanBaseNetResponse.getData()) {
            saveSuccess.setValue(true);
        }
    }

    @Override
    public void onCancel() {
        // Set before the load, so the answer raises followFlag instead of contactFlag.
        followerMode = 1;
        loadFollowerList();
    }

    /**
     * 线索详情
     */
    @Override
    public void onThreadDetail(BaseNetResponse<WorkThreadDetailBean> bean) {
        if (null != bean) {
            if (bean.getResult()) {
                final WorkThreadDetailBean threadDetailBean = bean.getData();
                if (null != threadDetailBean) {
                    // Detail JSON is stored before detailLoaded is set, so observers can read it
                    // from WorkSpState; a failed response or null data changes neither.
                    WorkSpState.getInstance().setThreadDetailData(new Gson().toJson(threadDetailBean));
                    setDetailLoaded(true);
                }
            }
        }
    }

    /**
     * 显示车系
     */
    @Override
    public void onCarSeriesList(List<CarSeriesBean> response) {
        // A null or empty answer keeps the previous list.
        if (null != response && response.size() > 0) {
            carSeriesList.setValue(response);
        }
    }

    /**
     * 参与人员加载完成后按followerMode通知
     *
     * @param response 参与人员
     */
    @Override
    public void onThreadFollowers(BaseArrayResponse<ThreadFollowerBean> response) {
        if (null != response) {
            if (response.getResult()) {
                final List<ThreadFollowerBean> list = response.getData();
                // Stored even when the data is null, and a flag fires either way, so the binders
                // may still find no participants.
                followerList.setValue(list);
                if (followerMode == 1) {
                    setFollowFlag(true);
                } else {
                    setContactFlag(true);
                }
            }
        }
    }
}
