/*
 * Shows the series step of the car-order flow. The view model holds the list and reports choices
 * to the host's listener. The fragment wires up the tab bean, the RecyclerView and that listener,
 * then loads the series once per fragment instance. refreshIfSelected reloads when the persisted
 * change code equals this page's tab code.
 */
package com.belsaren.tab.carlibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.beans.OrderTabTitleBean;
import com.belsaren.tab.carlibrary.databinding.FragmentOrderCarSeriesItemLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.CarSelectSeriesViewModel;

import listeners.OnCarSelectListener;

import org.apache.commons.lang3.StringUtils;

/**
 * 选择车系
 */
public class CarSelectSeriesFragment extends BaseFragment<FragmentOrderCarSeriesItemLayoutBinding, CarSelectSeriesViewModel> {
    private static final String TAG = CarSelectSeriesFragment.class.getSimpleName();
    private static final String TAB_CODE_KEY = "tab_code";
    private OnCarSelectListener listener;

    private String tabCode;
    /**
     * Guards the first load. It lives only in this instance, so a new instance loads again while a
     * recreated view of the same instance does not.
     */
    private boolean initialized = false;

    public static CarSelectSeriesFragment newInstance(int current, OrderTabTitleBean tabCode) {
        Bundle args = new Bundle();
        // The position goes in under TAG as its key, with the tab bean, so both survive
        // recreation.
        args.putInt(TAG, current);
        args.putParcelable(TAB_CODE_KEY, tabCode);

        CarSelectSeriesFragment fragment = new CarSelectSeriesFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        OrderTabTitleBean tabItem = args.getParcelable(TAB_CODE_KEY);
        // The tab bean is passed on even when it is null. Only tabCode is guarded.
        viewModel.setTabTitle(tabItem);
        viewModel.initRecycler(getBinding().recyclerView, getBaseActivity());
        // The listener reaches the view model only here. setListener has to be called before
        // initViews, and a later call changes only the field.
        viewModel.setSeriesCallback(listener);
        if (tabItem != null) {
            tabCode = tabItem.getNameCode();
        }

        // Without this guard, every time the view is recreated it would request the series again.
        if (!initialized) {
            viewModel.loadSeries();
            initialized = true;
        }
    }

    @Override
    public void initArguments() {
        DaggerCarComponent.builder()
                .baseComponent(BaseApplication.getInstance().getAppComponent())
                .module(new CarViewModelFactory(this))
                .build()
                .injectCarSelectSeriesFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_car_series_item_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }


    public void refreshIfSelected() {
        // Reloads only when both codes are non-blank and equal. For example, a stored code naming
        // another tab leaves this list unchanged.
        String code = AppSpState.getInstance().getCarOrderSelectChangeCode();

        if (StringUtils.isNotBlank(code) && StringUtils.isNotBlank(tabCode) && StringUtils.equals(tabCode, code)) {
            viewModel.loadSeries();
        }
    }

    public void setListener(OnCarSelectListener listener) {
        this.listener = listener;
    }
}
