/*
 * Hosts the car order flow: a title list in a RecyclerView above a ViewPager of fragments that
 * cannot be swiped, both driven by CarOrderModel. initParams injects the view model through
 * Dagger. initEvents wires the close button, forwards RxBus events to the model, and observes the
 * close and selected-index LiveData. initData passes the incoming RouterBean to the model and
 * builds the pager. The saved car order config is cleared on entry, on back press and on destroy.
 */
package com.belsaren.tab.carlibrary.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.CarOrderTitleSelectAdapter;
import com.belsaren.tab.carlibrary.adapter.CarOrderViewPagerAdapter;
import com.belsaren.tab.carlibrary.databinding.ActivityCarOrderViewLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.CarOrderModel;

import app.util.function.ActionConsumer;

import io.reactivex.disposables.Disposable;

/**
 * ARouter opens this activity by this path.
 */
@Route(path = "/carModule/order_car_view")
public class CarOrderActivity extends BaseActivity<ActivityCarOrderViewLayoutBinding, CarOrderModel> {

    private CarOrderTitleSelectAdapter titleSelectAdapter;
    private CarOrderViewPagerAdapter viewPagerAdapter;


    @Override
    public void initParams() {
        // Builds the car component on top of the application component with a CarViewModelFactory
        // for this activity; injection supplies the viewModel that later callbacks use.
        DaggerCarComponent.builder().baseComponent(BaseApplication.getInstance().getAppComponent())
                .module(new CarViewModelFactory(this))
                .build().injectCarOrderActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_order_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        //关闭页面
        setThrottledClick500(getBinding().headerImage, new ActionConsumer<Object>() {
            @Override
            public void accept(Object aVoid) throws Exception {
                viewModel.closeView();
            }
        });
        //监听RxBus
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean event) throws Exception {
                        if (event != null) {
                            // Null events are skipped, so the model only receives real bus events.
                            viewModel.onBusEvent(event);
                        }
                    }
                });
        // The subscription is handed to the view model, which then holds the disposable for this
        // listener.
        viewModel.addDisposable(disposable);
        //关闭页面的监听
        viewModel.getCloseLiveData().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
            }
        });
        //设置选中的页面
        viewModel.getSelectedIndexLiveData().observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer selectedIndex) {
                if (selectedIndex != null) {
                    // Passing false jumps straight to the page without animation. Index 2 also
                    // switches the container background to color_EEF2F9; any other index, for
                    // example 0, sets color_ffffff.
                    getBinding().viewPager.setCurrentItem(selectedIndex, false);
                    if (selectedIndex == 2) {
                        getBinding().linearLayout.setBackgroundResource(R.color.color_EEF2F9);
                    } else {
                        getBinding().linearLayout.setBackgroundResource(R.color.color_ffffff);
                    }
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The bean may be null if the extra is missing; it is still posted to routerLiveData
        // unchanged.
        RouterBean bean = getIntent().getParcelableExtra("key_car_order_type");
        AppSpState.getInstance().clearCarOrderConfig();
        //设置路由跳转进来的类型
        viewModel.routerLiveData.setValue(bean);
        viewModel.setupTitleList(getBinding().recyclerView, this);
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, the adapter signals fragment visibility through
        // setUserVisibleHint instead of capping lifecycle states.
        viewPagerAdapter = new CarOrderViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        getBinding().viewPager.setAdapter(viewPagerAdapter);
        // With paging disabled, pages change only through setCurrentItem in the selected-index
        // observer.
        getBinding().viewPager.setPagingEnabled(false);
        //设置fragment
        viewPagerAdapter.setItems(viewModel.buildSelectFragment());
        // The fragments are set on the adapter before the model binds the pager, so the pager
        // already has its pages when bound.
        viewModel.bindPager(getBinding().viewPager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing happens after the superclass has handled the back press.
        AppSpState.getInstance().clearCarOrderConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSpState.getInstance().clearCarOrderConfig();
    }
}
