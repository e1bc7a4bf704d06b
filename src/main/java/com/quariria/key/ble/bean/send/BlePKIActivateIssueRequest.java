/*
 * Builds a 19-byte packet and encrypts it with CsrManager.encrypt for the vin. The packet holds
 * one configured command byte, a fixed 0x11 byte, and the vin as 17 bytes. packageData assembles
 * the packet with help from getVinBytes, and proto2byte logs the bytes before and after
 * encryption. setVin must come before proto2byte, because the vin is both packed into the packet
 * and passed to encrypt. getResendManager creates a manager on first use and resets it on each
 * call to zero resends and a 5000 ms split time.
 */
package com.quariria.key.ble.bean.send;

import android.text.TextUtils;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKIActivateIssueResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.tools.ByteTools;

/**
 * 发送激活发卡指令
 * 蓝牙发卡
 */
@ProtocolSpec(response = BlePKIActivateIssueResponse.class, gattSpecs = {
        @GattVersionSpec(-63)})
public class BlePKIActivateIssueRequest implements IBaseProtocol, IResendProtocol {
    /**
     * vin号
     */
    private String vin = "";
    /**
     * 重发消息manager
     */
    private BleResendManager resendManager = null;


    private String getVin() {
        return vin;
    }

    @Override
    public BleResendManager getResendManager() {
        if (resendManager == null) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol req, BleWholeProtocol response) {
                }
            };
        }
        resendManager.setMaxResendCount(0);
        resendManager.setSpiltTime(5 * 1000L);
        return resendManager;
    }

    // Always returns exactly 17 bytes: the vin's UTF-8 bytes, cut to 17 or padded with trailing
    // zeros. For example, "ABC" gives 41 42 43 followed by 14 zero bytes. If the vin is null or
    // empty, or getBytes throws, nothing is copied and all 17 bytes stay zero.
    private byte[] getVinBytes() {
        byte[] vinNumber = new byte[17];

        if (TextUtils.isEmpty(getVin())) {
            return vinNumber;
        }

        try {
            byte[] dataBytes = getVin().getBytes("utf-8");
            int copyLength = dataBytes.length <= 17 ? dataBytes.length : 17;
            System.arraycopy(dataBytes, 0, vinNumber, 0, copyLength);
        } catch (Exception e) {
            LogUtils.e(BlePKIActivateIssueRequest.class, "封装Vin号出错," + e.getMessage());
        }

        return vinNumber;
    }

    /**
     * 组包vin号和指令头
     *
     * @return 合并后的数据
     */
    private byte[] packageData() {
        byte[] source = new byte[19];

        byte[] commandBytes = ByteTools.hexStringToBytes(
                SpecialCommand.getValue(1412, QuaririaSdkConfig.getGattVersion()));
        // If the lookup yields no bytes, the packet is empty. proto2byte still logs that empty
        // array and passes it to encrypt.
        if (commandBytes.length == 0) {
            return new byte[0];
        }
        // Only the first byte of the configured value is used; any further bytes are ignored.
        source[0] = commandBytes[0];
        source[1] = 0x11;
        // Fills indexes 2 to 18, which completes the packet: 1 + 1 + 17 = 19 bytes.
        System.arraycopy(getVinBytes(), 0, source, 2, 17);
        return source;
    }


    @Override
    public byte[] proto2byte() {
        byte[] source = packageData();

        LogUtils.d(BlePKIActivateIssueRequest.class, "before encrypt:" + ByteTools.hexBytes2String(source));
        // Starts as the plain packet. If encryption fails, the error is logged and these
        // unencrypted bytes are returned; the other requests here return an empty array in that
        // case.
        byte[] encryptData = source;
        ApiResult result = CsrManager.getInstance().encrypt(getVin(), source);
        LogUtils.d(BlePKIActivateIssueRequest.class, "after encrypt:" + result.toString());
        if (result.isSuccess()) {
            encryptData = (byte[]) result.getData();
        } else {
            LogUtils.e(this, result.toString());
        }
        return encryptData;
    }


    @Override
    public void byte2proto(byte[] rawData, int byteArrayParsePtr, String vin) {

    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
