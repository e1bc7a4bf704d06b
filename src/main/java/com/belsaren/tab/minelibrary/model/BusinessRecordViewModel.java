/*
 * Runs a follow-up record screen whose every presenter call takes the int stored by bindRecordType
 * as its first argument. bindRecordType must run first, since it creates the presenter and the
 * option picker; initRecordList must also run before records arrive, since onFollowRecord writes
 * to its adapter. The head info response is stored in headInfo, and that stored value decides
 * editability, the picker's options and the shown status text. A status change passes through
 * showStatusPicker, onOptionSelected, requestUpdateStatus and onFollowStateChanged. On success,
 * onFollowStateChanged reloads page 1 and posts a bus event. Record pages use pageNum the same way
 * for refresh, load-more and rollback on failure.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.galrato.basemodule.utils.RxBusEvents;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.community.WorkBusEnumType;
import com.belsaren.bean.work.BaseFollowRecordBean;
import com.belsaren.bean.workthread.FollowRecordBean;
import com.belsaren.bean.workthread.FollowStatusMapDTO;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.adapter.FollowUpRecordsAdapter;
import com.belsaren.tab.minelibrary.presenter.BusFollowRecordPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.callback.WorkFollowRecordCallback;

public class BusinessRecordViewModel extends BaseViewModel implements WorkFollowRecordCallback, OptionPicker.OnOptionSelectedListener, OnRefreshLoadMoreListener {

    private BusFollowRecordPresenter presenter;
    private FollowUpRecordsAdapter recordAdapter;

    private final MutableLiveData<WorkTopHeadInfoBean> headInfo = new MutableLiveData<>();
    private final MutableLiveData<String> followStatusText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingFinished = new MutableLiveData<>();

    /**
     * Holds the text given to the last shown picker, so a failed update can put it back into
     * followStatusText.
     */
    private String pendingStatus;
    private int recordType;
    private int pageNum = 1;
    /**
     * Every record request asks for 20 rows.
     */
    private int pageSize = 20;
    private OptionPicker picker;
    /**
     * Matches, index for index, the names shown in the picker, so options1 maps back to the right
     * status. Because entries with a blank name are dropped, these indices can differ from those
     * in the head info list. For example, a map of [A, blank-named, C] shows A and C, and choosing
     * index 1 yields C.
     */
    private List<FollowStatusMapDTO> pickerStatuses;

    public BusinessRecordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void setFollowStatusText(String followStatusText) {
        getFollowStatusText().setValue(followStatusText);
    }

    private void setHeadInfo(WorkTopHeadInfoBean headInfo) {
        getHeadInfo().setValue(headInfo);
    }

    private void setEmptyVisible(boolean emptyVisible) {
        getEmptyVisible().setValue(emptyVisible);
    }

    private void setLoadingFinished(boolean loadingFinished) {
        getLoadingFinished().setValue(loadingFinished);
    }

    /**
     * Returns false until head info has loaded. After that, only the STAY_DISTRIBUTION and
     * ALREADY_DISTRIBUTION statuses allow edits.
     */
    private boolean isStatusEditable() {
        WorkTopHeadInfoBean headInfoBean = getHeadInfo().getValue();
        if (headInfoBean != null) {
            int opptyStatus = headInfoBean.getOpptyStatus();
            if (opptyStatus == WorkBusEnumType.STAY_DISTRIBUTION.getStatus() || opptyStatus == WorkBusEnumType.ALREADY_DISTRIBUTION.getStatus()) {
                return true;
            }
        }
        return false;
    }

    public MutableLiveData<WorkTopHeadInfoBean> getHeadInfo() {
        return headInfo;
    }

    /**
     * Resets to page 1 so the record response replaces the list, and also reloads head info.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        reloadRecords();
    }

    public MutableLiveData<Boolean> getEmptyVisible() {
        return emptyVisible;
    }

    public MutableLiveData<Boolean> getLoadingFinished() {
        return loadingFinished;
    }

    /**
     * Stops both indicators, because this does not track which of refresh or load-more is running.
     */
    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Creates the presenter and the picker, so it must run before any request or picker method.
     * Until it does, the request methods silently do nothing.
     */
    public void bindRecordType(int recordType, Context context) {
        this.recordType = recordType;
        presenter = new BusFollowRecordPresenter(this);
        picker = OptionPicker.create();
        picker.buildPickerView(context);
        picker.setListener(this);
    }

    public void initRecordList(Context context, RecyclerView rvMessageList) {
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        recordAdapter = new FollowUpRecordsAdapter(context);
        rvMessageList.setLayoutManager(manager);
        rvMessageList.setAdapter(recordAdapter);
    }

    public void bindRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void requestRecords() {
        if (presenter != null) {
            presenter.loadBusFollowRecord(recordType, pageNum, pageSize);
        }
    }

    /**
     * Uses the current pageNum, so callers set it to 1 beforehand when they want a full reload.
     */
    public void reloadRecords() {
        requestHeadInfo();
        requestRecords();
    }

    public void requestHeadInfo() {
        if (presenter != null) {
            presenter.loadBusHeadInfo(recordType);
        }
    }

    public void onRxBusEvent(RxBusBean rxBusBean) {
        if (rxBusBean != null) {
            String msgCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                if (StringUtils.equals(msgCode, "event_add_record_succeed_type")) {
                    pageNum = 1;
                    reloadRecords();
                }
            }
        }
    }

    /**
     * type is the status code taken from the chosen FollowStatusMapDTO.
     */
    public void requestUpdateStatus(int type) {
        if (presenter != null) {
            presenter.updateBusOppStatus(recordType, type);
        }
    }

    /**
     * When editing is not allowed, this only shows a toast. The picker also stays closed when head
     * info is missing or has no status with a non-blank name.
     */
    public void showStatusPicker(String text) {
        if (!isStatusEditable()) {
            ToastUtils.showShort("当前状态不可修改");
            return;
        }
        WorkTopHeadInfoBean topHeadInfoBean = getHeadInfo().getValue();
        if (topHeadInfoBean != null) {
            List<FollowStatusMapDTO> followStatusMap = topHeadInfoBean.getFollowStatusMap();
            List<String> values = new ArrayList<>();
            List<FollowStatusMapDTO> shownStatuses = new ArrayList<>();
            if (followStatusMap != null && followStatusMap.size() > 0) {
                for (int i = 0; i < followStatusMap.size(); i++) {
                    FollowStatusMapDTO statusMapDTO = followStatusMap.get(i);
                    if (statusMapDTO != null) {
                        String value = statusMapDTO.getName();
                        if (StringUtils.isNotBlank(value)) {
                            values.add(value);
                            shownStatuses.add(statusMapDTO);
                        }
                    }
                }
            }
            if (values.size() > 0) {
                // These are stored only when the picker will really open, so onOptionSelected
                // always indexes the list that matches the names shown.
                pendingStatus = text;
                pickerStatuses = shownStatuses;
                picker.showSingleLevel(values, 0);
                // The tag is what onOptionSelected checks to accept this picker's selection.
                picker.show("work_follow_up_records_state_code");
            }
        }
    }

    /**
     * Uses the same status rule as showStatusPicker. Before head info loads, the view is hidden.
     */
    public void updateAddVisibility(FrameLayout addFrameLayout) {
        if (isStatusEditable()) {
            addFrameLayout.setVisibility(View.VISIBLE);
        } else {
            addFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On page 1, a null or empty list clears the adapter and shows the empty view. On later pages,
     * the empty view is hidden and only non-empty lists are appended.
     */
    @Override
    public void onFollowRecord(BaseNetResponse<BaseFollowRecordBean> response) {
        setLoadingFinished(true);
        if (response != null && response.getResult()) {
            BaseFollowRecordBean baseBean = response.getData();
            if (baseBean != null) {
                List<FollowRecordBean> list = baseBean.getList();
                if (pageNum == 1) {
                    if (list != null && list.size() > 0) {
                        setEmptyVisible(false);
                        recordAdapter.setRecords(list);
                    } else {
                        setEmptyVisible(true);
                        recordAdapter.setRecords(new ArrayList<>());
                    }
                } else {
                    setEmptyVisible(false);
                    if (list != null && list.size() > 0) {
                        recordAdapter.addRecords(list);
                    }
                }
            }
        } else if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    /**
     * A failed response keeps the previous head info. A blank status string is shown as "--".
     */
    @Override
    public void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response) {
        setLoadingFinished(true);
        if (response != null && response.getResult()) {
            WorkTopHeadInfoBean tHeadInfoBean = response.getData();
            if (tHeadInfoBean != null) {
                setHeadInfo(tHeadInfoBean);
                String statusStr = tHeadInfoBean.getFollowStatusStr();
                if (StringUtils.isNotBlank(statusStr)) {
                    setFollowStatusText(statusStr);
                } else {
                    setFollowStatusText("--");
                }
            }
        }
    }

    /**
     * On success, everything reloads from page 1 and a bus event is posted. On failure, the text
     * given to showStatusPicker is restored, undoing the name that onOptionSelected showed before
     * the result came back.
     */
    @Override
    public void onFollowStateChanged(boolean type) {
        if (type) {
            ToastUtils.showShort("跟进状态修改成功");
            pageNum = 1;
            reloadRecords();
            RxBusEvents.getInstance().postBusFollowUpStatusUpdate();
        } else {
            if (StringUtils.isNotBlank(pendingStatus)) {
                setFollowStatusText(pendingStatus);
            }
            ToastUtils.showShort("跟进状态修改失败");
        }
    }

    /**
     * The chosen name is displayed before the server confirms it. onFollowStateChanged restores
     * the earlier text if the update fails.
     */
    @Override
    public void onOptionSelected(int options1, int options2, int options3, String tag) {
        if (StringUtils.isNotBlank(tag) && StringUtils.equals(tag, "work_follow_up_records_state_code")) {
            WorkTopHeadInfoBean topHeadInfoBean = getHeadInfo().getValue();
            if (topHeadInfoBean != null) {
                FollowStatusMapDTO statusMapDTO = pickerStatuses.get(options1);
                if (statusMapDTO != null) {
                    String value = statusMapDTO.getName();
                    if (StringUtils.isNotBlank(value)) {
                        setFollowStatusText(value);
                    }
                    int type = statusMapDTO.getType();
                    requestUpdateStatus(type);
                }
            }
        }
    }

    /**
     * The page advances before the request, and onFollowRecord rolls it back on failure.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum += 1;
        requestRecords();
    }

    public MutableLiveData<String> getFollowStatusText() {
        return followStatusText;
    }
}
