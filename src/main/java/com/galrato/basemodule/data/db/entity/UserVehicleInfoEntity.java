/*
 * Holds one row of the Room table user_vehicleinfo, a flat record of per-vehicle values stored for
 * one user and keyed by the pair of userId and vin. Each private field is a column that Room reads
 * and writes through its public getter and setter, so every field here has both. The two
 * Set<String> fields are stored through StringCollectionConverters, named by the class-level
 * @TypeConverters. Primitive fields become NOT NULL columns, while the String, Integer and Set
 * fields may hold null. Beyond field access the class only has a toString that prints the fields
 * in one line.
 */
package com.galrato.basemodule.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.Set;

@Entity(primaryKeys = {"userId", "vin"}, tableName = "user_vehicleinfo")
@TypeConverters({StringCollectionConverters.class})
public class UserVehicleInfoEntity {
    // As a primitive int this is 0 until set, so an entity saved without calling setUserId is
    // keyed under user 0 together with its vin.
    private int userId;//用户ID
    // The field keeps whatever Set object the setter was given, and the class-level type converter
    // stores it as one column.
    private Set<String> vehicleRealtimeWarningSet;//车辆实时告警信息
    private String vehicleStatus;
    private Set<String> tireWarningSet;//车辆胎压告警
    // Kept as a raw long with no unit handling in this class; it is only copied in and out and
    // printed by toString.
    private long timestamp;
    private String leftRearDoor;
    private String tailDoor;
    private String highBeam;
    private String lowBeam;
    // Like every primitive field here, this becomes a NOT NULL INTEGER column, and a newly
    // constructed entity holds 0 until its setter is called.
    private int chargingSwitch;
    private String totalVoltage;
    private String enduranceMileage;
    private String leftRearTireTemperature;//左后胎温
    private String leftFrontWindowStroke;//左前门窗开合度
    private int chargingStatus;
    /**
     * VIN码
     */
    @NonNull
    private String vin;
    // Tire pressures and temperatures are kept as text, while their ...Status companions are
    // separate int columns; nothing in this class parses one into the other.
    private String leftFrontTirePressure;
    private String airConditionerSwitch;
    /**
     * 右后门状态
     */
    private String rightRearDoor;
    private String cabin;
    /**
     * 总电流
     */
    private String totalCurrent;
    private String parkingLamp;
    private String leftFrontTireTemperature;
    private String rightFrontDoor;
    private String rightRearTirePressure;
    private String leftFrontDoor;
    private String totalMileage;
    private String fourDoorLock;
    private String leftRearTirePressure;
    /**
     * 右后胎温
     */
    private String rightRearTireTemperature;
    /**
     * 右后门窗开合度
     */
    private String rightRearWindowStroke;
    /**
     * 右前门窗开合度
     */
    private String rightFrontWindowStroke;
    /**
     * 右前胎温状态
     */
    private int rightFrontTireTemperatureStatus;
    /**
     * 右后胎压状态
     */
    private int rightRearTirePressureStatus;
    private String leftRearWindowStroke;
    private int inVehicleTemperature;
    /**
     * 左前胎压状态
     */
    private int leftFrontTirePressureStatus;
    /**
     * 最大充电
     */
    private int maxCharge;
    /**
     * 所有的胎压状况
     */
    @ColumnInfo(defaultValue = "0")
    private int allPressureState;
    // defaultValue only shapes the column's DEFAULT clause in the schema. SQLite applies it to
    // rows that do not supply this column, such as rows that existed before the column was added
    // with ALTER TABLE. Inserts built from this entity always bind the Java field, which is
    // already 0 for an unset int.
    @ColumnInfo(defaultValue = "0")
    private int offline;

    private int autoDisinfectionSwitch;

    private int leftFrontTireTemperatureStatus;
    private int rightFrontTirePressureStatus;
    private int leftRearTirePressureStatus;
    private int leftRearTireTemperatureStatus;
    private int rightRearTireTemperatureStatus;
    private String rightFrontTirePressure;
    private String rightFrontTireTemperature;
    private int soc;

    // The start and end hour and minute values are four separate int columns with no range check,
    // so any int, including one past 23 or 59, is stored as given.
    private int startTimeHour;
    private int startTimeMinute;
    private int endTimeHour;
    private int endTimeMinute;

    // Seven separate int columns, each with its own getter and setter; the class neither combines
    // nor validates them.
    private int sat;
    private int sun;
    private int mon;
    private int tue;
    private int wed;
    private int thur;
    private int fri;

    private int loop;

    // 电池电压v
    @ColumnInfo(defaultValue = "0")
    private String batteryVoltage;

    private int keepWarm;

    // 电机锁
    private Integer motorLock;

    // Carries the same schema default of 0 as allPressureState. It is stored on its own and is not
    // computed from the per-tire temperature status fields.
    @ColumnInfo(defaultValue = "0")
    private int allTemperature;

    //是否审核过判断
    @ColumnInfo(defaultValue = "0")
    private int auditing;

    public String getLeftRearTireTemperature() {
        return leftRearTireTemperature;
    }

    public void setFourDoorLock(String fourDoorLock) {
        this.fourDoorLock = fourDoorLock;
    }

    // vin is half of the primary key and is @NonNull on the field, so it must hold a non-null
    // value before Room writes the entity. Changing it on an entity that is already stored makes a
    // later write address a different key.
    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getLeftRearTireTemperatureStatus() {
        return leftRearTireTemperatureStatus;
    }

    public void setFri(int fri) {
        this.fri = fri;
    }

    public void setWed(int wed) {
        this.wed = wed;
    }

    public String getLeftRearWindowStroke() {
        return leftRearWindowStroke;
    }

    public void setHighBeam(String highBeam) {
        this.highBeam = highBeam;
    }

    public int getLoop() {
        return loop;
    }

    public void setInVehicleTemperature(int inVehicleTemperature) {
        this.inVehicleTemperature = inVehicleTemperature;
    }

    public String getLowBeam() {
        return lowBeam;
    }

    public void setKeepWarm(int keepWarm) {
        this.keepWarm = keepWarm;
    }

    public int getMaxCharge() {
        return maxCharge;
    }

    public void setLeftFrontDoor(String leftFrontDoor) {
        this.leftFrontDoor = leftFrontDoor;
    }

    public int getMon() {
        return mon;
    }

    public void setLeftFrontTirePressure(String leftFrontTirePressure) {
        this.leftFrontTirePressure = leftFrontTirePressure;
    }

    // Returns an Integer that may be null, because motorLock is the only boxed numeric field and
    // so the only nullable numeric column. Unboxing a null result into an int throws
    // NullPointerException.
    public Integer getMotorLock() {
        return motorLock;
    }

    public void setLeftFrontTirePressureStatus(int leftFrontTirePressureStatus) {
        this.leftFrontTirePressureStatus = leftFrontTirePressureStatus;
    }

    public int getOffline() {
        return offline;
    }

    public void setLeftFrontTireTemperature(String leftFrontTireTemperature) {
        this.leftFrontTireTemperature = leftFrontTireTemperature;
    }

    public String getParkingLamp() {
        return parkingLamp;
    }

    public void setLeftFrontTireTemperatureStatus(int leftFrontTireTemperatureStatus) {
        this.leftFrontTireTemperatureStatus = leftFrontTireTemperatureStatus;
    }

    public String getRightFrontDoor() {
        return rightFrontDoor;
    }

    public void setLeftFrontWindowStroke(String leftFrontWindowStroke) {
        this.leftFrontWindowStroke = leftFrontWindowStroke;
    }

    public String getRightFrontTirePressure() {
        return rightFrontTirePressure;
    }

    public void setLeftRearDoor(String leftRearDoor) {
        this.leftRearDoor = leftRearDoor;
    }

    public int getRightFrontTirePressureStatus() {
        return rightFrontTirePressureStatus;
    }

    public void setLeftRearTirePressure(String leftRearTirePressure) {
        this.leftRearTirePressure = leftRearTirePressure;
    }

    public String getRightFrontTireTemperature() {
        return rightFrontTireTemperature;
    }

    public void setLeftRearTirePressureStatus(int leftRearTirePressureStatus) {
        this.leftRearTirePressureStatus = leftRearTirePressureStatus;
    }

    public int getRightFrontTireTemperatureStatus() {
        return rightFrontTireTemperatureStatus;
    }

    public void setLeftRearTireTemperature(String leftRearTireTemperature) {
        this.leftRearTireTemperature = leftRearTireTemperature;
    }

    public String getRightFrontWindowStroke() {
        return rightFrontWindowStroke;
    }

    public void setLeftRearTireTemperatureStatus(int leftRearTireTemperatureStatus) {
        this.leftRearTireTemperatureStatus = leftRearTireTemperatureStatus;
    }

    public String getRightRearDoor() {
        return rightRearDoor;
    }

    public void setLeftRearWindowStroke(String leftRearWindowStroke) {
        this.leftRearWindowStroke = leftRearWindowStroke;
    }

    public String getRightRearTirePressure() {
        return rightRearTirePressure;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public int getRightRearTirePressureStatus() {
        return rightRearTirePressureStatus;
    }

    public void setLowBeam(String lowBeam) {
        this.lowBeam = lowBeam;
    }

    public String getRightRearTireTemperature() {
        return rightRearTireTemperature;
    }

    public void setMaxCharge(int maxCharge) {
        this.maxCharge = maxCharge;
    }

    public int getRightRearTireTemperatureStatus() {
        return rightRearTireTemperatureStatus;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public String getRightRearWindowStroke() {
        return rightRearWindowStroke;
    }

    // Null is accepted and ends up as SQL NULL, which none of the int setters can express.
    public void setMotorLock(Integer motorLock) {
        this.motorLock = motorLock;
    }

    public int getSat() {
        return sat;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public int getSoc() {
        return soc;
    }

    public void setParkingLamp(String parkingLamp) {
        this.parkingLamp = parkingLamp;
    }

    public int getStartTimeHour() {
        return startTimeHour;
    }

    public void setRightFrontDoor(String rightFrontDoor) {
        this.rightFrontDoor = rightFrontDoor;
    }

    public int getStartTimeMinute() {
        return startTimeMinute;
    }

    public void setRightFrontTirePressure(String rightFrontTirePressure) {
        this.rightFrontTirePressure = rightFrontTirePressure;
    }

    public String getAirConditionerSwitch() {
        return airConditionerSwitch;
    }

    public int getSun() {
        return sun;
    }

    public void setRightFrontTirePressureStatus(int rightFrontTirePressureStatus) {
        this.rightFrontTirePressureStatus = rightFrontTirePressureStatus;
    }

    // Stored independently of the four ...TirePressureStatus fields rather than derived from them,
    // so callers set it themselves to keep the two in step.
    public int getAllPressureState() {
        return allPressureState;
    }

    public String getTailDoor() {
        return tailDoor;
    }

    public void setRightFrontTireTemperature(String rightFrontTireTemperature) {
        this.rightFrontTireTemperature = rightFrontTireTemperature;
    }

    public int getAllTemperature() {
        return allTemperature;
    }

    public int getThur() {
        return thur;
    }

    public void setRightFrontTireTemperatureStatus(int rightFrontTireTemperatureStatus) {
        this.rightFrontTireTemperatureStatus = rightFrontTireTemperatureStatus;
    }

    // The column defaults to 0 in the schema, and the value is returned as a plain int without any
    // mapping to a yes/no meaning.
    public int getAuditing() {
        return auditing;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setRightFrontWindowStroke(String rightFrontWindowStroke) {
        this.rightFrontWindowStroke = rightFrontWindowStroke;
    }

    public int getAutoDisinfectionSwitch() {
        return autoDisinfectionSwitch;
    }

    // Returns the stored Set itself, not a copy, so a caller that changes it changes this entity's
    // field, and anything else holding the entity sees the change.
    public Set<String> getTireWarningSet() {
        return tireWarningSet;
    }

    public void setRightRearDoor(String rightRearDoor) {
        this.rightRearDoor = rightRearDoor;
    }

    // The field is a String, yet its column carries defaultValue 0. Under SQLite's TEXT affinity,
    // a row filled by that default reads back as the string "0", while a row written from an
    // entity whose field was never set holds null.
    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public String getTotalCurrent() {
        return totalCurrent;
    }

    public void setRightRearTirePressure(String rightRearTirePressure) {
        this.rightRearTirePressure = rightRearTirePressure;
    }

    public String getCabin() {
        return cabin;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setRightRearTirePressureStatus(int rightRearTirePressureStatus) {
        this.rightRearTirePressureStatus = rightRearTirePressureStatus;
    }

    public int getChargingStatus() {
        return chargingStatus;
    }

    public String getTotalVoltage() {
        return totalVoltage;
    }

    public void setRightRearTireTemperature(String rightRearTireTemperature) {
        this.rightRearTireTemperature = rightRearTireTemperature;
    }

    public int getChargingSwitch() {
        return chargingSwitch;
    }

    public int getTue() {
        return tue;
    }

    public void setRightRearTireTemperatureStatus(int rightRearTireTemperatureStatus) {
        this.rightRearTireTemperatureStatus = rightRearTireTemperatureStatus;
    }

    public int getEndTimeHour() {
        return endTimeHour;
    }

    public int getUserId() {
        return userId;
    }

    public void setRightRearWindowStroke(String rightRearWindowStroke) {
        this.rightRearWindowStroke = rightRearWindowStroke;
    }

    public int getEndTimeMinute() {
        return endTimeMinute;
    }

    // Same behaviour as getTireWarningSet: the live Set is returned, and it may be null if none
    // was ever set.
    public Set<String> getVehicleRealtimeWarningSet() {
        return vehicleRealtimeWarningSet;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public String getEnduranceMileage() {
        return enduranceMileage;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

    public String getFourDoorLock() {
        return fourDoorLock;
    }

    public String getVin() {
        return vin;
    }

    public void setStartTimeHour(int startTimeHour) {
        this.startTimeHour = startTimeHour;
    }

    public int getFri() {
        return fri;
    }

    public int getWed() {
        return wed;
    }

    public void setStartTimeMinute(int startTimeMinute) {
        this.startTimeMinute = startTimeMinute;
    }

    public String getHighBeam() {
        return highBeam;
    }

    public void setAirConditionerSwitch(String airConditionerSwitch) {
        this.airConditionerSwitch = airConditionerSwitch;
    }

    public void setSun(int sun) {
        this.sun = sun;
    }

    public int getInVehicleTemperature() {
        return inVehicleTemperature;
    }

    public void setAllPressureState(int allPressureState) {
        this.allPressureState = allPressureState;
    }

    public void setTailDoor(String tailDoor) {
        this.tailDoor = tailDoor;
    }

    public int getKeepWarm() {
        return keepWarm;
    }

    public void setAllTemperature(int allTemperature) {
        this.allTemperature = allTemperature;
    }

    public void setThur(int thur) {
        this.thur = thur;
    }

    public String getLeftFrontDoor() {
        return leftFrontDoor;
    }

    public void setAuditing(int auditing) {
        this.auditing = auditing;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLeftFrontTirePressure() {
        return leftFrontTirePressure;
    }

    public void setAutoDisinfectionSwitch(int autoDisinfectionSwitch) {
        this.autoDisinfectionSwitch = autoDisinfectionSwitch;
    }

    // Keeps the caller's Set reference as is. Passing null makes getTireWarningSet return null
    // rather than an empty set.
    public void setTireWarningSet(Set<String> tireWarningSet) {
        this.tireWarningSet = tireWarningSet;
    }

    public int getLeftFrontTirePressureStatus() {
        return leftFrontTirePressureStatus;
    }

    // No check is made that the text is numeric, so any string, including null, is stored.
    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public void setTotalCurrent(String totalCurrent) {
        this.totalCurrent = totalCurrent;
    }

    // Builds one string by concatenation. String fields are wrapped in single quotes; ints, the
    // Integer motorLock and both Sets are printed bare, the Sets in their own toString format. A
    // null prints as null, so an unset vehicleStatus shows as vehicleStatus='null'. For example,
    // userId 7 with vin ABC begins the result as UserVehicleInfoEntity{userId=7, vin='ABC',
    // timestamp=. batteryVoltage is the one field it does not print.
    @Override
    public String toString() {
        return "UserVehicleInfoEntity{userId=" + userId + ", vin='" + vin + "', timestamp=" + timestamp
                + ", offline=" + offline + ", auditing=" + auditing + ", enduranceMileage='" + enduranceMileage
                + "', inVehicleTemperature=" + inVehicleTemperature + ", soc=" + soc + ", totalMileage='"
                + totalMileage + "', vehicleStatus='" + vehicleStatus + "', chargingStatus=" + chargingStatus
                + ", autoDisinfectionSwitch=" + autoDisinfectionSwitch + ", keepWarm=" + keepWarm
                + ", chargingSwitch=" + chargingSwitch + ", loop=" + loop + ", mon=" + mon + ", tue=" + tue
                + ", wed=" + wed + ", thur=" + thur + ", fri=" + fri + ", sat=" + sat + ", sun=" + sun
                + ", startTimeHour=" + startTimeHour + ", startTimeMinute=" + startTimeMinute + ", endTimeHour="
                + endTimeHour + ", endTimeMinute=" + endTimeMinute + ", maxCharge=" + maxCharge
                + ", leftFrontDoor='" + leftFrontDoor + "', rightFrontDoor='" + rightFrontDoor
                + "', leftRearDoor='" + leftRearDoor + "', rightRearDoor='" + rightRearDoor + "', tailDoor='"
                + tailDoor + "', cabin='" + cabin + "', fourDoorLock='" + fourDoorLock
                + "', airConditionerSwitch='" + airConditionerSwitch + "', highBeam='" + highBeam
                + "', lowBeam='" + lowBeam + "', parkingLamp='" + parkingLamp + "', leftFrontTirePressure='"
                + leftFrontTirePressure + "', leftFrontTireTemperature='" + leftFrontTireTemperature
                + "', rightFrontTirePressure='" + rightFrontTirePressure + "', rightFrontTireTemperature='"
                + rightFrontTireTemperature + "', leftRearTirePressure='" + leftRearTirePressure
                + "', leftRearTireTemperature='" + leftRearTireTemperature + "', rightRearTirePressure='"
                + rightRearTirePressure + "', rightRearTireTemperature='" + rightRearTireTemperature
                + "', tireWarningSet=" + tireWarningSet + ", vehicleRealtimeWarningSet="
                + vehicleRealtimeWarningSet + ", totalVoltage='" + totalVoltage + "', totalCurrent='"
                + totalCurrent + "', leftFrontTirePressureStatus=" + leftFrontTirePressureStatus
                + ", leftFrontTireTemperatureStatus=" + leftFrontTireTemperatureStatus
                + ", rightFrontTirePressureStatus=" + rightFrontTirePressureStatus
                + ", rightFrontTireTemperatureStatus=" + rightFrontTireTemperatureStatus
                + ", leftRearTirePressureStatus=" + leftRearTirePressureStatus
                + ", leftRearTireTemperatureStatus=" + leftRearTireTemperatureStatus
                + ", rightRearTirePressureStatus=" + rightRearTirePressureStatus
                + ", rightRearTireTemperatureStatus=" + rightRearTireTemperatureStatus + ", motorLock="
                + motorLock + ", leftFrontWindowStroke='" + leftFrontWindowStroke + "', rightFrontWindowStroke='"
                + rightFrontWindowStroke + "', leftRearWindowStroke='" + leftRearWindowStroke
                + "', rightRearWindowStroke='" + rightRearWindowStroke + "', allPressureState="
                + allPressureState + ", allTemperature=" + allTemperature + "}";
    }

    public String getLeftFrontTireTemperature() {
        return leftFrontTireTemperature;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    // Pairs with the text value from getLeftFrontTireTemperature, but the two are set separately
    // and this class never keeps them consistent.
    public int getLeftFrontTireTemperatureStatus() {
        return leftFrontTireTemperatureStatus;
    }

    // Independent of chargingSwitch: setting one leaves the other unchanged, and neither setter
    // checks the value's range.
    public void setChargingStatus(int chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public void setTotalVoltage(String totalVoltage) {
        this.totalVoltage = totalVoltage;
    }

    public String getLeftFrontWindowStroke() {
        return leftFrontWindowStroke;
    }

    public void setChargingSwitch(int chargingSwitch) {
        this.chargingSwitch = chargingSwitch;
    }

    public void setTue(int tue) {
        this.tue = tue;
    }

    public String getLeftRearDoor() {
        return leftRearDoor;
    }

    public void setEndTimeHour(int endTimeHour) {
        this.endTimeHour = endTimeHour;
    }

    // userId is the other half of the primary key, so a changed value makes a later write address
    // another row. Nothing here rejects 0 or negative ids.
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLeftRearTirePressure() {
        return leftRearTirePressure;
    }

    public void setEndTimeMinute(int endTimeMinute) {
        this.endTimeMinute = endTimeMinute;
    }

    // Works like setTireWarningSet: the caller's Set becomes the field itself, so mutating it
    // afterwards also changes this entity.
    public void setVehicleRealtimeWarningSet(Set<String> vehicleRealtimeWarningSet) {
        this.vehicleRealtimeWarningSet = vehicleRealtimeWarningSet;
    }

    public int getLeftRearTirePressureStatus() {
        return leftRearTirePressureStatus;
    }

    public void setEnduranceMileage(String enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
    }

    // Stored as free text; the value is not checked against any fixed set of states.
    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
