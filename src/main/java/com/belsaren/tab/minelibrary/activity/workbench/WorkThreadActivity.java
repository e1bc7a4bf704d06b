/*
 * Shows today's follow-up tasks for the work circle. Title-bar and layout clicks open
 * AppRouteNavigator routes, and the refresh layout and both recycler views are handed to
 * WorkThreadViewModel. The activity then reacts to the view model's LiveData: it switches between
 * the list and the empty view when taskList changes, and writes totalCount into the header
 * counter. RxBus events of type RxBusBean are forwarded to the view model, and that subscription
 * is registered through viewModel.addDisposable rather than held here.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityThreadViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkThreadViewModel;

import java.util.List;

import app.util.function.ActionConsumer;

/**
 * @description 工作圈页
 */
@Route(path = "/mineModule/path_mine_thread_activity")
public class WorkThreadActivity extends BaseActivity<ActivityThreadViewLayoutBinding, WorkThreadViewModel> {

    /**
     * Kept after the lookup in initData, where its text is set once; nothing else in this class
     * changes it.
     */
    private TextView describeView;

    @Override
    public void initParams() {
        // Builds the component from the application-wide one and injects this activity. initEvents
        // and initData both dereference viewModel, so it must be set before they run.
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectWorkThreadActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thread_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        super.initEvents();

        // 返回上一页面
        setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        // 搜索跟进列表
        setThrottledClick500(getBinding().threadSearchLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openWorkThreadList("work_thread");
            }
        });

        // 跳转新增日志
        setThrottledClick500(getBinding().titleBarBinding.ivTitleEnd, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openAddThread();
            }
        });

        // 全部跟进记录
        setThrottledClick500(getBinding().allThreadLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openAllWorkThreads(0);
            }
        });

        // 监听加载状态，关闭刷新
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Only a true value finishes the refresh on threadRefreshLayout; false leaves it
                // as it is.
                if (isLoading) {
                    viewModel.finishRefreshing(getBinding().threadRefreshLayout);
                }
            }
        });

        // Every RxBusBean posted on the bus is passed to the view model unfiltered. The Disposable
        // goes to the view model, so this activity does not track the subscription.
        viewModel.addDisposable(RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                viewModel.onRxBusEvent(rxBusBean);
            }
        }));

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().titleBarBinding.tvTitleName.setText(getResources().getString(R.string.item_title_work_thread_text));

        // The refresh layout is bound before the first request. taskList and totalCount are
        // observed further down, but LiveData gives an observer the latest value once it becomes
        // active, so a result set before those observe calls is still shown.
        viewModel.setupRefreshLayout(getBinding().threadRefreshLayout);
        viewModel.requestTaskList();

        viewModel.setupTopRecyclerView(this, getBinding().topThreadRecyclerView);
        viewModel.setupRecyclerView(this, getBinding().threadRecyclerView);

        // 获取 EmptyView 中的 TextView 并设置文字
        describeView = getBinding().emptyView.findViewById(R.id.tv_describe);
        describeView.setText("暂无今日跟进任务~");

        // 跳转 显示新增日志图标
        getBinding().titleBarBinding.rlTitleEnd.setVisibility(View.VISIBLE);
        // Makes the end slot of the title bar visible and loads its icon; the click on ivTitleEnd
        // registered in initEvents opens the add-log page.
        Glide.with(this)
                .load(R.mipmap.icon_find_top_end_more)
                .into(getBinding().titleBarBinding.ivTitleEnd);

        viewModel.taskList.observe(this, new Observer<List<TodaySTaskBean>>() {
            @Override
            public void onChanged(List<TodaySTaskBean> tasks) {
                // A null list and an empty list are treated alike: noDataView shows and
                // threadRecyclerView hides. Any list with at least one task reverses that.
                if (tasks != null && tasks.size() != 0) {
                    getBinding().noDataView.setVisibility(View.GONE);
                    getBinding().threadRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    getBinding().noDataView.setVisibility(View.VISIBLE);
                    getBinding().threadRecyclerView.setVisibility(View.GONE);
                }
            }
        });

        viewModel.totalCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // Wraps the count in full-width parentheses, so 5 becomes （5）; a null value would
                // be concatenated as the text null.
                getBinding().todayNumView.setText("（" + count + "）");
            }
        });

    }

    /**
     * Left empty; this screen registers its observers in initEvents and initData.
     */
    @Override
    public void initObservers() {

    }

}
