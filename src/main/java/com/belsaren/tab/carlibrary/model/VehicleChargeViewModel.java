/*
 * Drives a vehicle charging screen by holding LiveData fields that the UI observes and by sending
 * charge-limit, keep-warm, scheduled-charge and cancel commands through the Netty client. Each
 * command method first checks connectivity and whether the client already has a pending message.
 * It then stores the returned request in pendingRequest, along with a commandType code, and shows
 * loading. The registered listener matches a response's sequence id against pendingRequest. On
 * code 200 it applies the staged values, then clears the pending state and starts a realtime
 * query. Query responses save the full vehicle info, and observeVehicleInfo passes observed info
 * to updateFromVehicleInfo, which recomputes every displayed field.
 */
package com.belsaren.tab.carlibrary.model;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.NumberUtils2;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.library.netty.BaseMessage;
import com.galrato.library.netty.MessageCallback;
import com.galrato.library.netty.NettyCommandCodes;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.library.netty.ViewModelErrorHandler;
import com.galrato.library.netty.message.PlugInMessage;
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage;
import com.galrato.library.netty.message.RespVehicleControlMessage;
import com.galrato.library.netty.message.VehicleChargeReserveMessage;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.utiles.BluetoothCommandMapper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

/**
 * 充电页面ViewModel
 */
public class VehicleChargeViewModel extends BaseViewModel {

    public VehicleViewModel vehicleViewModel;
    /**
     * 当前充电命令类型
     * 100:无
     * 13:充电电量
     * 14:保温
     * 15:预约充电
     * 16:取消预约充电
     */
    private int commandType = 100;

    // 用户车辆信息
    public UserVehicleInfoEntity vehicleInfo = null;

    /**
     * Starts at -1 and resetState returns it there; updateFromVehicleInfo overwrites it with the
     * entity's SOC.
     */
    public MutableLiveData<Integer> stateOfCharge = new MutableLiveData<>(-1); // 剩余电量
    /**
     * Built from the voltage format string with current as the first argument and voltage as the
     * second; both parts are "--" unless the charging status is 1 or 2.
     */
    public MutableLiveData<String> voltageText = new MutableLiveData<>();//电流电压

    public MutableLiveData<Boolean> chargingFlag = new MutableLiveData<>(false); //充电中
    public MutableLiveData<Boolean> pendingFlag = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> stopFlag = new MutableLiveData<>(false);
    /**
     * Derived from the charging status: 1 or 2 gives 1, 4 gives 2, 3 gives 3, and any other value
     * gives 0.
     */
    public MutableLiveData<Integer> chargeState = new MutableLiveData<>(0); // 充电状态
    /**
     * Only ever 90 or 100 from vehicle info, because any stored max charge other than 90 becomes
     * 100; setChargeLimit compares against it to skip requests that change nothing.
     */
    public MutableLiveData<Integer> chargeLimit = new MutableLiveData<>(100); // 充电90/100%
    /**
     * resetState puts it back to 0, so the next vehicle info update counts as a first load again.
     */
    public MutableLiveData<Integer> toggleState = new MutableLiveData<>(0); // 首次加载为1，之后为2
    /**
     * True only when the entity's chargingSwitch is 1; successful reserve and cancel responses
     * also set it directly.
     */
    public MutableLiveData<Boolean> reserveOn = new MutableLiveData<>(); // 预约充电
    /**
     * Follows chargingSwitch: 0 gives the off text, 1 the on text, and any other value "--".
     */
    public MutableLiveData<String> acText = new MutableLiveData<>("--");//预约充电状态文案
    public MutableLiveData<Long> timestamp = new MutableLiveData<>();

    // 预约充电时间
    public int startHour = 0;
    /**
     * Together with startHour, these are read from vehicle info modulo 24 or 60. For example, a
     * stored hour of 24 becomes 0. They are replaced by the staged values when a reservation
     * succeeds.
     */
    public int startMinute = 0;
    public int endHour = 0;
    public int endMinute = 0;

    // 重复日期
    public MutableLiveData<String> selectedDays = new MutableLiveData<>(""); // 重复 -> 字符串（1,2,3,4,5,6,7）

    // 插枪保温
    public MutableLiveData<Boolean> keepWarmOn = new MutableLiveData<>(false);
    /**
     * Sent as the keep time in every keep-warm command; resetState restores 30.
     */
    public MutableLiveData<Integer> keepTime = new MutableLiveData<>(30); // 保温时间
    /**
     * True only when the entity's keepWarm value is exactly 1.
     */
    public MutableLiveData<Boolean> chargingOn = new MutableLiveData<>(false);
    /**
     * Follows keepWarm the same way acText follows chargingSwitch: 0 off, 1 on, otherwise "--".
     */
    public MutableLiveData<String> acStatusText = new MutableLiveData<>("--");//空调

    // 周一到周日
    public int mondayFlag = 0;
    /**
     * Each day flag is 1 when that day repeats. The flags come from vehicle info, or from
     * selectedDays after a successful reservation. updateSelectedDays turns them back into the
     * selectedDays string.
     */
    public int tuesdayFlag = 0;
    public int wednesdayFlag = 0;
    public int thursdayFlag = 0;
    public int fridayFlag = 0;
    public int saturdayFlag = 0;
    public int sundayFlag = 0;

    private HashMap<Long, String> cacheMap = new HashMap<>();

    private NettyServiceManager nettyClient;
    /**
     * Used to parse control responses; realtime query responses are parsed with a new Gson
     * instance instead.
     */
    private Gson gson;
    /**
     * Non-null while a command awaits its response; the listener only acts on a control response
     * whose sequence id equals this request's.
     */
    private BaseMessage pendingRequest;
    /**
     * Set by fetchVehicleInfo and cleared by a query response or an error, so onError can tell a
     * failed query from a failed command.
     */
    private BaseMessage queryMessage;

    /**
     * 插枪保温状态
     */
    public boolean keepWarm = true;
    /// 请求成功后生效的最大电量和预约充电参数
    private int pendingLimit;

    /**
     * Only setReservation writes these, and only after the send returned a request.
     */
    private int pendingStartHour;
    private int pendingStartMinute;
    private int pendingEndHour;
    private int pendingEndMinute;

    public VehicleChargeViewModel(DataManager dataManager, NettyServiceManager nettyClient, Gson gson, CompositeDisposable disposables) {
        super(dataManager, disposables);
        this.nettyClient = nettyClient;
        this.gson = gson;
        // Field initializers run before this constructor body, so listener is already non-null
        // here; onCleared removes it again.
        nettyClient.addListener(listener);
    }

    /**
     * 取消预约充电(取消充电计划)
     */
    public void cancelReservation() {
        // Same two guards as every command method: offline shows the network error, and a message
        // still pending in the client shows the busy hint instead of sending.
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString2(R.string.base_net_error));
            return;
        }
        if (nettyClient.getPendingMessage() != null) {
            setErrorMsg(getString2(R.string.main_control_working_hint));
            return;
        }
        VehicleChargeReserveMessage message = new VehicleChargeReserveMessage();
        message.setCustomerId(getDataManager2().getUserId() + "");
        message.setToken(getDataManager2().getToken());
        message.setVin(getDataManager2().getVin());
        // Switch 0 asks to cancel, so no times or days are set on this message.
        message.setChargingSwitch(0); ///取消预约
        // A null return is treated as a send failure and shown as the network error without
        // touching commandType.
        BaseMessage request = nettyClient.sendChargeReserve(message,false);
        if (request != null) {
            // Code 16 makes the listener clear the reservation switch on success.
            commandType = 16;
            pendingRequest = request;
            setLoadingMessage(getString2(R.string.base_commit));
            setLoading(true);
        } else {
            setErrorMsg(getString2(R.string.base_net_error));
        }
    }

    /**
     * 设置预约充电时间
     *
     * @param startHour   开始时间小时
     * @param startMinute 开始时间分钟
     * @param endHour     结束时间小时
     * @param endMinute   结束时间分钟
     */
    public void setReservation(int startHour, int startMinute, int endHour, int endMinute) {
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString2(R.string.base_net_error));
            return;
        }
        if (nettyClient.getPendingMessage() != null) {
            setErrorMsg(getString2(R.string.main_control_working_hint));
            return;
        }

        VehicleChargeReserveMessage message = new VehicleChargeReserveMessage();
        message.setCustomerId(getDataManager2().getUserId() + "");
        message.setToken(getDataManager2().getToken());
        message.setVin(getDataManager2().getVin());
        message.setChargingSwitch(1);///开启预约
        message.setLoop(1);///默认做周期重复  再根据重复情况调整为0
        message.setStartTimeHour(startHour);
        message.setStartTimeMinute(startMinute);
        message.setEndTimeHour(endHour);
        message.setEndTimeMinute(endMinute);
        // Day digits run from 1 for Sunday to 7 for Saturday, and each day is one character, so
        // contains finds each day on its own. For example, "1,2,6" sets Sun, Mon and Fri.
        // selectedDays must hold a non-null string here; it starts as "" and resetState restores
        // "".
        if (selectedDays.getValue().contains("2"))
            message.setMon(1);
        if (selectedDays.getValue().contains("3"))
            message.setTue(1);
        if (selectedDays.getValue().contains("4"))
            message.setWed(1);
        if (selectedDays.getValue().contains("5"))
            message.setThur(1);
        if (selectedDays.getValue().contains("6"))
            message.setFri(1);
        if (selectedDays.getValue().contains("7"))
            message.setSat(1);
        if (selectedDays.getValue().contains("1"))
            message.setSun(1);
        ///选择了重复日期
        if (!TextUtils.isEmpty(selectedDays.getValue())) {
            message.setLoop(0);
        }

        BaseMessage request = nettyClient.sendChargeReserve(message,true);
        if (request != null) {
            commandType = 15;
            pendingRequest = request;
            // The times are staged only after a request exists; the listener copies them into the
            // displayed fields on success.
            pendingStartHour = startHour;
            pendingStartMinute = startMinute;
            pendingEndHour = endHour;
            pendingEndMinute = endMinute;
            setLoadingMessage(getString2(R.string.base_commit));
            setLoading(true);
        } else {
            setErrorMsg(getString2(R.string.base_net_error));
        }
    }

    /**
     * 查询充电信息
     */
    public void fetchVehicleInfo() {
        // Loading is also hidden here because this may be called while a loading indicator is
        // already showing.
        if (!NetworkUtils.isConnected()) {
            setLoading(false);
            setErrorMsg(getString2(R.string.base_net_error));
            return;
        }

        // A null return leaves loading off and shows no error.
        queryMessage = nettyClient.fetchRealtimeInfo(getDataManager2().getVin());
        if (queryMessage != null) {
            setLoadingMessage(getString2(R.string.base_loading));
            setLoading(true);
        }
    }

    /**
     * 获取充电功率显示文案
     *
     * @param chargeLimit 充电电量(90/100)
     */
    public String getChargePowerText(int chargeLimit) {
        // Any value other than 90, including 0 or negative numbers, yields the 100% text.
        if (chargeLimit == 90) {
            return getString2(R.string.main_vehicle_charge_power_90);
        }
        return getString2(R.string.main_vehicle_charge_power_100);
    }

    /**
     * 重置充电页面状态为默认值
     */
    public void resetState() {
        // Leaves chargeState, timestamp, vehicleInfo, the schedule times and the day flags
        // unchanged.
        stateOfCharge.setValue(-1);
        voltageText.setValue("--");
        chargingFlag.setValue(false);
        pendingFlag.setValue(false);
        stopFlag.setValue(false);
        chargeLimit.setValue(100);
        toggleState.setValue(0);
        reserveOn.setValue(false);
        acText.setValue("--");
        selectedDays.setValue("");
        keepWarmOn.setValue(false);
        keepTime.setValue(30);
        chargingOn.setValue(false);
        acStatusText.setValue("--");
    }

    /**
     * 观察车辆信息变化
     */
    public void observeVehicleInfo(LifecycleOwner owner) {
        // Observes the info for the current user id and VIN for as long as owner is alive; each
        // call adds another observer, and null emissions are ignored.
        getDataManager2().observeUserVehicleInfo(getDataManager2().getUserId() + "", getDataManager2().getVin()).observe(owner, new Observer<UserVehicleInfoEntity>() {
            @Override
            public void onChanged(UserVehicleInfoEntity userVehicleInfo) {
                if (null != userVehicleInfo) {
                    updateFromVehicleInfo(userVehicleInfo);
                }
            }
        });
    }

    /**
     * 设置插枪保温(开关)
     */
    public void setKeepWarm(boolean open) {
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString2(R.string.base_net_error));
            return;
        }
        if (nettyClient.getPendingMessage() != null) {
            setErrorMsg(getString2(R.string.main_control_working_hint));
            return;
        }
        PlugInMessage message = new PlugInMessage();
        message.setCustomerId(getDataManager2().getUserId() + "");
        message.setToken(getDataManager2().getToken());
        message.setVin(getDataManager2().getVin());
        // The current keepTime value goes out with both open and close requests.
        message.setKeepTime(keepTime.getValue());
        message.setKeepWarm(open ? 1 : 0);
        // Stored before sending so the listener can pick the open or close success text; it keeps
        // this value even if the send fails.
        this.keepWarm = open;
        BaseMessage request = nettyClient.sendPlugIn(message);
        if (request != null) {
            commandType = 14;
            pendingRequest = request;
            setLoadingMessage(getString2(R.string.base_commit));
            setLoading(true);
        } else {
            setErrorMsg(getString2(R.string.base_net_error));
        }
    }

    /**
     * 设置最大充电电量
     */
    public void setChargeLimit(int maxCharge) {
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString2(R.string.base_net_error));
            return;
        }
        if (nettyClient.getPendingMessage() != null) {
            setErrorMsg(getString2(R.string.main_control_working_hint));
            return;
        }
        /// 相等则不处理
        if (chargeLimit.getValue() == maxCharge){
            return;
        }
        // The requested limit is staged in pendingLimit and only reaches chargeLimit when the
        // response reports code 200.
        BaseMessage request = nettyClient.sendMaxCharge(getDataManager2().getVin(), maxCharge);
        if (request != null) {
            commandType = 13;
            pendingRequest = request;
            pendingLimit = maxCharge;
            setLoadingMessage(getString2(R.string.base_commit));
            setLoading(true);
        } else {
            setErrorMsg(getString2(R.string.base_net_error));
        }
    }


    private MessageCallback listener = new MessageCallback() {
        @Override
        public void onMessage(BaseMessage message) {
            // CMD_8_RESP and CMD_23_RESP are treated as realtime info. CMD_10 is ignored, and
            // every other command id is treated as a control response.
            if (message.getCommandId() == NettyCommandCodes.CMD_8_RESP ||
                    message.getCommandId() == NettyCommandCodes.CMD_23_RESP) {
                queryMessage = null;
                setLoading(false);
                // Only code 200 saves the data; any other code just hides loading. Exceptions from
                // saving are printed and reported rather than thrown to the client.
                RespFetchVehicleInfoMessage resp = new Gson().fromJson(message.getBody(), RespFetchVehicleInfoMessage.class);
                if (resp != null && 200 == resp.getCode()) {
                    //车辆信息更新数据
                    try {
                        CommonUtil.saveFullVehicleInfo(resp.data, getDataManager2());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExceptionReporter.reportException(e);
                    }
                }
            } else if (message.getCommandId() != NettyCommandCodes.CMD_10) {
                RespVehicleControlMessage resp = gson.fromJson(message.getBody(), RespVehicleControlMessage.class);
                if (pendingRequest != null) {
                    // Responses with another sequence id, or arriving with no pending request, are
                    // dropped without changing any state.
                    if (message.getSequenceId() == pendingRequest.getSequenceId()) {
                        if (200 == resp.getCode()) {
                            if (commandType == 13) {
                                //充电电量更新本地
                                chargeLimit.setValue(pendingLimit);
                                setErrorMsg(BluetoothCommandMapper.getCommandDisplayText(commandType) + getString2(R.string.base_success));
                            } else if (commandType == 15){
                                ///预约充电
                                if (vehicleInfo != null) {
                                    // Updates the cached entity and saves it, so stored info
                                    // agrees with the accepted reservation before the refresh
                                    // arrives.
                                    vehicleInfo.setChargingSwitch(1);
                                    CommonUtil.saveVehicleInfo(vehicleInfo,getDataManager2());
                                }
                                // Applies the staged times and derives the day flags from
                                // selectedDays as it is when the response arrives.
                                applyPendingSchedule();
                                reserveOn.setValue(true);
                                // Success of 15, 16 and 14 all set keepWarmOn to true; success of
                                // 13 leaves it unchanged.
                                keepWarmOn.setValue(true);
                                setErrorMsg(BluetoothCommandMapper.getCommandDisplayText(commandType) + getString2(R.string.base_success));
                            }  else if (commandType == 16) {
                                ///取消预约充电
                                if (vehicleInfo != null) {
                                    vehicleInfo.setChargingSwitch(0);
                                    CommonUtil.saveVehicleInfo(vehicleInfo,getDataManager2());
                                }
                                reserveOn.setValue(false);
                                keepWarmOn.setValue(true);
                                setErrorMsg(BluetoothCommandMapper.getCommandDisplayText(commandType) + getString2(R.string.base_success));
                            } else if (commandType == 14){
                                if (keepWarm){
                                    setErrorMsg("插枪保温开启成功");
                                } else {
                                    setErrorMsg("插枪保温关闭成功");
                                }
                                keepWarmOn.setValue(true);
                            }
                            // Every successful control response triggers a realtime query, whose
                            // response takes the first branch and saves the new vehicle info.
                            refreshVehicleInfo();
                        } else {
                            // Non-200 codes are passed to the shared handler together with the
                            // server message, and nothing staged is applied.
                            ViewModelErrorHandler.handleViewModelError(VehicleChargeViewModel.this, resp.getCode(), resp.getMsg());
                        }
                        // Cleared after both success and failure so the next command is accepted.
                        pendingRequest = null;
                        commandType = 100;
                        setLoading(false);
                    }
                }
            }
        }

        @Override
        public void onError(int messageType) {

            // A failure is reported only while a command is pending. The command name comes from
            // the failing message type, not from commandType. A failed query only hides loading.
            if (pendingRequest != null) {
                setErrorMsg(BluetoothCommandMapper.getCommandDisplayText(messageType) + getString2(R.string.base_failure));
                pendingRequest = null;
                commandType = 100;
                setLoading(false);
            } else if (queryMessage != null) {
                queryMessage = null;
                setLoading(false);
            }
        }

        @Override
        public void onConnectionChanged(boolean isReconnection) {
        }

        @Override
        public void onReconnectChanged(boolean isReconnection) {
        }
    };

    @Override
    public void onCleared() {
        // Removed first so the client stops calling back into a cleared ViewModel.
        nettyClient.removeListener(listener);
        super.onCleared();
    }

    /**
     * 从车辆信息更新充电页面状态
     */
    private void updateFromVehicleInfo(UserVehicleInfoEntity userVehicleInfo) {
        // Kept so reservation responses can update and save the same entity.
        vehicleInfo = userVehicleInfo;
        stateOfCharge.setValue(userVehicleInfo.getSoc());
        String format = getString2(R.string.main_vehicle_charge_voltage_format);

        // Voltage is rounded to one decimal and any minus sign is stripped; current is rounded but
        // keeps its sign.
        String voltage = NumberUtils2.roundScale(1,userVehicleInfo.getTotalVoltage());
        if (voltage.contains("-")){
            voltage = voltage.replace("-","");
        }
        // The raw strings are compared before rounding, and these two exact values show "--".
        if ("6553.4".equals(userVehicleInfo.getTotalVoltage()) || "6553.5".equals(userVehicleInfo.getTotalVoltage())){
            voltage = "--";
        }

        String current = NumberUtils2.roundScale(1,userVehicleInfo.getTotalCurrent());
        if ("6553.4".equals(userVehicleInfo.getTotalCurrent()) || "6553.5".equals(userVehicleInfo.getTotalCurrent())){
            current = "--";
        }

        // Readings are shown only for status 1 or 2. Status 4 and every other status replace both
        // voltage and current with "--".
        if (4 == userVehicleInfo.getChargingStatus()){
            chargeState.setValue(2);
            chargingFlag.setValue(false);
            voltage = "--";
            current = "--";
        }else if (1 == userVehicleInfo.getChargingStatus() || 2 == userVehicleInfo.getChargingStatus()){
            chargeState.setValue(1);
            chargingFlag.setValue(true);
        }else {
            if (3 == userVehicleInfo.getChargingStatus()){
                chargingFlag.setValue(false);
                chargeState.setValue(3);
            }else {
                chargeState.setValue(0);
                chargingFlag.setValue(false);
            }
            voltage = "--";
            current = "--";
        }
        // Current fills the first placeholder and voltage the second.
        voltageText.setValue(String.format(format, current, voltage));

        if (userVehicleInfo.getMaxCharge() == 90){
            chargeLimit.setValue(90);
        }else {
            chargeLimit.setValue(100);
        }


        // The modulo keeps values in display range: 24 becomes 0 and 60 becomes 0; negative stored
        // values would stay negative.
        startHour = userVehicleInfo.getStartTimeHour() % 24;
        startMinute = userVehicleInfo.getStartTimeMinute() % 60;

        endHour = userVehicleInfo.getEndTimeHour() % 24;
        endMinute = userVehicleInfo.getEndTimeMinute() % 60;

        mondayFlag = userVehicleInfo.getMon();
        tuesdayFlag = userVehicleInfo.getTue();
        wednesdayFlag = userVehicleInfo.getWed();
        thursdayFlag = userVehicleInfo.getThur();
        fridayFlag = userVehicleInfo.getFri();
        saturdayFlag = userVehicleInfo.getSat();
        sundayFlag = userVehicleInfo.getSun();

        // Rebuilds selectedDays from the flags just read, replacing any unsent selection.
        updateSelectedDays();
        // 0 means no update has happened yet, so the first call sets 1 and every later call sets
        // 2.
        if (toggleState.getValue() == 0){
            toggleState.setValue(1);
        } else {
            toggleState.setValue(2);
        }
        reserveOn.setValue(userVehicleInfo.getChargingSwitch() == 1);
        if (userVehicleInfo.getChargingSwitch() == 0){
            acText.setValue(getString2(R.string.main_vehicle_ac_off));
        }else if (userVehicleInfo.getChargingSwitch() == 1){
            acText.setValue(getString2(R.string.main_vehicle_ac_on));
        }else {
            acText.setValue("--");
        }

        timestamp.setValue(userVehicleInfo.getTimestamp());
        // Only a keepWarm value of exactly 1 counts as on; any other value, including unknown
        // ones, gives false.
        chargingOn.setValue(userVehicleInfo.getKeepWarm() == 1 ? true : false);
        if (userVehicleInfo.getKeepWarm() == 0){
            acStatusText.setValue(getString2(R.string.main_vehicle_ac_off));
        }else if(userVehicleInfo.getKeepWarm() == 1){
            acStatusText.setValue(getString2(R.string.main_vehicle_ac_on));
        }else {
            acStatusText.setValue("--");
        }
    }

    /**
     * 更新选中的日期
     */
    public void updateSelectedDays() {
        // Sunday is written without a comma and every other day with a leading comma. For example,
        // Monday and Wednesday alone give ",2,4", and Sunday plus Monday give "1,2". No flags give
        // "". Readers only test this string with contains.
        StringBuilder builder = new StringBuilder();
        if (sundayFlag == 1)
            builder.append("1");
        if (mondayFlag == 1)
            builder.append(",2");
        if (tuesdayFlag == 1)
            builder.append(",3");
        if (wednesdayFlag == 1)
            builder.append(",4");
        if (thursdayFlag == 1)
            builder.append(",5");
        if (fridayFlag == 1)
            builder.append(",6");
        if (saturdayFlag == 1)
            builder.append(",7");
        selectedDays.setValue(builder.toString());
    }

    /**
     * 重新查询车辆信息
     */
    private void refreshVehicleInfo(){
        // Unlike fetchVehicleInfo, it neither sets queryMessage nor shows loading, and it shows an
        // error when offline or when the client is busy.
        if (!NetworkUtils.isConnected()) {
            setErrorMsg(getString2(R.string.base_net_error));
            return;
        }
        if (nettyClient.getPendingMessage() != null) {
            setErrorMsg(getString2(R.string.main_control_working_hint));
            return;
        }
        nettyClient.fetchRealtimeInfo(getDataManager2().getVin());
    }

    /**
     * 应用待处理的充电计划
     */
    private void applyPendingSchedule() {
        // Uses the staged values from setReservation; the flags follow the selectedDays value at
        // response time, so if the selection changed after sending, they reflect the newer string.
        startHour = pendingStartHour;
        startMinute = pendingStartMinute;
        endHour = pendingEndHour;
        endMinute = pendingEndMinute;

        mondayFlag = selectedDays.getValue().contains("2") ? 1 : 0;
        tuesdayFlag = selectedDays.getValue().contains("3") ? 1 : 0;
        wednesdayFlag = selectedDays.getValue().contains("4") ? 1 : 0;
        thursdayFlag = selectedDays.getValue().contains("5") ? 1 : 0;
        fridayFlag = selectedDays.getValue().contains("6") ? 1 : 0;
        saturdayFlag = selectedDays.getValue().contains("7") ? 1 : 0;
        sundayFlag = selectedDays.getValue().contains("1") ? 1 : 0;
    }
}
