/*
 * Shows the test-drive list for one workbench entry, with a header filled from the view model's
 * head info. initData takes the workbench id from the launching intent, gives it to the view
 * model, attaches the recycler and refresh layout, requests the head info and observes the loading
 * state and list. initEvents wires the back button and rebinds the header whenever new head info
 * arrives. The list observer only toggles between the recycler and a no-data view, so the
 * recycler's contents come from the view model's own setup.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityThreadTestDriveListLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkThreadTestDriveListViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 试乘试驾数据列表
 */
@Route(path = "/mineModule/path_work_thread_test_drive_activity")
public class WorkThreadTestDriveListActivity extends BaseActivity<ActivityThreadTestDriveListLayoutBinding, WorkThreadTestDriveListViewModel> {
    @Override
    public void initParams() {
        ActivityComponentImpl.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectWorkThreadTestDriveListActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thread_test_drive_list_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        // Only the title bar's back button is wired here, and it closes the screen.
        setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        viewModel.getHeadInfo().observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override
            public void onChanged(WorkTopHeadInfoBean workTopHeadInfoBean) {
                // Each head-info update rebinds the header view together with the fixed code
                // string passed here.
                getBinding().headInfoView.bindData(workTopHeadInfoBean, "work_bench_thread_code");
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().titleBarBinding.tvTitleName.setText(getResources().getString(R.string.item_title_test_drive_list_text));
        // Falls back to 0 when the intent has no id; the id reaches the view model before the
        // list, refresh layout and head-info request are set up.
        int workBenchId = getIntent().getIntExtra("router_work_bench_id_type", 0);
        viewModel.initWithWorkId(workBenchId);
        viewModel.setupRecyclerView(this, getBinding().recyclerView);
        viewModel.setupRefreshLayout(getBinding().refreshLayout);
        viewModel.requestHeadInfo();
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true loading state ends the refresh through the view model; false is ignored.
                if (aBoolean) {
                    ((WorkThreadTestDriveListViewModel) getDriveListViewModel(WorkThreadTestDriveListActivity.this))
                            .finishRefreshing(getBinding().refreshLayout);
                }
            }
        });
        viewModel.testDriveList.observe(this, new Observer<ArrayList<TestDriveBean>>() {
            @Override
            public void onChanged(ArrayList<TestDriveBean> testDriveBeans) {
                // A null or empty list hides the recycler and shows the no-data view; one or more
                // entries reverse that.
                if (testDriveBeans != null && testDriveBeans.size() > 0) {
                    getBinding().recyclerView.setVisibility(View.VISIBLE);
                    getBinding().noDataView.setVisibility(View.GONE);
                } else {
                    getBinding().recyclerView.setVisibility(View.GONE);
                    getBinding().noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns the injected viewModel typed as BaseViewModel; the loading observer casts it back to
     * WorkThreadTestDriveListViewModel.
     */
    public static BaseViewModel getDriveListViewModel(WorkThreadTestDriveListActivity activity) {
        return activity.viewModel;
    }
}
