/*
 * Shows one vehicle tab: the tab index and tab bean come in through the fragment arguments, are
 * handed to the view model, and the view model then drives the screen through LiveData. Observers
 * add or tear down the video view, show nearby stores, stop the pull-to-refresh animation and
 * toggle the config, detail and owner sections. Throttled clicks on the order, config, test-drive
 * and detail views either open a route or show a toast when no tab bean is present. The click
 * targets are looked up in initListeners and must exist before afterViewCreated registers handlers
 * on them. Bus events are forwarded to the view model through a single subscription that is
 * replaced each time.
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
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.NoVehicleTabBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.car.NearbyStoreBean;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.customizes.ItemCarBottomConfigMainViewLayout;
import com.belsaren.tab.carlibrary.customizes.ItemCarVideoViewLayout;
import com.belsaren.tab.carlibrary.databinding.FragmentNormalItemLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.NormalCarViewModel;
import com.belsaren.tab.carlibrary.utiles.PlayerControls;

import app.charge.VehicleTabItem;
import app.util.function.ActionConsumer;
import io.reactivex.disposables.Disposable;
import listeners.CarTypeView;
import logging2.AppLogger;

public class NormalCarFragment extends BaseFragment<FragmentNormalItemLayoutBinding, NormalCarViewModel> {
    private static final String TAG = NormalCarFragment.class.getSimpleName();
    /**
     * Argument key for the tab index; the tab bean itself is stored under the TAG key.
     */
    private static final String ARG_TAB_INDEX_TYPE = "tab_index_type";

    /**
     * Holds -1 when the argument is missing; only 0, the first tab, triggers eager loading in
     * initViews.
     */
    private int tabIndexType;
    private NoVehicleTabBean tabBean;
    private ItemCarBottomConfigMainViewLayout configLayout;
    private LinearLayout configView;
    private FrameLayout bookTestDriveView;
    private FrameLayout destineView;
    private LinearLayout moreDetailView;
    private FrameLayout carConfigView;
    private CarTypeView carTypeView;
    /**
     * Kept so the next afterViewCreated call can dispose the previous bus subscription before
     * subscribing again.
     */
    private Disposable rxBusDisposable;

    /**
     * The bean is written with putParcelable and read back with getParcelable under the same TAG
     * key, so the two must stay in step.
     */
    public static NormalCarFragment newInstance(int tabIndex, NoVehicleTabBean tabBean) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_INDEX_TYPE, tabIndex);
        bundle.putParcelable(TAG, tabBean);
        NormalCarFragment fragment = new NormalCarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        // Tapping the owner view clears the view model state and reloads it.
        setOnThrottledClick(getBinding().itemToCarOwnerView.getRoot(), new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.resetAndRefresh();
            }
        });

        viewModel.getMainVisibleLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                // The Boolean is unboxed, so the posted value must be non-null; on true the video
                // view is added to the container and played if the view model decides it should
                // be.
                if (visible) {
                    ItemCarVideoViewLayout carVideoViewLayout = viewModel.addVideoView(getBinding().flImgVideoView, tabBean, getBaseActivity());
                    viewModel.playVideoIfNeeded(carVideoViewLayout);
                }
            }
        });

        viewModel.getDrivePanelLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (visible) {
                    // The video layout is taken to be the container's first child; getChildAt
                    // returns null on an empty container, which the null check covers.
                    ItemCarVideoViewLayout carVideoViewLayout = (ItemCarVideoViewLayout) getBinding().flImgVideoView.getChildAt(0);
                    if (carVideoViewLayout != null) {
                        // The player is released before its view is removed so playback does not
                        // continue without a view.
                        carVideoViewLayout.releasePlayer();
                    }
                    getBinding().flImgVideoView.removeAllViews();
                }
            }
        });

        viewModel.getNearbyStoreLiveData().observe(getViewLifecycleOwner(), new Observer<NearbyStoreBean>() {
            @Override
            public void onChanged(NearbyStoreBean bean) {
                // A null bean hides the store section, while a non-null bean shows it; store data
                // is filled only when a tab bean exists.
                if (bean != null) {
                    getBinding().nearbyStoresView.setVisibility(View.VISIBLE);
                    if (tabBean != null) {
                        Integer integer = tabBean.getCarTypeId();
                        getBinding().nearbyStoresView.setStoreData(bean, integer);
                    }

                } else {
                    getBinding().nearbyStoresView.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (visible) {
                    // A true value stops the refresh indicator on the refresh layout.
                    viewModel.stopRefreshing(getBinding().refreshLayout);
                }
            }
        });

        setOnThrottledClick(destineView, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RouterBean routerBean = new RouterBean();
                // Without a tab bean the route is opened with no router id, only the fixed order
                // type.
                if (tabBean != null) {
                    routerBean.setRouterId(tabBean.getCarTypeId());
                }
                routerBean.setRouterType("type_yi_car_order");
                AppRouteNavigator.openOrderCar(routerBean);
            }
        });

        setOnThrottledClick(configView, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (tabBean != null) {
                    viewModel.openCarConfig(tabBean);
                } else {
                    ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                }
            }
        });

        setOnThrottledClick(bookTestDriveView, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A user who is not logged in gets dismissDialogs and the test-drive URL is not
                // opened.
                if (!isLoggedIn()) {
                    dismissDialogs();
                } else {
                    if (tabBean != null) {
                        viewModel.openDriveUrl(tabBean);
                    } else {
                        ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                    }
                }
            }
        });

        setOnThrottledClick(moreDetailView, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (tabBean != null) {
                    viewModel.openCarDetail(tabBean);
                } else {
                    ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                }
            }
        });

        viewModel.getContentLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each content change re-reads the owner flag from shared preferences instead of
                // using the posted value.
                updateOwnerViewVisibility();
            }
        });

        viewModel.getConfigEnabledLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    configView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the view's space, so the neighbouring
                    // layout does not shift.
                    configView.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewModel.getDetailEnabledLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    moreDetailView.setVisibility(View.VISIBLE);
                } else {
                    moreDetailView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Forward bus events to the view model, which owns the subscription
        if (rxBusDisposable != null && !rxBusDisposable.isDisposed()) {
            // Disposing the old subscription keeps a repeated afterViewCreated from stacking
            // duplicate subscribers that would deliver each event more than once.
            rxBusDisposable.dispose();
        }
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                viewModel.onRxBusEvent(rxBusBean);
            }
        });
        rxBusDisposable = disposable;
        // The subscription is also registered with the view model, so it is disposed along with
        // the view model's other disposables.
        viewModel.addDisposable(disposable);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both panels live inside the included info layout; the config view and the config
        // container come from the config panel, and the order, test-drive and detail views come
        // from the action panel.
        View llView = getBinding().itemInfoNormalView.getRoot().findViewById(R.id.config_panel);
        View redLineView = getBinding().itemInfoNormalView.getRoot().findViewById(R.id.action_panel);
        configView = llView.findViewById(R.id.ll_config_view);
        bookTestDriveView = redLineView.findViewById(R.id.fl_book_test_drive);
        destineView = redLineView.findViewById(R.id.fl_destine);
        moreDetailView = redLineView.findViewById(R.id.ll_more_detail);
        carConfigView = llView.findViewById(R.id.fl_car_config);

        // Built in code and placed in the config container; its promotions are filled later by
        // refreshContent and onResume.
        configLayout = new ItemCarBottomConfigMainViewLayout(getContext());
        carConfigView.addView(configLayout);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments is expected to be set, as newInstance does; without it this line throws.
        tabIndexType = getArguments().getInt(ARG_TAB_INDEX_TYPE, -1);
        tabBean = getArguments().getParcelable(TAG);
        viewModel.setVehicleTab(tabBean);

        // The media view is bound only when a tab bean arrived in the arguments.
        if (tabBean != null) {
            viewModel.bindMediaView(getBinding().flImgVideoView, tabBean, getBaseActivity());
        }
        // carTypeView stays null here unless setCarTypeView was called before initViews.
        viewModel.bindScrollListener(getBinding().nestedScrollView, carTypeView);
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        viewModel.initAdList(getBinding().recyclerMoreAd, getContext());
        viewModel.initSpecialTopicList(getBinding().recyclerZone, getContext());

        // The first tab loads its data right away
        if (tabIndexType == 0) {
            // Other tab indexes skip initialization and the owner-visibility update at this point.
            viewModel.ensureInitialized();
            updateOwnerViewVisibility();
        }

    }


    /**
     * GONE removes the owner container from layout entirely when the stored owner flag is false.
     */
    private void updateOwnerViewVisibility() {
        if (AppSpState.getInstance().getUserCarOwner()) {
            getBinding().flOuterContainer.setVisibility(View.VISIBLE);
        } else {
            getBinding().flOuterContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Injection runs here, and the view model factory receives this fragment; viewModel is assumed
     * to be populated once this completes.
     */
    @Override
    public void initArguments() {
        // Inject dependencies through the Dagger component
        DaggerCarComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .carViewModelFactory(new CarViewModelFactory(this))
                .build()
                .injectNormalCarFragment(this);
    }

    /**
     * Both null checks let callers invoke this before the view model or config layout exist;
     * promotions are applied only when the bean has a non-null list.
     */
    public void refreshContent() {
        if (viewModel != null) {
            viewModel.refreshInitialData();

        }
        if (configLayout != null && tabBean != null && tabBean.getPromotions() != null) {
            configLayout.setPromotions(tabBean.getPromotions());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_item_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    public void onLocalCodeEvent(VehicleTabItem vehicleTabItem) {
        viewModel.onLocalCodeEvent(vehicleTabItem);
    }

    public void setCarTypeView(CarTypeView carTypeView) {
        this.carTypeView = carTypeView;
    }

    public void notifyDrivePanel() {
        viewModel.notifyDrivePanel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view model's initialized flag and releases video through the static
        // PlayerControls helper.
        viewModel.setInitialized(Boolean.FALSE);
        PlayerControls.releaseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing forwards to the view model's drive-panel notification.
        notifyDrivePanel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when shouldTrack returns true is the tab selection reported and promotions
        // reapplied, the same promotion step refreshContent performs.
        boolean shouldTrack = shouldTrack();
        AppLogger.info(TAG + " onResume : " + shouldTrack);
        if (shouldTrack) {
            if (viewModel != null) {
                viewModel.onCarTabSelected();
            }
            if (configLayout != null && tabBean != null && tabBean.getPromotions() != null) {
                configLayout.setPromotions(tabBean.getPromotions());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the hint; visibility handling relies on onResume and shouldTrack.
        AppLogger.debug(TAG + " setUserVisibleHint : " + isVisibleToUser);
    }
}
