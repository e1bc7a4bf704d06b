/*
 * Holds ten password-protection switches for vehicle operations and keeps them in step with the
 * server. The constructor seeds every switch from locally stored DataManager flags. Each public
 * setter sends a ReqModifyConfig with only its own field set, through modifyMyConfig. On success
 * the switch takes the new value and a local DataManager flag is written. On failure the value
 * read before the request is put back and the error is shown, so the LiveData ends at a value the
 * server accepted. Every setter follows this same capture, request, confirm-or-restore order.
 */
package com.galrato.module.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqModifyConfig;
import com.galrato.module.settings.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OperationProtectViewModel extends BaseViewModel {

    /**
     * Each switch starts at true and is overwritten in the constructor, so getValue() is never
     * null when the setters unbox it.
     */
    public MutableLiveData<Boolean> doorLockProtect = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> windowProtect = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> lightProtect = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> searchProtect = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> trunkProtect = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> airConProtect = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> chargingProtect = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> myCarProtect = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> trajectoryProtect = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> trackProtect = new MutableLiveData<>(true);

    public OperationProtectViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);

        // Runs synchronously in the constructor, so observers see the stored values when they
        // first attach, and no network call is made.
        loadProtectStates();
    }

    /**
     * Reads local DataManager flags only, one getter per switch, such as doorLockProtect from
     * isAutoLogin and trackProtect from isDeveloperMode; the server config is not fetched here.
     */
    private void loadProtectStates() {
        doorLockProtect.setValue(getDataManager().isAutoLogin());
        windowProtect.setValue(getDataManager().isTrackingEnabled());
        lightProtect.setValue(getDataManager().isSecureMode());
        searchProtect.setValue(getDataManager().isDarkMode());
        trunkProtect.setValue(getDataManager().isPolicyAccepted());
        airConProtect.setValue(getDataManager().isKeepScreenOn());
        chargingProtect.setValue(getDataManager().isDebugMode());
        myCarProtect.setValue(getDataManager().isSessionActive());
        trajectoryProtect.setValue(getDataManager().isAdEnabled());
        trackProtect.setValue(getDataManager().isDeveloperMode());
    }


    /**
     * Example: with airConProtect currently true and a call with false, preValue is true and the
     * request carries only the air-con field, as false. Success sets the switch to false and
     * writes setSessionActive(false), while an error puts true back. The switch itself does not
     * change before the server answers.
     */
    public void setAirConProtect(boolean airConProtect) {
        // Captured before the call because the public LiveData may change before the answer
        // arrives; this captured value is the only one used to roll back.
        boolean preValue = this.airConProtect.getValue();
        ReqModifyConfig config = new ReqModifyConfig();
        config.setAirConControlPasswordEnable(airConProtect);

        // The transformer supplies the loading dialog and the login check; addDisposable ties the
        // request to this view model's lifetime.
        Disposable disposable = getDataManager().modifyMyConfig(config)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onAirConResult(airConProtect, result), throwable -> onAirConError(preValue, throwable));

        addDisposable(disposable);
    }

    /**
     * The new value comes from the lambda capture, not from the response body, which is never
     * read.
     */
    private void onAirConResult(boolean airConProtect, HttpResult result) throws Exception {
        this.airConProtect.setValue(airConProtect);
        getDataManager().setSessionActive(airConProtect);
    }

    /**
     * setValue notifies observers even when the value is unchanged, so a view that already moved
     * its toggle gets the old state back.
     */
    private void onAirConError(boolean preValue, Throwable e) throws Exception {
        airConProtect.setValue(preValue);
        ResultTransformers.showError(this, e);
    }


    /**
     * Same pattern for trackProtect: the request field is setYjqdControlPasswordEnable, and the
     * local flag written on success is setPushEnabled.
     */
    public void setTrackProtect(boolean trackProtect) {
        boolean preValue = this.trackProtect.getValue();
        ReqModifyConfig config = new ReqModifyConfig();
        config.setYjqdControlPasswordEnable(trackProtect);

        Disposable disposable = getDataManager().modifyMyConfig(config)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onTrackResult(trackProtect, result), throwable -> onTrackError(preValue, throwable));

        addDisposable(disposable);
    }

    private void onTrackResult(boolean trackProtect, HttpResult result) throws Exception {
        this.trackProtect.setValue(trackProtect);
        getDataManager().setPushEnabled(trackProtect);
    }

    /**
     * Restores the value captured before the request, then shows the error.
     */
    private void onTrackError(boolean preValue, Throwable e) throws Exception {
        trackProtect.setValue(preValue);

        ResultTransformers.showError(this, e);
    }

    /**
     * Light switch: only setLightControlPasswordEnable is set in the request, and success also
     * writes setShowGuide.
     */
    public void setLightProtect(boolean lightProtect) {
        boolean preValue = this.lightProtect.getValue();
        ReqModifyConfig config = new ReqModifyConfig();
        config.setLightControlPasswordEnable(lightProtect);

        Disposable disposable = getDataManager().modifyMyConfig(config)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onLightResult(lightProtect, result), throwable -> onLightError(preValue, throwable));

        addDisposable(disposable);
    }
    private void onLightResult(boolean lightProtect, HttpResult result) throws Exception {
        this.lightProtect.setValue(lightProtect);
        getDataManager().setShowGuide(lightProtect);

    }

    /**
     * Rolls back to preValue, as the other switches do.
     */
    private void onLightError(boolean preValue, Throwable e) throws Exception {
        lightProtect.setValue(preValue);

        ResultTransformers.showError(this, e);
    }



    /**
     * Door-lock switch: the request carries setDoorLockControlPasswordEnable, and success writes
     * setVoiceEnabled locally.
     */
    public void setDoorLockProtect(boolean doorLockProtect) {
        boolean preValue = this.doorLockProtect.getValue();
        ReqModifyConfig config = new ReqModifyConfig();
        config.setDoorLockControlPasswordEnable(doorLockProtect);

        Disposable disposable = getDataManager().modifyMyConfig(config)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onDoorLockResult(doorLockProtect, result), throwable -> onDoorLockError(preValue, throwable));

        addDisposable(disposable);
    }
    private void onDoorLockResult(boolean doorLockProtect, HttpResult result) throws Exception {
        this.doorLockProtect.setValue(doorLockProtect);
        getDataManager().setVoiceEnabled(doorLockProtect);

    }

    /**
     * Puts the captured value back, then reports the error.
     */
    private void onDoorLockError(boolean preValue, Throwable e) throws Exception {
        doorLockProtect.setValue(preValue);

        ResultTransformers.showError(this, e);
    }

    /**
     * My-car switch: the request field is setMycarControlPasswordEnable, and the local flag
     * written on success is setFingerprintEnabled.
     */
    public void setMyCarProtect(boolean myCarProtect) {

        boolean preValue = this.myCarProtect.getValue();
        ReqModifyConfig config = new ReqModifyConfig();
        config.setMycarControlPasswordEnable(myCarProtect);

        Disposable disposable = getDataManager().modifyMyConfig(config)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onMyCarResult(myCarProtect, result), throwable -> onMyCarError(preValue, throwable));
        addDisposable(disposable);
    }

    private void onMyCarResult(boolean myCarProtect, HttpResult result) throws Exception {
        this.myCarProtect.setValue(myCarProtect);
        getDataManager().setFingerprintEnabled(myCarProtect);
    }

    private void onMyCarError(boolean preValue, Throwable e) throws Exception {
        this.myCarProtect.setValue(preValue);

        ResultTransformers.showError(this, e);
    }

    /**
     * Charging switch: the request field is setChargingControlPasswordEnable; on success the value
     * is also written with setDebugMode.
     */
    public void setChargingProtect(boolean chargingProtect) {

        boolean preValue = this.chargingProtect.getValue();
        ReqModifyConfig config = new ReqModifyConfig();
        config.setChargingControlPasswordEnable(chargingProtect);

        Disposable disposable = getDataManager().modifyMyConfig(config)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onChargingResult(chargingProtect, result), throwable -> onChargingError(preValue, throwable));
        addDisposable(disposable);
    }

    /**
     * As in every result callback, the switch and the local flag both get the requested value, so
     * they match after success.
     */
    private void onChargingResult(boolean chargingProtect, HttpResult result) throws Exception {
        this.chargingProtect.setValue(chargingProtect);
        getDataManager().setDebugMode(chargingProtect);

    }

    private void onChargingError(boolean preValue, Throwable e) throws Exception {
        this.chargingProtect.setValue(preValue);
        ResultTransformers.showError(this, e);
    }

    /**
     * Trajectory switch: the request sets setVehicleTrajectoryHistoryViewEnable, and success
     * writes setTrackingEnabled.
     */
    public void setTrajectoryProtect(boolean trajectoryProtect) {
        boolean preValue = this.trajectoryProtect.getValue();
        ReqModifyConfig config = new ReqModifyConfig();
        config.setVehicleTrajectoryHistoryViewEnable(trajectoryProtect);

        Disposable disposable = getDataManager().modifyMyConfig(config)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onTrajectoryResult(trajectoryProtect, result), throwable -> onTrajectoryError(preValue, throwable));

        addDisposable(disposable);
    }
    private void onTrajectoryResult(boolean trajectoryProtect, HttpResult result) throws Exception {
        this.trajectoryProtect.setValue(trajectoryProtect);
        getDataManager().setTrackingEnabled(trajectoryProtect);

    }

    private void onTrajectoryError(boolean preValue, Throwable e) throws Exception {
        trajectoryProtect.setValue(preValue);
        ResultTransformers.showError(this, e);
    }

    /**
     * rearCover is the new trunkProtect value; it fills setTailDoorControlPasswordEnable and, on
     * success, setLocationShared.
     */
    public void setTrunkProtect(boolean rearCover) {
        boolean preValue = this.trunkProtect.getValue();
        ReqModifyConfig config = new ReqModifyConfig();
        config.setTailDoorControlPasswordEnable(rearCover);

        Disposable disposable = getDataManager().modifyMyConfig(config)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onTrunkResult(rearCover, result), throwable -> onTrunkError(preValue, throwable));

        addDisposable(disposable);
    }

    /**
     * The field is written without "this." because the parameter is named rearCover and does not
     * shadow it.
     */
    private void onTrunkResult(boolean rearCover, HttpResult result) throws Exception {
        trunkProtect.setValue(rearCover);
        getDataManager().setLocationShared(rearCover);
    }
    private void onTrunkError(boolean preValue, Throwable e) throws Exception {
        trunkProtect.setValue(preValue);
        ResultTransformers.showError(this, e);
    }

    /**
     * Search switch: the request field is setSearchControlPasswordEnable, and the local flag
     * written on success is setSearchProtect.
     */
    public void setSearchProtect(boolean searchProtect) {

        boolean preValue = this.searchProtect.getValue();
        ReqModifyConfig config = new ReqModifyConfig();
        config.setSearchControlPasswordEnable(searchProtect);

        Disposable disposable = getDataManager().modifyMyConfig(config)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onSearchResult(searchProtect, result), throwable -> onSearchError(preValue, throwable));

        addDisposable(disposable);
    }
    /**
     * setSearchProtect here is the DataManager method, not this view model's setter of the same
     * name.
     */
    private void onSearchResult(boolean searchProtect, HttpResult result) throws Exception {
        this.searchProtect.setValue(searchProtect);
        getDataManager().setSearchProtect(searchProtect);

    }

    private void onSearchError(boolean preValue, Throwable e) throws Exception {
        searchProtect.setValue(preValue);
        ResultTransformers.showError(this, e);
    }


    /**
     * Window switch: the request field is setWindowControlPasswordEnable, and success writes
     * setLocked.
     */
    public void setWindowProtect(boolean windowProtect) {
        boolean preValue = this.windowProtect.getValue();
        ReqModifyConfig config = new ReqModifyConfig();
        config.setWindowControlPasswordEnable(windowProtect);

        Disposable disposable = getDataManager().modifyMyConfig(config)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> onWindowResult(windowProtect, result), throwable -> onWindowError(preValue, throwable));

        addDisposable(disposable);
    }

    private void onWindowResult(boolean windowProtect, HttpResult result) throws Exception {
        this.windowProtect.setValue(windowProtect);
        getDataManager().setLocked(windowProtect);
    }
    /**
     * The rollback mirrors the other setters: the old value first, then the error message.
     */
    private void onWindowError(boolean preValue, Throwable e) throws Exception {
        windowProtect.setValue(preValue);
        ResultTransformers.showError(this, e);
    }
}
