/*
 * Shows the follow-up records for one lead and lets the user change that lead's follow status.
 * initData reads the lead id from the intent, creates the picker, hands the recycler and refresh
 * layout to the view model, starts the first fetch and observes the view model's LiveData.
 * initEvents wires the back, add and status clicks and forwards bus events to the view model. A
 * pick in the options picker comes back through onOptionsSelect, which shows the chosen name and
 * asks the view model to update the status.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.workthread.FollowRecordBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityThreadRecordViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.ThreadRecordViewModel;
import app.util.function.ActionConsumer;
import io.reactivex.disposables.Disposable;
import picker.OptionsPickerHelper;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Description 跟进记录页面
 */
@Route(path = "/mineModule/path_mine_work_thread_record_activity")
public class ThreadRecordActivity extends BaseActivity<ActivityThreadRecordViewLayoutBinding, ThreadRecordViewModel>
        implements OnOptionsSelectListener {
    /**
     * Lead id from the "leadId" intent extra, kept as a string; it is parsed to int for the edit
     * route and the header bean, and passed as-is to refreshRecords and updateStatus.
     */
    private String leadId;
    /**
     * Creates the picker and stores the type given to setPickerData; onOptionsSelect reads that
     * type back to decide how to handle a pick.
     */
    private OptionsPickerHelper pickerHelper;
    private OptionsPickerView<Object> pickerView;

    @Override
    public void initParams() {
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this)).build().injectThreadRecordActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thread_record_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        setThrottledClick500(getBinding().threadRecordTitleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        setThrottledClick500(getBinding().businessAddLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the edit-record screen for this lead; Integer.parseInt requires leadId to
                // hold a decimal integer.
                AppRouteNavigator.openEditThreadRecord(Integer.parseInt(leadId));
            }
        });
        setThrottledClick500(getBinding().followStateText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Only a distributable lead may change status; otherwise a short toast is shown.
                // The picker opens only when the view model already has at least one status name.
                if (viewModel.isDistributable()) {
                    if(viewModel.statusNames != null &&
                            viewModel.statusNames.size() > 0) {
                        // The picker type 6 set here is the value onOptionsSelect switches on to
                        // handle the chosen option.
                        pickerHelper.setPickerData(pickerView, viewModel.statusNames, 6);
                        pickerView.show();
                    }
                }else {
                    ToastUtils.showShort("当前状态不可修改");
                }
            }
        });


        // Every RxBusBean posted on the bus goes to viewModel.onEventBus; the Disposable is handed
        // to the view model rather than kept here.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                viewModel.onEventBus(rxBusBean);
            }
        });
        viewModel.addDisposable(disposable);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // leadId has to be set before refreshRecords and before the head info observer runs,
        // because both use it.
        leadId = intent.getStringExtra("leadId");

        getBinding().threadRecordTitleBar.tvTitleName.setText(getResources().getString(R.string.item_title_follow_up_record_text));
        pickerHelper = new OptionsPickerHelper();
        // Passing this activity as the listener routes every pick to onOptionsSelect.
        pickerView = pickerHelper.createPicker(this, this);

        viewModel.setupRecycler(this, getBinding().businessList);
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        viewModel.refreshRecords(leadId);


        viewModel.headInfoLiveData.observe(this, new Observer<WorkTopHeadInfoBean>() {
            @Override
            public void onChanged(WorkTopHeadInfoBean headInfoBean) {
                // A null bean is ignored. Otherwise the lead id is stamped onto the bean before
                // binding, and the status arrow and add entry are shown only for a distributable
                // lead, matching the check in the status click handler.
                if(headInfoBean != null) {
                    headInfoBean.setLeadId(Integer.parseInt(leadId));
                    getBinding().userTopView.bindData(headInfoBean, "work_bench_thread_code");
                    getBinding().followStateText.setText(headInfoBean.getFollowStatusStr());
                    getBinding().followMoreImage.setVisibility(viewModel.isDistributable() ? View.VISIBLE : View.GONE);
                    getBinding().businessAddLayout.setVisibility(!viewModel.isDistributable() ? View.GONE : View.VISIBLE);
                }
            }
        });

        viewModel.getLoadingLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true value ends the refresh on the refresh layout; false does nothing.
                if (aBoolean) {
                    viewModel.finishRefreshing(getBinding().refreshLayout);
                }
            }
        });

        viewModel.recordsLiveData.observe(this, new Observer<List<FollowRecordBean>>() {
            @Override
            public void onChanged(@Nullable List<FollowRecordBean> followRecordBeans) {
                // A null or empty list hides the list and shows the no-data view; one or more
                // records do the opposite.
                if(followRecordBeans != null && followRecordBeans.size() > 0) {
                    getBinding().businessList.setVisibility(View.VISIBLE);
                    getBinding().noDataView.setVisibility(View.GONE);
                }else {
                    getBinding().businessList.setVisibility(View.GONE);
                    getBinding().noDataView.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.getEmptyLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                getBinding().refreshLayout.setNoMoreData(isEmpty);
            }
        });

    }


    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // The picker is dismissed first, then the handling depends on the type the helper
        // recorded; type 6 is the only one handled.
        pickerView.dismiss();
        switch (pickerHelper.getType()) {
            case 6: {
                // options1 indexes both statusNames and statusMaps, so the two lists must share
                // one order. For example, picking index 2 shows the third name and sends the third
                // map entry's type, as a string, together with leadId.
                getBinding().followStateText.setText(viewModel.statusNames.get(options1));
                viewModel.updateStatus(leadId, String.valueOf(viewModel.statusMaps.get(options1).getType()));
            }
            break;
        }
    }
}
