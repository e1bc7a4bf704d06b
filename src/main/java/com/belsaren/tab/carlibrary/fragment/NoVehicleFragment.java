/*
 * Hosts the no-vehicle car tabs: a view pager filled through NoVehicleViewPagerAdapter, a tab
 * strip, and a network error view that acts as a retry button. initViews creates the adapter,
 * attaches it to the pager and asks the view model to reset the tab type. When the data-ready
 * LiveData fires, setupTabs joins the pager, adapter and tab strip. loadFailed toggles the error
 * view, and every RxBusBean posted on RxBus is forwarded to the view model.
 */
package com.belsaren.tab.carlibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.NoVehicleViewPagerAdapter;
import com.belsaren.tab.carlibrary.databinding.FragmentNoVehicleLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.NoVehicleViewModel;

import app.util.function.ActionConsumer;
import logging2.AppLogger;

import io.reactivex.disposables.Disposable;

public class NoVehicleFragment extends BaseFragment<FragmentNoVehicleLayoutBinding, NoVehicleViewModel> {

    private static final String TAG = NoVehicleFragment.class.getSimpleName();
    private final int requestCode = 4097;
    private NoVehicleViewPagerAdapter pagerAdapter;
    private Disposable busDisposable;

    /**
     * The tab index is stored under a key equal to the class's simple name.
     */
    public static NoVehicleFragment newInstance(int tabIndex) {
        Bundle args = new Bundle();
        args.putInt(TAG, tabIndex);
        NoVehicleFragment fragment = new NoVehicleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();

        getBinding().netError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying runs the same resetTabType call that initViews makes at start-up.
                viewModel.resetTabType();
            }
        });

        // Any emission, false included, runs setupTabs. It uses the pagerAdapter created in
        // initViews, so that adapter must exist by then.
        viewModel.getDataReadyLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Setup tabs once data is ready
                viewModel.setupTabs(getBinding().viewPagerCarItem, pagerAdapter, getBinding().itemTabCar);
            }
        });

        // Every RxBus event goes to the view model. The subscription is disposed along with the
        // view model, or with this view when it is destroyed.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean eventBus) throws Exception {
                        viewModel.onRxBusEvent(eventBus);
                    }
                });
        // The view model also tracks the subscription, while busDisposable lets onDestroyView stop
        // it for this view.
        viewModel.addDisposable(disposable);
        busDisposable = disposable;

    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before super.onDestroyView, and the field is cleared so a
        // later call finds nothing to dispose.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter uses the child fragment manager, so the page fragments it creates are
        // children of this fragment.
        pagerAdapter = new NoVehicleViewPagerAdapter(getChildFragmentManager(), 0);
        getBinding().viewPagerCarItem.setAdapter(pagerAdapter);
        // Starts loading the tab types. Data readiness and failure are then reported through the
        // LiveData observed here and in afterViewCreated.
        viewModel.resetTabType();

        viewModel.loadFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True shows the error view. False makes it INVISIBLE, which keeps its space in
                // the layout.
                if (aBoolean) {
                    getBinding().netError.setVisibility(View.VISIBLE);
                } else {
                    getBinding().netError.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    public void initArguments() {
        // Builds the car component from the app component and a CarViewModelFactory bound to this
        // fragment, then injects into this fragment.
        DaggerCarComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .carViewModelFactory(new CarViewModelFactory(this))
                .build().injectNoVehicleFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_vehicle_layout;
    }

    public void reserved() {

    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug(TAG + " onResume : ");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.debug(TAG + " setUserVisibleHint : " + isVisibleToUser);

    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        // A fixed page name that does not depend on the given context.
        return "无车页面";
    }

    public static NoVehicleViewPagerAdapter getPagerAdapter(NoVehicleFragment noVehicleFragment) {
        // These static accessors expose the private pager adapter and the view model, the latter
        // typed as BaseViewModel.
        return noVehicleFragment.pagerAdapter;
    }

    public static BaseViewModel getViewModelForStatus(NoVehicleFragment noVehicleFragment) {
        return noVehicleFragment.viewModel;
    }

    public static BaseViewModel getViewModelForRxBus(NoVehicleFragment noVehicleFragment) {
        return noVehicleFragment.viewModel;
    }

    public static BaseViewModel getViewModelForClick(NoVehicleFragment noVehicleFragment) {
        return noVehicleFragment.viewModel;
    }
}
