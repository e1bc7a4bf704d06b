/*
 * Builds a request with operation code "91" for a device-held key. Its Param combines the given
 * ids and operation type with the model, OS release and brand read from android.os.Build, and is
 * encrypted at construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import android.os.Build;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class GetPersonalizeRequest extends BaseRequest {

  public GetPersonalizeRequest(String vin, String keyId, int authType, String phoneModel,
      String deviceId) {
    setParameters(encryptParameter(new Param(vin, keyId, authType, phoneModel, deviceId)));
  }

  @Override
  public String initOperation() {
    return "91";
  }

  public static class Param {
    public String vin;
    public String keyId;
    public int keyOperationType;
    public String deviceId;
    public String model;
    public String system;
    public String brand;
    public Object walletObject;

    public Param(String vin, String keyId, int keyOperationType, String walletObject, String deviceId) {
      this.vin = vin;
      this.keyId = keyId;
      this.keyOperationType = keyOperationType;
      this.deviceId = deviceId;
      this.model = Build.MODEL;
      this.system = Build.VERSION.RELEASE;
      this.brand = Build.BRAND;
      // One brand value is rewritten to another before sending, so both brands reach the request
      // as the same value; any other brand passes through unchanged.
      if (brand.equals("HONOR")) {
        brand = "HUAWEI";
      }
      this.walletObject = walletObject;
    }
  }
}
