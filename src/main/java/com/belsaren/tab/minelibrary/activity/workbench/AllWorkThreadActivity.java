/*
 * Shows the work-thread list as a TabLayout over a ViewPager2, with one tab for each item the view
 * model publishes. initData reads the starting tab from the intent, starts loading and observes
 * getTabItems. Each emission sets up the pager, binds the tabs, replaces the TabLayoutMediator
 * that keeps tab titles and pages in step, and scrolls to the starting tab. initEvents wires the
 * search, back and add buttons, and forwards every RxBus event to the view model.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.view.View;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.WorkAllBusViewPager2;
import com.belsaren.tab.minelibrary.databinding.ActivityAllWorkThreadBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.AllWorkThreadViewModel;
import app.mine.model.MineTabHolder;
import app.util.function.ActionConsumer;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * ARouter registers this activity under this path, so other screens open it by path.
 */
@Route(path = "/mineModule/path_mine_all_work_thread_activity")
public class AllWorkThreadActivity extends BaseActivity<ActivityAllWorkThreadBinding, AllWorkThreadViewModel> {
    public Placeholder placeholder = new Placeholder();
    /**
     * Starting tab index from the "router_all_work_thread_tab_type" extra; it is 0 when the extra
     * is absent.
     */
    private int tabType;
    private WorkAllBusViewPager2 pagerAdapter;
    /**
     * Kept so the next tab-list emission can detach the previous mediator before attaching a new
     * one.
     */
    private TabLayoutMediator tabLayoutMediator;

    @Override
    public void initParams() {
        ActivityComponentImpl.builder().applicationComponent(BaseApplication.getInstance().getAppComponent()).
                activityModule(new MineViewModelProvider(this)).build().injectAllWorkThreadActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_work_thread;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        // Runs the base implementation before this screen adds its own handlers.
        super.initEvents();
        setThrottledClick500(getBinding().threadSearchLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openWorkThreadList("work_thread");
            }
        });
        setThrottledClick500(getBinding().threadTitleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        setThrottledClick500(getBinding().threadTitleBar.ivTitleEnd, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openAddThread();
            }
        });

        // Forwards every bus event without filtering; the view model decides what to do with each
        // one.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                viewModel.onRxBusEvent(rxBusBean);
            }
        });
        // Passing the Disposable to the view model keeps a handle on the bus subscription instead
        // of dropping it.
        viewModel.addDisposable(disposable);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().threadTitleBar.tvTitleName.setText(getResources().getString(R.string.item_title_all_work_thread_text));
        getBinding().threadTitleBar.rlTitleEnd.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.icon_find_top_end_more).into(getBinding().threadTitleBar.ivTitleEnd);
        tabType = getIntent().getIntExtra("router_all_work_thread_tab_type", 0);
        // Loading starts before the observer below is registered. LiveData still hands its latest
        // value to an observer once that observer becomes active, so a result that arrives first
        // is not lost.
        viewModel.loadByType("");
        viewModel.getTabItems().observe(this, new Observer<List<MineTabHolder>>() {
            @Override
            public void onChanged(List<MineTabHolder> tabHolders) {
                // Runs on every emission, so the pager is set up again whenever the tab list
                // changes.
                viewModel.setupPager(AllWorkThreadActivity.this, getBinding().threadViewPager);
                // Adds one empty tab per holder; for example, three holders give three blank tabs
                // before bindTabs runs.
                for (int i = 0; i < tabHolders.size(); i++) {
                    getBinding().myAttentionTabs.addTab(getBinding().myAttentionTabs.newTab());
                }
                viewModel.bindTabs(getBinding().myAttentionTabs, getBinding().threadViewPager, tabHolders);

                // Without the detach, the old mediator would stay attached to the same TabLayout
                // and pager alongside the new one.
                if (tabLayoutMediator != null) {
                    tabLayoutMediator.detach();
                }
                tabLayoutMediator = new TabLayoutMediator(getBinding().myAttentionTabs, getBinding().threadViewPager,
                        new TabLayoutMediator.TabConfigurationStrategy() {
                            // Position runs over the pager adapter's pages, so the adapter must
                            // not have more pages than tabHolders has items, or get(position) goes
                            // out of range.
                            @Override
                            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                // Configure the tab
                                tab.setText(tabHolders.get(position).getTabTitleBean().getName());
                            }
                        }
                );
                // attach() clears the TabLayout and rebuilds one tab per adapter page, titled by
                // the strategy above. It throws IllegalStateException if threadViewPager has no
                // adapter yet.
                tabLayoutMediator.attach();
                // Scrollable mode keeps each tab at the width of its text and lets the strip
                // scroll sideways when the tabs do not fit.
                getBinding().myAttentionTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                // This is the last step, so the jump to tabType happens on the pager whose tabs
                // were just attached.
                viewModel.scrollToItem(tabType, getBinding().threadViewPager);
            }
        });
    }

    public class Placeholder {

    }

}
