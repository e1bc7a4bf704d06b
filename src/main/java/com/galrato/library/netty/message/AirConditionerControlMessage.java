/*
 * Holds the JSON body for an air-conditioner command: the sender (customerId, token), the target
 * vehicle (vin) and one int for each climate setting.
 * NettyMessageFactory.makeAirConditionerControlMessage serializes the whole object with Gson, so
 * every non-transient field goes out under its field name, yjqd included. Any field left unset
 * keeps its default, which is 0 for every int except temperature, which starts at 0xff. Per the
 * field comments, 0 is a real value for several settings (off, cold, internal loop, permanent
 * duration), so a caller who wants to leave a setting unchanged must set its 0xfe or 0xff marker
 * explicitly.
 */
package com.galrato.library.netty.message;

/**
 * 空调控制报文体
 */

public class AirConditionerControlMessage {

    /**
     * Caller identity and target vehicle; Gson writes customerId as a number and, with its default
     * settings, leaves out token or vin when either is null.
     */
    private int customerId;
    private String token;
    private String vin;

    /**
     * 空调开关，0x00- 关闭，0x01- 打开
     */
    private int airConditionerSwitch;
    /**
     * 冷暖模式：0x00- 冷,0x01-暖,0xFF 无效
     */
    private int hotAndColdMode;
    /**
     * 内外循环模式:0x00-内，0x01-外，0xff-自动，0xfe 无效
     */
    private int loopMode;
    /**
     * 气动模式:0x01-人体,0x02-人身+人脚,0x03-人脚,0x04-人脚+除霜,0x05-人脚+除霜,0xfe 无效
     */
    private int pneumaticMode;
    /**
     * 后除霜开关:0x00-关,0x01-开,0xfe 无效
     */
    private int rearDefrostSwitch;
    /**
     * 前除霜开关:0x00-关,0x01-开,0xfe 无效
     */
    private int frontDefrostSwitch;
    /**
     * 温度：设置温度：整数部分+小数部分，无效（属性改变时）,0xff
     */
    private int temperature = 0xff;
    /**
     * 风量：0x01-风量 1, 0x02-风量 2,0x03-风量 3,0x04-风量 4,0x05-风量 5,0x06-风量 6,0x07-风量 7,0xfe 无效
     */
    private int airVolume;
    /**
     * 持续时间：无效（属性改变时），0x00-永久生效，其他时间单位分钟，如 0x01-持续 1 分钟，0x05-持续 5 分钟
     */
    private int duration;

    /**
     * 自清洁开关：0x00-关,0x01-开,0xFE 无效（属性改变时）（这个项，新美版上牌的车有，老版美版车没有这个字段）
     */
    private int autoDisinfectionSwitch;
    // 字段名作为 JSON 键序列化
    private int yjqd;

    public int getAirConditionerSwitch() {
        return airConditionerSwitch;
    }

    public int getAirVolume() {
        return airVolume;
    }

    public int getAutoDisinfectionSwitch() {
        return autoDisinfectionSwitch;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getDuration() {
        return duration;
    }

    public int getFrontDefrostSwitch() {
        return frontDefrostSwitch;
    }

    public int getHotAndColdMode() {
        return hotAndColdMode;
    }

    public int getLoopMode() {
        return loopMode;
    }

    public int getPneumaticMode() {
        return pneumaticMode;
    }

    public int getRearDefrostSwitch() {
        return rearDefrostSwitch;
    }

    /**
     * Returns 0xff (255) unless setTemperature was called, and the field comment marks that value
     * as an unset temperature.
     */
    public int getTemperature() {
        return temperature;
    }

    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    /**
     * yjqd is serialized into the body like any other field, but it does not choose the command
     * id. makeAirConditionerControlMessage takes a separate yjqd argument for that, so callers who
     * want the two to match must pass the same value to both.
     */
    public int getYjqd() {
        return yjqd;
    }

    public void setAirConditionerSwitch(int airConditionerSwitch) {
        this.airConditionerSwitch = airConditionerSwitch;
    }

    public void setAirVolume(int airVolume) {
        this.airVolume = airVolume;
    }

    public void setAutoDisinfectionSwitch(int autoDisinfectionSwitch) {
        this.autoDisinfectionSwitch = autoDisinfectionSwitch;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFrontDefrostSwitch(int frontDefrostSwitch) {
        this.frontDefrostSwitch = frontDefrostSwitch;
    }

    public void setHotAndColdMode(int hotAndColdMode) {
        this.hotAndColdMode = hotAndColdMode;
    }

    public void setLoopMode(int loopMode) {
        this.loopMode = loopMode;
    }

    public void setPneumaticMode(int pneumaticMode) {
        this.pneumaticMode = pneumaticMode;
    }

    public void setRearDefrostSwitch(int rearDefrostSwitch) {
        this.rearDefrostSwitch = rearDefrostSwitch;
    }

    /**
     * Stores the raw int without checking it, so neither the range nor the marker values are
     * validated here.
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYjqd(int yjqd) {
        this.yjqd = yjqd;
    }

    @Override
    public String toString() {
        // Prints *** in place of a non-null token and null when there is none;
        // autoDisinfectionSwitch and yjqd do not appear in the output.
        return "AirConditionerControlMessage{" +
                "customerId='" + customerId + '\'' +
                ", token='" + (token == null ? null : "***") + '\'' +
                ", vin='" + vin + '\'' +
                ", airConditionerSwitch=" + airConditionerSwitch +
                ", hotAndColdMode=" + hotAndColdMode +
                ", loopMode=" + loopMode +
                ", pneumaticMode=" + pneumaticMode +
                ", rearDefrostSwitch=" + rearDefrostSwitch +
                ", frontDefrostSwitch=" + frontDefrostSwitch +
                ", temperature=" + temperature +
                ", airVolume=" + airVolume +
                ", duration=" + duration +
                '}';
    }
}
