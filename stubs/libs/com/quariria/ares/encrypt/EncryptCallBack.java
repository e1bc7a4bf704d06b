/*
 * Stand-in for the key SDK's analytics library (ares): how the SDK encrypts an upload.
 */
package com.quariria.ares.encrypt;

public interface EncryptCallBack {
    String onEncrypt(String msg);
}
