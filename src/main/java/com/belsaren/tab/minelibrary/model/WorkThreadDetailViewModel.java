/*
 * Drives a detail screen for one lead, with a header panel and two swipeable tabs for the lead's
 * information and its ONE record, inside a pull-to-refresh layout. initLeadData stores the lead
 * and user ids and creates the WorkThreadDetailPresenter that all requests use, so it must run
 * before reloadData or a refresh. setupTabs builds the tabs from a string array and hands them to
 * the ViewPager2 adapter and the MagicIndicator helper. It also wires page changes back to
 * tabPosition and actionText. The presenter's callbacks publish head info, lead detail and the ONE
 * record through LiveData, and RxBus update events trigger a full reload.
 */
package com.belsaren.tab.minelibrary.model;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTabTitleBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.WorkThreadDetailViewPager2;
import com.belsaren.tab.minelibrary.fragment.WorkThreadInformationFragment;
import com.belsaren.tab.minelibrary.fragment.WorkThreadOneRecordFragment;
import com.belsaren.tab.minelibrary.presenter.WorkThreadDetailPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import indicator.MagicIndicatorHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.apache.commons.lang3.StringUtils;

import app.mine.model.MineTabHolder;

import app.callback.WorkThreadDetailCallback;

public class WorkThreadDetailViewModel extends BaseViewModel implements WorkThreadDetailCallback, OnRefreshListener {
    private final MutableLiveData<List<MineTabHolder>> tabsLiveData = new MutableLiveData<>();
    public MutableLiveData<String> actionText = new MutableLiveData<>();
    /**
     * Starts at 0 and follows the selected page; pages are numbered from 0 in tab order.
     */
    public MutableLiveData<Integer> tabPosition = new MutableLiveData<>(0);
    public MutableLiveData<WorkUserOneRecordBean> oneRecordLiveData = new MutableLiveData<>();
    public MutableLiveData<WorkTopHeadInfoBean> headInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<WorkThreadDetailBean> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> headInfoLoaded = new MutableLiveData<>();
    /**
     * Overwritten by each buildTabs call, so it refers to the fragment made by the most recent
     * call.
     */
    public WorkThreadOneRecordFragment oneRecordFragment;
    public WorkThreadInformationFragment informationFragment;
    private WorkThreadDetailPresenter presenter;
    private String leadId, userId;
    /**
     * Kept so finishRefreshing can stop the indicator without the caller passing the layout again.
     */
    private SmartRefreshLayout refreshLayout;

    @SuppressLint("UseCompatLoadingForDrawables")
    public WorkThreadDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void bindPager(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        // 页面滑动
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The indicator only mirrors the pager: it is forwarded every scroll state, offset
                // and selection, so the tab strip tracks swipes.
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                tabPosition.setValue(position);
                // Page 0 gets one action label and every other page gets the second label, so the
                // action text follows the visible tab.
                if (position == 0) {
                    actionText.setValue("编辑线索");
                } else {
                    actionText.setValue("编辑ONE档案");
                }
            }
        });

        // The transformer runs for each page as it moves. It is used only to resize the pager to
        // the page that sits centred, not to change how the page looks.
        viewPager2.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                if (position == 0f) {
                    applyPageTransform(WorkThreadDetailViewModel.this, page, viewPager2);
                }
            }
        });
    }

    /**
     * Measures the page at its exact current width with unbounded height, which gives the height
     * the page itself wants rather than the one the pager imposes. The pager is then resized to
     * that height.
     */
    private static void adjustPagerHeight(View fromChildView, ViewPager2 viewPager2) {
        View childAt = fromChildView;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childAt.getWidth(), View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        childAt.measure(widthMeasureSpec, heightMeasureSpec);

        // resize the pager to the page's measured height
        if (viewPager2.getLayoutParams().height != childAt.getMeasuredHeight()) {
            ViewGroup.LayoutParams layoutParams = viewPager2.getLayoutParams();
             layoutParams.height = childAt.getMeasuredHeight();
             viewPager2.setLayoutParams(layoutParams);
        }
    }

    private void postAdjustPagerHeight(View fromChildView, ViewPager2 viewPager2) {
        // Posted to the page's message queue, so the measure and resize run after the transform
        // callback returns rather than inside the pager's own scroll or layout pass.
        fromChildView.post(() -> adjustPagerHeight(fromChildView, viewPager2));
    }

    /**
     * Static entry point that the page transformer uses to reach this model's posting helper.
     */
    public static void applyPageTransform(WorkThreadDetailViewModel model, View page, ViewPager2 viewPager2) {
        model.postAdjustPagerHeight(page, viewPager2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reuses the ids stored by the last initLeadData call, so that call must have run;
        // head info is fetched again through a freshly created presenter.
        initLeadData(leadId, userId);
        RxBusEvents.getInstance().postWorkOneRecordUpdate();
        RxBusEvents.getInstance().postThreadInfoDataUpdate();
    }

    public void reloadData() {
        // Fetches the lead detail by lead id and the ONE record by user id, through the presenter
        // created by initLeadData.
        presenter.loadThreadDetail(leadId);
        presenter.loadUserOneRecord(userId);
    }

    /**
     * Each non-blank entry of the string array adds one holder, in array order, and blank entries
     * are skipped. An entry equal to the information label gets the information fragment and code,
     * and one equal to the ONE-record label gets the ONE-record fragment and code. Any other
     * non-blank entry is still added, but with neither fragment nor title set.
     */
    public List<MineTabHolder> buildTabs() {
        List<MineTabHolder> tabs = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.array_item_work_thread_detail_list_text);
        for (int i = 0; i < stringArray.length; i++) {
            MineTabHolder holder = new MineTabHolder();
            BaseTabTitleBean titleBean = new BaseTabTitleBean();
            String item = stringArray[i];
            if (StringUtils.isNotBlank(item)) {
                titleBean.setName(item);
                if (StringUtils.equals(item, getString2(R.string.item_tab_work_thread_information_text))) {
                    titleBean.setCode("tab_work_thread_detail_information_fragment_code");
                    informationFragment = WorkThreadInformationFragment.newInstance();
                    holder.setFragment(informationFragment);
                    holder.setTabTitleBean(titleBean);
                } else if (StringUtils.equals(item, getString2(R.string.item_tab_work_one_record_text))) {
                    titleBean.setCode("tab_work_thread_detail_one_fragment_code");
                    oneRecordFragment = WorkThreadOneRecordFragment.newInstance();
                    holder.setFragment(oneRecordFragment);
                    holder.setTabTitleBean(titleBean);
                }
                tabs.add(holder);
            }
        }
        tabsLiveData.setValue(tabs);
        return tabs;
    }

    public void initLeadData(String leadId, String userId) {
        this.leadId = leadId;
        this.userId = userId;
        // Every call builds a fresh presenter, so later requests go through the newest one.
        presenter = new WorkThreadDetailPresenter(this);
        // Only the head info is requested here; the detail and the ONE record come from
        // reloadData.
        presenter.submitLeadHeadInfo(leadId);
    }

    public void bindRefreshLayout(SmartRefreshLayout smartRefresh) {
        this.refreshLayout = smartRefresh;
        // Stored before the listener is attached, so finishRefreshing has the layout by the time a
        // refresh can start.
        refreshLayout.setOnRefreshListener(this);
    }

    public void finishRefreshing() {
        // Does nothing until bindRefreshLayout has run.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onThreadDetailResult(BaseNetResponse<WorkThreadDetailBean> response) {
        if (response.getData() != null) {
            detailLiveData.setValue(response.getData());
        }
    }

    @Override
    public void onOneRecordResult(BaseNetResponse<WorkUserOneRecordBean> response) {
        // A null record leaves both the LiveData and the JSON copy in WorkSpState unchanged.
        if (response.getData() != null) {
            oneRecordLiveData.setValue(response.getData());
            WorkSpState.getInstance().setOneRecord(new Gson().toJson(response.getData()));
        }
    }

    public void setupTabs(FragmentActivity activity, ViewPager2 viewPager2, MagicIndicator magicIndicator) {
        WorkThreadDetailViewPager2 dataViewPager2 = new WorkThreadDetailViewPager2(activity);
        viewPager2.setAdapter(dataViewPager2);
        dataViewPager2.setTitleBeans(buildTabs());

        // Binds the indicator to the same pager using the tab titles; bindPager then forwards
        // pager movement back to the indicator.
        MagicIndicatorHelper.getInstance().bind(buildTabs(), viewPager2, magicIndicator);
        bindPager(magicIndicator, viewPager2);
    }

    @Override
    public void onHeadInfoResult(BaseNetResponse<WorkTopHeadInfoBean> response) {
        // headInfoLoaded becomes true for every response, even a null one, and the head info is
        // published even when its data is null.
        headInfoLoaded.setValue(true);
        if (response != null) {
            headInfoLiveData.setValue(response.getData());
        }
    }

    /**
     * Either the thread-info or the ONE-record update event reloads everything with the stored
     * ids: head info through initLeadData, then detail and ONE record through reloadData. Null
     * events and blank codes are ignored.
     */
    public void onRxBusEvent(RxBusBean rxBusBean) {
        if (rxBusBean != null) {
            String msgCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                if (StringUtils.equals(msgCode, "event_update_thread_info_data_type") ||
                        StringUtils.equals(msgCode, "event_update_work_one_record_type")) {
                    initLeadData(leadId, userId);
                    reloadData();
                }
            }
        }
    }
}
