/*
 * Shows the popular topic list as a tabbed pager. After Dagger injection it sets a fixed title,
 * installs a fragment pager adapter and fills it with tab pages from the view model. It then lets
 * the view model link those tabs to the pager and the indicator. The back button just finishes the
 * activity.
 */
package com.obdelin.findlibrary.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.TopicItemViewPagerAdapter;
import com.obdelin.findlibrary.databinding.ActivityTopicItemViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.TopicItemViewModel;
import com.belsaren.bean.RouterBean;
import app.util.function.ActionConsumer;

/**
 * 热门话题
 */
@Route(path = "/findModule/topic_list_view")
public class TopicItemActivity extends BaseActivity<ActivityTopicItemViewLayoutBinding, TopicItemViewModel> {

    private static final String TAG = "TopicItemActivity";
    private RouterBean routerBean;

    @Override
    public void initParams() {
        // Builds the find-module Dagger component from the app-wide component and a module
        // wrapping this activity, then injects this activity.
        DaggerFindComponent
                .builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectTopicItemActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_item_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Switches the status bar to light mode through the utility library, which gives dark
        // status icons.
        BarUtils.setStatusBarLightMode(this, true);
        routerBean = getIntent().getParcelableExtra("router_topic_popular_type");

        getBinding().titleBarBinding.tvTitleName.setText("\u8bdd\u9898");
        // BEHAVIOR_SET_USER_VISIBLE_HINT selects the older paging behaviour, in which fragments
        // learn about visibility through setUserVisibleHint rather than through lifecycle limits.
        TopicItemViewPagerAdapter pagerAdapter = new TopicItemViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // The adapter is attached to the pager first and then given its pages. A second
        // buildTopicTabs call supplies the tab list that setupTabs binds to the pager and the
        // indicator.
        pagerAdapter.setPages(viewModel.buildTopicTabs());
        viewModel.setupTabs(viewModel.buildTopicTabs(), getBinding().viewPager, getBinding().magicIndicator);
    }
}
