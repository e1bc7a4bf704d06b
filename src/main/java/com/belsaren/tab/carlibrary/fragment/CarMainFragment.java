/*
 * Runs the car tab's main page. The pager's pages come from the view model, and its current page
 * follows the view model's selected-page LiveData. A global RxBus stream of RxBusBean events is
 * forwarded to the view model. A double tap on the tab compares the stored page type with the
 * stored car-owner flag, and posts a switch event when they disagree. The view model is injected
 * through Dagger in initArguments, and the other hooks use it, so they rely on that injection
 * having happened first.
 */
package com.belsaren.tab.carlibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.MainCarViewPagerAdapter;
import com.belsaren.tab.carlibrary.databinding.FragmentCarMainViewLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.CarMainViewModel;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

import logging2.AppLogger;

import io.reactivex.disposables.Disposable;

/**
 * Registers the fragment with ARouter under this path, so other modules can get it by path instead
 * of by class.
 */
@Route(path = "/carTabMain/tab_car_view_fragment")
public class CarMainFragment extends BaseFragment<FragmentCarMainViewLayoutBinding, CarMainViewModel> {
    private static final String TAG = "CarMainFragment";
    /**
     * Kept so onDestroyView can dispose the bus subscription. It is null whenever no subscription
     * from this fragment is live.
     */
    private Disposable busDisposable;

    // 2: car owner view, 1: no car view, -1: not set
    private int handleTabCarCheckType() {
        String type = AppSpState.getInstance().getCarMainPageNowType();
        // A null or blank stored code and any unrecognised code all fall through to -1. For
        // example, "event_to_no_car_view_code" maps to 1.
        if (StringUtils.isNotBlank(type)) {
            if (StringUtils.equals(type, "event_to_car_owner_view_code")) {
                return 2;
            } else if (StringUtils.equals(type, "event_to_no_car_view_code")) {
                return 1;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    private void initRxBus() {
        // The subscription is handed to the view model's disposables and is also disposed by the
        // fragment when its view is destroyed. Each event is forwarded only while viewModel is
        // non-null.
        Disposable d = RxBus.getInstance().toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean rxBusEvents) throws Exception {
                        if (viewModel != null) {
                            viewModel.onRxEventData(rxBusEvents);
                        }
                    }
                });

        viewModel.addDisposable(d);
        busDisposable = d;
    }

    @Override
    public void onDestroyView() {
        // Clearing the field after disposing makes a repeated call a no-op. A recreated view gets
        // a fresh subscription, because afterViewCreated calls initRxBus again.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }
    public void handleDoubleClick(String tag) {
        // Blank tags and tags other than the car tab's item tag do nothing. Only the matching tag
        // is logged and acted on.
        if(StringUtils.isNotBlank(tag)){
            AppLogger.debug(TAG + " onDoubleClick " + tag);
            if(StringUtils.equals(tag, "tab_car_main_fragment_item_tag")){
                int type = handleTabCarCheckType();
                boolean isCarOwner = AppSpState.getInstance().getUserCarOwner();
                // For example, a stored type of 2 with the owner flag false posts the switch to
                // the no-car view. When type and flag agree, or the type is -1, nothing is posted.
                if (type == 2) {
                    if (!isCarOwner) {
                        // 切换到无车页面
                        RxBusEvents.getInstance().postToNoCarView();
                    }
                } else if (type == 1) {
                    if (isCarOwner) {
                        // 切换到车主页面
                        RxBusEvents.getInstance().postToCarOwnerView();
                    }
                }
            }
        }
    }


    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        // The subscription is created here rather than in initViews, so it pairs with the disposal
        // in onDestroyView for each view.
        initRxBus();

        viewModel.getSelectedPage().observe(this, new Observer<Integer>(){
            @Override
            public void onChanged(Integer integer) {
                // Null values and the page already shown are skipped, so a repeated value does not
                // reset the pager. The change is immediate, with no smooth scroll.
                if (integer != null && getBinding().viewPager.getCurrentItem()!=integer) {
                    getBinding().viewPager.setCurrentItem(integer, false);
                }
            }
        });
    }

    @Override
    @Nullable
    public String getPageName(@NonNull Context context) {
        return "车控首页";
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {

        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the legacy pager behaviour, where pages receive
        // setUserVisibleHint calls. The adapter takes the view model read back from the binding.
        MainCarViewPagerAdapter adapter = new MainCarViewPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, getBinding().getViewModel());
        getBinding().viewPager.setAdapter(adapter);
        // The adapter is attached first and then given the list returned by the view model's
        // refreshTabs.
        adapter.setPages(viewModel.refreshTabs());

        // With paging off, the selected-page observer in afterViewCreated is the route shown here
        // for moving between pages.
        getBinding().viewPager.setPagingEnabled(false);
        viewModel.bindPager(getBinding().viewPager);

    }


    @Override
    public void initArguments() {
        // Builds a car component on top of the application-wide component, with a view-model
        // factory bound to this fragment, and injects into this fragment.
        DaggerCarComponent.builder()
                .baseComponent(BaseApplication.getInstance().getAppComponent())
                .module(new CarViewModelFactory(this))
                .build()
                .injectCarMainFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_main_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        // The binding receives the view model under this variable. initViews reads it back through
        // getBinding().getViewModel().
        return BR.viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG +" onResume : ");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs each visibility change after the base class has handled it.
        super.setUserVisibleHint(isVisibleToUser);

        AppLogger.info(TAG +" setUserVisibleHint : " + isVisibleToUser);
    }
}
