/*
 * Request with operation code "70" whose Param holds a vin and a device id and is encrypted at
 * construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class GetPassDataRequest extends BaseRequest {

  public GetPassDataRequest(String vin, String deviceId) {
    setParameters(encryptParameter(new Param(vin, deviceId)));
  }

  @Override
  public String initOperation() {
    return "70";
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
