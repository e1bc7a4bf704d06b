/*
 * Caches Bluetooth calibration state for one vehicle, stored in SPHelper under keys that end with
 * the VIN. init keeps the cached state while the stored VIN matches and otherwise reloads every
 * field for the stored VIN. Setters change memory and also switch the VIN that onSave and onDelete
 * use as the key suffix. Only setHasNotifyCalibrate writes to storage directly.
 * needUploadCalibrateData compares the calibration data with the last written data to decide
 * whether a write is still due.
 */
package com.quariria.key.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.tools.SPHelper;

public class BleCalibrateCache extends BaseCache {
    private String vin;
    private String calibrateData;
    private String bleVersion;
    private String lastWriteData;
    /**
     * These defaults apply before any load: brand 1 and type 0, the same defaults reload passes to
     * getValue.
     */
    private int bleCalibrateBrand = 1;
    private int calibrateType = 0;
    private static BleCalibrateCache instance = new BleCalibrateCache();

    private BleCalibrateCache() {

    }

    public BleCalibrateCache setCalibrateData(String vin, String data) {
        this.calibrateData = data;
        this.vin = vin;
        return this;
    }

    public BleCalibrateCache setCalibrateData(String vin, int type, String data) {
        this.calibrateData = data;
        this.vin = vin;
        this.calibrateType = type;
        return this;
    }

    public BleCalibrateCache setCalibrateBrand(String vin, int brand) {
        this.vin = vin;
        this.bleCalibrateBrand = brand;
        return this;
    }

    public BleCalibrateCache setCalibrateDataType(String vin, int type) {
        this.vin = vin;
        this.calibrateType = type;
        return this;
    }

    public BleCalibrateCache setBleVersion(String vin, String data) {
        this.bleVersion = data;
        this.vin = vin;
        return this;
    }

    public BleCalibrateCache setLastWriteData(String vin, String data) {
        this.vin = vin;
        this.lastWriteData = data;
        return this;
    }

    /**
     * Writes the flag at once instead of waiting for onSave, and also makes this VIN the cached
     * one.
     */
    public void setHasNotifyCalibrate(Context context, String vin) {
        this.vin = vin;
        SPHelper.getIns(context).setValue("BleHasNotifyCalibrate_" + this.vin, "1");
    }

    public String getCalibrateData() {
        return calibrateData;
    }

    /**
     * The size depends on the GATT version and the brand. With version 1, brand 0 gives 10, brand
     * 4 gives 16, brand 2 gives 31, and any other brand, including the default 1, gives 15. Every
     * other version gives 10.
     */
    public int getCalibrateDataSize() {
        if (QuaririaSdkConfig.getGattVersion() == 1) {
            if (bleCalibrateBrand == 0) {
                return 10;
            } else if (bleCalibrateBrand == 4) {
                return 16;
            } else if (bleCalibrateBrand == 2) {
                return 31;
            } else {
                return 15;
            }
        } else {
            return 10;
        }
    }

    public int getCalibrateType() {
        return calibrateType;
    }

    public String getBleVersion() {
        return bleVersion;
    }

    public static BleCalibrateCache getInstance() {
        return instance;
    }

    @Override
    public BleCalibrateCache init(@NonNull Context context) {
        if (SPHelper.getIns(context).getVinNO().equals(this.vin)) {
            return this;
        } else {
            return reload(context);
        }
    }

    @Override
    public BleCalibrateCache reload(@NonNull Context context) {
        this.vin = SPHelper.getIns(context).getVinNO();
        this.calibrateData = SPHelper.getIns(context).getValue("BleCalibrate_" + vin);
        this.bleVersion = SPHelper.getIns(context).getValue("BleVersion_" + vin);
        this.lastWriteData = SPHelper.getIns(context).getValue("BleLastWrite_" + vin);
        // Brand and type are stored as text and parsed back to int here. A stored value that is
        // not a number makes parseInt throw NumberFormatException.
        this.bleCalibrateBrand = Integer.parseInt(SPHelper.getIns(context).getValue("BleCalibrateBrand_" + vin, "1"));
        this.calibrateType = Integer.parseInt(SPHelper.getIns(context).getValue("BleCalibrateType_" + vin, "0"));
        return this;
    }

    @Override
    public void onSave(@NonNull Context context) {
        SPHelper.getIns(context).setValue("BleCalibrate_" + vin, calibrateData);
        SPHelper.getIns(context).setValue("BleVersion_" + vin, bleVersion);
        SPHelper.getIns(context).setValue("BleLastWrite_" + vin, lastWriteData);
        SPHelper.getIns(context).setValue("BleCalibrateType_" + vin, calibrateType);
        SPHelper.getIns(context).setValue("BleCalibrateBrand_" + vin, bleCalibrateBrand + "");
    }

    public void onDelete(@NonNull Context context) {
        SPHelper.getIns(context).setValue("BleCalibrate_" + vin, "");
        SPHelper.getIns(context).setValue("BleVersion_" + vin, "");
        SPHelper.getIns(context).setValue("BleLastWrite_" + vin, "");
        SPHelper.getIns(context).setValue("BleCalibrateType_" + vin, "");
        SPHelper.getIns(context).setValue("BleCalibrateBrand_" + vin, "");
        SPHelper.getIns(context).setValue("BleHasNotifyCalibrate_" + vin, "");
    }

    /**
     * With location type 2, a write is due only when there is data that differs from the last
     * write. With other types, an empty last write also counts, so when both values are empty this
     * returns false for type 2 and true otherwise.
     */
    public boolean needUploadCalibrateData() {
        if (QuaririaSdkConfig.getBleLocationType() == 2) {
            return !TextUtils.isEmpty(calibrateData) && !calibrateData.equals(lastWriteData);
        } else {
            return TextUtils.isEmpty(lastWriteData) || (!TextUtils.isEmpty(calibrateData) && !calibrateData.equals(lastWriteData));
        }
    }

    /**
     * Reads the flag for the given VIN without changing the cached one. A stored "1" gives true,
     * and the default "0" gives false.
     */
    public boolean hasNotifyCalibrate(Context context, String vin) {
        String value = SPHelper.getIns(context).getValue("BleHasNotifyCalibrate_" + vin, "0");
        int x = Integer.parseInt(value);
        return x == 1;
    }

}
