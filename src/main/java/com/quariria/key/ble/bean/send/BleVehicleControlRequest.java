/*
 * Builds a vehicle-control command that is encrypted at the moment it is serialized. The
 * constructor rejects bad input up front. proto2byte then passes the VIN and plaintext command to
 * CsrManager.encryptCommand and returns the ciphertext, logging both forms in hex. Incoming bytes
 * are not parsed by this class.
 */
package com.quariria.key.ble.bean.send;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleVehicleControlResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.tools.ByteTools;

/**
 * 发送模块：车控指令，发送前加密
 */
@ProtocolSpec(response = BleVehicleControlResponse.class, spec = @GattVersionSpec(length = 4))
@SuppressWarnings("FieldCanBeLocal")
public class BleVehicleControlRequest implements IBaseProtocol {

    private String vin;
    private byte[] commandData;

    public BleVehicleControlRequest(String vin, byte[] commandData) {
        // TextUtils.isEmpty is true for both null and "", so each of these cases throws: a null or
        // empty VIN, a null command, or a zero-length command. Because of this check, proto2byte
        // never sees missing input.
        if (TextUtils.isEmpty(vin)|| commandData == null || commandData.length == 0) {
            throw new IllegalArgumentException("车控指令传参不合法");
        }
        this.vin = vin;
        this.commandData = commandData;
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) {
    }

    @Override
    public byte[] proto2byte() {
        ApiResult<byte[]> encryptResult = CsrManager.getInstance().encryptCommand(vin, commandData);
        // The empty array is the failure result, so a failed encryption sends zero bytes rather
        // than null or the plaintext.
        byte[] encrypted = new byte[0];
        if (encryptResult.isSuccess()) {
            encrypted = encryptResult.getData();
        }
        LogUtils.d(BleVehicleControlRequest.class, "车控指令组装：\n"
                + "明文：" + ByteTools.hexBytes2String(commandData) + "\n"
                + "密文：" + ByteTools.hexBytes2String(encrypted));
        return encrypted;
    }

    @NonNull
    @Override
    public String toString() {
        // Gson serializes the private fields, so the text includes the VIN and the plaintext
        // command bytes as a number array.
        return new Gson().toJson(this);
    }

}
