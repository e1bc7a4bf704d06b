/*
 * Plain holder for a key id, a token and a delete outcome flag, with getters and setters only.
 */
package com.quariria.key.nfc.interanl.dk.bean;

public class DeleteNFCKeyBean {
  private String keyId;
  private String token;
  /**
   * Starts false until setDeleteResult is called.
   */
  private boolean deleteResult;

  public String getKeyId() {
    return keyId;
  }

  public String getToken() {
    return token;
  }

  public boolean isDeleteResult() {
    return deleteResult;
  }

  public void setDeleteResult(boolean deleteResult) {
    this.deleteResult = deleteResult;
  }

  public void setKeyId(String keyId) {
    this.keyId = keyId;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
