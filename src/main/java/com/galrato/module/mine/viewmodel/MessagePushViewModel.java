/*
 * Mirrors the user's push-notification settings as LiveData switches and writes each change back
 * to the server. loadConfig fills the switches and batteryLowValue from the stored config. Each
 * single-switch setter sends a ReqModifyConfig with only its own field set. On success it stores
 * the requested value and recomputes allEnabled; on failure it stores the opposite value and shows
 * and reports the error. allEnabled is derived by updateAllEnabled as the OR of nine switches, and
 * setAllNotices sends every notice field in one request.
 */
package com.galrato.module.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.ConfigBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqModifyConfig;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.mine.R;

import io.reactivex.disposables.CompositeDisposable;

public class MessagePushViewModel extends BaseViewModel {

    /**
     * Derived rather than loaded: true when any of the nine switches checked in updateAllEnabled
     * is on. ota and auth are not among those nine.
     */
    public MutableLiveData<Boolean> allEnabled = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> vehicleIgnition = new MutableLiveData<>(true);//启动熄火
    public MutableLiveData<Boolean> batteryCharging = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> vehicleStall = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> ota = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> auth = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> startCharging = new MutableLiveData<>(true);//开始充电
    public MutableLiveData<Boolean> endCharging = new MutableLiveData<>(true);//停止充电
    public MutableLiveData<Boolean> finishCharging = new MutableLiveData<>(true);//充电完成
    public MutableLiveData<Boolean> batteryLow = new MutableLiveData<>(true);//电池低电量提醒
    /**
     * Defaults to 80 until loadConfig replaces it with the stored value.
     */
    public MutableLiveData<Integer> batteryLowValue = new MutableLiveData<>(80);
    public MutableLiveData<Boolean> airCondition = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> flow = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> electricFence = new MutableLiveData<>(true);

    public MessagePushViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * The request carries only the electric-fence field. This method does not write electricFence
     * itself; the callbacks write it once the server answers.
     */
    public void setElectricFence(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setElectricFenceNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onElectricFenceSaved(enabled, result), e -> onElectricFenceError(enabled, e)));

    }

    private void onElectricFenceError(boolean enabled, Throwable e) throws Exception {
        // A failure sets the switch to the opposite of the requested value and leaves allEnabled
        // as it was.
        electricFence.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));

    }

    private void onElectricFenceSaved(boolean enabled, HttpResult result) throws Exception {
        // On success the value is stored first, so updateAllEnabled sees it.
        electricFence.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * Same request-then-callback pattern as setElectricFence, carrying only the flow field.
     */
    public void setFlow(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setFlowNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onFlowSaved(enabled, result), e -> onFlowError(enabled, e)));
    }

    private void onFlowError(boolean enabled, Throwable e) throws Exception {
        // A failure sets flow to the opposite of the value the user asked for.
        flow.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }


    private void onFlowSaved(boolean enabled, HttpResult result) throws Exception {
        flow.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * Sends only the air-conditioning field; airCondition is written by the callbacks.
     */
    public void setAirCondition(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setAirConditionNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onAirConditionSaved(enabled, result), e -> onAirConditionError(enabled, e)));
    }

    private void onAirConditionError(boolean enabled, Throwable e) throws Exception {
        airCondition.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    /**
     * airCondition is one of the nine switches in the OR, so storing it can change allEnabled.
     */
    private void onAirConditionSaved(boolean enabled, HttpResult result) throws Exception {
        airCondition.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * Appends a percent sign to the number without clamping it; for example, 35 becomes "35%".
     */
    public String formatProgress(int progress) {
        return progress + "%";
    }

    /**
     * Sends only the vehicle-stall field; vehicleStall is written by the callbacks.
     */
    public void setVehicleStall(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setVehicleStallNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onVehicleStallSaved(enabled, result), e -> onVehicleStallError(enabled, e)));
    }

    private void onVehicleStallSaved(boolean enabled, HttpResult result) throws Exception {
        vehicleStall.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * Sets vehicleStall to the opposite of the requested value, then shows and reports the error.
     */
    private void onVehicleStallError(boolean enabled, Throwable e) throws Exception {
        vehicleStall.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }


    /**
     * Sends only the ota field; ota is written by the callbacks.
     */
    public void setOta(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setOtaNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onOtaSaved(enabled, result), e -> onOtaError(enabled, e)));
    }

    private void onOtaSaved(boolean enabled, HttpResult result) throws Exception {
        // updateAllEnabled does not read ota, so this recomputation depends only on the other
        // switches.
        ota.setValue(enabled);
        updateAllEnabled();
    }

    private void onOtaError(boolean enabled, Throwable e) throws Exception {
        ota.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    /**
     * Sends only the ignition field; vehicleIgnition is written by the callbacks.
     */
    public void setVehicleIgnition(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setVehicleIgnitionNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onVehicleIgnitionSaved(enabled, result), e -> onVehicleIgnitionError(enabled, e)));

    }

    private void onVehicleIgnitionSaved(boolean enabled, HttpResult result) throws Exception {
        vehicleIgnition.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * Sets vehicleIgnition to the opposite of the requested value, then shows and reports the
     * error.
     */
    private void onVehicleIgnitionError(boolean enabled, Throwable e) throws Exception {
        vehicleIgnition.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    /**
     * Shows the loading text during the fetch. On failure every switch keeps its current value and
     * allEnabled is not recomputed.
     */
    public void loadConfig() {
        addDisposable(getDataManager().getMyConfig()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_loading)))
                .subscribe(this::onConfigLoaded, this::onConfigError));
    }

    private void onConfigError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    /**
     * 加载完成
     *
     * @param result 返回值
     * @throws Exception 转换异常
     */
    private void onConfigLoaded(HttpResult<ConfigBean> result) throws Exception {
        // Each switch and the low-battery value are copied straight from the returned config;
        // batteryCharging is not set here.
        ConfigBean configBean = result.getData();
        vehicleIgnition.setValue(configBean.isVehicleIgnitionNotice());
        vehicleStall.setValue(configBean.isVehicleStallNotice());
        ota.setValue(configBean.getOtaNotice());
        auth.setValue(configBean.getAuthNotice());
        startCharging.setValue(configBean.getStartChargingNotice());
        endCharging.setValue(configBean.getEndChargingNotice());
        finishCharging.setValue(configBean.getFinishChargingNotice());
        batteryLow.setValue(configBean.isBatteryLowNotice());
        batteryLowValue.setValue(configBean.getBatteryLowNoticeValue());
        airCondition.setValue(configBean.getAirConditionNotice());
        flow.setValue(configBean.isFlowNotice());
        electricFence.setValue(configBean.isElectricFenceNotice());
        // Runs after all fields are set, so allEnabled reflects the whole loaded config.
        updateAllEnabled();
    }

    private void updateAllEnabled() {
        // Each getValue() is unboxed, so every switch in the condition needs a value. For example,
        // if only flow is on, allEnabled becomes true. If all nine are off, it becomes false even
        // while ota or auth is on.
        if (startCharging.getValue() || endCharging.getValue() || finishCharging.getValue() ||
                vehicleIgnition.getValue() || vehicleStall.getValue() ||
                airCondition.getValue() || flow.getValue() || electricFence.getValue() || batteryLow.getValue()) {
            allEnabled.setValue(true);
        } else {
            allEnabled.setValue(false);
        }
    }

    public void setBatteryLowValue(int batteryLowValue) {
        // The current value is captured before the request so a failure can put it back. The
        // toggles cannot do this, because they restore the opposite of a boolean. For example,
        // with 80 stored, a failed request for 30 sets it back to 80.
        int value = this.batteryLowValue.getValue();
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setBatteryLowNoticeValue(batteryLowValue);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onBatteryLowValueSaved(batteryLowValue, result), e -> onBatteryLowValueError(value, e)));
    }

    private void onBatteryLowValueError(int value, Throwable e) throws Exception {
        batteryLowValue.setValue(value);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    private void onBatteryLowValueSaved(int batteryLowValue, HttpResult result) throws Exception {
        // updateAllEnabled is not called because the numeric value plays no part in it.
        this.batteryLowValue.setValue(batteryLowValue);
    }

    /**
     * Sends only the low-battery switch field; the numeric value is left to setBatteryLowValue.
     */
    public void setBatteryLow(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setBatteryLowNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onBatteryLowSaved(enabled, result), e -> onBatteryLowError(enabled, e)));
    }

    /**
     * Sets batteryLow to the opposite of the requested value, then shows and reports the error.
     */
    private void onBatteryLowError(boolean enabled, Throwable e) throws Exception {
        batteryLow.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    /**
     * batteryLow is part of the OR, so storing it can change allEnabled.
     */
    private void onBatteryLowSaved(boolean enabled, HttpResult result) throws Exception {
        batteryLow.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * Sends only the end-of-charging field; endCharging is written by the callbacks.
     */
    public void setEndCharging(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setEndChargingNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onEndChargingSaved(enabled, result), e -> onEndChargingError(enabled, e)));
    }

    /**
     * Sets endCharging to the opposite of the requested value, then shows and reports the error.
     */
    private void onEndChargingError(boolean enabled, Throwable e) throws Exception {
        endCharging.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    private void onEndChargingSaved(boolean enabled, HttpResult result) throws Exception {
        endCharging.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * Sends only the charge-finished field; finishCharging is written by the callbacks.
     */
    public void setFinishCharging(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setFinishChargingNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onFinishChargingSaved(enabled, result), e -> onFinishChargingError(enabled, e)));
    }

    /**
     * Sets finishCharging to the opposite of the requested value, then shows and reports the
     * error.
     */
    private void onFinishChargingError(boolean enabled, Throwable e) throws Exception {
        finishCharging.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    private void onFinishChargingSaved(boolean enabled, HttpResult result) throws Exception {
        finishCharging.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * Sends only the charge-started field; startCharging is written by the callbacks.
     */
    public void setStartCharging(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setStartChargingNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onStartChargingSaved(enabled, result), e -> onStartChargingError(enabled, e)));
    }

    /**
     * Sets startCharging to the opposite of the requested value, then shows and reports the error.
     */
    private void onStartChargingError(boolean enabled, Throwable e) throws Exception {
        startCharging.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    private void onStartChargingSaved(boolean enabled, HttpResult result) throws Exception {
        startCharging.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * Sends only the auth field; auth is written by the callbacks.
     */
    public void setAuth(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setAuthNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onAuthSaved(enabled, result), e -> onAuthError(enabled, e)));
    }

    private void onAuthError(boolean enabled, Throwable e) throws Exception {
        auth.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    /**
     * updateAllEnabled does not read auth, so this call depends only on the other switches.
     */
    private void onAuthSaved(boolean enabled, HttpResult result) throws Exception {
        auth.setValue(enabled);
        updateAllEnabled();
    }

    /**
     * One request sets twelve notice fields, including battery charging, to the same value. The
     * low-battery number is not sent.
     */
    public void setAllNotices(boolean enabled) {
        ReqModifyConfig modifyConfig = new ReqModifyConfig();
        modifyConfig.setVehicleIgnitionNotice(enabled);
        modifyConfig.setVehicleStallNotice(enabled);
        modifyConfig.setOtaNotice(enabled);
        modifyConfig.setAuthNotice(enabled);
        modifyConfig.setStartChargingNotice(enabled);
        modifyConfig.setEndChargingNotice(enabled);
        modifyConfig.setFinishChargingNotice(enabled);
        modifyConfig.setBatteryChargingNotice(enabled);
        modifyConfig.setAirConditionNotice(enabled);
        modifyConfig.setFlowNotice(enabled);
        modifyConfig.setElectricFenceNotice(enabled);
        modifyConfig.setBatteryLowNotice(enabled);
        addDisposable(getDataManager().modifyMyConfig(modifyConfig)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_modify)))
                .subscribe(result -> onAllSaved(enabled, result), e -> onAllError(enabled, e)));
    }

    /**
     * A failure flips only allEnabled back; the individual switches keep their values.
     */
    private void onAllError(boolean enabled, Throwable e) throws Exception {
        allEnabled.setValue(!enabled);
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
    }

    /**
     * allEnabled is written directly instead of through updateAllEnabled. Eleven switches are then
     * set to match, so turning everything off also turns off ota and auth. batteryCharging and
     * batteryLowValue are left unchanged.
     */
    private void onAllSaved(boolean enabled, HttpResult result) throws Exception {
        allEnabled.setValue(enabled);
        vehicleIgnition.setValue(enabled);
        vehicleStall.setValue(enabled);
        ota.setValue(enabled);
        auth.setValue(enabled);
        startCharging.setValue(enabled);
        endCharging.setValue(enabled);
        finishCharging.setValue(enabled);
        batteryLow.setValue(enabled);
        airCondition.setValue(enabled);
        flow.setValue(enabled);
        electricFence.setValue(enabled);
    }
}
