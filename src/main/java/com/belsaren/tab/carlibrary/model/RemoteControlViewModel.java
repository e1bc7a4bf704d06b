/*
 * Sends vehicle control commands through the Netty client and tracks one outstanding command at a
 * time, matching replies by sequence id. sendControl checks the network and the client's pending
 * command, then stores the returned message in pendingMessage and the type in currentControl. The
 * message listener clears both once a matching reply or an error arrives, resetting currentControl
 * to 100, showing a toast and writing a message log. Type 17 gets a non-cancelable loading state,
 * and on success a 20-second authorized window. The constructor registers listeners and restores a
 * pending command held by the client, and onCleared unregisters them.
 */
package com.belsaren.tab.carlibrary.model;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.bluetooth.ControlListener;
import com.galrato.library.netty.BaseMessage;
import com.galrato.library.netty.MessageCallback;
import com.galrato.library.netty.NettyCommandCodes;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.library.netty.ViewModelErrorHandler;
import com.galrato.library.netty.message.RespVehicleControlMessage;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.utiles.ToastHelper;
import com.belsaren.tab.carlibrary.utiles.BluetoothCommandMapper;

import io.reactivex.disposables.CompositeDisposable;

public class RemoteControlViewModel extends BaseViewModel {

    public static final String TAG = "RemoteControlViewModel";

    // 用于观察当前选中的功能
    public MutableLiveData<Integer> currentControl = new MutableLiveData<Integer>(100);
    /**
     * The command awaiting its reply; null means none. Replies are matched to it by sequence id.
     */
    public MutableLiveData<BaseMessage> pendingMessage = new MutableLiveData<BaseMessage>();
    public MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> bleConnected = new MutableLiveData<>(getDataManager().isFirstLaunch());

    private NettyServiceManager nettyClient;
    private BluetoothConnectManager bluetoothManager;
    /**
     * Only onMessage and onError act; connection and reconnect changes are ignored here.
     */
    private MessageCallback messageListener = new MessageCallback() {

        @Override
        public void onConnectionChanged(boolean connected) {

        }

        @Override
        public void onReconnectChanged(boolean reconnecting) {

        }

        @Override
        public void onMessage(BaseMessage message) {

            // Every incoming message dismisses the loading state first, including ignored types,
            // which also ends the loading that sendControl opens for type 17.
            setLoadingMessage("");
            setLoadingCancelable(true);
            setLoading(false);

            // 这些类型的消息不作处理
            if (message.getCommandId() == NettyCommandCodes.CMD_8_RESP ||
                    message.getCommandId() == NettyCommandCodes.CMD_23_RESP ||
                    message.getCommandId() == NettyCommandCodes.CMD_10) {
                return;
            }

            // The body is parsed before the sequence check, so every message type not filtered
            // above must carry a body shaped as RespVehicleControlMessage.
            RespVehicleControlMessage respBaseMessage = gson.fromJson(message.getBody(), RespVehicleControlMessage.class);

            // Only the reply to the outstanding command is handled. Stale or unsolicited messages
            // return here and leave pendingMessage and currentControl untouched.
            if (pendingMessage.getValue() == null || message.getSequenceId() != pendingMessage.getValue().getSequenceId()) {
                return;
            }

            // A code of 200 counts as success; any other code takes the failure branch.
            if (200 == respBaseMessage.getCode()) {
                // For type 17, success reopens a non-cancelable loading overlay with the
                // authorization text, and resetLoadingState clears it after 20000 ms.
                if (currentControl.getValue() == 17)  {
                    setLoadingMessage("    已授权，请在20秒内启动车辆    ");
                    setLoadingCancelable(false);
                    setLoading(true);
                    // new Handler() binds to the calling thread's Looper, so this callback has to
                    // arrive on a thread that has one, such as the main thread.
                    new Handler().postDelayed(() -> resetLoadingState(), 20000);
                } else {
                    ToastHelper.showToastWithoutIcon(BaseApplication.getInstance(),
                            BluetoothCommandMapper.getCommandDisplayText(currentControl.getValue()) + getString(R.string.base_success));
                }
                // Success is logged under the legacy code of the reply's command id, with the
                // status string "fail_success".
                getDataManager().getMessageLogHelper().saveMessageLog(
                        message.toLegacyCode(message.getCommandId()),"fail_success",
                        BluetoothCommandMapper.getCommandDisplayText(currentControl.getValue()) + getString(R.string.base_success), true);
            } else  {
                // The code and message go to the silent error handler first. The toast is then
                // chosen below.
                ViewModelErrorHandler.handleViewModelErrorSilently(RemoteControlViewModel.this,
                        respBaseMessage.getCode(), respBaseMessage.getMsg());
                if (currentControl.getValue() == 17)  {
                    // For type 17, codes 412 and 413 show an icon-only toast with empty text.
                    // Every other code, and every other type, falls through to showFailureToast.
                    if (respBaseMessage.getCode() == 412 || respBaseMessage.getCode() == 413) {
                        ToastHelper.showToastWithIcon(BaseApplication.getInstance(),
                                "",
                                R.mipmap.icon_close_update);
                    } else {
                        showFailureToast(respBaseMessage.getMsg());
                    }
                } else {
                    showFailureToast(respBaseMessage.getMsg());
                }
                getDataManager().getMessageLogHelper().saveMessageLog(
                        message.toLegacyCode(message.getCommandId()),"fail",
                        BluetoothCommandMapper.getCommandDisplayText(currentControl.getValue()) + getString(R.string.base_failure), true);
            }
            // Clears this view model's record of the command. 100 is the idle value currentControl
            // also starts with.
            pendingMessage.setValue(null);
            currentControl.setValue(100);
        }

        @Override
        public void onError(int messageType) {
            // Errors are ignored when nothing is pending. The messageType argument is not
            // inspected, so any error fails the current command.
            if (pendingMessage.getValue() == null) {
                return;
            }

            if (currentControl.getValue() == 17)  {
                ToastHelper.showToastWithIcon(BaseApplication.getInstance(),
                        "",
                        R.mipmap.icon_close_update);
            } else {
                ToastHelper.showToastWithIcon(BaseApplication.getInstance(),
                        BluetoothCommandMapper.getCommandDisplayText(currentControl.getValue()) + getString(R.string.base_failure), R.mipmap.icon_close_update);
            }

            // Unlike replies, the timeout log takes its category from currentControl, since there
            // is no reply message to read.
            getDataManager().getMessageLogHelper().saveMessageLog(
                    BluetoothCommandMapper.getBluetoothCommandCategory(currentControl.getValue()),"fail","timeout "+
                            BluetoothCommandMapper.getCommandDisplayText(currentControl.getValue()) + getString(R.string.base_failure), true);
            pendingMessage.setValue(null);
            currentControl.setValue(100);

            // The loading state is cleared last, after the pending state is reset.
            setLoadingMessage("");
            setLoadingCancelable(true);
            setLoading(false);
        }

    };

    /**
     * All three callbacks are empty. The listener is only added in the constructor and removed in
     * onCleared.
     */
    private ControlListener bluetoothListener = new ControlListener() {

        @Override
        public void onControlStarted(int controlType) {

        }

        @Override
        public void onControlFinished(int controlType) {

        }

        @Override
        public void onControlFailed(int controlType) {

        }

    };

    /**
     * Prefers the server's message. When it is null or empty, the toast falls back to the current
     * command's display text plus the failure string.
     */
    private void showFailureToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showToastWithIcon(BaseApplication.getInstance(),
                    message, R.mipmap.icon_close_update);
        } else {
            ToastHelper.showToastWithIcon(BaseApplication.getInstance(),
                    BluetoothCommandMapper.getCommandDisplayText(currentControl.getValue()) + getString(R.string.base_failure), R.mipmap.icon_close_update);
        }
    }
    /**
     * Parses reply bodies in onMessage.
     */
    private Gson gson;

    public RemoteControlViewModel(DataManager dataManager,
                                  CompositeDisposable compositeDisposable,
                                  NettyServiceManager nettyClient,
                                  BluetoothConnectManager bluetoothManager,
                                  Gson gson) {
        super(dataManager, compositeDisposable);
        this.nettyClient = nettyClient;
        this.bluetoothManager = bluetoothManager;
        this.gson = gson;

        // Both listeners are added here and must be removed in onCleared, or the managers keep
        // calling into a cleared view model.
        nettyClient.addListener(messageListener);
        this.bluetoothManager.addControlListener(bluetoothListener);
        // 恢复之前的状态
        if (this.nettyClient.getPendingMessage() != null && isValidControl(this.nettyClient.getControlType())) {
            // Restores state only when isValidControl accepts the client's control type. For
            // example, a pending type 17 command is not restored, so currentControl stays 100 and
            // pendingMessage stays null.
            this.pendingMessage.setValue(this.nettyClient.getPendingMessage());
            this.currentControl.setValue(this.nettyClient.getControlType());
        }
    }

    /**
     * True only for types 0 through 9.
     */
    private boolean isValidControl(int controlType) {
        return controlType == 0 ||
                controlType == 1 ||
                controlType == 2 ||
                controlType == 3 ||
                controlType == 4 ||
                controlType == 5 ||
                controlType == 6 ||
                controlType == 7 ||
                controlType == 8 ||
                controlType == 9;
    }

    /**
     * Names exist for types 0 through 7. Types 8, 9, 17 and any other value return an empty
     * string.
     */
    public String getControlName(int controlType) {
        switch (controlType) {
            case 0:
                return getString(R.string.main_control_unlock);
            case 1:
                return getString(R.string.main_control_lock);
            case 2:
                return getString(R.string.main_control_whistle);
            case 3:
                return getString(R.string.main_control_trunk);
            case 4:
                return getString(R.string.main_control_ventilation);
            case 5:
                return getString(R.string.main_control_window);
            case 6:
                return getString(R.string.main_control_light);
            case 7:
                return getString(R.string.main_control_light_off);
            default:
                return "";
        }
    }

    /**
     * Tips exist for types 0 through 7 and 17. Anything else returns an empty string.
     */
    public String getControlTip(int controlType) {
        switch (controlType) {
            case 0:
                return getString(R.string.main_control_unlock_tip);
            case 1:
                return getString(R.string.main_control_lock_tip);
            case 2:
                return getString(R.string.main_control_whistle_tip);
            case 3:
                return getString(R.string.main_control_trunk_tip);
            case 4:
                return getString(R.string.main_control_ventilation_tip);
            case 5:
                return getString(R.string.main_control_window_tip);
            case 6:
                return getString(R.string.main_control_light_tip);
            case 7:
                return getString(R.string.main_control_light_off_tip);
            case 17:
                return getString(R.string.main_control_car_start);
            default:
                return "";
        }
    }

    /**
     * Each type is gated by one data manager flag: 0 and 1 share one flag, 4 and 5 share another,
     * and 6 and 7 share a third. Any type not listed, such as 8 or 9, always returns true.
     */
    public boolean isControlAvailable(int controlType) {
        switch (controlType) {
            case 0:
            case 1:
                return getDataManager().isAutoLogin();
            case 6:
            case 7:
                return getDataManager().isSecureMode();
            case 5:
            case 4:
                return getDataManager().isTrackingEnabled();
            case 3:
                return getDataManager().isPolicyAccepted();
            case 2:
                return getDataManager().isDarkMode();
            case 17:
                return getDataManager().isDeveloperMode();
            default:
                return true;
        }
    }

    /**
     * Reads the client's pending message rather than the pendingMessage LiveData, so the check
     * holds even after this view model has cleared its own copy.
     */
    public boolean hasPendingControl() {
        return nettyClient.getPendingMessage() != null;
    }

    public void sendControl(int controlType) {
        // Offline requests only set the error message. They send nothing and write no log.
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString(R.string.base_net_error));
            return;
        }
        // Only one command may be outstanding. A second request while one is pending shows the
        // busy toast and logs a failure under the requested type's category.
        if (hasPendingControl()) {
            ToastHelper.showToastWithIcon(BaseApplication.getInstance(),
                    getString(R.string.main_control_working_hint),
                    R.mipmap.icon_close_update);
            getDataManager().getMessageLogHelper().saveMessageLog(
                    BluetoothCommandMapper.getBluetoothCommandCategory(controlType),"fail",
                    "sendControl 上一指令执行中，请稍候", true);
            return;
        }

        // 发功能指令
        BaseMessage message = nettyClient.sendVehicleControl(getDataManager().getVin(), controlType, -1, -1);
        // A null return from the client counts as a network failure. A non-null message becomes
        // the pending command whose reply onMessage waits for.
        if (message != null) {
            pendingMessage.setValue(message);
            this.currentControl.setValue(controlType);
            // Type 17 shows a non-cancelable loading state with no text until onMessage or onError
            // clears it.
            if (controlType == 17) {
                setLoadingMessage("");
                setLoadingCancelable(false);
                setLoading(true);
            }
        } else {
            getDataManager().getMessageLogHelper().saveMessageLog(
                    BluetoothCommandMapper.getBluetoothCommandCategory(controlType),"fail","啊哦，网络似乎出现了问题", true);
            ToastHelper.showToastWithIcon(BaseApplication.getInstance(),
                    getString(R.string.base_net_error), R.mipmap.icon_close_update);
        }
    }

    /**
     * Runs the same three steps as onMessage and onError. It is used by the 20-second timer after
     * a type 17 success.
     */
    private void resetLoadingState() {
        setLoadingMessage("");
        setLoadingCancelable(true);
        setLoading(false);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unregisters both listeners so the client and Bluetooth manager stop calling back into
        // this cleared view model.
        nettyClient.removeListener(messageListener);
        bluetoothManager.removeControlListener(bluetoothListener);
    }

}
