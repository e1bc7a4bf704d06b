/*
 * Shows the order list for one business-opportunity type id in a refreshable recycler view, with a
 * header and a no-data overlay. initEvents sets up the back button and observes three LiveData
 * from the view model: loading state, header info and empty state. initData sets the title, gives
 * the recycler and the smartRefresh layout to the view model and then starts it with the type id
 * read from the intent. After that the view model posts the loading, header and empty values that
 * the observers render.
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
import com.belsaren.tab.minelibrary.databinding.ActivityWorkBusOrderFormLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkBusOrderFormViewModel;
import app.util.function.ActionConsumer;

/**
 * Description  订单
 */
@Route(path = "/mineModule/path_mine_work_bus_order_form_activity")
public class WorkBusOrderFormActivity extends BaseActivity<ActivityWorkBusOrderFormLayoutBinding, WorkBusOrderFormViewModel> {
    @Override
    public void initParams() {
        // Builds the component from the app component and a MineViewModelProvider bound to this
        // activity, then injects into this activity.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectWorkBusOrderFormActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_bus_order_form_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        setThrottledClick500(getBinding().titleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        // Only a true value acts, by asking the view model to finish the refresh on smartRefresh.
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    viewModel.finishRefreshing(getBinding().smartRefresh);
                }
            }
        });

        viewModel.getTopHeadInfo().observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override
            public void onChanged(WorkTopHeadInfoBean topHeadInfoBean) {
                // The header view is rebound on every change with the business opportunity code
                // key.
                getBinding().itemWorkHeadInfoView.bindData(topHeadInfoBean, "work_bench_business_opportunity_code");
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The empty flag alone decides whether flNoDataView is visible or gone.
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
        getBinding().titleBar.tvTitleName.setText(getResources().getString(R.string.item_title_work_order_form_text));
        viewModel.setupRecyclerView(this, getBinding().recyclerView);
        viewModel.bindRefreshLayout(getBinding().smartRefresh);
        viewModel.setupRecyclerView(this, getBinding().recyclerView);

        // The extra defaults to 0 when absent. This activity uses the same extra key as the
        // maneuver and relation screens.
        int typeId = getIntent().getIntExtra("router_work_bus_opp_id_type", 0);
        viewModel.initWithOppTypeId(typeId);
    }


}
