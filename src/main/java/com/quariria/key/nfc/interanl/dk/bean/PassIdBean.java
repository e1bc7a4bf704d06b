package com.quariria.key.nfc.interanl.dk.bean;

/**
 * The pass id a sign request carries.
 */
public class PassIdBean {
  private String passId;

  public PassIdBean(String passId) {
    this.passId = passId;
  }

  public String getPassId() {
    return passId;
  }
}
