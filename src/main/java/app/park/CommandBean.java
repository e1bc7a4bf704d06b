/*
 * Parses a received byte frame into a value object. fromBytes reads the first five bytes as
 * command, result, result reason, index and length, each widened to 0–255. When the command byte
 * is 0xFC it also reads park mode, connection status, control status and a big-endian 16-bit park
 * info code. The bytes from offset 5 onward are kept as a String. getParkInfoMessage turns the
 * parsed info code into prompt text, and equals and hashCode look only at the four park fields,
 * not the header or payload.
 */
package app.park;

import com.tencent.mars.xlog.Log;

public class CommandBean {

    /**
     * Header fields start at 0xFF and keep it when the frame is too short to reach their byte; a
     * frame byte of 0xFF gives the same value, so the two cases can't be told apart.
     */
    private int command = 0xff;
    private int result = 0xff;
    private int resultReason = 0xff;
    private int index = 0xff;
    private int length = 0xff;

    /**
     * Together with the three park fields declared further down, this stays 0 unless fromBytes
     * sees command 0xFC or a setter is called.
     */
    private int aPA_Park_Mode;

    /**
     * Writes each byte as two uppercase hex digits with no separator; for example {0x0A, (byte)
     * 0xFF} gives "0AFF", because %X on a negative Byte prints its unsigned value. Null and empty
     * input both give "".
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (!isEmpty(bytes)) {
            for (int i = 0; i < bytes.length; i++) {
                stringBuilder.append(String.format("%02X", bytes[i]));
            }
        }
        return stringBuilder.toString();
    }
    public static boolean isEmpty(byte[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Returns null only for null or empty input; any other frame yields a bean, even a single
     * byte, with unread fields left at their defaults.
     */
    public static CommandBean fromBytes(byte[] data) {
        if (isEmpty(data)) {
            return null;
        }
        // Logs the whole frame in hex before any field is read.
        Log.i("self-bluetooth", "parse:" + toHexString(data));
        CommandBean commandBean = new CommandBean();
        if (data.length >= 1) {
            // The & 0xFF mask turns the signed byte into 0–255, so 0xFC becomes 252 rather than
            // -4; the 0xFC comparison below relies on this.
            commandBean.setCommand(data[0] & 0xFF);
        }
        if (data.length >= 2) {
            commandBean.setResult(data[1] & 0xFF);
        }
        if (data.length >= 3) {
            commandBean.setResultReason(data[2] & 0xFF);
        }
        if (data.length >= 4) {
            commandBean.setIndex(data[3] & 0xFF);
        }
        if (data.length >= 5) {
            commandBean.setLength(data[4] & 0xFF);
        }
        // Six bytes is the least that gives a non-empty payload, since the payload starts after
        // the five header bytes.
        if (data.length >= 6) {
            if (commandBean.getCommand() == 0xFC) {
                // Park fields are read only for command 0xFC; each later field also needs the
                // frame to be long enough, so a 9-byte frame sets connection and control status
                // but leaves the info code at 0.
                commandBean.aPA_Park_Mode = data[5] & 0xFF;
                if (data.length >= 7) {
                    commandBean.aAPA_RPA_ConnectionSts = data[6] & 0xFF;
                }
                if (data.length >= 8) {
                    commandBean.aAPA_RPAPark_ControlSts = data[7] & 0xFF;
                }
                if (data.length >= 10) {
                    // Big-endian combine: data[8] = 0x01 and data[9] = 0x02 give (1 << 8) | 2 =
                    // 0x0102 = 258. Any value above 0x40 has no message in getParkInfoMessage.
                    commandBean.aAPA_RPAPark_Info = (data[8] & 0xFF) << 8 | (data[9] & 0xFF);
                }
            }
            // The payload is every byte after the five header bytes, so for 0xFC frames it also
            // holds the park bytes parsed above; a 10-byte frame gives a 5-byte payload. The
            // String constructor decodes it with the platform default charset.
            byte[] dataPart = new byte[data.length - 5];
            System.arraycopy(data, 5, dataPart, 0, data.length - 5);
            commandBean.setData(new String(dataPart));
        }
        return commandBean;
    }

    public int getCommand() {
        return command;
    }

    public String getData() {
        // Maps both null (no payload parsed or set) and "" to "", so callers never get null.
        if (data == null || data.length() == 0) {
            return "";
        }
        return data;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the four park fields are compared. Two beans with different command, result, index,
        // length or payload are equal if their park state matches, and any two beans from non-0xFC
        // frames are equal because all four fields stay 0.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandBean)) {
            return false;
        }
        CommandBean other = (CommandBean) obj;
        return aPA_Park_Mode == other.aPA_Park_Mode && aAPA_RPA_ConnectionSts == other.aAPA_RPA_ConnectionSts &&
                aAPA_RPAPark_ControlSts == other.aAPA_RPAPark_ControlSts && aAPA_RPAPark_Info == other.aAPA_RPAPark_Info;
    }


    // Prompt text for the reported park info code
    public String getParkInfoMessage() {
        // Codes 0x00 to 0x40 map to fixed prompts, and several codes share one prompt, for example
        // 0x13 to 0x15. Any other value, including larger 16-bit codes, falls to default and
        // returns "".
        switch (aAPA_RPAPark_Info) {
            case 0x00:
                return "无显示请求";
            case 0x01:
                return "无法使用RPA功能";
            case 0x02:
                return "请选择遥控泊入/遥控泊出/直进直出";
            case 0x03:
                return "请关闭主驾车门";
            case 0x04:
                return "请关闭副驾车门";
            case 0x05:
                return "请关闭左后座车门";
            case 0x06:
                return "请关闭右后座车门";
            case 0x07:
                return "请关闭后备箱";
            case 0x08:
                return "请关闭前备箱";
            case 0x09:
                return "请保持车辆静止";
            case 0x0A:
                return "请点击启动";
            case 0x0B:
                return "请确认控制激活";
            case 0x0C:
                return "请打开APP遥控泊入功能";
            case 0x0D:
                return "请启用自动泊车并选择泊车库位";
            case 0x0E:
                return "请将车辆挂入P档";
            case 0x0F:
                return "请注意周围环境安全";
            case 0x10:
                return "按键松开 泊车暂停";
            case 0x11:
                return "功能无法使用";
            case 0x12:
                return "请选择泊出模式";
            case 0x13:
            case 0x14:
            case 0x15:
                return "请重新选择泊出模式";
            case 0x16:
                return "请注意周围环境安全";
            case 0x17:
                return "按键松开 泊出暂停";
            case 0x18:
                return "功能无法使用";
            case 0x19:
                return "请注意周围环境安全";
            case 0x1A:
                return "前方存在障碍物 暂停行驶";
            case 0x1B:
                return "后方存在障碍物 暂停行驶";
            case 0x1C:
                return "APP断开连接";
            case 0x1D:
                return "RPA模式切换退出";
            case 0x1E:
                return "请保持车辆静止";
            case 0x1F:
                return "车门打开退出";
            case 0x20:
                return "驾驶员抢占方向盘";
            case 0x21:
                return "泊车完成";
            case 0x22:
                return "泊车失败";
            case 0x23:
                return "控制退出";
            case 0x24:
                return "泊出完成";
            case 0x25:
                return "泊出失败";
            case 0x26:
            case 0x27:
                return "控制退出";
            case 0x28:
                return "操作超时请接管车辆";
            case 0x29:
                return "控制器连接失败请接管车辆";
            case 0x2A:
                return "泊车故障请接管车辆";
            case 0x2B:
                return "泊车未知错误请接管车辆";
            case 0x2C:
                return "泊车系统错误请接管车辆";
            case 0x2D:
                return "方向盘转角速度转动超速";
            case 0x2E:
                return "CAN通信输入异常";
            case 0x2F:
                return "方向盘转角角度值偏大";
            case 0x30:
                return "ECU故障";
            case 0x31:
                return "车辆行驶被阻塞";
            case 0x32:
                return "意外档位退出";
            case 0x33:
                return "意外电子驻车制动";
            case 0x34:
                return "意外坡度";
            case 0x35:
                return "意外档位干预";
            case 0x36:
                return "发生未定义故障";
            case 0x37:
                return "发生未知错误";
            case 0x38:
                return "电子手刹故障";
            case 0x39:
                return "车辆胎压异常";
            case 0x3A:
                return "传感器雷达异常";
            case 0x3B:
                return "传感器摄像头异常";
            case 0x3C:
                return "后视镜已折叠，请展开后视镜";
            case 0x3D:
                return "检测到障碍物 泊车暂停";
            case 0x3E:
                return "障碍物已移除 可继续泊车";
            case 0x3F:
                return "检测到障碍物 泊出暂停";
            case 0x40:
                return "障碍物已移除 可继续泊出";
            default:
                return "";
        }
    }

    public int getResult() {
        return result;
    }

    public int getResultReason() {
        return resultReason;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals with the usual multiply-by-31 scheme, so beans that
        // are equal hash the same; all four at 0 give 0.
        int result = aPA_Park_Mode;
        result = 31 * result + aAPA_RPA_ConnectionSts;
        result = 31 * result + aAPA_RPAPark_ControlSts;
        result = 31 * result + aAPA_RPAPark_Info;
        return result;
    }

    /**
     * The park accessors use shorter names than the fields they read; values come from fromBytes
     * or the matching setters.
     */
    public int getControlSts() {
        return aAPA_RPAPark_ControlSts;
    }

    public int getParkInfo() {
        return aAPA_RPAPark_Info;
    }

    public int getConnectionSts() {
        return aAPA_RPA_ConnectionSts;
    }

    public int getParkMode() {
        return aPA_Park_Mode;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setResultReason(int resultReason) {
        this.resultReason = resultReason;
    }

    @Override
    public String toString() {
        // Unlike equals, this shows every field, including the raw payload, which prints as null
        // when none was set.
        return "CommandBean{" +
                "command=" + command +
                ", result=" + result +
                ", resultReason=" + resultReason +
                ", index=" + index +
                ", length=" + length +
                ", aPA_Park_Mode=" + aPA_Park_Mode +
                ", aAPA_RPA_ConnectionSts=" + aAPA_RPA_ConnectionSts +
                ", aAPA_RPAPark_ControlSts=" + aAPA_RPAPark_ControlSts +
                ", aAPA_RPAPark_Info=" + aAPA_RPAPark_Info +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * Read by fromBytes and compared in equals and hashCode along with aPA_Park_Mode.
     */
    private int aAPA_RPAPark_ControlSts;
    private int aAPA_RPAPark_Info;

    private int aAPA_RPA_ConnectionSts;

    public void setControlSts(int aAPA_RPAPark_ControlSts) {
        this.aAPA_RPAPark_ControlSts = aAPA_RPAPark_ControlSts;
    }

    public void setParkInfo(int aAPA_RPAPark_Info) {
        this.aAPA_RPAPark_Info = aAPA_RPAPark_Info;
    }

    public void setConnectionSts(int aAPA_RPA_ConnectionSts) {
        this.aAPA_RPA_ConnectionSts = aAPA_RPA_ConnectionSts;
    }

    public void setParkMode(int aPA_Park_Mode) {
        this.aPA_Park_Mode = aPA_Park_Mode;
    }

    /**
     * Stays null until fromBytes sees at least six bytes or setData is called; getData hides the
     * null from callers.
     */
    private String data;

}
