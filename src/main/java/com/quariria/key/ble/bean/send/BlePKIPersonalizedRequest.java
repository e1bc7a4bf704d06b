/*
 * Turns a profile given as a bit string into a length-prefixed packet headed by a configured
 * command byte, then encrypts it with CsrManager.encrypt for the vin. setProfile and setVin should
 * be called before proto2byte. getResendManager creates a manager on first use and resets it on
 * each call to zero resends and a 5000 ms split time. toString passes the vin through
 * DKString.captchaString before printing it.
 */
package com.quariria.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKIPersonalizedResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.tools.BitTools;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.DKString;

/**
 * 发送个性化设置指令
 */
@ProtocolSpec(response = BlePKIPersonalizedResponse.class, gattSpecs = {
        @GattVersionSpec(value = 4),
        @GattVersionSpec(value = 6, version = 1)})
public class BlePKIPersonalizedRequest implements IBaseProtocol, IResendProtocol {

    /**
     * 配置项
     */
    private String profile;

    /**
     * vin
     */
    private String vin = "";

    /**
     * 重发消息manager
     */
    private BleResendManager resendManager = null;

    private String getProfile() {
        return profile;
    }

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

    @Override
    public byte[] proto2byte() {
        // An empty conversion result is replaced by one 0x00 byte, so the packet always has at
        // least one data byte.
        byte[] profileData = BitTools.bitStringToBytes(getProfile());
        if (profileData.length == 0) {
            profileData = new byte[]{0x00};
        }
        // Byte 0 is the command byte, byte 1 the data length, and the data follows. Two data bytes
        // give a 4-byte packet: [cmd, 0x02, d0, d1].
        byte[] source = new byte[profileData.length + 2];

        byte[] commandBytes = ByteTools.hexStringToBytes(
                SpecialCommand.getValue(1401, QuaririaSdkConfig.getGattVersion()));
        // If the lookup for key 1401 yields nothing, byte 0 stays 0x00 and the packet is still
        // encrypted.
        if (commandBytes != null && commandBytes.length > 0) {
            source[0] = commandBytes[0];
        }
        // The length is cast to a byte, so only its low eight bits are kept. For example, 256 data
        // bytes would be written as 0x00.
        source[1] = (byte) profileData.length;
        //set data
        System.arraycopy(profileData, 0, source, 2, profileData.length);

        LogUtils.i(BlePKIPersonalizedRequest.class, "个性化设置数据为:" + ByteTools.hexBytes2String(source));
        byte[] encryptData = new byte[0];
        ApiResult result = CsrManager.getInstance().encrypt(getVin(), source);
        // On failure, nothing is logged and the empty array is returned.
        if (result.isSuccess()) {
            encryptData = (byte[]) result.getData();
        }
        return encryptData;
    }


    @Override
    public void byte2proto(byte[] rawData, int byteArrayParsePtr, String vin) {
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the vin goes through captchaString; the profile is printed unchanged.
        String sb = "{" + "vin = " + DKString.captchaString(getVin())
                + ", profile = " + getProfile() + "}";
        return sb;
    }
}
