/*
 * Runs one tab page of a car screen: it reads a tab index and a NoVehicleTabBean from its
 * arguments, has Dagger inject a YiCarViewModel, and then wires its views to that view model.
 * initListeners finds the config and detail areas and adds a config view; initViews gives the
 * bean, scroll view, lists and refresh layout to the view model; afterViewCreated attaches click
 * handlers, LiveData observers and an RxBus subscription. The view model reports state back
 * through LiveData that switches visibility and adds or clears the video layout in
 * secondFrameLayout, whose player is released on pause and on refresh.
 */
package com.belsaren.tab.carlibrary.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.NoVehicleTabBean;
import com.belsaren.bean.base.PromotionsDTO;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.car.NearbyStoreBean;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.customizes.ItemCarBottomConfigMainViewLayout;
import com.belsaren.tab.carlibrary.customizes.ItemCarVideoViewLayout;
import com.belsaren.tab.carlibrary.databinding.FragmentYiItemLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.YiCarViewModel;
import com.belsaren.tab.carlibrary.utiles.PlayerControls;

import listeners.CarTypeView;

import app.charge.VehicleTabItem;

import io.reactivex.disposables.Disposable;

import java.util.List;

import app.util.function.ActionConsumer;

import logging2.AppLogger;

public class YiFragment extends BaseFragment<FragmentYiItemLayoutBinding, YiCarViewModel> {
    /**
     * Key for the tab index only; the bean is stored under TAG, so TAG is both the log prefix and
     * the argument key that initViews reads back.
     */
    private static final String TAB_INDEX_TYPE_KEY = "tab_index_type";
    private static final String TAG = YiFragment.class.getSimpleName();

    /**
     * Zero marks the first tab, the only one whose data initViews loads at once.
     */
    private int tabIndex;
    private FrameLayout carConfigLayout;
    private FrameLayout destineLayout;
    private LinearLayout configViewLayout;
    private FrameLayout bookTestDriveLayout;
    private LinearLayout moreDetailLayout;

    private ItemCarBottomConfigMainViewLayout configMainView;
    /**
     * May be null when newInstance got a null bean; most uses check for it, but handleVideoLayout
     * passes it on as is.
     */
    private NoVehicleTabBean tabBean;

    /**
     * Fills the arguments that initViews needs; initViews calls getArguments() without a null
     * check, so a fragment must be created here to have them.
     */
    public static YiFragment newInstance(int tabIndex, NoVehicleTabBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_INDEX_TYPE_KEY, tabIndex);
        bundle.putParcelable(TAG, bean);

        YiFragment fragment = new YiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments() {
        // Builds the car component from the application's component and a CarViewModelFactory
        // bound to this fragment, then has that component inject this fragment.
        DaggerCarComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .carViewModelFactory(new CarViewModelFactory(this))
                .build()
                .injectYiFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yi_item_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Both parts sit inside the included info layout, so the lookups go through its root; the
        // fields found here are used by the click handlers in afterViewCreated.
        View carConfigPart = getBinding().infoYiViewBinding.getRoot().findViewById(R.id.config_part);
        View carDetailPart = getBinding().infoYiViewBinding.getRoot().findViewById(R.id.detail_part);

        configViewLayout = carConfigPart.findViewById(R.id.ll_config_view);
        bookTestDriveLayout = carDetailPart.findViewById(R.id.fl_book_test_drive);
        destineLayout = carDetailPart.findViewById(R.id.fl_destine);
        moreDetailLayout = carDetailPart.findViewById(R.id.ll_more_detail);
        carConfigLayout = carConfigPart.findViewById(R.id.fl_car_config);


        // The config view is created in code and kept in configMainView, so onResume and
        // refreshPage can later push promotions into it.
        configMainView = new ItemCarBottomConfigMainViewLayout(getContext());
        carConfigLayout.addView(configMainView);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tabIndex = getArguments().getInt(TAB_INDEX_TYPE_KEY);

        tabBean = getArguments().getParcelable(TAG);

        if (tabBean != null) {
            viewModel.setVehicleTab(tabBean);
            // With a null bean neither the tab nor the media layout is set, but the scroll, list
            // and refresh setup below still runs.
            viewModel.addMediaLayout(getBinding().secondFrameLayout, tabBean, getBaseActivity());
        }

        // pageListener is read only here, so setPageListener must be called before initViews; a
        // later call does not change what trackScroll already received.
        viewModel.trackScroll(getBinding().nestedScrollView, pageListener);
        viewModel.setupAdList(getBinding().adRecyclerView, getContext());
        viewModel.setupSpecialTopicList(getBinding().zoneRecyclerView, getContext());
        viewModel.bindRefreshLayout(getBinding().refreshLayout);

        // Only the first tab loads its data right away
        if (tabIndex == 0) {
            viewModel.initLoad();
            // Other tabs get the owner-area visibility later, when dataRefreshed emits or
            // refreshPage runs.
            updateConfigVisibility();
        }
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();

        // refresh_button clears the view model's cache and refreshes through onConfigMainClick,
        // and virtual_tour_button opens virtual tours through onOtherClick.
        setOnThrottledClick(getBinding().getRoot().findViewById(R.id.refresh_button), this::onConfigMainClick);

        setOnThrottledClick(getBinding().getRoot().findViewById(R.id.virtual_tour_button), this::onOtherClick);

        // A true value adds and starts a video layout; false does nothing, so any video already
        // present stays.
        viewModel.getNoVehicleVisible().observe(getViewLifecycleOwner(), this::handleVideoLayout);

        viewModel.getRefreshState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The player in the first child is released before the container is emptied; the
                // cast requires that child, when present, to be an ItemCarVideoViewLayout, and a
                // null value would fail on unboxing.
                if (aBoolean) {
                    ItemCarVideoViewLayout videoLayout = (ItemCarVideoViewLayout) getBinding().secondFrameLayout.getChildAt(0);
                    if (videoLayout != null) {
                        videoLayout.releasePlayer();
                    }
                    getBinding().secondFrameLayout.removeAllViews();
                }
            }
        });

        viewModel.getRequestDone().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // The refresh layout goes to the view model only on true; false leaves it
                    // untouched.
                    viewModel.finishRefreshIfNeeded(getBinding().refreshLayout);
                }
            }
        });

        viewModel.getNearestStore().observe(getViewLifecycleOwner(), new Observer<NearbyStoreBean>() {
            @Override
            public void onChanged(NearbyStoreBean bean) {
                // A non-null store shows the section, but its data is filled only when tabBean is
                // set, so with no bean the section is visible but empty; null hides it.
                if (bean != null) {
                    getBinding().nearbyStoresLayout.setVisibility(View.VISIBLE);
                    if (tabBean != null) {
                        Integer carTypeId = tabBean.getCarTypeId();
                        getBinding().nearbyStoresLayout.setStoreData(bean, carTypeId);
                    }
                } else {
                    getBinding().nearbyStoresLayout.setVisibility(View.GONE);
                }
            }
        });

        setOnThrottledClick(destineLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // With a null bean the order page still opens, only without a router id.
                RouterBean bean = new RouterBean();
                if (tabBean != null) {
                    bean.setRouterId(tabBean.getCarTypeId());
                }
                bean.setRouterType("type_yi_car_order");
                AppRouteNavigator.openOrderCar(bean);
            }
        });

        setOnThrottledClick(configViewLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Without a bean there is nothing to open, so a toast is shown instead; the
                // test-drive and detail handlers follow the same rule.
                if (tabBean != null) {
                    viewModel.openCarConfigPage(tabBean);
                } else {
                    ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                }
            }
        });

        setOnThrottledClick(bookTestDriveLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Login is checked first: when isLoggedIn() is false, dialogs are dismissed and
                // nothing opens, even if tabBean is set.
                if (!isLoggedIn()) {
                    dismissDialogs();
                    return;
                }
                if (tabBean != null) {
                    viewModel.openDrivePage(tabBean);
                } else {
                    ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                }
            }
        });

        setOnThrottledClick(moreDetailLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (tabBean != null) {
                    viewModel.openCarDetailPage(tabBean);
                } else {
                    ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                }
            }
        });

        viewModel.getDataRefreshed().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any value, true or false, re-reads the owner flag, so the owner area follows
                // changes made while the page is open.
                updateConfigVisibility();
            }
        });

        viewModel.getConfigButtonVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // INVISIBLE rather than GONE keeps the button's space, so the layout around it
                    // does not shift; the detail button below works the same way.
                    configViewLayout.setVisibility(View.VISIBLE);
                } else {
                    configViewLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewModel.getDetailButtonVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    moreDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    moreDetailLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The subscription is handed to the view model and is also disposed by the fragment when
        // its view is destroyed.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean rxBusBean) throws Exception {
                        viewModel.handleRxBusEvent(rxBusBean);
                    }
                });

        viewModel.addDisposable(disposable);
        // Kept so that onDestroyView can dispose it; each run of afterViewCreated replaces it with
        // a new subscription.
        busDisposable = disposable;
    }

    private Disposable busDisposable;


    private CarTypeView pageListener;

    public void setPageListener(CarTypeView pageListener) {
        this.pageListener = pageListener;
    }


    @Override
    public void onDestroyView() {
        // Clearing the field after disposing keeps a second call from disposing again.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the view model's initialized flag and pauses video through the static
        // PlayerControls when the fragment itself is destroyed.
        viewModel.setInitialized(false);
        PlayerControls.pauseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();

        AppLogger.logDebug(TAG + " onPause : ");
        // stopTimers releases the player in secondFrameLayout, so leaving the page frees the video
        // rather than only pausing it.
        stopTimers();
    }

    @Override
    public void onResume() {
        super.onResume();

        // shouldTrack() from BaseFragment decides the whole update; when it is false, resume only
        // logs.
        boolean shouldUpdate = shouldTrack();

        AppLogger.logDebug(TAG + " onResume : " + shouldUpdate);
        if (shouldUpdate) {
            if (viewModel != null) {
                viewModel.handleNoCarEvent();
            }

            // Puts the bean's promotions back into the config view; the view, the bean and the
            // list are each checked for null.
            if (configMainView != null && tabBean != null && tabBean.getPromotions() != null) {
                configMainView.setPromotions(tabBean.getPromotions());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        AppLogger.logDebug(TAG + " onStop : ");
    }

    public void stopTimers() {
        // Uses the same first-child cast as the refresh observer; an empty container gives null,
        // which is skipped.
        ItemCarVideoViewLayout player = (ItemCarVideoViewLayout) getBinding().secondFrameLayout.getChildAt(0);
        if (player != null) player.releasePlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.logInfo(TAG + " setUserVisibleHint : " + isVisibleToUser);
    }

    public void refreshPage() {
        // Unlike onResume, this reloads without checking shouldTrack() and also reapplies the
        // owner visibility before pushing promotions.
        viewModel.reload();
        updateConfigVisibility();

        if (configMainView != null && tabBean != null && tabBean.getPromotions() != null) {
            configMainView.setPromotions(tabBean.getPromotions());
        }
    }

    public void bindPageData(VehicleTabItem item) {
        viewModel.handleCodeEvent(item);
    }

    private void onConfigMainClick(Object event) throws Exception {
        viewModel.clearCacheAndRefresh();
    }

    public void onPromotionsChanged(List<PromotionsDTO> promotions) {

    }

    private void onOtherClick(Object event) throws Exception {
        viewModel.openVirtualTours();
    }

    // The owner-only area is shown only to users who own a car
    private void updateConfigVisibility() {
        // GONE takes the owner area out of the layout entirely, unlike the INVISIBLE used for the
        // config and detail buttons.
        if (AppSpState.getInstance().getUserCarOwner()) {
            getBinding().carOwnerViewBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().carOwnerViewBinding.getRoot().setVisibility(View.GONE);
        }
    }

    private void handleVideoLayout(Boolean aBoolean) {
        if (aBoolean) {
            // tabBean is passed unchecked here, so the view model may receive null when the
            // fragment has no bean.
            ItemCarVideoViewLayout videoLayout = viewModel.addVideoLayout(getBinding().secondFrameLayout, tabBean, getBaseActivity());
            viewModel.playVideoLayout(videoLayout);
        }
    }
}
