/*
 * Edits a single follow-up record identified by the int extra "router_work_one_record_id_type".
 * initData asks the view model to load that record; the save button reads a field map from the
 * embedded edit view and submits it; a true value on the view model's save-success LiveData closes
 * the screen.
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
import com.belsaren.tab.minelibrary.databinding.ActivityEditBusOneRecordLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.EditBusOneRecordViewModel;

import java.util.HashMap;

import app.util.function.ActionConsumer;

/**
 * 用途：编辑单个跟进记录
 **/
@Route(path= "/mineModule/path_edit_business_one_record_activity")
public class EditBusOneRecordActivity extends BaseActivity<ActivityEditBusOneRecordLayoutBinding, EditBusOneRecordViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_bus_one_record_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParams() {
        // Same injection pattern as the other workbench screens: app component plus a provider
        // bound to this activity.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectEditBusOneRecordActivity(this);
    }

    @Override
    public void initEvents() {
        //返回
        setThrottledClick500(getBinding().includeEBusOneView.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                finish();
            }
        });

        //提交
        setThrottledClick500(getBinding().tvSave, new ActionConsumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                // The edit view builds the submission map; it can return null, in which case
                // nothing is submitted.
                HashMap<String, Object> oneRecordMap = getBinding().itemEditOneRecord.getOneRecordMap();
                if(null != oneRecordMap) {
                    viewModel.submitRecord(oneRecordMap);
                }
            }
        });

        //监听保存结果
        viewModel.getSaveSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // False or repeated false values leave the screen open so the user can retry.
                if(aBoolean) {
                    finish();//保存成功 关闭当前页
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().includeEBusOneView.tvTitleName.setText(getResources().getString(R.string.item_title_work_edit_one_record));

        //根据跟进记录的id，获取详情内容数据
        int oneRecordId = getIntent().getIntExtra("router_work_one_record_id_type", 0);

        viewModel.initOneRecord(oneRecordId);
    }
}
