/*
 * Shows the find tab's main screen, a tab layout over a pager, leaving page and tab work to
 * FindMainViewModel2. initArguments injects through a Dagger component built from the app
 * component and a FindViewModelModule holding this fragment; initViews sets up the presenter, the
 * pager and the tab link. afterViewCreated feeds a tab position and a swipe flag from LiveData
 * into the views, and relays RxBus events to the view model until onDestroyView disposes that
 * subscription.
 */
package com.obdelin.findlibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.util.function.ActionConsumer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.RxBus;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.FragmentFindMainViewBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.FindMainViewModel2;
import com.belsaren.bean.base.RxBusBean;

import io.reactivex.disposables.Disposable;

/**
 * ARouter resolves this path to the fragment, so other modules can open it by path without
 * referring to the class directly.
 */
@Route(path = "/findTabMain/tab_find_view_fragment")

public class FindMainFragment extends BaseFragment<FragmentFindMainViewBinding, FindMainViewModel2> {

    private Disposable busDisposable;

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        viewModel.getRecommendPosition().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // A null position is ignored, so the tab layout keeps its current selection.
                if (null != position) {
                    viewModel.selectTab(position, getBinding().itemTabLayout);
                }
            }
        });

        viewModel.getPagerSlideEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                // True lets the user swipe between pages; false blocks swiping while code can
                // still change the page.
                getBinding().viewPager.setUserInputEnabled(enabled);
            }
        });

        // All RxBusBean events on the shared bus reach onRxBusEvent unfiltered, and only while
        // this subscription lives.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                viewModel.onRxBusEvent(rxBusBean);
            }
        });
        // The subscription is handed to the view model and is also disposed by the fragment when
        // its view is destroyed.
        viewModel.addDisposable(disposable);
        busDisposable = disposable;
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops bus events once the view is gone; clearing the field makes a
        // repeated call skip this step.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Light mode gives the status bar dark icons, for a light background behind it.
        BarUtils.setStatusBarLightMode(getBaseActivity(), true);
        viewModel.initPresenter();
        viewModel.setupPager(getBinding().viewPager, getBaseActivity());
        viewModel.attachTabLayout(getBinding().viewPager, getBinding().itemTabLayout);
        viewModel.releaseResources();
    }

    @Override
    public void initArguments() {
        // A new component is built on each call and injects into this fragment, which the view
        // model calls below depend on.
        DaggerFindComponent.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this)).build().injectFindMainFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_main_view;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
