/*
 * Maps an integer command type to a display name, short text, numeric code and flag value for
 * vehicle Bluetooth commands. Each method is an independent if-else chain on the same type number,
 * so a caller uses one type to look up all four values. The chains cover different ranges: names
 * stop at 7, codes and flags at 16, and text at 18, and each chain has its own fallback.
 */
package com.galrato.basemodule.utils;

public class BluetoothCommandUtils {
    /**
     * 获取蓝牙指令的名称
     */
    public static String getBluetoothName(int type) {
        // Types 0–7 give "Bluetooth" plus unlock, lock, horn, open tailgate, ventilate, raise
        // windows, lights on and lights off. Any other type falls back to the generic "Bluetooth
        // vehicle control" label.
        if (type == 0) {
            return "蓝牙解锁";
        } else if (type == 1) {
            return "蓝牙锁定";
        } else if (type == 2) {
            return "蓝牙鸣笛";
        } else if (type == 3) {
            return "蓝牙开尾门";
        } else if (type == 4) {
            return "蓝牙通风";
        } else if (type == 5) {
            return "蓝牙升窗";
        } else if (type == 6) {
            return "蓝牙开灯";
        } else if (type == 7) {
            return "蓝牙关灯";
        } else {
            return "蓝牙控车";
        }
    }

    /**
     * 获取蓝牙指令的编码
     */
    public static int getCommandCode(int type) {
        // Several types share one code: unlock, lock and open tailgate (0, 1, 3) all give 2, so
        // the code alone cannot tell them apart. The same holds for pairs such as 4/5 → 14 and
        // 10/11/12 → 4.
        if (type == 0) {
            return 2;
        } else if (type == 1) {
            return 2;
        } else if (type == 2) {
            return 3;
        } else if (type == 3) {
            return 2;
        } else if (type == 4) {
            return 14;
        } else if (type == 5) {
            return 14;
        } else if (type == 6) {
            return 5;
        } else if (type == 7) {
            return 5;
        } else if (type == 8) {
            return 13;
        } else if (type == 9) {
            return 13;
        } else if (type == 10) {
            return 4;
        } else if (type == 11) {
            return 4;
        } else if (type == 12) {
            return 4;
        } else if (type == 13) {
            return 17;
        } else if (type == 14) {
            return 16;
        } else if (type == 15) {
            return 12;
        } else if (type == 16) {
            return 12;
        }
        // Reached for negative types and for types above 16, including 17 and 18, which
        // getCommandText does name.
        return 0;
    }

    /**
     * 获取蓝牙指令的汉字描述
     */
    public static String getCommandText(int type) {
        String commandText = "";
        // Covers types 0–18, falling back to the generic "control" text. Type 18 (front windshield
        // defrost) is tested before 13, but each branch is an equality test, so the order does not
        // change any result.
        if (type == 0) {
            commandText = "解锁";
        } else if (type == 1) {
            commandText = "锁定";
        } else if (type == 2) {
            commandText = "鸣笛";
        } else if (type == 3) {
            commandText = "开尾门";
        } else if (type == 4) {
            commandText = "通风";
        } else if (type == 5) {
            commandText = "升窗";
        } else if (type == 6) {
            commandText = "开灯";
        } else if (type == 7) {
            commandText = "关灯";
        } else if (type == 8) {
            commandText = "天窗遮蔽";
        } else if (type == 9) {
            commandText = "天窗透明";
        } else if (type == 10) {
            commandText = "开启空调";
        } else if (type == 11) {
            commandText = "关闭空调";
        } else if (type == 12) {
            commandText = "高温抑菌";
        } else if (type == 18) {
            commandText = "前档除霜";
        } else if (type == 13) {
            commandText = "设置最大充电电量";
        } else if (type == 14) {
            commandText = "设置插枪保温";
        } else if (type == 15) {
            commandText = "开启预约";
        } else if (type == 16) {
            commandText = "关闭预约";
        } else if (type == 17) {
            commandText = "无钥匙启动";
        } else {
            commandText = "控车";
        }
        return commandText;
    }

    /**
     * For types 0–16, each flag equals 65536 plus getCommandCode for the same type. For example,
     * type 4 gives 65536 + 14 = 65550. Types outside 0–16 keep the initial 0, not 65536.
     */
    public static int getCommandFlag(int type) {
        int commandFlag = 0;
        if (type == 0) {
            commandFlag = 65538;
        } else if (type == 1) {
            commandFlag = 65538;
        } else if (type == 2) {
            commandFlag = 65539;
        } else if (type == 3) {
            commandFlag = 65538;
        } else if (type == 4) {
            commandFlag = 65550;
        } else if (type == 5) {
            commandFlag = 65550;
        } else if (type == 6) {
            commandFlag = 65541;
        } else if (type == 7) {
            commandFlag = 65541;
        } else if (type == 8) {
            commandFlag = 65549;
        } else if (type == 9) {
            commandFlag = 65549;
        } else if (type == 10) {
            commandFlag = 65540;
        } else if (type == 11) {
            commandFlag = 65540;
        } else if (type == 12) {
            commandFlag = 65540;
        } else if (type == 13) {
            commandFlag = 65553;
        } else if (type == 14) {
            commandFlag = 65552;
        } else if (type == 15) {
            commandFlag = 65548;
        } else if (type == 16) {
            commandFlag = 65548;
        }
        return commandFlag;
    }
}
