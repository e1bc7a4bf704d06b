/*
 * Shows a refreshable list for one business-opportunity type id, with a header and an empty-state
 * overlay. initEvents wires the back button and observes the view model's loading, head info and
 * empty LiveData. initData sets the title, gives the refresh layout and recycler view to the view
 * model and then passes it the type id from the intent. From then on the view model drives the
 * loading, and these observers react to what it posts.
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
import com.belsaren.tab.minelibrary.databinding.ActivityWorkBusManeuverLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkBusManeuverViewModel;
import app.util.function.ActionConsumer;

@Route(path = "/mineModule/path_mine_business_maneuver_activity")
public class WorkBusManeuverActivity extends BaseActivity<ActivityWorkBusManeuverLayoutBinding, WorkBusManeuverViewModel> {
    @Override
    public void initParams() {
        // Builds the component from the application's app component and a MineViewModelProvider
        // for this activity, then injects into this activity.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectWorkBusManeuverActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_bus_maneuver_layout;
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

        // A true loading value ends the refresh on smartRefreshLayout; false is ignored.
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    viewModel.finishRefreshing(getBinding().smartRefreshLayout);
                }
            }
        });

        viewModel.getTopHeadInfo().observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override
            public void onChanged(WorkTopHeadInfoBean topHeadInfoBean) {
                // Each posted head info is bound into the header under the business opportunity
                // code key.
                getBinding().itemWorkHeadInfo.bindData(topHeadInfoBean, "work_bench_business_opportunity_code");
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True shows the no-data overlay and false hides it; the recycler view's
                // visibility is not touched here.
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
        getBinding().titleBar.tvTitleName.setText(getResources().getString(R.string.item_title_work_maneuver_text));
        viewModel.bindRefreshLayout(getBinding().smartRefreshLayout);
        viewModel.setupRecyclerView(this, getBinding().recyclerView);

        // The type id defaults to 0 when the extra is absent. It is passed only after the refresh
        // layout and recycler have been handed to the view model.
        int typeId = getIntent().getIntExtra("router_work_bus_opp_id_type", 0);
        viewModel.initWithOppTypeId(typeId);

    }
}
