/*
 * Runs as a WorkManager task that fetches the user's configuration and copies its switches into
 * DataManager. doWork subscribes to getMyConfig. applyConfig stores the bean and writes the flags
 * only when the response reports success, while errors are reported and printed. The result
 * depends on the shared config field: success if it was set by the time subscribe returns, and
 * retry otherwise.
 */
package com.galrato.module.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.ConfigBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.ezoom.ExceptionReporter;

/**
 * 加载配置
 */
public class LoadConfigWorker extends Worker {
    /**
     * Stays null until a successful response arrives, which is the condition doWork checks.
     */
    private ConfigBean config;

    public LoadConfigWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    private void applyConfig(DataManager dataManager, HttpResult<ConfigBean> result) throws Exception {
        // An unsuccessful response leaves config null, so doWork asks for a retry.
        if (result.isSuccess()) {
            config = result.getData();
            // 设置配置到DataManager
            dataManager.setTrackingEnabled(config.isVehicleTrajectoryHistoryViewEnable());
            dataManager.setPushEnabled(config.isYjqdControlPasswordEnable());
            dataManager.setVoiceEnabled(config.isDoorLockControlPasswordEnable());
            dataManager.setSearchProtect(config.isSearchControlPasswordEnable());
            dataManager.setShowGuide(config.isLightControlPasswordEnable());
            dataManager.setSessionActive(config.isAirConControlPasswordEnable());
            dataManager.setTrackingEnabled(config.isVehicleTrajectoryHistoryViewEnable());
            dataManager.setLocked(config.isWindowControlPasswordEnable());
            dataManager.setLocationShared(config.isTailDoorControlPasswordEnable());
            dataManager.setDebugMode(config.isChargingControlPasswordEnable());
            dataManager.setFingerprintEnabled(config.isMycarControlPasswordEnable());
        }
    }

    private static void onConfigError(Throwable throwable) throws Exception {
        ExceptionReporter.reportException(new Exception(throwable));
        throwable.printStackTrace();
    }

    @NonNull
    @Override
    public Result doWork() {
        // Taken from the application component because the constructor receives only a context and
        // work parameters.
        DataManager dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
        // 获取我的配置
        dataManager.getMyConfig().subscribe(
                httpResult -> applyConfig(dataManager, httpResult),
                throwable -> onConfigError(throwable)
        );
        // The check runs right after subscribe, so success requires the result to have been
        // delivered during the subscribe call.
        if (config != null) {
            return Result.success();
        } else {
            return Result.retry();
        }
    }
}
