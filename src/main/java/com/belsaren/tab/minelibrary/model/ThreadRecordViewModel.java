/*
 * Shows a lead's header information and its paged follow-up records, and lets the follow-up status
 * be changed. refreshRecords remembers the lead id and asks WorkFollowPresenter for both the
 * header and the current page of records. Refresh, load-more and a matching bus event reuse that
 * stored id. onFollowRecord feeds rows to the adapter and also accumulates them in records, which
 * recordsLiveData publishes. onTopHeadInfo rebuilds the status lists used to pick a new status.
 * setupRecycler must run before any record reply, since the adapter comes from it.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.community.WorkThreadEnumType;
import com.belsaren.bean.work.BaseFollowRecordBean;
import com.belsaren.bean.workthread.FollowRecordBean;
import com.belsaren.bean.workthread.FollowStatusMapDTO;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.adapter.FollowUpRecordsAdapter;
import com.belsaren.tab.minelibrary.presenter.WorkFollowPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.callback.FollowRecordCallback;

public class ThreadRecordViewModel extends BaseViewModel
        implements FollowRecordCallback, OnRefreshLoadMoreListener {

    /**
     * statusMaps and statusNames are parallel: position i in statusNames is the name of statusMaps
     * entry i.
     */
    public List<FollowStatusMapDTO> statusMaps = new ArrayList<>();
    public List<String> statusNames = new ArrayList<>();
    public MutableLiveData<WorkTopHeadInfoBean> headInfoLiveData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Holds every record loaded since the last first-page reply.
     */
    public List<FollowRecordBean> records = new ArrayList<>();
    public MutableLiveData<List<FollowRecordBean>> recordsLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>(false);

    /**
     * One-based page index; onRefresh and the add-record event reset it to 1, load-more raises it,
     * and a null reply for a later page lowers it again.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    private String leadId;

    private WorkFollowPresenter presenter;
    private FollowUpRecordsAdapter recordAdapter;

    public ThreadRecordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        presenter = new WorkFollowPresenter(this);
    }

    public MutableLiveData<Boolean> getEmptyLiveData() {
        return emptyLiveData;
    }

    @Override
    public void onFollowResult(BaseNetResponse<Boolean> isSuccess) {
        // Shows the message without looking at the response's result.
        setErrorMsg("修改成功");
    }

    @Override
    public void onFollowRecord(BaseFollowRecordBean response) {
        setLoadingLiveData(true);
        if (response != null) {
            List<FollowRecordBean> list = response.getList();
            if (pageNum == 1) {
                // A first-page reply starts the accumulated list over.
                records.clear();
                if (list.size() > 0) {
                    emptyLiveData.setValue(false);
                } else {
                    emptyLiveData.setValue(true);
                }
                recordAdapter.setRecords(list);
            } else {
                // An empty later page also sets the empty flag, even while earlier rows are still
                // shown.
                if (list.size() == 0) {
                    emptyLiveData.setValue(true);
                } else {
                    emptyLiveData.setValue(false);
                    recordAdapter.addRecords(list);
                }
            }
            // Appended after the branches above, so records and the adapter hold the same rows in
            // the same order.
            records.addAll(response.getList());
            // Posts the same list instance each time, so observers receive the shared, growing
            // list.
            recordsLiveData.setValue(records);
        } else {
            emptyLiveData.setValue(true);
            if (pageNum > 1) {
                // Stepping back lets the next load-more request the same page again; for example,
                // a null reply for page 4 leaves pageNum at 3.
                pageNum -= 1;
            }
        }
    }

    @Override
    public void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response) {
        if (response != null) {
            headInfoLiveData.setValue(response.getData());
            statusMaps.clear();
            // Read back through headInfoLiveData right after setting it, so this uses the header
            // just received.
            statusMaps.addAll(headInfoLiveData.getValue().getFollowStatusMap());
            statusNames.clear();
            for (int i = 0; i < statusMaps.size(); i++) {
                statusNames.add(statusMaps.get(i).getName());
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // Reloads both the header and page 1 using the lead id stored by the last refreshRecords
        // call.
        refreshRecords(leadId);
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public void refreshRecords(String leadId) {
        // Stored so refresh, load-more and bus events can reload without being given the id again.
        this.leadId = leadId;
        //加载头部信息
        presenter.loadLeadHeadInfo(leadId);
        //加载跟进记录列表
        fetchRecords(leadId);
    }

    public void finishRefreshing(SmartRefreshLayout srlRecord) {
        srlRecord.finishRefresh();
        srlRecord.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum += 1;
        // Uses the stored lead id, so refreshRecords must have run first.
        fetchRecords(leadId);
    }

    public void setupRecycler(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recordAdapter = new FollowUpRecordsAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recordAdapter);
    }

    public void bindRefreshLayout(SmartRefreshLayout srlRecord) {
        srlRecord.setOnRefreshLoadMoreListener(this);
    }

    public void onEventBus(RxBusBean busBean) {
        if (busBean != null) {
            String msgCode = busBean.getMsgCode();
            // Only this event code triggers a reload; it resets to page 1 like a pull-to-refresh.
            if (StringUtils.isNotBlank(msgCode) && StringUtils.equals(msgCode, "event_add_thread_record_succeed_type")) {
                pageNum = 1;
                refreshRecords(leadId);
            }
        }
    }

    public void updateStatus(String bizId, String threadStatus) {
        // The reply arrives in onFollowResult; the record list is not reloaded here.
        presenter.changeFollowStatus(bizId, threadStatus);
    }

    public void fetchRecords(String leadId) {
        //加载跟进记录列表
        presenter.loadFollowRecords(leadId, pageNum, pageSize);
    }

    public void setLoadingLiveData(boolean loading) {
        loadingLiveData.setValue(loading);
    }

    public boolean isDistributable() {
        if (headInfoLiveData.getValue() != null) {
            int status = headInfoLiveData.getValue().getLeadStatus();
            return status == WorkThreadEnumType.STAY_DISTRIBUTION.getStatus() || status == WorkThreadEnumType.ALREADY_DISTRIBUTION.getStatus();
        }
        // Before any header has arrived this reports true; after that, only the two distribution
        // statuses give true.
        return true;
    }

}
