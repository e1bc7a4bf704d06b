/*
 * Shows an AMap map with the user's location, the vehicle's position and three bottom sheets: a
 * tabbed nearby list that also shows one selected POI's details, a text search sheet, and a
 * find-results sheet with matching map markers. initViews sets up the map and listeners, observes
 * the MapViewModel LiveData that drives lists, markers and sheet states, and starts the first
 * searches and location updates. The inner MapActions class receives data-binding clicks and map
 * click, long-press and marker callbacks, and calls back into the fragment's private helpers.
 * busyFlag decides whether the nearby sheet shows the list or the POI detail, and selectedPoi
 * fills that detail only while busyFlag is true. The map view's lifecycle is forwarded by hand
 * from the fragment's own callbacks, and EventBus registration spans onCreate to onDestroy.
 */
package com.galrato.module.map.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.data.db.entity.UserSearchEntity;
import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.basemodule.data.network.model.VehicleLocationBean;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.LocationHelper2;
import com.galrato.basemodule.utils.PermissionUtils;
import com.galrato.library.widget.verificationcode.DensityUtils;
import com.galrato.module.map.BR;
import com.galrato.module.map.R;
import com.galrato.module.map.databinding.FragmentMapBinding;
import com.galrato.module.map.di.DaggerMapComponent;
import com.galrato.module.map.di.MapModule;
import com.galrato.module.map.ui.adapter.FindListAdapter;
import com.galrato.module.map.ui.adapter.NearbyListAdapter;
import com.galrato.module.map.ui.adapter.SearchHistoryListAdapter;
import com.galrato.module.map.ui.adapter.SearchMapListBean;
import com.galrato.module.map.ui.adapter.SearchResultListAdapter;
import com.galrato.module.map.ui.address.SetAddressActivity;
import com.galrato.module.map.ui.collect.MapFavoritesActivity;
import com.galrato.module.map.viewmodel.MapViewModel;

import events.MessageEvent;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * 地图
 */
@Route(path = "/map/map_fragment")
@SuppressLint("MissingPermission")
public class MapFragment extends BaseFragment<FragmentMapBinding, MapViewModel> implements AMap.OnMyLocationChangeListener {

    public static final String TAG = MapFragment.class.getSimpleName();

    public static final int REQUEST_CODE_LOCATION = 0x1001;
    /**
     * Request codes for SetAddressActivity; onActivityResult reloads the saved addresses when
     * either one returns RESULT_OK.
     */
    public static final int REQUEST_CODE_HOME = 0x1002;
    public static final int REQUEST_CODE_COMPANY = 0x1003;
    /**
     * Gets onCreate in initViews, onPause/onResume from the fragment and hidden-state callbacks,
     * onDestroy in onDestroyView and onSaveInstanceState, as the map view needs.
     */
    private TextureMapView mapView;
    /**
     * Taken from mapView in initViews; every marker, camera and layer call in this class goes
     * through it.
     */
    private AMap aMap;
    /**
     * Built once in initViews and applied again in enableMyLocation each time the location layer
     * is turned back on.
     */
    private MyLocationStyle myLocationStyle;

    //当前车辆位置
    private Marker vehicleMarker;
    //当前位置
    private Location myLocation;
    //查找结果中的位置
    private Marker searchMarker;

    //定位权限申请
    private static final String[] LOCATION_PERMISSIONS = PermissionGroups.LOCATION_PERMISSIONS;

    /**
     * Nearby sheet state saved by showDetailSheet and put back by restoreSheetStates; 0 is never a
     * BottomSheetBehavior state, so it means nothing was saved.
     */
    private int savedSheetState;

    /**
     * One adapter per nearby tab; each also gets collect-state updates from onMessageEvent.
     */
    private NearbyListAdapter chargingAdapter, serviceAdapter, parkingAdapter;
    /**
     * Holds the tab lists and, while busyFlag is true, the detail view for one POI.
     */
    private BottomSheetBehavior nearbySheet;
    private BottomSheetBehavior searchSheet;
    /**
     * Find-results sheet; it is made non-hideable while open so it can't be swiped away and must
     * be closed through restoreSheetStates or selectTabDelayed.
     */
    private BottomSheetBehavior detailSheet;
    /**
     * Shared by the parking, wash and repair find lists; which list feeds it depends on
     * viewModel.selectedType.
     */
    private FindListAdapter findAdapter;
    /**
     * Set by dialPhoneNumber before the confirm dialog is shown and read by dialPhone when the
     * user confirms.
     */
    private String dialNumber;
    /**
     * Replaced on every non-empty showSearchResults call; null until the first one, which is why
     * resetMarkers checks it.
     */
    private MapMarkerManager markerManager;
    /**
     * Created on first use and reused for later navigation requests.
     */
    private NaviSelectDialogFragment naviDialog;
    /**
     * The list last drawn by showSearchResults; moveResultToTop and moveMarkerResultToTop reorder
     * it in place.
     */
    private List<SearchMapListBean> searchResults;
    /**
     * One-shot camera flags for updateCameraPosition: boundsPending allows a single fit of user
     * plus vehicle, cameraPending a single centre on one point.
     */
    private boolean boundsPending = true;
    private boolean cameraPending = true;

    /**
     * Peek height for the nearby sheet in list mode; 0 until initPeekHeights measures the tab
     * layout after layout.
     */
    private int defaultPeekHeight = 0;
    /**
     * Peek height for POI-detail mode; 0 until the first busyFlag true schedules its measurement.
     */
    private int mSelectItemPeekHeight = 0;

    public MapActions actions = new MapActions();

    /**
     * Injects this fragment's dependencies through Dagger, with a MapModule built around the
     * fragment.
     */
    @Override
    public void initArguments() {
        DaggerMapComponent.builder().applicationComponent(BaseApplication.getInstance().getAppComponent())
                .mapModule(new MapModule(this))
                .build().injectMapFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    /**
     * Exposes MapActions to the layout as eventHandler, so click bindings in the layout call its
     * public methods.
     */
    @Override
    public void bindExtraVariables() {
        getBinding().setEventHandler(actions);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        mapView = getBinding().mapView;
        // Must run before getMap and before any other map-view lifecycle call, and receives the
        // saved state that onSaveInstanceState wrote.
        mapView.onCreate(savedInstanceState);
        TextView title = getBinding().llTitleBar.findViewById(R.id.main_title);
        getBinding().llTitleBar.findViewById(R.id.main_back).setOnClickListener(this::finishActivity);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.getUiSettings().setMyLocationButtonEnabled(false);//是否显示地位按钮
        aMap.getUiSettings().setScaleControlsEnabled(false);//是否显示右下角比例尺
        aMap.getUiSettings().setRotateGesturesEnabled(false);//单指转地图
        aMap.getUiSettings().setZoomControlsEnabled(false);//地图放大缩小
        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏高德logo

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        //定位间隔,单位毫秒
        myLocationStyle.interval(15000);
        // 设置定位蓝点的Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_my_location));
        // Transparent fill and stroke keep the accuracy circle around the location icon from being
        // drawn.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // Location fixes from the map arrive in onMyLocationChange, which stores them and may move
        // the camera.
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMarkerClickListener(actions);
        aMap.setOnMapClickListener(actions);
        aMap.setOnMapLongClickListener(actions);

        // Redraws the vehicle marker on each vehicle-location update and gives
        // updateCameraPosition a chance to frame it.
        viewModel.vehicleLocation.observe(getViewLifecycleOwner(), new Observer<VehicleLocationBean>() {
            @Override
            public void onChanged(VehicleLocationBean latLng) {

                // Removes the old marker before a new one is added, so a visible vehicle marker is
                // never drawn twice.
                if (vehicleMarker != null && vehicleMarker.isVisible()) {
                    vehicleMarker.destroy();
                }
                // A null value or a disabled location leaves no new marker, so the vehicle simply
                // disappears from the map.
                if (latLng != null && latLng.getEnable()) {
                    // 绘制一个大头针
                    MarkerOptions markerOptions = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_vehicle_location))
                            .position(latLng.LatLng())
                            .draggable(false);
                    vehicleMarker = aMap.addMarker(markerOptions);
                    // Tag "0" doesn't match the "SearchPos" tag that onMarkerClick acts on, so a
                    // click on the vehicle is consumed without effect.
                    vehicleMarker.setObject("0");
                    updateCameraPosition();
                }

            }
        });
        // Opens the POI detail for a picked location, but only while neither the search sheet nor
        // the find sheet is shown, so a pick can't replace what the user is browsing.
        viewModel.pickedLocation.observe(getViewLifecycleOwner(), new Observer<SearchMapListBean>() {
            @Override
            public void onChanged(SearchMapListBean searchMapListBean) {
                if (searchMapListBean == null) {
                    return;
                }
                if (searchSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    return;
                }
                if (detailSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    return;
                }
                // busyFlag must be true before selectedPoi changes, because the selectedPoi
                // observer returns early unless busyFlag is true.
                viewModel.busyFlag.setValue(true);
                viewModel.selectedPoi.setValue(searchMapListBean);
            }
        });
        // Starts collapsed; the callback swaps the pull-handle icon between expanded or
        // half-expanded and collapsed, and leaves it for other states.
        nearbySheet = BottomSheetBehavior.from(getBinding().scrollViewNearby);
        nearbySheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        nearbySheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // React to state change
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    getBinding().clNearby.ivNearbyPull.setImageResource(R.drawable.map_icon_bottom_list_pull);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getBinding().clNearby.ivNearbyPull.setImageResource(R.drawable.map_icon_bottom_list_normal);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // Add a new tab and set its title
        getBinding().clNearby.tabLayout.addTab(getBinding().clNearby.tabLayout.newTab().setText(R.string.map_search_nearby_charging));
        // Tab 0 is charging and tab 1 is service; a parking tab at index 2 is added only by
        // addParkingTab after a map long-press.
        getBinding().clNearby.tabLayout.addTab(getBinding().clNearby.tabLayout.newTab().setText(R.string.map_search_nearby_service_center));

        // The tab layout has no measured size yet, so the peek-height work is posted to run after
        // layout; once measured, a recreated view skips this.
        if (defaultPeekHeight == 0) {
            getBinding().clNearby.tabLayout.post(this::initPeekHeights);
        }
        // Each selection schedules that tab's search, shows only its list frame and opens a
        // collapsed sheet so the list is visible.
        getBinding().clNearby.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected:" + tab.getPosition());
                if (tab.getPosition() == 0) {
                    viewModel.scheduleChargingSearch();
                    getBinding().clNearby.flCharging.setVisibility(View.VISIBLE);
                    getBinding().clNearby.flService.setVisibility(View.GONE);
                    getBinding().clNearby.flParking.setVisibility(View.GONE);
                } else if (1 == tab.getPosition()) {
                    viewModel.scheduleServiceSearch();
                    getBinding().clNearby.flCharging.setVisibility(View.GONE);
                    getBinding().clNearby.flService.setVisibility(View.VISIBLE);
                    getBinding().clNearby.flParking.setVisibility(View.GONE);
                } else if (2 == tab.getPosition()) {
                    viewModel.scheduleParkingSearch();
                    getBinding().clNearby.flCharging.setVisibility(View.GONE);
                    getBinding().clNearby.flService.setVisibility(View.GONE);
                    getBinding().clNearby.flParking.setVisibility(View.VISIBLE);
                }
                // Only a collapsed sheet is expanded; a half-expanded or expanded sheet keeps the
                // height the user chose.
                if (nearbySheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    nearbySheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabUnselected:" + tab.getPosition());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabReselected:" + tab.getPosition());
                // Tapping the current tab opens a collapsed sheet, since onTabSelected doesn't
                // fire again for it.
                if (nearbySheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    nearbySheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        // True switches the nearby sheet to single-POI detail; false returns it to the tab lists
        // and removes the POI marker and parking tab.
        viewModel.busyFlag.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {

                    // The detail peek height is measured 2 s after the first true, so that first
                    // switch keeps the current peek height and later ones use the measured value.
                    // With a 48 px tab height, a bottom of 200 px and 48 dp equal to 144 px, it is
                    // 48 + 200 + 144 = 392 px.
                    if (mSelectItemPeekHeight == 0) {
                        getBinding().clNearby.tabLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                View tabView = getBinding().clNearby.tabLayout;
                                int marginLeft = DensityUtils.dp2px(tabView.getContext(), 48.0F);
                                mSelectItemPeekHeight = tabView.getHeight() + tabView.getBottom() + marginLeft;
                                Log.d(TAG, " mNearBySelectItemPeekHeight:" + mSelectItemPeekHeight);
                            }
                        }, 2000);
                    }

                    if (mSelectItemPeekHeight != 0) {
                        nearbySheet.setPeekHeight(mSelectItemPeekHeight);
                    }
                    // An expanded search sheet is hidden and an expanded nearby sheet collapsed,
                    // so the map around the new POI stays visible.
                    if (searchSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        searchSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                    if (nearbySheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        nearbySheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    getBinding().clNearby.clPoiDetail.setVisibility(View.VISIBLE);
                    getBinding().clNearby.clNearbyList.setVisibility(View.GONE);
                } else {
                    // Back to list mode: the parking tab goes, the default peek height returns,
                    // and the selected POI's marker is removed.
                    removeParkingTab();
                    nearbySheet.setPeekHeight(defaultPeekHeight);
                    if (searchMarker != null && searchMarker.isVisible()) {
                        searchMarker.destroy();
                    }
                    getBinding().clNearby.clPoiDetail.setVisibility(View.GONE);
                    getBinding().clNearby.clNearbyList.setVisibility(View.VISIBLE);

                }

            }
        });
        // Draws the selected POI's marker and fills the detail view's title, address, distance,
        // collect icon and action buttons.
        viewModel.selectedPoi.observe(getViewLifecycleOwner(), new Observer<SearchMapListBean>() {
            @Override
            public void onChanged(SearchMapListBean searchMapListBean) {

                // Ignores updates while busyFlag is false, so a selection only shows once detail
                // mode is on.
                if (viewModel.busyFlag.getValue() == false) {
                    return;
                }
                // Makes sure the distance is set before it is formatted below.
                viewModel.ensureSelectedDistance();
                if (searchMarker != null && searchMarker.isVisible()) {
                    searchMarker.destroy();
                }
                if (searchMapListBean != null && searchMapListBean.getPoiItem() != null) {
                    // 绘制一个大头针
                    MarkerOptions markerOptions = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(searchMapListBean.checked == true ? R.drawable.map_icon_find_marker_cur_chongdian : R.drawable.map_icon_find_marker_cur))
                            .position(new LatLng(searchMapListBean.getPoiItem().getLatLonPoint().getLatitude(), searchMapListBean.getPoiItem().getLatLonPoint().getLongitude()))
                            .draggable(false);
                    searchMarker = aMap.addMarker(markerOptions);
                    searchMarker.setObject("CurPos");
                }
                if (searchMapListBean != null) {
                    getBinding().clNearby.tvPoiTitle.setText(searchMapListBean.getPoiItem().getTitle());
                    StringBuilder addressDetail = new StringBuilder();
                    // City and district names can be null and are turned into empty strings so the
                    // address doesn't read "null"; the snippet is appended unchanged.
                    addressDetail.append(CommonUtil.nullToEmpty(searchMapListBean.getPoiItem().getCityName()));
                    addressDetail.append(CommonUtil.nullToEmpty(searchMapListBean.getPoiItem().getAdName()));
                    addressDetail.append(searchMapListBean.getPoiItem().getSnippet());
                    getBinding().clNearby.tvPoiAddress.setText(addressDetail.toString());
                    // Under 1000 the value is shown with one decimal in 米, otherwise divided by
                    // 1000 in 公里: 850 gives "850.0米" and 1234 gives "1.2公里". The result is then
                    // put into the map_search_find_distance template.
                    String distanced = String.format("%.1f", searchMapListBean.getDistance()) + "米";
                    if (searchMapListBean.getDistance() >= 1000) {
                        distanced = String.format("%.1f", searchMapListBean.getDistance() / 1000) + "公里";
                    }
                    StringBuilder title = new StringBuilder();
                    distanced = String.format(getString(R.string.map_search_find_distance), distanced);
                    title.append(distanced);
                    getBinding().clNearby.tvPoiDistance.setText(title.toString());
                    // An id of 0 or -1 shows not-collected and any positive id shows collected;
                    // other negative ids leave the previous icon.
                    if (searchMapListBean.getCollectId() == 0) {
                        getBinding().clNearby.ivCollect.setImageResource(R.drawable.map_icon_address_not_collected);
                    } else if (searchMapListBean.getCollectId() > 0) {
                        getBinding().clNearby.ivCollect.setImageResource(R.drawable.map_icon_address_collected);
                    } else if (searchMapListBean.getCollectId() == -1) {
                        getBinding().clNearby.ivCollect.setImageResource(R.drawable.map_icon_address_not_collected);
                    }

                    // The phone button is only shown when the POI has a phone string.
                    if (TextUtils.isEmpty(searchMapListBean.getPoiItem().getTel())) {
                        getBinding().clNearby.ivPhone.setVisibility(View.GONE);
                    } else {
                        getBinding().clNearby.ivPhone.setVisibility(View.VISIBLE);
                    }
                    // Listeners are set again on every change, so each button acts on the bean
                    // shown now, not on an earlier one.
                    getBinding().clNearby.ivCollect.setOnClickListener(view -> onCollectClick(searchMapListBean, view));
                    getBinding().clNearby.ivPhone.setOnClickListener(view -> onPhoneClick(searchMapListBean, view));
                    getBinding().clNearby.ivNavi.setOnClickListener(view -> onNavigateClick(searchMapListBean, view));
                }
            }

            private void onCollectClick(SearchMapListBean searchMapListBean, View view) {
                // A positive collect id means the POI is already collected, so the click removes
                // it; otherwise it is added.
                if (searchMapListBean.getCollectId() > 0) {
                    viewModel.deleteCollect();
                } else {
                    viewModel.addCollect();
                }

            }

            private void onPhoneClick(SearchMapListBean searchMapListBean, View view) {
                actions.dialPhoneNumber(searchMapListBean.getPoiItem().getTel());
            }

            private void onNavigateClick(SearchMapListBean searchMapListBean, View view) {
                actions.navigateToResult(searchMapListBean);
            }
        });


        // The tabs were added before the selection listener, so the first tab's default selection
        // didn't start a search; this call starts the charging search itself.
        viewModel.scheduleChargingSearch();

        // The nearby adapters get MapActions for item clicks and the view model for shared state;
        // each observer below swaps in its list.
        chargingAdapter = new NearbyListAdapter(actions, viewModel);
        getBinding().clNearby.rvCharging.setAdapter(chargingAdapter);
        viewModel.nearbyChargingList.observe(getViewLifecycleOwner(), new Observer<List<SearchMapListBean>>() {
            @Override
            public void onChanged(List<SearchMapListBean> searchMapListBeans) {
                chargingAdapter.submitList(searchMapListBeans);
            }
        });
        serviceAdapter = new NearbyListAdapter(actions, viewModel);
        getBinding().clNearby.rvService.setAdapter(serviceAdapter);
        viewModel.serviceList.observe(getViewLifecycleOwner(), new Observer<List<SearchMapListBean>>() {
            @Override
            public void onChanged(List<SearchMapListBean> searchMapListBeans) {
                serviceAdapter.submitList(searchMapListBeans);
            }
        });
        parkingAdapter = new NearbyListAdapter(actions, viewModel);
        getBinding().clNearby.rvParking.setAdapter(parkingAdapter);
        viewModel.parkingList.observe(getViewLifecycleOwner(), new Observer<List<SearchMapListBean>>() {
            @Override
            public void onChanged(List<SearchMapListBean> searchMapListBeans) {
                parkingAdapter.submitList(searchMapListBeans);
            }
        });
        // Starts hidden; onMapSearchClick opens it and closeBottomSheet or showDetailSheet hides
        // it.
        searchSheet = BottomSheetBehavior.from(getBinding().scrollViewSearch);
        searchSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        getBinding().clSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text shows the history and its clear button; any other text shows the
                // result list and runs searchPoi again on every edit.
                if (editable.length() <= 0) {
                    getBinding().clSearch.tvSearchHistory.setVisibility(View.VISIBLE);
                    getBinding().clSearch.tvSearchHistoryClear.setVisibility(View.VISIBLE);
                    getBinding().clSearch.rvHistory.setVisibility(View.VISIBLE);
                    getBinding().clSearch.tvResultTitle.setVisibility(View.GONE);
                    getBinding().clSearch.rvResult.setVisibility(View.GONE);

                } else {
                    getBinding().clSearch.tvSearchHistory.setVisibility(View.GONE);
                    getBinding().clSearch.tvSearchHistoryClear.setVisibility(View.GONE);
                    getBinding().clSearch.rvHistory.setVisibility(View.GONE);
                    getBinding().clSearch.tvResultTitle.setVisibility(View.VISIBLE);
                    getBinding().clSearch.rvResult.setVisibility(View.VISIBLE);
                    viewModel.searchPoi(getBinding().clSearch.etSearch.getText().toString());
                }
            }
        });

        // History entries come from viewModel.historyList; loadHistory is called after the
        // observer is registered.
        final SearchHistoryListAdapter subAdapter = new SearchHistoryListAdapter(actions, viewModel);
        getBinding().clSearch.rvHistory.setAdapter(subAdapter);
        viewModel.historyList.observe(getViewLifecycleOwner(), new Observer<List<UserSearchEntity>>() {
            @Override
            public void onChanged(List<UserSearchEntity> userSearchEntities) {
                subAdapter.submitList(userSearchEntities);
            }
        });
        viewModel.loadHistory();

        // Shows the PoiItem results that searchPoi produces.
        final SearchResultListAdapter resultAdapter = new SearchResultListAdapter(actions, viewModel);
        getBinding().clSearch.rvResult.setAdapter(resultAdapter);
        viewModel.poiList.observe(getViewLifecycleOwner(), new Observer<List<PoiItem>>() {
            @Override
            public void onChanged(List<PoiItem> poiItems) {
                resultAdapter.submitList(poiItems);
            }
        });
        //底部搜索结果相关
        detailSheet = BottomSheetBehavior.from(getBinding().scrollViewFind);
        // Starts hidden; showDetailSheet opens it and restoreSheetStates or selectTabDelayed hide
        // it again.
        detailSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        detailSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // React to state change
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    getBinding().clSearchFind.ivFindPull.setImageResource(R.drawable.map_icon_bottom_list_pull);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getBinding().clSearchFind.ivFindPull.setImageResource(R.drawable.map_icon_bottom_list_normal);
                }
                // While the find sheet is expanded or collapsed the nearby sheet is made
                // invisible; in every other state, hidden, dragging, settling or half-expanded
                // included, it is shown again.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getBinding().scrollViewNearby.setVisibility(View.INVISIBLE);
                } else {
                    getBinding().scrollViewNearby.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        findAdapter = new FindListAdapter(actions, viewModel);
        getBinding().clSearchFind.rvFind.setAdapter(findAdapter);
        viewModel.nearbyParkingList.observe(getViewLifecycleOwner(), new Observer<List<SearchMapListBean>>() {
            @Override
            public void onChanged(List<SearchMapListBean> searchMapListBeans) {
                // Each find list feeds the detail sheet only when selectedType holds its own value
                // (PARKING_ACTION, CAR_WASH_ACTION or TIRE_REPAIR_ACTION). Other updates are ignored.
                if (viewModel.selectedType.getValue().intValue() == MapViewModel.PARKING_ACTION) {
                    findAdapter.submitList(searchMapListBeans);
                    // showSearchResults redraws markers only while the find sheet is open, so a
                    // late result after the sheet closed changes the list but not the map.
                    showSearchResults(searchMapListBeans);
                }

            }
        });
        viewModel.nearbyWashList.observe(getViewLifecycleOwner(), new Observer<List<SearchMapListBean>>() {
            @Override
            public void onChanged(List<SearchMapListBean> searchMapListBeans) {

                if (viewModel.selectedType.getValue().intValue() == MapViewModel.CAR_WASH_ACTION) {
                    findAdapter.submitList(searchMapListBeans);
                    showSearchResults(searchMapListBeans);
                }
            }
        });
        viewModel.nearbyRepairList.observe(getViewLifecycleOwner(), new Observer<List<SearchMapListBean>>() {
            @Override
            public void onChanged(List<SearchMapListBean> searchMapListBeans) {
                if (viewModel.selectedType.getValue().intValue() == MapViewModel.TIRE_REPAIR_ACTION) {
                    findAdapter.submitList(searchMapListBeans);
                    showSearchResults(searchMapListBeans);
                }
            }
        });
        // Starts location tracking in the view model and subscribes to address refreshes with this
        // fragment as the owner.
        viewModel.startLocating();
        viewModel.observeAddressRefresh(this);

    }

    /**
     * Runs after layout. It selects a starting tab from the DEFAULT_MAP_SELECT extra (-1 means
     * none), sets the list-mode peek height to tab height plus tab bottom plus 48 dp, and after 2
     * s checks location access.
     */
    private void initPeekHeights() {
        int defaultMapTab = requireActivity().getIntent().getIntExtra("DEFAULT_MAP_SELECT", -1);
        if (defaultMapTab != -1) {
            selectTabDelayed(defaultMapTab);
        }
        View tabView = getBinding().clNearby.tabLayout;
        int marginLeft = DensityUtils.dp2px(tabView.getContext(), 48.0F);
        defaultPeekHeight = tabView.getHeight() + tabView.getBottom() + marginLeft;
        Log.d(TAG, " mNearByDefaultPeekHeight:" + defaultPeekHeight);
        nearbySheet.setPeekHeight(defaultPeekHeight);
        getBinding().clNearby.tabLayout.postDelayed(() -> onLocationPermissionCheck(), 2000);
    }

    /**
     * A latitude or longitude of exactly 0 counts as no fix, so (0, 116.4) is rejected just like
     * null.
     */
    private boolean isValidLocation(Location location) {
        return location != null && location.getLatitude() != 0 && location.getLongitude() != 0;
    }

    /**
     * Same rule as isValidLocation, applied to a LatLng.
     */
    private boolean isValidLatLng(LatLng location) {
        return location != null && location.latitude != 0 && location.longitude != 0;
    }

    /**
     * After 100 ms it makes the find sheet hideable again, since a non-hideable sheet can't be put
     * into STATE_HIDDEN, hides it and the search sheet, then selects the given tab index.
     */
    private void selectTabDelayed(int defaultMapTab) {
        getBinding().clNearby.tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                detailSheet.setHideable(true);
                detailSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                searchSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                TabLayout tabLayout = getBinding().clNearby.tabLayout;
                tabLayout.selectTab(tabLayout.getTabAt(defaultMapTab));
            }
        }, 100);

    }

    /**
     * Removes index 2 only when it exists, so calling this with two tabs does nothing.
     */
    private void removeParkingTab() {
        if (getBinding().clNearby.tabLayout.getTabCount() >= 3) {
            getBinding().clNearby.tabLayout.removeTabAt(2);
        }
    }

    /**
     * Adds the parking tab only while there are at most two tabs, so repeated long-presses never
     * add a second one.
     */
    private void addParkingTab() {
        if (getBinding().clNearby.tabLayout.getTabCount() <= 2) {
            TabLayout.Tab tab = getBinding().clNearby.tabLayout.newTab();
            tab.setText(R.string.map_search_nearby_parking);
            getBinding().clNearby.tabLayout.addTab(tab);
        }

    }

    /**
     * Does nothing when the find sheet is hidden or the list is null or empty. Otherwise
     * aMap.clear removes every overlay, vehicle and POI markers included, a new marker manager
     * draws the results and zooms to fit them, and the first result is selected.
     */
    private void showSearchResults(List<SearchMapListBean> poiItems) {
        if (detailSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) return;
        if (poiItems != null && poiItems.size() > 0) {
            searchResults = poiItems;
            aMap.clear();
            markerManager = new MapMarkerManager(aMap, poiItems);
            markerManager.removeAllMarkers();
            markerManager.addMarkersToMap();
            markerManager.zoomToFitPois();
            // Position 0 skips the reorder in moveResultToTop, so this only selects the first
            // marker.
            moveResultToTop(0);
        }

    }

    /**
     * For a position between 1 and size - 1, that item is removed, the rest are sorted by their
     * natural order, and the item is put back at the top before the list is resubmitted. For [A,
     * B, C, D] and position 2 the result is C followed by sorted A, B, D.
     */
    private void moveResultToTop(int position) {
        if (position > 0 && position < searchResults.size()) {
            SearchMapListBean poiItem = searchResults.get(position);
            searchResults.remove(position);
            Collections.sort(searchResults);
            searchResults.add(0, poiItem);
            findAdapter.submitList(searchResults);
        }

        markerManager.selectMarkerAt(position);
    }

    /**
     * Finds the result whose coordinates equal the marker's exactly and, if it isn't already
     * first, moves it to the top with the same sort as moveResultToTop. The marker is selected
     * whether or not a match was found.
     */
    private void moveMarkerResultToTop(Marker marker) {
        int position = -1;
        for (int i = 0; i < searchResults.size(); i++) {
            if (searchResults.get(i).getPoiItem().getLatLonPoint().getLatitude() == marker.getPosition().latitude
                    && searchResults.get(i).getPoiItem().getLatLonPoint().getLongitude() == marker.getPosition().longitude) {
                position = i;
                break;
            }
        }
        if (position > 0 && position < searchResults.size()) {
            SearchMapListBean poiItem = searchResults.get(position);
            searchResults.remove(position);
            Collections.sort(searchResults);
            searchResults.add(0, poiItem);
            findAdapter.submitList(searchResults);
        }
        markerManager.selectMarker(marker);
    }

    /**
     * Runs the checks for their side effects, a dialog or a permission request; the boolean result
     * isn't used here.
     */
    private void onLocationPermissionCheck() {
        hasLocationPermission();
    }

    /**
     * Checks in order that location services are on, showing a dialog to open them if not, and
     * then that the permissions are held, requesting them if not; either failure returns false.
     * Returns true when both pass, and also when the fragment has no activity.
     */
    private boolean hasLocationPermission() {
        if (getActivity() != null) {
            if (!LocationHelper2.isLocationEnabled(getActivity())) {
                getBaseActivity().showDialog(new DialogUtil.DialogParams().setContent(getString(R.string.location_request))
                        .setCancelText(getString(R.string.not_open))
                        .setConfirmText(getString(R.string.open))
                        .setCancelListener(this::dismissLocationDialog)
                        .setConfirmListener(this::openGpsSettings));
                return false;
            }
            if (!PermissionUtils.hasPermissions(getActivity(), LOCATION_PERMISSIONS)) {
                requestPermissions(REQUEST_CODE_LOCATION, getString(R.string.base_permission_rationale),
                        getString(R.string.permission_location_setting),
                        LOCATION_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    /**
     * Confirm action of the location-services dialog: shows the host's loading indicator and opens
     * the system location settings with request code 0.
     */
    private void openGpsSettings(View view) {
        getBaseActivity().showLoading();
        LocationHelper2.openLocationSettings(getBaseActivity(), 0);
    }

    private void dismissLocationDialog(View view) {
        getBaseActivity().showLoading();
    }

    /**
     * Back button in the title bar closes the host activity.
     */
    private void finishActivity(View v) {
        requireActivity().finish();
    }

    /**
     * Saves the nearby sheet's state, collapses it, hides the search sheet and opens the find
     * sheet collapsed and non-hideable; restoreSheetStates undoes this.
     */
    private void showDetailSheet() {
        savedSheetState = nearbySheet.getState();

        nearbySheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        searchSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        detailSheet.setHideable(false);
        detailSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Closes the find sheet, removes its markers, puts the nearby sheet back to its saved state
     * when one was saved, and always reopens the search sheet.
     */
    private void restoreSheetStates() {
        detailSheet.setHideable(true);
        detailSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        resetMarkers();
        if (savedSheetState != 0) {
            nearbySheet.setState(savedSheetState);
        }
        searchSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void resetMarkers() {
        if (markerManager != null) {
            markerManager.removeAllMarkers();
        }
    }

    /**
     * Stores the new centre in the data manager, clears the three nearby lists so stale rows
     * vanish, then schedules all three nearby searches again.
     */
    private void updateSelectedLocation(double latitude, double longitude) {
        viewModel.getDataManager2().setLatitude(latitude);
        viewModel.getDataManager2().setLongitude(longitude);

        viewModel.nearbyChargingList.setValue(null);
        viewModel.serviceList.setValue(null);
        viewModel.parkingList.setValue(null);
        viewModel.scheduleChargingSearch();
        viewModel.scheduleServiceSearch();
        viewModel.scheduleParkingSearch();
    }

    /**
     * Applies the location style, turns on the location layer and asks for the vehicle's location;
     * called whenever the fragment becomes visible and resumed.
     */
    private void enableMyLocation() {
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        viewModel.fetchVehicleLocation();
    }

    /**
     * Counterpart of enableMyLocation: turns off the location layer and stops the view model's
     * location polling.
     */
    private void disableMyLocation() {
        aMap.setMyLocationEnabled(false);
        viewModel.stopLocationPolling();
    }

    /**
     * Returns without a dialog until a location fix exists, since the route needs a start point;
     * otherwise the shared dialog gets the route from the user to the end point and the POI name.
     */
    private void showNaviDialog(LatLng end, String title) {
        if (myLocation == null) return;
        if (naviDialog == null) {
            naviDialog = new NaviSelectDialogFragment();
        }
        naviDialog.setRoute(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), end);
        naviDialog.setPoiName(title);
        naviDialog.show(getChildFragmentManager(), "NaviSelect");
    }

    /**
     * Called directly and, through the annotation, by the permission library after
     * REQUEST_CODE_LOCATION is granted; it zooms to level 16 on the current fix when there is one.
     */
    @AfterPermissionGranted(REQUEST_CODE_LOCATION)
    private void moveToMyLocation() {
        if (aMap != null && aMap.getMyLocation() != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMap.getMyLocation().getLatitude(),
                    aMap.getMyLocation().getLongitude()), 16));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved home or company address only shows up after loadAddresses runs, so the list is
        // reloaded for either code on RESULT_OK.
        if ((requestCode == REQUEST_CODE_HOME || requestCode == REQUEST_CODE_COMPANY) && resultCode == Activity.RESULT_OK) {
            viewModel.loadAddresses();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the fragment's life, not its view's; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Show/hide transactions don't pause the fragment, so the map and location layer are paused
     * and resumed here instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged, " + hidden);
        if (hidden) {
            mapView.onPause();
            disableMyLocation();
        } else {
            mapView.onResume();
            enableMyLocation();
        }
    }


    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        super.onPause();
        // A hidden fragment was already paused in onHiddenChanged, so only a visible one is paused
        // here.
        if (!isHidden()) {
            mapView.onPause();
            disableMyLocation();
        }

    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // Resumes only a visible fragment; a hidden one is resumed when onHiddenChanged reports it
        // shown.
        if (!isHidden()) {
            mapView.onResume();
            enableMyLocation();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the map view's life with the fragment's view, matching the onCreate call in
        // initViews.
        mapView.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "地图";
    }

    /**
     * Stores the latest fix for navigation and camera use, and lets updateCameraPosition make its
     * one-time move.
     */
    @Override
    public void onMyLocationChange(Location location) {
        myLocation = location;
        updateCameraPosition();
    }

    /**
     * Moves the camera at most once per flag. With the vehicle enabled and a valid fix, it fits
     * both points with 400 px padding and clears both flags. Otherwise a valid fix centres on the
     * user at zoom 12, or the vehicle is used when there is no valid fix. If the user was centred
     * first, boundsPending stays true, so a later vehicle update can still fit both once.
     */
    private void updateCameraPosition() {
        if (viewModel.isVehicleEnabled() && isValidLocation(myLocation) && boundsPending) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            builder.include(viewModel.vehicleLocation.getValue().LatLng());
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 400));
            boundsPending = false;
            cameraPending = false;
        } else if ((isValidLocation(myLocation)) && cameraPending) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 12));
            cameraPending = false;
        } else if (viewModel.isVehicleEnabled() && !isValidLocation(myLocation) && cameraPending) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.vehicleLocation.getValue().LatLng(), 12));
            cameraPending = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Types 0 and 1 select the tab with that index; type 5 with a ListBean updates the collect
        // state in all four adapters and the view model. Every other type is ignored.
        switch (event.type) {
            case 0:
            case 1:
                selectTabDelayed(event.type);
                break;
            case 5:
                if (event.data instanceof CollectListBean.ListBean) {
                    chargingAdapter.updateCollectState((CollectListBean.ListBean) event.data);
                    findAdapter.updateCollectState((CollectListBean.ListBean) event.data);
                    parkingAdapter.updateCollectState((CollectListBean.ListBean) event.data);
                    serviceAdapter.updateCollectState((CollectListBean.ListBean) event.data);
                    viewModel.updateCollectState((CollectListBean.ListBean) event.data);
                }
            // Type 5 falls through to here, which only breaks.
            default:
                break;
        }
    }

    /**
     * 页面点击事件及地图点击、长按、marker点击回调
     */
    public class MapActions implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnMapLongClickListener {
        /**
         * Local to MapActions; toggleMapType flips it and picks satellite or normal map type from
         * it.
         */
        private boolean satelliteMode = false;

        private void dismissDialog(View view) {
            getBaseActivity().showLoading();
        }

        /**
         * Confirm action of the dial dialog; uses the number saved by dialPhoneNumber.
         */
        private void dialPhone(View view) {
            getBaseActivity().showLoading();
            callPhone(dialNumber);
        }

        /**
         * Moves the nearby searches back to the view model's own coordinates and leaves POI-detail
         * mode.
         */
        public void useCurrentLocation() {
            updateSelectedLocation(viewModel.latitude, viewModel.longitude);
            viewModel.busyFlag.setValue(false);
        }

        public void dialPhoneNumber(String tel) {
            if (TextUtils.isEmpty(tel)) return;
            // Only the text before the first ';' is dialled, so "A;B" offers A; a string without
            // ';' is used whole.
            String[] split = tel.split(";");
            dialNumber = split[0];
            MapActions actions = this;
            getBaseActivity().showDialog(new DialogUtil.DialogParams().setContent(dialNumber)
                    .setCancelText(getString(R.string.map_dial_cancel))
                    .setConfirmText(getString(R.string.map_dial_dial))
                    .setCancelListener(actions::dismissDialog)
                    .setConfirmListener(actions::dialPhone));
        }

        public void restoreSheets() {
            restoreSheetStates();
        }

        public void clearSearch() {
            viewModel.clearHistory();
        }

        /**
         * Each navigation entry first checks that a navigation app is installed, then shows the
         * shared dialog; showNaviDialog still needs a location fix.
         */
        public void navigateToHistory(UserSearchEntity entity) {
            if (!NaviSelectDialogFragment.hasNaviApp()) {
                MapFragment.this.showErrorRes(R.string.map_navi_map_none);
                return;
            }
            showNaviDialog(new LatLng(entity.getLatitude(), entity.getLongitude()), entity.getTitle());
        }

        public void navigateToResult(SearchMapListBean o) {
            if (!NaviSelectDialogFragment.hasNaviApp()) {
                MapFragment.this.showErrorRes(R.string.map_navi_map_none);
                return;
            }
            LatLng end = new LatLng(o.getPoiItem().getLatLonPoint().getLatitude(), o.getPoiItem().getLatLonPoint().getLongitude());
            showNaviDialog(end, o.getPoiItem().getTitle());
        }

        public void navigateToPoi(PoiItem poi) {
            if (!NaviSelectDialogFragment.hasNaviApp()) {
                MapFragment.this.showErrorRes(R.string.map_navi_map_none);
                return;
            }
            LatLng end = new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
            showNaviDialog(end, poi.getTitle());
        }

        public void onPersonalLocation() {
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", "个人定位");
            map.putAll(com.foolchen.lib.tracker.utils.TrackerUtils.getPageProperties(getActivity()));
            com.foolchen.lib.tracker.Tracker.INSTANCE.trackEvent(map);
            if (hasLocationPermission()) {
                moveToMyLocation();
            }
        }

        /**
         * Logs a tracking event, scrolls the search sheet's content to the top and expands the
         * sheet.
         */
        public void onMapSearchClick() {
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", "地图搜索");
            map.putAll(com.foolchen.lib.tracker.utils.TrackerUtils.getPageProperties(getActivity()));
            com.foolchen.lib.tracker.Tracker.INSTANCE.trackEvent(map);
            getBinding().scrollViewSearch.fullScroll(View.FOCUS_UP);
            searchSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        public void closeBottomSheet() {
            searchSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        public void clearSearchText() {
            getBinding().clSearch.etSearch.setText("");
        }

        /**
         * Ignored while the search or find sheet is shown. Otherwise the long-pressed point
         * becomes the nearby search centre, it is reverse-geocoded and the parking tab is added.
         */
        @Override
        public void onMapLongClick(LatLng latLng) {
            if (searchSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                return;
            }
            if (detailSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                return;
            }
            BigDecimal latLong = new BigDecimal(latLng.latitude);
            BigDecimal lon = new BigDecimal(latLng.longitude);
            // Rounded to six decimals with HALF_DOWN on the double's exact binary value, so
            // 39.9087654321 becomes 39.908765; reverseGeocode still gets the unrounded point.
            double latPart = latLong.setScale(6, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            double lonPart = lon.setScale(6, BigDecimal.ROUND_HALF_DOWN).doubleValue();

            updateSelectedLocation(latPart, lonPart);
            viewModel.reverseGeocode(latLng);
            addParkingTab();
        }

        /**
         * Only markers tagged "SearchPos" move their result to the top of the find list; returning
         * true consumes every marker click, so the map's default marker behaviour doesn't run.
         */
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (marker != null && marker.getObject() != null) {
                if (marker.getObject().equals("SearchPos")) {
                    moveMarkerResultToTop(marker);
                }

            }
            return true;
        }

        /**
         * Needs a network connection. showDetailSheet runs first so the find sheet is open when
         * showSearchResults checks it; the cached parking list shows at once, and
         * searchNearbyParking's new result arrives through the nearbyParkingList observer.
         */
        public void onNearbyChargingRefresh() {
            if (!NetworkUtils.isConnected()) {
                showErrorRes(R.string.base_net_error);
                return;
            }
            showDetailSheet();
            findAdapter.submitList(viewModel.nearbyParkingList.getValue());
            showSearchResults(viewModel.nearbyParkingList.getValue());
            viewModel.searchNearbyParking();
        }

        /**
         * Same flow as onNearbyChargingRefresh, fed from nearbyRepairList and searchNearbyRepair.
         */
        public void onNearbyServiceRefresh() {
            if (!NetworkUtils.isConnected()) {
                showErrorRes(R.string.base_net_error);
                return;
            }
            showDetailSheet();
            findAdapter.submitList(viewModel.nearbyRepairList.getValue());
            showSearchResults(viewModel.nearbyRepairList.getValue());
            viewModel.searchNearbyRepair();
        }

        /**
         * Same flow as onNearbyChargingRefresh, fed from nearbyWashList and searchNearbyWash.
         */
        public void onNearbyParkingRefresh() {
            if (!NetworkUtils.isConnected()) {
                showErrorRes(R.string.base_net_error);
                return;
            }
            showDetailSheet();
            findAdapter.submitList(viewModel.nearbyWashList.getValue());
            showSearchResults(viewModel.nearbyWashList.getValue());
            viewModel.searchNearbyWash();
        }

        /**
         * satelliteMode only flips while the map exists, so it stays in line with the map type
         * shown.
         */
        public void toggleMapType() {
            if (aMap != null) {
                satelliteMode = !satelliteMode;
                aMap.setMapType(satelliteMode ? AMap.MAP_TYPE_SATELLITE : AMap.MAP_TYPE_NORMAL);
            }
        }

        /**
         * trafficEnabled holds the traffic-layer flag. It changes only when the map exists, so it
         * stays in step with the map.
         */
        public void toggleTraffic() {
            boolean show = !viewModel.trafficEnabled.getValue();
            if (aMap != null) {
                aMap.setTrafficEnabled(show);
                viewModel.trafficEnabled.setValue(show);
            }
        }

        /**
         * Logs a tracking event and requires login. With no company address it opens
         * SetAddressActivity for one, and the result reloads addresses in onActivityResult;
         * otherwise it offers navigation to the saved company address.
         */
        public void onCompanyClick() {
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", "导航到公司");
            map.putAll(com.foolchen.lib.tracker.utils.TrackerUtils.getPageProperties(getActivity()));
            com.foolchen.lib.tracker.Tracker.INSTANCE.trackEvent(map);
            if (!viewModel.isLoggedIn()) {
                com.galrato.basemodule.base.AppRouteNavigator.navigateToLoginIfNeeded();
                return;
            }
            if (viewModel.companyAddressBean == null) {
                Intent intent = new Intent(MapFragment.this.getActivity(), SetAddressActivity.class);
                intent.putExtra("company", true);
                startActivityForResult(intent, REQUEST_CODE_COMPANY);
            } else {
                if (!NaviSelectDialogFragment.hasNaviApp()) {
                    showErrorRes(R.string.map_navi_map_none);
                    return;
                }
                showNaviDialog(new LatLng(viewModel.companyAddressBean.getLatitude(), viewModel.companyAddressBean.getLongitude()), getString(R.string.map_address_company));
            }
        }

        /**
         * Requires login before it opens the favourites screen.
         */
        public void onFavoritesClick() {
            if (!viewModel.isLoggedIn()) {
                com.galrato.basemodule.base.AppRouteNavigator.navigateToLoginIfNeeded();
                return;
            }
            Intent intent = new Intent(MapFragment.this.getContext(), MapFavoritesActivity.class);
            startActivity(intent);
        }

        /**
         * Home counterpart of onCompanyClick, with the "home" extra and REQUEST_CODE_HOME.
         */
        public void onHomeClick() {
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", "导航到家");
            map.putAll(com.foolchen.lib.tracker.utils.TrackerUtils.getPageProperties(getActivity()));
            com.foolchen.lib.tracker.Tracker.INSTANCE.trackEvent(map);
            if (!viewModel.isLoggedIn()) {
                com.galrato.basemodule.base.AppRouteNavigator.navigateToLoginIfNeeded();
                return;
            }
            if (viewModel.homeAddressBean == null) {
                Intent intent = new Intent(MapFragment.this.getActivity(), SetAddressActivity.class);
                intent.putExtra("home", true);
                startActivityForResult(intent, REQUEST_CODE_HOME);
            } else {
                if (!NaviSelectDialogFragment.hasNaviApp()) {
                    showErrorRes(R.string.map_navi_map_none);
                    return;
                }
                showNaviDialog(new LatLng(viewModel.homeAddressBean.getLatitude(), viewModel.homeAddressBean.getLongitude()), getString(R.string.map_address_home));
            }
        }

        public void onVehicleNavigate() {
            // The checks run in order: remote login, navigation app, shared-key user, vehicle
            // location enabled; each failure stops with a login redirect or a message.
            if (!viewModel.hasRemoteLogin()) {
                com.galrato.basemodule.base.AppRouteNavigator.navigateToLoginIfNeeded();
                return;
            }
            if (!NaviSelectDialogFragment.hasNaviApp()) {
                showErrorRes(R.string.map_navi_map_none);
                return;
            }
            if (viewModel.getDataManager2().isShareKey()) {
                // 分享用户，没有权限使用车辆定位
                ToastHelper.showShortToast(getActivity(), "分享的车辆不支持");
                return;
            }
            if (!viewModel.isVehicleEnabled()) {
                ToastHelper.showShortToast(requireActivity(), getString(R.string.disable_vehicle_location));
                return;
            }
            if (viewModel.isVehicleEnabled()) {
                showNaviDialog(viewModel.vehicleLocation.getValue().LatLng(), getString(R.string.map_address_vehicle));
            }
        }

        /**
         * Logs a tracking event, applies the same login, shared-key and enabled checks as
         * onVehicleNavigate, then zooms to level 16 on the vehicle marker if one is drawn.
         */
        public void onLocateVehicle() {
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", "车辆定位");
            map.putAll(com.foolchen.lib.tracker.utils.TrackerUtils.getPageProperties(getActivity()));
            com.foolchen.lib.tracker.Tracker.INSTANCE.trackEvent(map);
            if (!viewModel.hasRemoteLogin()) {
                com.galrato.basemodule.base.AppRouteNavigator.navigateToLoginIfNeeded();
                return;
            }
            if (viewModel.getDataManager2().isShareKey()) {
                // 分享用户，没有权限使用车辆定位
                ToastHelper.showShortToast(getActivity(), "分享的车辆不支持");
                return;
            }
            if (!viewModel.isVehicleEnabled()) {
                ToastHelper.showShortToast(requireActivity(), getString(R.string.disable_vehicle_location));
                return;
            }
            if (vehicleMarker != null && vehicleMarker.getPosition() != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vehicleMarker.getPosition(), 16));
            }
        }

        public void onSearchItemSelected(SearchMapListBean searchMapListBean) {
            if (searchMapListBean == null) return;
            // A bean whose distance and collect id are both 0 is ignored.
            if (searchMapListBean.getDistance() == 0 && searchMapListBean.getCollectId() == 0)
                return;

            // busyFlag is set before selectedPoi so its observer fills the detail. The pick is
            // then saved to history, the nearby searches move to the POI and the camera centres on
            // it at zoom 12.
            viewModel.busyFlag.setValue(true);
            viewModel.selectedPoi.setValue(searchMapListBean);
            viewModel.saveSearchHistory(searchMapListBean);

            updateSelectedLocation(searchMapListBean.getPoiItem().getLatLonPoint().getLatitude(), searchMapListBean.getPoiItem().getLatLonPoint().getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(searchMapListBean.getPoiItem().getLatLonPoint().getLatitude(), searchMapListBean.getPoiItem().getLatLonPoint().getLongitude()), 12));

        }

        @Override
        public void onMapClick(LatLng latLng) {
        }
    }
}
