package com.quariria.vck.alive.constants;

/**
 * intent 中的 key值
 */
public class IntentKey {

    //广播用 终端车辆唯一编码vin
    public static final String EXTRA_CONNECTION_VIN = "com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN";

    //广播用 设备的蓝牙 mac 地址
    public static final String EXTRA_CONNECTION_BLE_MAC = "com.quariria.vck.alive.service.EXTRA_CONNECTION_BLE_MAC";

    //广播用 oppo 标识
    public static final String KEY_QUARIRIA_PAIR_OPPO = "com.quariria.vck.alive.service.key.oppo";

    //广播用 vivo 标识
    public static final String KEY_QUARIRIA_PAIR_VIVO = "com.quariria.vck.alive.service.key.vivo";

    //广播用 xiaomi 标识
    public static final String KEY_QUARIRIA_PAIR_XIAOMI = "com.quariria.vck.alive.service.key.xiaomi";
}
