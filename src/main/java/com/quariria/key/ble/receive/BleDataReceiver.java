/*
 * Reassembles incoming BLE frames into whole messages and routes each one by its structure type.
 * onReceiveData groups frames into PacketBuffer entries keyed by the message id at bytes 4–5. It
 * treats packet code 161 as a complete single frame, codes above 240 as the start of a sequence, 1
 * as the end, and any other code as a middle frame. When a message is complete, dispatchPacket
 * joins the frame bodies behind the first frame's 12-byte header and compares byte 0 with the type
 * annotated on known response classes. Matched types go to dedicated handlers. Anything else is
 * treated as a reply to a sent request: it is matched to the sender's context, parsed into that
 * context's response class and handed to PacketDispatcher.
 */
package com.quariria.key.ble.receive;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleDebugInfoResponse;
import com.quariria.key.ble.bean.recv.BleInnerCalibrateResultResponse;
import com.quariria.key.ble.bean.recv.BlePKIInnerCalibrateResultResponse;
import com.quariria.key.ble.bean.recv.BleStbAuthInfoResponse;
import com.quariria.key.ble.bean.recv.BleVehicleChallengeInfoResponse;
import com.quariria.key.ble.bean.recv.BleVehicleInfoResponse;
import com.quariria.key.ble.bean.recv.BleVehicleParkInfoResponse;
import com.quariria.key.ble.bean.recv.BleVehicleUDPCiphertextResponse;
import com.quariria.key.ble.receive.spec.SpecVersionResolver;
import com.quariria.key.ble.receive.handler.DebugInfoReceiver;
import com.quariria.key.ble.receive.handler.ParkInfoReceiver;
import com.quariria.key.ble.receive.handler.ReceiverRegistry;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.multi.business.slave.SlaveBusinessManager;
import com.quariria.key.park.internal.ble.ParkingBleManager;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.ByteTools;

import java.util.HashMap;

/**
 * BleDataReceiver放的是结构类型与byte[]的对应拆包关系，不放命令字与UUID的关系
 */
public final class BleDataReceiver {

    /**
     * Buffers stay here from their first frame until the final else-branch of dispatchPacket
     * removes them. The dedicated-type branches and rejected frames leave their entry in place.
     */
    private HashMap<Short, PacketBuffer> pendingPackets = new HashMap<>();

    /**
     * Reassigned on every accepted frame to the buffer for that frame's message id.
     */
    private PacketBuffer currentBuffer;

    private static final byte PROTOCOL_VERSION_04 = 0x04;

    private final byte[] supportedVersions = {
            PROTOCOL_VERSION_04
    };

    /**
     * Only ever holds its initial 0x04, which is listed in supportedVersions.
     */
    private byte protocolVersion = PROTOCOL_VERSION_04;

    public final void reset() {
        pendingPackets.clear();
        currentBuffer = null;
    }

    /**
     * Synchronized because every call reads and rewrites pendingPackets and currentBuffer.
     */
    public final synchronized void onReceiveData(final byte[] bytes, String bleId) {

        LogUtils.v("BleDataReceiver", bleId + " receive data : " + ByteTools.hexBytes2String(bytes));

        try {
            // A null frame, or one longer than 3000 bytes, reaches the exception below. The catch
            // turns that into a log line, so the frame is dropped.
            if (bytes != null && bytes.length <= 3000) {

                // Frame layout read here: byte 1 is the packet code, bytes 2–3 the declared
                // payload length, bytes 4–5 the message id, and everything after the 6-byte header
                // is payload.
                short messageId = ByteTools.getShort(bytes, 4);
                PacketBuffer mLastPacketBuffer = pendingPackets.get(messageId);

                if (mLastPacketBuffer != null) {
                    currentBuffer = mLastPacketBuffer;
                } else {
                    currentBuffer = new PacketBuffer();
                    currentBuffer.bleId = bleId;
                    currentBuffer.messageId = messageId;
                    // The buffer is registered before the packet code is checked. So a last or
                    // middle frame with an unknown id starts a new buffer, and a last frame is
                    // then dispatched on its own.
                    pendingPackets.put(messageId, currentBuffer);
                }

                // Masking makes the code an unsigned 0–255, so the >240 test sees values such as
                // 0xF1 instead of a negative byte.
                short headCode = (short) (bytes[1] & 0xff);
                short lengthTotal = ByteTools.getShort(bytes, 2);
                short lengthCurrent = (short) (bytes.length - 6);

                // 161：单包，直接处理；>240：多包的首包；1：多包的末包
                if (161 == headCode) {
                    // For example, a 26-byte frame has lengthCurrent 20 and is accepted only if
                    // bytes 2–3 read 20. On a mismatch the exception is caught and logged, and the
                    // buffer stays registered.
                    if (lengthTotal == lengthCurrent) {
                        currentBuffer.expectedLength = lengthTotal;
                        currentBuffer.packets.clear();

                        currentBuffer.packets.add(bytes);
                        dispatchPacket(bleId, currentBuffer);
                    } else {
                        throw new QuaririaException("报文长度有误！！！");
                    }

                } else if (headCode > 240) {
                    currentBuffer.expectedLength = lengthTotal;
                    // Clearing lets a new sequence with the same id discard any frames left from
                    // an earlier one.
                    currentBuffer.packets.clear();
                    currentBuffer.packets.add(bytes);
                } else if (headCode == 1) {

                    // Frames are joined in arrival order, so the middle frames must already have
                    // arrived in sequence.
                    currentBuffer.packets.add(bytes);

                    LogUtils.i("BleDataReceiver",
                            "----所有包接收完成，开始处理-----" + headCode);

                    dispatchPacket(bleId, currentBuffer);
                } else {

                    // Every other code, including 0 and 2–240 apart from 161, counts as a middle
                    // frame and waits for code 1.
                    currentBuffer.packets.add(bytes);

                    LogUtils.i("BleDataReceiver",
                            "----等待下一包数据-----" + headCode);
                }
            } else {
                throw new QuaririaException("数据长度为空或者太长(>3000)");
            }
        } catch (Exception e) {
            // Runtime errors from dispatchPacket that it does not catch itself end up here too,
            // and are only logged.
            LogUtils.e("BleDataReceiver",
                    "接受数据时发生异常：" + e.getCause());
        }
    }

    @SuppressWarnings("MagicNumber")
    private void dispatchPacket(final String bleId, PacketBuffer buffer) {
        // Each frame contributes its bytes after offset 12, and only the first frame's 12-byte
        // header is kept. For example, frames of 32, 32 and 20 bytes give bodies of 20+20+8=48, so
        // data is 60 bytes long.
        int sumLength = 0;
        for (byte[] bytes : buffer.packets) {
            sumLength = sumLength + (bytes.length - 6 - 6);
        }
        byte[] data = new byte[sumLength + 12];
        int len = 12;
        for (byte[] bytes : buffer.packets) {
            System.arraycopy(bytes, 12, data, len, bytes.length - 12);
            len = len + (bytes.length - 12);
        }
        // The header is copied last, into bytes 0–11, which the body loop left empty. Byte 0 of
        // the first frame becomes the structure type compared below.
        System.arraycopy(buffer.packets.get(0), 0, data, 0, 12);
        // 结构体类型
        byte responseType = data[0];

        // 注意，直接返回的类型在这里判断
        if (getProtocolSpec(BleVehicleInfoResponse.class, QuaririaSdkConfig.getGattVersion()) == responseType) {
            // Each branch resolves its annotation for the current GATT version on every message,
            // and branches are tried top to bottom, so the first match wins. A class without the
            // annotation resolves to 0.
            handleVehicleInfo(data, buffer.bleId);
        } else if (getProtocolSpec(BleDebugInfoResponse.class, QuaririaSdkConfig.getGattVersion()) == responseType) {
            handleDebugInfo(data, buffer.bleId);
        } else if (getProtocolSpec(BleInnerCalibrateResultResponse.class, QuaririaSdkConfig.getGattVersion()) == responseType) {
            handleInnerCalibrate(data, buffer.bleId);
        } else if (getProtocolSpec(BleVehicleParkInfoResponse.class, QuaririaSdkConfig.getGattVersion())== responseType) {

            handleParkInfo(data, buffer.bleId);

        } else if (getProtocolSpec(BleVehicleUDPCiphertextResponse.class, QuaririaSdkConfig.getGattVersion()) == responseType) {

            String id = buffer.bleId;
            // A parse failure is only printed, and nothing is routed to the registry.
            BleWholeProtocol protocol = new BleWholeProtocol();
            try {
                protocol.byte2proto(data, BleVehicleUDPCiphertextResponse.class, id);
                new ReceiverRegistry().dispatchUdp(id, protocol);
            } catch (BleFailure e) {
            e.printStackTrace();
            }

        } else if (getProtocolSpec(BleVehicleChallengeInfoResponse.class, QuaririaSdkConfig.getGattVersion()) == responseType) {

            String id = buffer.bleId;
            // Challenge frames go to the parking manager as raw reassembled bytes, with no parsing
            // here.
            ParkingBleManager.getInstance().onDataReceive(id, data);

        } else if (getProtocolSpec(BleStbAuthInfoResponse.class, QuaririaSdkConfig.getGattVersion()) == responseType) {

                handleStbAuthInfo(data, buffer.bleId);

        } else {

            BleWholeProtocol protocol = new BleWholeProtocol();
            PacketContext context = null;

            boolean hasError = false;
            try {
                // The id used to find the sent request is read at offset 6 of the reassembled
                // data, not at offset 4, which is the buffer key.
                short messageId = ByteTools.getShort(data, 6);
                // The sender registered for this bleId holds the context of each outstanding
                // request, and that context supplies the response class and listener.
                BleDataSender sender = (BleDataSender) ServerFactory.getInstance().get(bleId);
                context = sender.findContext(messageId);
                if (context == null) {
                    LogUtils.e("BleDataReceiver", "未找到发送结构体，当前数据不做解析");
                    // Returning inside try still runs finally, which logs the missing context and
                    // removes the buffer.
                    return;
                }

                checkProtocolVersion(context);
                protocol.byte2proto(data, context.responseClass, buffer.bleId);
            } catch (BleFailure e) {
                hasError = true;
                LogUtils.e(this, new Throwable("解析数据包时发生异常：", e.getCause()));

                // On a parse failure the request's listener is told directly. finally then
                // discards the protocol instead of dispatching it.
                BleResponseListener listener = context.listener;
                if (listener != null) {
                    listener.onFail(e);
                }
            } finally {
                if (context != null) {
                    LogUtils.v("BleDataReceiver", "完整数据链:\n" + context.describe() + "\n" + protocol);
                    if (!hasError) {
                        PacketDispatcher.getInstance().dispatch(protocol, context);
                    } else {
                        LogUtils.e("BleDataReceiver", "解析失败，不处理 " + buffer);
                        PacketDispatcher.getInstance().discard(protocol);
                    }
                }else {
                    LogUtils.e("BleDataReceiver", "找不到发送结构体 ： "+protocol);

                }
                // Reassembly for this id ends here whether parsing succeeded, failed or found no
                // context.
                pendingPackets.remove(buffer.messageId);
            }
        }
    }

    // 按当前GATT版本取响应类注解上的结构体类型，无注解时为0
    private static byte getProtocolSpec(Class<?> clazz, int gattVersion) {
        ProtocolSpec spec = clazz.getAnnotation(ProtocolSpec.class);
        return spec == null ? (byte) 0x00 : SpecVersionResolver.resolve(spec, gattVersion);
    }

    /**
     * Writes a result code into the context before parsing: 0x1e when protocolVersion is in
     * supportedVersions, otherwise 0x28. With protocolVersion fixed at 0x04, 0x1e is the one set.
     * Contexts without a protocol are left untouched.
     */
    private void checkProtocolVersion(PacketContext context){
        if(context == null || context.protocol == null){
            return;
        }

        // Checks the receiver's protocol version against the supported versions.
        byte version = protocolVersion;

        if (isSupportedVersion(version)) {
            context.setResult(0x1e);
        } else {
            context.setResult(0x28);
        }
    }

    private boolean isSupportedVersion(byte version) {
        for (byte v : supportedVersions) {
            if (v == version) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the frame as BleStbAuthInfoResponse and hands it to the SlaveBusinessManager entry
     * for this bleId. If parsing throws, the failure is logged and nothing is forwarded.
     */
    private void handleStbAuthInfo(byte[] data, String bleId) {
        BleWholeProtocol protocol = new BleWholeProtocol();
        try {
            protocol.byte2proto(data, BleStbAuthInfoResponse.class, bleId);
            SlaveBusinessManager.getInstance().get(bleId).onReceiveAuthInfo(protocol);
        } catch (BleFailure e) {
            LogUtils.e(this, "onReceiveInnerCalibrateInfoPack error : " + e.toString());
        }
    }

    /**
     * Picks the response layout from the connector's vehicle property. Policy value 2 selects the
     * PKI variant, while any other value or a null property selects the plain one. Either result
     * goes to DebugInfoReceiver.
     */
    private static void handleInnerCalibrate(byte[] data, String bleId) {
        BleWholeProtocol protocol = new BleWholeProtocol();
        try {
            VehicleConnector connector = (VehicleConnector) ConnectionManager.getInstance().get(bleId);
            QuaririaVehicleProperty vehicleProperty = connector.getVehicleProperty();
            boolean needPki = vehicleProperty != null && (vehicleProperty.getVehicleSecureKeyPolicy() == 2);

            Class<? extends IBaseProtocol> clazz = !needPki ? BleInnerCalibrateResultResponse.class : BlePKIInnerCalibrateResultResponse.class;
            protocol.byte2proto(data, clazz, bleId);
            DebugInfoReceiver.receive(bleId, protocol);
        } catch (BleFailure e) {
            LogUtils.e("BleDataReceiver", "onReceiveInnerCalibrateInfoPack error : " + e.toString());
        }
    }

    /**
     * Uses the same destination, DebugInfoReceiver, as inner calibration results.
     */
    private static void handleDebugInfo(byte[] data, String bleId) {
        BleWholeProtocol protocol = new BleWholeProtocol();
        try {
            protocol.byte2proto(data, BleDebugInfoResponse.class, bleId);
            DebugInfoReceiver.receive(bleId, protocol);
        } catch (BleFailure e) {
            LogUtils.e("BleDataReceiver", "onReceiveDebugInfoPack error : " + e);
        }
    }

    /**
     * A new ParkInfoReceiver is created for each vehicle-info message.
     */
    private static void handleVehicleInfo(byte[] data, String bleId) {
        BleWholeProtocol protocol = new BleWholeProtocol();
        try {
            protocol.byte2proto(data, BleVehicleInfoResponse.class, bleId);
            new ParkInfoReceiver().updateVehicleInfo(bleId, protocol);
        } catch (BleFailure e) {
            LogUtils.e("BleDataReceiver", "parse vehicle info error..." + e);
        }
    }

    /**
     * Forwards one message in two forms. The connector gets the data without its first 6 bytes, so
     * 60 bytes become 54. The parking manager gets the full array, but only after it parses as
     * park info. If parsing throws, the connector has already been called.
     */
    private static void handleParkInfo(byte[] data, String bleId) {
        BleWholeProtocol protocol = new BleWholeProtocol();
        try {
            int desDataLength = data.length - 6;
            byte[] desData = new byte[desDataLength];
            System.arraycopy(data, 6, desData, 0, desDataLength);
            ((VehicleConnector) ConnectionManager.getInstance().get(bleId)).onPilotedParkingReceived(bleId, desData);

            protocol.byte2proto(data, BleVehicleParkInfoResponse.class, bleId);
            ParkingBleManager.getInstance().onDataReceive(bleId, data);
        } catch (BleFailure e) {
            e.printStackTrace();
        }
    }
}
