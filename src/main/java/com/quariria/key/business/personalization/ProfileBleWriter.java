/*
 * Both entry points build a request and pass it to send. send looks up the vehicle's auth writer
 * and BLE device by VIN and turns the write and response outcomes into one WriteCallback answer. A
 * write failure reports the BLE error code and reason. A failed response or a refused result is
 * reported as a VckException converted from a QuaririaException.
 */
package com.quariria.key.business.personalization;

import android.text.TextUtils;

import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleBaseResponse;
import com.quariria.key.ble.bean.send.BleCustomCiphertextRequest;
import com.quariria.key.ble.bean.send.BlePKIPersonalizedRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.compat.stone.business.vck.VckException;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.registry.ServerFactory;
import com.quariria.key.tools.BitTools;
import com.quariria.key.tools.ByteTools;

/**
 * Writes the profile switches to the connected vehicle: the PKI personalised request for a PKI
 * key, else the same data (personalisation command 1401, length, switch bytes) as custom
 * ciphertext. The vehicle's result 0 is success; anything else fails with 5110.
 */
public final class ProfileBleWriter {

    /**
     * isSucceed true always comes with a null exception; false always carries one.
     */
    public interface WriteCallback {
        void onResult(boolean isSucceed, VckException vckException);
    }

    private ProfileBleWriter() {
    }

    public static void writeWithSecureKey(String vin, String profileBits, WriteCallback callback) {
        // The bit string goes to the PKI request unchanged; encoding it is left to that request
        // class.
        BlePKIPersonalizedRequest request = new BlePKIPersonalizedRequest();
        request.setVin(vin);
        request.setProfile(profileBits);
        send(vin, request, callback);
    }

    public static void write(String vin, String profileBits, WriteCallback callback) {
        byte[] profileData = BitTools.bitStringToBytes(profileBits);
        // An empty conversion is replaced by one zero byte, so the payload always carries at least
        // one switch byte.
        if (profileData.length == 0) {
            profileData = new byte[]{0x00};
        }
        // Layout is command byte, length byte, switch bytes; for example, command byte C with
        // switch bytes 0F 01 gives C 02 0F 01.
        byte[] source = new byte[profileData.length + 2];
        byte[] commandBytes = ByteTools.hexStringToBytes(
                SpecialCommand.getValue(1401, QuaririaSdkConfig.getGattVersion()));
        // Only the first byte of the command hex for the current GATT version is used; if no bytes
        // are found, position 0 stays 0.
        if (commandBytes != null && commandBytes.length > 0) {
            source[0] = commandBytes[0];
        }
        source[1] = (byte) profileData.length;
        System.arraycopy(profileData, 0, source, 2, profileData.length);
        send(vin, new BleCustomCiphertextRequest(vin, source), callback);
    }

    private static void send(String vin, IBaseProtocol request, final WriteCallback callback) {
        BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(vin);
        // An empty VIN passes a null device; otherwise the device comes from the BLE manager's
        // entry for that VIN.
        writer.write(TextUtils.isEmpty(vin) ? null : BleManager.getFactory().get(vin).getBleDevice(),
                request, new BleWriteCallback() {
                    // Write progress is ignored; the outcome is decided by the vehicle's response
                    // below.
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] data) {
                    }

                    @Override
                    public void onWriteFailure(BleWriteError error) {
                        callback.onResult(false, new VckException(error.getErrorCode(), error.getReason()));
                    }
                }, new BleResponseListener<BleBaseResponse>() {
                    @Override
                    public void onReceive(BleBaseResponse response, BleWholeProtocol protocol) {
                        // Any refused result maps to 5110, whatever code the vehicle returned.
                        if (response.isSuccess()) {
                            callback.onResult(true, null);
                        } else {
                            callback.onResult(false, new QuaririaException(5110).toVckException());
                        }
                    }

                    @Override
                    public void onFail(BleFailure failure) {
                        callback.onResult(false, new QuaririaException(failure).toVckException());
                    }
                });
    }
}
