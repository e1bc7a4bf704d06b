/*
 * Builds the approved-key sync payload and encrypts it in one call. It writes the first byte of
 * the command word looked up for 1411 and the current GATT version, then a one-byte count of ids,
 * then each id as a length byte followed by its ASCII bytes. The whole buffer is encrypted with
 * CsrManager under the vin. setKeyList must be called before proto2byte, or the count is 0.
 * byte2proto reads nothing.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleApprovedKeySyncResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.http.response.bean.ApprovedKeyList;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.tools.ByteTools;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 发送批准钥匙列表同步指令: the key ids the owner approved, as
 * [command word 1411][count][length, id in ASCII]..., encrypted with the vehicle's key.
 */
@ProtocolSpec(response = BleApprovedKeySyncResponse.class, gattSpecs = {
        @GattVersionSpec(value = 4),
        @GattVersionSpec(value = 6, version = 1)})
public class BleApprovedKeySyncRequest implements IBaseProtocol {
    private final String vin;
    private ApprovedKeyList keyList;

    public BleApprovedKeySyncRequest(String vin) {
        // A null vin becomes empty here, so encryption never receives null from this class.
        this.vin = vin == null ? "" : vin;
    }

    public void setKeyList(ApprovedKeyList keyList) {
        this.keyList = keyList;
    }

    @Override
    public byte[] proto2byte() {
        ByteArrayOutputStream source = new ByteArrayOutputStream();
        byte[] commandBytes = ByteTools.hexStringToBytes(
                SpecialCommand.getValue(1411, QuaririaSdkConfig.getGattVersion()));
        // Only the first byte of the hex command word is sent; a lookup that gives no bytes writes
        // 0.
        source.write(commandBytes != null && commandBytes.length > 0 ? commandBytes[0] : 0);
        List<String> ids = keyList == null ? null : keyList.getKeyIdList();
        // The count fits in one byte, so a longer list is cut to its first 255 ids.
        int count = ids == null ? 0 : Math.min(ids.size(), 255);
        source.write(count);
        for (int i = 0; i < count; i++) {
            // A null id is written as length 0 with no bytes after it.
            byte[] id = ids.get(i) == null ? new byte[0] : ids.get(i).getBytes(StandardCharsets.US_ASCII);
            source.write(id.length);
            // For example, ids "A1" and "B" give count 02, then 02 41 31 and 01 42.
            source.write(id, 0, id.length);
        }
        LogUtils.i(BleApprovedKeySyncRequest.class, "批准钥匙列表数据为:" + ByteTools.hexBytes2String(source.toByteArray()));
        ApiResult result = CsrManager.getInstance().encrypt(vin, source.toByteArray());
        // A failed encryption gives an empty payload rather than an exception.
        return result.isSuccess() ? (byte[]) result.getData() : new byte[0];
    }

    @Override
    public void byte2proto(byte[] data, int offset, String bleId) {
    }
}
