/*
 * Shows the order forms for one work-bench id type taken from the launching intent, with a header
 * card, pull-to-refresh and an empty-state placeholder. The injected view model is given the
 * RecyclerView and the refresh layout, then asked to load the header and the order-form list for
 * the same id type. Three LiveData observers react to the results: header data fills the top view,
 * a true loading flag ends the refresh, and each list emission chooses between the list and the
 * no-data view.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.bean.workthread.OrderFormListBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkOrderFormLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkOrderFormViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;

@Route(path = "/mineModule/path_mine_work_order_form_activity")
public class WorkOrderFormActivity extends BaseActivity<ActivityWorkOrderFormLayoutBinding, WorkOrderFormViewModel> {

    /**
     * Comes from the "router_work_bench_id_type" extra, or 0 if it is missing; both loads use it.
     */
    private int benchIdType;

    @Override public void initParams() {
        // Injects this activity through a component built from the application component and a
        // view-model provider bound to this activity.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectWorkOrderFormActivity(this);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_work_order_form_layout;
    }

    @Override public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override public void initEvents() {
        // The back area in the included title view finishes the activity.
        setThrottledClick500(getBinding().includeWorkOrderFromView.rlTitleStartBack, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().includeWorkOrderFromView.tvTitleName.setText(getResources().getString(R.string.item_title_work_order_form_text));
        // The view model receives the same RecyclerView on each setupRecyclerView call, and the
        // refresh listener is attached to smartRefresh between those calls.
        viewModel.setupRecyclerView(this,getBinding().recyclerWorkOrderView);
        viewModel.setupRecyclerView(this,getBinding().recyclerWorkOrderView);
        viewModel.bindRefreshListener(getBinding().smartRefresh);
        viewModel.setupRecyclerView(this,getBinding().recyclerWorkOrderView);
        // The id type has to be read before the two loads that take it.
        benchIdType = getIntent().getIntExtra("router_work_bench_id_type", 0);
        // The header load and the order-form load are started one after the other with the same id
        // type; each result reaches the screen only through its own LiveData below.
        viewModel.loadHeadInfo(benchIdType);
        viewModel.loadOrderForms(benchIdType);

        viewModel.headInfo.observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override public void onChanged(WorkTopHeadInfoBean workTopHeadInfoBean) {
                // The header is bound with the fixed thread-code key, whatever the id type.
                getBinding().topView.bindData(workTopHeadInfoBean,"work_bench_thread_code");
            }
        });

        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean aBoolean) {
                // smartRefresh is the same layout given to bindRefreshListener, so this call stops
                // the refresh that the listener started; a false value does nothing.
                if(aBoolean){
                    viewModel.finishRefreshing(getBinding().smartRefresh);
                }
            }
        });

        viewModel.orderFormsLiveData.observe(this, new Observer<List<OrderFormListBean>>() {
            @Override public void onChanged(List<OrderFormListBean> orderFormListBeans) {
                // A null or zero-size list shows flNoDataView in place of the list; any non-empty
                // list shows the list and hides the placeholder.
                if(orderFormListBeans != null && orderFormListBeans.size() > 0){
                    getBinding().recyclerWorkOrderView.setVisibility(View.VISIBLE);
                    getBinding().flNoDataView.setVisibility(View.GONE);
                }else{
                    getBinding().recyclerWorkOrderView.setVisibility(View.GONE);
                    getBinding().flNoDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
