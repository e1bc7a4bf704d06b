/*
 * Groups the results of a vehicle check by subsystem, alongside an overall integer fraction. Each
 * subsystem result is a DataBean holding a point deduction, a status flag, and warnings stored
 * both as a list of WarningListBean entries and as an ordered string map. Nothing here derives
 * fraction from the deductions or keeps the list and map in step, since every value is stored
 * exactly as set. A subsystem field that was never set is null, not an empty DataBean, so callers
 * must null-check it before reading its members.
 */
package com.galrato.basemodule.data.network.model;

import java.util.LinkedHashMap;
import java.util.List;

public class VehicleCheckBean {
    /**
     * All eleven subsystem fields share the DataBean shape, so one loop or helper over DataBean
     * can handle every result.
     */
    private DataBean batteryInsulation;
    private DataBean batteryTemperature;
    private DataBean batteryVoltageSystem;
    private DataBean brakingSystem;
    private DataBean dcdcStatus;
    private DataBean dcdcTemperature;
    /**
     * fraction is an independent int that defaults to 0. No code here computes it from the
     * minusPoints of the subsystems.
     */
    private int fraction;
    private DataBean highVoltageInnerLock;
    private DataBean motorTemperature;
    private DataBean soc;
    private DataBean tirePressure;
    private DataBean tireTemperature;

    public DataBean getBatteryInsulation() {
        return batteryInsulation;
    }

    public DataBean getBatteryTemperature() {
        return batteryTemperature;
    }

    public DataBean getBatteryVoltageSystem() {
        return batteryVoltageSystem;
    }

    public DataBean getBrakingSystem() {
        return brakingSystem;
    }

    public DataBean getDcdcStatus() {
        return dcdcStatus;
    }

    public DataBean getDcdcTemperature() {
        return dcdcTemperature;
    }

    public int getFraction() {
        return fraction;
    }

    public DataBean getHighVoltageInnerLock() {
        return highVoltageInnerLock;
    }

    public DataBean getMotorTemperature() {
        return motorTemperature;
    }

    public DataBean getSoc() {
        return soc;
    }

    public DataBean getTirePressure() {
        return tirePressure;
    }

    public DataBean getTireTemperature() {
        return tireTemperature;
    }

    public void setBatteryInsulation(DataBean batteryInsulation) {
        this.batteryInsulation = batteryInsulation;
    }

    public void setBatteryTemperature(DataBean batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public void setBatteryVoltageSystem(DataBean batteryVoltageSystem) {
        this.batteryVoltageSystem = batteryVoltageSystem;
    }

    public void setBrakingSystem(DataBean brakingSystem) {
        this.brakingSystem = brakingSystem;
    }

    public void setDcdcStatus(DataBean dcdcStatus) {
        this.dcdcStatus = dcdcStatus;
    }

    public void setDcdcTemperature(DataBean dcdcTemperature) {
        this.dcdcTemperature = dcdcTemperature;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public void setHighVoltageInnerLock(DataBean highVoltageInnerLock) {
        this.highVoltageInnerLock = highVoltageInnerLock;
    }

    public void setMotorTemperature(DataBean motorTemperature) {
        this.motorTemperature = motorTemperature;
    }

    public void setSoc(DataBean soc) {
        this.soc = soc;
    }

    public void setTirePressure(DataBean tirePressure) {
        this.tirePressure = tirePressure;
    }

    public void setTireTemperature(DataBean tireTemperature) {
        this.tireTemperature = tireTemperature;
    }

    /**
     * Holds one subsystem's outcome. warningList and warningMap are separate fields, so setting
     * one leaves the other unchanged, and possibly null.
     */
    public static class DataBean {
        /**
         * minusPoints defaults to 0 when never set.
         */
        private int minusPoints;
        private boolean status;
        private List<WarningListBean> warningList;
        /**
         * warningMap is typed as LinkedHashMap rather than Map, so iteration follows the map's own
         * ordering, which is insertion order by default. For example, entries put as A then B come
         * out as A then B.
         */
        private LinkedHashMap<String, String> warningMap;

        public int getMinusPoints() {
            return minusPoints;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made to it show up in this
         * DataBean.
         */
        public List<WarningListBean> getWarningList() {
            return warningList;
        }

        /**
         * Returns the stored map itself, so edits made through it change this DataBean's warnings
         * directly.
         */
        public LinkedHashMap<String, String> getWarningMap() {
            return warningMap;
        }

        public boolean isStatus() {
            return status;
        }

        public void setMinusPoints(int minusPoints) {
            this.minusPoints = minusPoints;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setWarningList(List<WarningListBean> warningList) {
            this.warningList = warningList;
        }

        public void setWarningMap(LinkedHashMap<String, String> warningMap) {
            this.warningMap = warningMap;
        }
    }

    /**
     * Holds one warning entry with its own status, message and suggestion. Its status is separate
     * from the enclosing DataBean's status flag.
     */
    public static class WarningListBean {
        private String message;
        private boolean status;
        private String suggestion;

        public String getMessage() {
            return message;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public boolean isStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }
    }
}
