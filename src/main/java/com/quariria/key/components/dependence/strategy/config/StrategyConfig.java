/*
 * Holds the collection strategy in one process-wide instance and moves it between a
 * server-supplied StrategyBean, key-value storage through SPHelper, and listeners. applyStrategy
 * takes values from a bean, loadFromPrefs (reached through load, init and reload) reads stored
 * values, onSave writes the fields back, and deliverStrategy hands out a copy. All of these read
 * or write the same nine fields on the shared instance, so values applied but not saved are
 * overwritten by the next load.
 */
package com.quariria.key.components.dependence.strategy.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quariria.key.cache.BaseCache;
import com.quariria.key.components.dependence.strategy.constants.StrategyDefaults;
import com.quariria.key.components.dependence.strategy.constants.StrategyKeys;
import com.quariria.key.components.implementation.http.response.bean.StrategyBean;
import com.quariria.key.tools.SPHelper;

public final class StrategyConfig extends BaseCache {

    /**
     * Receives the snapshot built by deliverStrategy.
     */
    public interface StrategyListener {
        void accept(StrategyBean strategyBean);
    }

    /**
     * Fields start at the StrategyDefaults values (URLs empty) and keep them until load, init,
     * reload or applyStrategy overwrites them.
     */
    private String baseCollectUrl = "";
    private String vehicleStatusCollectUrl = "";
    private String uploadStrategyUrl = "";
    private int baseCollectSwitch = StrategyDefaults.switchOn;
    private int logCollectSwitch = StrategyDefaults.switchOff;
    private int vehicleStatusCollectSwitch = StrategyDefaults.switchOn;
    private int vehicleStatusCollectStep = StrategyDefaults.defaultStatusStep;
    private int vehicleLogLevel = StrategyDefaults.defaultLogLevel;
    private int vehicleLogSwitch = StrategyDefaults.defaultLogSwitch;

    /**
     * Returns the single instance created when InstanceHolder is first used, so every caller
     * shares the same fields.
     */
    public static StrategyConfig getInstance() {
        return InstanceHolder.get();
    }

    public final StrategyConfig applyStrategy(@NonNull StrategyBean strategyBean) {
        // StrategyBean alone decides validity; an invalid bean changes nothing, so all nine fields
        // keep their previous values.
        if (!strategyBean.isValid()) {
            //new value is invalid, just return old values
            return this;
        }
        // All fields are replaced together and only in memory; call onSave to persist them.
        this.baseCollectUrl = strategyBean.getBaseCollectUrl();
        this.vehicleStatusCollectUrl = strategyBean.getVehicleStatusCollectUrl();
        this.uploadStrategyUrl = strategyBean.getUploadStrategyUrl();
        this.baseCollectSwitch = strategyBean.getBaseCollectSwitch();
        this.logCollectSwitch = strategyBean.getLogCollectSwitch();
        this.vehicleStatusCollectSwitch = strategyBean.getVehicleStatusCollectSwitch();
        this.vehicleStatusCollectStep = strategyBean.getVehicleStatusCollectStep();
        this.vehicleLogSwitch = strategyBean.getVehicleLogSwitch();
        this.vehicleLogLevel = strategyBean.getVehicleLogLevel();
        return this;
    }

    public final StrategyConfig load(@NonNull Context context) {
        return loadFromPrefs(context);
    }

    /**
     * Each value is read as a string under its StrategyKeys key, and a missing key falls back to
     * the given default: for example, an absent step key yields "10", which is parsed to 10. A
     * stored value that is not an integer makes Integer.parseInt throw NumberFormatException, and
     * the fields read before it stay updated.
     */
    private StrategyConfig loadFromPrefs(@NonNull Context context) {
        baseCollectUrl = SPHelper.getIns(context)
                .getValue(StrategyKeys.baseCollectUrlKey, "");
        vehicleStatusCollectUrl = SPHelper.getIns(context)
                .getValue(StrategyKeys.vehicleStatusCollectUrlKey, "");
        uploadStrategyUrl = SPHelper.getIns(context)
                .getValue(StrategyKeys.configurationUrlKey, "");
        baseCollectSwitch = Integer.parseInt(SPHelper.getIns(context)
                .getValue(StrategyKeys.baseCollectSwitchKey,
                        String.valueOf(StrategyDefaults.defaultStatusSwitch)));
        logCollectSwitch = Integer.parseInt(SPHelper.getIns(context)
                .getValue(StrategyKeys.baseLogCollectSwitchKey,
                        String.valueOf(StrategyDefaults.defaultStatusSwitch)));
        vehicleStatusCollectSwitch = Integer.parseInt(SPHelper.getIns(context)
                .getValue(StrategyKeys.vehicleStatusCollectSwitchKey,
                        String.valueOf(StrategyDefaults.defaultBaseSwitch)));
        vehicleStatusCollectStep = Integer.parseInt(SPHelper.getIns(context)
                .getValue(StrategyKeys.vehicleStatusCollectStepKey,
                        String.valueOf(StrategyDefaults.defaultStatusStep)));
        vehicleLogSwitch = Integer.parseInt(SPHelper.getIns(context)
                .getValue(StrategyKeys.vehicleLogSwitchKey,
                        String.valueOf(StrategyDefaults.defaultLogSwitch)));
        vehicleLogLevel = Integer.parseInt(SPHelper.getIns(context)
                .getValue(StrategyKeys.vehicleLogLevelKey,
                        String.valueOf(StrategyDefaults.defaultLogLevel)));
        return this;
    }

    /**
     * Builds a new bean from the current fields and passes it to the listener synchronously on the
     * caller's thread, so later changes to this instance are not reflected in the bean already
     * handed out.
     */
    public final void deliverStrategy(@NonNull StrategyListener strategyListener) {
        StrategyBean strategyBean = new StrategyBean();
        strategyBean.setBaseCollectUrl(baseCollectUrl);
        strategyBean.setVehicleStatusCollectUrl(vehicleStatusCollectUrl);
        strategyBean.setUploadStrategyUrl(uploadStrategyUrl);
        strategyBean.setBaseCollectSwitch(baseCollectSwitch);
        strategyBean.setLogCollectSwitch(logCollectSwitch);
        strategyBean.setVehicleStatusCollectSwitch(vehicleStatusCollectSwitch);
        strategyBean.setVehicleStatusCollectStep(vehicleStatusCollectStep);
        strategyBean.setVehicleLogSwitch(vehicleLogSwitch);
        strategyBean.setVehicleLogLevel(vehicleLogLevel);
        strategyListener.accept(strategyBean);
    }

    /**
     * init, load and reload all do the same full read from storage and return this instance.
     */
    @Override
    public final BaseCache init(@NonNull Context context) {
        return loadFromPrefs(context);
    }

    @Override
    public final void onSave(@NonNull Context dataContext) {
        // Each field is written under the same key loadFromPrefs reads it from, with ints stored
        // as decimal strings, so a save followed by a load restores the same values; the upload
        // URL goes under configurationUrlKey.
        SPHelper.getIns(dataContext).setValue(StrategyKeys.baseCollectUrlKey, baseCollectUrl);
        SPHelper.getIns(dataContext)
                .setValue(StrategyKeys.vehicleStatusCollectUrlKey, vehicleStatusCollectUrl);
        SPHelper.getIns(dataContext)
                .setValue(StrategyKeys.configurationUrlKey, uploadStrategyUrl);
        SPHelper.getIns(dataContext)
                .setValue(StrategyKeys.baseCollectSwitchKey, String.valueOf(baseCollectSwitch));
        SPHelper.getIns(dataContext)
                .setValue(StrategyKeys.baseLogCollectSwitchKey, String.valueOf(logCollectSwitch));
        SPHelper.getIns(dataContext).setValue(StrategyKeys.vehicleStatusCollectSwitchKey,
                String.valueOf(vehicleStatusCollectSwitch));
        SPHelper.getIns(dataContext).setValue(StrategyKeys.vehicleStatusCollectStepKey,
                String.valueOf(vehicleStatusCollectStep));
        SPHelper.getIns(dataContext)
                .setValue(StrategyKeys.vehicleLogSwitchKey, String.valueOf(vehicleLogSwitch));
        SPHelper.getIns(dataContext)
                .setValue(StrategyKeys.vehicleLogLevelKey, String.valueOf(vehicleLogLevel));
    }

    @Override
    public final BaseCache reload(@NonNull Context context) {
        return loadFromPrefs(context);
    }


    /**
     * The JVM initializes the static field when this holder class is first used, which yields one
     * instance without explicit locking.
     */
    public static final class InstanceHolder {
        private static StrategyConfig instance = new StrategyConfig();

        public static StrategyConfig get() {
            return instance;
        }
    }
}
