/*
 * Builds the outgoing 13-byte control frame. Callers set request fields through setters, the
 * chainable presets that return this, or the public fields directly, then call toBytes to
 * serialize them in a fixed order. command defaults to 0xFC, length to 0x0B, and every request
 * field to 0. resetFields zeroes the request fields but keeps command and length, so one instance
 * can be reused across frames.
 */
package app.park;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CommandSendBean {

    /**
     * Same formatting as CommandBean.toHexString: two uppercase hex digits per byte, "" for null
     * or empty.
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
    public void setRpaParkControlReq(int rpaParkControlReq) {
        this.rpaParkControlReq = rpaParkControlReq;
    }

    public void setRpaParkModeReq(int rpaParkModeReq) {
        this.rpaParkModeReq = rpaParkModeReq;
    }

    public void setRpaRemoteParkControl(int rpaRemoteParkControl) {
        this.rpaRemoteParkControl = rpaRemoteParkControl;
    }

    public void setRpaRemoteParkDirection1(int rpaRemoteParkDirection1) {
        this.rpaRemoteParkDirection1 = rpaRemoteParkDirection1;
    }

    public void setRpaRemoteParkDirection2(int rpaRemoteParkDirection2) {
        this.rpaRemoteParkDirection2 = rpaRemoteParkDirection2;
    }

    public void setRpaRemoteParkMode(int rpaRemoteParkMode) {
        this.rpaRemoteParkMode = rpaRemoteParkMode;
    }

    public void setRpaRemoteParkType(int rpaRemoteParkType) {
        this.rpaRemoteParkType = rpaRemoteParkType;
    }

    public void setRpaConnectionReq(int rpaConnectionReq) {
        this.rpaConnectionReq = rpaConnectionReq;
    }

    public void setSteeringWheelAngReq(int steeringWheelAngReq) {
        this.steeringWheelAngReq = steeringWheelAngReq;
    }
    /**
     * Each preset writes one fixed park control value (1, 2, 4 or 0) and returns this, so it can
     * be chained with the connection presets before toBytes.
     */
    public CommandSendBean setParkControlOne() {
        setRpaParkControlReq(0x01);
        return this;
    }

    public CommandSendBean setParkControlTwo() {
        setRpaParkControlReq(0x02);
        return this;
    }

    public CommandSendBean setParkControlFour() {
        setRpaParkControlReq(0x04);
        return this;
    }

    public CommandSendBean setParkControlNone() {
        setRpaParkControlReq(0x00);
        return this;
    }



    public byte[] toBytes() {
        // The buffer holds exactly 13 bytes, and 13 puts follow. Byte order has no effect because
        // only single bytes are written. Each (byte) cast keeps only the low 8 bits of its int, so
        // 0x1FF would be written as 0xFF.
        ByteBuffer buffer = ByteBuffer.allocate(13);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) command);
        // The default length 0x0B is 11, the number of bytes that follow the command and length
        // bytes.
        buffer.put((byte) length);
        buffer.put((byte) rpaConnectionReq);
        buffer.put((byte) rpaParkControlReq);
        buffer.put((byte) rpaParkModeReq);
        // Offsets 5 and 6 are always written as zero, whatever the field values.
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        buffer.put((byte) rpaDirectionControlReq);
        buffer.put((byte) rpaRemoteParkMode);
        buffer.put((byte) rpaRemoteParkType);
        buffer.put((byte) rpaRemoteParkDirection1);
        buffer.put((byte) rpaRemoteParkDirection2);
        buffer.put((byte) rpaRemoteParkControl);
        ((Buffer) buffer).flip();

        // After flip the limit is 13, so the copy covers the whole frame and returns a fresh array
        // apart from the buffer's backing array.
        byte[] payloadBytes = new byte[buffer.limit()];
        System.arraycopy(buffer.array(), 0, payloadBytes, 0, buffer.limit());
        return payloadBytes;
    }


    // Getter 方法
    public int getCommand() {
        return command;
    }

    public int getLength() {
        return length;
    }

    public int getRpaDirectionControlReq() {
        return rpaDirectionControlReq;
    }

    public int getRpaParkControlReq() {
        return rpaParkControlReq;
    }

    public int getRpaParkModeReq() {
        return rpaParkModeReq;
    }

    public int getRpaRemoteParkControl() {
        return rpaRemoteParkControl;
    }

    public int getRpaRemoteParkDirection1() {
        return rpaRemoteParkDirection1;
    }

    public int getRpaRemoteParkDirection2() {
        return rpaRemoteParkDirection2;
    }

    public int getRpaRemoteParkMode() {
        return rpaRemoteParkMode;
    }

    public int getRpaRemoteParkType() {
        return rpaRemoteParkType;
    }

    public int getRpaConnectionReq() {
        return rpaConnectionReq;
    }

    public int getSteeringWheelAngReq() {
        return steeringWheelAngReq;
    }

    public CommandSendBean resetAndConnectOne() {
        // Reset must come first: setting the connection request before resetFields would zero it
        // again. command and length keep their current values.
        resetFields();
        setRpaConnectionReq(0x01);
        return this;
    }

    /**
     * Only changes the connection request; all other fields keep what earlier calls set.
     */
    public CommandSendBean setConnectionReqTwo() {
        setRpaConnectionReq(0x02);
        return this;
    }

    public CommandSendBean setConnectionReqNone() {
        setRpaConnectionReq(0x00);
        return this;
    }

    @Override
    public String toString() {
        // Labels here differ from the field names, and steeringWheelAngReq is printed even though
        // toBytes writes no field at its place.
        return "CommandSendBean" +
                "{command=" + command +
                ", length=" + length +
                ", tBOX_RPAReq_Connection=" + rpaConnectionReq +
                ", tBOX_RPAPark_ControlReq=" + rpaParkControlReq +
                ", tBOX_RPAPark_ModeReq=" + rpaParkModeReq +
                ", tBOX_SteeringWheelAngReq=" + steeringWheelAngReq +
                ", tBOX_RPADirection_ControlReq=" + rpaDirectionControlReq +
                ", tBOX_RPARemote_ParkMode=" + rpaRemoteParkMode +
                ", tBOX_RPARemote_ParkType=" + rpaRemoteParkType +
                ", tBOX_RPARemote_ParkDirection1=" + rpaRemoteParkDirection1 +
                ", tBOX_RPARemote_ParkDirection2=" + rpaRemoteParkDirection2 +
                ", tBOX_RPARemote_ParkControl=" + rpaRemoteParkControl +
                '}';
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void resetFields() {
        // command and length are left alone, so a changed command survives a reset.
        rpaConnectionReq = 0x00;
        rpaParkControlReq = 0x00;
        rpaParkModeReq = 0x00;
        steeringWheelAngReq = 0x00;
        rpaDirectionControlReq = 0x00;
        rpaRemoteParkMode = 0x00;
        rpaRemoteParkType = 0x00;
        rpaRemoteParkDirection1 = 0x00;
        rpaRemoteParkDirection2 = 0x00;
        rpaRemoteParkControl = 0x00;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setRpaDirectionControlReq(int rpaDirectionControlReq) {
        this.rpaDirectionControlReq = rpaDirectionControlReq;
    }

    /**
     * Public and mutable, so code can change any field without going through the setters or
     * presets.
     */
    public int command = 0xfc;    // 默认值 0xfc
    public int length = 0x0b;     // 默认值 0x0b
    public int rpaConnectionReq = 0x00;
    public int rpaParkControlReq = 0x00;
    public int rpaParkModeReq = 0x00;
    public int steeringWheelAngReq = 0x00;
    public int rpaDirectionControlReq = 0x00;
    public int rpaRemoteParkMode = 0x00;
    public int rpaRemoteParkType = 0x00;
    public int rpaRemoteParkDirection1 = 0x00;
    public int rpaRemoteParkDirection2 = 0x00;
    public int rpaRemoteParkControl = 0x00;
}
