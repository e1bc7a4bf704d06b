/*
 * Shows the model step of the car-order flow. The list and its selection handling live in the view
 * model. The fragment passes it the tab bean, the RecyclerView and the host's listener.
 * refreshIfSelected reloads through the view model when the persisted change code equals this
 * page's tab code.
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
import com.belsaren.tab.carlibrary.databinding.FragmentOrderCarModelItemLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.CarSelectModelViewModel;

import listeners.OnCarSelectListener;

import org.apache.commons.lang3.StringUtils;

public class CarSelectModelFragment extends BaseFragment<FragmentOrderCarModelItemLayoutBinding, CarSelectModelViewModel> {
    private static final String TAG = CarSelectModelFragment.class.getSimpleName();
    private static final String TAB_CODE_KEY = "tab_code";
    private String tabCode;

    private OnCarSelectListener listener;

    public static CarSelectModelFragment newInstance(int current, OrderTabTitleBean tabCode) {
        Bundle args = new Bundle();
        // The position is stored under TAG as its key, next to the tab bean, so both survive
        // recreation.
        args.putInt(TAG, current);
        args.putParcelable(TAB_CODE_KEY, tabCode);
        CarSelectModelFragment fragment = new CarSelectModelFragment();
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
        viewModel.setupModelList(getBinding().recyclerView, getBaseActivity());
        if (tabItem != null) {
            tabCode = tabItem.getNameCode();
        }

        // The listener is handed over only here. setListener must therefore run before initViews
        // for the view model to receive it, and a later call changes only the field.
        viewModel.setListener(listener);
    }

    @Override
    public void initArguments() {
        DaggerCarComponent.builder()
                .baseComponent(BaseApplication.getInstance().getAppComponent())
                .module(new CarViewModelFactory(this))
                .build()
                .injectCarSelectModelFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_car_model_item_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }


    public void refreshIfSelected() {
        // Reloads only on an exact match between the stored code and tabCode. A blank value on
        // either side means nothing happens.
        String code = AppSpState.getInstance().getCarOrderSelectChangeCode();

        if (StringUtils.isNotBlank(code) && StringUtils.isNotBlank(tabCode) && StringUtils.equals(tabCode, code)) {
            viewModel.loadSeries();
        }
    }

    public void setListener(OnCarSelectListener listener) {
        this.listener = listener;
    }
}
