/*
 * Shows the full business-opportunity list as a paged screen whose tabs come from the view model.
 * initData fills the title bar, reads the starting tab from the intent and asks the view model to
 * set up the pager. The tab list then arrives through the getTabItems LiveData, whose observer
 * binds the pager and indicator and scrolls to that starting tab. RxBus events can switch pager
 * swiping on or off, and every event is also passed on to the view model.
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
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityAllBusinessLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.AllBusinessViewModel;
import app.mine.model.MineTabHolder;
import app.util.function.ActionConsumer;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * ARouter registers this activity under this path, so other screens open it by path.
 */
@Route(path = "/mineModule/path_all_business_activity")
public class AllBusinessActivity extends BaseActivity<ActivityAllBusinessLayoutBinding, AllBusinessViewModel> {
    /**
     * Starting tab index, read from the "router_all_work_bus_tab_type" extra in initData; it is 0
     * when the extra is absent.
     */
    private int allWorkBusTabType;

    @Override
    public void initParams() {
        // Builds the activity component from the application component and a MineViewModelProvider
        // for this activity, then hands this activity to the component's inject method.
        ActivityComponentImpl.builder().applicationComponent(BaseApplication.getInstance().getAppComponent()).
                activityModule(new MineViewModelProvider(this)).build().injectAllBusinessActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_business_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        setThrottledClick500(getBinding().businessTitleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        setThrottledClick500(getBinding().allBusSearchLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openWorkSearch("business_opp");
            }
        });
        setThrottledClick500(getBinding().businessTitleBar.ivTitleEnd, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openAddBusinessOpp();
            }
        });
        // One subscription for the screen, receiving every RxBusBean posted on the bus.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                if (rxBusBean != null) {
                    String msgCode = rxBusBean.getMsgCode();
                    // isNotBlank rejects null, empty and whitespace-only codes, so only a real
                    // code reaches the comparison below.
                    if (StringUtils.isNotBlank(msgCode)) {
                        // Enables or disables swiping of the pager
                        if (StringUtils.equals(msgCode, "event_view_pager_slide_type")) {
                            // For example, an event with this code and isMsgType() false disables
                            // user swiping, and the pager ignores drags until an event with true
                            // arrives.
                            getBinding().businessViewPager.setUserInputEnabled(rxBusBean.isMsgType());
                        }
                    }
                }
                // Runs for every event, including ones already handled above and ones without a
                // code.
                viewModel.onRxBusEvent(rxBusBean);
            }
        });
        // Passing the Disposable to the view model keeps a handle on the bus subscription there
        // instead of dropping it.
        viewModel.addDisposable(disposable);

        viewModel.getTabItems().observe(this,new Observer<List<MineTabHolder>>(){
            @Override
            public void onChanged(List<MineTabHolder> titleBeanList) {
                viewModel.bindTabs(getBinding().businessViewPager, getBinding().magicIndicatorBusItem, titleBeanList);
                // Comes after bindTabs, so the jump to allWorkBusTabType targets the pages just
                // bound; each new tab list jumps back to that same index.
                viewModel.scrollToItem(allWorkBusTabType, getBinding().businessViewPager);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().businessTitleBar.tvTitleName.setText(getResources().getString(R.string.item_title_all_business_text));
        getBinding().businessTitleBar.rlTitleEnd.setVisibility(View.VISIBLE);
        // Loads the "more" icon into the end slot made visible above; tapping that icon opens the
        // add-opportunity screen.
        Glide.with(this).load(R.mipmap.icon_find_top_end_more).into(getBinding().businessTitleBar.ivTitleEnd);
        // Kept in a field because the tab-list observer registered in initEvents reads it each
        // time the list changes.
        allWorkBusTabType = getIntent().getIntExtra("router_all_work_bus_tab_type", 0);
        viewModel.initPresenter();
        viewModel.setupPager(this, getBinding().businessViewPager);
    }
}
