/*
 * Adds a follow-up record to a business opportunity whose int id arrives as
 * "router_work_bus_opp_id_type". Three content panels share the form and the view model's
 * follow-content type picks which one is visible: 0 the contact panel, 1 the next test-drive
 * panel, 2 the completed test-drive panel. On save the same type selects which view-model method
 * collects the visible panel's data. Other LiveData feed the panels with car series, the chosen
 * next step, completed test drives and a signal that opportunity details have loaded, while
 * image-picker results and RxBus events are routed to the contact panel and the view model.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.NextStepBean;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityEditBusinessRecordLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.EditBusinessRecordViewModel;

import java.util.List;

import app.util.function.ActionConsumer;
import io.reactivex.disposables.Disposable;

/**
 * 用途：添加跟进记录
 **/
@Route(path= "/mineModule/path_mine_edit_business_record_activity")
public class EditBusinessRecordActivity extends BaseActivity<ActivityEditBusinessRecordLayoutBinding, EditBusinessRecordViewModel> {
    /**
     * 0 when the extra is missing; passed once to initWithOpportunity.
     */
    private int busOpportunityIdType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_business_record_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initParams() {
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectEditBusinessRecordActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three result values are forwarded unfiltered after super, so the contact panel
        // receives every activity result, not only image-picker ones.
        getBinding().justContactView.handleImageResult(requestCode,resultCode,data);//组装 已添加的 图片列表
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

        //切换跟进方式
        viewModel.getFollowContentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer contentType) {
                // Example: a value of 1 hides the contact and completed panels, shows nextTestView
                // and calls initPicker; a value outside 0 to 2 matches no branch and leaves
                // visibility unchanged.
                if(contentType == 0){//沟通内容
                    getBinding().justContactView.setVisibility(View.VISIBLE);
                    getBinding().nextTestView.setVisibility(View.GONE);
                    getBinding().completedTestView.setVisibility(View.GONE);

                    //未接通类型的加载
                    getBinding().justContactView.initRecycler();
                } else if(contentType == 1){//下次试乘试驾

                    getBinding().justContactView.setVisibility(View.GONE);
                    getBinding().nextTestView.setVisibility(View.VISIBLE);
                    getBinding().completedTestView.setVisibility(View.GONE);

                    // Likewise re-run on each switch to type 1.
                    getBinding().nextTestView.initPicker();
                } else if(contentType == 2){//已完成试驾

                    getBinding().justContactView.setVisibility(View.GONE);
                    getBinding().nextTestView.setVisibility(View.GONE);
                    getBinding().completedTestView.setVisibility(View.VISIBLE);
                }
            }
        });

        //监听 车型添加
        viewModel.getCarSeriesList().observe(this, new Observer<List<CarSeriesBean>>() {
            @Override
            public void onChanged(List<CarSeriesBean> workCarSeriesBeans) {

                // The list is forwarded as received, including an empty one.
                getBinding().nextTestView.setUserCarIntention(workCarSeriesBeans);
            }
        });

        //监听选择的下一步事件
        viewModel.getNextStep().observe(this, new Observer<NextStepBean>() {
            @Override
            public void onChanged(NextStepBean selectBean) {
                // Uses the same code string as the header binding in BusinessRecordActivity.
                getBinding().justContactView.setNextStep(selectBean,"work_bench_business_opportunity_code");//内容标题配置
            }
        });

        //加载已经完成的试驾列表
        viewModel.getTestDriveList().observe(this, new Observer<List<TestDriveBean>>() {
            @Override
            public void onChanged(List<TestDriveBean> testDriveBeans) {
                // Null or empty lists are skipped, so the completed panel keeps whatever data it
                // already showed.
                if(null != testDriveBeans && testDriveBeans.size() > 0) {
                    getBinding().completedTestView.setTestDrivrData(testDriveBeans);
                }
            }
        });

        //监听保存结果
        viewModel.getSaveSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean) {
                    finish();//保存成功 关闭当前页
                }
            }
        });

        //监听商机详情数据回来
        viewModel.getBusInfoLoaded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any non-null value triggers the reload, including false, so posting false still
                // loads the car series.
                if(null != aBoolean) {
                    getBinding().nextTestView.loadCarTypeFromBus();//加载历史车系
                }
            }
        });

        //提交跟进记录
        setThrottledClick(getBinding().saveButtonLayout,1500, new ActionConsumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                // The type is read at click time, so the save path always matches the panel
                // currently shown; a null type makes the click do nothing.
                Integer followContentType = viewModel.getFollowContentType().getValue();
                if(null != followContentType) {

                    //无接通的信息
                    if(followContentType == 0){

                        // Type 0 hands the contact panel to the view model; values other than 0, 1
                        // and 2 submit nothing.
                        viewModel.clearJustContact(getBinding().justContactView);

                        //考虑是否需要判断 未接通的问题=="其他"的时候，等于没填问题
                    } else if(followContentType == 1){//下次试乘试驾

                        viewModel.mergeNextTestData(getBinding().nextTestView);
                    } else if(followContentType == 2){//已完成试驾

                        viewModel.mergeCompletedTestData(getBinding().completedTestView);
                    }
                }
            }
        });

        //RxBus 事件
        Disposable disposable = RxBus.getInstance()
                .toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean rxBusBean) throws Exception {
                        // Every RxBusBean is passed on unfiltered; the view model picks out the
                        // events it handles.
                        viewModel.handleTestDriveEvent(rxBusBean);
                    }
                });
        // Registered with the view model so the bus subscription ends with it.
        viewModel.addDisposable(disposable);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        busOpportunityIdType = getIntent().getIntExtra("router_work_bus_opp_id_type", 0);
        getBinding().includedTitleBar.tvTitleName.setText(getResources().getString(R.string.item_title_add_follow_up_records_text));

        // The opportunity is requested before the panels are bound; its arrival is reported
        // through getBusInfoLoaded, which drives loadCarTypeFromBus above.
        viewModel.initWithOpportunity(busOpportunityIdType);//预先获取商机详情
        // The view model receives direct references to the three panels and the two selectors so
        // it can read and configure them itself.
        viewModel.bindFollowUpViews(getBinding().justContactView, getBinding().nextTestView, getBinding().completedTestView);
        viewModel.bindWaySelectView(getBinding().selectWayView);//跟进方式
        viewModel.bindContentSelectView(getBinding().selectContentView);//内容
    }
}
