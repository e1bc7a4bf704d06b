/*
 * Drives the air-conditioning control screen. It sends control commands and realtime-info requests
 * through the injected NettyServiceManager and turns the replies into LiveData for the view.
 * sendControlCommand records the returned message in pendingMessage and the mode in controlStatus.
 * The listener registered in the constructor then matches replies by sequence id, updates and
 * saves the vehicle info, shows a toast, asks for fresh vehicle data and resets controlStatus to
 * idle. Vehicle data replies are stored through CommonUtil.saveFullVehicleInfo, while
 * applyVehicleInfo feeds an entity into the power and temperature fields, and fetchTaskList
 * separately asks the data manager whether any scheduled task is switched on.
 */
package com.belsaren.tab.carlibrary.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.AcTaskBean;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.ScheduleFormatUtils;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.library.netty.BaseMessage;
import com.galrato.library.netty.MessageCallback;
import com.galrato.library.netty.NettyCommandCodes;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.library.netty.ViewModelErrorHandler;
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage;
import com.galrato.library.netty.message.RespVehicleControlMessage;
import com.tencent.mars.xlog.Log;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.utiles.BluetoothCommandMapper;
import com.belsaren.tab.carlibrary.utiles.ToastHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class AcControlViewModel extends BaseViewModel {

    public static final String TAG = "AcControlViewModel";

    //控制状态
    public MutableLiveData<Boolean> powerOn = new MutableLiveData<>(false);

    /**
     * Interior temperature shown to the user, held as text so that "--" can stand for no reading;
     * it is separate from temperature, which is the setpoint sent with commands.
     */
    public MutableLiveData<String> temperatureText = new MutableLiveData<>("--");
    /**
     * Setpoint sent with every control command, kept within 18 to 32 by the setters below.
     */
    public MutableLiveData<Integer> temperature = new MutableLiveData<>(24);
    /**
     * Sent with every control command and also used as the key into
     * ScheduleFormatUtils.durationMinutes for the success toast; it starts empty and is set to 2
     * in restoreState.
     */
    public MutableLiveData<Integer> windLevel = new MutableLiveData<>();

    //当前执行中的控制指令, 100 表示空闲
    public MutableLiveData<Integer> controlStatus = new MutableLiveData<>(100);
    public MutableLiveData<Boolean> readyFlag = new MutableLiveData<>(true);

    //预约状态标志
    //Reserve Status Flag
    public MutableLiveData<Boolean> hasActiveTask = new MutableLiveData<>(false);

    //车辆信息
    public MutableLiveData<UserVehicleInfoEntity> vehicleInfo = new MutableLiveData<>();

    /**
     * Shared client that sends the commands and holds the single in-flight message; this view
     * model only registers a listener on it and reads its pending state.
     */
    private NettyServiceManager nettyClient;

    /**
     * Injected Gson used to parse control replies.
     */
    private Gson gson;

    public AcControlViewModel(DataManager dataManager,
                              CompositeDisposable compositeDisposable,
                              NettyServiceManager nettyClient,
                              Gson gson) {
        super(dataManager, compositeDisposable);

        this.nettyClient = nettyClient;
        this.gson = gson;

        // Registered here and removed in onCleared, so replies are handled only while this view
        // model is alive.
        nettyClient.addListener(messageListener);

        //恢复现场
        restoreState();
    }

    /**
     * Adopts a command that the client still has in flight when the screen is rebuilt, but only if
     * its type passes isValidMode; the listener then matches its reply by sequence id just as for
     * a command sent from here. Pending messages of other types are left alone and controlStatus
     * stays 100.
     */
    private void restoreState() {
        //假如之前存在未完成的请求,而且也是空调的控制指令
        //if an unfinished request exists and it is also an air conditioning control command
        if (nettyClient.getPendingMessage() != null) {
            if (isValidMode(nettyClient.getControlType())) {
                pendingMessage = nettyClient.getPendingMessage();
                controlStatus.setValue(nettyClient.getControlType());
            }
        }

        // Default wind level for new commands, set on every construction whatever was pending.
        windLevel.setValue(2);
    }

    /**
     * 查询TaskList, 判断是否存在已开启的预约
     * Query TaskList to determine whether an enabled reservation exists
     */
    public void fetchTaskList() {
        // Queries the scheduled tasks for the current VIN; hasActiveTask ends true only if at
        // least one task has its switch status on, and false for a null or empty list or on any
        // error.
        addDisposable(getDataManager().getAcTask(getDataManager().getVin())
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(httpResult -> {

                    AcTaskBean acTaskBean = httpResult.getData();
                    List<AcTaskBean.DataBean> taskList = acTaskBean.getTaskList();
                    if (taskList == null || taskList.size() <= 0) {
                        hasActiveTask.setValue(false);
                    } else {
                        // Stays true until an enabled task is found, so hasActiveTask is set to
                        // false when the loop finishes without a match; for example tasks with
                        // switch status [false, true] set true at the second entry and stop.
                        boolean terminate = true;
                        for (AcTaskBean.DataBean task : taskList) {
                            if (task.getSwitchStatus()) {
                                hasActiveTask.setValue(true);
                                terminate = false;
                                break;
                            }
                        }

                        if (terminate) {
                            hasActiveTask.setValue(false);
                        }
                    }

                }, throwable -> {
                    // An error counts as no active task before the error is shown and reported.
                    hasActiveTask.setValue(false);
                    ResultTransformers.showError(AcControlViewModel.this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));
    }

    /**
     * Delegates to the data manager's busy flag; nothing in this class sets it.
     */
    public boolean isBusy() {
        return getDataManager().isBusy();
    }

    /**
     * The message this view model sent or adopted, null when none; only replies whose sequence id
     * equals this message's are handled as control results.
     */
    public BaseMessage pendingMessage;

    private MessageCallback messageListener = new MessageCallback() {

        @Override
        public void onMessage(BaseMessage message) {
            //车辆数据更新
            if (message.getCommandId() == NettyCommandCodes.CMD_8_RESP
                    || message.getCommandId() == NettyCommandCodes.CMD_23_RESP) {
                pendingMessage = null;
                setLoading(false);

                RespFetchVehicleInfoMessage respVehicleInfo = new Gson().fromJson(message.getBody(), RespFetchVehicleInfoMessage.class);
                if (respVehicleInfo != null
                        && 200 == respVehicleInfo.getCode()) {
                    try {
                        CommonUtil.saveFullVehicleInfo(respVehicleInfo.data, getDataManager());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExceptionReporter.reportException(e);
                    }
                }
                return;
            }

            // Every other command except CMD_10 is parsed as a control reply; replies to commands
            // sent by others are parsed but then ignored by the sequence check below.
            if (message.getCommandId() != NettyCommandCodes.CMD_10) {
                RespVehicleControlMessage respVehicleControl = gson.fromJson(message.getBody(), RespVehicleControlMessage.class);
                //只处理自己触发的指令
                if (pendingMessage != null
                        && message.getSequenceId() == pendingMessage.getSequenceId()) {

                    if (200 == respVehicleControl.getCode()) {
                        // controlStatus still holds the mode that was sent, so it picks the
                        // effect: 10 and 18 set the switch to "1" and toast the auto-off time, 11
                        // sets it to "2" and toasts a success text, and 12 changes nothing here
                        // beyond the refresh. These steps rely on vehicleInfo having been set by
                        // applyVehicleInfo.
                        if (controlStatus.getValue() == 10) {
                            vehicleInfo.getValue().setAirConditionerSwitch("1");
                            CommonUtil.saveVehicleInfo(vehicleInfo.getValue(), getDataManager());
                            // Looks up the minutes text for the current wind level and appends the
                            // notice that it will close automatically after that many minutes.
                            String mn = ScheduleFormatUtils.durationMinutes.get(windLevel.getValue());
                            mn += "分钟后将自动关闭";
                            ToastHelper.showSuccessToast(BaseApplication.getInstance(), mn);
                        } else if (controlStatus.getValue() == 11) {
                            vehicleInfo.getValue().setAirConditionerSwitch("2");
                            CommonUtil.saveVehicleInfo(vehicleInfo.getValue(), getDataManager());

                            ToastHelper.showSuccessToast(BaseApplication.getInstance(), BluetoothCommandMapper.getCommandDisplayText(controlStatus.getValue()) + getString(R.string.base_success));
                        } else if (controlStatus.getValue() == 18) {

                            vehicleInfo.getValue().setAirConditionerSwitch("1");
                            CommonUtil.saveVehicleInfo(vehicleInfo.getValue(), getDataManager());
                            String mn = ScheduleFormatUtils.durationMinutes.get(windLevel.getValue());
                            mn += "分钟后将自动关闭";
                            ToastHelper.showSuccessToast(BaseApplication.getInstance(), mn);
                        }
                        //refresh
                        refreshControlState();


                    } else {
                        // On a non-200 code the error goes to the handler silently and a toast
                        // shows the server message, or a generic failure text when that message is
                        // empty.
                        ViewModelErrorHandler.handleViewModelErrorSilently(AcControlViewModel.this, respVehicleControl.getCode(), respVehicleControl.getMsg());
                        String ms = respVehicleControl.getMsg();
                        showFailureToast(ms);
                    }


                    // Reached for success and failure alike, so the screen returns to idle (100)
                    // and accepts a new command.
                    pendingMessage = null;
                    controlStatus.setValue(100);

                    setLoading(false);
                }
            }
        }

        // The fallback text combines the display text of the mode in controlStatus with the
        // failure string, which works because it runs before controlStatus is reset to 100.
        private void showFailureToast(String ms) {
            if (!TextUtils.isEmpty(ms)) {
                ToastHelper.showToastWithIcon(BaseApplication.getInstance(), ms, R.mipmap.icon_close_update);
            } else {
                ToastHelper.showToastWithIcon(BaseApplication.getInstance(), BluetoothCommandMapper.getCommandDisplayText(controlStatus.getValue()) + getString(R.string.base_failure), R.mipmap.icon_close_update);
            }
        }

        @Override
        public void onConnectionChanged(boolean connected) {

        }

        @Override
        public void onReconnectChanged(boolean success) {

        }

        @Override
        public void onError(int errorCode) {
            // Reports only when a command of this view model is in flight; the failure text uses
            // the mode still held in controlStatus, read before the reset to idle.
            if (pendingMessage != null) {
                setErrorMsg(BluetoothCommandMapper.getCommandDisplayText(controlStatus.getValue()) + getString(R.string.base_failure));
                pendingMessage = null;
                controlStatus.setValue(100);
            }
        }
    };

    /**
     * powerOn is true only when the switch value is exactly "1"; any other value, including "2",
     * shows it as off.
     */
    public void applyVehicleInfo(UserVehicleInfoEntity vehicleInfoEntity) {
        vehicleInfo.setValue(vehicleInfoEntity);
        powerOn.setValue("1".equals(vehicleInfoEntity.getAirConditionerSwitch()));


        //更新界面
        int temperatureX = vehicleInfoEntity.getInVehicleTemperature();

        Log.i(TAG, "setTemperature " + temperatureX);
        // Values 214 and 255 are shown as "--" instead of a number; any other value is shown as it
        // is, for example 26 as "26".
        if (214 == temperatureX || 255 == temperatureX) {
            temperatureText.setValue("--");
        } else {
            temperatureText.setValue("" + vehicleInfoEntity.getInVehicleTemperature());
        }

    }

    public void setTemperatureToMin() {
        temperature.setValue(18);
    }

    public void setTemperatureToMax() {
        temperature.setValue(32);
    }

    /**
     * Raises the setpoint by one and clamps at 32: 24 becomes 25, and 32 stays 32.
     */
    public void increaseTemperature() {
        int curTemperature = temperature.getValue();
        curTemperature++;

        if (curTemperature >= 32) {
            curTemperature = 32;
        }

        temperature.setValue(curTemperature);
    }

    /**
     * Lowers the setpoint by one and clamps at 18: 19 becomes 18, and 18 stays 18.
     */
    public void decreaseTemperature() {
        int curTemperature = temperature.getValue();
        curTemperature--;

        if (curTemperature <= 18) {
            curTemperature = 18;
        }

        temperature.setValue(curTemperature);
    }

    /**
     * Asks the client for realtime vehicle info; it fails with a network error when offline and
     * returns silently while any message is pending, so a refresh never competes with a command.
     * Loading is shown only when the client returned a message.
     */
    public void refreshControlState() {
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString(R.string.base_net_error));
            return;
        }


        if (nettyClient.getPendingMessage() != null) {
            //刷新状态不弹出提示
            return;
        }

        BaseMessage message = nettyClient.fetchRealtimeInfo(getDataManager().getVin());

        if (message != null) {
            setLoadingMessage(getString(R.string.base_loading));
            setLoading(true);
        }
    }

    /**
     * Sends one control mode with the current setpoint and wind level. Only one message may be
     * pending on the client at a time, whoever sent it, so a second command is refused with a
     * hint. A null return from the client is shown as a network error and leaves controlStatus
     * unchanged.
     */
    public void sendControlCommand(int mode) {
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString(R.string.base_net_error));
            return;
        }

        //如果当前有控制命令
        if (nettyClient.getPendingMessage() != null) {
            setErrorMsg(getString(R.string.main_control_working_hint));
            return;
        }

        BaseMessage message = nettyClient.sendVehicleControl(getDataManager().getVin(), mode,
                temperature.getValue(), windLevel.getValue());

        if (message != null) {
            // Both are needed by the listener: controlStatus chooses the result branch and
            // pendingMessage matches the reply's sequence id.
            controlStatus.setValue(mode);
            pendingMessage = message;
        } else {
            setErrorMsg(getString(R.string.base_net_error));
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        nettyClient.removeListener(messageListener);
    }

    /**
     * Modes 10, 11, 12 and 18 are the only ones restoreState will adopt from the client.
     */
    private boolean isValidMode(int mode) {
        //是否为空调的控制指令
        if (mode == 10 || mode == 11 || mode == 12 || mode == 18) {
            return true;
        }
        return false;
    }
}
