/*
 * Lists the work-circle entries related to a thread, with a header card, a pull-to-refresh list
 * and an empty-state view. The activity reads an int type from the intent and passes it to
 * WorkThreadRelationViewModel through initThread. It lets the view model set up the refresh layout
 * and recycler view, and only reacts to the empty, loading and head-info LiveData the view model
 * exposes.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityThreadRelationViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkThreadRelationViewModel;

import app.util.function.ActionConsumer;

/**
 * @description 工作圈-关联工作圈页
 */
@Route(path = "/mineModule/path_mine_work_thread_relation_activity")
public class WorkThreadRelationActivity extends BaseActivity<ActivityThreadRelationViewLayoutBinding, WorkThreadRelationViewModel> {

    @Override
    public void initParams() {
        // Injects this activity; the observers registered in initEvents dereference viewModel, so
        // it must be set before initEvents runs.
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectWorkThreadRelationActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thread_relation_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        super.initEvents();

        // 返回上一页面
        setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        // 刷新状态为暂无数据
        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                // True shows noDataView and false hides it; the list itself is not hidden here.
                if (isEmpty) {
                    getBinding().noDataView.setVisibility(View.VISIBLE);
                } else {
                    getBinding().noDataView.setVisibility(View.GONE);
                }
            }
        });

        // 结束刷新
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoaded) {
                // Only true ends the refresh on refreshLayout; false changes nothing.
                if (isLoaded) {
                    viewModel.finishRefreshing(getBinding().refreshLayout);
                }
            }
        });

        viewModel.getHeadInfo().observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override
            public void onChanged(WorkTopHeadInfoBean headInfoBean) {
                // A null head info is ignored, so the header keeps whatever it showed before; the
                // same code string is passed to bindData as on the detail page.
                if (headInfoBean != null) {
                    getBinding().headInfoView.bindData(headInfoBean, "work_bench_thread_code");
                }
            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().titleBarBinding.tvTitleName.setText(viewModel.getResString(R.string.item_array_work_thread_relation_text));

        // Falls back to 0 when the intent carries no such extra; initThread receives the type
        // before the refresh layout and list are set up.
        int type = getIntent().getIntExtra("router_work_thread_ID_type", 0);
        viewModel.initThread(type);
        viewModel.setupRefreshLayout(getBinding().refreshLayout);
        viewModel.setupRecyclerView(this, getBinding().recyclerView);
    }

}
