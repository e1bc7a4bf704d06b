/*
 * Message envelope exchanged over the long connection: a command id, sequence id, timestamp,
 * timeout and string body. It is Parcelable so it can cross the service binder, and it carries
 * helpers that classify command ids. Only five fields travel through a Parcel. needsAck and
 * questCommandId stay local to the instance, so a copy read from a Parcel has false and 0 for
 * them.
 */
package com.galrato.library.netty;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseMessage implements Parcelable, Cloneable {

    public boolean needsAck = false;
    private int commandId;
    private int questCommandId;
    private long sequenceId;
    /**
     * Default used for new messages and overwritten by readFromParcel. The Parcel constructor runs
     * this initializer first.
     */
    private long timeout = 50 * 1000;
    private long timestamp;
    private String body;

    public BaseMessage() {

    }

    public String getBody() {
        return body;
    }

    public int getCommandId() {
        return commandId;
    }

    public int getQuestCommandId() {
        return questCommandId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns the same field as getQuestCommandId; the inbound handler sets it to the received
     * command id.
     */
    public int getReplyCommandId() {
        return questCommandId;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public long getTimeout() {
        return timeout;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The read order must mirror writeToParcel exactly (int, long, long, String, long); changing
     * either side alone shifts every later field.
     */
    public void readFromParcel(Parcel in) {
        commandId = in.readInt();
        sequenceId = in.readLong();
        timestamp = in.readLong();
        body = in.readString();
        timeout = in.readLong();
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public void setQuestCommandId(int commandId) {
        questCommandId = commandId;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Accepts only the listed ids, which are requests and their responses (request + 0x10000). For
     * example, 0x00010008 is CMD_8_RESP. An id such as 0x1001A is rejected here even though
     * toLegacyCode maps it.
     */
    public boolean isValidCommand() {
        switch (commandId) {
            case 0x00000001:
            case 0x00000002:
            case 0x00000003:
            case 0x00000004:
            case 0x00000005:
            case 0x00000008:
            case 0x00000014:
            case 0x00000017:
            case 0x00010008:
            case 0x00010014:
            case 0x00010017:
            case 0x00000010:
            case 0x00000011:
            case 0x0000000C:
            case 0x0000000D:
            case 0x0000000E:
            case 0x00010001:
            case 0x00010002:
            case 0x00010003:
            case 0x00010004:
            case 0x00010005:
            case 0x0001000C:
            case 0x0001000D:
            case 0x0001000E:
            case 0x00010010:
            case 0x00010011:
                return true;
            default:
                return false;
        }
    }

    /**
     * The command id is printed in hex, and timeout and questCommandId are left out, so two
     * messages that print the same can still differ in those fields.
     */
    public String toString() {
        return "BaseMessage{commandId:" +
                Integer.toHexString(commandId) +
                ", sequenceId:" +
                sequenceId +
                ", timestamp:" +
                timestamp +
                ", body:'" +
                body +
                '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commandId);
        dest.writeLong(sequenceId);
        dest.writeLong(timestamp);
        dest.writeString(body);
        dest.writeLong(timeout);
    }

    public static final Creator<BaseMessage> CREATOR = new Creator<BaseMessage>() {

        @Override
        public BaseMessage createFromParcel(Parcel source) {
            // Rebuilds a message through the Parcel constructor, which reads fields in
            // writeToParcel order.
            return new BaseMessage(source);
        }

        @Override
        public BaseMessage[] newArray(int size) {
            return new BaseMessage[size];
        }
    };

    public BaseMessage(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps a response id back to its request number by dropping the 0x10000 offset for the listed
     * ids; for example, 0x1000C gives 12. 0x0A passes through as 10. Any other id, including
     * request ids such as 0x8, gives 0. The result ignores the instance's own fields.
     */
    public int toLegacyCode(int id) {
        switch (id) {
            case 0x10001:
                return 1;
            case 0x10002:
                return 2;
            case 0x10003:
                return 3;
            case 0x10004:
                return 4;
            case 0x10005:
                return 5;
            case 0x10007:
                return 7;
            case 0x10008:
                return 8;
            case 0x1000C:
                return 12;
            case 0x1000D:
                return 13;
            case 0x1000E:
                return 14;
            case 0x10010:
                return 16;
            case 0x10011:
                return 17;
            case 0x10014:
                return 20;
            case 0x10017:
                return 23;
            case 0x1001A:
                return 26;
            case 0x0000000A:
                return 10;

            default:
                return 0;
        }
    }

}
