/*
 * Hosts the partner tab screen. Clicks on its bound views either navigate or start join-status
 * checks in PartnerViewModel, and the button shows the view model's title text. The view model
 * must be injected by initArguments, and its presenter created by initViews, before load calls do
 * anything, because load ignores calls while the presenter is null. When tracking starts for a
 * logged-in user, the status is refreshed with source 0, which only updates the title. Join taps
 * refresh it with source 1, and the view model then navigates by the returned status.
 */
package com.belsaren.tab.partnerlibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.partnerlibrary.BR;
import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.databinding.FragmentPartnerMainViewBinding;
import com.belsaren.tab.partnerlibrary.di.ActivityComponentImpl;
import com.belsaren.tab.partnerlibrary.di.PartnerViewModelModule;
import com.belsaren.tab.partnerlibrary.model.PartnerViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.StringUtils;

/**
 * The binding and view model type parameters fix what getBinding() and viewModel return. viewModel
 * is filled by the members injector that runs from initArguments.
 */
public class PartnerMainFragment extends BaseFragment<FragmentPartnerMainViewBinding, PartnerViewModel> {

    /**
     * Holds the bus subscription for the current view. It is null before afterViewCreated and
     * again after onDestroyView.
     */
    private Disposable busDisposable;

    @Override
    public void startTracking(boolean isFirst, boolean isViewCreate) {
        super.startTracking(isFirst, isViewCreate);
        // Logged-out users get no status request. Source 0 with from false refreshes the title
        // without any navigation.
        if (viewModel.isLoggedIn()){
            viewModel.load(0,false);
        }
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();

        // Both this image and the join text below end in requestJoin, so either tap checks the
        // status and then navigates by it.
        setOnThrottledClick(getBinding().moreImage, event -> handleJoinClick(event));

        setOnThrottledClick(getBinding().orderImage, event -> handleOrderClick(event));

        setOnThrottledClick(getBinding().ruleText, event -> openPartnerRules(event));

        setOnThrottledClick(getBinding().joinPartnerText, event -> handleApplyClick(event));

        // The title replaces the button text only when it is non-blank, so a blank value keeps the
        // previous text. The observer follows this fragment's lifecycle.
        viewModel.getTitleText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String resource) {
                if (StringUtils.isNotBlank(resource)){
                    getBinding().joinPartnerText.setText(resource);
                }
            }
        });

        setOnThrottledClick(getBinding().rewardShoppingMallImage,event-> navigateToRewardMall(event));

        // Every RxBusBean is forwarded, and the view model acts only on its audit-result code. The
        // subscription is kept by this fragment and released when its view is destroyed.
        Disposable disposable = RxBus.getInstance()
                .toObservable(RxBusBean.class).subscribe(new Consumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean rxBusBean) throws Exception {
                        viewModel.onRxBusEvent(rxBusBean);
                    }
                });
        // Kept in a field so onDestroyView can dispose it. Without this, each recreated view would
        // add another live subscription.
        busDisposable = disposable;
    }

    @Override
    public void onDestroyView() {
        // The null check makes a repeated onDestroyView harmless. Clearing the field lets the next
        // afterViewCreated store a new subscription. Disposal happens before the base class tears
        // the view down.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * The fixed router id -2 and the type key are passed unchanged to openTypeShopView. The method
     * is static because it reads no fragment state.
     */
    private static void navigateToRewardMall(Object event) throws Exception {
        RouterBean routerBean = new RouterBean();
        routerBean.setRouterId(-2);
        routerBean.setTitleName("奖励商城");
        routerBean.setRouterType("source_mall_integral_shop_type");
        AppRouteNavigator.openTypeShopView(routerBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_main_view;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    /**
     * For a logged-out user a tap only dismisses dialogs. For a logged-in user requestJoin runs a
     * status check with source 1, and the reply decides where to navigate.
     */
    private void handleJoinClick(Object event) throws Exception {
        if (!viewModel.isLoggedIn()) {
            dismissDialogs();
            return;
        }
        viewModel.requestJoin();
    }

    /**
     * Opens the reward order list in a web view. As with the join taps, logged-out users only get
     * their dialogs dismissed.
     */
    private void handleOrderClick(Object event) throws Exception {
        if (!viewModel.isLoggedIn()) {
            dismissDialogs();
            return;
        }
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setUrl(WebUrlProvider.getMallOrderListUrl());
        webViewBean.setTitleName("奖励订单");
        AppRouteNavigator.openBaseWebView(webViewBean);
    }

    /**
     * Opens the rules page with no login check. setToTitle(true) is handed to the web view
     * unchanged.
     */
    private static void openPartnerRules(Object event) throws Exception {
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setUrl(WebUrlProvider.getPartnerInstructionUrl());
        webViewBean.setTitleName("合伙人规则说明");
        webViewBean.setToTitle(true);
        AppRouteNavigator.openBaseWebView(webViewBean);
    }

    /**
     * Same outcome as handleJoinClick, reached from the join text instead of the more image.
     */
    private void handleApplyClick(Object event) throws Exception {
        if (!viewModel.isLoggedIn()) {
            dismissDialogs();
            return;
        }
        viewModel.requestJoin();
    }

    @Override
    public void initArguments() {
        // Builds the component from the application component and a module bound to this fragment,
        // then injects PartnerViewModel through injectPartnerMain. Nothing that touches viewModel
        // can run before this.
        ActivityComponentImpl.builder().setAppComponent(BaseApplication.getInstance()
                .getAppComponent())
                .setActivityModule(new PartnerViewModelModule(this))
                .build()
                .injectPartnerMain(this);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Creates the presenter. Until this runs, load calls from startTracking or the bus are
        // silently dropped.
        viewModel.initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
