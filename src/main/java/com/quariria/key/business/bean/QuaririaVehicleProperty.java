/*
 * Carries a vehicle's identifiers, model, certificate info, peripheral type and key policy, with
 * chainable setters that return the same object. Peripheral type and key policy both start at 1.
 * isValid mixes this object's vin with global SDK config, so its answer can change without the
 * object changing.
 */
package com.quariria.key.business.bean;

import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.cert.x509.bean.CertificateInfo;
import com.quariria.key.tools.DKString;
import com.quariria.key.util.TextUtils;

public class QuaririaVehicleProperty {
    /**
     * vin
     */
    private String vin;
    /**
     * 车辆型号
     */
    private String vehicleModel;
    /**
     * ven
     */
    private String ven;
    /**
     * ble id
     */
    private String bleId;

    /**
     * 证书信息
     */
    private CertificateInfo certificateInfo;
    /**
     * 设备类型
     */
    private int peripheralType = 1;
    /**
     * 车辆密钥策略
     */
    private int vehicleSecureKeyPolicy = 1;


    /**
     * Each setter returns this so calls can be chained, e.g. new
     * QuaririaVehicleProperty().setVin(v).setBleId(b).
     */
    public QuaririaVehicleProperty setBleId(String bleId) {
        this.bleId = bleId;
        return this;
    }

    public QuaririaVehicleProperty setCertificateInfo(CertificateInfo certificateInfo) {
        this.certificateInfo = certificateInfo;
        return this;
    }

    public QuaririaVehicleProperty setPeripheralType(int peripheralType) {
        this.peripheralType = peripheralType;
        return this;
    }

    public QuaririaVehicleProperty setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
        return this;
    }

    public QuaririaVehicleProperty setVehicleSecureKeyPolicy(int vehicleSecureKeyPolicy) {
        this.vehicleSecureKeyPolicy = vehicleSecureKeyPolicy;
        return this;
    }

    public QuaririaVehicleProperty setVen(String ven) {
        this.ven = ven;
        return this;
    }

    public QuaririaVehicleProperty setVin(String vin) {
        this.vin = vin;
        return this;
    }

    public String getBleId() {
        return bleId;
    }

    public CertificateInfo getCertificateInfo() {
        return certificateInfo;
    }

    /**
     * Passes vin, ven and bleId through DKString.captchaString before joining them; the model is
     * added unchanged.
     */
    public String getDescription(){
        return "Vin = "+ DKString.captchaString(getVin())+", Ven = "+DKString.captchaString(getVen())+", BleId = "+
                DKString.captchaString(getBleId())+", Model = "+getVehicleModel();
    }

    public int getPeripheralType() {
        return peripheralType;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public int getVehicleSecureKeyPolicy() {
        return vehicleSecureKeyPolicy;
    }

    public String getVen() {
        return ven;
    }

    public String getVin() {
        return vin;
    }

    public boolean isValid() {
        int bleNameType = QuaririaSdkConfig.getBleNameType();
        // Only BLE name types 1 to 4 are accepted; any other value from QuaririaSdkConfig makes
        // every property invalid, whatever its fields hold.
        if(bleNameType != 1 && bleNameType != 2 && bleNameType != 3 && bleNameType != 4){
            return false;
        }
        // Only the vin is checked; ven, bleId, model and certificate may be empty and still pass.
        return TextUtils.isNotEmpty(this.getVin());
    }
}
