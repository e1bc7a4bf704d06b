/*
 * Edits one record of a work user and saves it. initData reads a parcelable bean and an int id
 * from the intent and registers the save-result observer. The save button takes a field map from
 * the embedded edit view, adds the id under "userId" and submits it. When the view model reports
 * success, the screen shows a short toast, posts a record-update event through RxBusEvents so
 * other listeners can react, then finishes.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.basemodule.utils.RxBusEvents;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityEditThreadOneRecordLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.fragment.BirthdayDialogFragment;
import com.belsaren.tab.minelibrary.model.EditThreadOneRecordViewModel;

import java.util.HashMap;

import app.util.function.ActionConsumer;

@Route(path = "/mineModule/path_edit_thread_one_record_activity")
public class EditThreadOneRecordActivity extends BaseActivity<ActivityEditThreadOneRecordLayoutBinding, EditThreadOneRecordViewModel> {
    private BirthdayDialogFragment birthdayDialog;
    /**
     * Read from the "router_work_detail_source_type" extra; getParcelableExtra gives null when
     * that extra is absent.
     */
    private WorkUserOneRecordBean recordBean;
    /**
     * Default 0 when the "router_work_one_record_id_type" extra is missing; this value is sent as
     * "userId".
     */
    private int oneRecordId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_thread_one_record_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initParams() {
        // Injection follows the same component-building pattern as the other workbench activities.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectEditThreadOneRecordActivity(this);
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
        setThrottledClick500(getBinding().saveView, new ActionConsumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                // A null map from the edit view means nothing is submitted.
                HashMap<String, Object> oneRecordMap = getBinding().editOneRecordView.getOneRecordMap();
                if (null != oneRecordMap) {
                    // put replaces any "userId" the edit view already placed in the map, so the
                    // intent's id always wins.
                    oneRecordMap.put("userId", oneRecordId);
                    viewModel.submitOneRecord(oneRecordMap);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().includedTitleBar.tvTitleName.setText(getResources().getString(R.string.item_title_work_edit_one_record));
        recordBean = getIntent().getParcelableExtra("router_work_detail_source_type");

        oneRecordId = getIntent().getIntExtra("router_work_one_record_id_type", 0);

        // Unlike the sibling screens, this observer is registered in initData; it is still scoped
        // to this activity's lifecycle.
        viewModel.saveSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastHelper.showShortToast(getBaseContext(), "保存成功");
                    // The update event is posted before finish(), so subscribers hear of the
                    // change as this screen closes.
                    RxBusEvents.getInstance().postWorkOneRecordUpdate();
                    finish();
                }
            }
        });
    }
}
