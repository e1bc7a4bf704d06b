/*
 * Turns each message object into a BaseMessage ready to send: every method serializes its argument
 * to JSON with a fresh Gson instance, stores that string as the body, then sets a command id and a
 * sequence id. Each method uses a fixed command id except air-conditioner control, where the yjqd
 * argument picks between two. Sequence ids come from the CalendarUtils singleton, except in
 * makeRespNotifyMessage, which reuses the id it is handed. The methods are static and keep no
 * state of their own, so they can be called in any order; makeFetchVehicleInfoMessage is marked
 * deprecated.
 */
package com.galrato.library.netty.message;

import com.google.gson.Gson;
import com.galrato.library.netty.BaseMessage;
import com.galrato.library.netty.CalendarUtils;

public class NettyMessageFactory {
    /**
     * 空调控制
     *
     * @param message
     * @return
     */
    public static BaseMessage makeAirConditionerControlMessage(AirConditionerControlMessage message, int yjqd) {
        // A new Gson is built on each call and used with default settings, so null fields are
        // dropped from the body and field names become the JSON keys.
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        // Only yjqd == 1 selects command 0x1A; any other value, such as 0 or 2, falls back to
        // 0x04. The argument is independent of message.getYjqd(), which only shows up in the JSON
        // body.
        if (yjqd == 1) {
            baseMessage.setCommandId(0x1A);
        } else {
            baseMessage.setCommandId(0x04);
        }
        // The sequence id is requested from CalendarUtils at build time, so it depends on that
        // singleton's state when this call runs and not on the message contents.
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * APA状态信息查询
     *
     * @param message
     * @return
     */
    public static BaseMessage makeFetchApaStateInfoMessage(ShaoBingMessage message) {
        // Follows the same pattern with command 0x1f, and the body comes from the ShaoBingMessage
        // fields.
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x1f);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * Builds the Qly control request with command 0x22 from a QlyMessage;
     * makeFetchQlyMediaInfoMessage takes the same input type but uses command 0x1e, so the command
     * id is the only thing that tells the two apart.
     */
    public static BaseMessage makeFetchQlyControlMessage(QlyMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x22);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * The input is the same as in the control variant above, and the output differs only in
     * command id 0x1e.
     */
    public static BaseMessage makeFetchQlyMediaInfoMessage(QlyMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x1e);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * 远程状态信息查
     *
     * @param message
     * @return
     */
    /*废弃*/
    @Deprecated
    public static BaseMessage makeFetchVehicleInfoMessage(FetchVehicleInfoMessage message) {
        // Marked deprecated but still builds a complete message from FetchVehicleInfoMessage under
        // command 0x17, while makeFetchVehicleRealtimeInfoMessage below uses 0x08.
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x17);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * 远程状态信息实时查询
     *
     * @param message
     * @return
     */
    public static BaseMessage makeFetchVehicleRealtimeInfoMessage(FetchVehicleRealtimeInfoMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        // Command 0x08 goes with the FetchVehicleRealtimeInfoMessage body, whose query string is
        // passed through as it is.
        baseMessage.setCommandId(0x08);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * 整车控制-开始充电/结束充电
     *
     * @param message
     * @return
     */
    public static BaseMessage makePlugInMessage(PlugInMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        // The PlugInMessage body carries customerId as a JSON string, not as a number.
        baseMessage.setCommandId(0x10);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * 寻车服务
     *
     * @param message
     * @return
     */
    public static BaseMessage makeRemoteVehicleSearchingMessage(RemoteVehicleSearchingMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x03);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * Builds a reply, not a request: the caller supplies seqId and it is copied unchanged, so no
     * new id is drawn from CalendarUtils.
     */
    public static BaseMessage makeRespNotifyMessage(RespNotifyMessage message, long seqId) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        // Unlike the one-byte command ids used elsewhere in this class, 0x10007 does not fit in a
        // byte.
        baseMessage.setCommandId(0x10007);
        baseMessage.setSequenceId(seqId);
        return baseMessage;
    }

    /**
     * 天窗控制
     *
     * @param message
     * @return
     */
    public static BaseMessage makeSunroofControlMessage(SunroofControlMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x0d);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }


    /**
     * 车辆预约充电的操作
     *
     * @param message
     * @return
     */
    public static BaseMessage makeVehicleChargeReserveMessage(VehicleChargeReserveMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x0c);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * 车辆的喇叭与车灯的控制
     *
     * @param message
     * @return
     */
    public static BaseMessage makeVehicleLightControlMessage(VehicleLightControlMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x05);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * 安防控制-解锁/锁车
     *
     * @param message
     * @return
     */
    public static BaseMessage makeVehicleLockControlMessage(VehicleLockControlMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x02);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * 预约最大充电量
     *
     * @param message
     * @return
     */
    public static BaseMessage makeVehicleMaxChargeMessage(VehicleMaxChargeMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        // Command 0x11 comes right after the 0x10 used for starting or stopping charging, but the
        // two are built from separate message types.
        baseMessage.setCommandId(0x11);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * 远程寻车服务/运营远程唤醒车机
     *
     * @param message
     * @return
     */
    public static BaseMessage makeVehicleNearAloofControlMessage(VehicleNearAloofControlMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x14);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    /**
     * 车窗控制
     *
     * @param message
     * @return
     */
    public static BaseMessage makeVehicleWindowControlMessage(VehicleWindowControlMessage message) {
        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String messageJson = gson.toJson(message);
        baseMessage.setBody(messageJson);
        baseMessage.setCommandId(0x0e);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }
}
