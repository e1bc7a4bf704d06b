/*
 * Request with operation code "92" built from vin and device id, with the phone's model, OS
 * release and brand added from android.os.Build.
 */
package com.quariria.key.nfc.interanl.dk.request;

import android.os.Build;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class GetDeleteTokenRequest extends BaseRequest {
  public GetDeleteTokenRequest(String vin, String deviceId) {
    setParameters(encryptParameter(new Param(vin, deviceId)));
  }

  @Override
  public String initOperation() {
    return "92";
  }

  public static class Param {
    public String vin;
    public String deviceId;
    public String model;
    public String system;
    public String brand;

    /**
     * The Build fields are read when Param is constructed, so each request carries the values of
     * the device it runs on.
     */
    public Param(String vin, String deviceId) {
      this.vin = vin;
      this.deviceId = deviceId;
      this.model = Build.MODEL;
      this.system = Build.VERSION.RELEASE;
      this.brand = Build.BRAND;
    }
  }
}
