/*
 * Shows the maneuver list for one work-bench id type read from the launching intent, with a header
 * card, pull-to-refresh and an empty-state placeholder. The injected view model does the loading:
 * initData wires the list and refresh views, starts the header and list requests, and then
 * observes three LiveData streams. Header data goes into the header view, a true loading flag ends
 * the refresh animation, and each list emission switches between the RecyclerView and the no-data
 * view.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.bean.workthread.ManeuverListBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkManeuverLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkManeuverViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;

@Route(path = "/mineModule/path_mine_work_maneuver_activity")
public class WorkManeuverActivity extends BaseActivity<ActivityWorkManeuverLayoutBinding, WorkManeuverViewModel> {

    /**
     * Read from the intent in initData, defaulting to 0 when the extra is missing; the same value
     * keys both the header request and the list request.
     */
    private int benchIdType;

    @Override public void initParams() {
        // Builds the component from the application-wide component and a view-model provider tied
        // to this activity, then injects into this activity, which supplies the viewModel used
        // below.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectWorkManeuverActivity(this);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_work_maneuver_layout;
    }

    @Override public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override public void initEvents() {
        // The title bar's back area closes the screen.
        setThrottledClick500(getBinding().titleBar.rlTitleStartBack, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().titleBar.tvTitleName.setText(getResources().getString(R.string.item_title_work_maneuver_text));
        // The list and refresh views are handed to the view model before any request is sent, so
        // results have views to land in.
        viewModel.setupRecyclerView(this,getBinding().recyclerView);
        viewModel.bindRefreshLayout(getBinding().smartRefreshLayout);
        benchIdType = getIntent().getIntExtra("router_work_bench_id_type", 0);
        viewModel.requestTopHeadInfo(benchIdType);
        viewModel.requestList(benchIdType);

        // The observers are registered after the requests start, but LiveData hands an active
        // observer its latest value, so a response that arrives early is still shown.
        viewModel.topHeadInfo.observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override public void onChanged(WorkTopHeadInfoBean workTopHeadInfoBean) {
                // The header key is always the thread code here; the operation-log screen picks
                // the key by business type instead.
                getBinding().itemHeadInfo.bindData(workTopHeadInfoBean,"work_bench_thread_code");
            }
        });

        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean aBoolean) {
                // Only a true value stops the refresh animation; false is ignored.
                if(aBoolean){
                    viewModel.finishRefreshing(getBinding().smartRefreshLayout);
                }
            }
        });

        viewModel.dataListState.observe(this, new Observer<List<ManeuverListBean>>() {
            @Override public void onChanged(List<ManeuverListBean> maneuverListBeans) {
                // A null or empty list hides the RecyclerView and shows the placeholder; for
                // example, a size of 0 leaves only flNoDataView visible.
                if(maneuverListBeans != null && maneuverListBeans.size() > 0){
                    getBinding().recyclerView.setVisibility(View.VISIBLE);
                    getBinding().flNoDataView.setVisibility(View.GONE);
                }else{
                    getBinding().recyclerView.setVisibility(View.GONE);
                    getBinding().flNoDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
