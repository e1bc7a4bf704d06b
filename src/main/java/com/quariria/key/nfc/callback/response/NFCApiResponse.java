/*
 * Mutable result holder filled through its constructors and setters; success is judged from the
 * code alone.
 */
package com.quariria.key.nfc.callback.response;

import com.quariria.key.nfc.interanl.dk.bean.NFCKeyInfo;
import com.quariria.key.nfc.interanl.dk.bean.PhysicalCardBean;

import java.util.List;

/**
 * Result handed to QuaririaNFCCallback. Only the fields a call sets are filled; the rest stay null
 * or zero.
 */
public class NFCApiResponse {
  /**
   * Zero means success, as isSuccess tests, so the no-argument constructor yields a success
   * response until setCode changes it.
   */
  private int code;
  private String message;
  private NFCKeyInfo keyInfo;
  /**
   * Defaults to 0 when no setter runs, which cannot be told apart from an explicitly set 0.
   */
  @Deprecated private int keyState;
  private List<PhysicalCardBean> physicalCardLists;

  public NFCApiResponse() {}

  public NFCApiResponse(int code) {
    this.code = code;
  }

  public NFCApiResponse(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public NFCKeyInfo getKeyInfo() {
    return keyInfo;
  }

  public int getKeyState() {
    return keyState;
  }

  public String getMessage() {
    return message;
  }

  public List<PhysicalCardBean> getPhysicalCardLists() {
    return physicalCardLists;
  }

  /**
   * Example: code 0 gives true; any other value, including negatives, gives false. The message
   * plays no part.
   */
  public boolean isSuccess() {
    return code == 0;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setKeyInfo(NFCKeyInfo keyInfo) {
    this.keyInfo = keyInfo;
  }

  public void setKeyState(int keyState) {
    this.keyState = keyState;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setPhysicalCardLists(List<PhysicalCardBean> physicalCardLists) {
    this.physicalCardLists = physicalCardLists;
  }
}
