/*
 * Holds the int codes, 1 to 17, that getWarnItemList puts in its result, one for each status field
 * not in its expected state. Codes 11 to 16 are added when the matching lamp bit reads 1, meaning
 * the lamp is on.
 */
package com.quariria.key.plugin.vehicle;

class VehicleWarnEvent {
    // 车辆状态提醒项：车门未关、车门闲锁未锁、后备箱未关、车辆未上电等

    public static final int UN_DRIVE_DOOR_CLOSED = 1;  //驾驶侧车门未关上

    public static final int UN_PESSENGER_DOOR_CLOSE = 2;//副驾驶车门未关上

    public static final int UN_LEFT_BEHIND_DOOR_CLOSE = 3; //左后车门未关

    public static final int UN_RIGHT_BEHIND_DOOR_CLOSE = 4;//右后车门未关

    public static final int UN_DRIVE_LOOKDOOR_CLOSED = 5; //驾驶侧车门闲锁未锁

    public static final int UN_PESSENGER_LOOKDOOR_CLOSE = 6;//副驾驶车门闲锁未锁

    public static final int UN_LEFT_BEHIND_LOORDOOR_CLOSE = 7;//左后车门闲锁未锁

    public static final int UN_RIGHT_BEHIND_LOOKDOOR_CLOSE = 8;//右后车门闲锁未锁

    public static final int UN_TRUNK_CLOSE= 9;//后备箱门未关闭

    /**
     * Added when the start-state byte is anything but 0.
     */
    public static final int UN_CAR_START_STATE_CLOSE = 10;//车辆未上电

    // 灯光：位置灯、前雾灯、后雾灯、远光灯、近光灯、转弯灯，如果开启了，则提醒
    public static final int UN_POSITION_LIGHT_CLOSE = 11;//位置灯

    public static final int UN_FRONT_FOG_LIGHT_CLOSE = 12;//前雾灯

    public static final int UN_BEHIND_FOG_LIGHT_CLOSE = 13;//后雾灯

    public static final int UN_HIGH_BEAM_LIGHT_CLOSE = 14;//远光灯

    public static final int UN_NEAR_BEAM_LIGHT_CLOSE = 15;//近光灯

    public static final int UN_CORNERING_LIGHT_CLOSE = 16;//转弯灯

    /**
     * Added when the handbrake byte is anything but 0.
     */
    public static final int UN_HANDBRAKE_CLOSE = 17;//手刹没有松开

    public VehicleWarnEvent() {}
}
