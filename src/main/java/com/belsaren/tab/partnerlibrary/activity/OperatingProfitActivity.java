/*
 * Shows the partner's operating profit: a refreshable vertical list driven by
 * OperatingProfitViewModel, with the signed-in user's avatar and nickname above it. The view model
 * is injected in initParams, and the layout gets a FinishHandler as its listener in initViews.
 * initData then builds the list and hands both the adapter and the refresh layout to the view
 * model.
 */
package com.belsaren.tab.partnerlibrary.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.tab.partnerlibrary.BR;
import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.adapter.OperatingProfitItemAdapter;
import com.belsaren.tab.partnerlibrary.databinding.ActivityOperatingProfitBinding;
import com.belsaren.tab.partnerlibrary.di.ActivityComponentImpl;
import com.belsaren.tab.partnerlibrary.di.PartnerViewModelModule;
import com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel;

import app.image.glide.GlideImageLoader;

/**
 * @ClassName OperatingProfitActivity.java
 * @Description 合伙人模块-运营收益
 */
@Route(path = "/partnerModule/operating_profit_activity")
public class OperatingProfitActivity extends BaseActivity<ActivityOperatingProfitBinding, OperatingProfitViewModel> {
    /**
     * Passed to the binding's listener variable so the layout can close the screen through
     * finishActivity.
     */
    public FinishHandler finishHandler = new FinishHandler();

    public class FinishHandler {
        public void finishActivity() {
            OperatingProfitActivity.this.finish();
        }
    }
    @Override
    public void initParams() {
        // Same component setup as the other partner screens; injectOperatingProfit fills viewModel
        // before initData uses it.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new PartnerViewModelModule(this))
                .build()
                .injectOperatingProfit(this);
    }

    @Override
    public void initViews() {
        getBinding().setListener(finishHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_operating_profit;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is attached to the list before bindAdapter, so the view model receives the
        // same instance the list shows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        OperatingProfitItemAdapter adapter = new OperatingProfitItemAdapter(getBaseContext());
        getBinding().profitList.setLayoutManager(layoutManager);
        getBinding().profitList.setAdapter(adapter);
        getBinding().profitList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        viewModel.bindAdapter(adapter);
        // Reads the stored user info twice and dereferences it each time, so a user must be saved
        // in AppSpState before this screen opens.
        GlideImageLoader.loadCircleAvatar(getBaseContext(), AppSpState.getInstance().getUserInfo().getPhoto(), getBinding().headImage);
        getBinding().nameText.setText(AppSpState.getInstance().getUserInfo().getNickname());
    }
}
