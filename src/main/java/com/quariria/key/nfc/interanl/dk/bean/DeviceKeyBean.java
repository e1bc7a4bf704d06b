/*
 * Public-field pair of key id and device id; PassDataBean reads keyId from it.
 */
package com.quariria.key.nfc.interanl.dk.bean;

public class DeviceKeyBean {

  public String keyId;
  public String deviceId;
}
