/*
 * Request with operation code "111" whose only parameter is a mobile number, encrypted at
 * construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class QueryHasSimCardRequest extends BaseRequest {

  public QueryHasSimCardRequest(String mobileNo) {
    setParameters(encryptParameter(new Param(mobileNo)));
  }

  @Override
  public String initOperation() {
    return "111";
  }

  public static class Param {

    public String mobileNo;


    public Param(String mobileNo) {
      this.mobileNo = mobileNo;
    }
  }
}
