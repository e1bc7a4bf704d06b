/*
 * Holds a vehicle-status reply as a plain data holder: an outer object with a numeric code, a
 * message text and a DataBean payload, and a nested DataBean with one field per reported value.
 * Nothing here parses, checks or converts anything, and every accessor only reads or writes one
 * field, so the meaning of each code and string is left to the code that fills and reads these
 * objects. Readings such as voltages, mileage, lamp and door states and tire pressures are kept as
 * strings. Status codes, switches, schedule times and weekday flags are kept as ints, and the two
 * warning collections as sets of strings.
 */
package com.galrato.library.netty.message;

import androidx.room.ColumnInfo;

import java.util.Set;

/**
 * The accessors carry no checks, so one object can hold any code, a null message and a null
 * payload at the same time; callers that need the payload should test both code and data before
 * using it.
 */
public class RespFetchVehicleInfoMessage {
    /**
     * Reference value for code; no method in this class compares against it, so callers do the
     * comparison themselves, for example getCode() == SUCCESS.
     */
    public static final int SUCCESS = 200;

    /**
     * Reads 0 when never set, which differs from SUCCESS, so an unfilled object does not read as a
     * success.
     */
    private int code;
    private String msg;
    /**
     * Public as well as reachable through getData and setData, so code can replace the payload
     * without the setter; it stays null until one of the two assigns it.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until data is assigned, either through setData or through the public field.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Static nested class, so it can be created without an outer instance and holds no reference
     * back to the message that carries it.
     */
    public static class DataBean {
        /**
         * Boxed Integer rather than int, so it can be null when no value was supplied, unlike the
         * int fields, which read 0.
         */
        private Integer motorLock; //电机锁  0：开启、1：关闭、锁车和解锁
        /**
         * String fields like this one stay null until set, and nothing here turns them into
         * numbers; readers must allow for null and parse any numeric text themselves.
         */
        private String vehicleStatus; //电源状态
        private String highBeam; //远光灯
        private String lowBeam; //近光灯
        private String parkingLamp; //示廓灯
        private String totalCurrent; //系统电流
        private String totalVoltage; //系统电压
        private String totalMileage; //总里程
        private String enduranceMileage; //剩余里程
        /**
         * soc and maxCharge are ints, so a missing value reads as 0 rather than null and cannot be
         * told apart from a reported 0.
         */
        private int soc; //soc
        private int maxCharge; //soc充电状态
        private String batteryVoltage; // 蓄电池电压
        /**
         * Kept as raw text; this class does not split or interpret the letter codes it may
         * contain.
         */
        private String cabin; // 舱号(目前知道W都代表转向灯 c都代表机舱盖  s 代表静音)

        // 车门锁
        private String leftFrontDoor; //左前门
        private String leftRearDoor; //左后门
        private String rightFrontDoor; //右前门
        private String rightRearDoor; //右后门
        /**
         * Stored apart from the four single-door fields; no code here derives it from them or
         * keeps them in step.
         */
        private String fourDoorLock; //四门锁
        private String tailDoor; //尾门

        // 车窗开启
        private String leftFrontWindowStroke; //左前车窗开启闭合
        /**
         * Window fields are text like the door fields, and the setters store whatever string they
         * are given with no range or format check.
         */
        private String leftRearWindowStroke; //左后车窗开启闭合
        private String rightFrontWindowStroke; //右前车窗开启闭合
        private String rightRearWindowStroke; //右后车窗开启闭合

        // 车内温度
        private int inVehicleTemperature;

        /**
         * 左前轮胎压力
         */
        private String leftFrontTirePressure;

        /**
         * 左前轮胎压力状态 0 正常，1 漏气，2 漏气慢，3 严重漏气
         */
        private int leftFrontTirePressureStatus;

        /**
         * 左后轮胎压力
         */
        private String leftRearTirePressure;

        /**
         * 左后轮胎压力状态 0 正常，1 漏气，2 漏气慢，3 严重漏气
         */
        private int leftRearTirePressureStatus;

        /**
         * 右前轮胎压力
         */
        private String rightFrontTirePressure;

        /**
         * 右前轮胎压力状态 0 正常，1 漏气，2 漏气慢，3 严重漏气
         */
        private int rightFrontTirePressureStatus;

        /**
         * 右后轮胎压力
         */
        private String rightRearTirePressure;

        /**
         * 右后轮胎压力状态 0 正常，1 漏气，2 漏气慢，3 严重漏气
         */
        private int rightRearTirePressureStatus;

        /**
         * 来自网络的data
         */
        private int auditing;

        /**
         * near, aloof and offline default to 0, so an unset value reads the same as a reported 0.
         */
        private int near; // 雷达
        /**
         * In this class sat holds the navigation value, not a weekday flag.
         */
        private int sat; // 卫星导航,北斗,1是GPS,2是北斗,3是两者
        private int aloof; // 通过
        /**
         * Starts at -1, outside the 0 and 1 codes, so a value that was never set can be told apart
         * from a reported normal state.
         */
        private int eye = -1; // 双目,0:正常1:异常
        private int offline; // 离线

        /**
         * Tire temperatures are text while their status fields are ints; nothing here keeps a
         * temperature and its status in step.
         */
        private String leftFrontTireTemperature; // 左前轮胎温度(℃)
        /**
         * An unset status reads 0, the same as the normal code, so a missing report looks normal.
         */
        private int leftFrontTireTemperatureStatus; // 左前轮胎温度状态 0 正常 其他异常
        private String leftRearTireTemperature; // 左后轮胎温度(℃)
        private int leftRearTireTemperatureStatus; // 左后轮胎温度状态 0 正常 其他异常
        private String rightFrontTireTemperature; // 右前轮胎温度(℃)
        private int rightFrontTireTemperatureStatus; // 右前轮胎温度状态 0 正常 其他异常
        private String rightRearTireTemperature; // 右后轮胎温度(℃)
        private int rightRearTireTemperatureStatus; // 右后轮胎温度状态 0 正常 其他异常

        /**
         * Weekday flags default to 0 when not set; the class declares six of them, from sun to
         * fri, and no Saturday field, since the name sat is taken by the navigation value.
         */
        private int tue;//周二
        private int wed;//周三
        private int thur;//周四

        private int sun;//周日
        private int mon;//周一
        private int fri;//周五

        /**
         * sbmsSys and sbms start at -1, outside their 0 and 1 codes, so an object never given
         * these values reads as neither normal nor faulty and neither off nor on.
         */
        private int sbmsSys = -1;  // SBMS系统 0 正常 1 故障
        private int sbms = -1; // SBMS 0 关 1开

        /**
         * Room's ColumnInfo declares a column default of 0 for these two fields only; as plain
         * Java ints they also start at 0.
         */
        @ColumnInfo(defaultValue = "0")
        private int allPressureState;//全车胎压状态
        @ColumnInfo(defaultValue = "0")
        private int allTemperature;//全车轮胎温度状态

        ////空调开关   0：关闭，1：开启
        private String airConditionerSwitch;

        // 保温
        private int keepWarm;

        //充电状态   0：空闲，1：开始充电，2：预约充电，3：开始充电并预约开始   4停止 5预约停止
        private int chargingStatus;

        // 预约开始小时
        private int startTimeHour;
        // 预约开始分钟
        private int startTimeMinute;
        // 预约结束小时
        private int endTimeHour;
        // 预约结束分钟
        private int endTimeMinute;

        /**
         * Stays null until set; setTireWarningSet stores the caller's set itself, so later changes
         * to that set show through this object.
         */
        private Set<String> tireWarningSet;//胎压预警集合

        /**
         * Both switches default to 0, which their codes mark as off, so an unset object reads as
         * switched off.
         */
        private int autoDisinfectionSwitch;//自动消毒开关   0：关闭，1：开启
        private int chargingSwitch;//充电开关          0：关闭，1：开启

        /**
         * 实时告警
         */
        private Set<String> vehicleRealtimeWarningSet;//车辆实时告警信息集合

        /**
         * 时间戳
         */
        private long timestamp;

        /**
         * The air conditioner switch is held as text, unlike the int switches, so callers must
         * parse it and allow for null.
         */
        public String getAirConditionerSwitch() {
            return airConditionerSwitch;
        }

        public int getAllPressureState() {
            return allPressureState;
        }

        public int getAllTemperature() {
            return allTemperature;
        }

        public int getAloof() {
            return aloof;
        }

        public int getAuditing() {
            return auditing;
        }

        public int getAutoDisinfectionSwitch() {
            return autoDisinfectionSwitch;
        }

        public String getBatteryVoltage() {
            return batteryVoltage;
        }

        public String getCabin() {
            return cabin;
        }

        /**
         * Reads 0 when never set, the same value as the idle code, so an unfilled object looks
         * idle.
         */
        public int getChargingStatus() {
            return chargingStatus;
        }

        public int getChargingSwitch() {
            return chargingSwitch;
        }

        /**
         * Hour and minute sit in separate ints with no range check; an end of 06:45 arrives as
         * getEndTimeHour() 6 and getEndTimeMinute() 45, and the caller joins the pair.
         */
        public int getEndTimeHour() {
            return endTimeHour;
        }

        public int getEndTimeMinute() {
            return endTimeMinute;
        }

        public String getEnduranceMileage() {
            return enduranceMileage;
        }

        /**
         * Returns -1 if setEye was never called.
         */
        public int getEye() {
            return eye;
        }

        public String getFourDoorLock() {
            return fourDoorLock;
        }

        public int getFri() {
            return fri;
        }

        public String getHighBeam() {
            return highBeam;
        }

        /**
         * An int, unlike the string tire temperatures, so it cannot hold a fractional reading and
         * reads 0 when never set.
         */
        public int getInVehicleTemperature() {
            return inVehicleTemperature;
        }

        public int getKeepWarm() {
            return keepWarm;
        }

        public String getLeftFrontDoor() {
            return leftFrontDoor;
        }

        public String getLeftFrontTirePressure() {
            return leftFrontTirePressure;
        }

        /**
         * Status codes come back as ints that default to 0, the normal code, while the matching
         * pressure is a string that may be null.
         */
        public int getLeftFrontTirePressureStatus() {
            return leftFrontTirePressureStatus;
        }

        public String getLeftFrontTireTemperature() {
            return leftFrontTireTemperature;
        }

        public int getLeftFrontTireTemperatureStatus() {
            return leftFrontTireTemperatureStatus;
        }

        public String getLeftFrontWindowStroke() {
            return leftFrontWindowStroke;
        }

        public String getLeftRearDoor() {
            return leftRearDoor;
        }

        public String getLeftRearTirePressure() {
            return leftRearTirePressure;
        }

        public int getLeftRearTirePressureStatus() {
            return leftRearTirePressureStatus;
        }

        public String getLeftRearTireTemperature() {
            return leftRearTireTemperature;
        }

        public int getLeftRearTireTemperatureStatus() {
            return leftRearTireTemperatureStatus;
        }

        public String getLeftRearWindowStroke() {
            return leftRearWindowStroke;
        }

        /**
         * Reads a field declared at the end of the class, which Java allows; an unset value is 0.
         */
        public int getLoop() {
            return loop;
        }

        public String getLowBeam() {
            return lowBeam;
        }

        public int getMaxCharge() {
            return maxCharge;
        }

        public int getMon() {
            return mon;
        }

        /**
         * May return null; assigning the result to an int unboxes it and throws
         * NullPointerException when no value was set.
         */
        public Integer getMotorLock() {
            return motorLock;
        }

        public int getNear() {
            return near;
        }

        public int getOffline() {
            return offline;
        }

        public String getParkingLamp() {
            return parkingLamp;
        }

        public String getRightFrontDoor() {
            return rightFrontDoor;
        }

        public String getRightFrontTirePressure() {
            return rightFrontTirePressure;
        }

        public int getRightFrontTirePressureStatus() {
            return rightFrontTirePressureStatus;
        }

        public String getRightFrontTireTemperature() {
            return rightFrontTireTemperature;
        }

        public int getRightFrontTireTemperatureStatus() {
            return rightFrontTireTemperatureStatus;
        }

        public String getRightFrontWindowStroke() {
            return rightFrontWindowStroke;
        }

        public String getRightRearDoor() {
            return rightRearDoor;
        }

        public String getRightRearTirePressure() {
            return rightRearTirePressure;
        }

        public int getRightRearTirePressureStatus() {
            return rightRearTirePressureStatus;
        }

        public String getRightRearTireTemperature() {
            return rightRearTireTemperature;
        }

        public int getRightRearTireTemperatureStatus() {
            return rightRearTireTemperatureStatus;
        }

        public String getRightRearWindowStroke() {
            return rightRearWindowStroke;
        }

        /**
         * Returns the navigation value, not a weekday flag.
         */
        public int getSat() {
            return sat;
        }

        public int getSbms() {
            return sbms;
        }

        /**
         * Returns -1 if setSbmsSys was never called.
         */
        public int getSbmsSys() {
            return sbmsSys;
        }

        public int getSoc() {
            return soc;
        }

        /**
         * Start time uses the same split hour and minute form as the end time, and nothing here
         * compares the two.
         */
        public int getStartTimeHour() {
            return startTimeHour;
        }

        public int getStartTimeMinute() {
            return startTimeMinute;
        }

        public int getSun() {
            return sun;
        }

        public String getTailDoor() {
            return tailDoor;
        }

        public int getThur() {
            return thur;
        }

        /**
         * A long that reads 0 when never set; the class names no unit and does no conversion.
         */
        public long getTimestamp() {
            return timestamp;
        }

        /**
         * May return null; when set, it is the same set object that setTireWarningSet stored, not
         * a copy.
         */
        public Set<String> getTireWarningSet() {
            return tireWarningSet;
        }

        public String getTotalCurrent() {
            return totalCurrent;
        }

        public String getTotalMileage() {
            return totalMileage;
        }

        public String getTotalVoltage() {
            return totalVoltage;
        }

        public int getTue() {
            return tue;
        }

        /**
         * May return null; when set, it is the same set object that setVehicleRealtimeWarningSet
         * stored, not a copy.
         */
        public Set<String> getVehicleRealtimeWarningSet() {
            return vehicleRealtimeWarningSet;
        }

        public String getVehicleStatus() {
            return vehicleStatus;
        }

        public int getWed() {
            return wed;
        }

        public void setAirConditionerSwitch(String airConditionerSwitch) {
            this.airConditionerSwitch = airConditionerSwitch;
        }

        public void setAllPressureState(int allPressureState) {
            this.allPressureState = allPressureState;
        }

        public void setAllTemperature(int allTemperature) {
            this.allTemperature = allTemperature;
        }

        public void setAloof(int aloof) {
            this.aloof = aloof;
        }

        public void setAuditing(int auditing) {
            this.auditing = auditing;
        }

        public void setAutoDisinfectionSwitch(int autoDisinfectionSwitch) {
            this.autoDisinfectionSwitch = autoDisinfectionSwitch;
        }

        public void setBatteryVoltage(String batteryVoltage) {
            this.batteryVoltage = batteryVoltage;
        }

        public void setCabin(String cabin) {
            this.cabin = cabin;
        }

        public void setChargingStatus(int chargingStatus) {
            this.chargingStatus = chargingStatus;
        }

        public void setChargingSwitch(int chargingSwitch) {
            this.chargingSwitch = chargingSwitch;
        }

        public void setEndTimeHour(int endTimeHour) {
            this.endTimeHour = endTimeHour;
        }

        public void setEndTimeMinute(int endTimeMinute) {
            this.endTimeMinute = endTimeMinute;
        }

        public void setEnduranceMileage(String enduranceMileage) {
            this.enduranceMileage = enduranceMileage;
        }

        public void setEye(int eye) {
            this.eye = eye;
        }

        public void setFourDoorLock(String fourDoorLock) {
            this.fourDoorLock = fourDoorLock;
        }

        public void setFri(int fri) {
            this.fri = fri;
        }

        public void setHighBeam(String highBeam) {
            this.highBeam = highBeam;
        }

        public void setInVehicleTemperature(int inVehicleTemperature) {
            this.inVehicleTemperature = inVehicleTemperature;
        }

        public void setKeepWarm(int keepWarm) {
            this.keepWarm = keepWarm;
        }

        public void setLeftFrontDoor(String leftFrontDoor) {
            this.leftFrontDoor = leftFrontDoor;
        }

        public void setLeftFrontTirePressure(String leftFrontTirePressure) {
            this.leftFrontTirePressure = leftFrontTirePressure;
        }

        public void setLeftFrontTirePressureStatus(int leftFrontTirePressureStatus) {
            this.leftFrontTirePressureStatus = leftFrontTirePressureStatus;
        }

        public void setLeftFrontTireTemperature(String leftFrontTireTemperature) {
            this.leftFrontTireTemperature = leftFrontTireTemperature;
        }

        public void setLeftFrontTireTemperatureStatus(int leftFrontTireTemperatureStatus) {
            this.leftFrontTireTemperatureStatus = leftFrontTireTemperatureStatus;
        }

        public void setLeftFrontWindowStroke(String leftFrontWindowStroke) {
            this.leftFrontWindowStroke = leftFrontWindowStroke;
        }

        public void setLeftRearDoor(String leftRearDoor) {
            this.leftRearDoor = leftRearDoor;
        }

        public void setLeftRearTirePressure(String leftRearTirePressure) {
            this.leftRearTirePressure = leftRearTirePressure;
        }

        public void setLeftRearTirePressureStatus(int leftRearTirePressureStatus) {
            this.leftRearTirePressureStatus = leftRearTirePressureStatus;
        }

        public void setLeftRearTireTemperature(String leftRearTireTemperature) {
            this.leftRearTireTemperature = leftRearTireTemperature;
        }

        public void setLeftRearTireTemperatureStatus(int leftRearTireTemperatureStatus) {
            this.leftRearTireTemperatureStatus = leftRearTireTemperatureStatus;
        }

        public void setLeftRearWindowStroke(String leftRearWindowStroke) {
            this.leftRearWindowStroke = leftRearWindowStroke;
        }

        public void setLoop(int loop) {
            this.loop = loop;
        }

        public void setLowBeam(String lowBeam) {
            this.lowBeam = lowBeam;
        }

        public void setMaxCharge(int maxCharge) {
            this.maxCharge = maxCharge;
        }

        public void setMon(int mon) {
            this.mon = mon;
        }

        /**
         * Accepts null, which returns the field to holding no value.
         */
        public void setMotorLock(Integer motorLock) {
            this.motorLock = motorLock;
        }

        public void setNear(int near) {
            this.near = near;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }

        public void setParkingLamp(String parkingLamp) {
            this.parkingLamp = parkingLamp;
        }

        public void setRightFrontDoor(String rightFrontDoor) {
            this.rightFrontDoor = rightFrontDoor;
        }

        public void setRightFrontTirePressure(String rightFrontTirePressure) {
            this.rightFrontTirePressure = rightFrontTirePressure;
        }

        public void setRightFrontTirePressureStatus(int rightFrontTirePressureStatus) {
            this.rightFrontTirePressureStatus = rightFrontTirePressureStatus;
        }

        public void setRightFrontTireTemperature(String rightFrontTireTemperature) {
            this.rightFrontTireTemperature = rightFrontTireTemperature;
        }

        public void setRightFrontTireTemperatureStatus(int rightFrontTireTemperatureStatus) {
            this.rightFrontTireTemperatureStatus = rightFrontTireTemperatureStatus;
        }

        public void setRightFrontWindowStroke(String rightFrontWindowStroke) {
            this.rightFrontWindowStroke = rightFrontWindowStroke;
        }

        public void setRightRearDoor(String rightRearDoor) {
            this.rightRearDoor = rightRearDoor;
        }

        public void setRightRearTirePressure(String rightRearTirePressure) {
            this.rightRearTirePressure = rightRearTirePressure;
        }

        public void setRightRearTirePressureStatus(int rightRearTirePressureStatus) {
            this.rightRearTirePressureStatus = rightRearTirePressureStatus;
        }

        public void setRightRearTireTemperature(String rightRearTireTemperature) {
            this.rightRearTireTemperature = rightRearTireTemperature;
        }

        public void setRightRearTireTemperatureStatus(int rightRearTireTemperatureStatus) {
            this.rightRearTireTemperatureStatus = rightRearTireTemperatureStatus;
        }

        public void setRightRearWindowStroke(String rightRearWindowStroke) {
            this.rightRearWindowStroke = rightRearWindowStroke;
        }

        public void setSat(int sat) {
            this.sat = sat;
        }

        public void setSbms(int sbms) {
            this.sbms = sbms;
        }

        /**
         * Passing -1 restores the unset marker the field starts with.
         */
        public void setSbmsSys(int sbmsSys) {
            this.sbmsSys = sbmsSys;
        }

        public void setSoc(int soc) {
            this.soc = soc;
        }

        public void setStartTimeHour(int startTimeHour) {
            this.startTimeHour = startTimeHour;
        }

        public void setStartTimeMinute(int startTimeMinute) {
            this.startTimeMinute = startTimeMinute;
        }

        public void setSun(int sun) {
            this.sun = sun;
        }

        public void setTailDoor(String tailDoor) {
            this.tailDoor = tailDoor;
        }

        public void setThur(int thur) {
            this.thur = thur;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Stores the given reference, so the caller and this object share one set.
         */
        public void setTireWarningSet(Set<String> tireWarningSet) {
            this.tireWarningSet = tireWarningSet;
        }

        public void setTotalCurrent(String totalCurrent) {
            this.totalCurrent = totalCurrent;
        }

        public void setTotalMileage(String totalMileage) {
            this.totalMileage = totalMileage;
        }

        public void setTotalVoltage(String totalVoltage) {
            this.totalVoltage = totalVoltage;
        }

        public void setTue(int tue) {
            this.tue = tue;
        }

        public void setVehicleRealtimeWarningSet(Set<String> vehicleRealtimeWarningSet) {
            this.vehicleRealtimeWarningSet = vehicleRealtimeWarningSet;
        }

        public void setVehicleStatus(String vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public void setWed(int wed) {
            this.wed = wed;
        }

        /**
         * Declared after the accessors that use it, which Java allows; an unset value is 0, which
         * is not among the codes listed here, while VehicleChargeReserveMessage uses 0 for no
         * reservation.
         */
        private int loop;//预约重复周期类型  1：一次性，2：每天，3：周一 ~ 周五，4：自定义

    }


}
