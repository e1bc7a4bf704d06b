/*
 * Shows one business opportunity: a header with its summary, a paged area below it,
 * pull-to-refresh, and an edit button whose action depends on its label. initData takes the
 * opportunity id from the intent, passes it to the view model, sets up the refresh layout and
 * pager, and requests the header. The view model answers through LiveData: getTitle sets the edit
 * label, getHeadInfo fills the header and getHeadState ends the refresh. Every RxBus event is
 * forwarded to the view model.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;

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
import com.belsaren.tab.minelibrary.databinding.ActivityBusinessDetailLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.BusinessDetailViewModel;
import app.util.function.ActionConsumer;

import io.reactivex.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;

/**
 * ARouter registers this activity under this path, so other screens open it by path.
 */
@Route(path = "/mineModule/path_mine_business_detail_activity")
public class BusinessDetailActivity extends BaseActivity<ActivityBusinessDetailLayoutBinding, BusinessDetailViewModel> {
    /**
     * Opportunity id from the "router_work_bus_opp_id_type" extra, 0 when absent; kept in a field
     * so the edit button can pass it on later.
     */
    private int busOppId;

    @Override
    public void initParams() {
        // Builds the activity component from the application component and a MineViewModelProvider
        // for this activity, then hands this activity to the component's inject method.
        ActivityComponentImpl.builder().applicationComponent(BaseApplication.getInstance().getAppComponent()).
                activityModule(new MineViewModelProvider(this)).build().injectBusinessDetailActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_detail_layout;
    }

    @Override
    public int getBindingVariableId() {
        // Returns the generated data-binding id of the layout's viewModel variable.
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        setThrottledClick500(getBinding().editButtonLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The label decides which edit action the button performs
                String text = getBinding().editWorkView.getText().toString();
                // Blank text does nothing, and so does any label other than the two strings
                // compared below. For example, after getTitle emits the edit-opportunity-info
                // string, a tap opens the edit screen for busOppId; after it emits the
                // edit-one-record string, a tap calls openUserProfile.
                if (StringUtils.isNotBlank(text)) {
                    if (StringUtils.equals(text, getResources().getString(R.string.item_work_edit_business_opportunities_info))) {
                        AppRouteNavigator.openEditBusinessInfo(busOppId);
                    } else if (StringUtils.equals(text, getResources().getString(R.string.item_work_edit_one_record))) {
                        viewModel.openUserProfile();
                    }
                }
            }
        });
        // Every bus event goes to the view model without filtering, and the Disposable is handed
        // to it below.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                viewModel.onRxBusEvent(rxBusBean);
            }
        });
        viewModel.addDisposable(disposable);
        viewModel.getTitle().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                // A blank title is ignored, which leaves the previous label, and so the previous
                // button action, in place.
                if (StringUtils.isNotBlank(title)) {
                    getBinding().editWorkView.setText(title);
                }
            }
        });
        viewModel.getHeadInfo().observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override
            public void onChanged(WorkTopHeadInfoBean headInfoBean) {
                // Null head info leaves the header as it was.
                if (headInfoBean != null) {
                    // bindData receives the head info together with the fixed business-opportunity
                    // code string.
                    getBinding().itemWorkRecordHead.bindData(headInfoBean, "work_bench_business_opportunity_code");
                }
            }
        });
        viewModel.getHeadState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true ends the refresh; false leaves the refresh layout as it is.
                if (aBoolean) {
                    viewModel.finishRefresh(getBinding().refreshLayout);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().titleBarBinding.tvTitleName.setText(getResources().getString(R.string.item_title_business_detail_text));
        // The refresh listener is bound before the id is passed on and the header is requested
        // below.
        viewModel.bindRefreshListener(getBinding().refreshLayout);
        busOppId = getIntent().getIntExtra("router_work_bus_opp_id_type", 0);
        // The view model gets the id before the pager is set up and reloadHeadInfo is called.
        viewModel.initWithOpportunity(busOppId);
        viewModel.setupPager(this, getBinding().viewPager, getBinding().businessIndicator);
        viewModel.reloadHeadInfo();
    }
}
