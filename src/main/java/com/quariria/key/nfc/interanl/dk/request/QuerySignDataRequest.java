/*
 * Request with operation code "93" that sends a text payload and a card type, encrypted at
 * construction.
 */
package com.quariria.key.nfc.interanl.dk.request;

import com.quariria.key.components.implementation.http.request.BaseRequest;

public class QuerySignDataRequest extends BaseRequest {
  public QuerySignDataRequest(String bytesData, String cardType) {
    setParameters(encryptParameter(new Param(bytesData, cardType)));
  }

  @Override
  public String initOperation() {
    return "93";
  }

  public static class Param {
    public String planText;
    public String brandType;

    /**
     * Argument order matches the outer constructor: bytesData becomes planText and cardType
     * becomes brandType.
     */
    public Param(String planText, String brandType) {
      this.planText = planText;
      this.brandType = brandType;
    }
  }
}
