/*
 * Requests a vehicle's info over a Netty connection and turns a UserVehicleInfoEntity into the
 * LiveData values behind a vehicle status screen. refreshVehicleInfo sends the request, stores the
 * VIN under the reply's sequence id and arms a 50-second timeout on timeoutHandler. If sending
 * returns no message, it stores a retry runnable instead; vehicleMessageListener runs that
 * runnable once the connection comes back. When a matching reply arrives, the listener stops the
 * timeout, checks that the reply's VIN is still the current one, and saves a code-200 body through
 * CommonUtil.saveFullVehicleInfo. updateVehicleStatus maps "1" flags, numeric status codes and raw
 * sensor strings onto booleans and display text, with "--" or "- -" for values it treats as
 * absent.
 */
package com.belsaren.tab.carlibrary.model;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseApplication;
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
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage;
import com.belsaren.tab.carlibrary.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

/**
 * The state is public MutableLiveData, so outside code can observe it. Most of these values are
 * written only by updateVehicleStatus. pendingMessage, pendingRetryRunnable and vinByMessageId are
 * shared by refreshVehicleInfo, the listener and the timeout handler.
 */
public class VehicleStatusViewModel extends BaseViewModel {

    /**
     * 超时消息ID
     */
    public static final int MSG_FETCH_TIMEOUT = 0x1000;
    /**
     * timeoutHandler acts only on MSG_FETCH_TIMEOUT, so a message whose what is this value or
     * MSG_STATUS_ALT is ignored there.
     */
    public static final int MSG_STATUS_RETRY = 0x1001;
    public static final int MSG_STATUS_ALT = 0x1002;

    /**
     * 车辆状态
     */
    public MutableLiveData<String> statusText = new MutableLiveData<>("--");
    /**
     * Starts true and becomes false in updateVehicleStatus when getKeepWarm or
     * getRightFrontTirePressureStatus equals 1. While it is true, all four *Safe flags below are
     * false.
     */
    public MutableLiveData<Boolean> isIdle = new MutableLiveData<>(true);
    /**
     * Set to the OR of frontDoorOpen, rearDoorOpen, trunkOpen and hoodOpen after those four are
     * updated.
     */
    public MutableLiveData<Boolean> anyDoorOpen = new MutableLiveData<>(false);  // 打开任何车门

    /**
     * 里程
     */
    public MutableLiveData<String> mileageValue = new MutableLiveData<>();
    /**
     * updateVehicleStatus replaces this initial label with "总里程" when getOffline is 1, and with
     * "续航里程" otherwise. mileageValue then shows totalMileage or rangeMileage to match.
     */
    public MutableLiveData<String> mileageLabel = new MutableLiveData<>("累计里程");
    /**总里程 */
    public String totalMileage="";
    /**续航里程 */
    public String rangeMileage="";

    /**
     * 车况-默认
     */
    public MutableLiveData<Boolean> isPowerOn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isAlarmOn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHeadlightOn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isLowBeamOn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHandbrakeOn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isSeatbeltUnfastened = new MutableLiveData<>(false);
    /**
     * True exactly when getRightFrontTirePressureStatus is 1, which is also one of the two inputs
     * that make isIdle false.
     */
    public MutableLiveData<Boolean> isWarningActive = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isPowerReady = new MutableLiveData<>(true);

    /**
     * 车况-车门打开
     */
    public MutableLiveData<Boolean> frontDoorOpen = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> rearDoorOpen = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> trunkOpen = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> hoodOpen = new MutableLiveData<>(false);

    /**
     * 车况-检测项目
     */
    public MutableLiveData<Boolean> isHeadlightSafe = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isLowBeamSafe = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHandbrakeSafe = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isSeatbeltSafe = new MutableLiveData<>(false);
    /**
     * True if any of isHeadlightOn, isLowBeamOn, isHandbrakeOn, isSeatbeltUnfastened or
     * isWarningActive is true.
     */
    public MutableLiveData<Boolean> hasAnyFault = new MutableLiveData<>(false);

    /**
     * tpms数据
     */
    public MutableLiveData<Boolean> isFrontLeftTireAbnormal = new MutableLiveData<>(false);
    /**
     * In each tire group, a side counts as abnormal when its status code is 1 or 2, and the group
     * flag is the OR of both sides. The group's text is "- -" only when both codes are 3.
     */
    public MutableLiveData<Boolean> isFrontTiresAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<String> frontTireStatus = new MutableLiveData<>("--");
    public MutableLiveData<String> frontTirePressureLabel = new MutableLiveData<>("正常");
    public MutableLiveData<String> frontTirePressure = new MutableLiveData<>("--"); // 胎压
    public MutableLiveData<Boolean> isFrontRightTireAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<String> frontTireTemperature = new MutableLiveData<>("--"); //胎温

    /**
     * The third and fourth groups take their status codes from the tire-temperature-status
     * getters, not the pressure-status ones.
     */
    public MutableLiveData<Boolean> isThirdLeftTireAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isThirdTiresAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<String> thirdTireStatus = new MutableLiveData<>("--");
    public MutableLiveData<String> thirdTirePressure = new MutableLiveData<>("--");
    public MutableLiveData<Boolean> isThirdRightTireAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<String> thirdTireTemperature = new MutableLiveData<>("--");

    public MutableLiveData<Boolean> isRearLeftTireAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isRearTiresAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<String> rearTireStatus = new MutableLiveData<>("--");
    public MutableLiveData<String> rearTirePressure = new MutableLiveData<>("--");
    public MutableLiveData<Boolean> isRearRightTireAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<String> rearTireTemperature = new MutableLiveData<>("--");

    public MutableLiveData<Boolean> isFourthLeftTireAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isFourthTiresAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<String> fourthTireStatus = new MutableLiveData<>("--");
    public MutableLiveData<String> fourthTirePressure = new MutableLiveData<>("--");
    public MutableLiveData<Boolean> isFourthRightTireAbnormal = new MutableLiveData<>(false);
    public MutableLiveData<String> fourthTireTemperature = new MutableLiveData<>("--"); //胎温

    /**
     * Filled from getEnduranceMileage at scale 1 with a "V" suffix, or "- -V" when that value is
     * empty, unparseable or outside 0 to 1000.
     */
    public MutableLiveData<String> batteryVoltage = new MutableLiveData<>("--");
    public MutableLiveData<Boolean> isBatteryVoltageLow = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isBatteryTempHigh = new MutableLiveData<>(false);
    /**
     * Evaluated once at construction from the two fields above, giving false here. Later changes
     * to those two LiveData do not update it. Those fields must stay declared above this one,
     * because getValue on an uninitialised field would throw while unboxing.
     */
    public MutableLiveData<Boolean> isBatteryAbnormal = new MutableLiveData<>(isBatteryTempHigh.getValue() || isBatteryVoltageLow.getValue());
    /**
     * 充电状态
     */
    public MutableLiveData<Boolean> isChargeAbnormal = new MutableLiveData<>(false);
    /**
     * tpms灯
     */
    public MutableLiveData<Boolean> isTpmsNormal = new MutableLiveData<>(false);
    /**
     * netty client
     */
    private NettyServiceManager nettyClient;
    /**
     * 存储vin
     * key:messageId
     * value:车架号
     */
    private HashMap<Long,String> vinByMessageId = new HashMap<>();
    /**
     * 当前请求车辆信息的消息
     */
    private BaseMessage pendingMessage;
    /**
     * 当前执行的重发消息
     */
    private Runnable pendingRetryRunnable;
    /**
     * 消息事件回调
     */
    private MessageCallback vehicleMessageListener = new MessageCallback() {
        @Override
        public void onMessage(BaseMessage message) {
            // Only CMD_8_RESP or CMD_23_RESP replies whose sequence id equals the pending
            // request's are handled. Once a timeout or an earlier reply has cleared
            // pendingMessage, late replies are ignored.
            if ((message.getCommandId() == NettyCommandCodes.CMD_8_RESP || message.getCommandId() == NettyCommandCodes.CMD_23_RESP)
                    && pendingMessage != null
                    && message.getSequenceId() == pendingMessage.getSequenceId()) {
                // The timeout is stopped first, so a reply that arrives within 50 seconds does not
                // also produce the timeout error.
                timeoutHandler.removeMessages(MSG_FETCH_TIMEOUT);
                setLoading(false);
                // vinByMessageId holds only the latest request's entry, because refreshVehicleInfo
                // clears it before each put. This compare catches a reply for a vehicle that is no
                // longer the current one.
                String messageVin=vinByMessageId.get(message.getSequenceId());
                String currVin=getDataManager().getVin();
                // An empty or missing stored VIN skips this check, so the reply is treated as
                // belonging to the current vehicle.
                if(!TextUtils.isEmpty(messageVin) && !messageVin.equals(currVin)){
                    getDataManager().getMessageLogHelper().saveMessageLog(message.toLegacyCode(message.getCommandId()),"fail","status onVehicleMessageReceived:返回的不是当前车辆的数据 重新获取当前车辆",true);
                    // In this branch the reply is logged and dropped without saving any data.
                    pendingMessage = null;
                }else {
                    // pendingMessage is cleared in both branches, so a duplicate reply with the
                    // same sequence id is not processed twice.
                    pendingMessage = null;
                    Gson gson = new Gson();
                    // A null resp falls through to the last branch below, which logs it.
                    RespFetchVehicleInfoMessage resp = gson.fromJson(message.getBody(), RespFetchVehicleInfoMessage.class);
                    // 保存车辆信息
                    if (resp != null && 200 == resp.getCode()) {
                        // A code of 200 means success. An exception thrown while saving is
                        // reported through ExceptionReporter and does not escape the callback.
                        // This method does not call updateVehicleStatus itself.
                        try {
                            getDataManager().getMessageLogHelper().saveMessageLog(message.toLegacyCode(message.getCommandId()),"fail_success","status saveVehicleInfo:",true);
                            CommonUtil.saveFullVehicleInfo(resp.data,getDataManager());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ExceptionReporter.reportException(e);
                        }
                    } else if(resp!=null) {
                        getDataManager().getMessageLogHelper().saveMessageLog(message.toLegacyCode(message.getCommandId()),"fail","status onVehicleMessageReceived:"+resp.getMsg(),true);
                        // Any non-200 code, together with its message, is passed to
                        // ViewModelErrorHandler along with this view model.
                        ViewModelErrorHandler.handleViewModelError(VehicleStatusViewModel.this, resp.getCode(), resp.getMsg());
                    }else {
                        // resp is null here, so the logged text ends in "null".
                        getDataManager().getMessageLogHelper().saveMessageLog(message.toLegacyCode(message.getCommandId()),"fail","status onVehicleMessageReceived RespFetchVehicleInfoMessage:"+resp,true);
                    }
                }
            }
        }

        // Errors leave pendingMessage and pendingRetryRunnable as they are; only a matching reply
        // or the timeout clears them.
        @Override
        public void onError(int errorCode) {

        }

        @Override
        public void onConnectionChanged(boolean connected) {
            // Only a transition to connected does anything: it runs the retry stored by a failed
            // send at most once.
            if (connected) {
                // 重连之后读取上一次的信息
                if (pendingRetryRunnable != null) {
                    // The field is cleared before running the retry, because run calls
                    // refreshVehicleInfo, which may store a new retry if sending fails again.
                    // Clearing it afterwards would wipe that new one.
                    Runnable retry = pendingRetryRunnable;
                    pendingRetryRunnable = null;
                    retry.run();
                }
            }
        }

        // Reconnect-progress events are ignored; only onConnectionChanged triggers the retry.
        @Override
        public void onReconnectChanged(boolean reconnect) {

        }
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view model, so
     * timeouts run on that thread. A queued timeout keeps this view model reachable until it
     * fires or the view model is cleared.
     */
    @SuppressLint("HandlerLeak")
    private final Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // On timeout, both the pending request and any stored retry are dropped. A late reply
            // is then ignored, and a later reconnect does not resend. msg.arg1 carries the command
            // id set in refreshVehicleInfo, for the log entry.
            if (msg.what == MSG_FETCH_TIMEOUT) {
                pendingMessage = null;
                pendingRetryRunnable = null;
                setErrorMsg("获取车辆数据超时，请稍候再试");
                setLoading(false);
                getDataManager().getMessageLogHelper().saveMessageLog(msg.arg1,"fail","status timeout",true);
            }
        }
    };

    /**
     * Returns false only when the text parses to exactly 254 or 255, which includes forms such as
     * "255.0". Text that does not parse as a number counts as valid.
     */
    private boolean isValidSensorValue(String value) {
        try {
            double numValue = Double.parseDouble(value);
            return numValue != 255 && numValue != 254;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return true; // 假设是有效值
        }
    }

    /**
     * The listener is registered at construction and removed in onCleared. Until then, replies
     * and connection changes reach this view model through vehicleMessageListener.
     */
    public VehicleStatusViewModel(DataManager dataManager,
                                  NettyServiceManager nettyClient,
                                  CompositeDisposable disposable) {
        // The listener is added as soon as the base class is set up, so replies and connection
        // changes are delivered from the moment of construction.
        super(dataManager, disposable);
        this.nettyClient = nettyClient;
        nettyClient.addListener(vehicleMessageListener);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Only the fetch timeout is removed, so a queued timeout cannot call back into a cleared
        // view model.
        timeoutHandler.removeMessages(MSG_FETCH_TIMEOUT);
        nettyClient.removeListener(vehicleMessageListener);
    }

    public void updateVehicleStatus(UserVehicleInfoEntity vehicle) {
        // Entities for any VIN other than the current one are ignored, leaving all LiveData
        // unchanged.
        if(!vehicle.getVin().equals(getDataManager().getVin())){
            return;
        }
        // isPowerOn is true only when getRightRearDoor is exactly "1". Comparing with "1".equals
        // keeps a null field from throwing.
        if("1".equals(vehicle.getRightRearDoor())){
            isPowerOn.setValue(true);
        } else {
            isPowerOn.setValue(false);
        }
        // 车辆状态
        String vehicleStatus = vehicle.getVehicleStatus();
        // Codes "1" to "4" select a localised status string; null or any other code shows "--".
        if ("1".equals(vehicleStatus)) {
            statusText.setValue(getString2(R.string.main_vehicle_driving));
        } else if ("2".equals(vehicleStatus)) {
            statusText.setValue(getString2(R.string.main_vehicle_charging));
        } else if ("3".equals(vehicleStatus)) {
            statusText.setValue(getString2(R.string.main_vehicle_parking));
        } else if ("4".equals(vehicleStatus)) {
            statusText.setValue(getString2(R.string.main_vehicle_charging_complete));
        } else {
            statusText.setValue("--");
        }

        // Example: keepWarm 0 and right-front pressure status 1 give isIdle false, which later
        // lets the *Safe flags depend on their lights.
        isIdle.setValue(1 != vehicle.getKeepWarm() && 1 != vehicle.getRightFrontTirePressureStatus());

        // 车门打开
        boolean anyOpen = false;
        // The local anyOpen gathers the four door results, so anyDoorOpen is set only once, after
        // all of them.
        if ("1".equals(vehicle.getStartTimeHour())) {
            frontDoorOpen.setValue(true);
            anyOpen = true;
        } else {
            frontDoorOpen.setValue(false);
        }

        if ("1".equals(vehicle.getLeftFrontDoor())) {
            rearDoorOpen.setValue(true);
            anyOpen = true;
        } else {
            rearDoorOpen.setValue(false);
        }

        if ("1".equals(vehicle.getRightFrontTireTemperature())) {
            trunkOpen.setValue(true);
            anyOpen = true;
        } else {
            trunkOpen.setValue(false);
        }

        if ("1".equals(vehicle.getTireWarningSet())) {
            hoodOpen.setValue(true);
            anyOpen = true;
        } else {
            hoodOpen.setValue(false);
        }
        // 打开任何车门
        anyDoorOpen.setValue(anyOpen);

        String totalMileage = vehicle.getTotalMileage();
        // These two exact strings are treated as no reading and shown as "--". Otherwise the
        // decimal part is cut off, not rounded, so "12345.9" becomes "12345". A null value stays
        // null and later displays as "--".
        if(!"4,294,967,29.4".equals(totalMileage)&&!"4,294,967,29.5".equals(totalMileage)){
            if (totalMileage != null && !"".equals(totalMileage) && totalMileage.contains(".")) {
                totalMileage = totalMileage.split("\\.")[0];
            }
            this.totalMileage=totalMileage;
        }else {
            this.totalMileage="--";
        }

        // The value is rounded by NumberUtils2.roundScale to scale 1 only to test it against the
        // two exact strings that mean no reading. The displayed value is computed again at scale
        // 0.
        String rangeMileage = NumberUtils2.roundScale(1,vehicle.getEnduranceMileage());
        if("6553.5".equals(rangeMileage)||"6553.4".equals(rangeMileage)){
            this.rangeMileage ="--";
        }else{
            this.rangeMileage = NumberUtils2.roundScale(0,vehicle.getEnduranceMileage());
        }
        //设置里程值
        if(vehicle.getOffline()==1){
            // getOffline equal to 1 selects total mileage; any other value selects range mileage.
            // Either one shows "--" when empty.
            this.mileageLabel.setValue("总里程");
            if(TextUtils.isEmpty(this.totalMileage)){
                this.mileageValue.setValue("--");
            }else{
                this.mileageValue.setValue(this.totalMileage);
            }
        } else {
            this.mileageLabel.setValue("续航里程");
            if(TextUtils.isEmpty(this.rangeMileage)){
                this.mileageValue.setValue("--");
            }else{
                this.mileageValue.setValue(this.rangeMileage);
            }
        }

        // Each of these four flags is true only when its source string is exactly "1"; the warning
        // flag below uses an integer code instead.
        if("1".equals(vehicle.getWed())){
            isHeadlightOn.setValue(true);
        } else {
            isHeadlightOn.setValue(false);
        }
        if("1".equals(vehicle.getStartTimeMinute())){
            isLowBeamOn.setValue(true);
        } else {
            isLowBeamOn.setValue(false);
        }
        if("1".equals(vehicle.getLowBeam())){
            isHandbrakeOn.setValue(true);
        } else {
            isHandbrakeOn.setValue(false);
        }
        if("1".equals(vehicle.getLeftRearTirePressure())){
            isSeatbeltUnfastened.setValue(true);
        } else {
            isSeatbeltUnfastened.setValue(false);
        }
        if(1 == vehicle.getRightFrontTirePressureStatus()){
            isWarningActive.setValue(true);
        } else {
            isWarningActive.setValue(false);
        }
        // This must run after isIdle and the four flags are set in this call. LiveData.setValue
        // runs on the main thread, so getValue here returns the values just written.
        isHeadlightSafe.setValue(!isIdle.getValue() && !isHeadlightOn.getValue());
        isLowBeamSafe.setValue(!isIdle.getValue() && !isLowBeamOn.getValue());
        isHandbrakeSafe.setValue(!isIdle.getValue() && !isHandbrakeOn.getValue());
        isSeatbeltSafe.setValue(!isIdle.getValue() && !isSeatbeltUnfastened.getValue());

        // Reads back the five flags written just above, so it must stay after them.
        if (isHeadlightOn.getValue()
                || isLowBeamOn.getValue()
                || isHandbrakeOn.getValue()
                || isSeatbeltUnfastened.getValue()
                || isWarningActive.getValue()) {
            hasAnyFault.setValue(true);
        } else {
            hasAnyFault.setValue(false);
        }

        /*************************/
        /**   车胎--第一组        **/
        /*************************/
        //tpms状态
        isFrontLeftTireAbnormal.setValue((1 == vehicle.getLeftFrontTirePressureStatus()||2 == vehicle.getLeftFrontTirePressureStatus()));
        // Status codes 1 and 2 mark a tire as abnormal; 0, 3 or any other code does not.
        isFrontRightTireAbnormal.setValue((1 == vehicle.getRightFrontTirePressureStatus()||2 == vehicle.getRightFrontTirePressureStatus()));
        // The non-short-circuit | unboxes both Booleans; they are non-null because they were set
        // on the lines just above.
        isFrontTiresAbnormal.setValue((isFrontLeftTireAbnormal.getValue() | isFrontRightTireAbnormal.getValue()));
        // Only when both codes are 3 does the text become "- -". If just one is 3, the text is
        // error or right depending on the other side.
        if(vehicle.getLeftFrontTirePressureStatus()==3&& vehicle.getRightFrontTirePressureStatus()==3){
            frontTireStatus.setValue("- -");
        }else{
            frontTireStatus.setValue(isFrontTiresAbnormal.getValue() ?
                    getString2(R.string.error) : getString2(R.string.right));
        }
        // Pressure text comes from getLeftFrontTireTemperature and temperature text from
        // getRightFrontTireTemperature, each rounded to scale 0 by NumberUtils2.roundScale before
        // it is parsed as an integer.
        String leftFrontTirePressureText = NumberUtils2.roundScale(0, vehicle.getLeftFrontTireTemperature());
        String rightFrontTirePressureText = NumberUtils2.roundScale(0, vehicle.getRightFrontTireTemperature());
        //车胎气压
        if(!TextUtils.isEmpty(leftFrontTirePressureText)){
            //胎压超压显示
            if(Integer.parseInt(leftFrontTirePressureText)>=350){
                // A pressure of 350 or more is shown as "- -", so "360" becomes "- -kPa" while
                // "240" stays "240kPa".
                leftFrontTirePressureText="- -";
            }
            //胎压无效显示
            if("348.742".equals(vehicle.getLeftFrontTireTemperature())||"350.115".equals(vehicle.getLeftFrontTireTemperature())){
                // These two exact raw strings are also shown as "- -", whatever their rounded
                // value is.
                leftFrontTirePressureText="- -";
            }
            frontTirePressure.setValue(leftFrontTirePressureText+"kPa");
        }else{
            frontTirePressure.setValue("- -kPa");
        }

        //车胎温度
        if(!TextUtils.isEmpty(rightFrontTirePressureText)){
            //胎温超温显示
            if(Integer.parseInt(rightFrontTirePressureText)>=200){
                // A temperature of 200 or more is shown as "- -", so "25" gives "25℃" and "210"
                // gives "- -℃".
                rightFrontTirePressureText="- -";
            }
            //胎温无效显示
            if(204 == vehicle.getRightFrontTireTemperatureStatus()||205 == vehicle.getRightFrontTireTemperatureStatus()){
                rightFrontTirePressureText="- -";
            }
            frontTireTemperature.setValue(rightFrontTirePressureText+"℃");
        }else{
            frontTireTemperature.setValue("- -℃");
        }

        /*************************/
        /**   车胎--第二组        **/
        /*************************/
        //tpms状态
        isRearLeftTireAbnormal.setValue((1 == vehicle.getLeftRearTirePressureStatus()||2 == vehicle.getLeftRearTirePressureStatus()));
        // The rear group follows the front group's rules, using the rear pressure-status codes.
        isRearRightTireAbnormal.setValue((1 == vehicle.getRightRearTirePressureStatus()||2 == vehicle.getRightRearTirePressureStatus()));
        isRearTiresAbnormal.setValue((isRearLeftTireAbnormal.getValue() | isRearRightTireAbnormal.getValue()));
        if(vehicle.getLeftRearTirePressureStatus()==3&& vehicle.getRightRearTirePressureStatus()==3){
            rearTireStatus.setValue("- -");
        }else {
            rearTireStatus.setValue(isRearTiresAbnormal.getValue() ?
                    getString2(R.string.error) : getString2(R.string.right));
        }
        // Pressure text comes from getLeftRearTirePressure and temperature text from
        // getLeftRearTireTemperature; the same raw strings are used in the invalid checks below.
        String rightRearTirePressureText = NumberUtils2.roundScale(0, vehicle.getLeftRearTirePressure());
        String leftRearTirePressureText = NumberUtils2.roundScale(0, vehicle.getLeftRearTireTemperature());
        //车胎气压
        if(!TextUtils.isEmpty(rightRearTirePressureText)){
            //胎压超压显示
            if(Integer.parseInt(rightRearTirePressureText)>=350){
                rightRearTirePressureText="- -";
            }
            //胎压无效显示
            if("348.742".equals(vehicle.getLeftRearTirePressure())||"350.115".equals(vehicle.getLeftRearTirePressure())){
                rightRearTirePressureText="- -";
            }
            rearTirePressure.setValue(rightRearTirePressureText+"kPa");
        }else{
            rearTirePressure.setValue("- -kPa");
        }
        //车胎温度
        if(!TextUtils.isEmpty(leftRearTirePressureText)){
            //胎温超温显示
            if(Integer.parseInt(leftRearTirePressureText)>=200){
                leftRearTirePressureText="- -";
            }
            //胎温无效显示
            if("204".equals(vehicle.getLeftRearTireTemperature())||"205".equals(vehicle.getLeftRearTireTemperature())){
                // Only the exact text "204" or "205" matches here; other forms are left to the 200
                // limit above.
                leftRearTirePressureText="- -";
            }
            rearTireTemperature.setValue(leftRearTirePressureText+"℃");
        }else{
            rearTireTemperature.setValue("- -℃");
        }

        /*************************/
        /**   车胎--第三组        **/
        /*************************/
        //tpms状态
        isThirdLeftTireAbnormal.setValue((1 == vehicle.getLeftFrontTireTemperatureStatus()||2 == vehicle.getLeftFrontTireTemperatureStatus()));
        // The third group's status comes from getLeftFrontTireTemperatureStatus and
        // getRightFrontTireTemperatureStatus, with the same 1-or-2 and both-3 rules.
        isThirdRightTireAbnormal.setValue((1 == vehicle.getRightFrontTireTemperatureStatus()||2 == vehicle.getRightFrontTireTemperatureStatus()));
        isThirdTiresAbnormal.setValue((isThirdLeftTireAbnormal.getValue() | isThirdRightTireAbnormal.getValue()));
        if(vehicle.getLeftFrontTireTemperatureStatus()==3&& vehicle.getRightFrontTireTemperatureStatus()==3){
            thirdTireStatus.setValue("- -");
        }else {
            thirdTireStatus.setValue(isThirdTiresAbnormal.getValue() ?
                    getString2(R.string.error) : getString2(R.string.right));
        }
        // Pressure text is taken from getRightFrontTirePressure and temperature text from
        // getLeftFrontTireTemperature.
        String thirdRearTirePressureText = NumberUtils2.roundScale(0, vehicle.getRightFrontTirePressure());
        String thirdLeftRearTirePressureText = NumberUtils2.roundScale(0, vehicle.getLeftFrontTireTemperature());
        //车胎气压
        if(!TextUtils.isEmpty(thirdRearTirePressureText)){
            //胎压超压显示
            if(Integer.parseInt(thirdRearTirePressureText)>=350){
                thirdRearTirePressureText="- -";
            }
            //胎压无效显示
            if("348.742".equals(vehicle.getRightFrontTirePressure())||"350.115".equals(vehicle.getRightFrontTirePressure())){
                thirdRearTirePressureText="- -";
            }
            thirdTirePressure.setValue(thirdRearTirePressureText+"kPa");
        }else{
            thirdTirePressure.setValue("- -kPa");
        }
        //车胎温度
        if(!TextUtils.isEmpty(thirdLeftRearTirePressureText)){
            //胎温超温显示
            if(Integer.parseInt(thirdLeftRearTirePressureText)>=200){
                thirdLeftRearTirePressureText="- -";
            }
            //胎温无效显示
            if("204".equals(vehicle.getMaxCharge())||"205".equals(vehicle.getMaxCharge())){
                // The invalid-temperature check for this group reads getMaxCharge.
                thirdLeftRearTirePressureText="- -";
            }
            thirdTireTemperature.setValue(thirdLeftRearTirePressureText+"℃");
        }else{
            thirdTireTemperature.setValue("- -℃");
        }

        /*************************/
        /**   车胎--第四组        **/
        /*************************/
        //tpms状态
        isFourthLeftTireAbnormal.setValue((1 == vehicle.getLeftRearTireTemperatureStatus()||2 == vehicle.getLeftRearTireTemperatureStatus()));
        // The fourth group uses the rear tire-temperature-status codes, with the same 1-or-2 and
        // both-3 rules.
        isFourthRightTireAbnormal.setValue(1 == vehicle.getRightRearTireTemperatureStatus()||2 == vehicle.getRightRearTireTemperatureStatus());
        isFourthTiresAbnormal.setValue(isFourthLeftTireAbnormal.getValue()
                | isFourthRightTireAbnormal.getValue());
        if(vehicle.getLeftRearTireTemperatureStatus()==3&& vehicle.getRightRearTireTemperatureStatus()==3){
            fourthTireStatus.setValue("- -");
        }else {
            fourthTireStatus.setValue(isFourthTiresAbnormal.getValue() ?
                    getString2(R.string.error) : getString2(R.string.right));
        }

        // Pressure text comes from getRightRearTirePressure and temperature text from
        // getRightRearTireTemperature, both checked against the same limits as the other groups.
        String frontLeftFrontPressureText = NumberUtils2.roundScale(0, vehicle.getRightRearTirePressure());
        String frontLeftFrontBatteryText = NumberUtils2.roundScale(0, vehicle.getRightRearTireTemperature());
        //车胎气压
        if(!TextUtils.isEmpty(frontLeftFrontPressureText)){
            //胎压超压显示
            if(Integer.parseInt(frontLeftFrontPressureText)>=350){
                frontLeftFrontPressureText="- -";
            }
            //胎压无效显示
            if("348.742".equals(vehicle.getRightRearTirePressure())||"350.115".equals(vehicle.getRightRearTirePressure())){
                frontLeftFrontPressureText="- -";
            }
            fourthTirePressure.setValue(frontLeftFrontPressureText+"kPa");
        }else{
            fourthTirePressure.setValue("- -kPa");
        }
        //车胎温度
        if(!TextUtils.isEmpty(frontLeftFrontBatteryText)){
            //胎温超温显示
            if(Integer.parseInt(frontLeftFrontBatteryText)>=200){
                frontLeftFrontBatteryText="- -";
            }
            //胎温无效显示
            if("204".equals(vehicle.getRightRearTireTemperature())||"205".equals(vehicle.getRightRearTireTemperature())){
                frontLeftFrontBatteryText="- -";
            }
            fourthTireTemperature.setValue(frontLeftFrontBatteryText+"℃");
        }else{
            fourthTireTemperature.setValue("- -℃");
        }
        // getTimestamp is checked first, then getAllPressureState. A code of 1, 2 or 3 in either
        // makes isTpmsNormal false; for example, timestamp 0 with pressure state 2 gives false,
        // and 0 with 0 gives true.
        if (1 == vehicle.getTimestamp()
                || 2 == vehicle.getTimestamp()
                || 3 == vehicle.getTimestamp()) {
            isTpmsNormal.setValue(false);
        } else if (1 == vehicle.getAllPressureState()
                || 2 == vehicle.getAllPressureState()
                || 3 == vehicle.getAllPressureState()) {
            isTpmsNormal.setValue(false);
        } else {
            isTpmsNormal.setValue(true);
        }
        // Any exception while formatting or parsing, including a null or non-numeric source, falls
        // through to "- -V".
        try {
            String batteryVoltageText = NumberUtils2.roundScale(1, vehicle.getEnduranceMileage());
            Log.i("TAG", vehicle.getEnduranceMileage() + " " + batteryVoltageText);

            if (!TextUtils.isEmpty(batteryVoltageText)) {
                // The range check uses the unrounded source value; for example, "12.6" is within 0
                // to 1000 and shows as the scale-1 text plus "V".
                double voltageValue = Double.parseDouble(vehicle.getEnduranceMileage());
                // 电池电压 >= 0 且 <= 1000 时正常显示，否则显示 "- -"
                if (voltageValue < 0 || voltageValue > 1000) {
                    batteryVoltage.setValue("- -V");
                } else {
                    batteryVoltage.setValue(batteryVoltageText + "V");
                }
            } else {
                batteryVoltage.setValue("- -V");
            }
        } catch (Exception e) {
            batteryVoltage.setValue("- -V");
        }
    }
    public void refreshVehicleInfo() {
        // Without a VIN, loading is stopped and nothing is sent, and no timeout is armed. Without
        // a network, an error message is shown as well.
        String vin = getDataManager().getVin();
        if (TextUtils.isEmpty(vin)) {
            setLoading(false);
            getDataManager().getMessageLogHelper().saveMessageLog(NettyCommandCodes.CMD_8,"fail","status vin："+null,true);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            getDataManager().getMessageLogHelper().saveMessageLog(NettyCommandCodes.CMD_8,"fail","status refreshVehicleInfo 没有网络",true);
            setErrorMsg(getString2(R.string.base_net_error));
            setLoading(false);
            return;
        }
        // fetchVehicleInfo returns the sent message, or null when it could not be sent. The
        // listener matches replies against this field, so it is assigned before loading is shown.
        pendingMessage = nettyClient.fetchVehicleInfo(vin);
        setLoadingMessage(getString2(R.string.base_loading));
        setLoading(true);
        if (pendingMessage != null) {
            // Clearing first keeps only the current request's VIN, which is the one the listener
            // compares against.
            vinByMessageId.clear();
            vinByMessageId.put(pendingMessage.getSequenceId(),vin);
            // A successful send cancels any retry left from an earlier failed attempt.
            pendingRetryRunnable = null;
            // 请求超时处理
            timeoutHandler.removeMessages(MSG_FETCH_TIMEOUT);
            // Any earlier timeout is removed first, so only one is pending. 50 * 1000 ms gives 50
            // seconds.
            Message timeoutMessage = timeoutHandler.obtainMessage();
            timeoutMessage.arg1=pendingMessage.getCommandId();
            timeoutMessage.what = MSG_FETCH_TIMEOUT;
            timeoutHandler.sendMessageDelayed(timeoutMessage, 50 * 1000);
        } else {
            // 发送失败时保存重发任务，连接成功后重新获取信息
            getDataManager().getMessageLogHelper().saveMessageLog(NettyCommandCodes.CMD_8,"重发","status refreshVehicleInfo",false);
            // A failed send stores a retry that calls this method again once the connection is
            // restored. pendingMessage stays null, so no reply can match until that retry sends.
            pendingRetryRunnable = new Runnable() {
                @Override
                public void run() {
                    refreshVehicleInfo();
                }
            };
            // The timeout is still armed. If there is no reconnect within 50 seconds, the handler
            // drops the retry, shows the error and stops loading. arg1 is CMD_8 because there is
            // no sent message to take a command id from.
            timeoutHandler.removeMessages(MSG_FETCH_TIMEOUT);
            Message timeoutMessage = timeoutHandler.obtainMessage();
            timeoutMessage.arg1=NettyCommandCodes.CMD_8;
            timeoutMessage.what = MSG_FETCH_TIMEOUT;
            timeoutHandler.sendMessageDelayed(timeoutMessage, 50 * 1000);
        }
    }
}
