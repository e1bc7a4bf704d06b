/*
 * Backs a map screen with LiveData fed from four sources: AMap device location and reverse
 * geocoding, AMap POI keyword and category searches run on a new thread, DataManager requests for
 * the vehicle position, service outlets, collected addresses and home and company addresses, and a
 * local search-history store. A Handler does two jobs. It runs a 15-second poll loop for the
 * vehicle position, and it debounces three nearby searches by one second. The device fix is
 * written into DataManager and into the province, city, latitude and longitude fields, and later
 * searches and distance calculations read it from there. On every collect change the selected POI
 * is replaced by a fresh SearchMapListBean, so observers receive a new object.
 */
package com.galrato.module.map.viewmodel;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.NetworkUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.db.entity.UserSearchEntity;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqAddCollect;
import com.galrato.basemodule.data.network.model.ReqCheckAddress;
import com.galrato.basemodule.data.network.model.ReqVehicleServiceBean;
import com.galrato.basemodule.data.network.model.SelectProBean;
import com.galrato.basemodule.data.network.model.VehicleLocationBean;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.map.ui.adapter.SearchMapListBean;
import com.tencent.mars.xlog.Log;

import events.MessageEvent;

import app.util.function.ThrowingFunction;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressLint("MissingPermission")
public class MapViewModel extends BaseViewModel {
    /**
     * AMap POI category codes and search keywords passed to PoiSearch.Query. searchNearby compares
     * its own arguments against the charging type code and the charging keyword to decide whether
     * to publish a result and whether to pre-check its items.
     */
    public static final String PARKING_TYPE_CODE = "150900";//停车设施类别码
    public static final String CAR_WASH_TYPE_CODE = "010500";//汽车服务类别码
    public static final String CHARGING_TYPE_CODE = "030000";
    public static final String TIRE_REPAIR_KEYWORD = "补胎";
    public static final String CHARGING_STATION_KEYWORD = "充电站";

    /**
     * Values stored in selectedType, which starts at -1 for no choice. getSearchHint maps each of
     * them to a hint text.
     */
    public static final int PARKING_ACTION = 0X100;//停车
    public static final int CAR_WASH_ACTION = 0X101;//洗车
    public static final int TIRE_REPAIR_ACTION = 0X102;//补胎

    /**
     * Handler message ids. Each what value is paired with one branch in the handler below, and
     * removeMessages with the same id cancels a queued request.
     */
    public static final int MSG_LOCATION_POLL = 4096;
    public static final int MSG_CHARGING_SEARCH = 4097;
    public static final int MSG_SERVICE_SEARCH = 4098;
    public static final int MSG_PARKING_SEARCH = 4099;

    public MutableLiveData<VehicleLocationBean> vehicleLocation = new MutableLiveData<>();
    public MutableLiveData<Boolean> trafficEnabled = new MutableLiveData(false);
    public MutableLiveData<SearchMapListBean> pickedLocation = new MutableLiveData<>();
    public MutableLiveData<Boolean> busyFlag = new MutableLiveData<>(false);
    //选中的气泡
    public MutableLiveData<SearchMapListBean> selectedPoi = new MutableLiveData<>();
    public MutableLiveData<List<SearchMapListBean>> nearbyChargingList = new MutableLiveData<>();
    public MutableLiveData<List<SearchMapListBean>> serviceList = new MutableLiveData<>();
    public MutableLiveData<List<SearchMapListBean>> parkingList = new MutableLiveData<>();
    public MutableLiveData<List<UserSearchEntity>> historyList = new MutableLiveData<>();
    public MutableLiveData<List<PoiItem>> poiList = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedType = new MutableLiveData<>(-1);

    public MutableLiveData<List<SearchMapListBean>> nearbyParkingList = new MutableLiveData<>();
    public MutableLiveData<List<SearchMapListBean>> nearbyWashList = new MutableLiveData<>();
    public MutableLiveData<List<SearchMapListBean>> nearbyRepairList = new MutableLiveData<>();


    /**
     * Set from the home and company address responses: true when the server returns no data, false
     * when it returns an address.
     */
    public MutableLiveData<Boolean> noHomeAddress = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> noCompanyAddress = new MutableLiveData<>(false);

    /**
     * Last address objects from the server; null until loaded or when none is set.
     */
    public CollectListBean.ListBean homeAddressBean;
    public CollectListBean.ListBean companyAddressBean;
    private GeocodeSearch geocodeSearch;


    /**
     * Fixed defaults until the first successful fix. onProvinceListLoaded and onCitySearchResult
     * match server entries against these by exact string equality.
     */
    public String province = "江西省";
    public String city = "南昌市";


    // 经纬度
    public double latitude = 0.0;
    /**
     * Updated only by the location listener; nearby searches and distance calculations read the
     * copies stored in DataManager instead.
     */
    public double longitude = 0.0;

    /**
     * Kept apart from the composite so searchPoi can cancel just the previous keyword search;
     * onCleared disposes it separately.
     */
    private Disposable searchDisposable;

    /**
     * startLocating destroys the previous client before making a new one, so at most one client is
     * held here.
     */
    private AMapLocationClient locationClient;

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means a valid fix, and only then are the coordinates, city code,
                // province and city stored. A failed fix leaves the previous values in place.
                if (amapLocation.getErrorCode() == 0) {
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    getDataManager().setLatitude(amapLocation.getLatitude());
                    getDataManager().setLongitude(amapLocation.getLongitude());
                    // The stored city code limits the searchNearby and searchPoi queries to that
                    // city.
                    getDataManager().setCityCode(amapLocation.getCityCode());
                    province = amapLocation.getProvince();
                    city = amapLocation.getCity();
                } else {
                    String errText = "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo();
                    Log.d("MapViewModel", "AmapError", errText);
                }
            }
        }
    };

    public MapViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        // If GeocodeSearch creation throws, geocodeSearch stays null. reverseGeocode then fails
        // inside its try block, the failure reaches only onError, and pickedLocation is not
        // updated.
        try {
            geocodeSearch = new GeocodeSearch(BaseApplication.getInstance());
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void observeAddressRefresh(LifecycleOwner owner) {
        // Each address change event reloads both the home and the company address, for as long as
        // the owner's lifecycle keeps the observer active.
        getDataManager().getAddressEvents().addressChanged.observe(owner, v -> {
            loadAddresses();
        });
    }

    public void observeVehicleRefresh(LifecycleOwner owner) {
        // Each vehicle change event re-requests the position, which also removes any queued poll
        // message.
        getDataManager().getVehicleEvents().vehicleChanged.observe(owner, v -> {
            fetchVehicleLocation();
        });
    }

    public void reverseGeocode(LatLng latLng) {
        Single.create(new SingleOnSubscribe<RegeocodeAddress>() {
            @Override
            public void subscribe(SingleEmitter<RegeocodeAddress> e) throws Exception {
                LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                // Asks for POIs within 200 m of the point, with the coordinates given in AMap's
                // own coordinate system.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                try {
                    // getFromLocation blocks on a network call, hence the new-thread subscribeOn
                    // below. Any exception, including one from a null geocodeSearch, becomes
                    // onError.
                    e.onSuccess(geocodeSearch.getFromLocation(query));
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RegeocodeAddress>() {
                    @Override
                    public void onSuccess(RegeocodeAddress regeocodeAddress) {
                        if (regeocodeAddress != null) {
                            SearchMapListBean item = new SearchMapListBean();
                            if (regeocodeAddress.getPois() != null && regeocodeAddress.getPois().size() > 0) {
                                // When the lookup returns POIs, the first one in the list is used
                                // as it is.
                                item.setPoiItem(regeocodeAddress.getPois().get(0));
                            } else {
                                String address = regeocodeAddress.getFormatAddress();
                                String noneAddress = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict();
                                // With no POI, a PoiItem is built with an empty id. Its title is
                                // the formatted address with the province-city-district prefix
                                // removed, and its snippet is the full address. For example,
                                // format address "PCDRoad 1" and prefix "PCD" give the title "Road
                                // 1".
                                PoiItem poiItem = new PoiItem("", new LatLonPoint(latLng.latitude, latLng.longitude), address.replace(noneAddress, ""), address);
                                // City and area names are set to "" rather than left unset,
                                // so they add nothing when joined into the address.
                                poiItem.setCityName("");
                                poiItem.setAdName("");
                                item.setPoiItem(poiItem);
                            }
                            // Runs on the main thread through observeOn, so setValue is allowed
                            // here.
                            pickedLocation.setValue(item);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the shared composite, so stopLocationPolling also cancels a
                        // pending lookup.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Created without a Looper, so it is bound to the looper of the thread that constructs the
     * view model. Every message branch runs its work on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOCATION_POLL) {
                fetchVehicleLocation();
            } else if (msg.what == MSG_CHARGING_SEARCH) {
                // Nearby searches read the location from DataManager when the message fires, not
                // when it was scheduled.
                searchNearby("", CHARGING_STATION_KEYWORD, true, nearbyChargingList);
            } else if (msg.what == MSG_SERVICE_SEARCH) {
                loadProvinces();
                // This category search uses the charging type code, and searchNearby's onSuccess
                // does not publish results for that code. serviceList is filled instead by the
                // server chain that loadProvinces starts.
                searchNearby(CHARGING_TYPE_CODE, "", true, serviceList);
            } else if (msg.what == MSG_PARKING_SEARCH) {
                searchNearby(PARKING_TYPE_CODE, "", true, parkingList);
            }
        }
    };

    public void searchCities(String proCode) {
        // Requests the city list of a province. Each returned entry whose city name equals the
        // current city starts a service list request.
        SelectProBean selectProBean = new SelectProBean(proCode);
        getDataManager().searchCityList(selectProBean)
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(e -> {
                    onCitySearchResult(proCode, e);
                }, MapViewModel::onCitySearchResultError);
    }

    public void searchNearbyParking() {
        selectedType.setValue(PARKING_ACTION);
        // The search runs only while this list has no items; a later call just switches
        // selectedType and reuses the cached list. Empty results are stored as null, so an empty
        // search is retried on the next call.
        if (nearbyParkingList.getValue() == null || nearbyParkingList.getValue().size() <= 0) {
            searchNearby(PARKING_TYPE_CODE, "", true, nearbyParkingList);
        }
    }

    public void searchNearbyWash() {
        selectedType.setValue(CAR_WASH_ACTION);
        if (nearbyWashList.getValue() == null || nearbyWashList.getValue().size() <= 0) {
            // Unlike parking, the car wash and tire repair searches pass scanArea false. They have
            // no radius bound and cover the whole city of the stored city code.
            searchNearby(CAR_WASH_TYPE_CODE, "", false, nearbyWashList);
        }
    }

    public void searchNearbyRepair() {
        selectedType.setValue(TIRE_REPAIR_ACTION);
        if (nearbyRepairList.getValue() == null || nearbyRepairList.getValue().size() <= 0) {
            searchNearby("", TIRE_REPAIR_KEYWORD, false, nearbyRepairList);
        }
    }

    /**
     * The location is read on the caller thread. The query runs on a new thread, where the results
     * are also converted and sorted, and they are published into target on the main thread.
     */
    private void searchNearby(String type, String keyword, boolean scanArea, MutableLiveData<List<SearchMapListBean>> target) {
        double lat = getDataManager().getLatitude();
        double lng = getDataManager().getLongitude();
        Single.create(new SingleOnSubscribe<PoiResult>() {
            @Override
            public void subscribe(SingleEmitter<PoiResult> e) throws Exception {
                String vehicleType = getDataManager().getCityCode();
                // The keyword, the category and the stored city code together form the query, and
                // only the first page of 20 items is fetched.
                PoiSearch.Query query = new PoiSearch.Query(keyword, type, vehicleType);
                query.setPageSize(20);
                query.setPageNum(0);
                PoiSearch poiSearch = new PoiSearch(BaseApplication.getInstance(), query);
                if (scanArea)
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 10000));
                try {
                    PoiResult searchPOI = poiSearch.searchPOI();
                    e.onSuccess(searchPOI);
                } catch (AMapException ex) {
                    e.onError(ex);
                }
            }
        })
                .map(new ThrowingFunction<PoiResult, List<SearchMapListBean>>() {
                    @Override
                    public List<SearchMapListBean> apply(PoiResult poiResult) throws Exception {
                        List<SearchMapListBean> resultList = new ArrayList<>();
                        if (poiResult != null) {
                            List<PoiItem> poiItems = poiResult.getPois();
                            if (poiItems != null) {
                                for (PoiItem item : poiItems) {
                                    SearchMapListBean searchMapListBean = new SearchMapListBean();
                                    searchMapListBean.setPoiItem(item);
                                    // A stored coordinate of 0 counts as unknown, and the item's
                                    // distance is then left at its default.
                                    if (lat != 0.0 && lng != 0) {
                                        searchMapListBean.setDistance(AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude())));
                                    }
                                    // Items from the charging-station keyword search start out
                                    // marked checked.
                                    if (keyword.equals(CHARGING_STATION_KEYWORD))
                                        searchMapListBean.checked = true;
                                    resultList.add(searchMapListBean);
                                }
                                // The order comes from SearchMapListBean's own compareTo.
                                Collections.sort(resultList);
                            }
                        }
                        return resultList;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<SearchMapListBean>>() {
                    @Override
                    public void onSuccess(List<SearchMapListBean> poiList) {
                        // Results of a CHARGING_TYPE_CODE search are dropped here; every other
                        // search publishes into its target.
                        if (!CHARGING_TYPE_CODE.equals(type)) {
                            // An empty result is published as null. This keeps the null checks in
                            // the schedule methods and the null-or-empty checks in the callers
                            // true, so a later call searches again.
                            if (poiList.size() <= 0) {
                                target.setValue(null);
                            } else {
                                target.setValue(poiList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wrapped in a new Exception before reporting; the target list keeps its
                        // previous value.
                        ExceptionReporter.reportException(new Exception(e));
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Debounce: the search is queued only while the list is still null, and a queued message with
     * the same id is removed first. Calls at 0 s and 0.6 s give a single search at 1.6 s.
     */
    public void scheduleChargingSearch() {
        if (nearbyChargingList.getValue() == null) {
            handler.removeMessages(MSG_CHARGING_SEARCH);
            handler.sendEmptyMessageDelayed(MSG_CHARGING_SEARCH, 1000);
        }
    }

    public void scheduleServiceSearch() {
        if (serviceList.getValue() == null) {
            handler.removeMessages(MSG_SERVICE_SEARCH);
            handler.sendEmptyMessageDelayed(MSG_SERVICE_SEARCH, 1000);
        }
    }

    public void scheduleParkingSearch() {
        if (parkingList.getValue() == null) {
            handler.removeMessages(MSG_PARKING_SEARCH);
            handler.sendEmptyMessageDelayed(MSG_PARKING_SEARCH, 1000);
        }
    }

    /**
     * Starts the service outlet chain: province list, then the province code that matches
     * province, then loadServiceList. Nothing happens when logged out.
     */
    public void loadProvinces() {
        if (!isLoggedIn()) {
            return;
        }
        getDataManager().searchProList()
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(e -> {
                    onProvinceListLoaded(e);
                }, MapViewModel::onProListError);
    }

    private void onCitySearchResult(String proCode, HttpResult<Object> result) throws Exception {
        if (result.getData() != null) {
            // The data is untyped: a list of maps with "cityName" and "cityCode" keys, cast
            // unchecked.
            List list = (List) result.getData();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Map map = (Map) list.get(i);
                    if (city.equals(map.get("cityName"))) {
                        String cityCode = map.get("cityCode").toString();
                        // A numeric code parsed into a Double may print in scientific form.
                        // BigDecimal turns it back into plain digits, so "1.2E7" becomes
                        // "12000000".
                        cityCode = new BigDecimal(cityCode).toPlainString();
                        // Every matching entry calls loadServiceList, so two matches send two
                        // requests.
                        loadServiceList(proCode, cityCode);
                    }
                }
            }
        }
    }

    static private void onProListError(Throwable e) throws Exception {
        ExceptionReporter.reportException(new Exception(e));
    }

    private static void onCitySearchResultError(Throwable e) throws Exception {
        ExceptionReporter.reportException(new Exception(e));
    }

    private void onProvinceListLoaded(HttpResult<Object> result) throws Exception {
        if (result.getData() != null) {
            List list = (List) result.getData();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Map map = (Map) list.get(i);
                    // Exact match against the province from the last fix or the default. The
                    // matching code is passed on with an empty city code.
                    if (province.equals(map.get("province").toString())) {
                        String proCode = map.get("provinceCode").toString();
                        loadServiceList(proCode, "");
                    }
                }
            }
        }
    }

    /**
     * Only an empty name and the province code go into the request; this method does not use
     * cityCode.
     */
    public void loadServiceList(String provinCode, String cityCode) {
        ReqVehicleServiceBean bean = new ReqVehicleServiceBean();
        bean.setName("");
        bean.setProvinceCode(provinCode);
        // Tracked in the composite, unlike the province and city requests, so stopLocationPolling
        // cancels it.
        addDisposable(getDataManager().searchServiceList(bean)
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(e -> {
                    onServiceListLoaded(e);
                }, MapViewModel::onServiceListError));
    }

    static private void onServiceListError(Throwable e) throws Exception {
        ExceptionReporter.reportException(new Exception(e));
    }

    private void onServiceListLoaded(HttpResult<Object> result) throws Exception {
        //通过列表的方式，将经纬度传递回主界面；不存在的坐标进行特殊化处理
        List<Map<String, Object>> list = (List<Map<String, Object>>) result.getData();
        // Missing or empty data leaves serviceList unchanged.
        if (list != null && list.size() > 0) {
            List<SearchMapListBean> resultList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Map map = list.get(i);
                SearchMapListBean searchMapListBean = new SearchMapListBean();
                // Each POI id is a fixed prefix joined to the text form of the server id.
                String id = "WXZCX" + map.get("id");
                // Coordinates are cast to Double, so they must arrive as floating-point numbers; a
                // missing coordinate becomes 0.
                double lat = map.get("lat") != null ? (Double) map.get("lat") : 0.0d;
                double lng = map.get("lng") != null ? (Double) map.get("lng") : 0.0d;
                LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
                String title = map.get("name").toString();
                String address = map.get("address").toString();
                PoiItem poiItem = new PoiItem(id, latLonPoint, title, address);
                // String.valueOf turns a missing phone into the text "null".
                poiItem.setTel(String.valueOf(map.get("phone")));
                //计算距离
                LatLng myLocation = new LatLng(getDataManager().getLatitude(), getDataManager().getLongitude());
                LatLng poiLocation = new LatLng(lat, lng);
                // Entries with a zero latitude or longitude are dropped from the list entirely,
                // not just left without a distance.
                if (lat != 0.0 && lng != 0.0) {
                    searchMapListBean.setDistance(AMapUtils.calculateLineDistance(myLocation, poiLocation));
                    searchMapListBean.setPoiItem(poiItem);
                    resultList.add(searchMapListBean);
                }
            }
            Collections.sort(resultList);
            serviceList.setValue(resultList);
        }
    }

    /**
     * Does nothing unless remote login holds. It removes any queued poll so a manual refresh does
     * not add a second queued message, then requests the position for the stored VIN. Both the
     * result handler and the error handler queue the next poll.
     */
    public void fetchVehicleLocation() {
        if (!hasRemoteLogin()) {
            return;
        }
        handler.removeMessages(MSG_LOCATION_POLL);
        addDisposable(getDataManager().getVehicleLocation(getDataManager().getVin())
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(e -> {
                    onVehicleLocationLoaded(e);
                }, e -> {
                    onVehicleLocationError(e);
                }));
    }

    private void onVehicleLocationError(Throwable e) throws Exception {
        e.printStackTrace();
        // Errors keep the loop going: the next attempt is queued after 15000 ms.
        handler.sendEmptyMessageDelayed(MSG_LOCATION_POLL, 15000);

    }

    private void onVehicleLocationLoaded(HttpResult<VehicleLocationBean> result) throws Exception {
        // The data may be null; isVehicleEnabled then returns false.
        vehicleLocation.setValue(result.getData());
        handler.sendEmptyMessageDelayed(MSG_LOCATION_POLL, 15000);
    }

    /**
     * Clearing the composite cancels every tracked request, not only the vehicle position request.
     * Unlike dispose, clear still lets new requests be added later.
     */
    public void stopLocationPolling() {
        handler.removeMessages(MSG_LOCATION_POLL);
        getCompositeDisposable().clear();
    }

    /**
     * Applies one collect or uncollect result to all three cached nearby lists.
     */
    public void updateCollectState(CollectListBean.ListBean item) {
        markCollectedItems(item, nearbyParkingList.getValue());
        markCollectedItems(item, nearbyWashList.getValue());
        markCollectedItems(item, nearbyRepairList.getValue());
    }

    /**
     * City, area and snippet of a POI run together, as collect requests and collected-state
     * comparisons send and compare it. A missing city or area is left out; a missing snippet reads
     * "null".
     */
    public static String poiAddress(PoiItem p) {
        return CommonUtil.nullToEmpty(p.getCityName()) + CommonUtil.nullToEmpty(p.getAdName()) + p.getSnippet();
    }

    public void markCollectedItems(CollectListBean.ListBean item, List<SearchMapListBean> target) {
        if (target != null && target.size() > 0) {
            // ReqCheckAddress equality decides a match, so the list side is built with poiAddress,
            // the same joined text that addCollect sends. Each list item must have a non-null POI
            // item and coordinates.
            ReqCheckAddress itemChecker = new ReqCheckAddress(item.getTitle(), item.getAddress(),
                    item.getPhone(), item.getLatitude(), item.getLongitude());
            for (int i = 0; i < target.size(); i++) {
                SearchMapListBean searchMapListBean = target.get(i);
                ReqCheckAddress listChecker = new ReqCheckAddress(
                        searchMapListBean.getPoiItem().getTitle(),
                        poiAddress(searchMapListBean.getPoiItem()),
                        searchMapListBean.getPoiItem().getTel(),
                        searchMapListBean.getPoiItem().getLatLonPoint().getLatitude(), searchMapListBean.getPoiItem().getLatLonPoint().getLongitude());
                if (listChecker.equals(itemChecker)) {
                    // Matching items are changed in place and no setValue is made on the lists. A
                    // collected item goes back to -1, so selecting it checks the server for its id.
                    searchMapListBean.setCollectId(item.isCollected() ? -1 : 0);
                }
            }
        }
    }

    public void addCollect() {
        if (!isLoggedIn()) {
            // When logged out, posts a MessageEvent with code 4 on the default EventBus and
            // returns.
            EventBus.getDefault().post(new MessageEvent(4));
            return;
        }
        SearchMapListBean target = selectedPoi.getValue();
        if (target == null) {
            return;
        }
        // The first argument is the theme index as text. The address comes from poiAddress, so
        // markCollectedItems and checkSelectedAddress rebuild the same text when they compare.
        ReqAddCollect collect = new ReqAddCollect("" + getDataManager().getThemeIndex(),
                target.getPoiItem().getTitle(),
                poiAddress(target.getPoiItem()),
                target.getPoiItem().getTel(),
                target.getPoiItem().getLatLonPoint().getLatitude(), target.getPoiItem().getLatLonPoint().getLongitude());
        getDataManager().addCollectAddress(collect)
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(e -> {
                    onCollectAdded(e);
                }, MapViewModel::onAddCollectError);
    }

    /**
     * The locals city, latitude and longitude shadow the fields of the same names; those fields
     * are not changed here.
     */
    public void saveSearchHistory(SearchMapListBean result) {
        String title = result.getPoiItem().getTitle();
        String city = result.getPoiItem().getCityName();
        String adName = result.getPoiItem().getAdName();
        String snippet = result.getPoiItem().getSnippet();
        double latitude = result.getPoiItem().getLatLonPoint().getLatitude();
        double longitude = result.getPoiItem().getLatLonPoint().getLongitude();
        String phone = result.getPoiItem().getTel();
        UserSearchEntity entity = new UserSearchEntity();
        entity.setUserId(getDataManager().getThemeIndex());
        entity.setTitle(title);
        // A null city or area is stored as an empty string, which matches how poiAddress leaves
        // them out.
        entity.setCity(CommonUtil.nullToEmpty(city));
        entity.setAdName(CommonUtil.nullToEmpty(adName));
        entity.setSnippet(snippet);
        entity.setLatitude(latitude);
        entity.setLongitude(longitude);
        entity.setPhone(phone);
        // The insert runs on an io thread. Its subscription is not kept in the composite, so
        // stopLocationPolling and onCleared do not cancel it.
        getDataManager().insertUserSearch(entity)
                .subscribeOn(Schedulers.io())
                .subscribe();
        loadHistory();
    }

    private static void onAddCollectError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    private void onCollectAdded(HttpResult<Integer> e) throws Exception {
        // Reads the selection that is current when the response arrives. It replaces that
        // selection with a copy carrying the server-returned value as its collect id, and setValue
        // on a new object makes observers fire.
        SearchMapListBean oldData = selectedPoi.getValue();
        SearchMapListBean newData = new SearchMapListBean();
        newData.setPoiItem(oldData.getPoiItem());
        newData.setDistance(oldData.getDistance());
        newData.setCollectId(e.getData());
        selectedPoi.setValue(newData);
    }

    public void ensureSelectedDistance() {
        if (selectedPoi.getValue() == null) {
            return;
        }
        // A distance of 0 is treated as not yet computed, and it is filled in from the stored
        // location.
        if (selectedPoi.getValue().getDistance() == 0) {
            SearchMapListBean oldData = selectedPoi.getValue();
            SearchMapListBean newData = new SearchMapListBean();
            // The rebuilt item copies only the POI and the distance, so the collect id check below
            // reads the default id of a new SearchMapListBean.
            newData.setPoiItem(oldData.getPoiItem());
            newData.setDistance(AMapUtils.calculateLineDistance(
                    new LatLng(getDataManager().getLatitude(), getDataManager().getLongitude()),
                    new LatLng(selectedPoi.getValue().getPoiItem().getLatLonPoint().getLatitude(),
                            selectedPoi.getValue().getPoiItem().getLatLonPoint().getLongitude()
                    )
            ));
            selectedPoi.setValue(newData);
        }
        // A collect id of -1 means the collected state is unknown; the server check then replaces
        // it with the returned id.
        if (selectedPoi.getValue().getCollectId() == -1) {
            // 收藏校验
            checkSelectedAddress();
        }
    }

    /**
     * Does nothing without a selection or when logged out, and the collect id then stays as it is.
     */
    private void checkSelectedAddress() {
        SearchMapListBean target = selectedPoi.getValue();
        if (target == null) {
            return;
        }
        if (!isLoggedIn()) {
            return;
        }
        ReqCheckAddress address = new ReqCheckAddress(
                target.getPoiItem().getTitle(),
                poiAddress(target.getPoiItem()),
                target.getPoiItem().getTel(),
                target.getPoiItem().getLatLonPoint().getLatitude(),
                target.getPoiItem().getLatLonPoint().getLongitude()
        );
        getDataManager().checkCollectAddress(address)
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(e -> {
                    onCollectChecked(e);
                }, MapViewModel::onCollectCheckError);
    }

    private void onCollectChecked(HttpResult<Integer> e) throws Exception {
        // Same copy-and-replace as onCollectAdded, using the id returned by the check request.
        SearchMapListBean oldData = selectedPoi.getValue();
        SearchMapListBean newData = new SearchMapListBean();
        newData.setPoiItem(oldData.getPoiItem());
        newData.setDistance(oldData.getDistance());
        newData.setCollectId(e.getData());
        selectedPoi.setValue(newData);
    }

    private static void onCollectCheckError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    public boolean isVehicleEnabled() {
        // Without a loaded vehicle position the vehicle counts as disabled.
        if (vehicleLocation != null && vehicleLocation.getValue() != null) {
            return vehicleLocation.getValue().getEnable();
        }
        return false;
    }

    /**
     * Deletes every stored search for the current theme index.
     */
    public void clearHistory() {
        // The inner subscribeOn(io) keeps the delete on an io thread. The outer
        // subscribeOn(mainThread) makes the doOnSubscribe loading call run on the main thread.
        getDataManager().deleteUserSearch("" + getDataManager().getThemeIndex()).
                subscribeOn(Schedulers.io())
                .doOnSubscribe(e -> showLoading(e))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Both this call and doFinally end the loading state. The list is set to
                        // null only when it held a value, so no notification is sent otherwise.
                        setLoading(false);
                        if (historyList.getValue() != null) {
                            historyList.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    private void hideLoading() throws Exception {
        setLoading(false);
    }

    /**
     * The disposable argument is unused; it exists only to fit the doOnSubscribe consumer.
     */
    private void showLoading(Disposable disposable) throws Exception {
        setLoadingMessage(getString(com.galrato.module.map.R.string.base_commit));
        setLoading(true);
    }

    public void deleteCollect() {
        // Sends the selection's current collect id as it is. onCollectDeleted then sets the id to
        // 0, the not-collected value that markCollectedItems also uses.
        SearchMapListBean target = selectedPoi.getValue();
        if (target == null) {
            return;
        }
        getDataManager().delCollectAddress(target.getCollectId())
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(e -> {
                    onCollectDeleted(e);
                }, MapViewModel::onDeleteCollectError);
    }

    private static void onDeleteCollectError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    private void onCollectDeleted(HttpResult e) throws Exception {
        SearchMapListBean oldData = selectedPoi.getValue();
        SearchMapListBean newData = new SearchMapListBean();
        newData.setPoiItem(oldData.getPoiItem());
        newData.setDistance(oldData.getDistance());
        newData.setCollectId(0);
        selectedPoi.setValue(newData);
    }


    /**
     * Only the latest keyword search can deliver results. The previous search is disposed first,
     * even when the network check below then stops this call.
     */
    public void searchPoi(String keyword) {
        String vehicleType = getDataManager().getCityCode();
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        if (!NetworkUtils.isConnected()) {
            // When offline, an error message is set and poiList keeps its old value.
            setErrorMsg(getString(com.galrato.module.map.R.string.base_net_error));
            return;
        }
        Single.create(new SingleOnSubscribe<PoiResult>() {
            @Override
            public void subscribe(SingleEmitter<PoiResult> e) throws Exception {
                // No bound is set, so results come from the whole city of the stored city code,
                // first page of 20.
                PoiSearch.Query query = new PoiSearch.Query(keyword, "", vehicleType);
                query.setPageSize(20);
                query.setPageNum(0);
                PoiSearch poiSearch = new PoiSearch(BaseApplication.getInstance(), query);
                try {
                    e.onSuccess(poiSearch.searchPOI());
                } catch (AMapException ex) {
                    e.onError(ex);
                }
            }
        })
                .map(new ThrowingFunction<PoiResult, List<PoiItem>>() {
                    @Override
                    public List<PoiItem> apply(PoiResult poiResult) throws Exception {
                        List<PoiItem> resultList = new ArrayList<>();
                        if (poiResult != null) {
                            List<PoiItem> poiItems = poiResult.getPois();
                            if (poiItems != null) {
                                resultList.addAll(poiItems);
                            }
                        }
                        return resultList;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<PoiItem>>() {
                    @Override
                    public void onSuccess(List<PoiItem> poiItems) {
                        // An empty list is published as it is, unlike searchNearby, which
                        // publishes null.
                        poiList.setValue(poiItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }
                });
    }

    public String getSearchHint(int actionType) {
        // Fills a format resource with a fixed noun for each action. Any other action, including
        // the initial -1, gives an empty string.
        if (actionType == PARKING_ACTION) {
            return String.format(getString(com.galrato.module.map.R.string.map_search_find_nearby), "停车场");
        } else if (actionType == CAR_WASH_ACTION) {
            return String.format(getString(com.galrato.module.map.R.string.map_search_find_nearby), "洗车");
        } else if (actionType == TIRE_REPAIR_ACTION) {
            return String.format(getString(com.galrato.module.map.R.string.map_search_find_nearby), "补胎");
        } else {
            return "";
        }
    }

    public void loadAddresses() {
        if (!isLoggedIn()) {
            return;
        }
        // Home and company are loaded by two independent requests. Only a home error is shown to
        // the user; a company error is only reported.
        addDisposable(getDataManager().getHomeAddress()
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(e -> {
                    onHomeAddressLoaded(e);
                }, e -> {
                    onHomeAddressError(e);
                }));
        addDisposable(getDataManager().getCompanyAddress()
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(e -> {
                    onCompanyAddressLoaded(e);
                }, MapViewModel::onCompanyAddressError));
    }

    private void onHomeAddressLoaded(HttpResult<CollectListBean.ListBean> e) throws Exception {
        homeAddressBean = e.getData();
        // A null response means no home address is set. The bean is kept as null and the flag is
        // raised.
        if (homeAddressBean == null) {
            noHomeAddress.setValue(true);
        } else {
            noHomeAddress.setValue(false);
        }

    }

    private void onHomeAddressError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    private void onCompanyAddressLoaded(HttpResult<CollectListBean.ListBean> e) throws Exception {
        companyAddressBean = e.getData();
        if (companyAddressBean == null) {
            noCompanyAddress.setValue(true);
        } else {
            noCompanyAddress.setValue(false);
        }
    }

    private static void onCompanyAddressError(Throwable e) throws Exception {
        ExceptionReporter.reportException(new Exception(e));
    }

    public void startLocating() {
        try {
            // Destroying the old client first means only one client delivers to locationListener.
            if (locationClient != null) {
                locationClient.onDestroy();
                locationClient = null;
            }
            // Sets up a one-shot, high-accuracy fix with address data. The listener reads province
            // and city from that address data.
            AMapLocationClient mLocationClient = new AMapLocationClient(BaseApplication.getInstance());
            locationClient = mLocationClient;
            mLocationClient.setLocationListener(locationListener);
            //初始化AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果
            mLocationOption.setOnceLocation(true);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);

            mLocationClient.startLocation();
        } catch (Exception e) {
            // Any failure, including client creation, is only printed, and no fix arrives.
            e.printStackTrace();
        }
    }

    public void loadHistory() {
        // Search history is read for the theme index as text, and the result is published on the
        // main thread.
        addDisposable(getDataManager().getUserSearches("" + getDataManager().getThemeIndex())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    onHistoryLoaded(e);
                }, e -> {
                    onHistoryError(e);
                }));
    }

    private void onHistoryLoaded(List<UserSearchEntity> e) throws Exception {
        historyList.setValue(e);
    }

    private static void onHistoryError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // searchDisposable is not in the composite, so it is disposed here. Removing all handler
        // messages stops the poll loop and any queued nearby search from running after clearing.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        handler.removeCallbacksAndMessages(null);
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
