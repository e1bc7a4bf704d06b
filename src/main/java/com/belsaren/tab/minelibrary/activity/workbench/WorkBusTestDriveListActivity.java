/*
 * Shows the test-drive list for one work id in a refreshable recycler view, with a header and an
 * empty-state overlay. initEvents wires the back button and observes the view model's head info,
 * loading and empty LiveData. initData sets the title, gives the work id to the view model,
 * attaches the recycler and refresh listener and then starts loading explicitly. The observers
 * then update the header, the refresh state and the overlay as the view model posts results.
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
import com.belsaren.tab.minelibrary.databinding.ActivityWorkTestDrivelLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkTestDriveListViewModel;
import app.util.function.ActionConsumer;

@Route(path = "/mineModule/path_mine_work_bus_test_drive_activity")
public class WorkBusTestDriveListActivity extends BaseActivity<ActivityWorkTestDrivelLayoutBinding, WorkTestDriveListViewModel> {
    @Override
    public void initParams() {
        // Builds the component from the app component and a MineViewModelProvider for this
        // activity, then injects into this activity.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectWorkBusTestDriveListActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_test_drivel_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        setThrottledClick500(getBinding().includeDrivelView.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        // Each posted header bean is bound with the business opportunity code key.
        viewModel.getHeadInfoLiveData().observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override
            public void onChanged(WorkTopHeadInfoBean headInfoBean) {
                getBinding().itemWorkHeadInfo.bindData(headInfoBean, "work_bench_business_opportunity_code");
            }
        });

        // A true value finishes the refresh on smartBusTestView; false is ignored.
        viewModel.getLoadingStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    viewModel.finishRefreshing(getBinding().smartBusTestView);
                }
            }
        });

        // The empty flag decides whether flNoDataView is visible or gone; the list itself is not
        // hidden here.
        viewModel.getEmptyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getBinding().flNoDataView.setVisibility(View.VISIBLE);
                } else {
                    getBinding().flNoDataView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().includeDrivelView.tvTitleName.setText(getResources().getString(R.string.item_title_test_drive_list_text));

        // The id comes from the "router_work_bench_id_type" extra, not from the opportunity-type
        // key the sibling screens read, and defaults to 0 when absent.
        int workId = getIntent().getIntExtra("router_work_bench_id_type", 0);
        viewModel.initWithWorkId(workId);

        viewModel.setupRecyclerView(this, getBinding().recyclerWorkTestView);
        viewModel.bindRefreshListener(getBinding().smartBusTestView);
        // Loading is started here directly, once the work id, the recycler and the refresh
        // listener are in place.
        viewModel.loadData(true);
    }
}
