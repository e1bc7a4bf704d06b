/*
 * Parses the vehicle's information-exchange answer starting at the payload offset. It copies the
 * payload and, only when that holds at least 33 bytes, reads the result byte, the 16-bit sync flag
 * word and 30 one-byte values, keeping whatever follows as the vehicle's hello. Each isSync getter
 * tests one bit of the flag word through isSynced, and each value getter reads a fixed index of
 * values. On a fresh instance a short payload leaves result at -1, so isResultValid is false, no
 * flag bit is set and every value reads 0.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.ble.bean.IBaseProtocol;

import java.util.Arrays;

/**
 * The vehicle's answer to the information exchange: result byte (0 valid), two bytes (big-endian)
 * whose bits 0-11 say which items the vehicle synced (LiteAuth, SecurityKit, CommunicationVersion, BleSoftwareVersion, BleFirmwareVersion, BleProtocolVersion, SecurityComponentVersion, SecurityChipVersion, BleLocationAlgorithmVersion, BleModuleHardwareVersion, BleModuleSoftwareVersion, BleAttributes),
 * then one unsigned byte per value in the order of the getters below, then the vehicle's hello.
 */
public class BleInformationResponse implements IBaseProtocol {
    /**
     * Counts the one-byte values between the flag word and the hello. With the result byte and the
     * two flag bytes, the fixed part of the payload is 3 + 30 = 33 bytes.
     */
    private static final int VALUE_COUNT = 30;

    private byte[] raw = new byte[0];
    /**
     * Stays -1 until a full payload is read, so isResultValid cannot be true for a short or unread
     * answer.
     */
    private int result = -1;
    private int syncFlags;
    /**
     * values[i] holds the unsigned byte at raw[3 + i], so each entry lies in 0..255.
     */
    private final int[] values = new int[VALUE_COUNT];
    private byte[] vehicleHello = new byte[0];

    @Override
    public byte[] proto2byte() {
        // Returns the payload as received, without the 12-byte header.
        return raw;
    }

    @Override
    public void byte2proto(byte[] data, int offset, String bleId) {
        // The copy is kept even when the payload is too short to parse, so proto2byte still
        // returns what arrived.
        raw = Arrays.copyOfRange(data, offset, data.length);
        // For example, a 32-byte payload returns here with raw set but no field parsed.
        if (raw.length < 3 + VALUE_COUNT) {
            return;
        }
        // The byte is taken as signed, so 0xFF reads as -1; only 0 counts as valid.
        result = raw[0];
        // The flags are big-endian: bytes 0x08 0x05 give 0x0805, which sets bits 0, 2 and 11
        // (LiteAuth, CommunicationVersion, BleAttributes).
        syncFlags = ((raw[1] & 0xFF) << 8) | (raw[2] & 0xFF);
        for (int i = 0; i < VALUE_COUNT; i++) {
            // Masking with 0xFF keeps bytes above 0x7F positive, so 0x90 reads as 144, not -112.
            values[i] = raw[3 + i] & 0xFF;
        }
        // The hello is everything after the 33 fixed bytes, and is empty when the payload is
        // exactly 33 bytes long.
        vehicleHello = Arrays.copyOfRange(raw, 3 + VALUE_COUNT, raw.length);
    }

    public boolean isResultValid() {
        return result == 0;
    }

    private boolean isSynced(int bit) {
        // The getters pass bits 0 to 11 only; the upper four bits of the word are never read.
        return (syncFlags & (1 << bit)) != 0;
    }

    public byte[] getVehicleHello() {
        return vehicleHello;
    }

    public boolean isSyncLiteAuth() {
        return isSynced(0);
    }

    public boolean isSyncSecurityKit() {
        return isSynced(1);
    }

    public boolean isSyncCommunicationVersion() {
        return isSynced(2);
    }

    public boolean isSyncBleSoftwareVersion() {
        return isSynced(3);
    }

    public boolean isSyncBleFirmwareVersion() {
        return isSynced(4);
    }

    public boolean isSyncBleProtocolVersion() {
        return isSynced(5);
    }

    public boolean isSyncSecurityComponentVersion() {
        return isSynced(6);
    }

    public boolean isSyncSecurityChipVersion() {
        return isSynced(7);
    }

    public boolean isSyncBleLocationAlgorithmVersion() {
        return isSynced(8);
    }

    public boolean isSyncBleModuleHardwareVersion() {
        return isSynced(9);
    }

    public boolean isSyncBleModuleSoftwareVersion() {
        return isSynced(10);
    }

    public boolean isSyncBleAttributes() {
        return isSynced(11);
    }

    /**
     * Index 0 is payload byte 3, right after the flag word; each later getter reads one byte
     * further on.
     */
    public int getVehicleAuthType() {
        return values[0];
    }

    public int getSecurityKit() {
        return values[1];
    }

    public int getCommunicationMainVersion() {
        return values[2];
    }

    public int getCommunicationMinorVersion() {
        return values[3];
    }

    public int getBleSoftwareMainVersion() {
        return values[4];
    }

    public int getBleSoftwareMinorVersion() {
        return values[5];
    }

    public int getBleHardwareMainVersion() {
        return values[6];
    }

    public int getBleHardwareMinorVersion() {
        return values[7];
    }

    public int getBleProtocolMainVersion() {
        return values[8];
    }

    public int getBleProtocolMinorVersion() {
        return values[9];
    }

    public int getSecurityComponentMainVersion() {
        return values[10];
    }

    public int getSecurityComponentMinorVersion() {
        return values[11];
    }

    public int getSecurityChipMainVersion() {
        return values[12];
    }

    public int getSecurityChipMinorVersion() {
        return values[13];
    }

    public int getBleLocationMainVersion() {
        return values[14];
    }

    public int getBleLocationMinorVersion() {
        return values[15];
    }

    public int getBleLocationCalibrateBrand() {
        return values[16];
    }

    public int getBleModuleHardwareMainVersion() {
        return values[17];
    }

    public int getBleModuleHardwareMinorVersion() {
        return values[18];
    }

    public int getBleModuleSoftwareMainVersion() {
        return values[19];
    }

    public int getBleModuleSoftwareMinorVersion() {
        return values[20];
    }

    public int getDeviceType() {
        return values[21];
    }

    public int getSlaveConnectionType() {
        return values[22];
    }

    public int getSlaveModuleCount() {
        return values[23];
    }

    public int getAvailableSlaveModuleCount() {
        return values[24];
    }

    public int getBleAdvertisingType() {
        return values[25];
    }

    public int getBleLocationType() {
        return values[26];
    }

    public int getPersonalizationType() {
        return values[27];
    }

    public int getSyncLoginInfoType() {
        return values[28];
    }

    /**
     * Index 29 is payload byte 32, the last fixed byte before the hello.
     */
    public int getRtcCalibrationType() {
        return values[29];
    }
}
