/*
 * Shows one tab of a business list whose loading, refresh and paging are done by
 * AllBusinessTypeViewModel, injected through the component built in initArguments. newInstance
 * packs a position and a tab bean into the arguments; initViews reads them back, gives the tab
 * bean and the list and refresh views to the view model, then asks for the first page.
 * afterViewCreated wires the view model's refreshing and empty flags to the refresh layout and the
 * no-data view, and forwards every RxBus event to the view model until onDestroyView disposes the
 * subscription.
 */
package com.belsaren.tab.minelibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.util.function.ActionConsumer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.BaseTabTitleBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.FragmentAllBusTypeLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.AllBusinessTypeViewModel;

import io.reactivex.disposables.Disposable;

public class AllBusinessTypeFragment extends BaseFragment<FragmentAllBusTypeLayoutBinding, AllBusinessTypeViewModel> {
    /**
     * Argument keys; they must match between newInstance and initViews or the values read back as
     * 0 and null.
     */
    private static final String INDEX_KEY = "AllBusinessTypeFragment";
    private static final String TAB_STATE_KEY = "all_tab_state";
    /**
     * Tab position read from the arguments; defaults to 0 when there are no arguments.
     */
    private int index;
    private BaseTabTitleBean tabTitle;
    /**
     * Kept so onDestroyView can end the bus subscription that afterViewCreated opens.
     */
    private Disposable busDisposable;

    /**
     * The tab bean is stored as a Parcelable, so it must implement Parcelable and survives
     * fragment recreation with the arguments.
     */
    public static AllBusinessTypeFragment newInstance(int current, BaseTabTitleBean tabState) {
        Bundle args = new Bundle();
        args.putInt(INDEX_KEY, current);
        args.putParcelable(TAB_STATE_KEY, tabState);
        AllBusinessTypeFragment fragment = new AllBusinessTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        // Observed with the fragment as owner; the flag must never be null, since unboxing it in
        // the checks below would throw.
        viewModel.getRefreshing().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only the transition to not refreshing matters: the view model is then told to
                // stop the refresh animation on the layout.
                if (!aBoolean){
                    viewModel.finishRefresh(getBinding().smartRefreshAllView);
                }
            }
        });
        // True shows the no-data view and false hides it; the list itself is not hidden here.
        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getBinding().flNoDataView.setVisibility(View.VISIBLE);
                } else {
                    getBinding().flNoDataView.setVisibility(View.GONE);
                }
            }
        });
        // Every RxBusBean posted on the bus goes straight to the view model, which decides what
        // each event means.
        Disposable disposable = RxBus.getInstance()
                .toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean rxBusBean) throws Exception {
                        viewModel.onRxBusEvent(rxBusBean);
                    }
                });
        // Handed to the view model, and disposed by the fragment when its view is destroyed, so
        // the bus subscription is not left running on its own.
        viewModel.addDisposable(disposable);
        busDisposable = disposable;
    }

    @Override
    public void onDestroyView() {
        // Null check guards against a second onDestroyView or one that runs before
        // afterViewCreated.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        // Disposal comes before super so no bus event reaches the view model while the view is
        // being torn down.
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_bus_type_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    /**
     * With no arguments, tabTitle stays null and is still passed on, so bindTabTitle must cope
     * with null.
     */
    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt(INDEX_KEY, 0);
            tabTitle = bundle.getParcelable(TAB_STATE_KEY);
        }
        // The tab is bound before the list is set up and the first request is made, so that
        // request can use it.
        viewModel.bindTabTitle(tabTitle);
        viewModel.initRecyclerView(getAppContext(), getBinding().recyclerAllBusView);
        viewModel.bindRefreshLayout(getBinding().smartRefreshAllView);
        // true asks the view model for a fresh first load rather than a following page.
        viewModel.requestList(true);
    }

    /**
     * Builds a component around this fragment and injects it; this must run before initViews and
     * afterViewCreated use viewModel.
     */
    @Override
    public void initArguments() {
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectAllBusinessTypeFragment(this);
    }
}
