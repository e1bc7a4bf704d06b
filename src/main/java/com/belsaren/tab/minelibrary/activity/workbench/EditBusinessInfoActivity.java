/*
 * Edits the details of one business opportunity, identified by the int extra
 * "router_work_bus_opp_id_type". initData sets the title and asks the view model to load the
 * opportunity; the save button hands the whole item view to the view model, which builds and
 * submits the data; a true save-success value closes the screen.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityEditBusinessInfoLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.EditBusinessInfoViewModel;

import app.util.function.ActionConsumer;

/**
 * 用途：编辑一个商机
 **/
@Route(path= "/mineModule/path_edit_business_info_activity")
public class EditBusinessInfoActivity extends BaseActivity<ActivityEditBusinessInfoLayoutBinding, EditBusinessInfoViewModel> {
    /**
     * Set only in initData; 0 when the intent has no such extra.
     */
    private int busOpportunityIdType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_business_info_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initParams() {
        // Injects this activity's dependencies through a component built from the app component
        // and an activity-bound provider.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectEditBusinessInfoActivity(this);
    }

    @Override
    public void initEvents() {
        //返回
        setThrottledClick500(getBinding().includedTitleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                finish();
            }
        });
        //提交
        setThrottledClick500(getBinding().saveButtonLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                // Unlike the one-record screens, the view itself is passed, not a prepared map, so
                // reading the form fields happens inside submitBusinessInfo.
                viewModel.submitBusinessInfo(getBinding().itemBusinessInfo);
            }
        });

        //监听保存结果
        viewModel.getSaveSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true closes the screen; false leaves the form as entered.
                if(aBoolean) {
                    finish();//保存成功 关闭当前页
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().includedTitleBar.tvTitleName.setText(getResources().getString(R.string.item_title_work_edit_business_opportunities));
        busOpportunityIdType = getIntent().getIntExtra("router_work_bus_opp_id_type", 0);

        // The id is passed even when it is the default 0.
        viewModel.initBusinessInfo(busOpportunityIdType);
    }
}
