/*
 * Lets the user add a follow-up record to a workbench lead. initData reads the lead id from the
 * intent, passes it to the view model, binds the selector views and sets up the two item views.
 * initEvents wires LiveData observers that show exactly one of three content panels for follow
 * content type 0, 1 or 2. The save button reads that same type to decide which panel submits. When
 * saveSuccess turns true, an add-record event is posted, a toast is shown and the screen finishes.
 * Every RxBusBean on the bus is forwarded to the view model while the subscription lives.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpNextTestView;
import com.belsaren.tab.minelibrary.customizes.ItemThreadCompletedTestView;
import com.belsaren.tab.minelibrary.databinding.ActivityEditThreadRecordViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.EditThreadRecordViewModel;

import app.util.function.ActionConsumer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

@Route(path = "/mineModule/path_mine_edit_thread_record_activity")
public class EditThreadRecordActivity extends BaseActivity<ActivityEditThreadRecordViewLayoutBinding, EditThreadRecordViewModel> implements ItemEditFollowUpNextTestView.FollowUpRecordInterface,
        ItemThreadCompletedTestView.RecordInterface {
    /**
     * Lead id from the "router_work_bench_id_type" extra, or 0 when absent. It is used for
     * initWithLead, completedTestView.setData and both submitFollowUp calls.
     */
    private int workBenchIdType;
    public final static int REQUEST_CODE = 0x1001;

    @Override
    public void initParams() {
        // Builds the dependency component from the application's app component and a view-model
        // provider tied to this activity, then injects this activity.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectEditThreadRecordActivity(this);
    }

    @Override
    public void onFollowerClick() {
        // Callback from one of the item views registered in initData. The getFollowFlag observer
        // in initEvents binds the followers into justContactView once that flag turns true.
        viewModel.loadFollowerList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_thread_record_view_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to justContactView with the raw
        // codes, so any filtering happens there.
        getBinding().justContactView.handleImageResult(requestCode, resultCode, data);
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        setThrottledClick500(getBinding().titleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        viewModel.getFollowContentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer followContentType) {
                // Each branch hides the other two panels and re-initialises the one it shows, so
                // switching back to a type runs initRecycler or initPicker again. Values other
                // than 0, 1 and 2 leave visibility unchanged.
                if (followContentType == 0) {
                    getBinding().justContactView.setVisibility(View.VISIBLE);
                    getBinding().justContactView.initRecycler();
                    getBinding().nextTestView.setVisibility(View.GONE);
                    getBinding().completedTestView.setVisibility(View.GONE);
                } else if (followContentType == 1) {
                    getBinding().justContactView.setVisibility(View.GONE);
                    getBinding().nextTestView.setVisibility(View.VISIBLE);
                    getBinding().nextTestView.initPicker();
                    getBinding().completedTestView.setVisibility(View.GONE);
                } else if (followContentType == 2) {
                    getBinding().justContactView.setVisibility(View.GONE);
                    getBinding().nextTestView.setVisibility(View.GONE);
                    getBinding().completedTestView.setVisibility(View.VISIBLE);
                    getBinding().completedTestView.initPicker();
                }
            }
        });
        viewModel.getFollowFlag().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true triggers binding; a false value is ignored rather than clearing the
                // view.
                if (aBoolean) {
                    viewModel.bindFollowerList(getBinding().justContactView);
                }
            }
        });
        viewModel.getContactFlag().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // A true contact flag fills completedTestView from the view model.
                    viewModel.bindCompletedTest(getBinding().completedTestView);
                }
            }
        });
        viewModel.getDetailLoaded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Once the detail is loaded, the next-test view loads its car type;
                    // onRevisitClick leads back here by requesting the detail again.
                    getBinding().nextTestView.loadCarTypeFromWorkThread();
                }
            }
        });
        // Save uses a 1500 ms throttle instead of the 500 ms used for back, so repeated taps
        // inside that window submit only once.
        setThrottledClick(getBinding().editSaveButton, 1500, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Integer followContentType = viewModel.getFollowContentType().getValue();
                // With no content type chosen yet, the tap does nothing.
                if (followContentType != null) {
                    if (followContentType == 0) {
                        // Type 0 submits through justContactView itself, not through the view
                        // model's submitFollowUp.
                        getBinding().justContactView.submit();
                    } else if (followContentType == 1) {
                        HashMap<String, Object> formData = getBinding().nextTestView.getAddData();
                        // A null form map skips the submission; types 1 and 2 send their map
                        // together with the lead id.
                        if (formData != null) {
                            viewModel.submitFollowUp(workBenchIdType, formData);
                        }
                    } else if (followContentType == 2) {
                        HashMap<String, Object> formData = getBinding().completedTestView.getAddData();
                        if (formData != null) {
                            viewModel.submitFollowUp(workBenchIdType, formData);
                        }
                    }
                }
            }
        });
        // The subscription takes every RxBusBean posted on the bus, not only test-drive events.
        // The view model decides what to do with each one and holds the Disposable through
        // addDisposable.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean rxBusBean) throws Exception {
                        viewModel.handleTestDriveEvent(rxBusBean);
                    }
                });
        viewModel.addDisposable(disposable);
    }

    @Override
    public void onRevisitClick() {
        viewModel.requestDetail();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before initWithLead and completedTestView.setData below, which both read this
        // id.
        workBenchIdType = getIntent().getIntExtra("router_work_bench_id_type", 0);
        getBinding().titleBar.tvTitleName.setText(getResources().getString(R.string.item_title_add_follow_up_records_text));
        viewModel.initWithLead(workBenchIdType);
        viewModel.bindWaySelect(getBinding().selectWayView);
        viewModel.bindNextStepView(getBinding().justContactView);
        viewModel.bindContentSelect(getBinding().selectContentView);
        // Each new car series list replaces the car intention options offered by nextTestView.
        viewModel.carSeriesList.observe(this, new Observer<List<CarSeriesBean>>() {
            @Override
            public void onChanged(List<CarSeriesBean> carSeriesBeans) {
                getBinding().nextTestView.setUserCarIntention(carSeriesBeans);
            }
        });
        // Registers this activity as the callback target, so the item views can reach
        // onFollowerClick and onRevisitClick.
        getBinding().nextTestView.setmFollowUpNextRecordInterface(this);
        getBinding().nextTestView.setmSource("work_bench_thread_code");
        getBinding().completedTestView.setmItemEditRecordInterface(this);
        getBinding().completedTestView.setData(workBenchIdType);
        viewModel.saveSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // The event is posted before finish(), so screens listening on the bus learn
                    // about the new record.
                    RxBusEvents.getInstance().postAddThreadRecordSucceed();
                    ToastUtils.showShort("保存成功");
                    finish();
                }
            }
        });
        viewModel.testDriveList.observe(this, new Observer<List<TestDriveBean>>() {
            @Override
            public void onChanged(List<TestDriveBean> testDriveBeans) {
                // A null or empty list is ignored, so completedTestView keeps any test drives it
                // already shows.
                if (testDriveBeans != null && testDriveBeans.size() > 0) {
                    getBinding().completedTestView.setTestDrivrData(testDriveBeans);
                }
            }
        });
    }
}
