/*
 * Shows one car model's page inside the no-vehicle tabs. The page has a cover that can switch to a
 * video, a car info block inflated from a stub, nearby stores, ad and special-zone lists, and
 * buttons that route to ordering, configuration, test drive and details. initListeners reads the
 * tab index and tab bean from the arguments and looks up the button views, and initViews and
 * afterViewCreated use those fields, so initListeners has to run first. D180CarViewModel drives
 * the screen through LiveData observed here and through forwarded calls, and it also receives
 * every RxBusBean posted on RxBus.
 */
package com.belsaren.tab.carlibrary.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;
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
import com.belsaren.tab.carlibrary.databinding.FragmentD180ItemLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.D180CarViewModel;
import com.belsaren.tab.carlibrary.utiles.PlayerControls;

import app.charge.VehicleTabItem;
import app.util.function.ActionConsumer;
import listeners.CarTypeView;
import logging2.AppLogger;

import io.reactivex.disposables.Disposable;

public class D180CarFragment extends BaseFragment<FragmentD180ItemLayoutBinding, D180CarViewModel> {

    /**
     * Argument key for the tab index. The tab bean is stored under TAG, the class's simple name,
     * so the two keys stay distinct.
     */
    private static final String TAB_INDEX_KEY = "tab_index_type";
    private static final String TAG = D180CarFragment.class.getSimpleName();

    /**
     * Read from the arguments in initListeners and -1 when the key is absent. Only the value 0
     * makes initViews load data and update the owner layout straight away.
     */
    private int tabIndexType;
    private NoVehicleTabBean tabBean;
    private FrameLayout bookTestDriveLayout;
    private LinearLayout configViewLayout;
    private LinearLayout moreDetailLayout;
    private FrameLayout carConfigLayout;
    private ItemCarBottomConfigMainViewLayout bottomConfigLayout;
    private FrameLayout destineLayout;
    /**
     * Set only through setConfigData. initViews passes it to setScrollListener, so it is still
     * null there unless setConfigData was called before initViews.
     */
    private CarTypeView configData;
    /**
     * Kept so a later afterViewCreated call can dispose the earlier RxBus subscription before it
     * subscribes again.
     */
    private Disposable rxBusDisposable;

    // Factory method to create new instances
    public static D180CarFragment newInstance(int tabIndex, NoVehicleTabBean tabBean) {
        // initListeners reads both values back with the same keys, so any key change has to be
        // made in both places.
        Bundle args = new Bundle();
        args.putInt(TAB_INDEX_KEY, tabIndex);
        args.putParcelable(TAG, tabBean);

        D180CarFragment fragment = new D180CarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the stored car-owner flag each time it is called. Non-owners get GONE, so the owner
     * block takes no space in the layout.
     */
    private void updateLayoutVisibility() {
        boolean isCarOwner = AppSpState.getInstance().getUserCarOwner();
        if (isCarOwner) {
            getBinding().itemToCarOwner.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().itemToCarOwner.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();

        // Refresh layout setup
        setOnThrottledClick(getBinding().getRoot().findViewById(R.id.refresh_button), new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The refresh button runs the same no-vehicle refresh as refreshData().
                viewModel.onNoVehicleRefresh();
            }
        });

        // Observe video visibility and add the video layout
        viewModel.getVideoVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value builds a video layout inside flImgVideoView. False leaves the
                // container as it is, because the image observer below does the teardown.
                if (aBoolean) {
                    // The view model's pauseVideo starts the new video view from its initial
                    // state, as the other model pages play theirs once added.
                    ItemCarVideoViewLayout videoLayout = viewModel.addVideoLayout(getBinding().flImgVideoView, tabBean, getBaseActivity());
                    viewModel.pauseVideo(videoLayout);
                }
            }
        });

        // Observe image visibility and release player
        viewModel.getImageVisible().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                // The first child is taken to be the video layout. When the container is empty,
                // getChildAt returns null, and the player release is skipped.
                ItemCarVideoViewLayout layoutChild = (ItemCarVideoViewLayout) getBinding().flImgVideoView.getChildAt(0);
                if (layoutChild != null) {
                    layoutChild.releasePlayer();
                }
                // The player is released before the views are removed, while the video layout can
                // still be reached as a child.
                getBinding().flImgVideoView.removeAllViews();
            }
        });

        viewModel.getNearbyStore().observe(getViewLifecycleOwner(), new Observer<NearbyStoreBean>() {
            @Override
            public void onChanged(NearbyStoreBean nearbyStoreBean) {
                // A null store hides the section. A non-null store makes it visible, but store
                // data is set only when tabBean exists.
                if (nearbyStoreBean != null) {
                    getBinding().nearbyStoresView.setVisibility(View.VISIBLE);
                    if (tabBean != null) {
                        Integer carTypeId = tabBean.getCarTypeId();
                        getBinding().nearbyStoresView.setStoreData(nearbyStoreBean, carTypeId);
                    }
                } else {
                    getBinding().nearbyStoresView.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getLoadFinished().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true ends the pull-to-refresh. The view model decides whether the refresh
                // layout actually needs finishing.
                if (aBoolean) {
                    viewModel.finishRefreshIfNeeded(getBinding().refreshLayout);
                }
            }
        });

        // Book destine button click event
        setOnThrottledClick(destineLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The route type is always the D180 order type. The router id is left unset when
                // there is no tab bean.
                RouterBean routerBean = new RouterBean();
                if (tabBean != null) {
                    routerBean.setRouterId(tabBean.getCarTypeId());
                }
                routerBean.setRouterType("type_d_180_order");
                AppRouteNavigator.openOrderCar(routerBean);
            }
        });

        // Car config button click event
        setOnThrottledClick(configViewLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Without a tab bean there is nothing to open, so the user gets the "no path"
                // toast instead.
                if (tabBean != null) {
                    viewModel.openCarConfig(tabBean);
                } else {
                    ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                }
            }
        });

        // Book test drive button click event
        setOnThrottledClick(bookTestDriveLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // When isLoggedIn reports false, the click only calls dismissDialogs and opens no
                // page.
                if (!isLoggedIn()) {
                    dismissDialogs();
                    return;
                }
                if (tabBean != null) {
                    viewModel.openDriveWeb(tabBean);
                } else {
                    ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                }
            }
        });

        // More detail button click event
        setOnThrottledClick(moreDetailLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same rule as the config button: details open only with a tab bean, and otherwise
                // the "no path" toast is shown.
                if (tabBean != null) {
                    viewModel.openCarDetail(tabBean);
                } else {
                    ToastUtils.showShort(viewModel.getString2(R.string.item_toast_no_path_message));
                }
            }
        });

        // Observe data changes and update layout
        viewModel.getNeedReload().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The value is ignored. Any emission, false included, re-applies the car-owner
                // visibility.
                updateLayoutForRefresh(D180CarFragment.this);
            }
        });

        viewModel.getCarConfigVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // INVISIBLE rather than GONE keeps the button's space, so the surrounding
                    // layout does not shift when it hides.
                    configViewLayout.setVisibility(View.VISIBLE);
                } else {
                    configViewLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewModel.getCarDetailVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    moreDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    moreDetailLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Without this, running afterViewCreated again would add a second live subscription, and
        // each RxBus event would reach the view model twice.
        if (rxBusDisposable != null && !rxBusDisposable.isDisposed()) {
            rxBusDisposable.dispose();
        }
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                viewModel.onRxBusEvent(rxBusBean);
            }
        });
        rxBusDisposable = disposable;
        // The view model also tracks the subscription, so it can be disposed from there as well as
        // through rxBusDisposable.
        viewModel.addDisposable(disposable);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // getArguments() is assumed non-null, which holds for instances made through newInstance.
        tabIndexType = getArguments().getInt(TAB_INDEX_KEY, -1);
        tabBean = getArguments().getParcelable(TAG);

        ViewStubProxy viewStubProxy = new ViewStubProxy(getBinding().getRoot().findViewById(R.id.car_info_stub));
        viewStubProxy.setContainingBinding(getBinding());
        // When the tab's local code matches the JX code, the stub is pointed at the JX car info
        // layout. This has to happen before inflate, since the layout resource only takes effect
        // at inflation.
        String jxCode = getResources().getString(R.string.item_tab_no_vehicle_d180_jx_code);
        String localCode = tabBean.getLocalCode();
        if (jxCode.equals(localCode)) {
            viewStubProxy.getViewStub().setLayoutResource(R.layout.item_car_info_view_d180_jx_layout);
        }

        // Inflate only if needed
        if (!viewStubProxy.isInflated()) {
            // A ViewStub can be inflated only once, so the isInflated check prevents a second
            // inflate.
            viewStubProxy.getViewStub().inflate();
        }

        // After inflation, getRoot returns the car info view, which holds the test drive, destine
        // and more-detail buttons.
        View viewCarInfo = viewStubProxy.getRoot();

        // The config button and config container are looked up in the fragment's root, while the
        // other three buttons sit inside the inflated car info view.
        configViewLayout = getBinding().getRoot().findViewById(R.id.ll_config_view);
        bookTestDriveLayout = viewCarInfo.findViewById(R.id.fl_book_test_drive);
        destineLayout = viewCarInfo.findViewById(R.id.fl_destine);
        moreDetailLayout = viewCarInfo.findViewById(R.id.ll_more_detail);
        carConfigLayout = getBinding().getRoot().findViewById(R.id.fl_car_config);

        // Each call adds a fresh bottom config view to carConfigLayout. triggerUpdate and onResume
        // later fill it with promotions.
        bottomConfigLayout = new ItemCarBottomConfigMainViewLayout(getAppContext());
        carConfigLayout.addView(bottomConfigLayout);


    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // bindData receives tabBean even when it is null, while the cover binding below needs a
        // tab bean.
        viewModel.bindData(tabBean);

        if (tabBean != null) {
            viewModel.bindCover(getBinding().flImgVideoView, tabBean, getBaseActivity());
        }

        viewModel.setScrollListener(getBinding().nestedScrollView, configData);

        viewModel.bindRefreshLayout(getBinding().refreshLayout);

        viewModel.initAdRecycler(getBinding().recyclerDAdView, getContext());

        viewModel.initSpecialRecycler(getBinding().recyclerZoneView, getContext());

        // Only the first tab, index 0, loads data here. Other tabs skip loadDataOnce in this
        // method.
        if (tabIndexType == 0) {
            viewModel.loadDataOnce();

            updateLayoutVisibility();
        }

    }

    @Override
    public void initArguments() {
        // Builds the car component from the application's app component and a CarViewModelFactory
        // bound to this fragment, then injects into this fragment.
        DaggerCarComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .carViewModelFactory(new CarViewModelFactory(this))
                .build().injectD180CarFragment(this);
    }

    // Method to trigger the update from outside
    public void triggerUpdate() {
        // Tells the view model the page is shown, then re-applies the car-owner visibility and the
        // tab bean's promotions.
        viewModel.onPageShow();

        updateLayoutVisibility();

        //Use tabBean to get promotions
        if (bottomConfigLayout != null && tabBean.getPromotions() != null) {
            bottomConfigLayout.setPromotions(tabBean.getPromotions());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_d180_item_layout;
    }

    public void onEventReceived(VehicleTabItem vehicle) {
        // Passes the vehicle tab item to the view model as a car code change.
        viewModel.onCarCodeChanged(vehicle);
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    public void setConfigData(CarTypeView configData) {
        this.configData = configData;
    }

    public void refreshData() {
        viewModel.onNoVehicleRefresh();
    }

    public void pauseVideo() {
        // Despite its name, this asks the view model to show the image view. The player release
        // itself happens in the getImageVisible observer when that flag is true.
        viewModel.showImageView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view model's remote login flag and pauses playback through the static
        // PlayerControls.
        viewModel.setRemoteLogin(Boolean.FALSE);
        PlayerControls.pauseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video view is released every time the fragment pauses; onResume's tab event adds
        // and starts it again.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tab event and the promotions refresh run only when shouldTrack() returns true. The
        // result is logged either way.
        boolean shouldTrack = shouldTrack();
        AppLogger.debug(TAG + " onResume : " + shouldTrack);

        if (shouldTrack) {
            if (viewModel != null) {
                viewModel.handleTabEvent();
            }
            //Use tabBean to get promotions
            if (bottomConfigLayout != null && tabBean.getPromotions() != null) {
                bottomConfigLayout.setPromotions(tabBean.getPromotions());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the new visibility hint. Loading is driven by initViews, triggerUpdate and
        // onResume.
        AppLogger.info(TAG + " setUserVisibleHint : " + isVisibleToUser);
    }

    public static BaseViewModel getViewModelForConfig(D180CarFragment d180CarFragment) {
        // These static accessors expose the fragment's private fields, and the view model comes
        // back typed as BaseViewModel.
        return d180CarFragment.viewModel;
    }

    public static NoVehicleTabBean getTabBean(D180CarFragment d180CarFragment) {
        return d180CarFragment.tabBean;
    }

    public static BaseViewModel getViewModelForDetailToast(D180CarFragment d180CarFragment) {
        return d180CarFragment.viewModel;
    }

    public static BaseViewModel getViewModelForToast(D180CarFragment d180CarFragment) {
        return d180CarFragment.viewModel;
    }

    public static void updateLayoutForRefresh(D180CarFragment d180CarFragment) {
        // Used by the needReload observer to re-run updateLayoutVisibility.
        d180CarFragment.updateLayoutVisibility();
    }

    public static LinearLayout getConfigViewLayout(D180CarFragment d180CarFragment) {
        return d180CarFragment.configViewLayout;
    }

    public static BaseViewModel getViewModelForTestDrive(D180CarFragment d180CarFragment) {
        return d180CarFragment.viewModel;
    }

    public static LinearLayout getMoreDetailLayout(D180CarFragment d180CarFragment) {
        return d180CarFragment.moreDetailLayout;
    }

    public static BaseViewModel getViewModelForTestDriveToast(D180CarFragment d180CarFragment) {
        return d180CarFragment.viewModel;
    }

    public static BaseViewModel getViewModelForRxBus(D180CarFragment d180CarFragment) {
        return d180CarFragment.viewModel;
    }

    public static BaseViewModel getViewModelForDetail(D180CarFragment d180CarFragment) {
        return d180CarFragment.viewModel;
    }

    public static BaseViewModel getViewModelForVideo(D180CarFragment d180CarFragment) {
        return d180CarFragment.viewModel;
    }

    public static BaseViewModel getViewModelForVideoBind(D180CarFragment d180CarFragment) {
        return d180CarFragment.viewModel;
    }

    public static BaseViewModel getViewModelForRefresh(D180CarFragment d180CarFragment) {
        return d180CarFragment.viewModel;
    }

    public static BaseViewModel getViewModelForCarImage(D180CarFragment d180CarFragment) {
        return d180CarFragment.viewModel;
    }
}
