/*
 * Maps an integer command code to four values for vehicle control: a Bluetooth title, a category
 * number, a display label and a flags word. Each method is a stateless chain of equality checks,
 * and any code without its own branch falls through to a default. The methods cover different
 * ranges: titles 0–7, categories and flags 0–16, display text 0–17. For codes 0–16 the flags value
 * equals 0x10000 plus the category, so adding or changing a code means updating both tables
 * together.
 */
package com.belsaren.tab.carlibrary.utiles;

public class BluetoothCommandMapper {

    /**
     * 根据命令类型获取对应的文本
     */
    public static String getBluetoothCommandTitle(int commandType) {

        // Only codes 0 through 7 get their own title; 8 and above, and negative codes, reach the
        // generic fallback below.
        if (commandType == 0) {
            return "蓝牙解锁";
        } else if (commandType == 1) {
            return "蓝牙锁定";
        } else if (commandType == 2) {
            return "蓝牙鸣笛";
        } else if (commandType == 3) {
            return "蓝牙开尾门";
        } else if (commandType == 4) {
            return "蓝牙通风";
        } else if (commandType == 5) {
            return "蓝牙升窗";
        } else if (commandType == 6) {
            return "蓝牙开灯";
        } else if (commandType == 7) {
            return "蓝牙关灯";
        }

        // Fallback for any code without a dedicated title.
        return "蓝牙控车";
    }

    /**
     * 根据命令类型获取对应的类型
     */
    public static int getBluetoothCommandCategory(int commandType) {

        // Several codes share a category, e.g. 0, 1 and 3 all give 2 and 8 and 9 both give 13, so
        // a category cannot be mapped back to a single command.
        if (commandType == 0) {
            return 2;
        } else if (commandType == 1) {
            return 2;
        } else if (commandType == 2) {
            return 3;
        } else if (commandType == 3) {
            return 2;
        } else if (commandType == 4) {
            return 14;
        } else if (commandType == 5) {
            return 14;
        } else if (commandType == 6) {
            return 5;
        } else if (commandType == 7) {
            return 5;
        } else if (commandType == 8) {
            return 13;
        } else if (commandType == 9) {
            return 13;
        } else if (commandType == 10) {
            return 4;
        } else if (commandType == 11) {
            return 4;
        } else if (commandType == 12) {
            return 4;
        } else if (commandType == 13) {
            return 17;
        } else if (commandType == 14) {
            return 16;
        } else if (commandType == 15) {
            return 12;
        } else if (commandType == 16) {
            return 12;
        }

        // No listed code maps to 0, so 0 marks an unknown code, including 17, which
        // getCommandDisplayText still labels.
        return 0;

    }

    //根据命令字获取界面展示的文字
    public static String getCommandDisplayText(int command) {
        // Covers codes 0–17, one code more than the category and flags tables.
        if (command == 0) {
            return "解锁";
        } else if (command == 1) {
            return "锁定";
        } else if (command == 2) {
            return "鸣笛";
        } else if (command == 3) {
            return "开尾门";
        } else if (command == 4) {
            return "通风";
        } else if (command == 5) {
            return "关窗";
        } else if (command == 6) {
            return "开灯";
        } else if (command == 7) {
            return "关灯";
        } else if (command == 8) {
            return "天窗遮蔽";
        } else if (command == 9) {
            return "天窗透明";
        } else if (command == 10) {
            return "开启空调";
        } else if (command == 11) {
            return "关闭空调";
        } else if (command == 12) {
            return "高温抑菌";
        } else if (command == 13) {
            return "设置最大充电电量";
        } else if (command == 14) {
            return "设置插枪保温";
        } else if (command == 15) {
            return "开启预约";
        } else if (command == 16) {
            return "关闭预约";
        } else if (command == 17) {
            return "无钥匙启动";
        }
        // Generic label for codes outside 0–17.
        return "控车";
    }

    /**
     * Worked example: command 13 has category 17, which is 0x11, so its flags are 0x10000 + 0x11 =
     * 0x10011; command 10 has category 4 and gives 0x10004.
     */
    public static int getCommandFlags(int command){
        if (command == 0) {
            return 0x10002;
        } else if (command == 1) {
            return 0x10002;
        } else if (command == 2) {
            return 0x10003;
        } else if (command == 3) {
            return 0x10002;
        } else if (command == 4) {
            return 0x1000E;
        } else if (command == 5) {
            return 0x1000E;
        } else if (command == 6) {
            return 0x10005;
        } else if (command == 7) {
            return 0x10005;
        } else if (command == 8) {
            return 0x1000D;
        } else if (command == 9) {
            return 0x1000D;
        } else if (command == 10) {
            return 0x10004;
        } else if (command == 11) {
            return 0x10004;
        } else if (command == 12) {
            return 0x10004;
        } else if (command == 13) {
            return 0x10011;
        } else if (command == 14) {
            return 0x10010;
        } else if (command == 15) {
            return 0x1000C;
        } else if (command == 16) {
            return 0x1000C;
        }
        // Unknown commands, including 17, yield 0 with no high bit set, in line with the 0
        // category fallback.
        return 0;
    }
}
