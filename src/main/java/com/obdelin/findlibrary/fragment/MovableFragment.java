/*
 * Shows a list for a chosen city, driven by MovableFragmentModel. initViews sets up the picker,
 * the recycler view list and the refresh layout, then starts locating the city and registers for
 * location bus events; tapping the top layout opens the picker. afterViewCreated binds the city
 * name to the title, loading to a frame layout and an empty result to ending the refresh, and
 * relays RxBus events to the view model until onDestroyView disposes that subscription.
 */
package com.obdelin.findlibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.util.function.ActionConsumer;
import logging2.AppLogger;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.StatusBarLayoutHelper;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.FragmentMovableViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.MovableFragmentModel;
import com.belsaren.bean.base.RxBusBean;

import io.reactivex.disposables.Disposable;

public class MovableFragment extends BaseFragment<FragmentMovableViewLayoutBinding, MovableFragmentModel> {

    private Disposable busDisposable;

    /**
     * Serves both as the Bundle key for the position and as the log prefix.
     */
    private static final String TAG = MovableFragment.class.getSimpleName();
    private final boolean enabled;

    public MovableFragment() {
        enabled = true;
    }

    /**
     * The position is kept in the arguments bundle under TAG so it survives fragment recreation by
     * the platform.
     */
    public static MovableFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, position);
        MovableFragment fragment = new MovableFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        setOnThrottledClick(getBinding().topLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.showPicker();
            }
        });

        viewModel.getCityNameLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Each new city name from the view model replaces the title text.
                getBinding().titleView.setText(s);
            }
        });

        viewModel.getLoadingLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // The frame layout shows while loading and is set to GONE afterwards, taking no
                // space.
                if (loading) {
                    getBinding().frameLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().frameLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getEmptyLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean empty) {
                // Ending the refresh is left to the view model, which gets the refresh layout;
                // false changes nothing here.
                if (empty) {
                    viewModel.finishRefreshing(getBinding().smartRefreshLayout);
                }
            }
        });

        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                // Null events are dropped; all others go to onRxBus with no type filter here.
                if (null != rxBusBean) {
                    viewModel.onRxBus(rxBusBean);
                }
            }
        });
        // The subscription is handed to the view model and is also disposed by the fragment when
        // its view is destroyed.
        viewModel.addDisposable(disposable);
        busDisposable = disposable;
    }

    @Override
    public void onDestroyView() {
        // Stops bus delivery once the view is gone; nulling the field makes a repeated call skip
        // the dispose.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        StatusBarLayoutHelper.setTopMarginForStatusBar(getBinding().bottomLayout);
        // Picker, list and refresh are set up before locateCity and registerLocationBus, the two
        // calls that start the city lookup; the picker gets getContext() while the list gets the
        // base activity.
        viewModel.initPicker(getContext());
        viewModel.initList(getBinding().recyclerView, getBaseActivity());
        viewModel.bindRefresh(getBinding().smartRefreshLayout);
        viewModel.locateCity();
        viewModel.registerLocationBus();
    }

    public void onPageChangeSelect() {
        // Only logs the page selection; it changes no state.
        AppLogger.log(TAG + " onPageChangeSelectView");
    }

    @Override
    public void initArguments() {
        // Builds a fresh component from the app component plus a module wrapping this fragment and
        // injects into it.
        DaggerFindComponent.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this)).build().injectMovableFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movable_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }


}
