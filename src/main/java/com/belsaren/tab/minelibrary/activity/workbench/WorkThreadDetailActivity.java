/*
 * Shows the detail of one work-circle follow-up. leadId and userId are read from the launching
 * intent and passed to WorkThreadDetailViewModel, which loads the data and builds the tab pager.
 * The activity observes the view model's LiveData to set the action button text, cache the latest
 * single record, bind the header view and stop the pull-to-refresh once header info has loaded.
 * The action button opens one of two edit routes depending on the selected tab.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkThreadDetailBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkThreadDetailViewModel;

import app.util.function.ActionConsumer;

/**
 * @description 工作圈-跟进/详情页
 */
@Route(path = "/mineModule/path_mine_work_thread_detail_activity")
public class WorkThreadDetailActivity extends BaseActivity<ActivityWorkThreadDetailBinding, WorkThreadDetailViewModel> {

    /**
     * Both ids arrive as strings from the intent in initData and are parsed to int where a route
     * or the header needs a number. Each must hold a decimal integer at that point, since
     * Integer.parseInt throws on null or non-numeric text.
     */
    private String leadId;
    private String userId;
    /**
     * Mirrors the latest value of oneRecordLiveData; it is assigned by the observer in initData
     * and not read in this class.
     */
    public WorkUserOneRecordBean oneRecord;

    @Override
    public void initParams() {
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectWorkThreadDetailActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_thread_detail;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        super.initEvents();

        // 返回上一页面
        setThrottledClick500(getBinding().includeDetailView.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        // 新增/编辑按钮
        setThrottledClick500(getBinding().tvEdit, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Tab 0 edits the whole follow-up using detailLiveData and leadId. Any other tab,
                // or no tab value yet, edits the single record with userId. Checking for null
                // first avoids unboxing a missing Integer in the comparison.
                if (viewModel.tabPosition.getValue() != null && viewModel.tabPosition.getValue() == 0) {
                    AppRouteNavigator.openEditWorkThread(viewModel.detailLiveData.getValue(), Integer.parseInt(leadId));
                } else {
                    AppRouteNavigator.openEditThreadOneRecord(viewModel.oneRecordLiveData.getValue(), Integer.parseInt(userId));
                }
            }
        });

        viewModel.addDisposable(RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                // Every RxBusBean posted is forwarded unfiltered; the subscription is handed to
                // the view model's disposables.
                viewModel.onRxBusEvent(rxBusBean);
            }
        }));

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        leadId = getIntent().getStringExtra("leadId");
        userId = getIntent().getStringExtra("userId");

        getBinding().includeDetailView.tvTitleName.setText(getResources().getString(R.string.item_title_thread_detail_text));

        // initLeadData is called before reloadData and setupTabs, so the ids are in the view model
        // by the time either of them runs.
        viewModel.initLeadData(leadId, userId);
        viewModel.reloadData();
        viewModel.setupTabs(this, getBinding().viewPager2Thread, getBinding().magicIndicatorThreadItem);

        viewModel.actionText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                getBinding().tvEdit.setText(text);
            }
        });

        viewModel.oneRecordLiveData.observe(this, new Observer<WorkUserOneRecordBean>() {
            @Override
            public void onChanged(WorkUserOneRecordBean oneRecordBean) {
                oneRecord = oneRecordBean;
            }
        });

        viewModel.headInfoLiveData.observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override
            public void onChanged(WorkTopHeadInfoBean headInfoBean) {
                if (headInfoBean != null) {
                    // The head info bean is given the lead id from the intent before it is bound,
                    // so the header view receives it together with the loaded data.
                    headInfoBean.setLeadId(Integer.parseInt(leadId));
                    getBinding().recordTopView.bindData(headInfoBean, "work_bench_thread_code");
                }
            }
        });

        // The refresh layout is handed to the view model, and finishRefreshing is later called
        // without an argument once headInfoLoaded turns true; a false value leaves the refresh
        // running.
        viewModel.bindRefreshLayout(getBinding().smartRefresh);

        // 监听数据加载，完成后停止刷新
        viewModel.headInfoLoaded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoaded) {
                if (isLoaded) {
                    viewModel.finishRefreshing();
                }
            }
        });

    }

}
