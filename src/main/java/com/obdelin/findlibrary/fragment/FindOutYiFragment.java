/*
 * Hosts one ItemX5WebViewLayout page and forwards outside events to it. initViews lets
 * FindOutYiFragmentModel configure the web view and keeps a reference in webView; that field is
 * then used for RxBus events, activity results and the final release in onDestroy. The bus
 * subscription is also stored in busDisposable so it can be ended together with the view.
 */
package com.obdelin.findlibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.function.ActionConsumer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.StatusBarLayoutHelper;
import com.galrato.basemodule.x5WebView.ItemX5WebViewLayout;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.FragmentFindOutYiViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.FindOutYiFragmentModel;
import com.belsaren.bean.base.RxBusBean;

import io.reactivex.disposables.Disposable;

public class FindOutYiFragment extends BaseFragment<FragmentFindOutYiViewLayoutBinding, FindOutYiFragmentModel> {

    private Disposable busDisposable;

    /**
     * Used as the Bundle key for the page position that newInstance stores.
     */
    private static final String TAG = FindOutYiFragment.class.getSimpleName();
    private ItemX5WebViewLayout webView;

    /**
     * The position goes into the arguments bundle rather than a field so the platform can restore
     * it when it recreates the fragment.
     */
    public static FindOutYiFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, position);
        FindOutYiFragment fragment = new FindOutYiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();

        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                // Null events are dropped before they reach the web view.
                if (null != rxBusBean) {
                    webView.handleRxBusEvent(rxBusBean);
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
        // Ends bus delivery with the view; nulling the field means a later call does not dispose
        // twice.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        StatusBarLayoutHelper.setTopMarginForStatusBar(getBinding().rootLayout);
        viewModel.initWebView(getBinding().webView);
        // Kept after initWebView so later callbacks reach the same layout the view model
        // configured.
        webView = getBinding().webView;
    }

    @Override
    public void initArguments() {
        DaggerFindComponent.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this)).build().injectFindOutYiFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_out_yi_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    public void onPageReset() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on unfiltered; the null check covers results arriving while
        // no web view has been bound.
        if (null != webView) {
            webView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView, after the superclass call, using the
        // last layout bound in initViews.
        if (null != webView) {
            webView.releaseWebView();
        }
    }

}
