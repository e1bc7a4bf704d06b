/*
 * Generic wrapper for internal call results that pairs a result code and message with a typed
 * payload. The getters and setters use code, message and result names over the resultCode,
 * resultMsg and data fields.
 */
package com.quariria.key.nfc.interanl.call;

public class Response<T> {
  private int resultCode;
  private String resultMsg;
  private T data;

  public Response() {}

  public Response(int resultCode) {
    this.resultCode = resultCode;
  }

  public Response(int resultCode, String resultMsg) {
    this.resultCode = resultCode;
    this.resultMsg = resultMsg;
  }

  public Response(int resultCode, String resultMsg, T data) {
    this.resultCode = resultCode;
    this.resultMsg = resultMsg;
    this.data = data;
  }

  public int getCode() {
    return resultCode;
  }

  public String getMessage() {
    return resultMsg;
  }

  public T getResult() {
    return data;
  }

  /**
   * Only resultCode 0 counts as success, so a default-constructed Response reports success.
   */
  public boolean isSuccess() {
    return resultCode == 0;
  }

  public void setCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public void setMessage(String resultMsg) {
    this.resultMsg = resultMsg;
  }

  public void setResult(T data) {
    this.data = data;
  }
}
