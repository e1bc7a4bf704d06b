/*
 * Shared base for view models that holds the screen state BaseFragment observes and the vehicle
 * and garage loaders used by several screens. Loading, error, event and logout values are
 * LiveData, while expiry and remote login are ObservableBoolean fields read through property
 * callbacks. Every subscription is put in the injected CompositeDisposable, which onCleared
 * disposes. Model and config loads try the network first and fall back to the local cache, caching
 * each network result with an expiry ten minutes ahead.
 */
package com.galrato.basemodule.base;

import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.talvevo.mctk.common.util.date.DateUtil;

import com.google.gson.Gson;
import com.galrato.basemodule.R;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.RemoteApi;
import com.galrato.basemodule.data.db.entity.VehicleConfigEntity;
import com.galrato.basemodule.data.db.entity.VehicleModelEntity;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ThemeBean;
import com.galrato.basemodule.data.network.model.VehicleLocationBean;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.UserSessionHelper;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.ezoom.ExceptionReporter;
import com.belsaren.bean.find.UserInfoBean;

import events.MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

public class BaseViewModel extends ViewModel implements BaseUiInterface {

    
    /**
     * Starts false; the fragment reads loadingMessage and loadingCancelable when this changes.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private String loadingMessage = "";
    private boolean loadingCancelable = true;
    
    private final MutableLiveData<Boolean> errorState = new MutableLiveData<>(false);
    
    /**
     * Has no initial value, so nothing is relayed until postEvent is called.
     */
    private final MutableLiveData<MessageEvent> eventLiveData = new MutableLiveData<>();
    private String errorMsg = "";
    
    /**
     * ObservableBoolean notifies only when its value changes, which is why showError resets it
     * first.
     */
    private final ObservableBoolean expiredObservable = new ObservableBoolean();
    private final ObservableBoolean remoteLoginObservable = new ObservableBoolean();
    private String remoteLoginMsg = "";
    
   
    private MutableLiveData<Boolean> logoutLiveData = new MutableLiveData<>(false);

    
    private DataManager dataManager;

    
    /**
     * Owns every subscription made through addDisposable; after onCleared disposes it, anything
     * added is disposed at once.
     */
    private CompositeDisposable compositeDisposable;
    
    /**
     * Holds only vehicles that pass isOwnedBleVehicle, set in onGarageLoaded.
     */
    public MutableLiveData<List<GarageBean>> garages = new MutableLiveData<>();

    public BaseViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.compositeDisposable = compositeDisposable;
    }




    public void clearUserData() {
        UserSessionHelper.getInstance().clearUserSession();
        UserSessionHelper.getInstance().logout();
    }



    @Override
    public void showError(String erromsg) {
        // Both flags go false before one is set true, so a repeated error notifies again: with
        // expiry already true, set(true) alone would not fire the fragment's callback. A logged-in
        // user gets the expiry signal, otherwise the logout one.
        setExpired(false);
        setLogout(false);
        if (isLoggedIn()) {
            setExpired(true);
        } else {
            setLogout(true);
        }
    }


    /**
     * Application resources, so strings resolve without an activity and the view model holds no
     * activity reference.
     */
    public Resources getResources() {
        return BaseApplication.getInstance().getResources();
    }


    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }


    public DataManager getDataManager2() {
        return dataManager;
    }

    // The names the view models ask by, for the repository and the strings above.
    public DataManager getDataManager() {
        return dataManager;
    }

    public String getResString(@StringRes int value) {
        return getString2(value);
    }

    public String getString(@StringRes int value) {
        return getString2(value);
    }

    public RemoteApi getRemoteApi() {
        return BaseApplication.getInstance().getAppComponent().getNetworkService();
    }

    
    public String getErrorMsg() {
        return errorMsg;
    }

    
    public MutableLiveData<Boolean> getErrorState() {
        return errorState;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public ObservableBoolean getExpiredObservable() {
        return expiredObservable;
    }

    public ObservableBoolean getRemoteLoginObservable() {
        return remoteLoginObservable;
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    /**
     * Read from stored preferences on each call, not cached here.
     */
    public UserInfoBean getUserInfo() {
        return AppSpState.getInstance().getUserInfo();
    }

    
    public void loadVehicleModel(String vin) {
        VehicleLocationBean locationBean = new VehicleLocationBean();
        locationBean.setVin(vin);

        
        // The cache read runs on the io scheduler; any error becomes an empty stream, leaving only
        // the network result or nothing.
        Observable<VehicleModelEntity> cache = getDataManager2().getVehicleModel(vin)
                .toObservable()
                .onErrorResumeNext(BaseViewModel::skipModelCacheError)
                .subscribeOn(Schedulers.io());

        
        // transform(this) passes this view model as the UI interface for response handling;
        // flatMap stores the result and passes the stored entity on. Network errors are reported
        // and turned into empty, which lets the cache be tried.
        Observable<VehicleModelEntity> network = getDataManager2().model(locationBean)
                .compose(ResultTransformers.transform(this))
                .flatMap(result->cacheModel(vin, result))
                .toObservable()
                .onErrorResumeNext(BaseViewModel::skipModelError);

        
        // concat subscribes to the cache only after the network stream finishes empty, and
        // firstElement takes the first entity and disposes the rest. Example: the network fails
        // and the cache has a row, so onModelLoaded gets the cached row; if both are empty,
        // neither callback runs and the vehicle state is left as it was.
        Disposable disposable = Observable.concat(network, cache)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement()
                .subscribe(this::onModelLoaded, this::onModelError);
        addDisposable(disposable);
    }

    private static ObservableSource skipModelError(Throwable e) throws Exception{
        ExceptionReporter.reportException(new Exception(e));
        
        return Observable.empty();
    }

    private static ObservableSource skipModelCacheError(Throwable e) throws Exception{
        return Observable.empty();
    }

    private SingleSource<VehicleModelEntity> cacheModel(String vin, HttpResult result) throws Exception {
        // The data is stored as JSON with an expiry time of now plus 10 * 60 * 1000 = 600000 ms,
        // ten minutes.
        VehicleModelEntity entity = new VehicleModelEntity(vin,
                new Gson().toJson(result.getData()),
                DateUtil.formatMillisAsDateTime(System.currentTimeMillis() + 10 * 60 * 1000));
        // The insert runs on io without being awaited, so the entity is emitted whether or not the
        // write succeeds.
        getDataManager2().insertVehicleModel(entity)
                .subscribeOn(Schedulers.io())
                .subscribe();

        
        return Single.create(emitter -> emitModel(entity, emitter));
    }

    private static void emitModel(VehicleModelEntity entity, SingleEmitter emitter) throws Exception{
        emitter.onSuccess(entity);
    }

    private void onModelLoaded(VehicleModelEntity vehicleModelEntity) throws Exception {
        Log.d("MainActivity","getModel "+vehicleModelEntity.getData());

        // Publishes the entity's VIN to the shared vehicle state; the data itself is only logged.
        getDataManager2().getVehicleState().setVehicleModel(vehicleModelEntity.getVin());
    }

    private void onModelError(Throwable throwable) throws Exception {
        // A failure clears the vehicle model and shows a toast with the model error text.
        getDataManager2().getVehicleState().setVehicleModel(null);

        ResultTransformers.showErrorWithToast(this, throwable,
                getString2(R.string.get_vel_model_fail));
    }

    public MutableLiveData<MessageEvent> getEventLiveData() {
        return eventLiveData;
    }

    public String getRemoteLoginMsg() {
        return remoteLoginMsg;
    }

    /**
     * Resolved from application resources, so the text follows the app's current configuration
     * rather than an activity's.
     */
    public String getString2(@StringRes int value) {
        return BaseApplication.getInstance().getResources().getString(value);
    }

    @Deprecated
    public void loadVehicleTheme(String vin) {
        VehicleLocationBean locationBean = new VehicleLocationBean();
        locationBean.setVin(vin);

        Disposable disposable = getDataManager2().getTheme(locationBean)
                .compose(ResultTransformers.transform(this))
                .subscribe(this::applyTheme);
        addDisposable(disposable);
    }

    private void applyTheme(HttpResult<ThemeBean> themeBeanHttpResult) throws Exception {
        if (themeBeanHttpResult.getData() != null) {
            
            // Only a non-null theme updates the theme LiveData, with the theme's name.
            CommonUtil.updateLiveData(
                    getDataManager2().getVehicleState().getThemeLiveData(),
                    themeBeanHttpResult.getData().getName());
        }
    }

    
    public void loadVehicleConfig(String vin) {

        // Loading is turned on here and cleared by each of the three outcomes: success, error and
        // completion without an item.
        setLoading(true);

        setLoadingMessage("");

        
        Observable<VehicleConfigEntity> cache = getDataManager2().queryVehicleConfig(vin)
                .toObservable()
                .onErrorResumeNext(BaseViewModel::skipConfigError)
                .subscribeOn(Schedulers.io());

        
        Observable<VehicleConfigEntity> network = getDataManager2().getVehicleConfig(vin)
                .compose(ResultTransformers.transform(this))
                .flatMap(result->cacheConfig(vin, result))
                .toObservable()
                .onErrorResumeNext(BaseViewModel::skipConfigFetchError);

        
        // Same network-then-cache order as loadVehicleModel; when both turn out empty,
        // firstElement completes and the third callback clears loading.
        Disposable disposable = Observable.concat(network, cache)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement()
                .subscribe(this::onConfigLoaded, this::onConfigError, () -> setLoading(false));

        addDisposable(disposable);
    }

    private static ObservableSource skipConfigError(Throwable e) throws Exception{
        return Observable.empty();
    }

    private SingleSource<VehicleConfigEntity> cacheConfig(String vin, HttpResult result) throws Exception {
        // Stored as the data's toString with the same ten-minute expiry; onConfigLoaded later
        // parses it with parseAuthMap.
        VehicleConfigEntity config = new VehicleConfigEntity(vin,
                result.getData().toString(),
                DateUtil.formatMillisAsDateTime(System.currentTimeMillis() + 10 * 60 * 1000));
        getDataManager2().insertVehicleConfig(config)
                .subscribeOn(Schedulers.io())
                .subscribe();

        
        return Single.create(emitter -> emitConfig(config, emitter));
    }

    private static void emitConfig(VehicleConfigEntity config, SingleEmitter emitter) throws Exception{
        emitter.onSuccess(config);
    }

    private static ObservableSource skipConfigFetchError(Throwable e) throws Exception{
        return Observable.empty();
    }

    private void onConfigLoaded(VehicleConfigEntity vehicleConfigEntity) throws Exception {
        Log.d("MainActivity",vehicleConfigEntity.getData());

        setLoading(false);

        // The auth map parsed from the stored data is published to the shared vehicle state.
        getDataManager2().getVehicleState().setAuthMap(vehicleConfigEntity.parseAuthMap());
    }

    private void onConfigError(Throwable throwable) throws Exception {
        setLoading(false);

        ResultTransformers.showErrorWithToast(this, throwable,
                getString2(R.string.get_vel_config_fail));
    }

    

    public void loadGarages(boolean refresh) {
        Disposable disposable = getDataManager2().getMyGarage()
                .compose(ResultTransformers.transform(this))
                .subscribe(this::onGarageLoaded, this::onGarageError);
        addDisposable(disposable);
    }

    /**
     * Keeps vehicles the user owns over BLE: shareKey false with ownerBle true is kept, and any
     * shared key is dropped.
     */
    private static boolean isOwnedBleVehicle(GarageBean vehicle) {
        boolean shared = vehicle.isShareKey();
        return !shared && vehicle.isOwnerBle();
    }

    private void onGarageLoaded(HttpResult<List<GarageBean>> garageBeans) throws Exception {
        if (garageBeans != null) {
            List<GarageBean> vehicles = garageBeans.getData();
            // Streams need API 24, so filtering and publishing garages happen only on API 24 and
            // up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                
                vehicles = vehicles.stream()
                        .filter(BaseViewModel::isOwnedBleVehicle)
                        .collect(Collectors.toList());
                garages.setValue(vehicles);
            }
        }
    }

    private void onGarageError(Throwable throwable) throws Exception {
        // Errors are reported first and then shown through ResultTransformers.
        ExceptionReporter.reportException(new Exception(throwable));

        ResultTransformers.showError(this, throwable);
    }

    public MutableLiveData<Boolean> getLogoutLiveData() {
        return logoutLiveData;
    }

    public boolean hasRemoteLogin() {
        return dataManager.isLoggedIn();
    }

    public boolean isLoadingCancelable() {
        return loadingCancelable;
    }

    public boolean isLoggedIn() {
        return dataManager.isLoggedIn();
    }

    @Deprecated
    public boolean isGuestMode() {
        return false;
    }

    @Deprecated
    public void setUnLoginMode(boolean unLoginMode) {
    }

    @Override
    public void showLoading(boolean isShow) {
        setLoading(isShow);
        setLoadingMessage(getString2(R.string.base_loading));
    }

    /**
     * The message is set before the state so the fragment's observer, which reads it on the
     * change, shows the new text.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        setErrorState(true);
    }

    @Override
    public void onCleared() {
        // Disposes every subscription added through addDisposable, including throttled clicks
        // registered by BaseFragment.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public void setErrorState(boolean errorState) {
        this.errorState.setValue(errorState);
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    public void setLogout(boolean logout) {
        this.logoutLiveData.setValue(logout);
    }

    public void setExpired(boolean expired) {
        this.expiredObservable.set(expired);
    }

    public void setRemoteLogin(boolean remoteLogin) {
        remoteLoginObservable.set(remoteLogin);
    }

    public void setLoadingCancelable(boolean loadingCancelable) {
        this.loadingCancelable = loadingCancelable;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }

    public void postEvent(MessageEvent messageEvent) {
        // postValue hands the event to the main thread and may be called from any thread; events
        // posted before delivery collapse to the last one.
        eventLiveData.postValue(messageEvent);
    }

    public void setRemoteLoginMsg(String remoteLoginMsg) {
        this.remoteLoginMsg = remoteLoginMsg;
    }

    public void addDisposable(Disposable Disposable) {
        compositeDisposable.add(Disposable);
    }
}
