/*
 * Request with operation code "71" that encrypts the registerResult string itself rather than
 * wrapping it in a Param object.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class VerifyRegisterResultRequest extends BaseRequest {
  public VerifyRegisterResultRequest(String registerResult) {
    setParameters(encryptParameter(registerResult));
  }

  @Override
  public String initOperation() {
    return "71";
  }
}
