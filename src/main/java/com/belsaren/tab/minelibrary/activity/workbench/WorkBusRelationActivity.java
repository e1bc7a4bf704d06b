/*
 * Shows the records related to one business opportunity in a refreshable list, with a header and a
 * no-data layout. initEvents runs the base class's setup first, then wires the back button and
 * observes the view model's empty, loading and head info LiveData. initData sets the title, passes
 * the opportunity id from the intent to the view model, and only then binds the refresh layout and
 * recycler to it. From then on the observers update the screen from whatever the view model posts.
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
import com.belsaren.tab.minelibrary.databinding.ActivityBusRelationViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkBusRelationViewModel;
import app.util.function.ActionConsumer;

@Route(path = "/mineModule/path_mine_work_bus_relation_activity")
public class WorkBusRelationActivity extends BaseActivity<ActivityBusRelationViewLayoutBinding, WorkBusRelationViewModel> {


    @Override
    public void initParams() {
        // Builds the component from the app component and a MineViewModelProvider for this
        // activity, then injects into this activity.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectWorkBusRelationActivity(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bus_relation_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        // The base class's initEvents runs before this screen adds its own click handler and
        // observers.
        super.initEvents();

        setThrottledClick500(getBinding().relationTitleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        // True shows noDataLayout and false hides it; the recycler view's visibility is left as it
        // is.
        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getBinding().noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().noDataLayout.setVisibility(View.GONE);
                }
            }
        });

        // A true loading value finishes the refresh on refreshLayout; false changes nothing.
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    viewModel.finishRefreshing(getBinding().refreshLayout);
                }
            }
        });

        viewModel.getTopHeadInfo().observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override
            public void onChanged(WorkTopHeadInfoBean headInfoBean) {
                // Null head info is skipped. Otherwise the bean is bound to the header with the
                // business opportunity code key.
                if (headInfoBean != null) {
                    getBinding().userTopView.bindData(headInfoBean,
                            "work_bench_business_opportunity_code");
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title text is fetched through the view model's getString2, not through the
        // activity's resources.
        getBinding().relationTitleBar.tvTitleName.setText(viewModel.getString2(R.string.item_array_work_bus_relation_text));

        int typeId = getIntent().getIntExtra("router_work_bus_opp_id_type", 0);
        // Defaults to 0 without the extra. The view model is given the id before the refresh
        // layout and recycler are bound, the reverse of the order used by the maneuver screen.
        viewModel.initWithBusOppId(typeId);

        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        viewModel.setupRecyclerView(this, getBinding().busRelationRecycler);

    }
}
