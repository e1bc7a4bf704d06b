/*
 * Shows the list of follow-up records for one business opportunity, whose int id arrives as the
 * intent extra "router_work_bus_opp_id_type". initData reads that id, binds it and the recycler
 * view to the view model, attaches the refresh layout and starts the first load. initEvents wires
 * the back, add and status-picker clicks and observes the view model's LiveData for header info,
 * status text, empty state and refresh completion. Every RxBusBean posted on the app bus is
 * forwarded to the view model, and that subscription is registered with the view model so both are
 * disposed together.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityBusinessRecordViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.BusinessRecordViewModel;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;
import io.reactivex.disposables.Disposable;

@Route(path = "/mineModule/path_mine_business_record_activity")
public class BusinessRecordActivity extends BaseActivity<ActivityBusinessRecordViewLayoutBinding, BusinessRecordViewModel> {
    /**
     * Read from the intent in initData, defaulting to 0 when the extra is absent; the same value
     * feeds bindRecordType and the add-record navigation.
     */
    private int busOpportunityIdType = 0;//传递的商机id

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_record_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initParams() {
        // Builds the DI component from the application-wide component plus a view-model provider
        // bound to this activity, then injects this activity's dependencies.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectBusinessRecordActivity(this);
    }

    @Override
    public void initEvents() {
        //返回
        setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                finish();
            }
        });

        //新增
        setThrottledClick500(getBinding().businessAddLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                // Uses the id as it stands at click time, so a missing extra opens the editor with
                // 0.
                AppRouteNavigator.openMineEditBusinessRecord(busOpportunityIdType);
            }
        });

        //客户状态选择
        setThrottledClick500(getBinding().waitFollowUpLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                // The label's current text is handed to the picker so the picker can start from
                // the status already shown.
                String currentStatus = getBinding().followUpTypeView.getText().toString();
                viewModel.showStatusPicker(currentStatus);
            }
        });

        //标题信息 设置给 详细头像模块
        viewModel.getHeadInfo().observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override
            public void onChanged(WorkTopHeadInfoBean bean) {
                // The fixed code string passed here is the same one EditBusinessRecordActivity
                // passes to setNextStep, so both screens bind the header in the same mode.
                getBinding().itemWorkRecordTop.bindData(bean, "work_bench_business_opportunity_code");

                //可编辑 刷新 配置新增按钮
                viewModel.updateAddVisibility(getBinding().businessAddLayout);
            }
        });

        //状态文字更新
        viewModel.getFollowStatusText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null or blank status text is ignored, so the label keeps its previous value
                // instead of being cleared.
                if(StringUtils.isNotBlank(s)) {
                    getBinding().followUpTypeView.setText(s);
                }
            }
        });

        //空视图 内容状态
        viewModel.getEmptyVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if(visible) {
                    // VISIBLE and GONE are the only two states; GONE also removes the placeholder
                    // from layout, not just from view.
                    getBinding().noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().noDataLayout.setVisibility(View.GONE);
                }
            }
        });

        //刷新设置
        viewModel.getLoadingFinished().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true stops the refresh indicator; false leaves it running.
                if(aBoolean) {
                    viewModel.finishRefresh(getBinding().recordRefreshLayout);
                }
            }
        });

        //RxBus 事件
        Disposable disposable = RxBus.getInstance()
                .toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean rxBusBean) throws Exception {
                        viewModel.onRxBusEvent(rxBusBean);
                    }
                });
        // Handing the disposable to the view model ties the bus subscription's end to the view
        // model instead of to this activity.
        viewModel.addDisposable(disposable);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        busOpportunityIdType = getIntent().getIntExtra("router_work_bus_opp_id_type", 0);

        getBinding().titleBarBinding.tvTitleName.setText(getResources().getString(R.string.item_title_follow_up_record_text));

        // The record type is bound and the list set up before the refresh layout is attached and
        // reloadRecords runs, so both are in place before the first load starts.
        viewModel.bindRecordType(busOpportunityIdType,this);
        viewModel.initRecordList(this,getBinding().businessRecyclerView);

        viewModel.bindRefresh(getBinding().recordRefreshLayout);//配置刷新器
        viewModel.reloadRecords();//加载初始化 进度条
    }
}
