/*
 * Shows the operation log for a single lead or opportunity passed in the intent as a parcelable
 * "detail" object, along with an int "bizType". A bizType of 1 selects the lead id and the
 * thread-code header key; any other value selects the opportunity id and the business-opportunity
 * key. initEvents registers the observers for loading, header and empty state, while initData
 * reads the extras, wires the list and refresh views, and starts loading only when a detail object
 * was supplied.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkOperatLogLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkOperatLogViewModel;

import io.reactivex.functions.Consumer;

@Route(path = "/mineModule/path_mine_operation_log_activity")
public class WorkOperatLogActivity extends BaseActivity<ActivityWorkOperatLogLayoutBinding, WorkOperatLogViewModel> {

    /**
     * Null when the "detail" extra is absent, in which case initData never starts a load and the
     * screen keeps its initial views.
     */
    private TodaySTaskBean detailTask;
    /**
     * A value of 1 means lead and any other value means opportunity; it picks both the id sent to
     * the view model and the header key.
     */
    private int bizType;
    @Override public void initParams() {
        // Injects this activity through a component built from the application component and a
        // provider scoped to this activity.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectWorkOperatLogActivity(this);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_work_operat_log_layout;
    }

    @Override public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override public void initEvents() {
        setThrottledClick500(getBinding().includeOperatView.rlTitleStartBack, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                finish();
            }
        });

        // These observers are set up in initEvents, whereas the other workbench screens register
        // theirs in initData.
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    viewModel.finishRefreshing(getBinding().smartRefreshLayout);
                }
            }
        });

        viewModel.getTopHeadInfo().observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override public void onChanged(WorkTopHeadInfoBean headInfoBean) {
                // A null header is skipped, so the previously bound header stays on screen.
                if (headInfoBean != null){
                    // bizType is read when the callback runs, so the header key follows the value
                    // set in initData. For example, bizType 2 gives
                    // "work_bench_business_opportunity_code".
                    getBinding().topView.bindData(headInfoBean,bizType == 1 ? "work_bench_thread_code" : "work_bench_business_opportunity_code");
                }
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean aBoolean) {
                // Only the placeholder is toggled here; the RecyclerView's visibility is left as
                // it is.
                if (aBoolean){
                    getBinding().flNoDataView.setVisibility(View.VISIBLE);
                }else{
                    getBinding().flNoDataView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        detailTask = getIntent().getParcelableExtra("detail");
        // A missing extra counts as 1, so the screen falls back to the lead path.
        bizType = getIntent().getIntExtra("bizType", 1);
        getBinding().includeOperatView.tvTitleName.setText(getResources().getString(R.string.item_title_operation_log_text));
        viewModel.setupRecyclerView(this,getBinding().recyclerWorkLogView);
        viewModel.bindRefreshLayout(getBinding().smartRefreshLayout);

        // For a lead with id 42 the view model receives "42" and 1; with bizType 2 it receives the
        // opportunity id as a string together with 2.
        if (detailTask != null){
            viewModel.initWithLead(bizType == 1 ? String.valueOf(detailTask.getLeadId()) : String.valueOf(detailTask.getOpptyId()),bizType);
        }
    }
}
