/*
 * Shows the mall tab: a top ad banner, shop-type, goods and recommended-shop lists, and a user
 * credit panel, all driven by a TabMallViewModel. initArguments builds the mall component to
 * inject the view model, which initViews and afterViewCreated use without a null check, so it must
 * run first. afterViewCreated ties views to the view model's LiveData and forwards RxBus events to
 * it until onDestroyView ends that subscription. Each time the fragment is shown, startTracking
 * asks the view model to reload.
 */
package com.belsaren.tab.malllibrary.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.mall.UserOverdueCreditBean;
import com.belsaren.tab.malllibrary.BR;
import com.belsaren.tab.malllibrary.R;
import com.belsaren.tab.malllibrary.databinding.FragmentTabMallLayoutBinding;
import com.belsaren.tab.malllibrary.di.DaggerMallComponent;
import com.belsaren.tab.malllibrary.di.MallModule;
import com.belsaren.tab.malllibrary.model.TabMallViewModel;

import app.util.function.ActionConsumer;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TabMallFragment extends BaseFragment<FragmentTabMallLayoutBinding, TabMallViewModel> {

    /**
     * Holds the RxBus subscription made in afterViewCreated; it is null before that and again
     * after onDestroyView releases it.
     */
    private Disposable busDisposable;

    @Override public int getLayoutId() {
        return R.layout.fragment_tab_mall_layout;
    }

    @Override public int getBindingVariableId() {
        return BR.viewModel;
    }

    /**
     * reloadData(true) runs only while the fragment is shown; the null check covers calls made
     * while no view model is set yet.
     */
    @Override public void startTracking(boolean isFragmentShow, boolean isResume) {
        super.startTracking(isFragmentShow, isResume);
        Log.e("######", "福利商城 : " + isFragmentShow + "  " + isResume);
        if (viewModel != null && isFragmentShow) {
            viewModel.reloadData(true);
        }
    }

    @Override public void afterViewCreated() {
        super.afterViewCreated();
        // A null list leaves the banner unchanged; whether the banner is visible at all is decided
        // by the adListEmpty observer below.
        viewModel.getAdList().observe(TabMallFragment.this, new Observer<List<StartPageAdBean>>() {
            @Override public void onChanged(List<StartPageAdBean> link) {
                if (link != null) {
                    getBinding().itemMallTopBanner.setAdData(link);
                }
            }
        });

        // The banner and its background placeholder swap visibility: when the list is empty the
        // placeholder shows and the banner is gone, otherwise the reverse.
        viewModel.getAdListEmpty().observe(TabMallFragment.this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean empty) {
                if (empty) {
                    //图片集合为空
                    getBinding().flTopBannerBg.setVisibility(View.VISIBLE);
                    getBinding().itemMallTopBanner.setVisibility(View.GONE);
                } else {
                    getBinding().itemMallTopBanner.setVisibility(View.VISIBLE);
                    getBinding().flTopBannerBg.setVisibility(View.GONE);
                }
            }
        });

        // The container that holds the no-data view is visible only while the goods list is empty.
        viewModel.getGoodsEmpty().observe(TabMallFragment.this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean empty) {
                if (empty) {
                    getBinding().frameContainer.setVisibility(View.VISIBLE);
                } else {
                    getBinding().frameContainer.setVisibility(View.GONE);
                }
            }
        });

        // The posted value is ignored, so any update ends both the pull-to-refresh and the
        // load-more animations.
        viewModel.getLoadFinished().observe(TabMallFragment.this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean empty) {
                getBinding().smartRefreshLayout.finishRefresh();
                getBinding().smartRefreshLayout.finishLoadMore();
            }
        });

        // Note the sense: the recommended-shop block is shown when the flag is true and hidden
        // when it is false.
        viewModel.getRecShopEmpty().observe(TabMallFragment.this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean empty) {
                if (empty) {
                    getBinding().llResShopMain.setVisibility(View.VISIBLE);
                } else {
                    getBinding().llResShopMain.setVisibility(View.GONE);
                }
            }
        });

        // This flag only shows or hides the credit panel; its content comes from the credit
        // observer below, which skips null values.
        viewModel.getHasCredit().observe(TabMallFragment.this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean has) {
                if (has) {
                    getBinding().itemMallUser.setVisibility(View.VISIBLE);
                } else {
                    getBinding().itemMallUser.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getCredit().observe(TabMallFragment.this, new Observer<UserOverdueCreditBean>() {
            @Override public void onChanged(UserOverdueCreditBean credit) {
                if (credit != null) {
                    getBinding().itemMallUser.setViewData(credit);
                }
            }
        });

        // Every RxBusBean posted on the bus goes to the view model, which decides what to do with
        // it. The check skips events that arrive while no view model is set.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override public void accept(RxBusBean rxBusBean) throws Exception {
                if (viewModel != null) {
                    viewModel.handleViewTypeEvent(rxBusBean);
                }
            }

        });
        // Kept by the fragment and disposed in onDestroyView, so each view has one live subscription.
        busDisposable = disposable;
    }

    /**
     * Disposing before super.onDestroyView stops bus events from reaching handleViewTypeEvent once
     * the view is gone. Clearing the field lets the next afterViewCreated start fresh.
     */
    @Override public void onDestroyView() {
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    public void checkNotBlank(String imgStr){
        boolean notBlank = StringUtils.isNotBlank(imgStr);
    }

    /**
     * Uses viewModel directly, so the view model must already be injected. initPresenter runs
     * before the refresh layout and the three recycler views are handed over.
     */
    @Override public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel.initPresenter();
        viewModel.initRefreshLayout(getBinding().smartRefreshLayout);
        viewModel.initShopTypeRecycler(getBinding().recyclerShopType, getAppContext());
        viewModel.initGoodsRecycler(getBinding().recyclerShopItem, getAppContext());
        viewModel.initNowRecRecycler(getBinding().recyclerViewRecShop, getAppContext());

        // tv_describe sits inside the included no-data layout, so it is looked up through that
        // include's view rather than through a binding field.
        TextView textView = getBinding().includeMallNoData.findViewById(R.id.tv_describe);
        textView.setText(viewModel.getString2(R.string.item_no_data_mall_text));
    }

    /**
     * Builds a new mall component on each call, from the application-wide component and a module
     * bound to this fragment. The component is used only to inject the view model and is not kept.
     */
    @Override
    public void initArguments() {
        DaggerMallComponent.builder()
                .setBaseComponent(BaseApplication.getInstance().getAppComponent())
                .setModule(new MallModule(this))
                .build()
                .injectTabMallFragment(this);
    }
}
