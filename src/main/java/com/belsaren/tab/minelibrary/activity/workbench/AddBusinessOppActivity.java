/*
 * Screen for adding a business opportunity: a form view (itemAddBusView) collects the input, while
 * the view model loads the choice lists and performs the save. initParams injects the view model,
 * initData hands it this activity and the form view, and initEvents links throttled back and
 * submit clicks and forwards each LiveData list from the view model into the form. A true add
 * result closes the screen, and onDestroy clears the workbench caches.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityAddBusinessOppViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.AddBusinessOppViewModel;

import app.util.function.ActionConsumer;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述：添加商机画面
 */
@Route(path = "/mineModule/path_mine_add_business_opp_activity")
public class AddBusinessOppActivity extends BaseActivity<ActivityAddBusinessOppViewLayoutBinding, AddBusinessOppViewModel> {

    @Override
    public void initParams() {
        // Each call builds a new ActivityComponentImpl from the application component plus a
        // MineViewModelProvider bound to this activity, then injects this activity through it.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                //显式注入ViewModelProvider
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectAddBusinessOppActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_business_opp_view_layout;
    }

    @Override
    public void onDestroy() {
        // Runs after super.onDestroy whatever closed the screen, whether the back button, a
        // successful save or the system, so the workbench caches held in WorkSpState are cleared
        // whenever this screen is destroyed.
        super.onDestroy();
        // 清除工作台缓存
        WorkSpState.getInstance().clearWorkCaches();
    }

    @Override
    public int getBindingVariableId() {
        return com.belsaren.tab.minelibrary.BR.activityTheme;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        /**
         * 返回按钮
         */
        setThrottledClick500(getBinding().titleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        /**
         * 点击提交按钮
         */
        setThrottledClick500(getBinding().saveText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A null map from the form means nothing is sent; the view model only receives a
                // non-null map.
                HashMap<String, Object> addData = getBinding().itemAddBusView.getAddData();
                if (addData != null) {
                    viewModel.addBusinessOpp(addData);
                }
            }
        });

        // Observed with this activity as lifecycle owner, so these updates stop once it is
        // destroyed; each value replaces the matching choice in the form view.
        viewModel.getBusSourceData().observe(this, new Observer<ThreadSourceAndActionBean>() {
            @Override
            public void onChanged(ThreadSourceAndActionBean bean) {
                getBinding().itemAddBusView.setSelectBusSource(bean);
            }
        });

        viewModel.getBusBehaviorData().observe(this, new Observer<ThreadSourceAndActionBean>() {
            @Override
            public void onChanged(ThreadSourceAndActionBean bean) {
                getBinding().itemAddBusView.setSelectBusBehavior(bean);
            }
        });

        viewModel.getFollowerData().observe(this, new Observer<List<ThreadFollowerBean>>() {
            @Override
            public void onChanged(List<ThreadFollowerBean> bean) {
                getBinding().itemAddBusView.setFollowUpPeople(bean);
            }
        });

        viewModel.getAddResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Only a true result closes the screen; false leaves the form open with what was
                // entered.
                if (isSuccess) {
                    finish();
                }
            }
        });

        viewModel.getCarSeriesData().observe(this, new Observer<List<CarSeriesBean>>() {
            @Override
            public void onChanged(List<CarSeriesBean> itemList) {
                getBinding().itemAddBusView.setUserCarIntention(itemList);
            }
        });
    }

    @Override
    public void initObservers() {
        // Only delegates; this screen registers its observers in initEvents instead.
        super.initObservers();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().titleBar.tvTitleName.setText(getResources().getString(R.string.item_title_work_add_business_text));

        //ViewModel的初始化
        viewModel.setActivity(this);
        // The view model is handed this activity and the form view after the title is set.
        viewModel.setAddBusView(getBinding().itemAddBusView);
    }
}
