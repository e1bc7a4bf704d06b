/*
 * Shows one vehicle tab as a fragment, with a cover image or video, ad and topic lists, a
 * nearby-store panel and action buttons for configuration, test drive, ordering and details. The
 * tab bean and tab index travel through the arguments bundle from newInstance to initViews, which
 * hands the bean to SmallRadarViewModel. initListeners looks up the action views that
 * afterViewCreated later wires to clicks, so it has to run first. Data loading and navigation stay
 * in the view model, and this class reacts to its LiveData by showing, hiding or swapping views.
 * Lifecycle callbacks forward pause, resume and destroy events to the view model and the shared
 * video player.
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
import com.belsaren.tab.carlibrary.databinding.FragmentSmallRadarItemLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.SmallRadarViewModel;
import com.belsaren.tab.carlibrary.utiles.PlayerControls;

import io.reactivex.disposables.Disposable;

import listeners.CarTypeView;

import app.charge.VehicleTabItem;

import app.util.function.ActionConsumer;

import logging2.AppLogger;

public class SmallRadarFragment extends BaseFragment<FragmentSmallRadarItemLayoutBinding, SmallRadarViewModel> {

    private static final String TAG = SmallRadarFragment.class.getSimpleName();
    /**
     * Bundle key for the tab index. The tab bean is stored under TAG instead, so the two keys must
     * stay different.
     */
    private static final String TAB_INDEX_TYPE = "tab_index_type";

    private NoVehicleTabBean tabBean;
    private int tabIndexType = 0;
    private LinearLayout configViewLayout;
    private ItemCarBottomConfigMainViewLayout bottomConfigLayout;
    private FrameLayout carConfigLayout;
    private FrameLayout bookTestDriveLayout;
    private FrameLayout destineLayout;
    private LinearLayout moreDetailLayout;
    /**
     * Captured by bindScrollView in initViews, so it must be set before the view is built or null
     * is passed on.
     */
    private CarTypeView radarListener;
    /**
     * Last bus subscription made in afterViewCreated, kept so a rebuilt view can dispose it before
     * subscribing again.
     */
    private Disposable busSubscription;

    /**
     * The index decides whether the tab loads eagerly. For example, 0 triggers refreshAll in
     * initViews and 2 waits for a later call such as refreshPromotions.
     */
    public static SmallRadarFragment newInstance(int tabIndex, NoVehicleTabBean tabBean) {
        Bundle args = new Bundle();
        args.putInt(TAB_INDEX_TYPE, tabIndex);
        args.putParcelable(TAG, tabBean);

        SmallRadarFragment fragment = new SmallRadarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        // Injection runs before the views are set up, because initViews uses viewModel straight
        // away.
        DaggerCarComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .carViewModelFactory(new CarViewModelFactory(this))
                .build()
                .injectSmallRadarFragment(this);
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_radar_item_layout;
    }

    public void setRadarListener(CarTypeView radarListener) {
        this.radarListener = radarListener;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Falls back to -1 when the key is missing, which skips the eager load below.
        // getArguments() is not null-checked, so the fragment must be built through newInstance.
        tabIndexType = getArguments().getInt(TAB_INDEX_TYPE, -1);
        tabBean = getArguments().getParcelable(TAG);

        // Without a bean the cover image and tab data are skipped. The lists and refresh still get
        // bound, and the click handlers show a toast instead of navigating.
        if (tabBean != null) {
            viewModel.bindTabData(tabBean);

            viewModel.bindCoverImage(getBinding().videoFrame, tabBean, getBaseActivity());
        }

        viewModel.setRefreshListener(getBinding().refreshLayout);

        viewModel.bindScrollView(getBinding().scrollView, radarListener);
        viewModel.initAdList(getBinding().adRecyclerView, getContext());
        viewModel.initSpecialTopicList(getBinding().zoneRecyclerView, getContext());

        // The first tab loads its data right away
        if (tabIndexType == 0) {
            viewModel.refreshAll();
            updateCarConfigVisibility();
        }
    }

    /**
     * Forwards a tab item from outside the fragment straight to the view model. Nothing is stored
     * here.
     */
    public void setBeanData (VehicleTabItem pTabData) {
        viewModel.handleTabEvent(pTabData);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // The config and action panels are looked up inside the included radar info layout, not in
        // the fragment root.
        View layoutStoreAddress = getBinding().radarInfoItem.getRoot().findViewById(R.id.config_panel);
        View llCarControl = getBinding().radarInfoItem.getRoot().findViewById(R.id.action_panel);

        configViewLayout = layoutStoreAddress.findViewById(R.id.ll_config_view);
        bookTestDriveLayout = llCarControl.findViewById(R.id.fl_book_test_drive);
        destineLayout = llCarControl.findViewById(R.id.fl_destine);
        moreDetailLayout = llCarControl.findViewById(R.id.ll_more_detail);
        carConfigLayout = layoutStoreAddress.findViewById(R.id.fl_car_config);

        // A new configuration view is added on every call. refreshPromotions and onResume
        // null-check it because they can run before this point.
        bottomConfigLayout = new ItemCarBottomConfigMainViewLayout(getContext());
        carConfigLayout.addView(bottomConfigLayout);
    }

    @Override
    public void afterViewCreated() {
        setOnThrottledClick(getBinding().getRoot().findViewById(R.id.refresh_button), new ActionConsumer<Object>() {
            @Override
            public void accept(Object objo) throws Exception {
                viewModel.requestNearbyStores();
            }
        });

        // Disposing first prevents two live subscriptions from delivering each bus event twice
        // after the view is rebuilt.
        if (busSubscription != null) {
            busSubscription.dispose();
        }
        Disposable subscribe = RxBus.getInstance().toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean rxBusBean) throws Exception {
                        viewModel.onRxBusEvent(rxBusBean);
                    }
                });
        // The view model takes ownership of disposing this bus subscription. The fragment keeps a
        // reference so a recreated view replaces the previous subscription.
        viewModel.addDisposable(subscribe);
        busSubscription = subscribe;

        // When playback is requested, a video layout is bound into the same frame as the cover and
        // started.
        viewModel.getVideoPlayingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlay) {
                if (isPlay) {
                    ItemCarVideoViewLayout layoutVideo = viewModel.bindVideoLayout(getBinding().videoFrame, tabBean, getBaseActivity());
                    viewModel.autoPlayVideo(layoutVideo);
                }
            }
        });

        // When the tab becomes visible, the frame's first child is treated as the video view, so
        // its player is released before the frame is cleared. getChildAt returns null for an empty
        // frame, which the null check covers.
        viewModel.getTabVisibleLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    ItemCarVideoViewLayout itemCarVideoViewLayout = (ItemCarVideoViewLayout) getBinding().videoFrame.getChildAt(0);
                    if (itemCarVideoViewLayout != null){
                        itemCarVideoViewLayout.releasePlayer();
                    }
                    getBinding().videoFrame.removeAllViews();
                }
            }
        });

        // A null bean hides the panel. A non-null bean shows it, but store data is only set when
        // tabBean exists, because the car type id comes from it.
        viewModel.getNearbyStoreLiveData().observe(getViewLifecycleOwner(), new Observer<NearbyStoreBean>() {
            @Override
            public void onChanged(final NearbyStoreBean bean) {
                if (bean != null) {
                    getBinding().nearbyStoresView.setVisibility(View.VISIBLE);

                    Integer carTypeId = null;
                    if (tabBean != null) {
                        carTypeId = tabBean.getCarTypeId();
                        getBinding().nearbyStoresView.setStoreData(bean, carTypeId);
                    }
                } else {
                    getBinding().nearbyStoresView.setVisibility(View.GONE);
                }
            }
        });

        // Ends the pull-to-refresh state once loading reports true. False values are ignored.
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loaded) {
                if (loaded) {
                    viewModel.finishRefreshIfNeeded(getBinding().refreshLayout);
                }
            }
        });

        setOnThrottledClick(destineLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object objo) throws Exception {
                // Without a tab bean the route is opened with only the route type and no router
                // id.
                RouterBean bean = new RouterBean();
                if (tabBean != null) {
                    bean.setRouterId(tabBean.getCarTypeId());
                }
                bean.setRouterType("type_small_radar_order");
                AppRouteNavigator.openOrderCar(bean);
            }
        });

        setOnThrottledClick(configViewLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object objo) throws Exception {
                if (tabBean != null) {
                    viewModel.openCarConfigPage(tabBean);
                } else {
                    ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                }
            }
        });

        setOnThrottledClick(bookTestDriveLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object objo) throws Exception {
                // A logged-out user only gets dismissDialogs, and the test-drive page opens only
                // when logged in and a tab bean exists.
                if (!isLoggedIn()) {
                    dismissDialogs();
                } else {
                    if (tabBean != null) {
                        viewModel.openDrivePage(tabBean);
                    } else {
                        ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                    }
                }
            }
        });

        setOnThrottledClick(moreDetailLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object objo) throws Exception {
                if (tabBean != null) {
                    viewModel.openCarDetailPage(tabBean);
                } else {
                    ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                }
            }
        });

        // The emitted value is ignored. Every data-ready event re-reads the stored car-owner flag.
        viewModel.getDataReadyLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateCarConfigVisibility();
            }
        });

        viewModel.getConfigEnabledLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enable) {
                if (enable) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout, so the
                    // neighbouring actions don't shift.
                    configViewLayout.setVisibility(View.VISIBLE);
                } else {
                    configViewLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewModel.getDetailEnabledLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enable) {
                if (enable) {
                    moreDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    moreDetailLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The car-owner section follows the persisted flag: true shows it and false removes it from
     * the layout with GONE.
     */
    private void updateCarConfigVisibility() {
        if (AppSpState.getInstance().getUserCarOwner()) {
            getBinding().carOwnerItem.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().carOwnerItem.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Reloads through the view model, then pushes the bean's promotions into the configuration
     * view. The null checks let this run before the view model is injected or before initListeners
     * has created the configuration view.
     */
    public void refreshPromotions() {
        if (viewModel == null) return;
        viewModel.reloadData();
        updateCarConfigVisibility();
        if (bottomConfigLayout != null && tabBean != null && tabBean.getPromotions() != null) {
            bottomConfigLayout.setPromotions(tabBean.getPromotions());
        }
    }

    /**
     * Called from onPause. The view model decides what tab visibility becomes.
     */
    public void onViewPaused() {
        viewModel.refreshTabVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the loaded flag so a new instance sharing this view model state starts as not
        // loaded.
        viewModel.setDataLoaded(false);
        // PlayerControls is called statically, so this pauses the shared player, not only this
        // fragment's video.
        PlayerControls.pauseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Delegating through onViewPaused keeps one entry point that outside callers can also use.
        onViewPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        // shouldTrack comes from the base class. Only when it is true does resume count as a tab
        // click and re-apply promotions.
        boolean shouldTrack = shouldTrack();
        AppLogger.debug(TAG + " onResume : " + shouldTrack);
        if (shouldTrack) {
            if (viewModel != null){
                viewModel.handleTabClick();
            }
            // Same guard as refreshPromotions, since the bean may lack promotions or the view may
            // not be built yet.
            if (bottomConfigLayout != null && tabBean != null && tabBean.getPromotions() != null) {
                bottomConfigLayout.setPromotions(tabBean.getPromotions());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the hint. Loading and visibility are driven by the tab index and the lifecycle
        // callbacks above.
        AppLogger.debug(TAG + " setUserVisibleHint : " + isVisibleToUser);
    }
}
