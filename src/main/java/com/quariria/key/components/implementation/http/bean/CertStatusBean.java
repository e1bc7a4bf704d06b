package com.quariria.key.components.implementation.http.bean;

/**
 * The server's status of a certificate; 1 is revoked.
 */
public class CertStatusBean {
    public String certId;
    public int certStatus;
}
