/*
 * Request whose parameters are a PassIdBean built from passId, run through encryptParameter at
 * construction.
 */
package com.quariria.key.nfc.interanl.dk.bean;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class GetSignRequest extends BaseRequest {

  public GetSignRequest(String passId) {
    setParameters(encryptParameter(new PassIdBean(passId)));
  }

  @Override
  public String initOperation() {
    return "72";
  }
}
