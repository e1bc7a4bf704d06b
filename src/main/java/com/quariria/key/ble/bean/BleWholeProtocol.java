package com.quariria.key.ble.bean;

import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.tools.ByteTools;

/**
 * A whole BLE message: the 12-byte header (structure type, head code, total length, group id,
 * message id, extra header) and the structure read from the payload that follows.
 */
public class BleWholeProtocol {
    public static final int HEADER_LENGTH = 12;

    private byte type;
    private short messageId;
    private byte[] data;
    private IBaseProtocol content;

    /**
     * Reads the header of a joined message and the payload into a new instance of the given class.
     */
    public void byte2proto(byte[] data, Class<? extends IBaseProtocol> clazz, String bleId) throws BleFailure {
        if (data == null || data.length < HEADER_LENGTH) {
            throw new BleFailure("message shorter than its header", null);
        }
        this.data = data;
        this.type = data[0];
        this.messageId = ByteTools.getShort(data, 6);
        try {
            content = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new BleFailure("no structure " + clazz.getName(), null);
        }
        content.byte2proto(data, HEADER_LENGTH, bleId);
    }

    public byte getType() {
        return type;
    }

    public short getMessageId() {
        return messageId;
    }

    public byte[] getData() {
        return data;
    }

    public IBaseProtocol getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "BleWholeProtocol{type=" + type + ", messageId=" + messageId + ", content=" + content + "}";
    }
}
