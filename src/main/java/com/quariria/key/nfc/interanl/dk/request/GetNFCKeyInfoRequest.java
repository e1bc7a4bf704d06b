/*
 * Request with operation code "90" whose Param pairs a vin with a device id and is encrypted at
 * construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class GetNFCKeyInfoRequest extends BaseRequest {
  public GetNFCKeyInfoRequest(String vin, String keyId) {
    setParameters(encryptParameter(new Param(vin, keyId)));
  }

  @Override
  public String initOperation() {
    return "90";
  }

  public static class Param {
    public String vin;
    public String deviceId;

    public Param(String vin, String deviceId) {
      this.vin = vin;
      this.deviceId = deviceId;
    }
  }
}
