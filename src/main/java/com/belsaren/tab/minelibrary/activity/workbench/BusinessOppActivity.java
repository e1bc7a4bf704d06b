/*
 * Shows the business-opportunity overview: a top list, a list of opportunities with
 * pull-to-refresh and load-more, a count of today's tasks, and an empty-state view. initData binds
 * the refresh layout, initializes the view model and gives it both RecyclerViews. The view model
 * then reports back through LiveData: it ends the refresh, toggles the empty view, enables or
 * disables load-more and supplies the task total. Buttons open search, add-opportunity and the
 * all-business screen, and every RxBus event goes to the view model.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityBusinessOppViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.BusinessOppViewModel;
import app.util.function.ActionConsumer;

import io.reactivex.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;

/**
 * ARouter registers this activity under this path, so other screens open it by path.
 */
@Route(path = "/mineModule/path_mine_business_opp_activity")
public class BusinessOppActivity extends BaseActivity<ActivityBusinessOppViewLayoutBinding, BusinessOppViewModel> {

    @Override
    public void initParams() {
        // Builds the activity component from the application component and a MineViewModelProvider
        // for this activity, then hands this activity to the component's inject method.
        ActivityComponentImpl.builder().applicationComponent(BaseApplication.getInstance().getAppComponent()).
                activityModule(new MineViewModelProvider(this)).build().injectBusinessOppActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_opp_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        // Runs the base implementation before this screen adds its own handlers.
        super.initEvents();
        setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        setThrottledClick500(getBinding().busSearchLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openWorkSearch("business_opp");
            }
        });
        setThrottledClick500(getBinding().titleBarBinding.ivTitleEnd, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openAddBusinessOpp();
            }
        });
        setThrottledClick500(getBinding().allBusinessLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes 0 as the starting tab for the all-business screen.
                AppRouteNavigator.openAllBusiness(0);
            }
        });
        // Every bus event goes to the view model without filtering; the Disposable is kept by the
        // view model below.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                viewModel.onRxBusEvent(rxBusBean);
            }
        });
        viewModel.addDisposable(disposable);

        viewModel.getLoadingFinished().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true ends the refresh; false leaves the refresh layout as it is.
                if (aBoolean) {
                    viewModel.finishRefresh(getBinding().refreshLayout);
                }
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true shows the no-data view and false hides it, so visibility follows each
                // emission.
                if (aBoolean) {
                    getBinding().noDataView.setVisibility(View.VISIBLE);
                } else {
                    getBinding().noDataView.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getEmptyVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The emitted value switches load-more on the refresh layout, and false turns the
                // load-more gesture off.
                getBinding().refreshLayout.setEnableLoadMore(aBoolean);
            }
        });

        viewModel.getTaskData().observe(this, new Observer<WorkTaskBean>() {
            @Override
            public void onChanged(WorkTaskBean workTaskBean) {
                int totalInt = workTaskBean.getTotal();
                // A negative total leaves the previous text unchanged, while zero is still shown.
                // For example, a total of 3 is passed to String.format with the
                // html_work_today_task_num pattern, and the non-blank result replaces the text of
                // taskNumView.
                if (totalInt >= 0) {
                    String text = String.format(viewModel.getString2(R.string.html_work_today_task_num), totalInt);
                    if (StringUtils.isNotBlank(text)) {
                        getBinding().taskNumView.setText(text);
                    }
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().titleBarBinding.tvTitleName.setText(getResources().getString(R.string.item_title_business_opp_text));
        // The refresh layout is bound before the view model is initialized and the two lists are
        // set up.
        viewModel.bindRefresh(getBinding().refreshLayout);
        viewModel.initPresenter();
        viewModel.initTopList(this, getBinding().topRecyclerView);
        viewModel.initOppList(this, getBinding().oppRecyclerView);
        // Only the empty-state text is set here; its visibility is left to the getEmptyState
        // observer.
        getBinding().noDataView.setTvDescribe(getResources().getString(R.string.item_no_job_for_the_day));
        // Makes the end slot visible, then loads the "more" icon into it; tapping that icon opens
        // the add-opportunity screen.
        getBinding().titleBarBinding.rlTitleEnd.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.icon_find_top_end_more).into(getBinding().titleBarBinding.ivTitleEnd);
    }
}
