/*
 * Lets the user choose an address in three ways: a keyword search for places in the stored city
 * code, a one-shot device location that stores latitude, longitude and city code in DataManager,
 * and saving the chosen place. In select mode the chosen place is only kept in selectedPoi and
 * selectionDone is raised. Otherwise the place is sent to the server as the home or company
 * address, as isHome decides, and selectionDone is raised only after that succeeds. The location
 * listener writes the stored city code that searchPoi reads, and the coordinates that
 * MapFavoritesViewModel.getCurrentLatLng reads.
 */
package com.galrato.module.map.viewmodel;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.NetworkUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqAddCollect;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.map.R;
import com.tencent.mars.xlog.Log;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.util.function.ThrowingFunction;

public class SetAddressViewModel extends BaseViewModel {
    /**
     * Handle of the search in flight, kept so that a new searchPoi call can cancel it before
     * starting.
     */
    private Disposable searchDisposable;
    /**
     * In saveAddress, true selects the home endpoint and false the company endpoint.
     */
    public MutableLiveData<Boolean> isHome = new MutableLiveData<>(false);
    /**
     * When true, saveAddress only hands back the picked place and makes no request.
     */
    public MutableLiveData<Boolean> isSelectMode = new MutableLiveData<>(false);

    public AMapLocationClient locationClient = null;
    public AMapLocationListener locationListener;
    public AMapLocationClientOption locationOption = null;

    public MutableLiveData<Boolean> isSearching = new MutableLiveData<>(false);
    public MutableLiveData<List<PoiItem>> searchResults = new MutableLiveData<>();
    /**
     * Place picked by the user. In select mode it is set at once, otherwise only after the server
     * save succeeds.
     */
    public PoiItem selectedPoi;
    public MutableLiveData<Boolean> selectionDone = new MutableLiveData<>(false);

    public SetAddressViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Loading is cleared on every callback, including a null location or a failed fix,
                // so the loading started in startLocation ends whenever a callback arrives.
                setLoading(false);
                if (amapLocation != null) {
                    // Only error code 0 updates the stored position. The city code is overwritten
                    // only when non-empty, so an earlier one stays in use for searches.
                    if (amapLocation.getErrorCode() == 0) {
                        getDataManager().setLatitude(amapLocation.getLatitude());
                        getDataManager().setLongitude(amapLocation.getLongitude());
                        if (!TextUtils.isEmpty(amapLocation.getCityCode())) {
                            getDataManager().setCityCode(amapLocation.getCityCode());
                        }
                    } else {
                        //定位失败
                        Log.d("MapSearchKeywordPresenter", "AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        };
    }

    /**
     * Called from doOnSubscribe on the main thread, marking the search as running before the query
     * thread starts.
     */
    private void startSearch(Disposable disposable) throws Exception {
        isSearching.setValue(true);
    }

    private void onSearchFinish() throws Exception {
        isSearching.setValue(false);
    }

    private void onSaveAddressSuccess(PoiItem poiItem, HttpResult<Object> result) throws Exception {
        setErrorMsg("设置成功");
        selectedPoi = poiItem;
        // Listeners on the DataManager address events are notified before the screen learns the
        // selection is done.
        getDataManager().getAddressEvents().post();
        selectionDone.setValue(true);
    }

    private void onSaveAddressError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    @SuppressLint("MissingPermission")
    public void searchPoi(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        final String city = getDataManager().getCityCode();
        // The previous search is cancelled even if this call then stops for lack of network, so
        // its results can no longer arrive.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString(R.string.base_net_error));
            return;
        }
        // Subscription travels upstream. The outer subscribeOn(mainThread) runs doOnSubscribe on
        // the main thread, then the inner subscribeOn(newThread) runs this blocking query on a new
        // thread. Results come back on the main thread, and doFinally clears isSearching after
        // success, error or cancellation.
        Single.create(new SingleOnSubscribe<PoiResult>() {
            @Override
            public void subscribe(SingleEmitter<PoiResult> emitter) throws Exception {
                PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
                query.setPageSize(10);// 设置每页最多返回多少条poiitem
                // Only the first page, at index 0, of at most 10 places is requested.
                query.setPageNum(0);//设置查询页码
                PoiSearch poiSearch = new PoiSearch(BaseApplication.getInstance(), query);
                try {
                    // searchPOI blocks until the service answers. An AMapException becomes an
                    // error of the Single.
                    PoiResult result = poiSearch.searchPOI();
                    emitter.onSuccess(result);
                } catch (AMapException e) {
                    emitter.onError(e);
                }
            }
        }).map(new ThrowingFunction<PoiResult, List<PoiItem>>() {
            @Override
            public List<PoiItem> apply(PoiResult poiResult) throws Exception {
                return poiResult.getPois();
            }
        }).subscribeOn(Schedulers.newThread())
                .doOnSubscribe(disposable -> startSearch(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                        onSearchFinish()
                )
                .subscribe(new SingleObserver<List<PoiItem>>() {
                    @Override
                    public void onSuccess(List<PoiItem> searchList) {
                        searchResults.setValue(searchList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, is shown as the generic network
                        // error.
                        isSearching.setValue(false);
                        e.printStackTrace();
                        setErrorMsg(getString(R.string.base_net_error));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored so that the next searchPoi call can dispose this search.
                        searchDisposable = disposable;
                    }
                });
    }

    public void startLocation() {
        double lastLatitude = getDataManager().getLatitude();
        double lastLongtitude = getDataManager().getLongitude();
        // A new client is created on each call and locates once. If setup throws, the error is
        // only printed and loading is not turned on.
        try {
            // An earlier client is destroyed before it is replaced, so repeated calls do not leave
            // old clients running.
            if (locationClient != null) {
                locationClient.onDestroy();
            }
            //初始化client
            locationClient = new AMapLocationClient(BaseApplication.getInstance());
            locationClient.setLocationListener(locationListener);
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否只定位一次
            locationOption.setOnceLocation(true);
            // 设置是否返回地址信息
            locationOption.setNeedAddress(true);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Loading is turned on only after the start call succeeds, and the listener turns it off
        // when the single fix arrives.
        setLoadingMessage(getString(R.string.base_loading));
        setLoading(true);
    }

    public void saveAddress(PoiItem poiItem) {
        // Select mode returns the place to the caller at once, without a server call.
        if (isSelectMode.getValue()) {
            selectedPoi = poiItem;
            selectionDone.setValue(true);
        } else {
            ReqAddCollect collect = new ReqAddCollect();
            // The address joins the city name, district name and snippet with no separator, so
            // parts "A", "B" and "C" give "ABC".
            collect.setAddress(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
            collect.setTitle(poiItem.getTitle());
            collect.setPhone(poiItem.getTel());
            collect.setLatitude(poiItem.getLatLonPoint().getLatitude());
            collect.setLongitude(poiItem.getLatLonPoint().getLongitude());
            Single<HttpResult<Object>> target = getDataManager().addHomeAddress(collect);
            // The home request is the default, and it is replaced by the company request whenever
            // isHome is false.
            if (!isHome.getValue()) {
                target = getDataManager().addCompanyAddress(collect);
            }
            addDisposable(
                    target.compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                            .subscribe(
                                    result -> onSaveAddressSuccess(poiItem, result),
                                    throwable -> onSaveAddressError(throwable)
                            )
            );
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops and releases only a client that startLocation actually created.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }
}
