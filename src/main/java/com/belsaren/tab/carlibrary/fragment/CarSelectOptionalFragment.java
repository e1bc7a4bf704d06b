/*
 * Shows the configuration step of the car-order flow and ends the selection. The view model
 * supplies the price text, the order JSON and a load-failure flag through LiveData. Each new order
 * JSON is forwarded to the host's listener under this page's tab code. The confirm button notifies
 * the listener and opens the order preview, carrying the displayed price text. refreshIfSelected
 * reloads the price when the persisted change code equals this page's tab code.
 */
package com.belsaren.tab.carlibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.RouterBean;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.beans.OrderTabTitleBean;
import com.belsaren.tab.carlibrary.databinding.FragmentOrderCarOptionalItemLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.CarSelectOptionalViewModel;

import listeners.OnCarSelectListener;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

/**
 * 选择配置
 */
public class CarSelectOptionalFragment extends BaseFragment<FragmentOrderCarOptionalItemLayoutBinding, CarSelectOptionalViewModel> {
    private static final String TAG = CarSelectOptionalFragment.class.getSimpleName();
    private static final String TAB_CODE_KEY = "tab_code";
    private String tabCode;

    /**
     * Set by the host through setListener. Both the confirm click and the order observer read it
     * at call time, so a null listener only skips the callbacks.
     */
    private OnCarSelectListener listener;

    public static CarSelectOptionalFragment newInstance(int current, OrderTabTitleBean tabCode) {
        Bundle args = new Bundle();
        args.putInt(TAG, current);
        args.putParcelable(TAB_CODE_KEY, tabCode);

        CarSelectOptionalFragment fragment = new CarSelectOptionalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void afterViewCreated() {
        // The preview opens whether or not a listener is set. The listener's onConfirmCar runs
        // first.
        setOnThrottledClick(getBinding().confirmButton, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    listener.onConfirmCar();
                }
                // The text is read from the view at click time. It holds the latest non-blank
                // price the observer set, or the layout's initial text if none has arrived.
                String carSelectOrderInfo = getBinding().priceText.getText().toString();
                RouterBean bean = new RouterBean();
                bean.setRouterType("route_car_order_deploy_type");
                bean.setCustomContent(carSelectOrderInfo);
                AppRouteNavigator.openCarOrderPreview(bean);
            }
        });

        // Observing with the view's lifecycle owner ends delivery when the view is destroyed, so a
        // recreated view registers its own observer.
        viewModel.getPriceText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String text) {
                // Blank texts are ignored, so the last shown price stays in place.
                if (StringUtils.isNotBlank(text)) {
                    getBinding().priceText.setText(text);
                }
            }
        });

        viewModel.getOrderJson().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String orderStr) {
                // Blank order strings are dropped before they reach the listener.
                if (StringUtils.isNotBlank(orderStr)) {
                    //保存选择数据
                    if (listener != null) {
                        listener.onOptionSelected(tabCode, orderStr);
                    }
                }
            }
        });

        viewModel.getLoadFailed().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True shows containerLayout and false hides it.
                if (aBoolean == true) {
                    getBinding().containerLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().containerLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    public void refreshIfSelected() {
        // For example, when the stored code equals tabCode, loadPrice runs. A blank code or a page
        // without a tab code skips it.
        String code = AppSpState.getInstance().getCarOrderSelectChangeCode();

        if (StringUtils.isNotBlank(code) && StringUtils.isNotBlank(tabCode)
                && StringUtils.equals(tabCode, code)) {
            viewModel.loadPrice();
        }
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        OrderTabTitleBean tabItem = args.getParcelable(TAB_CODE_KEY);
        // tabCode stays null without a tab bean, which disables refreshIfSelected.
        if (tabItem != null) {
            tabCode = tabItem.getNameCode();
        }
        viewModel.initRecycler(getBinding().optionalRecyclerView, getBaseActivity());
    }

    public void setListener(OnCarSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initArguments() {
        DaggerCarComponent.builder()
                .baseComponent(BaseApplication.getInstance().getAppComponent())
                .module(new CarViewModelFactory(this))
                .build()
                .injectCarSelectOptionalFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_car_optional_item_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }
}
